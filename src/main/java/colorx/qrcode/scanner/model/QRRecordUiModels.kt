/*
 * Declares an empty class with no fields or methods, only its default constructor.
 */
package colorx.qrcode.scanner.model

class QRRecordUiModels
