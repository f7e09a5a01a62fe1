package colorx.qrcode.scanner.ui.base

import android.os.Bundle
import android.view.View

import colorx.qrcode.scanner.R
import colorx.qrcode.scanner.ui.interfaces.DialogOpenCloseListener

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

/**
 * It contains basic handling and type usages of BottomSheetDialog
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Set in onViewCreated and read in onStart, so onStart relies on the view having been created
     * first.
     */
    private lateinit var behavior: BottomSheetBehavior<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity is notified when the sheet is shown and when it is cancelled. A plain
        // dismiss() does not fire the cancel listener.
        dialog?.setOnShowListener {
            getOpenCloseListener()?.onOpenDialog()
        }
        dialog?.setOnCancelListener {
            getOpenCloseListener()?.onCloseDialog()
        }
        // The fragment view sits inside the sheet container that carries the BottomSheetBehavior.
        // from() throws if that parent has no such behavior.
        val parent: View = view.parent as View
        behavior = BottomSheetBehavior.from(parent)
        // Dragging down from expanded hides the sheet directly instead of stopping at a collapsed
        // height.
        behavior.skipCollapsed = true
    }

    override fun onStart() {
        super.onStart()
        // Opens fully expanded every time the fragment starts.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Parent Activity if it implements DialogOpenCloseListener
     */
    private fun getOpenCloseListener(): DialogOpenCloseListener? {
        return activity as? DialogOpenCloseListener
    }

    /**
     * Anchored to the dialog window so it shows above the sheet. Does nothing when there is no dialog
     * or window.
     */
    fun dialogSnackbar(text: String, duration: Int = Snackbar.LENGTH_SHORT) {
        dialog?.window?.decorView?.let {
            Snackbar.make(it, text, duration).show()
        }
    }
}
