/*
 * Declares a class with no members, state or behaviour.
 */
package colorx.qrcode.scanner

class ExternalSyntheticApiModelOutline0
