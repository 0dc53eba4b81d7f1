/*
 * Gathers the views of the fragment_add_education_details layout into one object with final
 * fields: auto-complete fields, text-input edit fields and their TextInputLayouts, back and next
 * buttons, a checkbox, labels, and a nested binding for the loader. inflate creates the view tree
 * and passes it to bind. bind searches for each child by id in a fixed order and either calls the
 * private constructor with all of them or throws, naming the first id it could not find. The
 * loader is the one child that is turned into another binding object instead of being stored as
 * the view found.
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
 * bind is the only way to create an instance, because the constructor is private.
 */
public final class FragmentAddEducationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Unlike every other field, this holds the object that AnimatedLoaderLayoutBinding.bind returned
   * for the view with id loader, not that view itself.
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
   * Only bind calls this, and only after every lookup returned a non-null view, so each field is
   * set once to a view that was found under the same root.
   */
  private FragmentAddEducationDetailsBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the same view that was passed to bind, cast to ConstraintLayout, so it is the
    // outermost view of the inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentAddEducationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The layout then has no parent to take layout
    // params from, and the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEducationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The inflater only uses parent for layout
    // params, and addView below does the attaching, so a true attachToParent with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.fragment_add_education_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEducationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Because id is reassigned just before each search, it always holds the id being searched when
    // a break happens. For example, with act_edu_level and act_major_course found but
    // act_nationality missing, id ends as act_nationality, and btn_back and every later id are
    // never searched.
    missingId: {
      id = R.id.act_edu_level;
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
      // Fetched as a plain View, because only the nested binding below needs its concrete
      // contents.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // A null check covers only the loader view itself. Anything that
      // AnimatedLoaderLayoutBinding.bind throws leaves this method directly, without the
      // missing-id message, and stops the lookups that follow.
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, even if every child lookup
      // passed.
      return new FragmentAddEducationDetailsBinding((ConstraintLayout) rootView, actEduLevel,
          actMajorCourse, actNationality, btnBack, btnNext, checkBox2, city, clItemTitle,
          completionYear, eduLevelOther, ivBack, llActions, binding_loader, majorCourseOther,
          schoolName, tilCity, tilCompletionYear, tilEduLevel, tilEduLevelOther, tilMajorCourse,
          tilMajorCourseOther, tilNationality, tilSchool, tvAddMore, tvError, tvItemCount,
          tvItemMissing, tvRemove, tvTitle);
    }
    // Reached only through a break, so id is the first lookup that returned null; its integer is
    // turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
