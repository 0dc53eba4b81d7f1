/*
 * Gives typed access to the video_description_dialog layout: a ConstraintLayout root holding a
 * button, two images and a set of label, point and step text views. Callers get an instance from
 * either inflate overload or by passing an existing view to bind. bind looks up every child by id,
 * in a fixed order, inside one labeled block. If each lookup succeeds, it builds the binding. The
 * first failed lookup leaves that block, and bind throws with that view's resource name. Every
 * public field is final, so the references are fixed once bind returns.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class VideoDescriptionDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot. This is the same view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnRecord;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDesc;

    @NonNull
    public final AppCompatTextView tvLabelOne;

    @NonNull
    public final AppCompatTextView tvLabelTwo;

    @NonNull
    public final TextView tvPointFour;

    @NonNull
    public final TextView tvPointOne;

    @NonNull
    public final TextView tvPointOneWts;

    @NonNull
    public final TextView tvPointThree;

    @NonNull
    public final TextView tvPointThreeWts;

    @NonNull
    public final TextView tvPointTwo;

    @NonNull
    public final TextView tvPointTwoWts;

    @NonNull
    public final TextView tvStepFour;

    @NonNull
    public final TextView tvStepOne;

    @NonNull
    public final TextView tvStepOneWts;

    @NonNull
    public final TextView tvStepThree;

    @NonNull
    public final TextView tvStepThreeWts;

    @NonNull
    public final TextView tvStepTwo;

    @NonNull
    public final TextView tvStepTwoWts;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so instances come only from bind, after each view has been found non-null. The
     * arguments must follow the order used by the call at the end of bind.
     */
    private VideoDescriptionDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnRecord, @NonNull ImageView ivBack, @NonNull ImageView ivDesc,
            @NonNull AppCompatTextView tvLabelOne, @NonNull AppCompatTextView tvLabelTwo,
            @NonNull TextView tvPointFour, @NonNull TextView tvPointOne,
            @NonNull TextView tvPointOneWts, @NonNull TextView tvPointThree,
            @NonNull TextView tvPointThreeWts, @NonNull TextView tvPointTwo,
            @NonNull TextView tvPointTwoWts, @NonNull TextView tvStepFour, @NonNull TextView tvStepOne,
            @NonNull TextView tvStepOneWts, @NonNull TextView tvStepThree,
            @NonNull TextView tvStepThreeWts, @NonNull TextView tvStepTwo,
            @NonNull TextView tvStepTwoWts, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnRecord = btnRecord;
        this.ivBack = ivBack;
        this.ivDesc = ivDesc;
        this.tvLabelOne = tvLabelOne;
        this.tvLabelTwo = tvLabelTwo;
        this.tvPointFour = tvPointFour;
        this.tvPointOne = tvPointOne;
        this.tvPointOneWts = tvPointOneWts;
        this.tvPointThree = tvPointThree;
        this.tvPointThreeWts = tvPointThreeWts;
        this.tvPointTwo = tvPointTwo;
        this.tvPointTwoWts = tvPointTwoWts;
        this.tvStepFour = tvStepFour;
        this.tvStepOne = tvStepOne;
        this.tvStepOneWts = tvStepOneWts;
        this.tvStepThree = tvStepThree;
        this.tvStepThreeWts = tvStepThreeWts;
        this.tvStepTwo = tvStepTwo;
        this.tvStepTwoWts = tvStepTwoWts;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoDescriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still uses parent to build the root's layout params.
        // Attaching is done below instead, so that a single addView call adds the view to parent.
        View root = inflater.inflate(R.layout.video_description_dialog, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoDescriptionDialogBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when the block is left early it holds the id that
        // failed.
        int id;
        // Each missing view runs break missingId, which skips the return and falls through to the
        // throw after the block. Lookups after the first missing one never run.
        missingId: {
            id = R.id.btn_record;
            // ViewBindings.findChildViewById searches the root's descendants for the id and
            // returns null when none matches. The result is assigned to the declared type, so a
            // view of the wrong class fails with a ClassCastException, not with the missing-id
            // error.
            AppCompatButton btnRecord = ViewBindings.findChildViewById(rootView, id);
            if (btnRecord == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_desc;
            ImageView ivDesc = ViewBindings.findChildViewById(rootView, id);
            if (ivDesc == null) {
                break missingId;
            }

            id = R.id.tv_label_one;
            AppCompatTextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelOne == null) {
                break missingId;
            }

            id = R.id.tv_label_two;
            AppCompatTextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelTwo == null) {
                break missingId;
            }

            id = R.id.tv_point_four;
            TextView tvPointFour = ViewBindings.findChildViewById(rootView, id);
            if (tvPointFour == null) {
                break missingId;
            }

            id = R.id.tv_point_one;
            TextView tvPointOne = ViewBindings.findChildViewById(rootView, id);
            if (tvPointOne == null) {
                break missingId;
            }

            id = R.id.tv_point_one_wts;
            TextView tvPointOneWts = ViewBindings.findChildViewById(rootView, id);
            if (tvPointOneWts == null) {
                break missingId;
            }

            id = R.id.tv_point_three;
            TextView tvPointThree = ViewBindings.findChildViewById(rootView, id);
            if (tvPointThree == null) {
                break missingId;
            }

            id = R.id.tv_point_three_wts;
            TextView tvPointThreeWts = ViewBindings.findChildViewById(rootView, id);
            if (tvPointThreeWts == null) {
                break missingId;
            }

            id = R.id.tv_point_two;
            TextView tvPointTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvPointTwo == null) {
                break missingId;
            }

            id = R.id.tv_point_two_wts;
            TextView tvPointTwoWts = ViewBindings.findChildViewById(rootView, id);
            if (tvPointTwoWts == null) {
                break missingId;
            }

            id = R.id.tv_step_four;
            TextView tvStepFour = ViewBindings.findChildViewById(rootView, id);
            if (tvStepFour == null) {
                break missingId;
            }

            id = R.id.tv_step_one;
            TextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
            if (tvStepOne == null) {
                break missingId;
            }

            id = R.id.tv_step_one_wts;
            TextView tvStepOneWts = ViewBindings.findChildViewById(rootView, id);
            if (tvStepOneWts == null) {
                break missingId;
            }

            id = R.id.tv_step_three;
            TextView tvStepThree = ViewBindings.findChildViewById(rootView, id);
            if (tvStepThree == null) {
                break missingId;
            }

            id = R.id.tv_step_three_wts;
            TextView tvStepThreeWts = ViewBindings.findChildViewById(rootView, id);
            if (tvStepThreeWts == null) {
                break missingId;
            }

            id = R.id.tv_step_two;
            TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
            if (tvStepTwo == null) {
                break missingId;
            }

            id = R.id.tv_step_two_wts;
            TextView tvStepTwoWts = ViewBindings.findChildViewById(rootView, id);
            if (tvStepTwoWts == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all lookups have succeeded, so every argument is non-null. The
            // root cast assumes the layout's top-level view is a ConstraintLayout.
            return new VideoDescriptionDialogBinding((ConstraintLayout) rootView, btnRecord, ivBack,
                    ivDesc, tvLabelOne, tvLabelTwo, tvPointFour, tvPointOne, tvPointOneWts,
                    tvPointThree, tvPointThreeWts, tvPointTwo, tvPointTwoWts, tvStepFour, tvStepOne,
                    tvStepOneWts, tvStepThree, tvStepThreeWts, tvStepTwo, tvStepTwoWts, tvTitle);
        }
        // getResourceName turns the int id into a readable package:type/entry name. For example,
        // if btn_record through tv_point_four are found but tv_point_one is not, id still equals
        // R.id.tv_point_one, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
