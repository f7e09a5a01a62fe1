/*
 * Holds a scanned barcode's type code, raw text and nullable typed payloads, one per kind of
 * content.
 */
package colorx.qrcode.scanner.model

data class BarcodeLocal(
    val valueType: Int,
    val email: EmailLocal?,
    val sms: SmsLocal?,
    val url: UrlBookmarkLocal?,
    val geoPoint: GeoPointLocal?,
    val wifi: WiFiLocal?,
    val phone: PhoneLocal?,
    val contactInfo: ContactInfoLocal?,
    val rawValue: String?,
)
