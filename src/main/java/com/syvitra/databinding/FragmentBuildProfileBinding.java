/*
 * Holds references to the views of the fragment_build_profile layout, whose root is a
 * ConstraintLayout. The inflate methods build the tree and pass its root to bind. bind resolves
 * nineteen ids in order, wraps the view with id loader in an AnimatedLoaderLayoutBinding, and
 * constructs the binding only when all of them were found.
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

/**
 * Each public field is final and set once by the private constructor, so a binding keeps pointing
 * at the views of the tree it was built from.
 */
public final class FragmentBuildProfileBinding implements ViewBinding {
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
   * A nested binding, not a view. The included layout's own views are reached through it.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final TextView tvStepOneSubtitle;

  @NonNull
  public final TextView tvStepOneTitle;

  @NonNull
  public final TextView tvStepThreeTitle;

  @NonNull
  public final TextView tvStepTwoTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * viewConnectorOne and viewConnectorTwo are kept as plain View, so only properties common to
   * every view are available through them without a cast.
   */
  @NonNull
  public final View viewConnectorOne;

  @NonNull
  public final View viewConnectorTwo;

  /**
   * Private, so instances come only from bind, which passes every view already null-checked and in
   * field order.
   */
  private FragmentBuildProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivGetst, @NonNull ImageView ivNextCv,
      @NonNull ImageView ivNextEt, @NonNull ImageView ivNextPt, @NonNull ImageView ivStepOne,
      @NonNull ImageView ivStepThree, @NonNull ImageView ivStepTwo,
      @NonNull ConstraintLayout llEnglishTest, @NonNull ConstraintLayout llFillMissingDetails,
      @NonNull ConstraintLayout llPersonalityTest, @NonNull AnimatedLoaderLayoutBinding loader,
      @NonNull TextView tvStepOneSubtitle, @NonNull TextView tvStepOneTitle,
      @NonNull TextView tvStepThreeTitle, @NonNull TextView tvStepTwoTitle,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewConnectorOne,
      @NonNull View viewConnectorTwo) {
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
    this.tvStepOneSubtitle = tvStepOneSubtitle;
    this.tvStepOneTitle = tvStepOneTitle;
    this.tvStepThreeTitle = tvStepThreeTitle;
    this.tvStepTwoTitle = tvStepTwoTitle;
    this.tvTitle = tvTitle;
    this.viewConnectorOne = viewConnectorOne;
    this.viewConnectorTwo = viewConnectorTwo;
  }

  /**
   * Returns the ConstraintLayout given to bind, which is the top of the inflated tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes from the XML are not resolved, and the caller
   * must attach getRoot itself.
   */
  @NonNull
  public static FragmentBuildProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind searches the right tree. The parent, when given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_build_profile, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works like a chain of guarded lookups: id is updated before each one, so a break leaves it
   * naming the first missing view. For example, if iv_next_et is absent, three lookups succeed and
   * the fourth breaks with id equal to R.id.iv_next_et. Any view found with a different class than
   * its local's type fails with ClassCastException instead.
   */
  @NonNull
  public static FragmentBuildProfileBinding bind(@NonNull View rootView) {
    int id;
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
      // Found as a plain View because the id marks an included layout. Only its root is
      // null-checked here.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Built before the later lookups, so it is created even when a later view is missing and
      // bind throws.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.tv_step_one_subtitle;
      TextView tvStepOneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOneSubtitle == null) {
        break missingId;
      }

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

      // The cast runs only after all nineteen lookups passed. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view message.
      return new FragmentBuildProfileBinding((ConstraintLayout) rootView, ivBack, ivGetst, ivNextCv,
          ivNextEt, ivNextPt, ivStepOne, ivStepThree, ivStepTwo, llEnglishTest,
          llFillMissingDetails, llPersonalityTest, binding_loader, tvStepOneSubtitle, tvStepOneTitle,
          tvStepThreeTitle, tvStepTwoTitle, tvTitle, viewConnectorOne, viewConnectorTwo);
    }
    // Reached only after a break, giving for example "com.syvitra:id/iv_back" when the first
    // lookup fails. It is thrown as NullPointerException, so no partly built binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also leaves both inflate methods. When attachToParent was true, the root has
    // already been added to the parent by then.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
