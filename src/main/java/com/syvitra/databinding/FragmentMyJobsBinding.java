/*
 * Gives typed access to the views of the my-jobs fragment layout. inflate builds the tree from
 * R.layout.fragment_my_jobs and passes its root to bind. bind looks up every required child by id
 * and wraps the two included sub-layouts in their own bindings. Only then does it call the private
 * constructor, so a built instance never holds a missing view. The first absent id stops binding
 * with a NullPointerException naming that resource.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class FragmentMyJobsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final AppCompatImageView ivNotification;

  /**
   * Holds the binding of an included layout rather than a plain view; it is built from the view
   * found under R.id.llErrorView, and progress below follows the same pattern.
   */
  @NonNull
  public final CommonCustomErrorLayoutBinding llErrorView;

  @NonNull
  public final ProgressOverlayBinding progress;

  @NonNull
  public final RecyclerView rvMyJobs;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvMyJobsCount;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvUnreadNotificationCount;

  @NonNull
  public final LinearLayoutCompat viewFlipper;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each field is set
   * once here and never reassigned.
   */
  private FragmentMyJobsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeader, @NonNull AppCompatImageView ivNotification,
      @NonNull CommonCustomErrorLayoutBinding llErrorView, @NonNull ProgressOverlayBinding progress,
      @NonNull RecyclerView rvMyJobs, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvMyJobsCount, @NonNull TextView tvSubscribe,
      @NonNull TextView tvUnreadNotificationCount, @NonNull LinearLayoutCompat viewFlipper) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.ivNotification = ivNotification;
    this.llErrorView = llErrorView;
    this.progress = progress;
    this.rvMyJobs = rvMyJobs;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMyJobsCount = tvMyJobsCount;
    this.tvSubscribe = tvSubscribe;
    this.tvUnreadNotificationCount = tvUnreadNotificationCount;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root rather than parent; with a null parent the root
    // gets no such params.
    View root = inflater.inflate(R.layout.fragment_my_jobs, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyJobsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the view
    // that was not found; reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.llErrorView;
      View llErrorView = ViewBindings.findChildViewById(rootView, id);
      if (llErrorView == null) {
        break missingId;
      }
      // The included layout is bound as soon as its view is found, before the remaining lookups
      // run.
      CommonCustomErrorLayoutBinding binding_llErrorView = CommonCustomErrorLayoutBinding.bind(llErrorView);

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      id = R.id.rvMyJobs;
      RecyclerView rvMyJobs = ViewBindings.findChildViewById(rootView, id);
      if (rvMyJobs == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvMyJobsCount;
      TextView tvMyJobsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyJobsCount == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvUnreadNotificationCount;
      TextView tvUnreadNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNotificationCount == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      LinearLayoutCompat viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even after every lookup passed.
      return new FragmentMyJobsBinding((ConstraintLayout) rootView, clHeader, ivNotification,
          binding_llErrorView, binding_progress, rvMyJobs, swipeRefreshLayout, tvMyJobsCount,
          tvSubscribe, tvUnreadNotificationCount, viewFlipper);
    }
    // Example: if every view before llErrorView is found but that one is not, id holds
    // R.id.llErrorView and getResourceName turns it into its package:type/entry name for the
    // message. Only the first missing id in lookup order is reported, even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
