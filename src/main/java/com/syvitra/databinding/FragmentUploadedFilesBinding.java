/*
 * Binds the sixteen required children of the fragment_uploaded_files layout to typed public
 * fields, including a RecyclerView, a LottieAnimationView, a Material CircularProgressIndicator
 * and a nested AnimatedLoaderLayoutBinding for the child with id loader_view. Inflation through
 * inflate always ends in bind, and bind also accepts a root inflated elsewhere. bind resolves the
 * ids one by one in a fixed order, and the first absent id aborts the search and is named in a
 * NullPointerException. On success it passes every view, plus the root cast to ConstraintLayout,
 * to the private constructor.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syvitra.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentUploadedFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFileLayout;

  @NonNull
  public final ConstraintLayout clUploadDone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayoutCompat llUploadRecs;

  /**
   * Holds what AnimatedLoaderLayoutBinding.bind returned for the loader_view child; that child
   * view itself is not stored as a field here.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loaderView;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final AppCompatTextView tvCreateCv;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final TextView tvFileTypes;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvUploadMessage;

  @NonNull
  public final LottieAnimationView uploadDone;

  /**
   * Typed as the Material CircularProgressIndicator, so bind fails with ClassCastException if
   * upload_progress is some other view class.
   */
  @NonNull
  public final CircularProgressIndicator uploadProgress;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null from the
   * start.
   */
  private FragmentUploadedFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFileLayout, @NonNull ConstraintLayout clUploadDone,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivPreview,
      @NonNull LinearLayoutCompat llUploadRecs, @NonNull AnimatedLoaderLayoutBinding loaderView,
      @NonNull RecyclerView rvFiles, @NonNull AppCompatTextView tvCreateCv,
      @NonNull AppCompatTextView tvDesc, @NonNull TextView tvFileTypes, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvUploadMessage,
      @NonNull LottieAnimationView uploadDone, @NonNull CircularProgressIndicator uploadProgress) {
    this.rootView = rootView;
    this.clFileLayout = clFileLayout;
    this.clUploadDone = clUploadDone;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivPreview = ivPreview;
    this.llUploadRecs = llUploadRecs;
    this.loaderView = loaderView;
    this.rvFiles = rvFiles;
    this.tvCreateCv = tvCreateCv;
    this.tvDesc = tvDesc;
    this.tvFileTypes = tvFileTypes;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvUploadMessage = tvUploadMessage;
    this.uploadDone = uploadDone;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without parent layout params, so the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects; the parent, when
    // given, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_uploaded_files, parent, false);
    // A true attachToParent with a null parent throws at addView, since the parent is dereferenced
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach comes before bind, so a missing child leaves the root added to parent when the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static FragmentUploadedFilesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.cl_file_layout;
      ConstraintLayout clFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (clFileLayout == null) {
        break missingId;
      }

      id = R.id.cl_upload_done;
      ConstraintLayout clUploadDone = ViewBindings.findChildViewById(rootView, id);
      if (clUploadDone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ll_upload_recs;
      LinearLayoutCompat llUploadRecs = ViewBindings.findChildViewById(rootView, id);
      if (llUploadRecs == null) {
        break missingId;
      }

      id = R.id.loader_view;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      // Runs immediately after loader_view is found, so it executes even if a later child such as
      // rv_files turns out to be missing and the whole bind fails.
      AnimatedLoaderLayoutBinding binding_loaderView = AnimatedLoaderLayoutBinding.bind(loaderView);

      id = R.id.rv_files;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.tv_create_cv;
      AppCompatTextView tvCreateCv = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateCv == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_file_types;
      TextView tvFileTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_message;
      TextView tvUploadMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadMessage == null) {
        break missingId;
      }

      id = R.id.upload_done;
      LottieAnimationView uploadDone = ViewBindings.findChildViewById(rootView, id);
      if (uploadDone == null) {
        // Suppose all children up to tv_upload_message exist and upload_done is absent: id is
        // R.id.upload_done at this break, and upload_progress is never looked up.
        break missingId;
      }

      id = R.id.upload_progress;
      CircularProgressIndicator uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // The root is cast only here, after all sixteen lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only when every child exists.
      return new FragmentUploadedFilesBinding((ConstraintLayout) rootView, clFileLayout,
          clUploadDone, ivBack, ivDelete, ivPreview, llUploadRecs, binding_loaderView, rvFiles,
          tvCreateCv, tvDesc, tvFileTypes, tvName, tvTitle, tvUploadMessage, uploadDone,
          uploadProgress);
    }
    // For example, "Missing required view with ID: com.syvitra:id/rv_files".
    String missingId = rootView.getResources().getResourceName(id);
    // getResources() can name id here because id is only ever set from the R.id constants above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
