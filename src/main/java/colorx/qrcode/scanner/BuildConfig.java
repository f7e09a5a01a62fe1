package colorx.qrcode.scanner;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "fast.qrcodescanner.qrscanner";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.0.0.2";
  public static final int VERSION_CODE = 3;
}
