/*
 * Gives typed access to the work_exp_item_list layout: a ConstraintLayout root with five TextView
 * children and one ShowMoreTextView child. The inflate overloads build the view and pass it to
 * bind. bind resolves each child by id, in field order, and returns the binding only when all are
 * present. The first one missing ends the search, and bind throws with that id's resource name.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.syvitra.custom.ShowMoreTextView;

public final class WorkExpItemListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countryCity;

    @NonNull
    public final TextView industry;

    /**
     * Typed as ShowMoreTextView. The lookup in bind assigns the found view to this type, so the
     * layout must use that class for this id.
     */
    @NonNull
    public final ShowMoreTextView textView58;

    @NonNull
    public final TextView textView59;

    @NonNull
    public final TextView textView60;

    @NonNull
    public final TextView textView61;

    private WorkExpItemListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView countryCity, @NonNull TextView industry,
            @NonNull ShowMoreTextView textView58, @NonNull TextView textView59,
            @NonNull TextView textView60, @NonNull TextView textView61) {
        this.rootView = rootView;
        this.countryCity = countryCity;
        this.industry = industry;
        this.textView58 = textView58;
        this.textView59 = textView59;
        this.textView60 = textView60;
        this.textView61 = textView61;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkExpItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkExpItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must not be null, because the step below calls
        // parent.addView. With false, a null parent only means no parent-derived layout params.
        View root = inflater.inflate(R.layout.work_exp_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkExpItemListBinding bind(@NonNull View rootView) {
        int id;
        // Each null lookup breaks out of this block to the throw. id holds the last id tried, so
        // the message names exactly one missing view.
        missingId: {
            id = R.id.country_city;
            TextView countryCity = ViewBindings.findChildViewById(rootView, id);
            if (countryCity == null) {
                break missingId;
            }

            id = R.id.industry;
            TextView industry = ViewBindings.findChildViewById(rootView, id);
            if (industry == null) {
                break missingId;
            }

            id = R.id.textView58;
            // The found view is cast to ShowMoreTextView on assignment, so a plain TextView under
            // this id throws a ClassCastException, not the missing-id error.
            ShowMoreTextView textView58 = ViewBindings.findChildViewById(rootView, id);
            if (textView58 == null) {
                break missingId;
            }

            id = R.id.textView59;
            TextView textView59 = ViewBindings.findChildViewById(rootView, id);
            if (textView59 == null) {
                break missingId;
            }

            id = R.id.textView60;
            TextView textView60 = ViewBindings.findChildViewById(rootView, id);
            if (textView60 == null) {
                break missingId;
            }

            id = R.id.textView61;
            TextView textView61 = ViewBindings.findChildViewById(rootView, id);
            if (textView61 == null) {
                break missingId;
            }

            return new WorkExpItemListBinding((ConstraintLayout) rootView, countryCity, industry,
                    textView58, textView59, textView60, textView61);
        }
        // For example, if country_city and industry are found but textView58 is not, id is
        // R.id.textView58. The exception message then ends with that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
