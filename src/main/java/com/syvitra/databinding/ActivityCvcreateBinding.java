package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syvitra.R;

/**
 * Binding for R.layout.activity_cvcreate. It exposes only the root; the nav host is looked up by id.
 */
public final class ActivityCvcreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityCvcreateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCvcreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCvcreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cvcreate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCvcreateBinding bind(@NonNull View rootView) {
    // No child lookups dereference rootView, so a null root is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCvcreateBinding((ConstraintLayout) rootView);
  }
}
