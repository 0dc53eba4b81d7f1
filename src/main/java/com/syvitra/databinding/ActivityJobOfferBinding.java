/*
 * Gives code that uses activity_job_offer typed, non-null references to that layout's views.
 * inflate creates the view tree and passes its root to bind. bind looks up each required id in
 * turn, wraps the progress sub-tree in its own binding and hands everything to the private
 * constructor. The fields are final, so a binding keeps pointing at the same views for its whole
 * life. If any id is absent, bind throws instead of returning and names the first id it could not
 * find.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.moengage.widgets.NudgeView;

public final class ActivityJobOfferBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot(). bind casts it to ConstraintLayout, and every
   * public field refers to a view beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBackJobOffer;

  /**
   * A plain ImageView, unlike the AppCompatImageView fields, bound from the snake-case id
   * iv_conv_info. The layout's view must be an ImageView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView ivConvInfo;

  @NonNull
  public final AppCompatImageView ivEmployerLogo;

  @NonNull
  public final AppCompatImageView ivJobOffer;

  @NonNull
  public final NudgeView nudge;

  /**
   * A nested binding that bind builds from the view with id progress, not a View.
   */
  @NonNull
  public final ProgressOverlayBinding progress;

  /**
   * Typed LinearLayoutCompat and bound from id rl_salary. Changing the container's type in the
   * layout means changing this field, the constructor parameter and the lookup in bind together.
   */
  @NonNull
  public final LinearLayoutCompat rlSalary;

  /**
   * A plain TextView, as are tvReject, tvOfferedSalary, tvJobOfferTitle and
   * tvJobOfferAcceptanceStatus. The remaining text fields are AppCompatTextView, and each declared
   * type has to fit the view the layout actually inflates.
   */
  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final AppCompatTextView tvEmployerName;

  /**
   * The four instruction views are separate fields bound one at a time, not a collection. A fifth
   * line would need its own field, constructor parameter and lookup.
   */
  @NonNull
  public final AppCompatTextView tvInstruction1;

  @NonNull
  public final AppCompatTextView tvInstruction2;

  @NonNull
  public final AppCompatTextView tvInstruction3;

  @NonNull
  public final AppCompatTextView tvInstruction4;

  @NonNull
  public final AppCompatTextView tvInstructionsLabel;

  @NonNull
  public final TextView tvJobOfferAcceptanceStatus;

  @NonNull
  public final AppCompatTextView tvJobOfferMessage;

  @NonNull
  public final TextView tvJobOfferTitle;

  @NonNull
  public final AppCompatTextView tvJobTitle;

  @NonNull
  public final TextView tvOfferedSalary;

  @NonNull
  public final AppCompatTextView tvOfferedSalaryLabel;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final AppCompatTextView tvViewJobDetails;

  /**
   * Called only from bind once all 22 lookups have succeeded. Argument order must match that call:
   * runs of AppCompatTextView and TextView parameters sit side by side, so swapping two would
   * compile and silently mix up the views.
   */
  private ActivityJobOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBackJobOffer, @NonNull ImageView ivConvInfo,
      @NonNull AppCompatImageView ivEmployerLogo, @NonNull AppCompatImageView ivJobOffer,
      @NonNull NudgeView nudge, @NonNull ProgressOverlayBinding progress,
      @NonNull LinearLayoutCompat rlSalary, @NonNull TextView tvAccept,
      @NonNull AppCompatTextView tvEmployerName, @NonNull AppCompatTextView tvInstruction1,
      @NonNull AppCompatTextView tvInstruction2, @NonNull AppCompatTextView tvInstruction3,
      @NonNull AppCompatTextView tvInstruction4, @NonNull AppCompatTextView tvInstructionsLabel,
      @NonNull TextView tvJobOfferAcceptanceStatus, @NonNull AppCompatTextView tvJobOfferMessage,
      @NonNull TextView tvJobOfferTitle, @NonNull AppCompatTextView tvJobTitle,
      @NonNull TextView tvOfferedSalary, @NonNull AppCompatTextView tvOfferedSalaryLabel,
      @NonNull TextView tvReject, @NonNull AppCompatTextView tvViewJobDetails) {
    this.rootView = rootView;
    this.ivBackJobOffer = ivBackJobOffer;
    this.ivConvInfo = ivConvInfo;
    this.ivEmployerLogo = ivEmployerLogo;
    this.ivJobOffer = ivJobOffer;
    this.nudge = nudge;
    this.progress = progress;
    this.rlSalary = rlSalary;
    this.tvAccept = tvAccept;
    this.tvEmployerName = tvEmployerName;
    this.tvInstruction1 = tvInstruction1;
    this.tvInstruction2 = tvInstruction2;
    this.tvInstruction3 = tvInstruction3;
    this.tvInstruction4 = tvInstruction4;
    this.tvInstructionsLabel = tvInstructionsLabel;
    this.tvJobOfferAcceptanceStatus = tvJobOfferAcceptanceStatus;
    this.tvJobOfferMessage = tvJobOfferMessage;
    this.tvJobOfferTitle = tvJobOfferTitle;
    this.tvJobTitle = tvJobTitle;
    this.tvOfferedSalary = tvOfferedSalary;
    this.tvOfferedSalaryLabel = tvOfferedSalaryLabel;
    this.tvReject = tvReject;
    this.tvViewJobDetails = tvViewJobDetails;
  }

  /**
   * Returns the exact view bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root's layout_* attributes are not turned into
   * LayoutParams.
   */
  @NonNull
  public static ActivityJobOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. The parent only supplies layout
    // params, and the inflater returns the layout root that bind expects rather than the parent.
    View root = inflater.inflate(R.layout.activity_job_offer, parent, false);
    // A true flag with a null parent throws NullPointerException here, before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, provided it is a ConstraintLayout holding every id
   * looked up below.
   */
  @NonNull
  public static ActivityJobOfferBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its resource name is reported.
    int id;
    // Each lookup first stores its id, so after a break id names the view that was missing.
    missingId: {
      id = R.id.ivBackJobOffer;
      AppCompatImageView ivBackJobOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivBackJobOffer == null) {
        break missingId;
      }

      // The field is ivConvInfo but the id is iv_conv_info. An exception for this view would end
      // in id/iv_conv_info, which is the text to search for in the layout.
      id = R.id.iv_conv_info;
      ImageView ivConvInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivConvInfo == null) {
        break missingId;
      }

      id = R.id.ivEmployerLogo;
      AppCompatImageView ivEmployerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmployerLogo == null) {
        break missingId;
      }

      id = R.id.ivJobOffer;
      AppCompatImageView ivJobOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivJobOffer == null) {
        break missingId;
      }

      id = R.id.nudge;
      NudgeView nudge = ViewBindings.findChildViewById(rootView, id);
      if (nudge == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View and bound as a sub-layout right away, before tvAccept and the
      // later lookups run.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      // Another snake-case id; a missing salary row is reported as id/rl_salary, not as rlSalary.
      id = R.id.rl_salary;
      LinearLayoutCompat rlSalary = ViewBindings.findChildViewById(rootView, id);
      if (rlSalary == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvEmployerName;
      AppCompatTextView tvEmployerName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployerName == null) {
        break missingId;
      }

      // The instruction lookups run from 1 to 4. If tvInstruction3 and tvInstruction4 were both
      // missing, only tvInstruction3 would be named.
      id = R.id.tvInstruction1;
      AppCompatTextView tvInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction1 == null) {
        break missingId;
      }

      id = R.id.tvInstruction2;
      AppCompatTextView tvInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction2 == null) {
        break missingId;
      }

      id = R.id.tvInstruction3;
      AppCompatTextView tvInstruction3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction3 == null) {
        break missingId;
      }

      id = R.id.tvInstruction4;
      AppCompatTextView tvInstruction4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction4 == null) {
        break missingId;
      }

      id = R.id.tvInstructionsLabel;
      AppCompatTextView tvInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.tvJobOfferAcceptanceStatus;
      TextView tvJobOfferAcceptanceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobOfferAcceptanceStatus == null) {
        break missingId;
      }

      id = R.id.tvJobOfferMessage;
      AppCompatTextView tvJobOfferMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvJobOfferMessage == null) {
        break missingId;
      }

      id = R.id.tvJobOfferTitle;
      TextView tvJobOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobOfferTitle == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      AppCompatTextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvOfferedSalary;
      TextView tvOfferedSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferedSalary == null) {
        break missingId;
      }

      id = R.id.tvOfferedSalaryLabel;
      AppCompatTextView tvOfferedSalaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferedSalaryLabel == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvViewJobDetails;
      AppCompatTextView tvViewJobDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewJobDetails == null) {
        break missingId;
      }

      // Reached only after every child was found; the root cast is the last step and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityJobOfferBinding((ConstraintLayout) rootView, ivBackJobOffer, ivConvInfo,
          ivEmployerLogo, ivJobOffer, nudge, binding_progress, rlSalary, tvAccept, tvEmployerName,
          tvInstruction1, tvInstruction2, tvInstruction3, tvInstruction4, tvInstructionsLabel,
          tvJobOfferAcceptanceStatus, tvJobOfferMessage, tvJobOfferTitle, tvJobTitle,
          tvOfferedSalary, tvOfferedSalaryLabel, tvReject, tvViewJobDetails);
    }
    // Yields a name like "com.syvitra:id/tvAccept" for the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so the @NonNull contract of bind holds for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
