/*
 * Holds typed references to the views of the activity_web_page layout, including a nested binding
 * for the progress overlay. inflate creates the tree and passes its root to bind. bind checks each
 * required child in a fixed order and fails on the first one that is missing. On success, every
 * reference is set once in the constructor and never changes. The root must be a ConstraintLayout,
 * and it is stored both as rootView and as parentLayout.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class ActivityWebPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clTerms;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * Wrapper built by ProgressOverlayBinding.bind around the child with id progress, rather than
   * the raw view.
   */
  @NonNull
  public final ProgressOverlayBinding progress;

  @NonNull
  public final TextView tvAcceptLabel;

  @NonNull
  public final TextView tvGoToHome;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  private ActivityWebPageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ConstraintLayout clTerms, @NonNull ImageView imageView4,
      @NonNull AppCompatImageView ivBack, @NonNull ConstraintLayout parentLayout,
      @NonNull ProgressOverlayBinding progress, @NonNull TextView tvAcceptLabel,
      @NonNull TextView tvGoToHome, @NonNull TextView tvTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.cl = cl;
    this.clTerms = clTerms;
    this.imageView4 = imageView4;
    this.ivBack = ivBack;
    this.parentLayout = parentLayout;
    this.progress = progress;
    this.tvAcceptLabel = tvAcceptLabel;
    this.tvGoToHome = tvGoToHome;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not turned into layout params at
   * inflation time.
   */
  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params can be built against it. attachToRoot
    // stays false, so the return value is the inflated root whether or not it gets attached next.
    View root = inflater.inflate(R.layout.activity_web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_terms;
      ConstraintLayout clTerms = ViewBindings.findChildViewById(rootView, id);
      if (clTerms == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root itself fills the parentLayout role, so it is cast rather than looked up. A root
      // of any other type throws ClassCastException here, before the later lookups run.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.progress;
      // Found as a plain View, then handed to ProgressOverlayBinding.bind. Any exception thrown
      // inside that call is not caught by this block.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      id = R.id.tvAcceptLabel;
      TextView tvAcceptLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptLabel == null) {
        break missingId;
      }

      id = R.id.tvGoToHome;
      TextView tvGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToHome == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView and parentLayout are passed as the same object.
      return new ActivityWebPageBinding((ConstraintLayout) rootView, cl, clTerms, imageView4, ivBack,
          parentLayout, binding_progress, tvAcceptLabel, tvGoToHome, tvTitle, webview);
    }
    // Example: if tvGoToHome is absent, id holds R.id.tvGoToHome, so the message ends with that
    // view's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
