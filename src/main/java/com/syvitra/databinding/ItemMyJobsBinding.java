/*
 * Gives typed access to the fourteen child views of the item_my_jobs layout plus its CardView
 * root. Both inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, and then call bind. bind casts the root, looks up each child by id in a fixed order and
 * stops at the first one that is absent. The private constructor is reached only when every lookup
 * succeeded, so no field of a returned binding is null.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class ItemMyJobsBinding implements ViewBinding {
  /**
   * Same object as cardViewInterview; bind passes the root view for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewInterview;

  @NonNull
  public final View dividerView;

  /**
   * Its id is iv_conv_info in snake_case; every other id in this binding matches its field name.
   */
  @NonNull
  public final ImageView ivConvInfo;

  /**
   * tvExperience, tvJobLocation and tvJobStatus are typed AppCompatTextView, so the layout must
   * supply that class or a subclass for those ids, or bind throws ClassCastException on
   * assignment.
   */
  @NonNull
  public final AppCompatTextView tvExperience;

  @NonNull
  public final TextView tvIndustryName;

  @NonNull
  public final TextView tvJobAppliedDuration;

  @NonNull
  public final TextView tvJobAppliedLabel;

  @NonNull
  public final AppCompatTextView tvJobLocation;

  @NonNull
  public final TextView tvJobPostedDate;

  @NonNull
  public final AppCompatTextView tvJobStatus;

  @NonNull
  public final TextView tvJobStatusLabel;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvNumberOfPositions;

  @NonNull
  public final TextView tvReInviteLabel;

  @NonNull
  public final TextView tvSalary;

  /**
   * Private, so instances are made only by bind after every lookup returned a view.
   */
  private ItemMyJobsBinding(@NonNull CardView rootView, @NonNull CardView cardViewInterview,
      @NonNull View dividerView, @NonNull ImageView ivConvInfo,
      @NonNull AppCompatTextView tvExperience, @NonNull TextView tvIndustryName,
      @NonNull TextView tvJobAppliedDuration, @NonNull TextView tvJobAppliedLabel,
      @NonNull AppCompatTextView tvJobLocation, @NonNull TextView tvJobPostedDate,
      @NonNull AppCompatTextView tvJobStatus, @NonNull TextView tvJobStatusLabel,
      @NonNull TextView tvJobTitle, @NonNull TextView tvNumberOfPositions,
      @NonNull TextView tvReInviteLabel, @NonNull TextView tvSalary) {
    this.rootView = rootView;
    this.cardViewInterview = cardViewInterview;
    this.dividerView = dividerView;
    this.ivConvInfo = ivConvInfo;
    this.tvExperience = tvExperience;
    this.tvIndustryName = tvIndustryName;
    this.tvJobAppliedDuration = tvJobAppliedDuration;
    this.tvJobAppliedLabel = tvJobAppliedLabel;
    this.tvJobLocation = tvJobLocation;
    this.tvJobPostedDate = tvJobPostedDate;
    this.tvJobStatus = tvJobStatus;
    this.tvJobStatusLabel = tvJobStatusLabel;
    this.tvJobTitle = tvJobTitle;
    this.tvNumberOfPositions = tvNumberOfPositions;
    this.tvReInviteLabel = tvReInviteLabel;
    this.tvSalary = tvSalary;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyJobsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout_ attributes of the XML root are not applied, and the view
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent, which is
    // what bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_my_jobs, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyJobsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A MaterialCardView root also passes this cast, since MaterialCardView extends CardView;
      // any other root type throws ClassCastException.
      CardView cardViewInterview = (CardView) rootView;

      // id is assigned before each lookup so that a null result leaves it naming the view that
      // failed when the break jumps out.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_conv_info;
      ImageView ivConvInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivConvInfo == null) {
        break missingId;
      }

      // Only the first missing view is reported: if tvExperience and tvSalary are both absent, the
      // break happens here with id equal to R.id.tvExperience, and tvSalary is never looked up.
      id = R.id.tvExperience;
      AppCompatTextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tvIndustryName;
      TextView tvIndustryName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryName == null) {
        break missingId;
      }

      id = R.id.tvJobAppliedDuration;
      TextView tvJobAppliedDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvJobAppliedDuration == null) {
        break missingId;
      }

      id = R.id.tvJobAppliedLabel;
      TextView tvJobAppliedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJobAppliedLabel == null) {
        break missingId;
      }

      id = R.id.tvJobLocation;
      AppCompatTextView tvJobLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvJobLocation == null) {
        break missingId;
      }

      id = R.id.tvJobPostedDate;
      TextView tvJobPostedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvJobPostedDate == null) {
        break missingId;
      }

      id = R.id.tvJobStatus;
      AppCompatTextView tvJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatus == null) {
        break missingId;
      }

      id = R.id.tvJobStatusLabel;
      TextView tvJobStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvNumberOfPositions;
      TextView tvNumberOfPositions = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfPositions == null) {
        break missingId;
      }

      id = R.id.tvReInviteLabel;
      TextView tvReInviteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReInviteLabel == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the recast rootView is the same object
      // as cardViewInterview.
      return new ItemMyJobsBinding((CardView) rootView, cardViewInterview, dividerView, ivConvInfo,
          tvExperience, tvIndustryName, tvJobAppliedDuration, tvJobAppliedLabel, tvJobLocation,
          tvJobPostedDate, tvJobStatus, tvJobStatusLabel, tvJobTitle, tvNumberOfPositions,
          tvReInviteLabel, tvSalary);
    }
    // The message carries the full resource name, for example "com.syvitra:id/dividerView".
    String missingId = rootView.getResources().getResourceName(id);
    // An absent required view surfaces here at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
