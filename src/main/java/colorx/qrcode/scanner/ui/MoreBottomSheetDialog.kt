/*
 * Bottom sheet of extra options. Its view binding is inflated in onCreateView, and the settings
 * row opens SettingsActivity and then closes the sheet.
 */
package colorx.qrcode.scanner.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import colorx.qrcode.scanner.databinding.FragmentMoreOptionsBinding
import colorx.qrcode.scanner.ui.base.BaseBottomSheetDialog

class MoreBottomSheetDialog : BaseBottomSheetDialog() {
    /**
     * Null until onCreateView assigns it, so the non-null assertions below depend on that
     * assignment running first.
     */
    private var binding: FragmentMoreOptionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMoreOptionsBinding.inflate(inflater, container, false)

        binding!!.settings.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    SettingsActivity::class.java
                )
            )
            // Dismissed right after launching settings, so the sheet is not still open when the
            // user comes back.
            dismiss()
        }

        binding!!.recents.setOnClickListener {}

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
