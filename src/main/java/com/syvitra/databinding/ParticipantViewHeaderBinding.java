/*
 * Wraps the inflated participant_view_header layout and holds typed references to its ten child
 * views. It exposes the root ConstraintLayout through getRoot. Both inflate overloads go through
 * bind, which finds each required view by ID in a fixed order. If any of them is absent, the whole
 * binding fails with a NullPointerException naming that ID. The participantBackground field holds
 * no separate child: it is the root layout itself, so it shares one view with rootView.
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

public final class ParticipantViewHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioToggle;

  @NonNull
  public final ImageView networkQuality;

  /**
   * Holds the same object as rootView, because bind casts the root instead of searching for a
   * child, so any change made through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout participantBackground;

  @NonNull
  public final View participantTrackSwitchOffBackground;

  @NonNull
  public final ImageView participantTrackSwitchOffIcon;

  @NonNull
  public final ImageView ripple;

  @NonNull
  public final ImageView stub;

  /**
   * Twilio Video texture view found under R.id.video; like the other public fields, it is assigned
   * once and never reassigned.
   */
  @NonNull
  public final VideoTextureView video;

  @NonNull
  public final TextView videoIdentity;

  @NonNull
  public final ConstraintLayout videoLayout;

  /**
   * Stores the references without checking them; bind is the only caller, and it has already
   * rejected null lookups before getting here.
   */
  private ParticipantViewHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioToggle, @NonNull ImageView networkQuality,
      @NonNull ConstraintLayout participantBackground,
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
  public static ParticipantViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no parent LayoutParams, so the root's layout_ attributes are
    // not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply LayoutParams while still
    // returning the layout's own root, which bind needs; attaching with true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.participant_view_header, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers that
    // attach must pass a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantViewHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID for the error message.
    int id;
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

      // Throws ClassCastException if the root is not a ConstraintLayout; this happens only after
      // audio_toggle and network_quality have been found.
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

      return new ParticipantViewHeaderBinding((ConstraintLayout) rootView, audioToggle,
          networkQuality, participantBackground, participantTrackSwitchOffBackground,
          participantTrackSwitchOffIcon, ripple, stub, video, videoIdentity, videoLayout);
    }
    // Here id still holds the ID whose lookup returned null. For example, if network_quality is
    // absent, the message ends with that view's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
