package com.syvitra.ui.main.view.fragments.interview.participant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.syvitra.databinding.ParticipantPrimaryViewBinding;

/**
 * The big participant view of the call screen (layout participant_primary_view): video or
 * placeholder image, name and speaking ripple.
 */
public class ParticipantPrimaryView extends ParticipantView {

    private ParticipantPrimaryViewBinding binding;

    public ParticipantPrimaryView(Context context) {
        super(context);
        init(context);
    }

    public ParticipantPrimaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * As in ParticipantThumbView: inflate, point the base fields at the children, then reapply the
     * values read from the XML attributes.
     */
    private void init(Context context) {
        binding = ParticipantPrimaryViewBinding.inflate(LayoutInflater.from(context), this, true);
        videoLayout = binding.videoLayout;
        videoIdentity = binding.videoIdentity;
        videoView = binding.video;
        stubImage = binding.stub;
        rippleImage = binding.ripple;
        setIdentity(identity);
        setState(state);
        setMirror(mirror);
        setScaleType(scaleType);
    }

    @Override
    public void setState(int state) {
        super.setState(state);
        boolean showVideo = state != State.NO_VIDEO && state != State.SWITCHED_OFF;
        binding.video.setVisibility(showVideo ? View.VISIBLE : View.GONE);
        binding.stub.setVisibility(showVideo ? View.GONE : View.VISIBLE);
        binding.participantTrackSwitchOffBackground.setVisibility(state == State.SWITCHED_OFF ? View.VISIBLE : View.GONE);
    }
}
