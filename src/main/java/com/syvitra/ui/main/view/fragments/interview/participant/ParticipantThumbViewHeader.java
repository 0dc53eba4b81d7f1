/*
 * Header-sized variant of the participant tile. It inflates its own header layout into itself and
 * points the shared ParticipantView fields at that layout's views. The parent constructor reads
 * the XML attributes first. init then wires the views and pushes the stored identity, state,
 * mirror and scale type back through the setters. setState forces video/stub visibility for every
 * state, including ones the parent skips.
 */
package com.syvitra.ui.main.view.fragments.interview.participant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.syvitra.databinding.ParticipantViewHeaderBinding;

/**
 * Custom view showing a participant's video or a placeholder image.
 */
public class ParticipantThumbViewHeader extends ParticipantView {

    /**
     * Kept so that setState can toggle the header layout's video and stub views directly.
     */
    private ParticipantViewHeaderBinding binding;

    public ParticipantThumbViewHeader(Context context) {
        super(context);
        init(context);
    }

    public ParticipantThumbViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ParticipantThumbViewHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ParticipantThumbViewHeader(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    /**
     * Order matters: the setters called at the end dereference the views assigned just above, and
     * they would throw if called earlier. pinImage stays unset, so setPinned does nothing here.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ParticipantViewHeaderBinding.inflate(inflater, this, true);
        videoLayout = binding.videoLayout;
        videoIdentity = binding.videoIdentity;
        videoView = binding.video;
        stubImage = binding.stub;
        networkQualityLevelImg = binding.networkQuality;
        audioToggle = binding.audioToggle;
        rippleImage = binding.ripple;
        // Re-applies the attribute values captured by initParams during the parent constructor.
        setIdentity(identity);
        setState(state);
        setMirror(mirror);
        setScaleType(scaleType);
    }

    /**
     * For example, SELECTED (2) matches no case in the parent, so only this else branch gives it a
     * visible video and a hidden stub.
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
