/*
 * Binds the item_plan_detail layout, a ConstraintLayout root with one image view and one text
 * view. inflate creates the tree and calls bind, which looks up ivWhiteDot and then tvPlanDetail.
 * Unlike a binding that aliases its root in a field, bind casts the root only in the final
 * constructor call, so a root of the wrong type fails with ClassCastException only after both
 * children were found.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class ItemPlanDetailBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; no public field refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivWhiteDot;

  @NonNull
  public final TextView tvPlanDetail;

  private ItemPlanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivWhiteDot, @NonNull TextView tvPlanDetail) {
    this.rootView = rootView;
    this.ivWhiteDot = ivWhiteDot;
    this.tvPlanDetail = tvPlanDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_plan_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup; if both views are absent, id stays R.id.ivWhiteDot and
      // tvPlanDetail is never looked up.
      id = R.id.ivWhiteDot;
      AppCompatImageView ivWhiteDot = ViewBindings.findChildViewById(rootView, id);
      if (ivWhiteDot == null) {
        break missingId;
      }

      id = R.id.tvPlanDetail;
      TextView tvPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDetail == null) {
        break missingId;
      }

      // The cast happens only here, after both lookups succeeded.
      return new ItemPlanDetailBinding((ConstraintLayout) rootView, ivWhiteDot, tvPlanDetail);
    }
    // The message names the first missing id, for example "com.syvitra:id/ivWhiteDot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
