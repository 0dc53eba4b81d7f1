/*
 * Binds a list-row layout to six public view references plus the private ConstraintLayout root,
 * which is also exposed as clItemBg. The single-argument inflate delegates to the three-argument
 * one, which builds the view tree and passes it to bind. bind looks up each child by id in a fixed
 * order. It returns the holder only when all are present, and otherwise throws with the first
 * absent id's resource name.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPreferredLocationsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind: getRoot() returns this same instance, so changing one changes
   * both.
   */
  @NonNull
  public final ConstraintLayout clItemBg;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final ImageView ivSelectedCheck;

  @NonNull
  public final AppCompatTextView tvAnyLabel;

  @NonNull
  public final AppCompatTextView tvCoutryLabel;

  @NonNull
  public final TextView tvLabel;

  private ItemPreferredLocationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemBg, @NonNull ShapeableImageView ivImg,
      @NonNull ImageView ivSelectedCheck, @NonNull AppCompatTextView tvAnyLabel,
      @NonNull AppCompatTextView tvCoutryLabel, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.clItemBg = clItemBg;
    this.ivImg = ivImg;
    this.ivSelectedCheck = ivSelectedCheck;
    this.tvAnyLabel = tvAnyLabel;
    this.tvCoutryLabel = tvCoutryLabel;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferredLocationsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its layout attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferredLocationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams here; attaching happens separately below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_preferred_locations_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferredLocationsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout clItemBg = (ConstraintLayout) rootView;

      id = R.id.iv_img;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns null when no view has the id.
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_selected_check;
      ImageView ivSelectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedCheck == null) {
        break missingId;
      }

      id = R.id.tv_any_label;
      AppCompatTextView tvAnyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnyLabel == null) {
        break missingId;
      }

      id = R.id.tv_coutry_label;
      AppCompatTextView tvCoutryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoutryLabel == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemPreferredLocationsListBinding((ConstraintLayout) rootView, clItemBg, ivImg,
          ivSelectedCheck, tvAnyLabel, tvCoutryLabel, tvLabel);
    }
    // Example: if tv_any_label is absent, id still equals R.id.tv_any_label here. getResourceName
    // then yields a name of the form package:id/tv_any_label, which becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
