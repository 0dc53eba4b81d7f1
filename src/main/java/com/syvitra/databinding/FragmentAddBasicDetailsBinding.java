/*
 * Inflates or wraps the add-basic-details fragment layout and exposes fourteen views as typed
 * fields: buttons, text inputs with their TextInputLayouts, an auto-complete field and several
 * text views. It also exposes the binding of the included animated loader. bind looks up fifteen
 * ids in field order, building the nested loader binding when it reaches that include, and
 * constructs the binding only when every lookup has returned a view. The first id that finds
 * nothing stops the walk and is reported in a NullPointerException; later ids are never checked.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.syvitra.R;

/**
 * Binding for R.layout.fragment_add_basic_details.
 */
public final class FragmentAddBasicDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actTotalExperience;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextInputEditText etDob;

  @NonNull
  public final TextInputEditText etNoDependent;

  @NonNull
  public final AppCompatTextView female;

  /**
   * Binding of the included animated_loader_layout layout, not its root view.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final AppCompatTextView male;

  @NonNull
  public final AppCompatTextView no;

  @NonNull
  public final TextInputLayout tilDob;

  @NonNull
  public final TextInputLayout tilNoDependent;

  @NonNull
  public final TextInputLayout tilTotalExperience;

  @NonNull
  public final TextView tvLabelGendersError;

  @NonNull
  public final TextView tvLabelPassportError;

  @NonNull
  public final AppCompatTextView yes;

  /**
   * Private and called only from bind. Four parameters share AppCompatTextView (female, male, no,
   * yes), and three share TextInputLayout. Two each share TextInputEditText, AppCompatButton and
   * TextView, so the order of arguments, not their types, decides which view lands in which field.
   */
  private FragmentAddBasicDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actTotalExperience,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnNext,
      @NonNull TextInputEditText etDob, @NonNull TextInputEditText etNoDependent,
      @NonNull AppCompatTextView female, @NonNull AnimatedLoaderLayoutBinding loader,
      @NonNull AppCompatTextView male, @NonNull AppCompatTextView no,
      @NonNull TextInputLayout tilDob, @NonNull TextInputLayout tilNoDependent,
      @NonNull TextInputLayout tilTotalExperience, @NonNull TextView tvLabelGendersError,
      @NonNull TextView tvLabelPassportError, @NonNull AppCompatTextView yes) {
    this.rootView = rootView;
    this.actTotalExperience = actTotalExperience;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etDob = etDob;
    this.etNoDependent = etNoDependent;
    this.female = female;
    this.loader = loader;
    this.male = male;
    this.no = no;
    this.tilDob = tilDob;
    this.tilNoDependent = tilNoDependent;
    this.tilTotalExperience = tilTotalExperience;
    this.tvLabelGendersError = tvLabelGendersError;
    this.tvLabelPassportError = tvLabelPassportError;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBasicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating. If attachToParent is true, the parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_basic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBasicDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups follow field order, so when several ids are missing, the earliest in this sequence
      // is the one reported.
      id = R.id.act_total_experience;
      AppCompatAutoCompleteTextView actTotalExperience = ViewBindings.findChildViewById(rootView, id);
      if (actTotalExperience == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_dob;
      TextInputEditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.et_no_dependent;
      TextInputEditText etNoDependent = ViewBindings.findChildViewById(rootView, id);
      if (etNoDependent == null) {
        break missingId;
      }

      id = R.id.female;
      AppCompatTextView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.loader;
      // The included layout's root, wrapped by AnimatedLoaderLayoutBinding.bind.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The nested bind sits in the middle of the sequence: male through yes are looked up only
      // after it returns. An exception from it propagates out of this method uncaught.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.male;
      AppCompatTextView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.no;
      AppCompatTextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.til_dob;
      TextInputLayout tilDob = ViewBindings.findChildViewById(rootView, id);
      if (tilDob == null) {
        break missingId;
      }

      id = R.id.til_no_dependent;
      TextInputLayout tilNoDependent = ViewBindings.findChildViewById(rootView, id);
      if (tilNoDependent == null) {
        break missingId;
      }

      id = R.id.til_total_experience;
      TextInputLayout tilTotalExperience = ViewBindings.findChildViewById(rootView, id);
      if (tilTotalExperience == null) {
        break missingId;
      }

      id = R.id.tv_label_genders_error;
      TextView tvLabelGendersError = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGendersError == null) {
        break missingId;
      }

      id = R.id.tv_label_passport_error;
      TextView tvLabelPassportError = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPassportError == null) {
        break missingId;
      }

      id = R.id.yes;
      AppCompatTextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Fourteen views and one nested binding are passed in constructor order. The cast of
      // rootView to ConstraintLayout happens only here, after all lookups, so a root of another
      // type fails with ClassCastException.
      return new FragmentAddBasicDetailsBinding((ConstraintLayout) rootView,
          actTotalExperience, btnBack, btnNext, etDob, etNoDependent, female, binding_loader, male,
          no, tilDob, tilNoDependent, tilTotalExperience, tvLabelGendersError, tvLabelPassportError,
          yes);
    }
    // Example: with et_dob absent, act_total_experience, btn_back and btn_next are found and the
    // loader is never bound. The message names et_dob in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
