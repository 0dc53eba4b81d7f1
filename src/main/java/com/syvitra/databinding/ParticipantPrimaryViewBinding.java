/*
 * Binds the participant_primary_view layout so its views can be driven through typed fields. The
 * layout has a CardView root holding a Twilio VideoTextureView, an identity text view, two image
 * views, a background view and a ConstraintLayout. The inflate overloads inflate the layout and
 * pass its root to bind, which resolves six children by ID in a fixed order. participantBackground
 * is not looked up; it is the root itself, so that field and getRoot() return the same CardView.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.material.textview.MaterialTextView;
import com.twilio.video.VideoTextureView;

public final class ParticipantPrimaryViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both, so changes made through this
   * field affect the whole card.
   */
  @NonNull
  public final CardView participantBackground;

  /**
   * Typed as a plain View, so any view class at this ID satisfies bind.
   */
  @NonNull
  public final View participantTrackSwitchOffBackground;

  @NonNull
  public final ImageView ripple;

  @NonNull
  public final ImageView stub;

  @NonNull
  public final VideoTextureView video;

  @NonNull
  public final MaterialTextView videoIdentity;

  @NonNull
  public final ConstraintLayout videoLayout;

  private ParticipantPrimaryViewBinding(@NonNull CardView rootView,
      @NonNull CardView participantBackground,
      @NonNull View participantTrackSwitchOffBackground, @NonNull ImageView ripple,
      @NonNull ImageView stub, @NonNull VideoTextureView video,
      @NonNull MaterialTextView videoIdentity, @NonNull ConstraintLayout videoLayout) {
    this.rootView = rootView;
    this.participantBackground = participantBackground;
    this.participantTrackSwitchOffBackground = participantTrackSwitchOffBackground;
    this.ripple = ripple;
    this.stub = stub;
    this.video = video;
    this.videoIdentity = videoIdentity;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantPrimaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantPrimaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.participant_primary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantPrimaryViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class fails with
      // ClassCastException rather than with the missing-view NullPointerException.
      CardView participantBackground = (CardView) rootView;

      id = R.id.participant_track_switch_off_background;
      // findChildViewById searches beneath the root, which is why the root itself is taken by cast
      // above rather than by ID.
      View participantTrackSwitchOffBackground = ViewBindings.findChildViewById(rootView, id);
      if (participantTrackSwitchOffBackground == null) {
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
      MaterialTextView videoIdentity = ViewBindings.findChildViewById(rootView, id);
      if (videoIdentity == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Both the root and participantBackground are passed here, and both refer to the same
      // instance.
      return new ParticipantPrimaryViewBinding((CardView) rootView, participantBackground,
          participantTrackSwitchOffBackground, ripple, stub, video, videoIdentity, videoLayout);
    }
    // id is the last ID tried, that is, the one that was not found; getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
