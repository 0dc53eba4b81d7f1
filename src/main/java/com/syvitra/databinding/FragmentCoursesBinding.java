/*
 * Inflates or wraps the courses fragment layout and exposes a notification icon, a course
 * RecyclerView, a SwipeRefreshLayout, two text views and the binding of the included progress
 * overlay. bind resolves the six ids in field order, wrapping the overlay's root in
 * ProgressOverlayBinding on the way. It either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

/**
 * Binding for R.layout.fragment_courses.
 */
public final class FragmentCoursesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNotification;

  /**
   * Binding of the included progress_overlay layout, not its root view.
   */
  @NonNull
  public final ProgressOverlayBinding progress;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvUnreadNotificationCount;

  /**
   * Private and reached only through bind. tvSubscribe and tvUnreadNotificationCount are both
   * TextView, so argument position alone keeps them apart.
   */
  private FragmentCoursesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNotification, @NonNull ProgressOverlayBinding progress,
      @NonNull RecyclerView rvCourses, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvSubscribe, @NonNull TextView tvUnreadNotificationCount) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
    this.progress = progress;
    this.rvCourses = rvCourses;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvSubscribe = tvSubscribe;
    this.tvUnreadNotificationCount = tvUnreadNotificationCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.progress;
      // The included layout's root, wrapped by ProgressOverlayBinding.bind.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The overlay binding is built before rvCourses is looked up. Any exception from
      // ProgressOverlayBinding.bind leaves this method uncaught, ahead of the remaining lookups.
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      id = R.id.rvCourses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Each lookup searches the tree below the root on its own, so this finds the
      // SwipeRefreshLayout however it is nested relative to rvCourses.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      // The root cast to ConstraintLayout runs only after all six lookups, so a different root
      // type throws ClassCastException rather than the missing-view error.
      return new FragmentCoursesBinding((ConstraintLayout) rootView, ivNotification,
          binding_progress, rvCourses, swipeRefreshLayout, tvSubscribe, tvUnreadNotificationCount);
    }
    // Example: if rvCourses is absent, iv_notification and the overlay were already resolved and
    // are discarded, and the message names rvCourses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
