/*
 * Binds the item_languages_list layout, whose ConstraintLayout root is also exposed as clItemBg,
 * to three typed child views. inflate builds the tree and hands it to bind, which looks up iv_img,
 * iv_selected_check and tv_label in that order. The binding is constructed only when all three are
 * present; otherwise bind throws with the first missing id.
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

public final class ItemLanguagesListBinding implements ViewBinding {
  /**
   * Same object as clItemBg; bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemBg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSelectedCheck;

  @NonNull
  public final TextView tvLabel;

  private ItemLanguagesListBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemLanguagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent; attaching happens
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_languages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguagesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before the lookups.
      ConstraintLayout clItemBg = (ConstraintLayout) rootView;

      // These ids are snake_case while the fields are camelCase, so the layout must be searched
      // for iv_img, iv_selected_check and tv_label, not the field names.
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

      // Runs only after the three lookups succeed.
      return new ItemLanguagesListBinding((ConstraintLayout) rootView, clItemBg, ivImg,
          ivSelectedCheck, tvLabel);
    }
    // Names the first absent view, for example "Missing required view with ID:
    // com.syvitra:id/iv_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
