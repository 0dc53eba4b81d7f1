/*
 * Gives direct references to the views of the layout_basic_details layout, so callers need no
 * lookups of their own. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required child id in a fixed order and calls the private constructor only
 * after every lookup succeeds, so any binding it returns has every public field set. The first
 * absent id stops the lookup and is reported in a NullPointerException. The root itself is
 * reachable twice, through getRoot and through clBasicDetailsLayout.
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

import com.syvitra.R;
import com.syvitra.utils.BetterSpinner;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, and each field is final and set once, so a binding is a fixed set
 * of references into one inflated tree. If views are later removed from that tree, the fields
 * still point at them.
 */
public final class LayoutBasicDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout clBasicDetailsLayout;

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
  public final ImageView imageView47;

  @NonNull
  public final ImageView imageView49;

  @NonNull
  public final TextView male;

  @NonNull
  public final BetterSpinner nationality;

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
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textview141;

  @NonNull
  public final TextInputLayout tilNumberOfDependents;

  @NonNull
  public final TextView tvProfilePictureInfo;

  /**
   * Private, so only bind can build a binding, and only after confirming every lookup. The
   * argument order must match the call in bind exactly, because many neighbouring parameters share
   * a type, such as five ImageViews in a row, and a swapped pair would still compile but bind the
   * wrong views.
   */
  private LayoutBasicDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBasicDetailsLayout, @NonNull TextInputEditText completeAddress,
      @NonNull BetterSpinner countryLivingIn, @NonNull TextInputEditText dateOfBirth,
      @NonNull TextInputEditText etNumberOfDependents, @NonNull TextView female,
      @NonNull ImageView imageView16, @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull ImageView imageView47, @NonNull ImageView imageView49, @NonNull TextView male,
      @NonNull BetterSpinner nationality, @NonNull RadioButton radioButton,
      @NonNull RadioButton radioButton2, @NonNull RadioGroup radioGroup2,
      @NonNull TextInputEditText state, @NonNull TextInputEditText streetAddress,
      @NonNull TextInputLayout textInputLayout10, @NonNull TextInputLayout textInputLayout12,
      @NonNull TextInputLayout textInputLayout22, @NonNull TextInputLayout textInputLayout24,
      @NonNull TextView textView29, @NonNull TextView textView32, @NonNull TextView textView33,
      @NonNull TextView textview141, @NonNull TextInputLayout tilNumberOfDependents,
      @NonNull TextView tvProfilePictureInfo) {
    this.rootView = rootView;
    this.clBasicDetailsLayout = clBasicDetailsLayout;
    this.completeAddress = completeAddress;
    this.countryLivingIn = countryLivingIn;
    this.dateOfBirth = dateOfBirth;
    this.etNumberOfDependents = etNumberOfDependents;
    this.female = female;
    this.imageView16 = imageView16;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView47 = imageView47;
    this.imageView49 = imageView49;
    this.male = male;
    this.nationality = nationality;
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
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textview141 = textview141;
    this.tilNumberOfDependents = tilNumberOfDependents;
    this.tvProfilePictureInfo = tvProfilePictureInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutBasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater creates no layout parameters for the root, and
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater build layout parameters
    // suited to parent from the root's attributes, yet leaves the tree detached, so bind sees the
    // same root in both cases.
    View root = inflater.inflate(R.layout.layout_basic_details, parent, false);
    if (attachToParent) {
      // Attaching here instead of inside LayoutInflater.inflate keeps root as the layout's own
      // root; with attachToRoot true, inflate would have returned parent instead. attachToParent
      // true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing, root is already inside
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Wraps a tree that was inflated elsewhere. The root must be a ConstraintLayout, and every id
   * below must resolve to a view of the declared class.
   */
  @NonNull
  public static LayoutBasicDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class fails with ClassCastException
      // before any missing-view check.
      ConstraintLayout clBasicDetailsLayout = (ConstraintLayout) rootView;

      // Each step stores the id before its lookup, so after a break the code below still knows
      // which id failed. Lookups run in field order: if both complete_address and
      // tvProfilePictureInfo are absent, only complete_address is reported.
      id = R.id.complete_address;
      // ViewBindings.findChildViewById searches the root's children, not the root itself, and
      // returns null when nothing matches. Its generic result is cast to the variable's type on
      // assignment, so a view of the wrong class throws ClassCastException here rather than
      // causing a break.
      TextInputEditText completeAddress = ViewBindings.findChildViewById(rootView, id);
      if (completeAddress == null) {
        break missingId;
      }

      id = R.id.countryLivingIn;
      // BetterSpinner is a project class; the view under R.id.countryLivingIn must be assignable
      // to it, or the assignment fails as described above.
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

      // Each image view is required just like the inputs, so removing any one of them from the
      // layout makes every call to bind throw.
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

      id = R.id.imageView47;
      ImageView imageView47 = ViewBindings.findChildViewById(rootView, id);
      if (imageView47 == null) {
        break missingId;
      }

      id = R.id.imageView49;
      ImageView imageView49 = ViewBindings.findChildViewById(rootView, id);
      if (imageView49 == null) {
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

      id = R.id.tilNumberOfDependents;
      TextInputLayout tilNumberOfDependents = ViewBindings.findChildViewById(rootView, id);
      if (tilNumberOfDependents == null) {
        break missingId;
      }

      // The last of 27 child lookups; reaching the return below means each of them found a view.
      id = R.id.tvProfilePictureInfo;
      TextView tvProfilePictureInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProfilePictureInfo == null) {
        break missingId;
      }

      // The root is passed twice, as the private rootView and as clBasicDetailsLayout, both from
      // the same cast.
      return new LayoutBasicDetailsBinding((ConstraintLayout) rootView, clBasicDetailsLayout,
          completeAddress, countryLivingIn, dateOfBirth, etNumberOfDependents, female, imageView16,
          imageView19, imageView20, imageView47, imageView49, male, nationality, radioButton,
          radioButton2, radioGroup2, state, streetAddress, textInputLayout10, textInputLayout12,
          textInputLayout22, textInputLayout24, textView29, textView32, textView33, textview141,
          tilNumberOfDependents, tvProfilePictureInfo);
    }
    // The block label and this local share a name, which Java allows because labels and variables
    // are kept apart. getResourceName gives the "package:type/entry" form, for example
    // "com.syvitra:id/complete_address" when the address field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here signals a layout that does not match this binding, not a null
    // argument. Because bind throws instead of returning a partial object, callers never receive a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
