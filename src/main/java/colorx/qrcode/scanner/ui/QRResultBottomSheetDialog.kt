/*
 * Bottom sheet that shows one decoded barcode as label/text rows, with actions that fit its type.
 * onCreateView hides the content card. onViewCreated watches the activity-scoped resultLive, and
 * for a non-null result getDataItems builds the rows and, as side effects, sets the title and
 * wires the buttons. Rows are bound by position into seven fixed row bindings, after which the
 * card is shown and the live value is cleared. Each action builds an intent, starts it through a
 * chooser and logs to analytics.
 */
package colorx.qrcode.scanner.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.activityViewModels
import colorx.qrcode.scanner.R
import colorx.qrcode.scanner.SharedViewModel
import colorx.qrcode.scanner.databinding.FragmentQrResultBinding
import colorx.qrcode.scanner.databinding.ItemResultTextBinding
import colorx.qrcode.scanner.model.BarcodeLocal
import colorx.qrcode.scanner.ui.base.BaseResultBottomSheetDialog
import colorx.qrcode.scanner.utils.Analytics
import com.google.android.material.button.MaterialButton
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * The seven action buttons of the result layout, grouped in one fixed order.
 */
val FragmentQrResultBinding.btns: List<MaterialButton>
    get() = listOf(
        btnCopy,
        btnConnect,
        btnWebSearch,
        btnOpen,
        btnCompose,
        btnAddContact,
        btnShare,
    )

/**
 * The seven text rows. getDataItems output is placed onto them by list position, so one result can
 * fill at most seven rows, which is the most any branch below adds (the contact branch).
 */
val FragmentQrResultBinding.items: List<ItemResultTextBinding>
    get() = listOf(
        item1,
        item2,
        item3,
        item4,
        item5,
        item6,
        item7,
    )

class QRResultBottomSheetDialog : BaseResultBottomSheetDialog() {

    companion object

