package colorx.qrcode.scanner.ui.base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View

/**
 * Base Bottom Sheet Dialog has the basic common content or logic related to Result Bottom Sheet
 * Specific feature will be implemented in child classes
 */
open class BaseResultBottomSheetDialog : BaseBottomSheetDialog() {

    companion object {
        private const val TAG = "BaseResultBottomSheetDi"
    }

    /**
     * Stays null until onViewCreated, so earlier copyToClipboard calls do nothing.
     */
    private var clipboardManager: ClipboardManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    }

    /**
     * Replaces the current primary clip with plain text under the given label.
     */
    fun copyToClipboard(label: String, text: String) {
        val clip = ClipData.newPlainText(label, text)
        clipboardManager?.setPrimaryClip(clip)
    }
}
