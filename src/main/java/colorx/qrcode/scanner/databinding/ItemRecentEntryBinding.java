/*
 * Gives typed access to the eight child views of one history entry row: a checkbox and its
 * container, the content, time and title texts, an options button, a spacer and a type icon.
 * inflate() creates the row, optionally attaches it, and passes the root to bind(). bind() looks
 * up each id in field order and either returns a complete binding or throws naming the first
 * absent id. The root must be a LinearLayout.
 */
package colorx.qrcode.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import colorx.qrcode.scanner.R;

/**
 * Binds item_recent_entry, one saved scan in the history list.
 */
public final class ItemRecentEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The checkbox is looked up before its container; both must exist below the row root.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout checkboxContainer;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button options;

  /**
   * A Space has no drawing of its own, but it is still a required lookup like the other views.
   */
  @NonNull
  public final Space rightSpace;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * The icon for the entry's type.
   */
  @NonNull
  public final ImageView typeIcon;

  private ItemRecentEntryBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox, @NonNull FrameLayout checkboxContainer, @NonNull TextView content, @NonNull Button options, @NonNull Space rightSpace, @NonNull TextView time, @NonNull TextView title, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxContainer = checkboxContainer;
    this.content = content;
    this.options = options;
    this.rightSpace = rightSpace;
    this.time = time;
    this.title = title;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_recent_entry, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentEntryBinding bind(@NonNull View rootView) {
    // The first missing view, in field order, is the one named in the exception.
    int id;
    // A break leaves id naming the failed lookup.
    missingId: {
      id = R.id.checkbox;
      // The search covers the root's descendants, so the checkbox is found even when it is nested
      // inside checkbox_container.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      FrameLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.options;
      Button options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      id = R.id.right_space;
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // This R.id.title is shared with fragment_qr_result; each binding searches only its own
      // root.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a LinearLayout.
      return new ItemRecentEntryBinding((LinearLayout) rootView, checkbox, checkboxContainer, content, options, rightSpace, time, title, typeIcon);
    }
    // For example, if type_icon is the only view missing, all seven earlier lookups succeed and
    // the message names type_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
