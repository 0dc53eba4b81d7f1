/*
 * Holds typed references into a row layout with two image views and a text view under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves each child by id and
 * builds the holder only when every lookup succeeds. A missing child produces a
 * NullPointerException carrying that view's resource name.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class ItemReferralCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCopyReferralCode;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Not a child view: bind sets it to the cast root, so it is the same instance that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView tvReferralCode;

  private ItemReferralCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCopyReferralCode, @NonNull AppCompatImageView ivShare,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatTextView tvReferralCode) {
    this.rootView = rootView;
    this.ivCopyReferralCode = ivCopyReferralCode;
    this.ivShare = ivShare;
    this.parentLayout = parentLayout;
    this.tvReferralCode = tvReferralCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root without LayoutParams derived
    // from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added manually below, so a true
    // flag with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_referral_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so any break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.ivCopyReferralCode;
      AppCompatImageView ivCopyReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyReferralCode == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The root is cast between lookups, so a missing ivCopyReferralCode or ivShare is reported
      // before a wrong root type would surface as ClassCastException.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.tvReferralCode;
      AppCompatTextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      return new ItemReferralCodeBinding((ConstraintLayout) rootView, ivCopyReferralCode, ivShare,
          parentLayout, tvReferralCode);
    }
    // getResourceName turns the stored id into a package:id/name string, for example ending in
    // id/tvReferralCode when that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
