/*
 * Holds typed references to the views of the item_country_list layout so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree from the layout resource
 * and hand its root to bind. bind casts the root to ConstraintLayout, finds the image, check mark
 * and label by id, and throws if any of them is absent. getRoot returns that same root, which also
 * serves as clItemBg.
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

public final class ItemCountryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root view once and passes it for
   * both arguments.
   */
  @NonNull
  public final ConstraintLayout clItemBg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSelectedCheck;

  @NonNull
  public final TextView tvLabel;

  private ItemCountryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemBg, @NonNull ImageView ivImg,
      @NonNull ImageView ivSelectedCheck, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.clItemBg = clItemBg;
    this.ivImg = ivImg;
    this.ivSelectedCheck = ivSelectedCheck;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the parent only supplies layout params; when
    // attachToParent is true, parent must be non-null because addView is called on it below.
    View root = inflater.inflate(R.layout.item_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryListBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing; id then names that view.
    int id;
    missingId: {
      // The root itself is the background layout, so this cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout clItemBg = (ConstraintLayout) rootView;

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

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

      return new ItemCountryListBinding((ConstraintLayout) rootView, clItemBg, ivImg,
          ivSelectedCheck, tvLabel);
    }
    // At this point id holds the last value assigned before the break, so the resource name in the
    // message is exactly the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
