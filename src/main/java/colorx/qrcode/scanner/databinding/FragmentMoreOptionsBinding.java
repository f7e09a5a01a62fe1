/*
 * Gives typed access to the two text entries of the more-options sheet, which lead to the history
 * and settings screens. inflate() creates the layout, optionally attaches it, and passes the root
 * to bind(). bind() looks up recents first, then settings, and either returns both or throws
 * naming the first absent id. The root must be a LinearLayout.
 */
package colorx.qrcode.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import colorx.qrcode.scanner.R;

/**
 * Binds fragment_more_options, the more-options sheet.
 */
public final class FragmentMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView recents;

  /**
   * This id is also used by activity_settings, where it is a FrameLayout; each binding searches
   * only its own layout.
   */
  @NonNull
  public final TextView settings;

  private FragmentMoreOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView recents, @NonNull TextView settings) {
    this.rootView = rootView;
    this.recents = recents;
    this.settings = settings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; it is added to the parent below and only on request.
    View root = inflater.inflate(R.layout.fragment_more_options, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreOptionsBinding bind(@NonNull View rootView) {
    // The first missing view, in field order, is the one named in the exception.
    int id;
    // A break leaves id set to the failed lookup.
    missingId: {
      id = R.id.recents;
      TextView recents = ViewBindings.findChildViewById(rootView, id);
      if (recents == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentMoreOptionsBinding((LinearLayout) rootView, recents, settings);
    }
    // For example, if recents is present but settings is not, the message names settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
