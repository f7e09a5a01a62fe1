package colorx.qrcode.scanner.model

/** A structure for all the supported details about a phone number. */
data class PhoneLocal (
    val type: Int,
    val number: String?
)
