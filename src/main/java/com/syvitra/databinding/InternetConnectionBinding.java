/*
 * Binds the four views of the internet_connection layout to typed fields. inflate creates the tree
 * and optionally attaches it, then bind finds each required id under the root and throws, naming
 * the first one it cannot find. Only a fully resolved set of views reaches the private
 * constructor.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

@SuppressWarnings("all")
public final class InternetConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final ImageView imageView46;

  @NonNull
  public final TextView textView97;

  @NonNull
  public final TextView textView98;

  /**
   * Reached only through bind, so every argument is non-null. Both TextView arguments share a
   * type, so their order must match the fields.
   */
  private InternetConnectionBinding(@NonNull ConstraintLayout rootView, @NonNull Button button2,
      @NonNull ImageView imageView46, @NonNull TextView textView97, @NonNull TextView textView98) {
    this.rootView = rootView;
    this.button2 = button2;
    this.imageView46 = imageView46;
    this.textView97 = textView97;
    this.textView98 = textView98;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.internet_connection, parent, false);
    // Attaching after inflation keeps root as the layout's own ConstraintLayout. A null parent
    // with this flag set fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternetConnectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A failed lookup breaks out with id still naming it. If textView97 and textView98 were both
    // missing, the error would name textView97.
    missingId: {
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.imageView46;
      ImageView imageView46 = ViewBindings.findChildViewById(rootView, id);
      if (imageView46 == null) {
        break missingId;
      }

      id = R.id.textView97;
      TextView textView97 = ViewBindings.findChildViewById(rootView, id);
      if (textView97 == null) {
        break missingId;
      }

      id = R.id.textView98;
      TextView textView98 = ViewBindings.findChildViewById(rootView, id);
      if (textView98 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last and throws ClassCastException if the root is of
      // another type.
      return new InternetConnectionBinding((ConstraintLayout) rootView, button2, imageView46,
          textView97, textView98);
    }
    // Turns the failing id into its resource name so the error names the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
