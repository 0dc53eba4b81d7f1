/*
 * Gives typed access to the views of the no-dependent fragment layout. inflate builds the tree
 * from R.layout.fragment_no_dependent and passes its root to bind. bind finds twelve required
 * children by id, wrapping the included loader layout in AnimatedLoaderLayoutBinding. It builds
 * the binding only if all twelve are present. Otherwise the first missing id ends binding with a
 * NullPointerException that names the resource.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentNoDependentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatEditText etNoDependent;

  @NonNull
  public final AppCompatImageView ivGetst;

  @NonNull
  public final LinearLayout llActions;

  /**
   * Holds the included loader layout's binding, built from the view under R.id.loader, rather than
   * the view itself.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  /**
   * The Material TextInputLayout and etNoDependent are looked up separately by id, and both must
   * exist for binding to succeed.
   */
  @NonNull
  public final TextInputLayout tilNoDependent;

  @NonNull
  public final AppCompatTextView tvLabelOne;

  @NonNull
  public final AppCompatTextView tvLabelTwo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewGuide;

  /**
   * Private; bind is the only caller and runs it once every lookup has passed, so all fields are
   * non-null and final.
   */
  private FragmentNoDependentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnNext,
      @NonNull ConstraintLayout clTop, @NonNull AppCompatEditText etNoDependent,
      @NonNull AppCompatImageView ivGetst, @NonNull LinearLayout llActions,
      @NonNull AnimatedLoaderLayoutBinding loader, @NonNull TextInputLayout tilNoDependent,
      @NonNull AppCompatTextView tvLabelOne, @NonNull AppCompatTextView tvLabelTwo,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewGuide) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.clTop = clTop;
    this.etNoDependent = etNoDependent;
    this.ivGetst = ivGetst;
    this.llActions = llActions;
    this.loader = loader;
    this.tilNoDependent = tilNoDependent;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvTitle = tvTitle;
    this.viewGuide = viewGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoDependentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoDependentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned rather than parent, while
    // parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_no_dependent, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoDependentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks straight out of this block, so the constructor is skipped
    // and id still names the missing view.
    missingId: {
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

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.et_no_dependent;
      AppCompatEditText etNoDependent = ViewBindings.findChildViewById(rootView, id);
      if (etNoDependent == null) {
        break missingId;
      }

      id = R.id.iv_getst;
      AppCompatImageView ivGetst = ViewBindings.findChildViewById(rootView, id);
      if (ivGetst == null) {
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
      // Bound immediately after the loader view is found, before the remaining lookups run.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.til_no_dependent;
      TextInputLayout tilNoDependent = ViewBindings.findChildViewById(rootView, id);
      if (tilNoDependent == null) {
        break missingId;
      }

      id = R.id.tv_label_one;
      AppCompatTextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = R.id.tv_label_two;
      AppCompatTextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTwo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_guide;
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a root of any other type throws ClassCastException here after
      // all twelve lookups.
      return new FragmentNoDependentBinding((ConstraintLayout) rootView, btnBack, btnNext, clTop,
          etNoDependent, ivGetst, llActions, binding_loader, tilNoDependent, tvLabelOne,
          tvLabelTwo, tvTitle, viewGuide);
    }
    // Example: with btn_back, btn_next and cl_top found but et_no_dependent missing, id is
    // R.id.et_no_dependent and its package:type/entry name goes into the message; later views are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