    // Assigned in onCreateView, and every other method reads it, so nothing here may run before
    // the view is created.
    private lateinit var binding: FragmentQrResultBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQrResultBinding.inflate(inflater, container, false)
        // Kept hidden until a result is bound, so the sheet never shows unfilled rows or the
        // default title.
        binding.contentCard.visibility = View.INVISIBLE
        return binding.root
    }

    // Scoped to the host activity, so the result posted by the scanning screen arrives on this
    // same LiveData.
    private val sharedViewModel by activityViewModels<SharedViewModel>()

    lateinit var analytics: Analytics

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val items = binding.items

        // Must be set before any click, because every button handler logs through it. The handlers
        // are only attached later, inside the observer.
        analytics = sharedViewModel.analytics

        sharedViewModel.resultLive.observe(viewLifecycleOwner) {
            it?.let { result ->
                result.getDataItems().forEachIndexed { index, item ->
                    if (item.text.isNotEmpty()) {
                        items[index].bindData(item)
                        items[index].root.visibility = View.VISIBLE
                    }
                }
                binding.contentCard.visibility = View.VISIBLE
                // Setting null calls this observer once more, and the it?.let turns that call into
                // a no-op.
                sharedViewModel.resultLive.value = null // to prevent re observing this
            }
        }
    }

    // Get required items.
    private fun BarcodeLocal.getDataItems(): List<Item> {
        // Also sets the title and enables buttons as side effects, so it has to run after the
        // binding exists. The share button is enabled for every type.
        val list = mutableListOf<Item>()

        when (valueType) {
            // Contact info
            Barcode.TYPE_CONTACT_INFO -> {
                setResultTitle("Contact", R.drawable.user_box_fill)
                contactInfo?.run {
                    // NAME is added only when a name object exists. A null formattedName becomes
                    // "", and that row is then skipped.
                    name?.run {
                        list.add(Item("NAME", formattedName ?: ""))
                    }
                    // TEL, EMAIL, ADDRESS and URL are always added, even from empty lists, where
                    // joinToString gives "" and the row stays unshown. Two phones "1" and "2"
                    // become "1\n2".
                    list.add(Item("TEL", phones.joinToString(separator = "\n") { it.number ?: "" }))
                    list.add(
                        Item(
                            "EMAIL",
                            emails.joinToString(separator = "\n") { it.address ?: "" })
                    )
                    list.add(Item("ADDRESS", addresses.joinToString(separator = "\n\n") {
                        // Only TYPE_WORK is labelled WORK; every other type shows as HOME. A work
                        // address with lines A and B renders as "WORK:\nA\nB", and separate
                        // addresses are divided by a blank line.
                        val type = if (it.type == Barcode.Address.TYPE_WORK) "WORK" else "HOME"
                        val address = it.addressLines.joinToString(separator = "\n")
                        type + ":" + "\n" + address
                    }))
                    organization?.let { list.add(Item("ORG", it)) }
                    title?.let { list.add(Item("TITLE", it)) }
                    list.add(Item("URL", urls.joinToString(separator = "\n")))

                    // Button to add person data to contacts
                    binding.btnAddContact.enableBtn {
                        // Read again at click time. Only the first email, phone and address reach
                        // the form, with the address lines joined by joinToString's default ", ".
                        val contactName = contactInfo?.name?.formattedName ?: ""
                        val emailAddress = contactInfo?.emails?.firstOrNull()?.address ?: ""
                        val phoneNumber = contactInfo?.phones?.firstOrNull()?.number ?: ""
                        val company = contactInfo?.organization ?: ""
                        val job = contactInfo?.title ?: ""
                        val address =
                            contactInfo?.addresses?.firstOrNull()?.addressLines?.joinToString()
                                ?: ""
                        insertContact(contactName, emailAddress, phoneNumber, company, job, address)
                    }
                }
            }

            // URL
            Barcode.TYPE_URL -> {
                setResultTitle("Website link", R.drawable.link)
                // The row shows rawValue, while the open button uses the parsed url field.
                list.add(Item("URL", rawValue ?: ""))
                binding.btnOpen.enableBtn {
                    openURL(this)
                }
            }

            // Email
            Barcode.TYPE_EMAIL -> {
                setResultTitle("Email", R.drawable.message_fill)
                email?.run {
                    address?.let { list.add(Item("EMAIL", it)) }
                    subject?.let { list.add(Item("SUBJECT", it)) }
                    body?.let { list.add(Item("MESSAGE", it)) }

                    // Button to compose email
                    binding.btnCompose.enableBtn {
                        composeEmail(arrayOf(address ?: ""), subject ?: "", body ?: "")
                    }
                    binding.btnAddContact.enableBtn {
                        // Only the email field is filled; the other insertContact parameters keep
                        // their "" defaults.
                        insertContact(email = address ?: "")
                    }
                }
            }

            // SMS
            Barcode.TYPE_SMS -> {
                setResultTitle("SMS", R.drawable.message_fill)
                sms?.run {
                    phoneNumber?.let { list.add(Item("PHONE", it)) }
                    message?.let { list.add(Item("MESSAGE", it)) }
                }

                // Button to compose sms
                binding.btnCompose.enableBtn {
                    // A missing number gives the URI "smsto:" with no recipient, which leaves the
                    // recipient for the user to choose.
                    composeSms(sms?.phoneNumber ?: "", sms?.message ?: "")
                }
                binding.btnAddContact.enableBtn {
                    insertContact(phone = sms?.phoneNumber ?: "")
                }
            }

            // WiFi
            Barcode.TYPE_WIFI -> {
                setResultTitle("WiFi", R.drawable.wifi)
                wifi?.run {
                    ssid?.let { list.add(Item("NETWORK", it)) }
                    password?.let { list.add(Item("PASSWORD", it)) }
                    // TYPE is added whenever wifi is present. The OPEN, WEP and WPA constants map
                    // to their names, and any other encryptionType shows UNKNOWN.
                    list.add(
                        Item(
                            "TYPE", when (encryptionType) {
                                Barcode.WiFi.TYPE_OPEN -> "OPEN"
                                Barcode.WiFi.TYPE_WEP -> "WEP"
                                Barcode.WiFi.TYPE_WPA -> "WPA"
                                else -> "UNKNOWN"
                            }
                        )
                    )
                }

                binding.btnCopy.run {
                    // Relabelled for Wi-Fi, because here the button copies only the password, not
                    // the raw value.
                    text = "Copy password"
                    enableBtn {
                        copyToClipboard("WiFi password", wifi?.password ?: "")
                        dialogSnackbar("Copied to clipboard")
                        analytics.logActionOnResult("Copy password")
                    }
                }
            }

            else -> {
                setResultTitle("Text", R.drawable.text)
                // Every valueType not matched above lands here and is treated as plain text.
                rawValue?.let { list.add(Item("TEXT", it)) }
                binding.btnCopy.enableBtn {
                    copyToClipboard("Text", rawValue ?: "")
                    dialogSnackbar("Copied!")
                    analytics.logActionOnResult("Copy")
                }
            }

        }

        binding.btnShare.enableBtn {
            // Shares the raw value for every barcode type.
            shareQRText(this)
        }

        return list
    }


    // The label is both the visible caption and the clipboard label used by bindData.
    data class Item(val label: String, val text: String)

    private fun insertContact(
        name: String = "",
        email: String = "",
        phone: String = "",
        company: String = "",
        jobTitle: String = "",
        address: String = ""
    ) {
        /**
         * ACTION_INSERT with the contacts content type opens a new-contact form prefilled from
         * these extras. Missing fields arrive as empty strings.
         */
        val intent = Intent(Intent.ACTION_INSERT).apply {
            type = ContactsContract.Contacts.CONTENT_TYPE
            putExtra(ContactsContract.Intents.Insert.NAME, name)
            putExtra(ContactsContract.Intents.Insert.EMAIL, email)
            putExtra(ContactsContract.Intents.Insert.PHONE, phone)
            putExtra(ContactsContract.Intents.Insert.COMPANY, company)
            putExtra(ContactsContract.Intents.Insert.JOB_TITLE, jobTitle)
            putExtra(ContactsContract.Intents.Insert.POSTAL, address)
        }
        startActivity(
            Intent.createChooser(intent, "Choose")
        )
        analytics.logActionOnResult("Add to contact")
    }

    private fun composeEmail(addresses: Array<String>, subject: String, body: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // A bare "mailto:" keeps SENDTO to mail apps, and the recipients travel in the
            // EXTRA_EMAIL array instead of the URI.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, addresses)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        startActivity(
            Intent.createChooser(intent, "Choose")
        )
        analytics.logActionOnResult("Compose email")
    }

    private fun composeSms(phoneNo: String = "", body: String = "") {
        val smsIntent =
            Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNo")).apply {
                // The body is put under both keys, so an app that reads either one gets the text.
                putExtra("sms_body", body)
                putExtra(Intent.EXTRA_TEXT, body)
            }
        startChooser(smsIntent, "Open with")
        analytics.logActionOnResult("Compose sms")
    }

    private fun shareQRText(barcode: BarcodeLocal) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            // If rawValue is null, an empty text is shared.
            putExtra(Intent.EXTRA_TEXT, barcode.rawValue ?: "")
            type = "text/plain"
        }
        startActivity(Intent.createChooser(sendIntent, "Share"))
        analytics.logActionOnResult("Share")
    }

    private fun openURL(barcode: BarcodeLocal) {
        try {
            val i = Intent().apply {
                action = Intent.ACTION_VIEW
                // An absent url gives an empty URI. Any exception during launch shows a toast
                // instead of crashing.
                data = Uri.parse(barcode.url?.url ?: "")
            }
            startActivity(
                Intent.createChooser(i, "Open with")
            )
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(),
                "Something went wrong.",
                Toast.LENGTH_SHORT
            ).show()
        }
        // Logged whether or not the launch succeeded.
        analytics.logActionOnResult("Open url")
    }


    private fun setResultTitle(title: String, icon: Int) {
        binding.title.text = title
        // The icon is placed at the relative start, so it follows the layout direction.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            binding.title,
            ContextCompat.getDrawable(requireContext(), icon)
            , null, null, null
        )
    }

    private fun startChooser(intent: Intent, title: String) {
        startActivity(
            Intent.createChooser(intent, title)
        )
    }

    // Sets the click listener and makes the button visible
    private fun Button.enableBtn(l: View.OnClickListener) {
        // The buttons become visible only through this call, so a button that a branch does not
        // enable stays as the layout defines it.
        setOnClickListener(l)
        visibility = View.VISIBLE
    }

    private fun ItemResultTextBinding.bindData(item: Item) {
        label.text = item.label
        text.text = item.text
        // Copies only this row's text, with the row label as the clip label.
        copy.setOnClickListener {
            copyToClipboard(item.label, item.text)
            dialogSnackbar("Copied!")
            analytics.logActionOnResult("Copy icon")
        }
    }

    // List adapter over Items. Passing resource 0 works because getView inflates its own row
    // binding, and getCount and getItem read the given list instead of ArrayAdapter's own storage.
    class ContentAdapter(
        context: Context,
        private val fragment: QRResultBottomSheetDialog,
        private val items: ArrayList<Item>
    ) : ArrayAdapter<Item>(context, 0) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled row is rebound instead of inflated again.
            val binding = if (convertView != null) {
                ItemResultTextBinding.bind(convertView)
            } else {
                ItemResultTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            val item = (binding.root.tag as? Item) ?: getItem(position)

            binding.label.text = item.label
            binding.text.text = item.text

            binding.copy.setOnClickListener {

            }


            // Stores the shown Item on the row view.
            binding.root.tag = item

            return binding.root
        }

        override fun getCount() = items.size

        override fun getItem(position: Int) = items[position]

    }
}
