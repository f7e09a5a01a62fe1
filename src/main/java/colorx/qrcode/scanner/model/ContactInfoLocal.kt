/*
 * Groups one person's details into a single value: an optional name, organization and title, and
 * lists of addresses, emails, phones and URLs, with the name and address shapes nested inside.
 */
package colorx.qrcode.scanner.model

/** A structure for all the supported details about a person. */
data class ContactInfoLocal(
    val name: PersonNameLocal?,
    val organization: String?,
    val title: String?,
    val addresses: List<AddressLocal>,
    val emails: List<EmailLocal>,
    val phones: List<PhoneLocal>,
    val urls: List<String>
) {
    data class PersonNameLocal(
        val first: String?,
        val formattedName: String?,
        val last: String?,
        val middle: String?,
        val prefix: String?,
        val pronunciation: String?,
        val suffix: String?,
    )

    data class AddressLocal(val type: Int, val addressLines: Array<String>)
}
