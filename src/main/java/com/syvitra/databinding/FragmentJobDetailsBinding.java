/*
 * Inflates or wraps the job-details fragment layout and exposes thirty-three views plus the
 * binding of the included progress overlay as typed fields. bind looks up thirty-four ids in field
 * order, wrapping the overlay's root in ProgressOverlayBinding when it reaches that include. It
 * constructs the binding only when every lookup has returned a view. The first id that finds
 * nothing ends the walk and becomes the message of a NullPointerException, so at most one missing
 * view is reported per call. An instance holds strong references to all these views, keeping the
 * inflated tree reachable while it is held.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

/**
 * Binding for R.layout.fragment_job_details.
 */
public final class FragmentJobDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clJobDetailBack;

  /**
   * A ConstraintLayout Group is a View in the tree with no content of its own, found by id like
   * any other child. Setting its visibility applies that visibility to the views it references.
   */
  @NonNull
  public final Group grpBenefits;

  @NonNull
  public final Group grpDesiredSkills;

  @NonNull
  public final ImageView ivCompanyPic;

  @NonNull
  public final ImageView ivConvInfo;

  /**
   * Declared as AppCompatImageView while several neighbouring images are plain ImageView. The
   * field type must match what the layout inflates for that id.
   */
  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivLinkedin;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTopGradient;

  /**
   * Binding of the included progress_overlay layout, not its root view.
   */
  @NonNull
  public final ProgressOverlayBinding progress;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final RecyclerView rvDesiredSkills;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView textView119;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView textView123;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView textView126;

  /**
   * textView142 and tvIndustry are the only AppCompatTextView fields; every other text field is a
   * plain TextView.
   */
  @NonNull
  public final AppCompatTextView textView142;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAvailablePositionsLeftCount;

  @NonNull
  public final TextView tvChangeCurrency;

  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final AppCompatTextView tvIndustry;

  @NonNull
  public final TextView tvJobApply;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvSeeMoreBenefits;

  @NonNull
  public final TextView tvSeeMoreDesiredSkills;

  @NonNull
  public final TextView tvWebsite;

  /**
   * Private; bind is the sole caller. Thirty-four arguments follow rootView, and nineteen of them
   * are plain TextView, so argument position alone decides which view lands in which field.
   */
  private FragmentJobDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clJobDetailBack, @NonNull Group grpBenefits,
      @NonNull Group grpDesiredSkills, @NonNull ImageView ivCompanyPic,
      @NonNull ImageView ivConvInfo, @NonNull AppCompatImageView ivFacebook,
      @NonNull AppCompatImageView ivLinkedin, @NonNull AppCompatImageView ivLock,
      @NonNull ImageView ivShare, @NonNull ImageView ivTopGradient,
      @NonNull ProgressOverlayBinding progress, @NonNull RecyclerView rvBenefits,
      @NonNull RecyclerView rvDesiredSkills, @NonNull TextView textView112,
      @NonNull TextView textView115, @NonNull TextView textView116,
      @NonNull TextView textView119, @NonNull TextView textView120,
      @NonNull TextView textView123, @NonNull TextView textView125,
      @NonNull TextView textView126, @NonNull AppCompatTextView textView142,
      @NonNull TextView tvAge, @NonNull TextView tvAvailablePositionsLeftCount,
      @NonNull TextView tvChangeCurrency, @NonNull TextView tvClosed,
      @NonNull TextView tvCompanyName, @NonNull TextView tvGender,
      @NonNull AppCompatTextView tvIndustry, @NonNull TextView tvJobApply,
      @NonNull TextView tvNationality, @NonNull TextView tvSeeMoreBenefits,
      @NonNull TextView tvSeeMoreDesiredSkills, @NonNull TextView tvWebsite) {
    this.rootView = rootView;
    this.clJobDetailBack = clJobDetailBack;
    this.grpBenefits = grpBenefits;
    this.grpDesiredSkills = grpDesiredSkills;
    this.ivCompanyPic = ivCompanyPic;
    this.ivConvInfo = ivConvInfo;
    this.ivFacebook = ivFacebook;
    this.ivLinkedin = ivLinkedin;
    this.ivLock = ivLock;
    this.ivShare = ivShare;
    this.ivTopGradient = ivTopGradient;
    this.progress = progress;
    this.rvBenefits = rvBenefits;
    this.rvDesiredSkills = rvDesiredSkills;
    this.textView112 = textView112;
    this.textView115 = textView115;
    this.textView116 = textView116;
    this.textView119 = textView119;
    this.textView120 = textView120;
    this.textView123 = textView123;
    this.textView125 = textView125;
    this.textView126 = textView126;
    this.textView142 = textView142;
    this.tvAge = tvAge;
    this.tvAvailablePositionsLeftCount = tvAvailablePositionsLeftCount;
    this.tvChangeCurrency = tvChangeCurrency;
    this.tvClosed = tvClosed;
    this.tvCompanyName = tvCompanyName;
    this.tvGender = tvGender;
    this.tvIndustry = tvIndustry;
    this.tvJobApply = tvJobApply;
    this.tvNationality = tvNationality;
    this.tvSeeMoreBenefits = tvSeeMoreBenefits;
    this.tvSeeMoreDesiredSkills = tvSeeMoreDesiredSkills;
    this.tvWebsite = tvWebsite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is manual, so attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_job_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in field order. Their ids mix camelCase (clJobDetailBack) and snake_case
      // (iv_company_pic), and each R constant must match the id in the layout while the field name
      // stays camelCase either way.
      id = R.id.clJobDetailBack;
      ConstraintLayout clJobDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (clJobDetailBack == null) {
        break missingId;
      }

      id = R.id.grpBenefits;
      // findChildViewById is generic, so a view whose real class is not the declared type fails
      // with ClassCastException at this assignment rather than with the missing-view error.
      Group grpBenefits = ViewBindings.findChildViewById(rootView, id);
      if (grpBenefits == null) {
        break missingId;
      }

      id = R.id.grpDesiredSkills;
      Group grpDesiredSkills = ViewBindings.findChildViewById(rootView, id);
      if (grpDesiredSkills == null) {
        break missingId;
      }

      id = R.id.iv_company_pic;
      ImageView ivCompanyPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyPic == null) {
        break missingId;
      }

      id = R.id.iv_conv_info;
      ImageView ivConvInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivConvInfo == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      AppCompatImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivLinkedin;
      AppCompatImageView ivLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedin == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_top_gradient;
      ImageView ivTopGradient = ViewBindings.findChildViewById(rootView, id);
      if (ivTopGradient == null) {
        break missingId;
      }

      id = R.id.progress;
      // The included layout's root, wrapped by ProgressOverlayBinding.bind.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The overlay binding is built as the eleventh lookup, before rvBenefits. An exception from
      // ProgressOverlayBinding.bind propagates out uncaught, so none of the twenty-three later ids
      // are checked.
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      id = R.id.rvBenefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.rvDesiredSkills;
      RecyclerView rvDesiredSkills = ViewBindings.findChildViewById(rootView, id);
      if (rvDesiredSkills == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView116;
      TextView textView116 = ViewBindings.findChildViewById(rootView, id);
      if (textView116 == null) {
        break missingId;
      }

      id = R.id.textView119;
      TextView textView119 = ViewBindings.findChildViewById(rootView, id);
      if (textView119 == null) {
        break missingId;
      }

      id = R.id.textView120;
      TextView textView120 = ViewBindings.findChildViewById(rootView, id);
      if (textView120 == null) {
        break missingId;
      }

      id = R.id.textView123;
      TextView textView123 = ViewBindings.findChildViewById(rootView, id);
      if (textView123 == null) {
        break missingId;
      }

      id = R.id.textView125;
      TextView textView125 = ViewBindings.findChildViewById(rootView, id);
      if (textView125 == null) {
        break missingId;
      }

      id = R.id.textView126;
      TextView textView126 = ViewBindings.findChildViewById(rootView, id);
      if (textView126 == null) {
        break missingId;
      }

      id = R.id.textView142;
      AppCompatTextView textView142 = ViewBindings.findChildViewById(rootView, id);
      if (textView142 == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAvailablePositionsLeftCount;
      TextView tvAvailablePositionsLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePositionsLeftCount == null) {
        break missingId;
      }

      id = R.id.tv_change_currency;
      TextView tvChangeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCurrency == null) {
        break missingId;
      }

      id = R.id.tv_closed;
      TextView tvClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvClosed == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvIndustry;
      AppCompatTextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tvJobApply;
      TextView tvJobApply = ViewBindings.findChildViewById(rootView, id);
      if (tvJobApply == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      TextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreBenefits;
      TextView tvSeeMoreBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreBenefits == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreDesiredSkills;
      TextView tvSeeMoreDesiredSkills = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreDesiredSkills == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all thirty-four lookups, so a root
      // of another type fails with ClassCastException instead of the missing-view error.
      return new FragmentJobDetailsBinding((ConstraintLayout) rootView, clJobDetailBack,
          grpBenefits, grpDesiredSkills, ivCompanyPic, ivConvInfo, ivFacebook, ivLinkedin, ivLock,
          ivShare, ivTopGradient, binding_progress, rvBenefits, rvDesiredSkills, textView112,
          textView115, textView116, textView119, textView120, textView123, textView125, textView126,
          textView142, tvAge, tvAvailablePositionsLeftCount, tvChangeCurrency, tvClosed,
          tvCompanyName, tvGender, tvIndustry, tvJobApply, tvNationality, tvSeeMoreBenefits,
          tvSeeMoreDesiredSkills, tvWebsite);
    }
    // Example: if tv_closed is absent, the twenty-five lookups before it succeeded and the
    // already-built overlay binding is discarded. The message names tv_closed as a full
    // package:type/entry resource name, and tv_company_name onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
