/*
 * Gives typed access to the nine views of the scanner screen layout, so callers avoid repeated id
 * lookups. Both inflate() overloads end in bind(), which can also wrap a view that was inflated
 * elsewhere. bind() looks up every id in a fixed order. It either returns a binding holding all
 * nine views or throws an exception naming the first id it could not find. The root is cast to
 * FrameLayout, so the layout's root must be one.
 */
package colorx.qrcode.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import colorx.qrcode.scanner.R;

import com.google.mlkit.md.camera.CameraSourcePreview;
import com.google.mlkit.md.camera.GraphicOverlay;

/**
 * Binds activity_main_barcode_scanner, the scanner screen.
 */
public final class ActivityMainBarcodeScannerBinding implements ViewBinding {
  /**
   * The layout root that getRoot() returns; it is kept private and exposed only through that
   * method.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnAllowCamPermission;

  @NonNull
  public final Button btnFlash;

  @NonNull
  public final Button btnGallery;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnSettings;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View cameraCenterOverlay;

  /**
   * This ML Kit camera preview and the graphic overlay below are the layout's camera surfaces.
   */
  @NonNull
  public final CameraSourcePreview cameraPreview;

  @NonNull
  public final GraphicOverlay cameraPreviewGraphicOverlay;

  /**
   * The container for the camera-permission message; btnAllowCamPermission is also part of this
   * layout.
   */
  @NonNull
  public final LinearLayout noCamPermission;

  private ActivityMainBarcodeScannerBinding(@NonNull FrameLayout rootView, @NonNull Button btnAllowCamPermission, @NonNull Button btnFlash, @NonNull Button btnGallery, @NonNull Button btnMore, @NonNull Button btnSettings, @NonNull View cameraCenterOverlay, @NonNull CameraSourcePreview cameraPreview, @NonNull GraphicOverlay cameraPreviewGraphicOverlay, @NonNull LinearLayout noCamPermission) {
    this.rootView = rootView;
    this.btnAllowCamPermission = btnAllowCamPermission;
    this.btnFlash = btnFlash;
    this.btnGallery = btnGallery;
    this.btnMore = btnMore;
    this.btnSettings = btnSettings;
    this.cameraCenterOverlay = cameraCenterOverlay;
    this.cameraPreview = cameraPreview;
    this.cameraPreviewGraphicOverlay = cameraPreviewGraphicOverlay;
    this.noCamPermission = noCamPermission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to build LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater builds LayoutParams for the
    // parent while adding the view stays under attachToParent.
    View root = inflater.inflate(R.layout.activity_main_barcode_scanner, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBarcodeScannerBinding bind(@NonNull View rootView) {
    // The first missing view, in field order, is the one named in the exception.
    int id;
    // A labelled block: any break leaves it with id still holding the id that failed, and control
    // falls through to the throw.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it names the view that was
      // missing.
      id = R.id.btn_allow_cam_permission;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      Button btnAllowCamPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowCamPermission == null) {
        break missingId;
      }

      id = R.id.btn_flash;
      Button btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      Button btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.camera_center_overlay;
      View cameraCenterOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraCenterOverlay == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      CameraSourcePreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.camera_preview_graphic_overlay;
      GraphicOverlay cameraPreviewGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewGraphicOverlay == null) {
        break missingId;
      }

      id = R.id.no_cam_permission;
      LinearLayout noCamPermission = ViewBindings.findChildViewById(rootView, id);
      if (noCamPermission == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ActivityMainBarcodeScannerBinding((FrameLayout) rootView, btnAllowCamPermission, btnFlash, btnGallery, btnMore, btnSettings, cameraCenterOverlay, cameraPreview, cameraPreviewGraphicOverlay, noCamPermission);
    }
    // getResourceName returns the full package:type/entry name. For example, if btn_gallery is
    // absent, the first two lookups succeed, id stays R.id.btn_gallery, and that name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
