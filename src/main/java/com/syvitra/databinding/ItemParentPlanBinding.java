/*
 * Binds the item_parent_plan layout: a MaterialCardView root holding a RecyclerView and four text
 * views. inflate creates the tree and calls bind, which looks up rvPlanDetail, tvPlanDuration,
 * tvPlanPrice, tvPlanType and tvSubscribe in that order. The binding is built only when all five
 * are found; otherwise a NullPointerException names the first absent id.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemParentPlanBinding implements ViewBinding {
  /**
   * Same object as cardViewInterview; bind passes the root view for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardViewInterview;

  /**
   * Only the reference is held here; nothing in this class assigns an adapter or layout manager to
   * it.
   */
  @NonNull
  public final RecyclerView rvPlanDetail;

  @NonNull
  public final TextView tvPlanDuration;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanType;

  /**
   * Typed AppCompatTextView, so the view with this id must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvSubscribe;

  private ItemParentPlanBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewInterview, @NonNull RecyclerView rvPlanDetail,
      @NonNull TextView tvPlanDuration, @NonNull TextView tvPlanPrice,
      @NonNull TextView tvPlanType, @NonNull AppCompatTextView tvSubscribe) {
    this.rootView = rootView;
    this.cardViewInterview = cardViewInterview;
    this.rvPlanDetail = rvPlanDetail;
    this.tvPlanDuration = tvPlanDuration;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanType = tvPlanType;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_parent_plan, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParentPlanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Any root other than a MaterialCardView throws ClassCastException here, before the lookups.
      MaterialCardView cardViewInterview = (MaterialCardView) rootView;

      // id is set before each lookup so a null result leaves it naming the missing view; if
      // rvPlanDetail and tvSubscribe are both absent, only rvPlanDetail is reported.
      id = R.id.rvPlanDetail;
      RecyclerView rvPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanDetail == null) {
        break missingId;
      }

      id = R.id.tvPlanDuration;
      TextView tvPlanDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDuration == null) {
        break missingId;
      }

      id = R.id.tvPlanPrice;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tvPlanType;
      TextView tvPlanType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanType == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      AppCompatTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded.
      return new ItemParentPlanBinding((MaterialCardView) rootView, cardViewInterview, rvPlanDetail,
          tvPlanDuration, tvPlanPrice, tvPlanType, tvSubscribe);
    }
    // Names the first absent view, for example "com.syvitra:id/rvPlanDetail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
