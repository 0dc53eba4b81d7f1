/*
 * Binds the fragment_interview_tab layout to typed references for its LinearLayout root and six
 * child views. Callers either use inflate, which builds the tree and passes it to bind, or call
 * bind on a tree they already hold. bind is the only route to the private constructor. It looks up
 * each child by id and throws a NullPointerException naming the first one that is absent, so every
 * field of a returned instance is non-null.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.syvitra.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentInterviewTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView139;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvUnreadNotificationCount;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only caller and passes only views it has already checked. Each field
   * is final and assigned once here.
   */
  private FragmentInterviewTabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNotification, @NonNull TabLayout tabLayout,
      @NonNull TextView textView139, @NonNull TextView tvSubscribe,
      @NonNull TextView tvUnreadNotificationCount, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
    this.tabLayout = tabLayout;
    this.textView139 = textView139;
    this.tvSubscribe = tvSubscribe;
    this.tvUnreadNotificationCount = tvUnreadNotificationCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterviewTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is built without a container and gets no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterviewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the parent only supplies layout params. When
    // attachToParent is true, the view is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_interview_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterviewTabBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If tvSubscribe and viewPager
      // are both absent, only tvSubscribe is reported.
      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView139;
      TextView textView139 = ViewBindings.findChildViewById(rootView, id);
      if (textView139 == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentInterviewTabBinding((LinearLayout) rootView, ivNotification, tabLayout,
          textView139, tvSubscribe, tvUnreadNotificationCount, viewPager);
    }
    // Reached only after a break. getResourceName turns the int id into its resource name, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
