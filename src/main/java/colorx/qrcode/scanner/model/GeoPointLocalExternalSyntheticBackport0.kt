/*
 * Declares an empty class with no fields or methods besides its default constructor.
 */
package colorx.qrcode.scanner.model

class `GeoPointLocal$$ExternalSyntheticBackport0`
