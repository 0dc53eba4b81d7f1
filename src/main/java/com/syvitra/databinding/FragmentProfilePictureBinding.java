/*
 * Gives typed, non-null access to the views of the fragment_profile_picture layout, rooted at a
 * ConstraintLayout. Both inflate methods end in bind, which looks up each of the nineteen required
 * children by id in a fixed order and passes them to the private constructor. The first id not
 * found stops binding with a NullPointerException naming it. Unlike the profile details binding,
 * no child is wrapped in a nested binding: loaderOverlay is held as a ConstraintLayout and the
 * animation as a LottieAnimationView.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syvitra.R;

public final class FragmentProfilePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clFileSelection;

  @NonNull
  public final ConstraintLayout clPicturePreview;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivGetst;

  @NonNull
  public final ImageView ivPreview;

  /**
   * Typed as LottieAnimationView, so callers can control the animation through this field without
   * casting.
   */
  @NonNull
  public final LottieAnimationView lavAnim;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayoutCompat llSelectFromGl;

  @NonNull
  public final LinearLayoutCompat llTakePhoto;

  @NonNull
  public final LinearLayoutCompat llUploadAnother;

  @NonNull
  public final ConstraintLayout loaderOverlay;

  /**
   * Despite the tv prefix this is an ImageView, so TextView setters are not available on it.
   */
  @NonNull
  public final ImageView tvBlur;

  @NonNull
  public final TextView tvFileTypes;

  @NonNull
  public final TextView tvLabelOr;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance. Every argument has already been checked
   * non-null there.
   */
  private FragmentProfilePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnNext,
      @NonNull ConstraintLayout clFileSelection, @NonNull ConstraintLayout clPicturePreview,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivGetst, @NonNull ImageView ivPreview,
      @NonNull LottieAnimationView lavAnim, @NonNull LinearLayout llActions,
      @NonNull LinearLayoutCompat llSelectFromGl, @NonNull LinearLayoutCompat llTakePhoto,
      @NonNull LinearLayoutCompat llUploadAnother, @NonNull ConstraintLayout loaderOverlay,
      @NonNull ImageView tvBlur, @NonNull TextView tvFileTypes, @NonNull TextView tvLabelOr,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.clFileSelection = clFileSelection;
    this.clPicturePreview = clPicturePreview;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.ivBack = ivBack;
    this.ivGetst = ivGetst;
    this.ivPreview = ivPreview;
    this.lavAnim = lavAnim;
    this.llActions = llActions;
    this.llSelectFromGl = llSelectFromGl;
    this.llTakePhoto = llTakePhoto;
    this.llUploadAnother = llUploadAnother;
    this.loaderOverlay = loaderOverlay;
    this.tvBlur = tvBlur;
    this.tvFileTypes = tvFileTypes;
    this.tvLabelOr = tvLabelOr;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentProfilePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root even when attachToParent is
   * false. When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentProfilePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not parent. bind
    // needs that root to search for views and to cast.
    View root = inflater.inflate(R.layout.fragment_profile_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and only the first missing view is reported. For example, if
   * both divider_one and tv_title were absent, the message names divider_one and tv_title is never
   * searched for.
   */
  @NonNull
  public static FragmentProfilePictureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the
    // block with its id, which is then reported.
    int id;
    missingId: {
      // The assignment must precede each lookup so that, on a break, id holds the view that failed
      // rather than the one checked before it.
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

      id = R.id.cl_file_selection;
      ConstraintLayout clFileSelection = ViewBindings.findChildViewById(rootView, id);
      if (clFileSelection == null) {
        break missingId;
      }

      id = R.id.cl_picture_preview;
      ConstraintLayout clPicturePreview = ViewBindings.findChildViewById(rootView, id);
      if (clPicturePreview == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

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

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.lav_anim;
      LottieAnimationView lavAnim = ViewBindings.findChildViewById(rootView, id);
      if (lavAnim == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_select_from_gl;
      LinearLayoutCompat llSelectFromGl = ViewBindings.findChildViewById(rootView, id);
      if (llSelectFromGl == null) {
        break missingId;
      }

      id = R.id.ll_take_photo;
      LinearLayoutCompat llTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llTakePhoto == null) {
        break missingId;
      }

      id = R.id.ll_upload_another;
      LinearLayoutCompat llUploadAnother = ViewBindings.findChildViewById(rootView, id);
      if (llUploadAnother == null) {
        break missingId;
      }

      id = R.id.loader_overlay;
      ConstraintLayout loaderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loaderOverlay == null) {
        break missingId;
      }

      id = R.id.tv_blur;
      ImageView tvBlur = ViewBindings.findChildViewById(rootView, id);
      if (tvBlur == null) {
        break missingId;
      }

      id = R.id.tv_file_types;
      TextView tvFileTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypes == null) {
        break missingId;
      }

      id = R.id.tv_label_or;
      TextView tvLabelOr = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOr == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new FragmentProfilePictureBinding((ConstraintLayout) rootView, btnBack, btnNext,
          clFileSelection, clPicturePreview, dividerOne, dividerTwo, ivBack, ivGetst, ivPreview,
          lavAnim, llActions, llSelectFromGl, llTakePhoto, llUploadAnother, loaderOverlay, tvBlur,
          tvFileTypes, tvLabelOr, tvTitle);
    }
    // Only reached via break; id still holds the missing view's id, so the message names it, e.g.
    // "com.syvitra:id/lav_anim".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, makes a layout that lacks a required id fail when
    // the binding is created, not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
