/*
 * Binds the views of the interview-list layout. Both inflate overloads inflate
 * R.layout.fragment_interview_list and pass the root to bind, which looks up five child views by
 * id, wraps the included progress layout in a ProgressOverlayBinding, and builds the instance. If
 * a lookup returns null, bind stops there and throws a NullPointerException naming that id, so a
 * returned binding has every field set.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.syvitra.custom.ErrorView;

public final class FragmentInterviewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ErrorView. The view under this id in the layout must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ErrorView interviewEmptyView;

  /**
   * Binding of the included progress layout, built in bind from the view under R.id.progress.
   */
  @NonNull
  public final ProgressOverlayBinding progress;

  @NonNull
  public final RecyclerView rvInterviews;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentInterviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView interviewEmptyView, @NonNull ProgressOverlayBinding progress,
      @NonNull RecyclerView rvInterviews, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.interviewEmptyView = interviewEmptyView;
    this.progress = progress;
    this.rvInterviews = rvInterviews;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root. When attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_interview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.interviewEmptyView;
      ErrorView interviewEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (interviewEmptyView == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Created as soon as the included root is found, before rvInterviews is looked up.
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      id = R.id.rvInterviews;
      RecyclerView rvInterviews = ViewBindings.findChildViewById(rootView, id);
      if (rvInterviews == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires a ConstraintLayout root.
      return new FragmentInterviewListBinding((ConstraintLayout) rootView, interviewEmptyView,
          binding_progress, rvInterviews, swipeRefreshLayout, viewFlipper);
    }
    // For example, if interviewEmptyView and progress exist but rvInterviews does not, id equals
    // R.id.rvInterviews and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
