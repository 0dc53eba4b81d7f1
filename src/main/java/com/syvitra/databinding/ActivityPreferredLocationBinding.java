/*
 * Binds the activity_preferred_location layout, exposing its root, a FrameLayout with id fragment
 * and a ProgressBar. inflate builds the tree and passes the root to bind, which finds the two
 * children in order and builds the binding through the private constructor. An absent child makes
 * bind throw rather than return.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class ActivityPreferredLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds only the reference to the FrameLayout found under id fragment; the binding puts nothing
   * into it.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityPreferredLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragment, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferredLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferredLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; a true flag with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_preferred_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferredLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its resource name is reported.
    int id;
    missingId: {
      // fragment is looked up before progressBar, so if both are missing the exception names only
      // fragment.
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityPreferredLocationBinding((ConstraintLayout) rootView, fragment,
          progressBar);
    }
    // Turns the id that caused the break into its full resource name, e.g.
    // com.syvitra:id/progressBar, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
