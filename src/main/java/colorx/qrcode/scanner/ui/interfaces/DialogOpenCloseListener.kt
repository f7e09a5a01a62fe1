/*
 * Callbacks an activity implements to hear when a base bottom sheet shows or is cancelled.
 */
package colorx.qrcode.scanner.ui.interfaces

interface DialogOpenCloseListener {
    fun onOpenDialog()
    fun onCloseDialog()
}
