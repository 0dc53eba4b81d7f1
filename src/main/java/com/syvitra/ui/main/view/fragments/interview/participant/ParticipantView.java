/*
 * Abstract base tile for one call participant, switching between a video surface and a placeholder
 * image. Subclasses inflate a layout and assign the package-private view fields. The constructors
 * only read XML attributes via initParams into identity, state, mirror and scaleType; those values
 * must be pushed to the views by the subclass once they exist. The setters keep each value in a
 * field and apply it to the matching view, while setMuted, setStubImage and setPinned skip their
 * work when the needed view was never assigned.
 */
package com.syvitra.ui.main.view.fragments.interview.participant;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.syvitra.R;
import com.twilio.video.VideoScaleType;
import com.twilio.video.VideoTextureView;
import com.twilio.video.VideoTrack;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

import timber.log.Timber;

/**
 * Base for custom views showing a participant's video or a placeholder image.
 */
public abstract class ParticipantView extends FrameLayout {

    /**
     * These views are null until a subclass assigns them; setIdentity, setState, setMirror and
     * setScaleType dereference them without checks.
     */
    ConstraintLayout videoLayout;
    TextView videoIdentity;
    VideoTextureView videoView;
    ImageView stubImage;
    ImageView networkQualityLevelImg;
    ImageView pinImage;
    ImageView audioToggle;
    ImageView rippleImage;

    private static final VideoScaleType DEFAULT_VIDEO_SCALE_TYPE = VideoScaleType.ASPECT_FIT;

    VideoTrack videoTrack;

    /**
     * Defaults that apply when no AttributeSet is given; initParams overwrites them because field
     * initializers run before the constructor body.
     */
    String identity = "";
    int state = State.NO_VIDEO;
    boolean mirror = false;
    int scaleType = DEFAULT_VIDEO_SCALE_TYPE.ordinal();

    /**
     * With no attributes, initParams leaves every default in place.
     */
    public ParticipantView(Context context) {
        super(context);
        initParams(context, null);
    }

