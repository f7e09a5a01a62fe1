/*
 * Shows the settings screen, with a toolbar whose up arrow closes the screen. The activity
 * inflates its layout and puts a SettingsFragment into the settings container, but only on first
 * creation. The fragment builds its entries from the root_preferences XML, shows the app version,
 * hides the privacy policy entry, and connects the feedback entry to a dialog that sends the typed
 * text. Hilt supplies the Analytics field, which the fragment uses to log clicks.
 */
package colorx.qrcode.scanner.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import colorx.qrcode.scanner.BuildConfig
import colorx.qrcode.scanner.R
import colorx.qrcode.scanner.databinding.ActivitySettingsBinding
import colorx.qrcode.scanner.databinding.DialogFeedbackBinding
import colorx.qrcode.scanner.model.Feedback
import colorx.qrcode.scanner.ui.base.BaseAlertDialogBuilder
import colorx.qrcode.scanner.utils.Analytics
import colorx.qrcode.scanner.utils.FeedbackUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.settings, SettingsFragment())
                .commit()
        }
        setSupportActionBar(binding.toolbar)
        // The safe call skips the up arrow if no action bar is set.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishing returns to whichever screen launched this one, rather than navigating to a
        // declared parent.
        finish()
        return true
    }

    @AndroidEntryPoint
    class SettingsFragment : Hilt_SettingsActivity_SettingsFragment() {

        @Inject
        lateinit var analytics: Analytics

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey)
            // Each lookup uses a safe call, so a key missing from the XML is silently skipped.
            findPreference<Preference>("app_version")?.summary = BuildConfig.VERSION_NAME
            findPreference<Preference>("privacy_policy")?.isVisible = false

            findPreference<Preference>("feedback")?.setOnPreferenceClickListener {
                // A fresh view binding is inflated on each click, so every dialog starts with an
                // empty text field.
                val feedbackViewBinding = DialogFeedbackBinding.inflate(layoutInflater)
                BaseAlertDialogBuilder(requireContext()).setTitle("Feedback or suggestion")
                    .setView(feedbackViewBinding.root)
                    .setPositiveButton("SEND") { _, _ ->
                        if (!feedbackViewBinding.text.text.isNullOrBlank()) {
                            // Empty or whitespace-only text sends nothing.
                            FeedbackUtil.sendFeedback(Feedback(feedbackViewBinding.text.text.toString()))
                        }
                        // The thank-you toast appears on SEND whether or not any text was sent.
                        Toast.makeText(requireContext(), "Thanks for your feedback.", Toast.LENGTH_SHORT).show()
                    }.setNegativeButton("CANCEL") { _, _ -> }.show()
                // The click is logged as soon as the dialog opens, before the user chooses SEND or
                // CANCEL.
                analytics.logSettingsItemClick("Feedback")
                // Returning true marks the click as handled.
                true
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The default divider between preference rows is replaced with the app's divider
            // color.
            setDivider(ColorDrawable(resources.getColor(R.color.divider)))
            // The id comes from the preference library's own layout, and the safe call skips the
            // change if no such view exists.
            view.findViewById<RecyclerView>(androidx.preference.R.id.recycler_view)?.isVerticalScrollBarEnabled = false
        }
    }
}
