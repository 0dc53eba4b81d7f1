/*
 * Gives typed, final references to the seven required views of the fragment_select_gender layout,
 * including the binding of the included loader layout. Both inflate methods inflate without
 * attaching, optionally add the root to a parent, then delegate to bind. bind resolves each id in
 * a fixed order and creates the immutable binding only when every view is present. When a view is
 * missing, bind throws with that view's resource name instead of returning.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

/**
 * Binding for R.layout.fragment_select_gender.
 */
public final class FragmentSelectGenderBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, narrowed to ConstraintLayout and handed back by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView ivSelectedFemale;

  @NonNull
  public final ImageView ivSelectedMale;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final LinearLayout llMale;

  /**
   * Binding of the included animated_loader_layout layout, not its root view.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  /**
   * Only bind calls this, after each lookup returned a non-null view, so no field is ever null.
   */
  private FragmentSelectGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnNext,
      @NonNull ImageView ivSelectedFemale, @NonNull ImageView ivSelectedMale,
      @NonNull LinearLayout llFemale, @NonNull LinearLayout llMale,
      @NonNull AnimatedLoaderLayoutBinding loader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.ivSelectedFemale = ivSelectedFemale;
    this.ivSelectedMale = ivSelectedMale;
    this.llFemale = llFemale;
    this.llMale = llMale;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so attachment happens only once below.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGenderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups stop at the first absent view in this order. For example, if iv_selected_male and
    // ll_male are both missing, id is left at R.id.iv_selected_male.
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

      id = R.id.iv_selected_female;
      ImageView ivSelectedFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedFemale == null) {
        break missingId;
      }

      id = R.id.iv_selected_male;
      ImageView ivSelectedMale = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedMale == null) {
        break missingId;
      }

      id = R.id.ll_female;
      // The assignment casts the found view to LinearLayout, so a view of another type with this
      // id throws ClassCastException instead of being reported as missing.
      LinearLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.ll_male;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.loader;
      // The included layout's root, wrapped by AnimatedLoaderLayoutBinding.bind.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Errors from binding the included layout's own views propagate directly instead of through
      // the message below.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      // The cast to ConstraintLayout is checked here, after all lookups, and throws
      // ClassCastException for any other root type.
      return new FragmentSelectGenderBinding((ConstraintLayout) rootView, btnBack, btnNext,
          ivSelectedFemale, ivSelectedMale, llFemale, llMale, binding_loader);
    }
    // getResourceName yields a package:id/entry name so the exception identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
