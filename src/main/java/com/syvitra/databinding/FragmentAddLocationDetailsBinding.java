/*
 * Binds the views of the fragment_add_location_details layout into one object with final fields:
 * auto-complete pickers, a home-address edit field, the TextInputLayouts around them, back and
 * next buttons, a loader binding and two labels. inflate builds the view tree and passes it to
 * bind. bind searches for the children in a fixed order and then calls the private constructor, or
 * it throws an exception that names the first id it could not find. The loader view is wrapped in
 * its own binding before it is stored.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentAddLocationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actCountryLivingIn;

  @NonNull
  public final AppCompatAutoCompleteTextView actNationality;

  @NonNull
  public final AppCompatAutoCompleteTextView actPrefreredLocation;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextInputEditText etHomeAddress;

  /**
   * Despite the et prefix, this field is an AppCompatAutoCompleteTextView, the same type as the
   * act fields, not a TextInputEditText like etHomeAddress.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etTimezone;

  @NonNull
  public final LinearLayout llActions;

  /**
   * Holds the result of AnimatedLoaderLayoutBinding.bind for the view with id loader, not the view
   * itself.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final TextInputLayout tilCountryLivingIn;

  @NonNull
  public final TextInputLayout tilHomeAddress;

  @NonNull
  public final TextInputLayout tilNationality;

  @NonNull
  public final TextInputLayout tilPreferredLocation;

  @NonNull
  public final TextInputLayout tilTimezone;

  @NonNull
  public final TextView tvLabelSubtitle;

  @NonNull
  public final TextView tvLabelTitle;

  /**
   * Called only from bind, after every lookup succeeded, so every field is a found view or a
   * binding built from one.
   */
  private FragmentAddLocationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actCountryLivingIn,
      @NonNull AppCompatAutoCompleteTextView actNationality,
      @NonNull AppCompatAutoCompleteTextView actPrefreredLocation, @NonNull AppCompatButton btnBack,
      @NonNull AppCompatButton btnNext, @NonNull TextInputEditText etHomeAddress,
      @NonNull AppCompatAutoCompleteTextView etTimezone, @NonNull LinearLayout llActions,
      @NonNull AnimatedLoaderLayoutBinding loader,
      @NonNull TextInputLayout tilCountryLivingIn, @NonNull TextInputLayout tilHomeAddress,
      @NonNull TextInputLayout tilNationality, @NonNull TextInputLayout tilPreferredLocation,
      @NonNull TextInputLayout tilTimezone, @NonNull TextView tvLabelSubtitle,
      @NonNull TextView tvLabelTitle) {
    this.rootView = rootView;
    this.actCountryLivingIn = actCountryLivingIn;
    this.actNationality = actNationality;
    this.actPrefreredLocation = actPrefreredLocation;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etHomeAddress = etHomeAddress;
    this.etTimezone = etTimezone;
    this.llActions = llActions;
    this.loader = loader;
    this.tilCountryLivingIn = tilCountryLivingIn;
    this.tilHomeAddress = tilHomeAddress;
    this.tilNationality = tilNationality;
    this.tilPreferredLocation = tilPreferredLocation;
    this.tilTimezone = tilTimezone;
    this.tvLabelSubtitle = tvLabelSubtitle;
    this.tvLabelTitle = tvLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the view is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddLocationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // id tracks the current search, so a break leaves it on the first missing view. For example,
    // with act_countryLivingIn present and act_nationality absent, the message names
    // act_nationality and act_prefrered_location onward is never searched.
    missingId: {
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

      id = R.id.et_home_address;
      TextInputEditText etHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (etHomeAddress == null) {
        break missingId;
      }

      id = R.id.et_timezone;
      AppCompatAutoCompleteTextView etTimezone = ViewBindings.findChildViewById(rootView, id);
      if (etTimezone == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Only a null loader view takes the break. An exception from this nested bind propagates as
      // is and skips the remaining lookups.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.til_countryLivingIn;
      TextInputLayout tilCountryLivingIn = ViewBindings.findChildViewById(rootView, id);
      if (tilCountryLivingIn == null) {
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

      // Casting requires the bound view to be a ConstraintLayout, whatever the outcome of the
      // child lookups.
      return new FragmentAddLocationDetailsBinding((ConstraintLayout) rootView,
          actCountryLivingIn, actNationality, actPrefreredLocation, btnBack, btnNext,
          etHomeAddress, etTimezone, llActions, binding_loader, tilCountryLivingIn,
          tilHomeAddress, tilNationality, tilPreferredLocation, tilTimezone, tvLabelSubtitle,
          tvLabelTitle);
    }
    // Converts the integer id of the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
