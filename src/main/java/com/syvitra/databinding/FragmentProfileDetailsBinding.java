/*
 * Gives typed, non-null access to the views of the fragment_profile_details layout, whose root is
 * a ConstraintLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which looks up each required
 * child by id in a fixed order and hands them all to the private constructor. A lookup that fails
 * stops binding with a NullPointerException naming the missing id, so an instance exists only when
 * every view was found. The loader child is held as a nested AnimatedLoaderLayoutBinding rather
 * than as a View.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are immutable holders: every field is final and is set exactly once in the
 * constructor, so a binding keeps pointing at the views it was built from.
 */
public final class FragmentProfileDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actCountryLivingIn;

  @NonNull
  public final AppCompatAutoCompleteTextView actNationality;

  @NonNull
  public final AppCompatAutoCompleteTextView actPrefreredLocation;

  @NonNull
  public final AppCompatAutoCompleteTextView actTotalExperience;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextInputEditText etDob;

  @NonNull
  public final TextInputEditText etHomeAddress;

  @NonNull
  public final TextInputEditText etNoDependent;

  /**
   * Typed as an auto-complete field even though its name uses the same prefix as the
   * TextInputEditText fields, so callers use the AutoCompleteTextView API on it, such as
   * setAdapter.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etTimezone;

  @NonNull
  public final TextView female;

  @NonNull
  public final ImageView ivEditPicture;

  @NonNull
  public final ImageView ivProfilePicture;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayoutCompat llGenders;

  @NonNull
  public final LinearLayoutCompat llPassport;

  /**
   * Not a View but the binding built in bind from the included loader view, so the loader's
   * children are reached through this object.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final TextView male;

  @NonNull
  public final TextView no;

  @NonNull
  public final ScrollView svDetails;

  /**
   * Each TextInputLayout field is looked up by its own id, separately from the input field with a
   * similar name, so both ids must be present in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputLayout tilCountryLivingIn;

  @NonNull
  public final TextInputLayout tilDob;

  @NonNull
  public final TextInputLayout tilHomeAddress;

  @NonNull
  public final TextInputLayout tilNationality;

  @NonNull
  public final TextInputLayout tilNoDependent;

  @NonNull
  public final TextInputLayout tilPreferredLocation;

  @NonNull
  public final TextInputLayout tilTimezone;

  @NonNull
  public final TextInputLayout tilTotalExperience;

  @NonNull
  public final TextView tvLabelGendersError;

  @NonNull
  public final TextView tvLabelPassport;

  @NonNull
  public final TextView tvLabelPassportError;

  @NonNull
  public final TextView tvLabelProfilepicError;

  @NonNull
  public final TextView tvLabelSubtitle;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView yes;

  private FragmentProfileDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actCountryLivingIn,
      @NonNull AppCompatAutoCompleteTextView actNationality,
      @NonNull AppCompatAutoCompleteTextView actPrefreredLocation,
      @NonNull AppCompatAutoCompleteTextView actTotalExperience,
      @NonNull AppCompatButton btnNext, @NonNull TextInputEditText etDob,
      @NonNull TextInputEditText etHomeAddress, @NonNull TextInputEditText etNoDependent,
      @NonNull AppCompatAutoCompleteTextView etTimezone, @NonNull TextView female,
      @NonNull ImageView ivEditPicture, @NonNull ImageView ivProfilePicture,
      @NonNull LinearLayout llActions, @NonNull LinearLayoutCompat llGenders,
      @NonNull LinearLayoutCompat llPassport, @NonNull AnimatedLoaderLayoutBinding loader,
      @NonNull TextView male, @NonNull TextView no, @NonNull ScrollView svDetails,
      @NonNull TextInputLayout tilCountryLivingIn, @NonNull TextInputLayout tilDob,
      @NonNull TextInputLayout tilHomeAddress, @NonNull TextInputLayout tilNationality,
      @NonNull TextInputLayout tilNoDependent, @NonNull TextInputLayout tilPreferredLocation,
      @NonNull TextInputLayout tilTimezone, @NonNull TextInputLayout tilTotalExperience,
      @NonNull TextView tvLabelGendersError, @NonNull TextView tvLabelPassport,
      @NonNull TextView tvLabelPassportError, @NonNull TextView tvLabelProfilepicError,
      @NonNull TextView tvLabelSubtitle, @NonNull TextView tvLabelTitle, @NonNull TextView tvUserName,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.actCountryLivingIn = actCountryLivingIn;
    this.actNationality = actNationality;
    this.actPrefreredLocation = actPrefreredLocation;
    this.actTotalExperience = actTotalExperience;
    this.btnNext = btnNext;
    this.etDob = etDob;
    this.etHomeAddress = etHomeAddress;
    this.etNoDependent = etNoDependent;
    this.etTimezone = etTimezone;
    this.female = female;
    this.ivEditPicture = ivEditPicture;
    this.ivProfilePicture = ivProfilePicture;
    this.llActions = llActions;
    this.llGenders = llGenders;
    this.llPassport = llPassport;
    this.loader = loader;
    this.male = male;
    this.no = no;
    this.svDetails = svDetails;
    this.tilCountryLivingIn = tilCountryLivingIn;
    this.tilDob = tilDob;
    this.tilHomeAddress = tilHomeAddress;
    this.tilNationality = tilNationality;
    this.tilNoDependent = tilNoDependent;
    this.tilPreferredLocation = tilPreferredLocation;
    this.tilTimezone = tilTimezone;
    this.tilTotalExperience = tilTotalExperience;
    this.tvLabelGendersError = tvLabelGendersError;
    this.tvLabelPassport = tvLabelPassport;
    this.tvLabelPassportError = tvLabelPassportError;
    this.tvLabelProfilepicError = tvLabelProfilepicError;
    this.tvLabelSubtitle = tvLabelSubtitle;
    this.tvLabelTitle = tvLabelTitle;
    this.tvUserName = tvUserName;
    this.yes = yes;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params generated from a container and is
   * not attached anywhere; the caller must add it itself.
   */
  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without letting the inflater attach, then attaches by hand when asked. Passing parent
   * still lets the inflater build layout params for the root from the parent's type.
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, with true, LayoutInflater returns parent instead
    // of the layout's own root, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.fragment_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first missing view is reported. For example, if both btn_next and et_dob were absent,
   * btn_next is checked first, so the message names it and et_dob is never looked up. Views are
   * searched for beneath rootView by ViewBindings.findChildViewById.
   */
  @NonNull
  public static FragmentProfileDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the
    // block with its id, which is then reported.
    int id;
    missingId: {
      // id must be set before each lookup and its break. If the assignment came after the lookup,
      // a break would report the id of the previous view.
      id = R.id.act_countryLivingIn;
      AppCompatAutoCompleteTextView actCountryLivingIn = ViewBindings.findChildViewById(rootView, id);
      if (actCountryLivingIn == null) {
        break missingId;
      }

      id = R.id.act_nationality;
      AppCompatAutoCompleteTextView actNationality = ViewBindings.findChildViewById(rootView, id);
      if (actNationality == null) {
        break missingId;
      }

      id = R.id.act_prefrered_location;
      AppCompatAutoCompleteTextView actPrefreredLocation = ViewBindings.findChildViewById(rootView, id);
      if (actPrefreredLocation == null) {
        break missingId;
      }

      id = R.id.act_total_experience;
      AppCompatAutoCompleteTextView actTotalExperience = ViewBindings.findChildViewById(rootView, id);
      if (actTotalExperience == null) {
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

      id = R.id.et_home_address;
      TextInputEditText etHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (etHomeAddress == null) {
        break missingId;
      }

      id = R.id.et_no_dependent;
      TextInputEditText etNoDependent = ViewBindings.findChildViewById(rootView, id);
      if (etNoDependent == null) {
        break missingId;
      }

      id = R.id.et_timezone;
      AppCompatAutoCompleteTextView etTimezone = ViewBindings.findChildViewById(rootView, id);
      if (etTimezone == null) {
        break missingId;
      }

      id = R.id.female;
      TextView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.iv_edit_picture;
      ImageView ivEditPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPicture == null) {
        break missingId;
      }

      id = R.id.iv_profile_picture;
      ImageView ivProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePicture == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_genders;
      LinearLayoutCompat llGenders = ViewBindings.findChildViewById(rootView, id);
      if (llGenders == null) {
        break missingId;
      }

      id = R.id.ll_passport;
      LinearLayoutCompat llPassport = ViewBindings.findChildViewById(rootView, id);
      if (llPassport == null) {
        break missingId;
      }

      id = R.id.loader;
      // Looked up as a plain View because the included layout is bound as a whole, not as one
      // widget type.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups run. Only this nested
      // binding is stored, not the raw view.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.male;
      TextView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.sv_details;
      ScrollView svDetails = ViewBindings.findChildViewById(rootView, id);
      if (svDetails == null) {
        break missingId;
      }

      id = R.id.til_countryLivingIn;
      TextInputLayout tilCountryLivingIn = ViewBindings.findChildViewById(rootView, id);
      if (tilCountryLivingIn == null) {
        break missingId;
      }

      id = R.id.til_dob;
      TextInputLayout tilDob = ViewBindings.findChildViewById(rootView, id);
      if (tilDob == null) {
        break missingId;
      }

      id = R.id.til_home_address;
      TextInputLayout tilHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilHomeAddress == null) {
        break missingId;
      }

      id = R.id.til_nationality;
      TextInputLayout tilNationality = ViewBindings.findChildViewById(rootView, id);
      if (tilNationality == null) {
        break missingId;
      }

      id = R.id.til_no_dependent;
      TextInputLayout tilNoDependent = ViewBindings.findChildViewById(rootView, id);
      if (tilNoDependent == null) {
        break missingId;
      }

      id = R.id.til_preferred_location;
      TextInputLayout tilPreferredLocation = ViewBindings.findChildViewById(rootView, id);
      if (tilPreferredLocation == null) {
        break missingId;
      }

      id = R.id.til_timezone;
      TextInputLayout tilTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tilTimezone == null) {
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

      id = R.id.tv_label_passport;
      TextView tvLabelPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPassport == null) {
        break missingId;
      }

      id = R.id.tv_label_passport_error;
      TextView tvLabelPassportError = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPassportError == null) {
        break missingId;
      }

      id = R.id.tv_label_profilepic_error;
      TextView tvLabelProfilepicError = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelProfilepicError == null) {
        break missingId;
      }

      id = R.id.tv_label_subtitle;
      TextView tvLabelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout. A root of another type
      // would throw ClassCastException here, after every lookup had succeeded.
      return new FragmentProfileDetailsBinding((ConstraintLayout) rootView, actCountryLivingIn,
          actNationality, actPrefreredLocation, actTotalExperience, btnNext, etDob, etHomeAddress,
          etNoDependent, etTimezone, female, ivEditPicture, ivProfilePicture, llActions, llGenders,
          llPassport, binding_loader, male, no, svDetails, tilCountryLivingIn, tilDob,
          tilHomeAddress, tilNationality, tilNoDependent, tilPreferredLocation, tilTimezone,
          tilTotalExperience, tvLabelGendersError, tvLabelPassport, tvLabelPassportError,
          tvLabelProfilepicError, tvLabelSubtitle, tvLabelTitle, tvUserName, yes);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // gives the full name, e.g. "com.syvitra:id/btn_next".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a mismatch between the layout and this binding fails
    // at bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
