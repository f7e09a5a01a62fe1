/*
 * Converts ML Kit barcode results into the app's local model classes field by field, and maps a
 * stored type code to a lowercase label. Barcode.toLocalModel is the entry point: through safe
 * calls it converts each payload only when that payload is present. The contact converter maps its
 * address, email and phone lists element by element. The JvmName annotation fixes the name of the
 * Java class generated for these top-level functions.
 */
@file:JvmName("BarcodeLocalKt")

package colorx.qrcode.scanner.model

import com.google.mlkit.vision.barcode.common.Barcode

fun Barcode.WiFi.toLocalModel() = WiFiLocal(encryptionType, password, ssid)

fun Barcode.Email.toLocalModel() = EmailLocal(type, address, body, subject)

fun Barcode.Sms.toLocalModel() = SmsLocal(message, phoneNumber)

fun Barcode.GeoPoint.toLocalModel() = GeoPointLocal(lat, lng)

fun Barcode.Phone.toLocalModel() = PhoneLocal(type, number)

fun Barcode.UrlBookmark.toLocalModel() = UrlBookmarkLocal(title, url)

fun Barcode.Address.toLocalModel() = ContactInfoLocal.AddressLocal(type, addressLines)

fun Barcode.PersonName.toLocalModel() =
    ContactInfoLocal.PersonNameLocal(first, formattedName, last, middle, prefix, pronunciation, suffix)

/**
 * Arguments are positional, so they must stay in BarcodeLocal's constructor order. Payloads that
 * are absent stay null.
 */
fun Barcode.toLocalModel() =
    BarcodeLocal(
        valueType, email?.toLocalModel(), sms?.toLocalModel(), url?.toLocalModel(),
        geoPoint?.toLocalModel(), wifi?.toLocalModel(), phone?.toLocalModel(), contactInfo?.toLocalModel(), rawValue
    )

fun Barcode.ContactInfo.toLocalModel() =
    ContactInfoLocal(
        name?.toLocalModel(), organization, title, addresses.map { it.toLocalModel() },
        emails.map { it.toLocalModel() }, phones.map { it.toLocalModel() }, urls
    )

/**
 * Any value outside the listed constants falls through to "unknown".
 */
fun BarcodeLocal.typeString() =
    when (valueType) {
        Barcode.TYPE_CALENDAR_EVENT -> "calendar_event"
        Barcode.TYPE_CONTACT_INFO -> "contact_info"
        Barcode.TYPE_DRIVER_LICENSE -> "driver_license"
        Barcode.TYPE_EMAIL -> "email"
        Barcode.TYPE_GEO -> "geo"
        Barcode.TYPE_ISBN -> "isbn"
        Barcode.TYPE_PHONE -> "phone"
        Barcode.TYPE_PRODUCT -> "product"
        Barcode.TYPE_SMS -> "sms"
        Barcode.TYPE_TEXT -> "text"
        Barcode.TYPE_URL -> "url"
        Barcode.TYPE_WIFI -> "wifi"
        else -> "unknown"
    }
