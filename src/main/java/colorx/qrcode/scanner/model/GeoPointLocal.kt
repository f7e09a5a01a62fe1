package colorx.qrcode.scanner.model

/** An object to represent geographic coordinates.  */
data class GeoPointLocal(val lat: Double, val lng: Double) {

}
