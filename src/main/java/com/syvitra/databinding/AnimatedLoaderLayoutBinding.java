/*
 * Gives typed access to the views of animated_loader_layout: a LottieAnimationView, an ImageView
 * and the root ConstraintLayout, which also serves as the loaderOverlay field. inflate inflates
 * the layout and delegates to bind, which finds lav_loader and tv_blur, throws a
 * NullPointerException naming the first one absent, and otherwise builds the binding.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syvitra.R;

public final class AnimatedLoaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavLoader;

  /**
   * Same object as rootView and the value of getRoot, since bind takes the root itself as the
   * overlay.
   */
  @NonNull
  public final ConstraintLayout loaderOverlay;

  @NonNull
  public final ImageView tvBlur;

  private AnimatedLoaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavLoader, @NonNull ConstraintLayout loaderOverlay,
      @NonNull ImageView tvBlur) {
    this.rootView = rootView;
    this.lavLoader = lavLoader;
    this.loaderOverlay = loaderOverlay;
    this.tvBlur = tvBlur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimatedLoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimatedLoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; with attachToParent true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.animated_loader_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimatedLoaderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.lav_loader;
      LottieAnimationView lavLoader = ViewBindings.findChildViewById(rootView, id);
      if (lavLoader == null) {
        break missingId;
      }

      // The overlay is the root itself; findChildViewById looks only below rootView, so the root
      // is cast directly and needs no null check.
      ConstraintLayout loaderOverlay = (ConstraintLayout) rootView;

      id = R.id.tv_blur;
      ImageView tvBlur = ViewBindings.findChildViewById(rootView, id);
      if (tvBlur == null) {
        break missingId;
      }

      return new AnimatedLoaderLayoutBinding((ConstraintLayout) rootView, lavLoader, loaderOverlay,
          tvBlur);
    }
    // When tv_blur is missing this reads "Missing required view with ID:
    // com.syvitra:id/tv_blur".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
