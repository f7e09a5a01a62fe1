/*
 * Wraps the history list's day header, whose layout root is itself the TextView. With no child
 * lookups, bind() only rejects a null root and casts it. inflate() creates the layout, optionally
 * attaches it, and calls bind().
 */
package colorx.qrcode.scanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import colorx.qrcode.scanner.R;

/**
 * Binds item_recent_date, the day header of the history list. The layout root is itself the date
 * text, so getRoot() and date return the same view.
 */
public final class ItemRecentDateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView date;

  private ItemRecentDateBinding(@NonNull TextView rootView, @NonNull TextView date) {
    this.rootView = rootView;
    this.date = date;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching depends on the flag.
    View root = inflater.inflate(R.layout.item_recent_date, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentDateBinding bind(@NonNull View rootView) {
    // An explicit null check, because there is no child lookup that would fail and report a
    // missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView.
    TextView date = (TextView) rootView;

    return new ItemRecentDateBinding((TextView) rootView, date);
  }
}
