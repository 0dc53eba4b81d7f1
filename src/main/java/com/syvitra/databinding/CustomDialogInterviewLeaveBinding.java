/*
 * Binds custom_dialog_interview_leave, whose ConstraintLayout root holds two AppCompatButtons, a
 * loader image and two labels, to typed fields. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to the parent, and then call bind. bind resolves every child
 * before constructing the holder. A missing child throws, and no holder is returned.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class CustomDialogInterviewLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDontLeave;

  @NonNull
  public final AppCompatButton btnLeave;

  @NonNull
  public final ImageView ivLoader;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  private CustomDialogInterviewLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDontLeave, @NonNull AppCompatButton btnLeave,
      @NonNull ImageView ivLoader, @NonNull TextView tvLabelOne, @NonNull TextView tvLabelTwo) {
    this.rootView = rootView;
    this.btnDontLeave = btnDontLeave;
    this.btnLeave = btnLeave;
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
  public static CustomDialogInterviewLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogInterviewLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException, so callers that attach must pass a parent.
    View root = inflater.inflate(R.layout.custom_dialog_interview_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogInterviewLeaveBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block is the only path to the throw; otherwise the block ends in a
    // return. The first absent view in the order btn_dont_leave, btn_leave, iv_loader,
    // tv_label_one, tv_label_two is the one reported.
    missingId: {
      id = R.id.btn_dont_leave;
      AppCompatButton btnDontLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnDontLeave == null) {
        break missingId;
      }

      id = R.id.btn_leave;
      AppCompatButton btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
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

      // Argument order matches the private constructor: root, btnDontLeave, btnLeave, ivLoader,
      // tvLabelOne, tvLabelTwo. Swapping the two buttons would still compile, since they share a
      // type.
      return new CustomDialogInterviewLeaveBinding((ConstraintLayout) rootView, btnDontLeave,
          btnLeave, ivLoader, tvLabelOne, tvLabelTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
