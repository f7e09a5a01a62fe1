/*
 * Immutable Wi-Fi record: an integer encryption type plus nullable password and SSID.
 */
package colorx.qrcode.scanner.model

data class WiFiLocal(
    val encryptionType: Int,
    val password: String?,
    val ssid: String?
)
