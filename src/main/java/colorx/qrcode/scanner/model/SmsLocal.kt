package colorx.qrcode.scanner.model

/** A structure for all the supported details about a sms. */
data class SmsLocal(val message: String?, val phoneNumber: String?) {

}
