package com.google.mlkit.vision.barcode;

/**
 * Stand-in for ML Kit's BarcodeScanning: ML Kit decodes with native Android libraries that do not
 * load on the JVM, so the scanner it hands out decodes with ZXing instead.
 */
public final class BarcodeScanning {
  private BarcodeScanning() {
  }

  public static BarcodeScanner getClient() {
    return new BarcodeScanner();
  }
}
