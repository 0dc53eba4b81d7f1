/*
 * Gives typed access to the views of the activity_home layout: a bottom navigation bar, a fragment
 * container, a NudgeView and five plain views. The inflate overloads inflate without letting the
 * inflater attach and then call bind. bind checks each of the eight children by id in order and
 * throws a NullPointerException naming the first one that is absent. The private constructor then
 * fills the final fields, so every field of a returned binding is non-null.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.moengage.widgets.NudgeView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * This field and the other views named by number are typed as plain View, so the binding gives
   * them no more specific API.
   */
  @NonNull
  public final View five;

  @NonNull
  public final View four;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NudgeView nudgeHome;

  @NonNull
  public final View one;

  @NonNull
  public final View three;

  @NonNull
  public final View two;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull View five, @NonNull View four,
      @NonNull FragmentContainerView navHostFragment, @NonNull NudgeView nudgeHome,
      @NonNull View one, @NonNull View three, @NonNull View two) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.five = five;
    this.four = four;
    this.navHostFragment = navHostFragment;
    this.nudgeHome = nudgeHome;
    this.one = one;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent. A non-null
    // parent is used only for the root's layout params.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true flag requires a non-null parent, because addView is called on it unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.five;
      View five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      View four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.nudgeHome;
      NudgeView nudgeHome = ViewBindings.findChildViewById(rootView, id);
      if (nudgeHome == null) {
        break missingId;
      }

      id = R.id.one;
      View one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.three;
      View three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      View two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // Reached only if all eight lookups found a view. The cast assumes the layout's top view is
      // a ConstraintLayout.
      return new ActivityHomeBinding((ConstraintLayout) rootView, bottomNav, five, four,
          navHostFragment, nudgeHome, one, three, two);
    }
    // For example, if every child but two is present, the seven earlier lookups succeed, id holds
    // R.id.two, and the message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
