/*
 * Entry point the singleton component implements to inject the application object.
 */
package colorx.qrcode.scanner;

public interface QRScannerApplication_GeneratedInjector {
  void injectQRScannerApplication(QRScannerApplication qRScannerApplication);
}
