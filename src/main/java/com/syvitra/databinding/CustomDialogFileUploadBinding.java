/*
 * Binds custom_dialog_file_upload, a ConstraintLayout root with three images and six text views,
 * to one immutable holder. Binding is split from inflation, so an already inflated root can be
 * passed straight to bind. Both inflate overloads create the tree first and then delegate to bind.
 * bind checks the nine children one after another and stops at the first that is absent, so
 * callers get either a holder with all nine fields set or a NullPointerException.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class CustomDialogFileUploadBinding implements ViewBinding {
  /**
   * Returned by getRoot() typed as ConstraintLayout, so callers can use its API without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final TextView tvLabelCamera;

  @NonNull
  public final TextView tvLabelFile;

  @NonNull
  public final TextView tvLabelGallery;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelSecond;

  @NonNull
  public final TextView tvLabelThird;

  private CustomDialogFileUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCamera, @NonNull ImageView ivFile, @NonNull ImageView ivGallery,
      @NonNull TextView tvLabelCamera, @NonNull TextView tvLabelFile,
      @NonNull TextView tvLabelGallery, @NonNull TextView tvLabelOne,
      @NonNull TextView tvLabelSecond, @NonNull TextView tvLabelThird) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivFile = ivFile;
    this.ivGallery = ivGallery;
    this.tvLabelCamera = tvLabelCamera;
    this.tvLabelFile = tvLabelFile;
    this.tvLabelGallery = tvLabelGallery;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelSecond = tvLabelSecond;
    this.tvLabelThird = tvLabelThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is passed, so the inflater only borrows the
    // parent's layout params. Attaching happens on the next lines and requires a non-null parent
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_file_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogFileUploadBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names exactly the view that was not
    // found. The order is iv_camera, iv_file, iv_gallery, then the six labels. With tv_label_file
    // and tv_label_one both absent, the message names tv_label_file.
    missingId: {
      id = R.id.iv_camera;
      // findChildViewById returns the generic type the assignment asks for, so a child with this
      // id but another class fails with ClassCastException rather than null.
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_file;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = R.id.iv_gallery;
      ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.tv_label_camera;
      TextView tvLabelCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCamera == null) {
        break missingId;
      }

      id = R.id.tv_label_file;
      TextView tvLabelFile = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFile == null) {
        break missingId;
      }

      id = R.id.tv_label_gallery;
      TextView tvLabelGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelGallery == null) {
        break missingId;
      }

      id = R.id.tv_label_one;
      TextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = R.id.tv_label_second;
      TextView tvLabelSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSecond == null) {
        break missingId;
      }

      id = R.id.tv_label_third;
      TextView tvLabelThird = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelThird == null) {
        break missingId;
      }

      return new CustomDialogFileUploadBinding((ConstraintLayout) rootView, ivCamera, ivFile,
          ivGallery, tvLabelCamera, tvLabelFile, tvLabelGallery, tvLabelOne, tvLabelSecond,
          tvLabelThird);
    }
    // Converts the failing id to its full resource name, which reads more clearly in a crash log
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
