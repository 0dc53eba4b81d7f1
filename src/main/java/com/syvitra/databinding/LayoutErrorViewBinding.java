/*
 * Wraps layout_error_view, whose root is a LinearLayoutCompat. inflate builds the tree, and bind
 * checks four child ids in order, then returns a binding with every field set or throws
 * NullPointerException naming the first absent id. No public field refers to the root, so callers
 * reach it only through getRoot.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class LayoutErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnErrorV;

  @NonNull
  public final AppCompatImageView ivErrorV;

  @NonNull
  public final AppCompatTextView tvMessageV;

  @NonNull
  public final AppCompatTextView tvTitleV;

  private LayoutErrorViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnErrorV, @NonNull AppCompatImageView ivErrorV,
      @NonNull AppCompatTextView tvMessageV, @NonNull AppCompatTextView tvTitleV) {
    this.rootView = rootView;
    this.btnErrorV = btnErrorV;
    this.ivErrorV = ivErrorV;
    this.tvMessageV = tvMessageV;
    this.tvTitleV = tvTitleV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attachment follows. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // No root cast happens before the lookups, so a root of the wrong class passes every lookup
      // and fails only with ClassCastException in the constructor call below.
      id = R.id.btnErrorV;
      AppCompatButton btnErrorV = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorV == null) {
        break missingId;
      }

      id = R.id.ivErrorV;
      AppCompatImageView ivErrorV = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorV == null) {
        break missingId;
      }

      id = R.id.tvMessageV;
      AppCompatTextView tvMessageV = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageV == null) {
        break missingId;
      }

      id = R.id.tvTitleV;
      AppCompatTextView tvTitleV = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleV == null) {
        break missingId;
      }

      // This cast is the only check of the root's class, and it runs only after all four lookups
      // have found their views.
      return new LayoutErrorViewBinding((LinearLayoutCompat) rootView, btnErrorV, ivErrorV,
          tvMessageV, tvTitleV);
    }
    // id holds the last value assigned, the one whose lookup returned null, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
