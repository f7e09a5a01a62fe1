package com.google.mlkit.vision.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for ML Kit's InputImage (its barcode decoder is native Android code that does not load
 * on the JVM; see BarcodeScanning). Holds a picked picture as a bitmap, or a camera frame as NV21
 * bytes, for the scanner to decode.
 */
public final class InputImage {
  public static final int IMAGE_FORMAT_NV21 = 17;

  private final Bitmap bitmap;
  private final byte[] nv21;
  private final int width;
  private final int height;

  private InputImage(Bitmap bitmap, byte[] nv21, int width, int height) {
    this.bitmap = bitmap;
    this.nv21 = nv21;
    this.width = width;
    this.height = height;
  }

  /** Decodes the picture behind a content or file uri. */
  public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      Bitmap bitmap = in == null ? null : BitmapFactory.decodeStream(in);
      if (bitmap == null) {
        throw new IOException("Not a picture: " + uri);
      }
      return new InputImage(bitmap, null, bitmap.getWidth(), bitmap.getHeight());
    }
  }

  /** A camera frame in IMAGE_FORMAT_NV21; rotation does not matter to decoding. */
  public static InputImage fromByteArray(byte[] data, int width, int height, int rotationDegrees,
      int format) {
    return new InputImage(null, data, width, height);
  }

  /** The picture, or null for a camera frame. */
  public Bitmap getBitmapInternal() {
    return bitmap;
  }

  /** The NV21 frame, or null for a picture. */
  public byte[] getByteArray() {
    return nv21;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
