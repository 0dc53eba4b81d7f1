/*
 * Gives typed, direct access to the views of the education-details layout, so callers need no
 * repeated id lookups. Both inflate overloads inflate R.layout.fragment_education_details and then
 * hand the root to bind, and callers may also call bind directly on a view they inflated
 * themselves. bind looks up each required child by id in a fixed order, wraps the included loader
 * layout in its own binding, and passes everything to the private constructor. If any lookup comes
 * back empty, bind stops at that view and throws, so an instance exists only when all 29 child
 * views were found.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Immutable once built: each field is final and assigned once in the constructor. Only bind calls
 * the constructor, and it does so after a null check on each lookup, so every field is non-null.
 */
public final class FragmentEducationDetailsBinding implements ViewBinding {
  /**
   * Private because ViewBinding exposes the root through getRoot. It is the very view bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The AppCompatAutoCompleteTextView fields are the first three lookups in bind, so a layout
   * lacking any of them is reported before anything else is checked.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView actEduLevel;

  @NonNull
  public final AppCompatAutoCompleteTextView actMajorCourse;

  @NonNull
  public final AppCompatAutoCompleteTextView actNationality;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final ConstraintLayout clItemTitle;

  @NonNull
  public final TextInputEditText completionYear;

  @NonNull
  public final TextInputEditText eduLevelOther;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llActions;

  /**
   * Unlike the other fields this is a binding, not a view. bind finds the included layout's root
   * under R.id.loader and wraps it with AnimatedLoaderLayoutBinding.bind, so that layout's views
   * are reached through this object.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final TextInputEditText majorCourseOther;

  @NonNull
  public final TextInputEditText schoolName;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCompletionYear;

  @NonNull
  public final TextInputLayout tilEduLevel;

  @NonNull
  public final TextInputLayout tilEduLevelOther;

  @NonNull
  public final TextInputLayout tilMajorCourse;

  @NonNull
  public final TextInputLayout tilMajorCourseOther;

  @NonNull
  public final TextInputLayout tilNationality;

  @NonNull
  public final TextInputLayout tilSchool;

  @NonNull
  public final AppCompatTextView tvAddMore;

  /**
   * Field types must match the views in the layout. bind assigns each lookup to a local of this
   * type, so a view of another class under the same id fails with ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public final TextView tvError;

  @NonNull
  public final AppCompatTextView tvItemCount;

  @NonNull
  public final AppCompatTextView tvItemMissing;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after checking each argument, so the constructor just copies references
   * and does no validation of its own.
   */
  private FragmentEducationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actEduLevel,
      @NonNull AppCompatAutoCompleteTextView actMajorCourse,
      @NonNull AppCompatAutoCompleteTextView actNationality, @NonNull AppCompatButton btnBack,
      @NonNull AppCompatButton btnNext, @NonNull CheckBox checkBox2,
      @NonNull TextInputEditText city, @NonNull ConstraintLayout clItemTitle,
      @NonNull TextInputEditText completionYear, @NonNull TextInputEditText eduLevelOther,
      @NonNull ImageView ivBack, @NonNull LinearLayout llActions,
      @NonNull AnimatedLoaderLayoutBinding loader, @NonNull TextInputEditText majorCourseOther,
      @NonNull TextInputEditText schoolName, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilCompletionYear, @NonNull TextInputLayout tilEduLevel,
      @NonNull TextInputLayout tilEduLevelOther, @NonNull TextInputLayout tilMajorCourse,
      @NonNull TextInputLayout tilMajorCourseOther, @NonNull TextInputLayout tilNationality,
      @NonNull TextInputLayout tilSchool, @NonNull AppCompatTextView tvAddMore,
      @NonNull TextView tvError, @NonNull AppCompatTextView tvItemCount,
      @NonNull AppCompatTextView tvItemMissing, @NonNull TextView tvRemove,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.actEduLevel = actEduLevel;
    this.actMajorCourse = actMajorCourse;
    this.actNationality = actNationality;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.checkBox2 = checkBox2;
    this.city = city;
    this.clItemTitle = clItemTitle;
    this.completionYear = completionYear;
    this.eduLevelOther = eduLevelOther;
    this.ivBack = ivBack;
    this.llActions = llActions;
    this.loader = loader;
    this.majorCourseOther = majorCourseOther;
    this.schoolName = schoolName;
    this.tilCity = tilCity;
    this.tilCompletionYear = tilCompletionYear;
    this.tilEduLevel = tilEduLevel;
    this.tilEduLevelOther = tilEduLevelOther;
    this.tilMajorCourse = tilMajorCourse;
    this.tilMajorCourseOther = tilMajorCourseOther;
    this.tilNationality = tilNationality;
    this.tilSchool = tilSchool;
    this.tvAddMore = tvAddMore;
    this.tvError = tvError;
    this.tvItemCount = tvItemCount;
    this.tvItemMissing = tvItemMissing;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout params declared on the root are not
   * turned into LayoutParams. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentEducationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are generated from it. attachToRoot is
    // always false, so inflate returns the layout root rather than parent, and attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.fragment_education_details, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so lookup and failure behaviour are the same for every
    // entry point.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view. Throws ClassCastException if a found
   * view has the wrong class or if the root is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentEducationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Each failed check breaks out of this labeled block. Since the block ends in a return, the
    // statements after it run only when some lookup failed.
    missingId: {
      id = R.id.act_edu_level;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches, which the next check turns into a break.
      AppCompatAutoCompleteTextView actEduLevel = ViewBindings.findChildViewById(rootView, id);
      if (actEduLevel == null) {
        break missingId;
      }

      id = R.id.act_major_course;
      AppCompatAutoCompleteTextView actMajorCourse = ViewBindings.findChildViewById(rootView, id);
      if (actMajorCourse == null) {
        break missingId;
      }

      id = R.id.act_nationality;
      AppCompatAutoCompleteTextView actNationality = ViewBindings.findChildViewById(rootView, id);
      if (actNationality == null) {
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

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cl_item_title;
      ConstraintLayout clItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (clItemTitle == null) {
        break missingId;
      }

      id = R.id.completion_year;
      TextInputEditText completionYear = ViewBindings.findChildViewById(rootView, id);
      if (completionYear == null) {
        break missingId;
      }

      id = R.id.edu_level_other;
      TextInputEditText eduLevelOther = ViewBindings.findChildViewById(rootView, id);
      if (eduLevelOther == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.loader;
      // Fetched as a plain View because this id marks the root of an included layout rather than
      // one of this binding's typed views.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, and it is this object, not the
      // raw View, that the constructor stores in loader.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.major_course_other;
      TextInputEditText majorCourseOther = ViewBindings.findChildViewById(rootView, id);
      if (majorCourseOther == null) {
        break missingId;
      }

      id = R.id.school_name;
      TextInputEditText schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_completion_year;
      TextInputLayout tilCompletionYear = ViewBindings.findChildViewById(rootView, id);
      if (tilCompletionYear == null) {
        break missingId;
      }

      id = R.id.til_edu_level;
      TextInputLayout tilEduLevel = ViewBindings.findChildViewById(rootView, id);
      if (tilEduLevel == null) {
        break missingId;
      }

      id = R.id.til_edu_level_other;
      TextInputLayout tilEduLevelOther = ViewBindings.findChildViewById(rootView, id);
      if (tilEduLevelOther == null) {
        break missingId;
      }

      id = R.id.til_major_course;
      TextInputLayout tilMajorCourse = ViewBindings.findChildViewById(rootView, id);
      if (tilMajorCourse == null) {
        break missingId;
      }

      id = R.id.til_major_course_other;
      TextInputLayout tilMajorCourseOther = ViewBindings.findChildViewById(rootView, id);
      if (tilMajorCourseOther == null) {
        break missingId;
      }

      id = R.id.til_nationality;
      TextInputLayout tilNationality = ViewBindings.findChildViewById(rootView, id);
      if (tilNationality == null) {
        break missingId;
      }

      id = R.id.til_school;
      TextInputLayout tilSchool = ViewBindings.findChildViewById(rootView, id);
      if (tilSchool == null) {
        break missingId;
      }

      id = R.id.tv_add_more;
      AppCompatTextView tvAddMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMore == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      AppCompatTextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_item_missing;
      AppCompatTextView tvItemMissing = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMissing == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // This is the last lookup. The order of lookups only decides which id is reported when
      // several views are absent, since the first failure wins.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The argument order must match the
      // constructor's parameter list exactly, because many arguments share a type and a swap would
      // still compile.
      return new FragmentEducationDetailsBinding((ConstraintLayout) rootView, actEduLevel,
          actMajorCourse, actNationality, btnBack, btnNext, checkBox2, city, clItemTitle,
          completionYear, eduLevelOther, ivBack, llActions, binding_loader, majorCourseOther,
          schoolName, tilCity, tilCompletionYear, tilEduLevel, tilEduLevelOther, tilMajorCourse,
          tilMajorCourseOther, tilNationality, tilSchool, tvAddMore, tvError, tvItemCount,
          tvItemMissing, tvRemove, tvTitle);
    }
    // id still holds the value set just before the failed lookup. For example, if every view up to
    // btn_next is found but checkBox2 is not, id is R.id.checkBox2, and getResourceName gives a
    // name of the form package:id/checkBox2 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
