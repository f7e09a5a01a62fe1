/*
 * Gives typed access to the scan result screen: seven action buttons, a content card, a title, and
 * seven rows that each have their own ItemResultTextBinding. inflate() creates the layout,
 * optionally attaches it, and passes the root to bind(). bind() looks up each view in field order.
 * Each row is found by its include id, and ItemResultTextBinding.bind() then resolves that row's
 * copy, label and text. The method either returns a binding with all of them or throws at the
 * first failure. The root must be a LinearLayout.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds fragment_qr_result. The item rows are included item_result_text layouts with their own bindings.
 */
public final class FragmentQrResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddContact;

  @NonNull
  public final MaterialButton btnCompose;

  @NonNull
  public final MaterialButton btnConnect;

  @NonNull
  public final MaterialButton btnCopy;

  @NonNull
  public final MaterialButton btnOpen;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialButton btnWebSearch;

  @NonNull
  public final MaterialCardView contentCard;

  /**
   * Each item field is a nested binding, not a view; its getRoot() is the included row.
   */
  @NonNull
  public final ItemResultTextBinding item1;

  @NonNull
  public final ItemResultTextBinding item2;

  @NonNull
  public final ItemResultTextBinding item3;

  @NonNull
  public final ItemResultTextBinding item4;

  @NonNull
  public final ItemResultTextBinding item5;

  @NonNull
  public final ItemResultTextBinding item6;

  @NonNull
  public final ItemResultTextBinding item7;

  @NonNull
  public final TextView title;

  private FragmentQrResultBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAddContact, @NonNull MaterialButton btnCompose, @NonNull MaterialButton btnConnect, @NonNull MaterialButton btnCopy, @NonNull MaterialButton btnOpen, @NonNull MaterialButton btnShare, @NonNull MaterialButton btnWebSearch, @NonNull MaterialCardView contentCard, @NonNull ItemResultTextBinding item1, @NonNull ItemResultTextBinding item2, @NonNull ItemResultTextBinding item3, @NonNull ItemResultTextBinding item4, @NonNull ItemResultTextBinding item5, @NonNull ItemResultTextBinding item6, @NonNull ItemResultTextBinding item7, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAddContact = btnAddContact;
    this.btnCompose = btnCompose;
    this.btnConnect = btnConnect;
    this.btnCopy = btnCopy;
    this.btnOpen = btnOpen;
    this.btnShare = btnShare;
    this.btnWebSearch = btnWebSearch;
    this.contentCard = contentCard;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_qr_result, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrResultBinding bind(@NonNull View rootView) {
    // The first missing view, in field order, is the one named in the exception.
    int id;
    // A break leaves this block with id naming the outer view that was missing.
    missingId: {
      id = R.id.btn_add_contact;
      MaterialButton btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      id = R.id.btn_compose;
      MaterialButton btnCompose = ViewBindings.findChildViewById(rootView, id);
      if (btnCompose == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      MaterialButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_open;
      MaterialButton btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_web_search;
      MaterialButton btnWebSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnWebSearch == null) {
        break missingId;
      }

      id = R.id.contentCard;
      MaterialCardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.item1;
      // Found as a plain View because only the row's root is needed to hand it to the nested bind.
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The nested bind searches only below this row, so the label, text and copy ids repeated in
      // all seven rows resolve to this row's own views. If it fails, it throws its own exception
      // instead of breaking here. For example, a row3 missing copy yields a message naming copy,
      // not item3, and the lookups for item4 onward never run.
      ItemResultTextBinding binding_item1 = ItemResultTextBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      // Same as item1: this binds the second row.
      ItemResultTextBinding binding_item2 = ItemResultTextBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      ItemResultTextBinding binding_item3 = ItemResultTextBinding.bind(item3);

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      ItemResultTextBinding binding_item4 = ItemResultTextBinding.bind(item4);

      id = R.id.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      ItemResultTextBinding binding_item5 = ItemResultTextBinding.bind(item5);

      id = R.id.item6;
      View item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }
      ItemResultTextBinding binding_item6 = ItemResultTextBinding.bind(item6);

      id = R.id.item7;
      View item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }
      // This is the last row; the title lookup comes after all seven, so a missing title is
      // reported only when every row binds.
      ItemResultTextBinding binding_item7 = ItemResultTextBinding.bind(item7);

      id = R.id.title;
      // The lookup returns the first matching descendant found in child order.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentQrResultBinding((LinearLayout) rootView, btnAddContact, btnCompose, btnConnect, btnCopy, btnOpen, btnShare, btnWebSearch, contentCard, binding_item1, binding_item2, binding_item3, binding_item4, binding_item5, binding_item6, binding_item7, title);
    }
    // For example, if btn_connect is missing, btn_add_contact and btn_compose were found first and
    // the message names btn_connect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
