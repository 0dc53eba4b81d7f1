/*
 * Binds the pledge_list layout: a ConstraintLayout root holding two TextViews, tvItemNo and
 * tvLabelDesc. inflate builds the view tree and hands the root to bind, which resolves tv_item_no
 * before tv_label_desc. The first lookup that fails turns into a NullPointerException carrying
 * that view's resource name.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class PledgeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemNo;

  @NonNull
  public final TextView tvLabelDesc;

  /**
   * Only bind calls this, so both TextViews are known to be non-null when they are stored.
   */
  private PledgeListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItemNo,
      @NonNull TextView tvLabelDesc) {
    this.rootView = rootView;
    this.tvItemNo = tvItemNo;
    this.tvLabelDesc = tvLabelDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PledgeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PledgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the pledge_list root rather than the
    // parent.
    View root = inflater.inflate(R.layout.pledge_list, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PledgeListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.tv_item_no;
      TextView tvItemNo = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNo == null) {
        break missingId;
      }

      // The id variable is overwritten before each lookup, so at the break it names the view that
      // was missing.
      id = R.id.tv_label_desc;
      TextView tvLabelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDesc == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new PledgeListBinding((ConstraintLayout) rootView, tvItemNo, tvLabelDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
