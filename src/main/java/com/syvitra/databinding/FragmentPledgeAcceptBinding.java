/*
 * Provides typed access to the views of the fragment_pledge_accept layout: an accept button, back
 * and info icons, a pledge list, a name label and an included animated loader. inflate creates the
 * tree and passes its root to bind. bind fills every field, taking clBasePledge from the root
 * itself rather than a lookup and wrapping the loader view in its own binding. Any absent child
 * makes bind throw with that child's resource name.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class FragmentPledgeAcceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAcceptPledge;

  /**
   * The same object as rootView, so getRoot and this field always refer to one view and this field
   * can never trigger the missing-view error.
   */
  @NonNull
  public final ConstraintLayout clBasePledge;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivInfo;

  /**
   * Binding for the included loader layout; its inner views are reached through this object.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final RecyclerView rvPledgeList;

  @NonNull
  public final TextView tvLabelName;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private FragmentPledgeAcceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAcceptPledge, @NonNull ConstraintLayout clBasePledge,
      @NonNull ImageView ivBack, @NonNull ImageView ivInfo,
      @NonNull AnimatedLoaderLayoutBinding loader, @NonNull RecyclerView rvPledgeList,
      @NonNull TextView tvLabelName) {
    this.rootView = rootView;
    this.btnAcceptPledge = btnAcceptPledge;
    this.clBasePledge = clBasePledge;
    this.ivBack = ivBack;
    this.ivInfo = ivInfo;
    this.loader = loader;
    this.rvPledgeList = rvPledgeList;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPledgeAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPledgeAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so a given parent supplies layout params without
    // attaching; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_pledge_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPledgeAcceptBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id holding the ID that was not found, which the code after
    // the block turns into the error message.
    missingId: {
      id = R.id.btn_accept_pledge;
      Button btnAcceptPledge = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptPledge == null) {
        break missingId;
      }

      // The root layout itself is the base pledge container.
      ConstraintLayout clBasePledge = (ConstraintLayout) rootView;

      // Because the root was already cast just above, a root of another type throws
      // ClassCastException before this or any later lookup runs.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested binding always gets a real view.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.rv_pledge_list;
      RecyclerView rvPledgeList = ViewBindings.findChildViewById(rootView, id);
      if (rvPledgeList == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      return new FragmentPledgeAcceptBinding((ConstraintLayout) rootView, btnAcceptPledge,
          clBasePledge, ivBack, ivInfo, binding_loader, rvPledgeList, tvLabelName);
    }
    // For example, if rv_pledge_list is absent, id is R.id.rv_pledge_list and the message names
    // that resource in package:id/rv_pledge_list form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
