/*
 * Gives typed, final references to the views of the add_experience_details form: text inputs, two
 * date fields, three BetterSpinner pickers, an AppCompatSpinner, a checkbox, and several labels
 * and containers. inflate builds the tree and forwards its root to bind. bind fetches each
 * required child in a fixed order, stops at the first one that is missing, and reports it by
 * resource name. The private constructor runs only when every lookup succeeds, so a binding never
 * holds a null view and its fields do not change afterwards. Callers read the fields directly and
 * attach getRoot themselves unless attachToParent was set.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.syvitra.utils.BetterSpinner;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, since the constructor is private. Each instance refers to the
 * views of exactly one inflated tree.
 */
public final class AddExperienceDetailsBinding implements ViewBinding {
    /**
     * Root of the tree, cast from the view given to bind and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CheckBox checkBox2;
    @NonNull
    public final TextInputEditText city;
    @NonNull
    public final ConstraintLayout clSpinner;
    @NonNull
    public final ConstraintLayout clSpinner1;
    @NonNull
    public final TextInputEditText companyName;
    /**
     * Declared as plain EditText, unlike the TextInputEditText fields, so any EditText subclass at
     * this id (and at date_to) satisfies the lookup.
     */
    @NonNull
    public final EditText dateFrom;
    @NonNull
    public final EditText dateTo;
    @NonNull
    public final TextInputEditText description;
    @NonNull
    public final ImageView imageView18;
    @NonNull
    public final ImageView imageView19;
    /**
     * BetterSpinner is a project class from com.syvitra.utils. industry, jobrole and nationality
     * share this type and are resolved like any framework widget.
     */
    @NonNull
    public final BetterSpinner industry;
    @NonNull
    public final TextInputEditText industryOthers;
    @NonNull
    public final BetterSpinner jobrole;
    @NonNull
    public final BetterSpinner nationality;
    @NonNull
    public final TextInputEditText others;
    @NonNull
    public final TextView present;
    /**
     * A standard AppCompatSpinner, typed differently from the three BetterSpinner fields.
     */
    @NonNull
    public final AppCompatSpinner spinner1;
    @NonNull
    public final TextInputLayout textInputLayout14;
    @NonNull
    public final TextInputLayout textInputLayout19;
    @NonNull
    public final TextInputLayout textInputLayout20;
    @NonNull
    public final TextInputLayout textInputLayout25;
    @NonNull
    public final TextInputLayout textInputLayout9;
    @NonNull
    public final TextView textView31;
    @NonNull
    public final TextView textView32;
    @NonNull
    public final TextView textView34;
    @NonNull
    public final TextView textView36;
    /**
     * Typed ConstraintLayout despite its name. Code that treats it as a TextView will not compile,
     * and the layout must keep a ConstraintLayout at this id for bind to succeed.
     */
    @NonNull
    public final ConstraintLayout textView38;
    @NonNull
    public final TextView textView39;
    @NonNull
    public final TextInputLayout tilIndustry;
    @NonNull
    public final TextInputLayout tilJobrole;
    @NonNull
    public final TextInputLayout tilNationality;

    @NonNull
    public final TextView tvDisclaimerText;

    /**
     * Typed as plain View, so any widget carrying this id satisfies the lookup and no cast can
     * fail for it.
     */
    @NonNull
    public final View view;

