/*
 * Wraps one inflated row layout so callers get a ConstraintLayout root plus typed references to
 * two image views and a text view, without doing their own lookups. Both inflate overloads lead
 * into bind, which finds each child by id. It then either returns a fully filled holder or throws,
 * naming the first id it could not find.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class ItemPreferredLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCountryIcon;

  @NonNull
  public final AppCompatImageView ivTickIcon;

  /**
   * Same object as the root view, not a separate child: bind assigns it from the cast root, so it
   * and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final AppCompatTextView tvCountryName;

  private ItemPreferredLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCountryIcon, @NonNull AppCompatImageView ivTickIcon,
      @NonNull ConstraintLayout parentLayout, @NonNull AppCompatTextView tvCountryName) {
    this.rootView = rootView;
    this.ivCountryIcon = ivCountryIcon;
    this.ivTickIcon = ivTickIcon;
    this.parentLayout = parentLayout;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreferredLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes produce no LayoutParams until
    // something adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreferredLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterward, while the
    // parent still supplies LayoutParams. When attachToParent is true the parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_preferred_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreferredLocationBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so breaking out of this block leaves it naming the
    // missing view. Because lookups run in the order shown, the first absent view is the one
    // reported.
    missingId: {
      id = R.id.ivCountryIcon;
      AppCompatImageView ivCountryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryIcon == null) {
        break missingId;
      }

      id = R.id.ivTickIcon;
      AppCompatImageView ivTickIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTickIcon == null) {
        break missingId;
      }

      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.tvCountryName;
      AppCompatTextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      return new ItemPreferredLocationBinding((ConstraintLayout) rootView, ivCountryIcon,
          ivTickIcon, parentLayout, tvCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
