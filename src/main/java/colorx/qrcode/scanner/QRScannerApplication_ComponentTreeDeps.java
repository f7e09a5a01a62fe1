/*
 * Empty class with no members or behavior of its own.
 */
package colorx.qrcode.scanner;

public final class QRScannerApplication_ComponentTreeDeps {
}
