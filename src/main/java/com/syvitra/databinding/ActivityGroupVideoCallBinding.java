/*
 * Gives typed access to the views of the activity_group_video_call layout: action buttons, call
 * toggles, a candidate list, labels and two participant views. The inflate overloads inflate the
 * layout without attaching it through the inflater and then pass the root to bind. bind resolves
 * seventeen children by id in a fixed order and throws on the first one that is absent. clBase is
 * not looked up at all: it is the root itself. The private constructor stores all nineteen
 * references in final fields, so an instance always has every view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.syvitra.ui.main.view.fragments.interview.participant.ParticipantPrimaryView;
import com.syvitra.ui.main.view.fragments.interview.participant.ParticipantThumbView;

public final class ActivityGroupVideoCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clActionButtons;

  /**
   * Refers to the same object as rootView and getRoot, since bind passes the root in for both.
   */
  @NonNull
  public final ConstraintLayout clBase;

  @NonNull
  public final AppCompatImageView iToggleVideoCall;

  @NonNull
  public final AppCompatImageView ivDeviceSelected;

  @NonNull
  public final AppCompatImageView ivEndCall;

  @NonNull
  public final AppCompatImageView ivLoudSpeakerToggle;

  @NonNull
  public final AppCompatImageView ivMuteUnmuteCall;

  @NonNull
  public final AppCompatImageView ivSwitchCamera;

  @NonNull
  public final AppCompatImageView ivTotalCandidates;

  /**
   * Only the RecyclerView is bound here; an adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView rvCandidatesList;

  @NonNull
  public final ConstraintLayout status;

  @NonNull
  public final TextView tvCandidateCountBadge;

  @NonNull
  public final AppCompatTextView tvEmployerrejoin;

  @NonNull
  public final TextView tvInterviewForLabel;

  @NonNull
  public final TextView tvJobTitle;

  /**
   * Typed as plain View, so using it as anything more specific needs a cast by the caller.
   */
  @NonNull
  public final View viewTop;

  @NonNull
  public final ParticipantPrimaryView vvCandidate;

  @NonNull
  public final ParticipantThumbView vvInterviewer;

  private ActivityGroupVideoCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clActionButtons, @NonNull ConstraintLayout clBase,
      @NonNull AppCompatImageView iToggleVideoCall, @NonNull AppCompatImageView ivDeviceSelected,
      @NonNull AppCompatImageView ivEndCall, @NonNull AppCompatImageView ivLoudSpeakerToggle,
      @NonNull AppCompatImageView ivMuteUnmuteCall, @NonNull AppCompatImageView ivSwitchCamera,
      @NonNull AppCompatImageView ivTotalCandidates, @NonNull RecyclerView rvCandidatesList,
      @NonNull ConstraintLayout status, @NonNull TextView tvCandidateCountBadge,
      @NonNull AppCompatTextView tvEmployerrejoin, @NonNull TextView tvInterviewForLabel,
      @NonNull TextView tvJobTitle, @NonNull View viewTop,
      @NonNull ParticipantPrimaryView vvCandidate, @NonNull ParticipantThumbView vvInterviewer) {
    this.rootView = rootView;
    this.clActionButtons = clActionButtons;
    this.clBase = clBase;
    this.iToggleVideoCall = iToggleVideoCall;
    this.ivDeviceSelected = ivDeviceSelected;
    this.ivEndCall = ivEndCall;
    this.ivLoudSpeakerToggle = ivLoudSpeakerToggle;
    this.ivMuteUnmuteCall = ivMuteUnmuteCall;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivTotalCandidates = ivTotalCandidates;
    this.rvCandidatesList = rvCandidatesList;
    this.status = status;
    this.tvCandidateCountBadge = tvCandidateCountBadge;
    this.tvEmployerrejoin = tvEmployerrejoin;
    this.tvInterviewForLabel = tvInterviewForLabel;
    this.tvJobTitle = tvJobTitle;
    this.viewTop = viewTop;
    this.vvCandidate = vvCandidate;
    this.vvInterviewer = vvInterviewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs for its cast
    // and lookups. A given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_group_video_call, parent, false);
    // A true flag with a null parent throws on addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupVideoCallBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in this order, and the first failed one decides which id the exception reports.
    // Views checked later are never searched in that case.
    missingId: {
      id = R.id.cl_action_buttons;
      ConstraintLayout clActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (clActionButtons == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root and would not match the root's own id, so
      // the root is used directly as clBase. The cast fails with ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      ConstraintLayout clBase = (ConstraintLayout) rootView;

      id = R.id.iToggleVideoCall;
      AppCompatImageView iToggleVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (iToggleVideoCall == null) {
        break missingId;
      }

      id = R.id.ivDeviceSelected;
      AppCompatImageView ivDeviceSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceSelected == null) {
        break missingId;
      }

      id = R.id.ivEndCall;
      AppCompatImageView ivEndCall = ViewBindings.findChildViewById(rootView, id);
      if (ivEndCall == null) {
        break missingId;
      }

      id = R.id.ivLoudSpeakerToggle;
      AppCompatImageView ivLoudSpeakerToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivLoudSpeakerToggle == null) {
        break missingId;
      }

      id = R.id.ivMuteUnmuteCall;
      AppCompatImageView ivMuteUnmuteCall = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteUnmuteCall == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      AppCompatImageView ivSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ivTotalCandidates;
      AppCompatImageView ivTotalCandidates = ViewBindings.findChildViewById(rootView, id);
      if (ivTotalCandidates == null) {
        break missingId;
      }

      id = R.id.rv_candidates_list;
      RecyclerView rvCandidatesList = ViewBindings.findChildViewById(rootView, id);
      if (rvCandidatesList == null) {
        break missingId;
      }

      id = R.id.status;
      ConstraintLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvCandidateCountBadge;
      TextView tvCandidateCountBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvCandidateCountBadge == null) {
        break missingId;
      }

      id = R.id.tv_employerrejoin;
      AppCompatTextView tvEmployerrejoin = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployerrejoin == null) {
        break missingId;
      }

      id = R.id.tvInterviewForLabel;
      TextView tvInterviewForLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewForLabel == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      TextView tvJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      // Any view type is accepted for view_top, because the lookup asks only for a View.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.vv_candidate;
      ParticipantPrimaryView vvCandidate = ViewBindings.findChildViewById(rootView, id);
      if (vvCandidate == null) {
        break missingId;
      }

      id = R.id.vv_interviewer;
      ParticipantThumbView vvInterviewer = ViewBindings.findChildViewById(rootView, id);
      if (vvInterviewer == null) {
        break missingId;
      }

      // rootView appears twice in effect, once as the root and once as clBase. Both are the same
      // object.
      return new ActivityGroupVideoCallBinding((ConstraintLayout) rootView, clActionButtons, clBase,
          iToggleVideoCall, ivDeviceSelected, ivEndCall, ivLoudSpeakerToggle, ivMuteUnmuteCall,
          ivSwitchCamera, ivTotalCandidates, rvCandidatesList, status, tvCandidateCountBadge,
          tvEmployerrejoin, tvInterviewForLabel, tvJobTitle, viewTop, vvCandidate, vvInterviewer);
    }
    // For example, if every view through ivSwitchCamera is found but ivTotalCandidates is not, id
    // holds R.id.ivTotalCandidates here, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
