/*
 * Ties the common_custom_error_layout tree to typed view fields. Either inflate overload builds
 * the tree from the layout resource and passes its root to bind. bind fetches the button, image
 * and title children by id and packs them, with the root, into one immutable holder. The root also
 * fills llErrorLayout, so that field and getRoot() return the same LinearLayoutCompat. bind throws
 * on the first missing child, so any instance that exists has every field set.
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

public final class CommonCustomErrorLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot(), which narrows the interface's View return type to
   * LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnError;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final LinearLayoutCompat llErrorLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CommonCustomErrorLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnError, @NonNull AppCompatImageView ivError,
      @NonNull LinearLayoutCompat llErrorLayout, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnError = btnError;
    this.ivError = ivError;
    this.llErrorLayout = llErrorLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCustomErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without the inflater attaching the
    // view. Attaching is then done by hand and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.common_custom_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCustomErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnError;
      AppCompatButton btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.ivError;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, because the lookup only searches the
      // root's children. A root of another type throws ClassCastException here.
      LinearLayoutCompat llErrorLayout = (LinearLayoutCompat) rootView;

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonCustomErrorLayoutBinding((LinearLayoutCompat) rootView, btnError, ivError,
          llErrorLayout, tvTitle);
    }
    // id still holds the last id tried, which is the missing one; it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
