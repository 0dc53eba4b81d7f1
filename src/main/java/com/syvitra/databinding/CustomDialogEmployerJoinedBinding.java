/*
 * Binds custom_dialog_employer_joined, with a ConstraintLayout root, to typed fields for its two
 * images and three text views. The inflate overloads build the tree and route it through bind.
 * bind resolves the five children in a fixed order and either returns a fully populated holder or
 * throws, so no partly filled instance is produced.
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

public final class CustomDialogEmployerJoinedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoader;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  private CustomDialogEmployerJoinedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivLoader, @NonNull TextView tvJoin,
      @NonNull TextView tvLabelOne, @NonNull TextView tvLabelTwo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLoader = ivLoader;
    this.tvJoin = tvJoin;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogEmployerJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogEmployerJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind runs on the same root whether or not it is then added to
    // parent.
    View root = inflater.inflate(R.layout.custom_dialog_employer_joined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogEmployerJoinedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id left at that view's id, skipping
    // the constructor and falling through to the throw below. Lookups run iv_close, iv_loader,
    // tv_join, tv_label_one, tv_label_two. If both iv_loader and tv_join are absent, the error
    // names iv_loader.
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

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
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

      // The root is cast to ConstraintLayout only after all five children were found; a root of a
      // different type fails here with ClassCastException.
      return new CustomDialogEmployerJoinedBinding((ConstraintLayout) rootView, ivClose, ivLoader,
          tvJoin, tvLabelOne, tvLabelTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
