/*
 * Binds the views of the experience layout. The inflate overloads inflate
 * R.layout.fragment_experience and pass the root to bind, which looks up five child views by id,
 * wraps the included progress layout in a ProgressOverlayBinding, and builds the instance. A
 * missing view stops bind at that id and throws, so every field of a returned binding is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class FragmentExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView imageView4;

  /**
   * Holds the binding of the included progress layout, not a view; that layout's views are reached
   * through this object.
   */
  @NonNull
  public final ProgressOverlayBinding progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView140;

  private FragmentExperienceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView imageView4, @NonNull ProgressOverlayBinding progress,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView140) {
    this.rootView = rootView;
    this.cl = cl;
    this.imageView4 = imageView4;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.textView140 = textView140;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, and parent only supplies layout
    // params. parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.progress;
      // Fetched as a plain View and then wrapped, because this id marks an included layout's root
      // rather than a typed field.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView140;
      TextView textView140 = ViewBindings.findChildViewById(rootView, id);
      if (textView140 == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new FragmentExperienceBinding((ConstraintLayout) rootView, cl, imageView4,
          binding_progress, recyclerView, textView140);
    }
    // For example, if cl and imageView4 are found but progress is not, id is R.id.progress here
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