    /**
     * Only stores its arguments and runs no checks. bind is its one caller and has already ensured
     * that none of them is null.
     */
    private AddExperienceDetailsBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull CheckBox checkBox2, @NonNull TextInputEditText city,
                                        @NonNull ConstraintLayout clSpinner,
                                        @NonNull ConstraintLayout clSpinner1,
                                        @NonNull TextInputEditText companyName, @NonNull EditText dateFrom,
                                        @NonNull EditText dateTo, @NonNull TextInputEditText description,
                                        @NonNull ImageView imageView18, @NonNull ImageView imageView19,
                                        @NonNull BetterSpinner industry,
                                        @NonNull TextInputEditText industryOthers,
                                        @NonNull BetterSpinner jobrole,
                                        @NonNull BetterSpinner nationality, @NonNull TextInputEditText others,
                                        @NonNull TextView present, @NonNull AppCompatSpinner spinner1,
                                        @NonNull TextInputLayout textInputLayout14,
                                        @NonNull TextInputLayout textInputLayout19,
                                        @NonNull TextInputLayout textInputLayout20,
                                        @NonNull TextInputLayout textInputLayout25,
                                        @NonNull TextInputLayout textInputLayout9,
                                        @NonNull TextView textView31, @NonNull TextView textView32,
                                        @NonNull TextView textView34, @NonNull TextView textView36,
                                        @NonNull ConstraintLayout textView38, @NonNull TextView textView39,
                                        @NonNull TextInputLayout tilIndustry,
                                        @NonNull TextInputLayout tilJobrole,
                                        @NonNull TextInputLayout tilNationality,
                                        @NonNull TextView tvDisclaimerText,
                                        @NonNull View view) {
        this.rootView = rootView;
        this.checkBox2 = checkBox2;
        this.city = city;
        this.clSpinner = clSpinner;
        this.clSpinner1 = clSpinner1;
        this.companyName = companyName;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.description = description;
        this.imageView18 = imageView18;
        this.imageView19 = imageView19;
        this.industry = industry;
        this.industryOthers = industryOthers;
        this.jobrole = jobrole;
        this.nationality = nationality;
        this.others = others;
        this.present = present;
        this.spinner1 = spinner1;
        this.textInputLayout14 = textInputLayout14;
        this.textInputLayout19 = textInputLayout19;
        this.textInputLayout20 = textInputLayout20;
        this.textInputLayout25 = textInputLayout25;
        this.textInputLayout9 = textInputLayout9;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView34 = textView34;
        this.textView36 = textView36;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.tilIndustry = tilIndustry;
        this.tilJobrole = tilJobrole;
        this.tilNationality = tilNationality;
        this.tvDisclaimerText = tvDisclaimerText;
        this.view = view;
    }

    /**
     * Returns the ConstraintLayout stored at construction, which is the same object that was
     * passed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater does not turn the root's layout_ attributes into layout
     * params here. The container it is later added to decides its params.
     */
    @NonNull
    public static AddExperienceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddExperienceDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build the root's layout params. Attaching is left to the next
        // step, so the return value is always the inflated root and never the parent.
        View root = inflater.inflate(R.layout.add_experience_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. If a child is missing, the exception comes only after the
        // root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static AddExperienceDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each step sets id before searching, so when a break happens, id names exactly the view
        // that was not found.
        missingId:
        {
            // Lookups run in the order of the constructor arguments. When several views are
            // missing, only the first in this order is reported: if city and view are both absent,
            // the message names city.
            id = R.id.checkBox2;
            // findChildViewById returns the type of the variable it is assigned to. A view of the
            // wrong class at this id therefore throws ClassCastException here, not the
            // NullPointerException below.
            CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox2 == null) {
                break missingId;
            }

            id = R.id.city;
            TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = R.id.cl_spinner;
            ConstraintLayout clSpinner = ViewBindings.findChildViewById(rootView, id);
            if (clSpinner == null) {
                break missingId;
            }

            id = R.id.cl_spinner1;
            ConstraintLayout clSpinner1 = ViewBindings.findChildViewById(rootView, id);
            if (clSpinner1 == null) {
                break missingId;
            }

            id = R.id.company_name;
            TextInputEditText companyName = ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missingId;
            }

            id = R.id.date_from;
            EditText dateFrom = ViewBindings.findChildViewById(rootView, id);
            if (dateFrom == null) {
                break missingId;
            }

            id = R.id.date_to;
            EditText dateTo = ViewBindings.findChildViewById(rootView, id);
            if (dateTo == null) {
                break missingId;
            }

            id = R.id.description;
            TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.imageView18;
            ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
            if (imageView18 == null) {
                break missingId;
            }

            id = R.id.imageView19;
            ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
            if (imageView19 == null) {
                break missingId;
            }

            id = R.id.industry;
            BetterSpinner industry = ViewBindings.findChildViewById(rootView, id);
            if (industry == null) {
                break missingId;
            }

            id = R.id.industry_others;
            TextInputEditText industryOthers = ViewBindings.findChildViewById(rootView, id);
            if (industryOthers == null) {
                break missingId;
            }

            id = R.id.jobrole;
            BetterSpinner jobrole = ViewBindings.findChildViewById(rootView, id);
            if (jobrole == null) {
                break missingId;
            }

            id = R.id.nationality;
            BetterSpinner nationality = ViewBindings.findChildViewById(rootView, id);
            if (nationality == null) {
                break missingId;
            }

            id = R.id.others;
            TextInputEditText others = ViewBindings.findChildViewById(rootView, id);
            if (others == null) {
                break missingId;
            }

            id = R.id.present;
            TextView present = ViewBindings.findChildViewById(rootView, id);
            if (present == null) {
                break missingId;
            }

            id = R.id.spinner1;
            AppCompatSpinner spinner1 = ViewBindings.findChildViewById(rootView, id);
            if (spinner1 == null) {
                break missingId;
            }

            // The five numbered TextInputLayout containers are looked up separately from the til_
            // ones further down. Both sets are required, and any one of them missing stops the
            // bind.
            id = R.id.textInputLayout14;
            TextInputLayout textInputLayout14 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout14 == null) {
                break missingId;
            }

            id = R.id.textInputLayout19;
            TextInputLayout textInputLayout19 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout19 == null) {
                break missingId;
            }

            id = R.id.textInputLayout20;
            TextInputLayout textInputLayout20 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout20 == null) {
                break missingId;
            }

            id = R.id.textInputLayout25;
            TextInputLayout textInputLayout25 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout25 == null) {
                break missingId;
            }

            id = R.id.textInputLayout9;
            TextInputLayout textInputLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout9 == null) {
                break missingId;
            }

            id = R.id.textView31;
            TextView textView31 = ViewBindings.findChildViewById(rootView, id);
            if (textView31 == null) {
                break missingId;
            }

            id = R.id.textView32;
            TextView textView32 = ViewBindings.findChildViewById(rootView, id);
            if (textView32 == null) {
                break missingId;
            }

            id = R.id.textView34;
            TextView textView34 = ViewBindings.findChildViewById(rootView, id);
            if (textView34 == null) {
                break missingId;
            }

            id = R.id.textView36;
            TextView textView36 = ViewBindings.findChildViewById(rootView, id);
            if (textView36 == null) {
                break missingId;
            }

            id = R.id.textView38;
            // Assigned to a ConstraintLayout variable, so this id must belong to a layout
            // container in the XML.
            ConstraintLayout textView38 = ViewBindings.findChildViewById(rootView, id);
            if (textView38 == null) {
                break missingId;
            }

            id = R.id.textView39;
            TextView textView39 = ViewBindings.findChildViewById(rootView, id);
            if (textView39 == null) {
                break missingId;
            }

            id = R.id.til_industry;
            TextInputLayout tilIndustry = ViewBindings.findChildViewById(rootView, id);
            if (tilIndustry == null) {
                break missingId;
            }

            id = R.id.til_jobrole;
            TextInputLayout tilJobrole = ViewBindings.findChildViewById(rootView, id);
            if (tilJobrole == null) {
                break missingId;
            }

            id = R.id.til_nationality;
            TextInputLayout tilNationality = ViewBindings.findChildViewById(rootView, id);
            if (tilNationality == null) {
                break missingId;
            }

            id = R.id.tv_disclaimer_text;
            TextView tvDisclaimerText = ViewBindings.findChildViewById(rootView, id);
            if (tvDisclaimerText == null) {
                break missingId;
            }

            id = R.id.view;
            // Last lookup. Reaching the constructor below means all thirty-three child views were
            // found.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only at this point. A root of another type
            // passes every lookup and then throws ClassCastException here.
            return new AddExperienceDetailsBinding((ConstraintLayout) rootView, checkBox2, city, clSpinner,
                    clSpinner1, companyName, dateFrom, dateTo, description, imageView18, imageView19,
                    industry, industryOthers, jobrole, nationality, others, present, spinner1,
                    textInputLayout14, textInputLayout19, textInputLayout20, textInputLayout25,
                    textInputLayout9, textView31, textView32, textView34, textView36, textView38,
                    textView39, tilIndustry, tilJobrole, tilNationality, tvDisclaimerText, view);
        }
        // getResourceName turns the numeric id into package:type/entry text. For example, a
        // missing date_to field yields a message ending in id/date_to.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
