/*
 * Gives typed access to the views of bottom_sheet_job_status: an AppCompatImageView, a
 * RelativeLayout, a run of text views and one plain View. Instances come from inflate, which
 * inflates the layout under an optional parent, attaches it on request and calls bind, or from
 * bind on an existing root. bind looks up the 15 required children in alphabetical order of id
 * name, throws a NullPointerException naming the first one absent, and otherwise passes them with
 * the ConstraintLayout root to the private constructor.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

/**
 * All fields are final and filled once by the private constructor, so a binding keeps pointing at
 * the views of the root it was bound to.
 */
public final class BottomSheetJobStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the element with id ivCross must be of that class or a
   * subclass; a plain ImageView there throws ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView ivCross;

  /**
   * May sit at any depth below the root, since each lookup searches the whole subtree under each
   * of the root's children.
   */
  @NonNull
  public final RelativeLayout relSeeMoreJobs;

  @NonNull
  public final TextView tvApplicationReceivedCount;

  @NonNull
  public final TextView tvApplicationReceivedLabel;

  @NonNull
  public final TextView tvApplicationStatusLabel;

  @NonNull
  public final TextView tvApplicationWaitlistedCount;

  @NonNull
  public final TextView tvApplicationWaitlistedLabel;

  @NonNull
  public final TextView tvAvailablePositionsLabel;

  @NonNull
  public final TextView tvJobStatus;

  @NonNull
  public final TextView tvMaxApplicationCount;

  @NonNull
  public final TextView tvPositionsCount;

  @NonNull
  public final TextView tvPositionsLabel;

  /**
   * The only text field typed as AppCompatTextView; the others accept any TextView subclass.
   */
  @NonNull
  public final AppCompatTextView tvSeeMoreJobs;

  @NonNull
  public final TextView tvWaitlistedLabel;

  /**
   * Plain View, so the view14 element can be any widget; only its absence fails bind.
   */
  @NonNull
  public final View view14;

  /**
   * Private, so instances exist only once bind has found all 15 children; parameters come in the
   * same order as the lookups.
   */
  private BottomSheetJobStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCross, @NonNull RelativeLayout relSeeMoreJobs,
      @NonNull TextView tvApplicationReceivedCount, @NonNull TextView tvApplicationReceivedLabel,
      @NonNull TextView tvApplicationStatusLabel, @NonNull TextView tvApplicationWaitlistedCount,
      @NonNull TextView tvApplicationWaitlistedLabel,
      @NonNull TextView tvAvailablePositionsLabel, @NonNull TextView tvJobStatus,
      @NonNull TextView tvMaxApplicationCount, @NonNull TextView tvPositionsCount,
      @NonNull TextView tvPositionsLabel, @NonNull AppCompatTextView tvSeeMoreJobs,
      @NonNull TextView tvWaitlistedLabel, @NonNull View view14) {
    this.rootView = rootView;
    this.ivCross = ivCross;
    this.relSeeMoreJobs = relSeeMoreJobs;
    this.tvApplicationReceivedCount = tvApplicationReceivedCount;
    this.tvApplicationReceivedLabel = tvApplicationReceivedLabel;
    this.tvApplicationStatusLabel = tvApplicationStatusLabel;
    this.tvApplicationWaitlistedCount = tvApplicationWaitlistedCount;
    this.tvApplicationWaitlistedLabel = tvApplicationWaitlistedLabel;
    this.tvAvailablePositionsLabel = tvAvailablePositionsLabel;
    this.tvJobStatus = tvJobStatus;
    this.tvMaxApplicationCount = tvMaxApplicationCount;
    this.tvPositionsCount = tvPositionsCount;
    this.tvPositionsLabel = tvPositionsLabel;
    this.tvSeeMoreJobs = tvSeeMoreJobs;
    this.tvWaitlistedLabel = tvWaitlistedLabel;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no LayoutParams are built for the root, so its layout_ attributes from the XML
   * are dropped.
   */
  @NonNull
  public static BottomSheetJobStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetJobStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root rather than parent; parent, when
    // given, only sets the type of LayoutParams built for the root.
    View root = inflater.inflate(R.layout.bottom_sheet_job_status, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere; a rootView that is not a ViewGroup has no children
   * to search, so bind fails at the first lookup, ivCross.
   */
  @NonNull
  public static BottomSheetJobStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivCross;
      // The assignment casts the generic result to AppCompatImageView, so a wrong element type
      // surfaces as ClassCastException, not as the missing-id exception.
      AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.relSeeMoreJobs;
      RelativeLayout relSeeMoreJobs = ViewBindings.findChildViewById(rootView, id);
      if (relSeeMoreJobs == null) {
        break missingId;
      }

      id = R.id.tvApplicationReceivedCount;
      TextView tvApplicationReceivedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationReceivedCount == null) {
        break missingId;
      }

      id = R.id.tvApplicationReceivedLabel;
      TextView tvApplicationReceivedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationReceivedLabel == null) {
        break missingId;
      }

      id = R.id.tvApplicationStatusLabel;
      TextView tvApplicationStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvApplicationWaitlistedCount;
      TextView tvApplicationWaitlistedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationWaitlistedCount == null) {
        break missingId;
      }

      id = R.id.tvApplicationWaitlistedLabel;
      TextView tvApplicationWaitlistedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationWaitlistedLabel == null) {
        break missingId;
      }

      id = R.id.tvAvailablePositionsLabel;
      TextView tvAvailablePositionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePositionsLabel == null) {
        break missingId;
      }

      id = R.id.tvJobStatus;
      TextView tvJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatus == null) {
        break missingId;
      }

      id = R.id.tvMaxApplicationCount;
      TextView tvMaxApplicationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxApplicationCount == null) {
        break missingId;
      }

      id = R.id.tvPositionsCount;
      TextView tvPositionsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionsCount == null) {
        break missingId;
      }

      id = R.id.tvPositionsLabel;
      TextView tvPositionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionsLabel == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreJobs;
      AppCompatTextView tvSeeMoreJobs = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreJobs == null) {
        break missingId;
      }

      id = R.id.tvWaitlistedLabel;
      TextView tvWaitlistedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitlistedLabel == null) {
        break missingId;
      }

      id = R.id.view14;
      // view14 is looked up last, so its absence is reported only when all 14 earlier children are
      // present.
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast of rootView throws ClassCastException for
      // a root that is not a ConstraintLayout.
      return new BottomSheetJobStatusBinding((ConstraintLayout) rootView, ivCross, relSeeMoreJobs,
          tvApplicationReceivedCount, tvApplicationReceivedLabel, tvApplicationStatusLabel,
          tvApplicationWaitlistedCount, tvApplicationWaitlistedLabel, tvAvailablePositionsLabel,
          tvJobStatus, tvMaxApplicationCount, tvPositionsCount, tvPositionsLabel, tvSeeMoreJobs,
          tvWaitlistedLabel, view14);
    }
    // Only the first missing id in lookup order is reported, e.g. "Missing required view with ID:
    // com.syvitra:id/ivCross" when ivCross and later children are all absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
