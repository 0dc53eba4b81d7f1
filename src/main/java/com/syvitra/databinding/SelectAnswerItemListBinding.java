/*
 * Binds the select_answer_item_list layout, exposing imageView38 and the root ConstraintLayout
 * under the name mainLayout. Both inflate overloads end in bind. bind makes only one child lookup.
 * The mainLayout field is the root itself, not a separate child, so it shares one view with
 * rootView.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class SelectAnswerItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView38;

  /**
   * Refers to the same ConstraintLayout as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  private SelectAnswerItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView38, @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.imageView38 = imageView38;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectAnswerItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives back a detached view; adding it to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAnswerItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets this layout's root; the parent, if any, only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.select_answer_item_list, parent, false);
    // When the flag is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAnswerItemListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // imageView38 is the only lookup, so a missing view here is the only way this method can
      // reach the exception below.
      id = R.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; this cast is reached only
      // after imageView38 has been found.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new SelectAnswerItemListBinding((ConstraintLayout) rootView, imageView38, mainLayout);
    }
    // Expands the imageView38 ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
