/*
 * Application entry point for Hilt, extending its generated base class.
 */
package colorx.qrcode.scanner

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class QRScannerApplication: Hilt_QRScannerApplication()
