/*
 * Holds the views of the fragment_add_cv layout in one object: a ConstraintLayout root, two
 * buttons, an image view and three text views, all in final fields. Both inflate overloads end in
 * bind, which looks up each child by id and then builds the object through the private
 * constructor, or throws an exception that names the first id it could not find. Callers reach the
 * outermost view through getRoot.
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

public final class FragmentAddCvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCreateCv;

  @NonNull
  public final AppCompatButton btnUploadCv;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvLabelDesc;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvSkip;

  private FragmentAddCvBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCreateCv, @NonNull AppCompatButton btnUploadCv,
      @NonNull ImageView ivInfo, @NonNull TextView tvLabelDesc, @NonNull TextView tvLabelTitle,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnCreateCv = btnCreateCv;
    this.btnUploadCv = btnUploadCv;
    this.ivInfo = ivInfo;
    this.tvLabelDesc = tvLabelDesc;
    this.tvLabelTitle = tvLabelTitle;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCvBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the layout with no parent to derive layout params from and
    // leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attaching is asked for, addView does it
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_cv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCvBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null: with btn_create_cv present and
    // btn_upload_Cv absent, the exception names btn_upload_Cv and the four later ids are never
    // searched.
    missingId: {
      id = R.id.btn_create_cv;
      AppCompatButton btnCreateCv = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCv == null) {
        break missingId;
      }

      id = R.id.btn_upload_Cv;
      AppCompatButton btnUploadCv = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadCv == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_label_desc;
      TextView tvLabelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDesc == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type fails here
      // even when every child was found.
      return new FragmentAddCvBinding((ConstraintLayout) rootView, btnCreateCv, btnUploadCv, ivInfo,
          tvLabelDesc, tvLabelTitle, tvSkip);
    }
    // Turns the integer id left by the failed lookup into its resource name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
