/*
 * Gives typed access to the views of the next-steps fragment layout. inflate builds the tree from
 * R.layout.fragment_next_steps and hands the root to bind. bind checks eighteen child ids in a
 * fixed order and wraps the included loader layout in AnimatedLoaderLayoutBinding. It then passes
 * everything to the private constructor, so an instance exists only when every view was found. The
 * first missing id ends binding with a NullPointerException naming that resource.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class FragmentNextStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGetst;

  @NonNull
  public final ImageView ivNextCv;

  @NonNull
  public final ImageView ivNextEt;

  @NonNull
  public final ImageView ivNextPt;

  @NonNull
  public final ImageView ivStepOne;

  @NonNull
  public final ImageView ivStepThree;

  @NonNull
  public final ImageView ivStepTwo;

  @NonNull
  public final ConstraintLayout llEnglishTest;

  @NonNull
  public final ConstraintLayout llFillMissingDetails;

  @NonNull
  public final ConstraintLayout llPersonalityTest;

  /**
   * Not a view but the binding of the included loader layout, built from the view found under
   * R.id.loader; its own root is that view.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final TextView tvStepOneTitle;

  @NonNull
  public final TextView tvStepThreeTitle;

  @NonNull
  public final TextView tvStepTwoTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Typed only as View, so callers get just the base View API here; the same holds for
   * viewConnectorTwo.
   */
  @NonNull
  public final View viewConnectorOne;

  @NonNull
  public final View viewConnectorTwo;

  /**
   * Reachable only from bind, which calls it after all eighteen lookups succeed, so none of these
   * final fields is ever null.
   */
  private FragmentNextStepsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivGetst, @NonNull ImageView ivNextCv,
      @NonNull ImageView ivNextEt, @NonNull ImageView ivNextPt, @NonNull ImageView ivStepOne,
      @NonNull ImageView ivStepThree, @NonNull ImageView ivStepTwo,
      @NonNull ConstraintLayout llEnglishTest, @NonNull ConstraintLayout llFillMissingDetails,
      @NonNull ConstraintLayout llPersonalityTest, @NonNull AnimatedLoaderLayoutBinding loader,
      @NonNull TextView tvStepOneTitle, @NonNull TextView tvStepThreeTitle,
      @NonNull TextView tvStepTwoTitle, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewConnectorOne, @NonNull View viewConnectorTwo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGetst = ivGetst;
    this.ivNextCv = ivNextCv;
    this.ivNextEt = ivNextEt;
    this.ivNextPt = ivNextPt;
    this.ivStepOne = ivStepOne;
    this.ivStepThree = ivStepThree;
    this.ivStepTwo = ivStepTwo;
    this.llEnglishTest = llEnglishTest;
    this.llFillMissingDetails = llFillMissingDetails;
    this.llPersonalityTest = llPersonalityTest;
    this.loader = loader;
    this.tvStepOneTitle = tvStepOneTitle;
    this.tvStepThreeTitle = tvStepThreeTitle;
    this.tvStepTwoTitle = tvStepTwoTitle;
    this.tvTitle = tvTitle;
    this.viewConnectorOne = viewConnectorOne;
    this.viewConnectorTwo = viewConnectorTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNextStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNextStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root while still taking layout
    // params from parent; attaching, if asked for, happens in the next step instead.
    View root = inflater.inflate(R.layout.fragment_next_steps, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNextStepsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor and leaving
    // id set to the failing view for the error below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_getst;
      AppCompatImageView ivGetst = ViewBindings.findChildViewById(rootView, id);
      if (ivGetst == null) {
        break missingId;
      }

      id = R.id.iv_next_cv;
      ImageView ivNextCv = ViewBindings.findChildViewById(rootView, id);
      if (ivNextCv == null) {
        break missingId;
      }

      id = R.id.iv_next_et;
      ImageView ivNextEt = ViewBindings.findChildViewById(rootView, id);
      if (ivNextEt == null) {
        break missingId;
      }

      id = R.id.iv_next_pt;
      ImageView ivNextPt = ViewBindings.findChildViewById(rootView, id);
      if (ivNextPt == null) {
        break missingId;
      }

      id = R.id.iv_step_one;
      ImageView ivStepOne = ViewBindings.findChildViewById(rootView, id);
      if (ivStepOne == null) {
        break missingId;
      }

      // Lookups run in id name order, not step order: iv_step_three is checked before iv_step_two,
      // so if both are missing the error names iv_step_three.
      id = R.id.iv_step_three;
      ImageView ivStepThree = ViewBindings.findChildViewById(rootView, id);
      if (ivStepThree == null) {
        break missingId;
      }

      id = R.id.iv_step_two;
      ImageView ivStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivStepTwo == null) {
        break missingId;
      }

      id = R.id.ll_english_test;
      ConstraintLayout llEnglishTest = ViewBindings.findChildViewById(rootView, id);
      if (llEnglishTest == null) {
        break missingId;
      }

      id = R.id.ll_fill_missing_details;
      ConstraintLayout llFillMissingDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFillMissingDetails == null) {
        break missingId;
      }

      id = R.id.ll_personality_test;
      ConstraintLayout llPersonalityTest = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalityTest == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The loader binding is created right after its view is found, before the later text and
      // connector lookups run.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.tv_step_one_title;
      TextView tvStepOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_three_title;
      TextView tvStepThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_two_title;
      TextView tvStepTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwoTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_connector_one;
      View viewConnectorOne = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectorOne == null) {
        break missingId;
      }

      id = R.id.view_connector_two;
      View viewConnectorTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectorTwo == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though every lookup succeeded.
      return new FragmentNextStepsBinding((ConstraintLayout) rootView, ivBack, ivGetst, ivNextCv,
          ivNextEt, ivNextPt, ivStepOne, ivStepThree, ivStepTwo, llEnglishTest,
          llFillMissingDetails, llPersonalityTest, binding_loader, tvStepOneTitle, tvStepThreeTitle,
          tvStepTwoTitle, tvTitle, viewConnectorOne, viewConnectorTwo);
    }
    // Example: if all views up to tv_title are present but view_connector_one is absent, id is
    // R.id.view_connector_one and the message carries its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
