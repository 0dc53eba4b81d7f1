/*
 * Binds the row_file_upload_item layout: a ConstraintLayout root with ivDelete, ivPreview and
 * tvName. The inflate overloads create the view tree and pass its root to bind. bind checks the
 * three IDs in that order and converts the first missing one into a NullPointerException that
 * gives the view's resource name.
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

public final class RowFileUploadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the references as given; bind has already ensured that none of them is null.
   */
  private RowFileUploadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivPreview, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPreview = ivPreview;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFileUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that returns a detached row, with no parent LayoutParams applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFileUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching here would make inflate return the
    // parent instead of the row root.
    View root = inflater.inflate(R.layout.row_file_upload_item, parent, false);
    // Callers that pass true must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFileUploadItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Reaching this point means iv_delete was found; if both image views are absent, the message
      // names iv_delete.
      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's top view is not a ConstraintLayout.
      return new RowFileUploadItemBinding((ConstraintLayout) rootView, ivDelete, ivPreview, tvName);
    }
    // id is the last value assigned before the break, which is the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
