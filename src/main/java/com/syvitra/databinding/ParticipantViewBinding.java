/*
 * Binds the participant_view layout to one object with a field per view. The layout is a
 * ConstraintLayout root with video, identity, audio toggle, network quality and track-switch-off
 * views. inflate may attach the root to a parent and then calls bind, which resolves nine children
 * by ID in a fixed order. participantBackground is the root itself rather than a child, so it and
 * getRoot() return the same ConstraintLayout. A binding is constructed only once every lookup has
 * succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.twilio.video.VideoTextureView;

public final class ParticipantViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioToggle;

  @NonNull
  public final ImageView networkQuality;

  /**
   * Not a separate child: bind fills it with the cast root view, the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout participantBackground;

  /**
   * Typed as a plain View, so any view class at this ID is accepted.
   */
  @NonNull
  public final View participantTrackSwitchOffBackground;

  @NonNull
  public final ImageView participantTrackSwitchOffIcon;

  @NonNull
  public final ImageView ripple;

  @NonNull
  public final ImageView stub;

  @NonNull
  public final VideoTextureView video;

  @NonNull
  public final TextView videoIdentity;

  @NonNull
  public final ConstraintLayout videoLayout;

  private ParticipantViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audioToggle,
      @NonNull ImageView networkQuality, @NonNull ConstraintLayout participantBackground,
      @NonNull View participantTrackSwitchOffBackground,
      @NonNull ImageView participantTrackSwitchOffIcon, @NonNull ImageView ripple,
      @NonNull ImageView stub, @NonNull VideoTextureView video, @NonNull TextView videoIdentity,
      @NonNull ConstraintLayout videoLayout) {
    this.rootView = rootView;
    this.audioToggle = audioToggle;
    this.networkQuality = networkQuality;
    this.participantBackground = participantBackground;
    this.participantTrackSwitchOffBackground = participantTrackSwitchOffBackground;
    this.participantTrackSwitchOffIcon = participantTrackSwitchOffIcon;
    this.ripple = ripple;
    this.stub = stub;
    this.video = video;
    this.videoIdentity = videoIdentity;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attachment happens through addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.participant_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out of this labelled block with id still holding the failed ID. The
    // order of the lookups therefore decides which ID is reported when several views are missing.
    missingId: {
      id = R.id.audio_toggle;
      ImageView audioToggle = ViewBindings.findChildViewById(rootView, id);
      if (audioToggle == null) {
        break missingId;
      }

      id = R.id.network_quality;
      ImageView networkQuality = ViewBindings.findChildViewById(rootView, id);
      if (networkQuality == null) {
        break missingId;
      }

      // This cast sits after the first two lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here only if audio_toggle and network_quality both exist; if either is
      // missing, the NullPointerException for that ID comes first.
      ConstraintLayout participantBackground = (ConstraintLayout) rootView;

      id = R.id.participant_track_switch_off_background;
      View participantTrackSwitchOffBackground = ViewBindings.findChildViewById(rootView, id);
      if (participantTrackSwitchOffBackground == null) {
        break missingId;
      }

      id = R.id.participant_track_switch_off_icon;
      ImageView participantTrackSwitchOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (participantTrackSwitchOffIcon == null) {
        break missingId;
      }

      id = R.id.ripple;
      ImageView ripple = ViewBindings.findChildViewById(rootView, id);
      if (ripple == null) {
        break missingId;
      }

      id = R.id.stub;
      ImageView stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      id = R.id.video;
      // The view at this ID must be a VideoTextureView, or the assignment throws
      // ClassCastException.
      VideoTextureView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_identity;
      TextView videoIdentity = ViewBindings.findChildViewById(rootView, id);
      if (videoIdentity == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // participantBackground and the cast root are the same object, so the binding stores the
      // root twice under different names.
      return new ParticipantViewBinding((ConstraintLayout) rootView, audioToggle, networkQuality,
          participantBackground, participantTrackSwitchOffBackground, participantTrackSwitchOffIcon,
          ripple, stub, video, videoIdentity, videoLayout);
    }
    // The failing ID is turned into its resource name, so the message names the missing view; for
    // example, an absent stub is reported by its stub ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
