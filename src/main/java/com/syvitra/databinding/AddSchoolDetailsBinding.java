/*
 * Gives typed access to the children of the add_school_details layout through one object of final
 * fields. A caller either calls inflate, which inflates the layout, optionally attaches it to a
 * parent and hands the root to bind, or calls bind directly on a root it already holds. bind looks
 * up 33 required children by id, one after another, and passes them with the root to the private
 * constructor. The first absent child ends the lookups with a NullPointerException naming it. The
 * root has to be a ConstraintLayout, because bind casts it to that type and getRoot returns it as
 * such.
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
 * Every field is final and set once by the private constructor, so a binding always refers to the
 * views of the single root it was built from.
 */
public final class AddSchoolDetailsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is never looked up as a child, and only
   * getRoot exposes it.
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

  /**
   * course, majorCourse and nationality are typed as BetterSpinner, so the elements with those ids
   * must be of that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BetterSpinner course;

  /**
   * dateFrom and dateTo are plain EditText, unlike the TextInputEditText fields, so any EditText
   * subclass satisfies their lookups.
   */
  @NonNull
  public final EditText dateFrom;

  @NonNull
  public final EditText dateTo;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final BetterSpinner majorCourse;

  @NonNull
  public final TextInputEditText majorCoursej;

  @NonNull
  public final TextInputEditText majorOthers;

  @NonNull
  public final BetterSpinner nationality;

  @NonNull
  public final TextInputEditText others;

  @NonNull
  public final TextView present;

  @NonNull
  public final TextInputEditText schoolName;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final AppCompatSpinner spinner1;

  @NonNull
  public final TextInputLayout textInputLayout19;

  @NonNull
  public final TextInputLayout textInputLayout20;

  @NonNull
  public final TextInputLayout textInputLayout25;

  @NonNull
  public final TextInputLayout textInputLayout9;

  @NonNull
  public final TextInputLayout textInputLayoutMajorCourse;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView36;

  /**
   * Despite its name this field is a ConstraintLayout, and bind casts the textView38 element to
   * that type, so a TextView with that id would throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout textView38;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextInputLayout tilCourse;

  @NonNull
  public final TextInputLayout tilMajorCourse;

  @NonNull
  public final TextInputLayout tilNationality;

  /**
   * Typed as plain View, so the element with id view can be any widget; only its absence makes
   * bind fail.
   */
  @NonNull
  public final View view;

  /**
   * Private, so an instance exists only after bind has found every child; parameters follow the
   * same order as the lookups in bind and are stored without checks.
   */
  private AddSchoolDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox2,
      @NonNull TextInputEditText city, @NonNull ConstraintLayout clSpinner,
      @NonNull ConstraintLayout clSpinner1, @NonNull BetterSpinner course,
      @NonNull EditText dateFrom, @NonNull EditText dateTo, @NonNull ImageView imageView18,
      @NonNull ImageView imageView19, @NonNull BetterSpinner majorCourse,
      @NonNull TextInputEditText majorCoursej, @NonNull TextInputEditText majorOthers,
      @NonNull BetterSpinner nationality, @NonNull TextInputEditText others,
      @NonNull TextView present, @NonNull TextInputEditText schoolName,
      @NonNull AppCompatSpinner spinner, @NonNull AppCompatSpinner spinner1,
      @NonNull TextInputLayout textInputLayout19, @NonNull TextInputLayout textInputLayout20,
      @NonNull TextInputLayout textInputLayout25, @NonNull TextInputLayout textInputLayout9,
      @NonNull TextInputLayout textInputLayoutMajorCourse, @NonNull TextView textView31,
      @NonNull TextView textView32, @NonNull TextView textView34, @NonNull TextView textView36,
      @NonNull ConstraintLayout textView38, @NonNull TextView textView39,
      @NonNull TextInputLayout tilCourse, @NonNull TextInputLayout tilMajorCourse,
      @NonNull TextInputLayout tilNationality, @NonNull View view) {
    this.rootView = rootView;
    this.checkBox2 = checkBox2;
    this.city = city;
    this.clSpinner = clSpinner;
    this.clSpinner1 = clSpinner1;
    this.course = course;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.majorCourse = majorCourse;
    this.majorCoursej = majorCoursej;
    this.majorOthers = majorOthers;
    this.nationality = nationality;
    this.others = others;
    this.present = present;
    this.schoolName = schoolName;
    this.spinner = spinner;
    this.spinner1 = spinner1;
    this.textInputLayout19 = textInputLayout19;
    this.textInputLayout20 = textInputLayout20;
    this.textInputLayout25 = textInputLayout25;
    this.textInputLayout9 = textInputLayout9;
    this.textInputLayoutMajorCourse = textInputLayoutMajorCourse;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView34 = textView34;
    this.textView36 = textView36;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.tilCourse = tilCourse;
    this.tilMajorCourse = tilMajorCourse;
    this.tilNationality = tilNationality;
    this.view = view;
  }

  /**
   * Returns the root as ConstraintLayout rather than View, so callers need no cast; it is the same
   * object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot build LayoutParams for the root, so its layout_ attributes
   * from the XML are dropped and the root is left unattached.
   */
  @NonNull
  public static AddSchoolDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; the inflater uses it to build
   * LayoutParams of the parent's type from the root's layout_ attributes.
   */
  @NonNull
  public static AddSchoolDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the root view rather than parent,
    // which is what bind needs; attaching, when asked, happens separately below.
    View root = inflater.inflate(R.layout.add_school_details, parent, false);
    if (attachToParent) {
      // addView keeps the LayoutParams the inflater generated from parent, so the root's layout_
      // attributes take effect.
      parent.addView(root);
    }
    // bind runs after any attach, so when a child is missing the exception comes with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any root, whether inflated here or elsewhere; each lookup searches the views below
   * rootView, so a rootView that is not a ViewGroup finds nothing and fails at the first lookup,
   * checkBox2.
   */
  @NonNull
  public static AddSchoolDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its id.
    int id;
    // Lookups run in alphabetical order of id name, matching the constructor's parameter order, so
    // with both school_name and spinner absent, id stops at R.id.school_name.
    missingId: {
      id = R.id.checkBox2;
      // findChildViewById returns a generic type, so this assignment casts to CheckBox; an element
      // with this id of another class throws ClassCastException rather than reaching the
      // missing-id path.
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

      id = R.id.course;
      BetterSpinner course = ViewBindings.findChildViewById(rootView, id);
      if (course == null) {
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

      id = R.id.major_course;
      BetterSpinner majorCourse = ViewBindings.findChildViewById(rootView, id);
      if (majorCourse == null) {
        break missingId;
      }

      id = R.id.major_coursej;
      TextInputEditText majorCoursej = ViewBindings.findChildViewById(rootView, id);
      if (majorCoursej == null) {
        break missingId;
      }

      id = R.id.major_others;
      TextInputEditText majorOthers = ViewBindings.findChildViewById(rootView, id);
      if (majorOthers == null) {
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

      id = R.id.school_name;
      TextInputEditText schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner1;
      AppCompatSpinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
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

      id = R.id.textInputLayout_major_course;
      TextInputLayout textInputLayoutMajorCourse = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMajorCourse == null) {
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
      ConstraintLayout textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.til_course;
      TextInputLayout tilCourse = ViewBindings.findChildViewById(rootView, id);
      if (tilCourse == null) {
        break missingId;
      }

      id = R.id.til_major_course;
      TextInputLayout tilMajorCourse = ViewBindings.findChildViewById(rootView, id);
      if (tilMajorCourse == null) {
        break missingId;
      }

      id = R.id.til_nationality;
      TextInputLayout tilNationality = ViewBindings.findChildViewById(rootView, id);
      if (tilNationality == null) {
        break missingId;
      }

      id = R.id.view;
      // The id view comes last in order, so its absence is reported only when all 32 earlier
      // children exist.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded; the cast of rootView then throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new AddSchoolDetailsBinding((ConstraintLayout) rootView, checkBox2, city, clSpinner,
          clSpinner1, course, dateFrom, dateTo, imageView18, imageView19, majorCourse, majorCoursej,
          majorOthers, nationality, others, present, schoolName, spinner, spinner1, textInputLayout19,
          textInputLayout20, textInputLayout25, textInputLayout9, textInputLayoutMajorCourse,
          textView31, textView32, textView34, textView36, textView38, textView39, tilCourse,
          tilMajorCourse, tilNationality, view);
    }
    // Reached only through a break, so id holds the first absent child in lookup order. When
    // several are missing, only the earliest is named. getResourceName gives package:type/entry,
    // e.g. "Missing required view with ID: com.syvitra:id/city".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here or in inflate catches this, so both inflate overloads and bind fail with the
    // same exception when a required child is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
