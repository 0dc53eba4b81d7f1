/*
 * Gives callers typed, non-null references to the views of the activity_job_confirmation layout,
 * so they use fields instead of looking views up by id. Control runs from inflate to bind to the
 * private constructor: inflate builds the view tree, bind finds each required child in a fixed
 * order, and the constructor stores them in final fields that keep pointing at the same views for
 * the binding's whole life. A missing child, or a root that is not a ConstraintLayout, makes bind
 * throw instead of returning. The progress field holds a nested binding for a sub-tree rather than
 * a single view.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.moengage.widgets.NudgeView;

public final class ActivityJobConfirmationBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached through getRoot(); every other field points at
   * a view below it. bind casts it to ConstraintLayout, so no other root type can get here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clShareReferralCodeLayout;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView ivBackJobConfirmation;

  @NonNull
  public final AppCompatImageView ivCopyReferralCode;

  @NonNull
  public final AppCompatImageView ivJobConfirmation;

  @NonNull
  public final AppCompatImageView ivRecordIcon;

  @NonNull
  public final AppCompatImageView ivRemoveVideo;

  @NonNull
  public final AppCompatImageView ivVideoThumbnail;

  @NonNull
  public final NudgeView nudge;

  /**
   * Holds a ProgressOverlayBinding that bind builds from the view with id progress, not the View
   * itself.
   */
  @NonNull
  public final ProgressOverlayBinding progress;

  @NonNull
  public final AppCompatTextView tvCongratulations;

  @NonNull
  public final AppCompatTextView tvJobConfirmationMessage;

  @NonNull
  public final AppCompatTextView tvJobConfirmationRecordMessage;

  @NonNull
  public final AppCompatTextView tvJobConfirmationShareMessage;

  /**
   * Declared as plain TextView while the other text fields are AppCompatTextView.
   * findChildViewById is generic, so the cast happens at the assignment in bind, and the layout's
   * view must be a TextView or a subclass of it or a ClassCastException is thrown there.
   */
  @NonNull
  public final TextView tvJobConfirmationTitle;

  @NonNull
  public final AppCompatTextView tvRecordVideoLabel;

  @NonNull
  public final AppCompatTextView tvReferralCode;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument arrives null. The
   * parameter order must match the call in bind, where many neighbours share a type and a swap
   * would still compile.
   */
  private ActivityJobConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clShareReferralCodeLayout,
      @NonNull AppCompatImageView imageView4, @NonNull AppCompatImageView ivBackJobConfirmation,
      @NonNull AppCompatImageView ivCopyReferralCode, @NonNull AppCompatImageView ivJobConfirmation,
      @NonNull AppCompatImageView ivRecordIcon, @NonNull AppCompatImageView ivRemoveVideo,
      @NonNull AppCompatImageView ivVideoThumbnail, @NonNull NudgeView nudge,
      @NonNull ProgressOverlayBinding progress, @NonNull AppCompatTextView tvCongratulations,
      @NonNull AppCompatTextView tvJobConfirmationMessage,
      @NonNull AppCompatTextView tvJobConfirmationRecordMessage,
      @NonNull AppCompatTextView tvJobConfirmationShareMessage,
      @NonNull TextView tvJobConfirmationTitle, @NonNull AppCompatTextView tvRecordVideoLabel,
      @NonNull AppCompatTextView tvReferralCode) {
    this.rootView = rootView;
    this.cl = cl;
    this.clShareReferralCodeLayout = clShareReferralCodeLayout;
    this.imageView4 = imageView4;
    this.ivBackJobConfirmation = ivBackJobConfirmation;
    this.ivCopyReferralCode = ivCopyReferralCode;
    this.ivJobConfirmation = ivJobConfirmation;
    this.ivRecordIcon = ivRecordIcon;
    this.ivRemoveVideo = ivRemoveVideo;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.nudge = nudge;
    this.progress = progress;
    this.tvCongratulations = tvCongratulations;
    this.tvJobConfirmationMessage = tvJobConfirmationMessage;
    this.tvJobConfirmationRecordMessage = tvJobConfirmationRecordMessage;
    this.tvJobConfirmationShareMessage = tvJobConfirmationShareMessage;
    this.tvJobConfirmationTitle = tvJobConfirmationTitle;
    this.tvRecordVideoLabel = tvRecordVideoLabel;
    this.tvReferralCode = tvReferralCode;
  }

  /**
   * Returns the exact view that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the layout_* attributes on the root get no LayoutParams
   * from a parent.
   */
  @NonNull
  public static ActivityJobConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is asked for. The parent only supplies
    // layout params, and the returned view is the layout root rather than the parent, which bind
    // needs; the add happens below.
    View root = inflater.inflate(R.layout.activity_job_confirmation, parent, false);
    // Passing true with a null parent makes parent.addView throw a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a ConstraintLayout with every id
   * below somewhere under it.
   */
  @NonNull
  public static ActivityJobConfirmationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its resource name is reported.
    int id;
    // id is reassigned before each lookup, so at a break it still holds the id that was not found,
    // and the code after the block turns that id into a name.
    missingId: {
      // Lookups run in this fixed order and the first miss ends the search. If ivRemoveVideo and
      // tvReferralCode were both absent, the exception would name only ivRemoveVideo, and
      // tvReferralCode would never be looked up.
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.clShareReferralCodeLayout;
      ConstraintLayout clShareReferralCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (clShareReferralCodeLayout == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivBackJobConfirmation;
      AppCompatImageView ivBackJobConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (ivBackJobConfirmation == null) {
        break missingId;
      }

      id = R.id.ivCopyReferralCode;
      AppCompatImageView ivCopyReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyReferralCode == null) {
        break missingId;
      }

      id = R.id.ivJobConfirmation;
      AppCompatImageView ivJobConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (ivJobConfirmation == null) {
        break missingId;
      }

      id = R.id.ivRecordIcon;
      AppCompatImageView ivRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordIcon == null) {
        break missingId;
      }

      id = R.id.ivRemoveVideo;
      AppCompatImageView ivRemoveVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoThumbnail;
      AppCompatImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.nudge;
      NudgeView nudge = ViewBindings.findChildViewById(rootView, id);
      if (nudge == null) {
        break missingId;
      }

      id = R.id.progress;
      // Found as a plain View and then handed to ProgressOverlayBinding.bind before the next
      // lookup, so anything that call throws surfaces ahead of later missing-id checks.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      id = R.id.tvCongratulations;
      AppCompatTextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      id = R.id.tvJobConfirmationMessage;
      AppCompatTextView tvJobConfirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvJobConfirmationMessage == null) {
        break missingId;
      }

      id = R.id.tvJobConfirmationRecordMessage;
      AppCompatTextView tvJobConfirmationRecordMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvJobConfirmationRecordMessage == null) {
        break missingId;
      }

      id = R.id.tvJobConfirmationShareMessage;
      AppCompatTextView tvJobConfirmationShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvJobConfirmationShareMessage == null) {
        break missingId;
      }

      id = R.id.tvJobConfirmationTitle;
      TextView tvJobConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.tvRecordVideoLabel;
      AppCompatTextView tvRecordVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordVideoLabel == null) {
        break missingId;
      }

      id = R.id.tvReferralCode;
      AppCompatTextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root cast comes last, so a root that is not a
      // ConstraintLayout fails with ClassCastException only after every child was found.
      return new ActivityJobConfirmationBinding((ConstraintLayout) rootView, cl,
          clShareReferralCodeLayout, imageView4, ivBackJobConfirmation, ivCopyReferralCode,
          ivJobConfirmation, ivRecordIcon, ivRemoveVideo, ivVideoThumbnail, nudge,
          binding_progress, tvCongratulations, tvJobConfirmationMessage,
          tvJobConfirmationRecordMessage, tvJobConfirmationShareMessage, tvJobConfirmationTitle,
          tvRecordVideoLabel, tvReferralCode);
    }
    // The name has the form package:type/entry, e.g. "com.syvitra:id/cl". It is the XML id,
    // which is what to look for in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull return. For a missing
    // tvReferralCode the message reads "Missing required view with ID:
    // com.syvitra:id/tvReferralCode".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
