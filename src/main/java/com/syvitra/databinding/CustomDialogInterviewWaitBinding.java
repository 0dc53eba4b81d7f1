/*
 * Binds custom_dialog_interview_wait, a ConstraintLayout root with a close image, a loader image
 * and two labels, to an immutable holder. inflate creates the tree and feeds its root to bind.
 * bind looks up all four children in order and throws on the first missing one, so a returned
 * holder always has every field non-null.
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

public final class CustomDialogInterviewWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoader;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  private CustomDialogInterviewWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLoader, @NonNull TextView tvLabelOne,
      @NonNull TextView tvLabelTwo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLoader = ivLoader;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogInterviewWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogInterviewWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout params; adding to the parent
    // is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_interview_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogInterviewWaitBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the throw after this block can name the exact view that
    // failed. iv_close is checked first and tv_label_two last.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_loader;
      ImageView ivLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivLoader == null) {
        break missingId;
      }

      id = R.id.tv_label_one;
      TextView tvLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOne == null) {
        break missingId;
      }

      id = R.id.tv_label_two;
      TextView tvLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTwo == null) {
        break missingId;
      }

      return new CustomDialogInterviewWaitBinding((ConstraintLayout) rootView, ivClose, ivLoader,
          tvLabelOne, tvLabelTwo);
    }
    // Only reached through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
