/*
 * Drives the result sheet on top of a recents screen. show() adds the dialog, puts the barcode
 * into the activity-scoped SharedViewModel and waits until the fragment has a view. The tests then
 * read the title and the visible label and text rows and press the action buttons. click() checks
 * that any started activity is a chooser and returns the intent it wraps. Copy actions are checked
 * through the system clipboard, and analytics through the logged events.
 */
package colorx.qrcode.scanner.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import colorx.qrcode.scanner.R
import colorx.qrcode.scanner.SharedViewModel
import colorx.qrcode.scanner.analyticsEvents
import colorx.qrcode.scanner.app
import colorx.qrcode.scanner.idleUntil
import colorx.qrcode.scanner.model.BarcodeLocal
import colorx.qrcode.scanner.model.ContactInfoLocal
import colorx.qrcode.scanner.model.EmailLocal
import colorx.qrcode.scanner.model.PhoneLocal
import colorx.qrcode.scanner.model.SmsLocal
import colorx.qrcode.scanner.model.UrlBookmarkLocal
import colorx.qrcode.scanner.model.WiFiLocal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QRResultBottomSheetDialogTest {
    /**
     * It is built again for each test instance, so every test starts with an empty fragment
     * manager and a fresh view model.
     */
    private val activity = Robolectric.buildActivity(RecentsActivity::class.java).setup().get()
    private lateinit var sheet: View

    private fun show(barcode: BarcodeLocal) {
        QRResultBottomSheetDialog().show(activity.supportFragmentManager, null)
        // The barcode is set right after show(), before the transaction runs, so the test depends
        // on the sheet reading the value once its view exists.
        ViewModelProvider(activity)[SharedViewModel::class.java].resultLive.value = barcode
        // firstOrNull is used because the fragment is only added once the looper runs the pending
        // transaction.
        idleUntil { activity.supportFragmentManager.fragments.firstOrNull()?.view != null }
        sheet = activity.supportFragmentManager.fragments.first().requireView()
    }

    private fun text(id: Int) = sheet.requireViewById<TextView>(id).text.toString()

    /**
     * Only the seven fixed rows that are visible count, each as a label to text pair in layout
     * order, so hidden rows drop out.
     */
    private fun rows() = listOf(R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.item7)
        .map { sheet.requireViewById<View>(it) }.filter { it.visibility == View.VISIBLE }
        .map { it.requireViewById<TextView>(R.id.label).text.toString() to it.requireViewById<TextView>(R.id.text).text.toString() }

    private fun click(id: Int): Intent? {
        assertEquals(View.VISIBLE, sheet.requireViewById<View>(id).visibility)
        sheet.requireViewById<View>(id).performClick()
        // When nothing was started, as with the copy buttons, the caller gets null.
        val started = shadowOf(activity).nextStartedActivity ?: return null
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        // Each button that launches something wraps its intent in a chooser, so the real target is
        // the EXTRA_INTENT.
        return started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
    }

    private fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /**
     * The geo point and phone slots of BarcodeLocal stay null here, and only the typed part a test
     * passes is filled.
     */
    private fun barcode(type: Int, raw: String, email: EmailLocal? = null, sms: SmsLocal? = null, url: UrlBookmarkLocal? = null,
                        wifi: WiFiLocal? = null, contact: ContactInfoLocal? = null) =
        BarcodeLocal(type, email, sms, url, null, wifi, null, contact, raw)

    @Test
    fun urlShowsTheLinkOpensItAndShares() {
        show(barcode(8, "https://example.com", url = UrlBookmarkLocal(null, "https://example.com")))
        assertEquals("Website link", text(R.id.title))
        // The title also has to carry a start drawable, not just its text.
        assertNotNull((sheet.requireViewById<TextView>(R.id.title)).compoundDrawablesRelative[0])
        assertEquals(listOf("URL" to "https://example.com"), rows())
        val open = click(R.id.btn_open)!!
        assertEquals(Intent.ACTION_VIEW to "https://example.com", open.action to open.dataString)
        val share = click(R.id.btn_share)!!
        assertEquals(Intent.ACTION_SEND to "https://example.com", share.action to share.getStringExtra(Intent.EXTRA_TEXT))
        // Each button logs one result_action event, in the order the buttons were clicked.
        assertEquals(listOf("result_action action=Open url", "result_action action=Share"), analyticsEvents())
    }

    @Test
    fun emailShowsItsPartsComposesAndAddsTheContact() {
        show(barcode(2, "mailto:a@b.c", email = EmailLocal(0, "a@b.c", "Hello there", "Hi")))
        assertEquals("Email", text(R.id.title))
        // EmailLocal's fields are positional: "Hello there" in the third slot shows as MESSAGE and
        // "Hi" in the fourth as SUBJECT, and the subject row comes before the message row.
        assertEquals(listOf("EMAIL" to "a@b.c", "SUBJECT" to "Hi", "MESSAGE" to "Hello there"), rows())
        val compose = click(R.id.btn_compose)!!
        // Compose uses SENDTO with a bare mailto: and carries the address in the EXTRA_EMAIL
        // array, not in the URI.
        assertEquals(Intent.ACTION_SENDTO to "mailto:", compose.action to compose.dataString)
        assertEquals(listOf("a@b.c"), compose.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Hi", compose.getStringExtra(Intent.EXTRA_SUBJECT))
        val contact = click(R.id.btn_add_contact)!!
        assertEquals(Intent.ACTION_INSERT to "a@b.c", contact.action to contact.getStringExtra(ContactsContract.Intents.Insert.EMAIL))
    }

    @Test
    fun smsComposesToTheNumber() {
        show(barcode(6, "SMSTO:123:Hey", sms = SmsLocal("Hey", "123")))
        assertEquals("SMS", text(R.id.title))
        assertEquals(listOf("PHONE" to "123", "MESSAGE" to "Hey"), rows())
        val compose = click(R.id.btn_compose)!!
        // SmsLocal takes the message first and the number second: the number goes into the smsto:
        // data and the message into the sms_body extra.
        assertEquals("smsto:123" to "Hey", compose.dataString to compose.getStringExtra("sms_body"))
    }

    @Test
    fun contactListsItsDetailsAndAddsTheFirstOfEach() {
        val info = ContactInfoLocal(
            ContactInfoLocal.PersonNameLocal(null, "Ann Lee", null, null, null, null, null), "Acme", "CEO",
            listOf(ContactInfoLocal.AddressLocal(1, arrayOf("1 Main St", "Town")), ContactInfoLocal.AddressLocal(2, arrayOf("2 Side Rd"))),
            listOf(EmailLocal(0, "ann@acme.com", null, null)), listOf(PhoneLocal(0, "555"), PhoneLocal(0, "556")), listOf("acme.com"))
        show(barcode(1, "MECARD:N:Ann Lee;;", contact = info))
        assertEquals("Contact", text(R.id.title))
        // Phones are joined by newlines. Each address gets a heading from its type (1 as WORK, 2
        // as HOME) with its lines below it, and addresses are separated by a blank line.
        assertEquals(listOf("NAME" to "Ann Lee", "TEL" to "555\n556", "EMAIL" to "ann@acme.com",
            "ADDRESS" to "WORK:\n1 Main St\nTown\n\nHOME:\n2 Side Rd", "ORG" to "Acme", "TITLE" to "CEO", "URL" to "acme.com"), rows())
        val insert = click(R.id.btn_add_contact)!!
        // The insert intent takes only the first phone and the first address, and the address
        // lines are joined with ", ".
        assertEquals(listOf("Ann Lee", "555", "1 Main St, Town"), listOf(ContactsContract.Intents.Insert.NAME,
            ContactsContract.Intents.Insert.PHONE, ContactsContract.Intents.Insert.POSTAL).map { insert.getStringExtra(it) })
    }

    @Test
    fun wifiShowsTheNetworkAndCopiesThePassword() {
        show(barcode(9, "WIFI:S:Home;T:WPA;P:secret;;", wifi = WiFiLocal(2, "secret", "Home")))
        assertEquals("WiFi", text(R.id.title))
        assertEquals(listOf("NETWORK" to "Home", "PASSWORD" to "secret", "TYPE" to "WPA"), rows())
        // For WiFi the copy button is relabelled and copies the password, not the raw value.
        assertEquals("Copy password", text(R.id.btn_copy))
        click(R.id.btn_copy)
        assertEquals("secret", clip())
    }

    @Test
    fun textCopiesFromTheButtonAndFromItsRow() {
        show(barcode(7, "just words"))
        assertEquals("Text", text(R.id.title))
        assertEquals(listOf("TEXT" to "just words"), rows())
        click(R.id.btn_copy)
        assertEquals("just words", clip())
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).clearPrimaryClip()
        sheet.requireViewById<View>(R.id.item1).requireViewById<View>(R.id.copy).performClick()
        assertEquals("just words", clip())
        // The button and the row's icon log different action names.
        assertEquals(listOf("result_action action=Copy", "result_action action=Copy icon"), analyticsEvents())
    }
}
