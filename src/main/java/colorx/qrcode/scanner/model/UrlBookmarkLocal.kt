/*
 * Immutable pair of an optional bookmark title and URL, both nullable.
 */
package colorx.qrcode.scanner.model

data class UrlBookmarkLocal(val title: String?, val url: String?)
