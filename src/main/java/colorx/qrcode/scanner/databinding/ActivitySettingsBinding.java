/*
 * Gives typed access to the settings screen: the toolbar and the frame container that holds the
 * preference fragment. inflate() creates the layout, optionally attaches it, and calls bind().
 * bind() finds the container first, then the toolbar, and throws naming the first one absent. The
 * root must be a LinearLayout.
 */
package colorx.qrcode.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import colorx.qrcode.scanner.R;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds activity_settings; settings is the container of the preference fragment.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same R.id.settings is also used by fragment_more_options, where it is a TextView.
   */
  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout settings, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.settings = settings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only supplies LayoutParams; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The first missing view, in field order, is the one named in the exception.
    int id;
    // A break from this block leaves id naming the view that was missing.
    missingId: {
      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, settings, toolbar);
    }
    // For example, if only the toolbar is missing, id is R.id.toolbar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
