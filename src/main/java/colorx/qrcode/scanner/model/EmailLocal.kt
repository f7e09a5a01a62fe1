/*
 * Holds an email's integer type with an optional address, subject and body.
 */
package colorx.qrcode.scanner.model

data class EmailLocal(
    val type: Int,
    val address: String?,
    val body: String?,
    val subject: String?
)
