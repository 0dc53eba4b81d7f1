/*
 * Binds the personality_instruction_item_list layout, a ConstraintLayout root with one ImageView
 * and one TextView. Both inflate overloads inflate without attaching, optionally add the root to
 * the given parent, and then call bind. Bind looks up imageView34 and then textView74, and stops
 * at the first ID it cannot find.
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

public final class PersonalityInstructionItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView34;

  @NonNull
  public final TextView textView74;

  /**
   * Private so that instances come only from bind, after both child views have been found.
   */
  private PersonalityInstructionItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView34, @NonNull TextView textView74) {
    this.rootView = rootView;
    this.imageView34 = imageView34;
    this.textView74 = textView74;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false); the root comes back detached, with no parent
   * LayoutParams.
   */
  @NonNull
  public static PersonalityInstructionItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalityInstructionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is used only to build LayoutParams here, so the returned view
    // is always the layout's own root.
    View root = inflater.inflate(R.layout.personality_instruction_item_list, parent, false);
    // Needs a non-null parent when the flag is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalityInstructionItemListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.imageView34;
      ImageView imageView34 = ViewBindings.findChildViewById(rootView, id);
      if (imageView34 == null) {
        break missingId;
      }

      // Reached only when imageView34 exists, so a layout that lacks both views reports
      // imageView34 first.
      id = R.id.textView74;
      TextView textView74 = ViewBindings.findChildViewById(rootView, id);
      if (textView74 == null) {
        break missingId;
      }

      return new PersonalityInstructionItemListBinding((ConstraintLayout) rootView, imageView34,
          textView74);
    }
    // getResourceName turns the failed ID into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
