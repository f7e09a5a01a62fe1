/*
 * Holds feedback text, which counts as unread unless unread is passed as false.
 */
package colorx.qrcode.scanner.model

data class Feedback(
    val text: String,
    val unread: Boolean = true,
) {
}
