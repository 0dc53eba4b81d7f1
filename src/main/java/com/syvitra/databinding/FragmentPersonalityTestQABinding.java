/*
 * Holds typed references to the views of the fragment_personality_test_q_a layout, so callers can
 * use them without repeated lookups. inflate builds the view tree from that layout and passes its
 * root to bind. bind finds each required child by ID, wraps the included progress view in its own
 * binding and returns the filled object. bind can also be called directly on a root inflated
 * elsewhere, and getRoot returns that same ConstraintLayout root to the caller.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class FragmentPersonalityTestQABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView info;

  /**
   * Binding for an included layout; its inner views are reached through this object, not found
   * directly here.
   */
  @NonNull
  public final ProgressOverlayBinding progress;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView95;

  /**
   * Private, so instances come only from bind, after every view lookup has succeeded.
   */
  private FragmentPersonalityTestQABinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView37, @NonNull ImageView info,
      @NonNull ProgressOverlayBinding progress, @NonNull ProgressBar progressBar3,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView79,
      @NonNull TextView textView95) {
    this.rootView = rootView;
    this.imageView37 = imageView37;
    this.info = info;
    this.progress = progress;
    this.progressBar3 = progressBar3;
    this.recyclerView = recyclerView;
    this.textView79 = textView79;
    this.textView95 = textView95;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalityTestQABinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalityTestQABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here even when a parent is given, so the inflater can build layout
    // params from parent without attaching; the view is added below only on request, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_personality_test_q_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalityTestQABinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the ID that was not found; lookups run
    // in the order below, so the first absent view is the one reported.
    missingId: {
      id = R.id.imageView37;
      ImageView imageView37 = ViewBindings.findChildViewById(rootView, id);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = ViewBindings.findChildViewById(rootView, id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.textView95;
      TextView textView95 = ViewBindings.findChildViewById(rootView, id);
      if (textView95 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise a ClassCastException
      // is thrown.
      return new FragmentPersonalityTestQABinding((ConstraintLayout) rootView, imageView37, info,
          binding_progress, progressBar3, recyclerView, textView79, textView95);
    }
    // Reached only by a break; for example, if info is absent, id is R.id.info and the message
    // names that resource in package:id/info form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
