/*
 * Holds direct references to the views of the fragment_basic_detail layout, so callers can reach
 * them without repeating id lookups. Either inflate method builds the view tree and hands its root
 * to bind. bind looks up every required id under that root, wraps the included progress layout in
 * its own ProgressOverlayBinding, and only then calls the private constructor. An instance
 * therefore exists only when every listed view was found, and its fields never change after
 * construction. When a view is absent, bind stops at the first gap and throws with that view's
 * resource name.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syvitra.R;
import com.syvitra.utils.BetterSpinner;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so that code working with any binding can get the root through getRoot.
 * Every public field is final and assigned once, so each keeps pointing at a view of the one tree
 * this binding was built from.
 */
public final class FragmentBasicDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view it receives to
   * MaterialCardView, so the layout's top element must be that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextInputEditText completeAddress;

  @NonNull
  public final BetterSpinner countryLivingIn;

  @NonNull
  public final TextInputEditText dateOfBirth;

  @NonNull
  public final TextInputEditText etNumberOfDependents;

  @NonNull
  public final TextView female;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ShapeableImageView imageView47;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final LottieAnimationView lavAnim;

  @NonNull
  public final ConstraintLayout loaderOverlay;

  @NonNull
  public final TextView male;

  @NonNull
  public final BetterSpinner nationality;

  /**
   * A nested binding rather than a view: bind finds the view with id progress and passes it to
   * ProgressOverlayBinding.bind, and the included layout's contents are reached through this
   * object.
   */
  @NonNull
  public final ProgressOverlayBinding progress;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final TextInputEditText state;

  @NonNull
  public final TextInputEditText streetAddress;

  @NonNull
  public final TextInputLayout textInputLayout10;

  @NonNull
  public final TextInputLayout textInputLayout12;

  @NonNull
  public final TextInputLayout textInputLayout22;

  @NonNull
  public final TextInputLayout textInputLayout24;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textview141;

  @NonNull
  public final TextInputLayout tilCountryLivingIn;

  @NonNull
  public final TextInputLayout tilNationality;

  @NonNull
  public final TextInputLayout tilNumberOfDependents;

  @NonNull
  public final TextInputLayout tilTimezone;

  @NonNull
  public final BetterSpinner timezone;

  @NonNull
  public final ImageView tvBlur;

  @NonNull
  public final TextView tvProfilePictureInfo;

  /**
   * Private, so bind is the only way to get an instance. Its arguments arrive already null-checked
   * there, in the same order as the field declarations.
   */
  private FragmentBasicDetailBinding(@NonNull MaterialCardView rootView, @NonNull ConstraintLayout cl,
      @NonNull TextInputEditText completeAddress, @NonNull BetterSpinner countryLivingIn,
      @NonNull TextInputEditText dateOfBirth, @NonNull TextInputEditText etNumberOfDependents,
      @NonNull TextView female, @NonNull ImageView imageView16, @NonNull ImageView imageView19,
      @NonNull ImageView imageView20, @NonNull ImageView imageView4,
      @NonNull ShapeableImageView imageView47, @NonNull ImageView imageView49,
      @NonNull LottieAnimationView lavAnim, @NonNull ConstraintLayout loaderOverlay,
      @NonNull TextView male, @NonNull BetterSpinner nationality,
      @NonNull ProgressOverlayBinding progress, @NonNull RadioButton radioButton,
      @NonNull RadioButton radioButton2, @NonNull RadioGroup radioGroup2,
      @NonNull TextInputEditText state, @NonNull TextInputEditText streetAddress,
      @NonNull TextInputLayout textInputLayout10, @NonNull TextInputLayout textInputLayout12,
      @NonNull TextInputLayout textInputLayout22, @NonNull TextInputLayout textInputLayout24,
      @NonNull TextView textView29, @NonNull TextView textView30, @NonNull TextView textView32,
      @NonNull TextView textView33, @NonNull TextView textview141,
      @NonNull TextInputLayout tilCountryLivingIn, @NonNull TextInputLayout tilNationality,
      @NonNull TextInputLayout tilNumberOfDependents, @NonNull TextInputLayout tilTimezone,
      @NonNull BetterSpinner timezone, @NonNull ImageView tvBlur,
      @NonNull TextView tvProfilePictureInfo) {
    this.rootView = rootView;
    this.cl = cl;
    this.completeAddress = completeAddress;
    this.countryLivingIn = countryLivingIn;
    this.dateOfBirth = dateOfBirth;
    this.etNumberOfDependents = etNumberOfDependents;
    this.female = female;
    this.imageView16 = imageView16;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView4 = imageView4;
    this.imageView47 = imageView47;
    this.imageView49 = imageView49;
    this.lavAnim = lavAnim;
    this.loaderOverlay = loaderOverlay;
    this.male = male;
    this.nationality = nationality;
    this.progress = progress;
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.radioGroup2 = radioGroup2;
    this.state = state;
    this.streetAddress = streetAddress;
    this.textInputLayout10 = textInputLayout10;
    this.textInputLayout12 = textInputLayout12;
    this.textInputLayout22 = textInputLayout22;
    this.textInputLayout24 = textInputLayout24;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textview141 = textview141;
    this.tilCountryLivingIn = tilCountryLivingIn;
    this.tilNationality = tilNationality;
    this.tilNumberOfDependents = tilNumberOfDependents;
    this.tilTimezone = tilTimezone;
    this.timezone = timezone;
    this.tvBlur = tvBlur;
    this.tvProfilePictureInfo = tvProfilePictureInfo;
  }

  /**
   * Returns the MaterialCardView that bind received, which is the top of the tree and not one of
   * the looked-up children.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root's layout attributes from the XML are not turned
   * into parent-specific LayoutParams. The caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentBasicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false, so the parent only supplies layout parameters, then
   * adds the root by hand when asked. bind runs afterwards in either case. Passing attachToParent
   * true with a null parent fails at parent.addView with a NullPointerException before any lookup
   * runs.
   */
  @NonNull
  public static FragmentBasicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_basic_detail, parent, false);
    // Attaching here rather than through inflate keeps root as the layout's own top view. With
    // attach true, LayoutInflater.inflate would return the parent instead, and bind would then
    // search and cast the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in declaration order inside the labeled block missingId. Every step
   * stores the id before its lookup, so after a break id names exactly the first view that was not
   * found. For example, if every view up to radioButton2 is present but radioGroup2 is absent, the
   * first nineteen lookups succeed, the twentieth breaks with id holding R.id.radioGroup2, and the
   * views already found are dropped.
   */
  @NonNull
  public static FragmentBasicDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value can still be read after a break.
    int id;
    missingId: {
      id = R.id.cl;
      // findChildViewById returns null when the id is absent, which is why each result is checked
      // before it reaches the @NonNull fields. Its result is assigned to the declared type, so a
      // view with this id but of an unrelated class fails with ClassCastException instead.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.complete_address;
      TextInputEditText completeAddress = ViewBindings.findChildViewById(rootView, id);
      if (completeAddress == null) {
        break missingId;
      }

      id = R.id.countryLivingIn;
      BetterSpinner countryLivingIn = ViewBindings.findChildViewById(rootView, id);
      if (countryLivingIn == null) {
        break missingId;
      }

      id = R.id.date_of_birth;
      TextInputEditText dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.etNumberOfDependents;
      TextInputEditText etNumberOfDependents = ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfDependents == null) {
        break missingId;
      }

      id = R.id.female;
      TextView female = ViewBindings.findChildViewById(rootView, id);
      if (female == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView47;
      ShapeableImageView imageView47 = ViewBindings.findChildViewById(rootView, id);
      if (imageView47 == null) {
        break missingId;
      }

      id = R.id.imageView49;
      ImageView imageView49 = ViewBindings.findChildViewById(rootView, id);
      if (imageView49 == null) {
        break missingId;
      }

      id = R.id.lav_anim;
      LottieAnimationView lavAnim = ViewBindings.findChildViewById(rootView, id);
      if (lavAnim == null) {
        break missingId;
      }

      id = R.id.loader_overlay;
      ConstraintLayout loaderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loaderOverlay == null) {
        break missingId;
      }

      id = R.id.male;
      TextView male = ViewBindings.findChildViewById(rootView, id);
      if (male == null) {
        break missingId;
      }

      id = R.id.nationality;
      BetterSpinner nationality = ViewBindings.findChildViewById(rootView, id);
      if (nationality == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View because the id belongs to an included layout. The null check
      // here covers only that include's root.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even when a later view
      // turns out to be missing and bind throws.
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.state;
      TextInputEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.street_address;
      TextInputEditText streetAddress = ViewBindings.findChildViewById(rootView, id);
      if (streetAddress == null) {
        break missingId;
      }

      id = R.id.textInputLayout10;
      TextInputLayout textInputLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout10 == null) {
        break missingId;
      }

      id = R.id.textInputLayout12;
      TextInputLayout textInputLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout12 == null) {
        break missingId;
      }

      id = R.id.textInputLayout22;
      TextInputLayout textInputLayout22 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout22 == null) {
        break missingId;
      }

      id = R.id.textInputLayout24;
      TextInputLayout textInputLayout24 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout24 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = ViewBindings.findChildViewById(rootView, id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textview141;
      TextView textview141 = ViewBindings.findChildViewById(rootView, id);
      if (textview141 == null) {
        break missingId;
      }

      id = R.id.til_countryLivingIn;
      TextInputLayout tilCountryLivingIn = ViewBindings.findChildViewById(rootView, id);
      if (tilCountryLivingIn == null) {
        break missingId;
      }

      id = R.id.til_nationality;
      TextInputLayout tilNationality = ViewBindings.findChildViewById(rootView, id);
      if (tilNationality == null) {
        break missingId;
      }

      id = R.id.tilNumberOfDependents;
      TextInputLayout tilNumberOfDependents = ViewBindings.findChildViewById(rootView, id);
      if (tilNumberOfDependents == null) {
        break missingId;
      }

      id = R.id.til_timezone;
      TextInputLayout tilTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tilTimezone == null) {
        break missingId;
      }

      id = R.id.timezone;
      BetterSpinner timezone = ViewBindings.findChildViewById(rootView, id);
      if (timezone == null) {
        break missingId;
      }

      id = R.id.tv_blur;
      ImageView tvBlur = ViewBindings.findChildViewById(rootView, id);
      if (tvBlur == null) {
        break missingId;
      }

      id = R.id.tvProfilePictureInfo;
      TextView tvProfilePictureInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePictureInfo == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded. A root that is not a MaterialCardView
      // fails here with ClassCastException rather than with the missing-view message.
      return new FragmentBasicDetailBinding((MaterialCardView) rootView, cl, completeAddress,
          countryLivingIn, dateOfBirth, etNumberOfDependents, female, imageView16, imageView19,
          imageView20, imageView4, imageView47, imageView49, lavAnim, loaderOverlay, male,
          nationality, binding_progress, radioButton, radioButton2, radioGroup2, state,
          streetAddress, textInputLayout10, textInputLayout12, textInputLayout22,
          textInputLayout24, textView29, textView30, textView32, textView33, textview141,
          tilCountryLivingIn, tilNationality, tilNumberOfDependents, tilTimezone, timezone, tvBlur,
          tvProfilePictureInfo);
    }
    // Reached only through a break above. getResourceName gives the full name, for example
    // "com.syvitra:id/cl" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws out of bind, both inflate methods throw it too. When attachToParent was
    // true, the root has by then already been added to the parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
