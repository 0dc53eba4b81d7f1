/*
 * Binds the item_currency_list layout to its ConstraintLayout root plus a selection check image
 * and a label, the same shape as the country list row but without its image. inflate creates the
 * views and passes the root to bind. bind finds the two children by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class ItemCurrencyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because the cast root is passed for both arguments.
   */
  @NonNull
  public final ConstraintLayout clItemBg;

  @NonNull
  public final ImageView ivSelectedCheck;

  @NonNull
  public final TextView tvLabel;

  private ItemCurrencyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemBg, @NonNull ImageView ivSelectedCheck,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.clItemBg = clItemBg;
    this.ivSelectedCheck = ivSelectedCheck;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_currency_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyListBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing; id then names that view.
    int id;
    missingId: {
      ConstraintLayout clItemBg = (ConstraintLayout) rootView;

      // The check image is looked up before the label, so if both are missing the message names
      // iv_selected_check.
      id = R.id.iv_selected_check;
      ImageView ivSelectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedCheck == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemCurrencyListBinding((ConstraintLayout) rootView, clItemBg, ivSelectedCheck,
          tvLabel);
    }
    // id still holds the value from the failed lookup, which turns into the resource name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
