/*
 * Binds custom_image_dialog, a RelativeLayout root, to typed fields for a progress bar, a close
 * image, a ZoomClass view and a title. inflate builds the tree and hands the root to bind. bind
 * locates the four children in order and constructs the holder only when all are present;
 * otherwise it throws with the missing id's name.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.syvitra.custom.ZoomClass;

public final class CustomImageDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar imageLoader;

  @NonNull
  public final ImageView ivCross;

  /**
   * Declared as the project's ZoomClass type, so the ivDoc element in the layout has to be that
   * class for bind to assign it.
   */
  @NonNull
  public final ZoomClass ivDoc;

  @NonNull
  public final TextView tvTitle;

  private CustomImageDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar imageLoader, @NonNull ImageView ivCross, @NonNull ZoomClass ivDoc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageLoader = imageLoader;
    this.ivCross = ivCross;
    this.ivDoc = ivDoc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means a given parent only influences layout params. attachToParent then
    // decides whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomImageDialogBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup the break leaves id at that view's id. So if image_loader is absent, it
    // is reported before ivCross, ivDoc or tv_title are even searched.
    missingId: {
      id = R.id.image_loader;
      ProgressBar imageLoader = ViewBindings.findChildViewById(rootView, id);
      if (imageLoader == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.ivDoc;
      ZoomClass ivDoc = ViewBindings.findChildViewById(rootView, id);
      if (ivDoc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomImageDialogBinding((RelativeLayout) rootView, imageLoader, ivCross, ivDoc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
