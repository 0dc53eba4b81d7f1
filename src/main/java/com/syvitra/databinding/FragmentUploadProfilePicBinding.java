/*
 * Binds the twenty required children of the fragment_upload_profile_pic layout to typed public
 * fields, among them two ConstraintLayout panels, three LinearLayoutCompat rows, a
 * LottieAnimationView and a ConstraintLayout overlay. inflate builds the tree under an optional
 * parent and delegates to bind, which can also be called with a root from elsewhere. bind looks
 * the ids up in a fixed order, abandons the search at the first absent one and throws a
 * NullPointerException that names it. Otherwise all twenty views, plus the root cast to
 * ConstraintLayout, go to the private constructor in one call.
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

public final class FragmentUploadProfilePicBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it typed as ConstraintLayout.
   */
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
   * Both dividers are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditPicture;

  @NonNull
  public final AppCompatImageView ivGetst;

  @NonNull
  public final ImageView ivPreview;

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

  /**
   * Unlike the loader fields in the other bindings here, this overlay is a plain ConstraintLayout,
   * not a nested binding, so bind does not check its children.
   */
  @NonNull
  public final ConstraintLayout loaderOverlay;

  /**
   * Despite the tv prefix this field is an ImageView, matching the type bind asks for under
   * tv_blur.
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
   * Takes twenty-one views in the same order that bind passes them; several parameters share a
   * type, so swapping two of the same type here would still compile but would fill the wrong
   * fields.
   */
  private FragmentUploadProfilePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnNext,
      @NonNull ConstraintLayout clFileSelection, @NonNull ConstraintLayout clPicturePreview,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull ImageView ivBack,
      @NonNull ImageView ivEditPicture, @NonNull AppCompatImageView ivGetst,
      @NonNull ImageView ivPreview, @NonNull LottieAnimationView lavAnim,
      @NonNull LinearLayout llActions, @NonNull LinearLayoutCompat llSelectFromGl,
      @NonNull LinearLayoutCompat llTakePhoto, @NonNull LinearLayoutCompat llUploadAnother,
      @NonNull ConstraintLayout loaderOverlay, @NonNull ImageView tvBlur,
      @NonNull TextView tvFileTypes, @NonNull TextView tvLabelOr, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.clFileSelection = clFileSelection;
    this.clPicturePreview = clPicturePreview;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.ivBack = ivBack;
    this.ivEditPicture = ivEditPicture;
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

  @NonNull
  public static FragmentUploadProfilePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadProfilePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that root is the layout's own root view, which bind
    // requires; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_upload_profile_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static FragmentUploadProfilePicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        // Breaking out leaves id at the value just tried, which is what the error message later
        // resolves.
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

      id = R.id.iv_edit_picture;
      ImageView ivEditPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivEditPicture == null) {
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
      // When every earlier child exists but lav_anim does not, the search stops here with id equal
      // to R.id.lav_anim, and the remaining nine ids are never looked up.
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
      // A view under tv_blur that is not an ImageView fails with ClassCastException at this
      // assignment rather than being reported as missing.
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

      // Reached only when all twenty lookups succeeded; the ConstraintLayout cast is the last
      // check, so a root of another type is detected only after every child was found.
      return new FragmentUploadProfilePicBinding((ConstraintLayout) rootView, btnBack, btnNext,
          clFileSelection, clPicturePreview, dividerOne, dividerTwo, ivBack, ivEditPicture, ivGetst,
          ivPreview, lavAnim, llActions, llSelectFromGl, llTakePhoto, llUploadAnother, loaderOverlay,
          tvBlur, tvFileTypes, tvLabelOr, tvTitle);
    }
    // The message carries the full resource name, e.g. "com.syvitra:id/ll_take_photo".
    String missingId = rootView.getResources().getResourceName(id);
    // The label and the local share the name missingId without clashing, because Java keeps labels
    // in a separate namespace from variables.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
