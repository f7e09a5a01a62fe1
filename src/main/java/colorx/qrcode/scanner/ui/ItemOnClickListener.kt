/*
 * Callback for a click on an item that carries a nullable QRRecord.
 */
package colorx.qrcode.scanner.ui

import colorx.qrcode.scanner.db.QRRecord

interface ItemOnClickListener {
    fun onItemClicked(qrRecord: QRRecord?)
}
