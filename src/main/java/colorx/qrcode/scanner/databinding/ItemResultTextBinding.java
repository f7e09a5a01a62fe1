/*
 * Gives typed access to one labelled row of a result: a label, the value text and a copy button.
 * FragmentQrResultBinding calls bind() on each of its seven included rows. Here the lookups search
 * only below the row passed in. inflate() creates a row, optionally attaches it, and calls bind().
 * bind() throws naming the first of copy, label or text that it cannot find.
 */
package colorx.qrcode.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import colorx.qrcode.scanner.R;

/**
 * Binds item_result_text, one labelled row of a result.
 */
public final class ItemResultTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The copy button belongs to this row alone.
   */
  @NonNull
  public final Button copy;

  @NonNull
  public final TextView label;

  /**
   * This R.id.text is also used in dialog_feedback, where it is an EditText.
   */
  @NonNull
  public final TextView text;

  private ItemResultTextBinding(@NonNull LinearLayout rootView, @NonNull Button copy, @NonNull TextView label, @NonNull TextView text) {
    this.rootView = rootView;
    this.copy = copy;
    this.label = label;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_result_text, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultTextBinding bind(@NonNull View rootView) {
    // The first missing view, in field order, is the one named in the exception.
    int id;
    // A break leaves id set to the failed lookup. When the row is included from the result screen,
    // this exception replaces the outer one, so the message names the row's child id.
    missingId: {
      id = R.id.copy;
      Button copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a LinearLayout.
      return new ItemResultTextBinding((LinearLayout) rootView, copy, label, text);
    }
    // For example, if label is missing, copy was found first and the message names label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
