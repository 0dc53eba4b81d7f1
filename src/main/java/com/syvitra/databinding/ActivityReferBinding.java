/*
 * Binds the refer layout: a back image, a RecyclerView for referral codes and the included
 * progress overlay. inflate creates the view tree and hands its root to bind. bind finds the three
 * children in order, stops at the first absent one and otherwise builds the binding through the
 * private constructor. A missing child becomes a NullPointerException carrying the resource name
 * of its id.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

/**
 * Binding for R.layout.activity_refer.
 */
public final class ActivityReferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Binding of the included progress_overlay layout, not its root view.
   */
  @NonNull
  public final ProgressOverlayBinding progress;

  @NonNull
  public final RecyclerView rvReferralCodes;

  private ActivityReferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ProgressOverlayBinding progress,
      @NonNull RecyclerView rvReferralCodes) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progress = progress;
    this.rvReferralCodes = rvReferralCodes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation. The view is attached below if
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // If rvReferralCodes is absent, ivBack and the overlay are found and the overlay binding is
    // already built. The break then leaves id as R.id.rvReferralCodes for the message below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress;
      // The included layout's root, wrapped by ProgressOverlayBinding.bind.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      id = R.id.rvReferralCodes;
      RecyclerView rvReferralCodes = ViewBindings.findChildViewById(rootView, id);
      if (rvReferralCodes == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException.
      return new ActivityReferBinding((ConstraintLayout) rootView, ivBack, binding_progress,
          rvReferralCodes);
    }
    // getResourceName gives the id's full package:type/name string, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
