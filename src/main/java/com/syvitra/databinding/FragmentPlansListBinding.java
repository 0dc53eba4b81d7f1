/*
 * Gives typed access to the views of the fragment_plans_list layout, a screen with a current-plan
 * card, a plans list, a referral-code input and several text labels. inflate creates the view tree
 * and passes its root to bind. bind looks up all seventeen child views by ID in a fixed order,
 * wraps the included progress view in its own binding and builds the object in one step. If any
 * view is absent it throws with that view's resource name instead of returning a partly filled
 * binding. Fields are public and final, so screens read them directly after binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPlansListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvCurrentPlan;

  @NonNull
  public final TextInputEditText etReferralCode;

  @NonNull
  public final ImageView imageView93;

  @NonNull
  public final ImageView ivConvInfo;

  /**
   * Binding for an included overlay layout; its inner views are reached through this object rather
   * than from the root here.
   */
  @NonNull
  public final ProgressOverlayBinding progress;

  @NonNull
  public final RecyclerView rvPlans;

  /**
   * Found separately from etReferralCode, so both the input layout and its edit field must carry
   * their own IDs.
   */
  @NonNull
  public final TextInputLayout textInputLayout26;

  @NonNull
  public final TextView textView140;

  @NonNull
  public final TextView textView141;

  @NonNull
  public final TextView tvLabelCurrent;

  @NonNull
  public final TextView tvLabelSubscribe;

  @NonNull
  public final TextView tvPlanDisclaimer;

  @NonNull
  public final TextView tvPlanDuration;

  @NonNull
  public final TextView tvPlanDurationLabel;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanType;

  @NonNull
  public final TextView tvRedeem;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null.
   */
  private FragmentPlansListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvCurrentPlan, @NonNull TextInputEditText etReferralCode,
      @NonNull ImageView imageView93, @NonNull ImageView ivConvInfo,
      @NonNull ProgressOverlayBinding progress, @NonNull RecyclerView rvPlans,
      @NonNull TextInputLayout textInputLayout26, @NonNull TextView textView140,
      @NonNull TextView textView141, @NonNull TextView tvLabelCurrent,
      @NonNull TextView tvLabelSubscribe, @NonNull TextView tvPlanDisclaimer,
      @NonNull TextView tvPlanDuration, @NonNull TextView tvPlanDurationLabel,
      @NonNull TextView tvPlanPrice, @NonNull TextView tvPlanType, @NonNull TextView tvRedeem) {
    this.rootView = rootView;
    this.cvCurrentPlan = cvCurrentPlan;
    this.etReferralCode = etReferralCode;
    this.imageView93 = imageView93;
    this.ivConvInfo = ivConvInfo;
    this.progress = progress;
    this.rvPlans = rvPlans;
    this.textInputLayout26 = textInputLayout26;
    this.textView140 = textView140;
    this.textView141 = textView141;
    this.tvLabelCurrent = tvLabelCurrent;
    this.tvLabelSubscribe = tvLabelSubscribe;
    this.tvPlanDisclaimer = tvPlanDisclaimer;
    this.tvPlanDuration = tvPlanDuration;
    this.tvPlanDurationLabel = tvPlanDurationLabel;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanType = tvPlanType;
    this.tvRedeem = tvRedeem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlansListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even with a parent, so layout params come from
    // parent without attaching; attaching happens only below, and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_plans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlansListBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and leaves id set to the lookup that failed,
    // which the error path after the block uses to name it.
    missingId: {
      id = R.id.cvCurrentPlan;
      MaterialCardView cvCurrentPlan = ViewBindings.findChildViewById(rootView, id);
      if (cvCurrentPlan == null) {
        break missingId;
      }

      id = R.id.etReferralCode;
      TextInputEditText etReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.imageView93;
      ImageView imageView93 = ViewBindings.findChildViewById(rootView, id);
      if (imageView93 == null) {
        break missingId;
      }

      // The layout ID is written in snake case while the field is camel case, so renaming either
      // the ID or the field requires changing this line.
      id = R.id.iv_conv_info;
      ImageView ivConvInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivConvInfo == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested binding always receives a real view.
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      id = R.id.rvPlans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.textInputLayout26;
      TextInputLayout textInputLayout26 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout26 == null) {
        break missingId;
      }

      id = R.id.textView140;
      TextView textView140 = ViewBindings.findChildViewById(rootView, id);
      if (textView140 == null) {
        break missingId;
      }

      id = R.id.textView141;
      TextView textView141 = ViewBindings.findChildViewById(rootView, id);
      if (textView141 == null) {
        break missingId;
      }

      id = R.id.tvLabelCurrent;
      TextView tvLabelCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCurrent == null) {
        break missingId;
      }

      // Another snake-case ID feeding a camel-case field; a renamed ID must be renamed here too.
      id = R.id.tv_label_subscribe;
      TextView tvLabelSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSubscribe == null) {
        break missingId;
      }

      id = R.id.tvPlanDisclaimer;
      TextView tvPlanDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvPlanDuration;
      TextView tvPlanDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDuration == null) {
        break missingId;
      }

      id = R.id.tvPlanDurationLabel;
      TextView tvPlanDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDurationLabel == null) {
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

      id = R.id.tvRedeem;
      TextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentPlansListBinding((ConstraintLayout) rootView, cvCurrentPlan,
          etReferralCode, imageView93, ivConvInfo, binding_progress, rvPlans, textInputLayout26,
          textView140, textView141, tvLabelCurrent, tvLabelSubscribe, tvPlanDisclaimer,
          tvPlanDuration, tvPlanDurationLabel, tvPlanPrice, tvPlanType, tvRedeem);
    }
    // For example, if tvPlanPrice is absent, id is R.id.tvPlanPrice here and the message ends with
    // that resource's package:id/tvPlanPrice name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
