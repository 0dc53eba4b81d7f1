/*
 * Gives callers direct fields for every view that the fragment_work_details layout must contain,
 * so they don't repeat findViewById calls. inflate builds the tree from that layout, may attach it
 * to a parent, and hands the root to bind. bind looks up each required id under the root in a
 * fixed order, stops at the first one that is absent and throws with that id's resource name. Only
 * when every lookup succeeds does bind pass the views to the private constructor, so each field of
 * a returned instance is set and non-null. The loader child is wrapped in its own
 * AnimatedLoaderLayoutBinding rather than kept as a raw View.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Silences all lint and compiler warnings in this class; it changes nothing at run time.
 */
@SuppressWarnings("all")
public final class FragmentWorkDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to ConstraintLayout, so a root of another
   * type fails with ClassCastException, and only after all child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final view fields are assigned once in the constructor. bind constructs only after
   * every lookup returned non-null, so a caller can use these fields without null checks for the
   * life of the binding.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView actIndustry;

  @NonNull
  public final AppCompatAutoCompleteTextView actJobTitle;

  @NonNull
  public final AppCompatAutoCompleteTextView actNationality;

  @NonNull
  public final AppCompatAutoCompleteTextView actTotalExperience;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatCheckBox checkBox2;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final ConstraintLayout clForms;

  @NonNull
  public final ConstraintLayout clItemTitle;

  @NonNull
  public final TextInputEditText companyName;

  @NonNull
  public final TextInputEditText description;

  @NonNull
  public final TextInputEditText endYear;

  @NonNull
  public final TextInputEditText industryOther;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextInputEditText jobTitleOther;

  @NonNull
  public final LinearLayout llActions;

  /**
   * Not a view but the binding of the included loader layout. Reach the loader's own views through
   * this object, and its top view through loader.getRoot().
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final TextInputEditText startYear;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilCompanyName;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilEndYear;

  @NonNull
  public final TextInputLayout tilIndustry;

  @NonNull
  public final TextInputLayout tilIndustryOther;

  @NonNull
  public final TextInputLayout tilJobTitle;

  @NonNull
  public final TextInputLayout tilJobTitleOther;

  @NonNull
  public final TextInputLayout tilNationality;

  @NonNull
  public final TextInputLayout tilStartYear;

  @NonNull
  public final TextInputLayout tilTotalExperience;

  @NonNull
  public final AppCompatTextView tvAddMore;

  @NonNull
  public final TextView tvDisclaimerText;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final AppCompatTextView tvItemCount;

  @NonNull
  public final AppCompatTextView tvItemMissing;

  @NonNull
  public final AppCompatTextView tvNoWorkExperience;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already proven every argument exists.
   * Arguments must arrive in field order: many share a type, so a swapped pair such as city and
   * companyName would still compile and silently bind the wrong views.
   */
  private FragmentWorkDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actIndustry,
      @NonNull AppCompatAutoCompleteTextView actJobTitle,
      @NonNull AppCompatAutoCompleteTextView actNationality,
      @NonNull AppCompatAutoCompleteTextView actTotalExperience, @NonNull AppCompatButton btnBack,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatCheckBox checkBox2,
      @NonNull TextInputEditText city, @NonNull ConstraintLayout clForms,
      @NonNull ConstraintLayout clItemTitle, @NonNull TextInputEditText companyName,
      @NonNull TextInputEditText description, @NonNull TextInputEditText endYear,
      @NonNull TextInputEditText industryOther, @NonNull ImageView ivBack,
      @NonNull TextInputEditText jobTitleOther, @NonNull LinearLayout llActions,
      @NonNull AnimatedLoaderLayoutBinding loader, @NonNull TextInputEditText startYear,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilCompanyName,
      @NonNull TextInputLayout tilDescription, @NonNull TextInputLayout tilEndYear,
      @NonNull TextInputLayout tilIndustry, @NonNull TextInputLayout tilIndustryOther,
      @NonNull TextInputLayout tilJobTitle, @NonNull TextInputLayout tilJobTitleOther,
      @NonNull TextInputLayout tilNationality, @NonNull TextInputLayout tilStartYear,
      @NonNull TextInputLayout tilTotalExperience, @NonNull AppCompatTextView tvAddMore,
      @NonNull TextView tvDisclaimerText, @NonNull TextView tvError,
      @NonNull AppCompatTextView tvItemCount, @NonNull AppCompatTextView tvItemMissing,
      @NonNull AppCompatTextView tvNoWorkExperience, @NonNull TextView tvRemove,
      @NonNull AppCompatTextView tvTitle) {
    // Plain assignments with no checks; the non-null rule is enforced entirely by bind before this
    // runs.
    this.rootView = rootView;
    this.actIndustry = actIndustry;
    this.actJobTitle = actJobTitle;
    this.actNationality = actNationality;
    this.actTotalExperience = actTotalExperience;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.checkBox2 = checkBox2;
    this.city = city;
    this.clForms = clForms;
    this.clItemTitle = clItemTitle;
    this.companyName = companyName;
    this.description = description;
    this.endYear = endYear;
    this.industryOther = industryOther;
    this.ivBack = ivBack;
    this.jobTitleOther = jobTitleOther;
    this.llActions = llActions;
    this.loader = loader;
    this.startYear = startYear;
    this.tilCity = tilCity;
    this.tilCompanyName = tilCompanyName;
    this.tilDescription = tilDescription;
    this.tilEndYear = tilEndYear;
    this.tilIndustry = tilIndustry;
    this.tilIndustryOther = tilIndustryOther;
    this.tilJobTitle = tilJobTitle;
    this.tilJobTitleOther = tilJobTitleOther;
    this.tilNationality = tilNationality;
    this.tilStartYear = tilStartYear;
    this.tilTotalExperience = tilTotalExperience;
    this.tvAddMore = tvAddMore;
    this.tvDisclaimerText = tvDisclaimerText;
    this.tvError = tvError;
    this.tvItemCount = tvItemCount;
    this.tvItemMissing = tvItemMissing;
    this.tvNoWorkExperience = tvNoWorkExperience;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding. This is the view to hand to whatever displays the layout, and it is
    // the same object that was passed to bind.
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container, so this
   * overload suits a root that is added somewhere later or used as whole content.
   */
  @NonNull
  public static FragmentWorkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static FragmentWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit
    // parent while leaving the root unattached.
    View root = inflater.inflate(R.layout.fragment_work_details, parent, false);
    // Attaching here rather than inside inflate keeps root pointing at the layout's own top view;
    // inflate with attach set to true would return parent instead, and bind would then search the
    // wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown
    // while the new tree is already inside parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one inflated by this class.
   * Lookups search rootView's children and their subtrees, so an id on rootView itself is never
   * matched.
   */
  @NonNull
  public static FragmentWorkDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The labeled block gives every lookup a single exit. A failed lookup breaks out with id still
    // holding the failing resource and skips the construction at the end.
    missingId: {
      // The lookup order decides which id the error names. If both act_industry and til_city were
      // absent, the exception would name act_industry, because it is checked first and nothing
      // after it runs.
      id = R.id.act_industry;
      // findChildViewById takes its type from the assignment target. If a view with this id exists
      // but is of another class, the cast fails with ClassCastException instead of the
      // missing-view error below.
      AppCompatAutoCompleteTextView actIndustry = ViewBindings.findChildViewById(rootView, id);
      if (actIndustry == null) {
        break missingId;
      }

      id = R.id.act_job_title;
      AppCompatAutoCompleteTextView actJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (actJobTitle == null) {
        break missingId;
      }

      id = R.id.act_nationality;
      AppCompatAutoCompleteTextView actNationality = ViewBindings.findChildViewById(rootView, id);
      if (actNationality == null) {
        break missingId;
      }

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

      id = R.id.checkBox2;
      AppCompatCheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cl_forms;
      ConstraintLayout clForms = ViewBindings.findChildViewById(rootView, id);
      if (clForms == null) {
        break missingId;
      }

      id = R.id.cl_item_title;
      ConstraintLayout clItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (clItemTitle == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextInputEditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.description;
      TextInputEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_year;
      TextInputEditText endYear = ViewBindings.findChildViewById(rootView, id);
      if (endYear == null) {
        break missingId;
      }

      id = R.id.industry_other;
      TextInputEditText industryOther = ViewBindings.findChildViewById(rootView, id);
      if (industryOther == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.job_title_other;
      TextInputEditText jobTitleOther = ViewBindings.findChildViewById(rootView, id);
      if (jobTitleOther == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.loader;
      // Kept as a plain View because it is the root of an included layout; at this point only its
      // presence is checked.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Resolves the included layout's own views. If that nested bind throws, the exception leaves
      // this method directly and the lookups from start_year onward never run.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.start_year;
      TextInputEditText startYear = ViewBindings.findChildViewById(rootView, id);
      if (startYear == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_company_name;
      TextInputLayout tilCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tilCompanyName == null) {
        break missingId;
      }

      id = R.id.til_description;
      TextInputLayout tilDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilDescription == null) {
        break missingId;
      }

      id = R.id.til_end_year;
      TextInputLayout tilEndYear = ViewBindings.findChildViewById(rootView, id);
      if (tilEndYear == null) {
        break missingId;
      }

      id = R.id.til_industry;
      TextInputLayout tilIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tilIndustry == null) {
        break missingId;
      }

      id = R.id.til_industry_other;
      TextInputLayout tilIndustryOther = ViewBindings.findChildViewById(rootView, id);
      if (tilIndustryOther == null) {
        break missingId;
      }

      id = R.id.til_job_title;
      TextInputLayout tilJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (tilJobTitle == null) {
        break missingId;
      }

      id = R.id.til_job_title_other;
      TextInputLayout tilJobTitleOther = ViewBindings.findChildViewById(rootView, id);
      if (tilJobTitleOther == null) {
        break missingId;
      }

      id = R.id.til_nationality;
      TextInputLayout tilNationality = ViewBindings.findChildViewById(rootView, id);
      if (tilNationality == null) {
        break missingId;
      }

      id = R.id.til_start_year;
      TextInputLayout tilStartYear = ViewBindings.findChildViewById(rootView, id);
      if (tilStartYear == null) {
        break missingId;
      }

      id = R.id.til_total_experience;
      TextInputLayout tilTotalExperience = ViewBindings.findChildViewById(rootView, id);
      if (tilTotalExperience == null) {
        break missingId;
      }

      id = R.id.tv_add_more;
      AppCompatTextView tvAddMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMore == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer_text;
      TextView tvDisclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerText == null) {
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

      id = R.id.tv_no_work_experience;
      AppCompatTextView tvNoWorkExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvNoWorkExperience == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every required id was found.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast to ConstraintLayout is the one
      // check made on rootView itself, and it happens last.
      return new FragmentWorkDetailsBinding((ConstraintLayout) rootView, actIndustry, actJobTitle,
          actNationality, actTotalExperience, btnBack, btnNext, checkBox2, city, clForms,
          clItemTitle, companyName, description, endYear, industryOther, ivBack, jobTitleOther,
          llActions, binding_loader, startYear, tilCity, tilCompanyName, tilDescription, tilEndYear,
          tilIndustry, tilIndustryOther, tilJobTitle, tilJobTitleOther, tilNationality, tilStartYear,
          tilTotalExperience, tvAddMore, tvDisclaimerText, tvError, tvItemCount, tvItemMissing,
          tvNoWorkExperience, tvRemove, tvTitle);
    }
    // Turns the numeric id back into its package:type/entry name, so the message points at the
    // layout entry rather than at a number. getResourceName throws Resources.NotFoundException if
    // these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract of bind. A layout variant that lacks one of these ids
    // fails here at bind time, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
