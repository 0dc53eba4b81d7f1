/*
 * Thumbnail variant of the participant tile that inflates its own layout and hands the resulting
 * views to the shared fields of ParticipantView. The parent constructor runs first and fills
 * identity, state, mirror and scaleType from XML attributes. init then wires the views and
 * re-applies those values through the setters. setState adds one rule on top of the parent's: any
 * state other than NO_VIDEO or SWITCHED_OFF shows the video and hides the placeholder.
 */
package com.syvitra.ui.main.view.fragments.interview.participant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.syvitra.databinding.ParticipantViewBinding;

/**
 * Custom view showing a participant's video or a placeholder image.
 */
public class ParticipantThumbView extends ParticipantView {

    /**
     * Held so that setState can reach the video and stub views directly after the parent has
     * updated its own copies.
     */
    private ParticipantViewBinding binding;

    public ParticipantThumbView(Context context) {
        super(context);
        init(context);
    }

    public ParticipantThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParticipantThumbView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ParticipantThumbView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    /**
     * Must run after the parent constructor, because the setters below dereference the views
     * assigned here. pinImage is not assigned, so setPinned has no effect on this view.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ParticipantViewBinding.inflate(inflater, this, true);
        videoLayout = binding.videoLayout;
        videoIdentity = binding.videoIdentity;
        videoView = binding.video;
        stubImage = binding.stub;
        networkQualityLevelImg = binding.networkQuality;
        audioToggle = binding.audioToggle;
        rippleImage = binding.ripple;
        // Re-applies the values that initParams read before any view existed.
        setIdentity(identity);
        setState(state);
        setMirror(mirror);
        setScaleType(scaleType);
    }

    /**
     * The parent ignores SELECTED (2), so this branch is what makes SELECTED show the video and
     * hide the stub.
     */
    @Override
    public void setState(int state) {
        super.setState(state);
        if (state == State.NO_VIDEO || state == State.SWITCHED_OFF) {
            binding.video.setVisibility(View.GONE);
            binding.stub.setVisibility(View.VISIBLE);
        } else {
            binding.video.setVisibility(View.VISIBLE);
            binding.stub.setVisibility(View.GONE);
        }
    }

    private int isSwitchOffViewVisible(int state) {
        return state == State.SWITCHED_OFF ? View.VISIBLE : View.GONE;
    }
}
