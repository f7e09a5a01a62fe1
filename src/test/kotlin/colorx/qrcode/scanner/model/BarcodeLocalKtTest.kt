/*
 * Tests the model-side conversions: typeString names each barcode value type, and toLocalModel
 * copies a scanned barcode's contact details into the local classes. The type test builds a
 * BarcodeLocal with every field null except the type, so only the type can decide the name. The
 * contact test fills every contact list and then checks that each one arrives intact and that no
 * other typed field is set.
 */
package colorx.qrcode.scanner.model

import com.google.mlkit.vision.barcode.common.Barcode
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BarcodeLocalKtTest {
    @Test
    fun typeStringNamesEachTypeAndUnknownForTheRest() {
        // The last entry is a value outside the listed constants, and it must fall back to
        // "unknown" just like TYPE_UNKNOWN.
        val names = mapOf(
            Barcode.TYPE_CALENDAR_EVENT to "calendar_event", Barcode.TYPE_CONTACT_INFO to "contact_info",
            Barcode.TYPE_DRIVER_LICENSE to "driver_license", Barcode.TYPE_EMAIL to "email", Barcode.TYPE_GEO to "geo",
            Barcode.TYPE_ISBN to "isbn", Barcode.TYPE_PHONE to "phone", Barcode.TYPE_PRODUCT to "product",
            Barcode.TYPE_SMS to "sms", Barcode.TYPE_TEXT to "text", Barcode.TYPE_URL to "url", Barcode.TYPE_WIFI to "wifi",
            Barcode.TYPE_UNKNOWN to "unknown", 42 to "unknown",
        )
        names.forEach { (type, name) ->
            assertEquals(name, BarcodeLocal(type, null, null, null, null, null, null, null, null).typeString())
        }
    }

    @Test
    fun contactConvertsWithEachOfItsLists() {
        val contact = Barcode.ContactInfo(
            Barcode.PersonName("Ann Lee", "an lee"), "Acme", "CEO",
            listOf(Barcode.Address(Barcode.Address.TYPE_WORK, arrayOf("1 Main St", "Town"))),
            listOf(Barcode.Email(Barcode.Email.TYPE_WORK, "ann@acme.com", null, null)),
            listOf(Barcode.Phone(Barcode.Phone.TYPE_MOBILE, "555"), Barcode.Phone(Barcode.Phone.TYPE_HOME, "556")),
            listOf("acme.com"),
        )
        val local = Barcode(Barcode.TYPE_CONTACT_INFO, "MECARD:N:Ann Lee;;", contact).toLocalModel()

        assertEquals(Barcode.TYPE_CONTACT_INFO, local.valueType)
        assertEquals("MECARD:N:Ann Lee;;", local.rawValue)
        // The elvis chain yields null only when every one of these typed fields is null.
        assertNull(local.email ?: local.sms ?: local.url ?: local.geoPoint ?: local.wifi ?: local.phone)
        val info = local.contactInfo!!
        // The formatted name goes to the second slot and the pronunciation to the sixth, while the
        // other name parts stay null.
        assertEquals(ContactInfoLocal.PersonNameLocal(null, "Ann Lee", null, null, null, "an lee", null), info.name)
        assertEquals("Acme" to "CEO", info.organization to info.title)
        // The address type becomes the plain int 1, which matches the TYPE_WORK given above.
        assertEquals(1, info.addresses.single().type)
        assertArrayEquals(arrayOf("1 Main St", "Town"), info.addresses.single().addressLines)
        assertEquals(listOf(EmailLocal(1, "ann@acme.com", null, null)), info.emails)
        // Phone types carry over as ints (mobile as 4, home as 2), and the list keeps its order.
        assertEquals(listOf(PhoneLocal(4, "555"), PhoneLocal(2, "556")), info.phones)
        assertEquals(listOf("acme.com"), info.urls)
    }
}
