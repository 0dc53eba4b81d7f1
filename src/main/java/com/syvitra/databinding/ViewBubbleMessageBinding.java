/*
 * Gives typed access to the view_bubble_message layout: a ConstraintLayout root with a button, a
 * LinearLayout and several text views. The inflate overloads create the view and delegate to bind.
 * bind looks up each child in a fixed order inside a labeled block. It builds the binding once
 * every lookup succeeds, and otherwise throws, naming the first id that is missing.
 * showCaseMessageViewLayout is the root itself, not a child.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class ViewBubbleMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnLeave;

    @NonNull
    public final LinearLayout layoutTexts;

    /**
     * Refers to the same object as rootView, exposed as a public field, because bind assigns it
     * from the root.
     */
    @NonNull
    public final ConstraintLayout showCaseMessageViewLayout;

    @NonNull
    public final TextView textViewShowCaseText;

    @NonNull
    public final TextView textViewShowCaseTitle;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvSteps;

    private ViewBubbleMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnLeave, @NonNull LinearLayout layoutTexts,
            @NonNull ConstraintLayout showCaseMessageViewLayout,
            @NonNull TextView textViewShowCaseText, @NonNull TextView textViewShowCaseTitle,
            @NonNull TextView tvHeading, @NonNull TextView tvSkip, @NonNull TextView tvSteps) {
        this.rootView = rootView;
        this.btnLeave = btnLeave;
        this.layoutTexts = layoutTexts;
        this.showCaseMessageViewLayout = showCaseMessageViewLayout;
        this.textViewShowCaseText = textViewShowCaseText;
        this.textViewShowCaseTitle = textViewShowCaseTitle;
        this.tvHeading = tvHeading;
        this.tvSkip = tvSkip;
        this.tvSteps = tvSteps;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBubbleMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBubbleMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching. If attachToParent is true, the
        // addView call below adds the view and requires a non-null parent.
        View root = inflater.inflate(R.layout.view_bubble_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBubbleMessageBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks out of this block. id then still holds the id that failed,
        // and the code after the block uses it to report the error.
        missingId: {
            id = R.id.btn_leave;
            AppCompatButton btnLeave = ViewBindings.findChildViewById(rootView, id);
            if (btnLeave == null) {
                break missingId;
            }

            id = R.id.layoutTexts;
            LinearLayout layoutTexts = ViewBindings.findChildViewById(rootView, id);
            if (layoutTexts == null) {
                break missingId;
            }

            // This is a cast of the root, not a lookup, so it cannot fail through the missing-id
            // path. A root that is not a ConstraintLayout throws a ClassCastException here, before
            // the lookups that follow run.
            ConstraintLayout showCaseMessageViewLayout = (ConstraintLayout) rootView;

            id = R.id.textViewShowCaseText;
            TextView textViewShowCaseText = ViewBindings.findChildViewById(rootView, id);
            if (textViewShowCaseText == null) {
                break missingId;
            }

            id = R.id.textViewShowCaseTitle;
            TextView textViewShowCaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewShowCaseTitle == null) {
                break missingId;
            }

            id = R.id.tv_heading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.tv_steps;
            TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
            if (tvSteps == null) {
                break missingId;
            }

            // Runs only when all six child lookups returned non-null. The root appears twice in
            // the argument list, once as rootView and once as showCaseMessageViewLayout.
            return new ViewBubbleMessageBinding((ConstraintLayout) rootView, btnLeave, layoutTexts,
                    showCaseMessageViewLayout, textViewShowCaseText, textViewShowCaseTitle,
                    tvHeading, tvSkip, tvSteps);
        }
        // For example, if btn_leave and layoutTexts are found but textViewShowCaseText is not, id
        // equals R.id.textViewShowCaseText. getResourceName turns that into its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
