/*
 * Gathers the views of layout_cv_parsing into one object. inflate builds the tree, and bind checks
 * each required id in order, then either returns a binding with every field set or throws
 * NullPointerException naming the first absent id. The root ConstraintLayout is reachable both
 * through getRoot and through clBaseCvParsing. The binding only holds references and configures
 * nothing, so the visibility of the progress views, the loader and the contents of the file list
 * are left to its callers.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

/**
 * Created only by bind; every field is final and never reassigned after the constructor runs.
 */
public final class LayoutCvParsingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, assigned by cast in bind, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clBaseCvParsing;

  @NonNull
  public final ConstraintLayout clFileLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayoutCompat llUploadRecs;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final ConstraintLayout progressView;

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
  public final AppCompatTextView tvProgressText;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared as plain View, so the view under R.id.view_top may be of any class without failing
   * the implicit cast in bind.
   */
  @NonNull
  public final View viewTop;

  /**
   * Private and reached only from bind. The argument order must match that call, because
   * neighbouring parameters share types (three ImageViews, four AppCompatTextViews) and a swapped
   * pair would compile but bind the wrong views.
   */
  private LayoutCvParsingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBaseCvParsing, @NonNull ConstraintLayout clFileLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivPreview,
      @NonNull LinearLayoutCompat llUploadRecs, @NonNull ProgressBar pbLoader,
      @NonNull ConstraintLayout progressView, @NonNull RecyclerView rvFiles,
      @NonNull AppCompatTextView tvCreateCv, @NonNull AppCompatTextView tvDesc,
      @NonNull TextView tvFileTypes, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvProgressText, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.clBaseCvParsing = clBaseCvParsing;
    this.clFileLayout = clFileLayout;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivPreview = ivPreview;
    this.llUploadRecs = llUploadRecs;
    this.pbLoader = pbLoader;
    this.progressView = progressView;
    this.rvFiles = rvFiles;
    this.tvCreateCv = tvCreateCv;
    this.tvDesc = tvDesc;
    this.tvFileTypes = tvFileTypes;
    this.tvName = tvName;
    this.tvProgressText = tvProgressText;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCvParsingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout parameters from a parent; the caller must add getRoot
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCvParsingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attachment happens on the next lines, so root
    // stays the layout's own root. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_cv_parsing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCvParsingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-view check.
      ConstraintLayout clBaseCvParsing = (ConstraintLayout) rootView;

      // Ids are checked in field order: if both cl_file_layout and view_top are absent, the
      // message names only cl_file_layout.
      id = R.id.cl_file_layout;
      ConstraintLayout clFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (clFileLayout == null) {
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

      id = R.id.pb_loader;
      ProgressBar pbLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbLoader == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ConstraintLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rv_files;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.tv_create_cv;
      // The variable's type makes the view under tv_create_cv an AppCompatTextView or a subclass
      // of it; a plain TextView there would throw ClassCastException on this assignment.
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
      // tvFileTypes and tvName are typed as TextView, which also accepts AppCompatTextView, so
      // these two lookups are looser about the view class than tvDesc or tvTitle.
      TextView tvFileTypes = ViewBindings.findChildViewById(rootView, id);
      if (tvFileTypes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_progress_text;
      AppCompatTextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all 15 child lookups returned a view.
      return new LayoutCvParsingBinding((ConstraintLayout) rootView, clBaseCvParsing, clFileLayout,
          ivBack, ivDelete, ivPreview, llUploadRecs, pbLoader, progressView, rvFiles, tvCreateCv,
          tvDesc, tvFileTypes, tvName, tvProgressText, tvTitle, viewTop);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
