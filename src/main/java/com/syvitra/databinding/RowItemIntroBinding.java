/*
 * Binds the row_item_intro layout: a ConstraintLayout root with one ImageView, ivDisc, and two
 * TextViews. inflate builds the tree and passes it to bind. bind checks iv_disc, tv_label_one and
 * tv_label_two in turn, and the first ID it cannot find ends the search with a
 * NullPointerException.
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

public final class RowItemIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDisc;

  @NonNull
  public final TextView tvLabelOne;

  @NonNull
  public final TextView tvLabelTwo;

  /**
   * Private; bind is the only caller, and it passes only references it has already checked.
   */
  private RowItemIntroBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDisc,
      @NonNull TextView tvLabelOne, @NonNull TextView tvLabelTwo) {
    this.rootView = rootView;
    this.ivDisc = ivDisc;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as row_item_intro's root, which bind
    // requires.
    View root = inflater.inflate(R.layout.row_item_intro, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemIntroBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_disc;
      ImageView ivDisc = ViewBindings.findChildViewById(rootView, id);
      if (ivDisc == null) {
        break missingId;
      }

      // Checked only after iv_disc resolves, so the first missing view in this order is the one
      // reported.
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new RowItemIntroBinding((ConstraintLayout) rootView, ivDisc, tvLabelOne, tvLabelTwo);
    }
    // Converts the failed ID into its package:type/entry resource name, used as the suffix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