    public ParticipantView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context, attrs);
    }

    public ParticipantView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initParams(context, attrs);
    }

    ParticipantView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initParams(context, attrs);
    }

    /**
     * Display the participant identity.
     *
     * @param identity participant identity
     */
    public void setIdentity(String identity) {
        // Keeps the raw identity, then strips every ", 2" before rendering it as HTML. For
        // example, "Guest, 2" is shown as "Guest" but stored unchanged. A null identity throws at
        // replace.
        this.identity = identity;
        identity = identity.replace(", 2","");
        videoIdentity.setText(Html.fromHtml(identity));
    }

    /**
     * Set the participant video state
     *
     * @param state participant state
     */
    public void setState(int state) {
        // Records the state even when no case matches, so a later re-apply reuses it.
        Timber.d("Video status %s", state);
        this.state = state;

        // SELECTED matches no case here and changes no visibility; subclasses may handle it.
        switch (state) {
            case State.VIDEO:
                videoState();
                break;
            case State.NO_VIDEO:
            case State.SWITCHED_OFF:
                videoView.setVisibility(View.GONE);
                stubImage.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Activate video visibility
     */
    private void videoState() {
        // Besides the video, also reveals the layout and the identity label, which the other
        // states leave as they were.
        stubImage.setVisibility(GONE);
        videoLayout.setVisibility(VISIBLE);
        videoIdentity.setVisibility(VISIBLE);
        videoView.setVisibility(VISIBLE);
    }

    /**
     * Display remote or local video, choose between mirroring the image of not
     *
     * @param mirror Display remote or local video with mirror layer
     */
    public void setMirror(boolean mirror) {
        // Stored so that a subclass can re-apply it once its views are wired.
        this.mirror = mirror;
        videoView.setMirror(mirror);
    }

    /**
     * Specify the scale type of the underlying video view
     *
     * @param scaleType ordinal of the {@link VideoScaleType} to use
     */
    void setScaleType(int scaleType) {
        this.scaleType = scaleType;
        // scaleType must be a valid VideoScaleType ordinal, from 0 to values().length-1; any other
        // value throws ArrayIndexOutOfBoundsException.
        videoView.setVideoScaleType(VideoScaleType.values()[this.scaleType]);
    }

    /**
     * Show participant muted icon
     *
     * @param muted audio mute enabled
     */
    public void setMuted(boolean muted) {
        // Only audioToggle is checked for null; rippleImage is assumed present whenever
        // audioToggle is.
        if (audioToggle != null) {
            if (muted) {
                audioToggle.setImageDrawable(getResources().getDrawable(R.drawable.ic_mic_off_small));
                rippleImage.setVisibility(View.GONE);
            } else {
                audioToggle.setImageDrawable(getResources().getDrawable(R.drawable.ic_mic_on_small));
                rippleImage.setVisibility(View.VISIBLE);
            }
            // Loads the ripple animation on every call, whether muted or not, and visibility
            // decides whether it is seen.
            Glide.with(this)
                    .load(R.raw.ripple)
                    .into(rippleImage);
        }
    }

    /**
     * Show the participant's profile image, or a placeholder with the first letter of the given text
     */
    public void setStubImage(String participant_profile, boolean isStaff) {
        // Staff get the given image source, circle-cropped. Everyone else gets a text badge built
        // from the first character of the string.
        if (stubImage != null) {
            if (isStaff) {
                Glide.with(this)
                        .load(participant_profile)
                        .circleCrop()
                        .into(stubImage);
            } else {
                String firstLetter;
                // A null or empty string makes substring throw, and "C" is used instead. For
                // example, "dana" yields "D" and "" yields "C".
                try {
                    firstLetter = participant_profile.substring(0, 1).toUpperCase(Locale.ENGLISH);
                } catch (Exception e) {
                    firstLetter = "C".toUpperCase(Locale.ENGLISH);
                }

                ResourcesCompat.getFont(getContext(), R.font.sofia_pro_semi_bold_az);
                // White fill, with text and border in the same green.
                TextDrawable drawable1 = new TextDrawable.Builder()
                        .setColor(Color.WHITE)
                        .setBold()
                        .setTextColor(Color.parseColor("#00BD5D"))
                        .setShape(2)
                        .setBorder(1)
                        .setBorderColor(Color.parseColor("#00BD5D"))
                        .setText(firstLetter)
                        .build();

                stubImage.setImageDrawable(drawable1);
            }
        }
    }

    public void setPinned(boolean isPinned) {
        // Does nothing when the subclass supplies no pin view.
        if (pinImage != null) {
            pinImage.setVisibility(isPinned ? VISIBLE : GONE);
        }
    }

    public VideoTextureView getVideoTextureView() {
        return videoView;
    }

    /**
     * Source-only int constants, so states are passed as plain ints and any int is accepted at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface State {
        int VIDEO = 0;
        int NO_VIDEO = 1;
        int SELECTED = 2;
        int SWITCHED_OFF = 3;
    }

    /**
     * Each value is read with the same default used by the field initializers, so unspecified
     * attributes behave as if no AttributeSet were given.
     */
    void initParams(Context context, AttributeSet attributeSet) {
        if (attributeSet != null) {
            TypedArray typedArray = context
                    .getTheme()
                    .obtainStyledAttributes(attributeSet, R.styleable.ParticipantView, 0, 0);
            // -1 marks a missing identity resource and leads to an empty identity.
            int identityId = typedArray.getResourceId(R.styleable.ParticipantView_identity, -1);
            identity = (identityId != -1) ? context.getString(identityId) : "";

            state = typedArray.getInt(R.styleable.ParticipantView_state, State.NO_VIDEO);
            mirror = typedArray.getBoolean(R.styleable.ParticipantView_mirror, false);
            scaleType =
                    typedArray.getInt(R.styleable.ParticipantView_type, DEFAULT_VIDEO_SCALE_TYPE.ordinal());
            // Returns the TypedArray to the framework; the values have already been copied into
            // fields.
            typedArray.recycle();
        }
    }
}
