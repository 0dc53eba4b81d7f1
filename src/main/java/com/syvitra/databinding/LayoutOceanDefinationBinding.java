/*
 * Binds the layout_ocean_defination layout to one object with a final field per child. The layout
 * is a ConstraintLayout root with an image, a progress bar, plain text views and ShowMoreTextView
 * children. Both inflate overloads inflate the layout without attaching it, add it to the parent
 * by hand when asked, then hand the root to bind; bind also accepts a root inflated elsewhere.
 * bind looks up the thirteen children in a fixed order and builds the binding only after all are
 * found, so every field of a constructed instance refers to a real view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.skyhope.showmoretextview.ShowMoreTextView;

public final class LayoutOceanDefinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView129;

  @NonNull
  public final ShowMoreTextView textView130;

  @NonNull
  public final TextView textView131;

  @NonNull
  public final ShowMoreTextView textView132;

  @NonNull
  public final TextView textView133;

  @NonNull
  public final ShowMoreTextView textView134;

  @NonNull
  public final TextView textView135;

  @NonNull
  public final ShowMoreTextView textView136;

  @NonNull
  public final TextView textView137;

  @NonNull
  public final ShowMoreTextView textView138;

  @NonNull
  public final TextView textView22;

  /**
   * Private so that instances come only from bind, which has already checked every argument. The
   * argument order here must match the constructor call at the end of bind, because several
   * parameters share the TextView and ShowMoreTextView types and a swap would still compile.
   */
  private LayoutOceanDefinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView14, @NonNull ProgressBar progressBar,
      @NonNull TextView textView129, @NonNull ShowMoreTextView textView130,
      @NonNull TextView textView131, @NonNull ShowMoreTextView textView132,
      @NonNull TextView textView133, @NonNull ShowMoreTextView textView134,
      @NonNull TextView textView135, @NonNull ShowMoreTextView textView136,
      @NonNull TextView textView137, @NonNull ShowMoreTextView textView138,
      @NonNull TextView textView22) {
    this.rootView = rootView;
    this.imageView14 = imageView14;
    this.progressBar = progressBar;
    this.textView129 = textView129;
    this.textView130 = textView130;
    this.textView131 = textView131;
    this.textView132 = textView132;
    this.textView133 = textView133;
    this.textView134 = textView134;
    this.textView135 = textView135;
    this.textView136 = textView136;
    this.textView137 = textView137;
    this.textView138 = textView138;
    this.textView22 = textView22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOceanDefinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the result is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOceanDefinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout parameters
    // suited to that parent. The addView step below then attaches it, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ocean_defination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOceanDefinationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Any null lookup breaks out of this labelled block with id still set to the ID that failed;
    // falling past the block always means a view was missing. The lookups run in declaration
    // order, so if textView130 and textView22 were both absent, textView130 is the one reported.
    missingId: {
      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView129;
      TextView textView129 = ViewBindings.findChildViewById(rootView, id);
      if (textView129 == null) {
        break missingId;
      }

      id = R.id.textView130;
      // findChildViewById returns whatever type the assignment asks for. The view at this ID must
      // really be a ShowMoreTextView, or this assignment throws ClassCastException instead of the
      // missing-view error.
      ShowMoreTextView textView130 = ViewBindings.findChildViewById(rootView, id);
      if (textView130 == null) {
        break missingId;
      }

      id = R.id.textView131;
      TextView textView131 = ViewBindings.findChildViewById(rootView, id);
      if (textView131 == null) {
        break missingId;
      }

      id = R.id.textView132;
      ShowMoreTextView textView132 = ViewBindings.findChildViewById(rootView, id);
      if (textView132 == null) {
        break missingId;
      }

      id = R.id.textView133;
      TextView textView133 = ViewBindings.findChildViewById(rootView, id);
      if (textView133 == null) {
        break missingId;
      }

      id = R.id.textView134;
      ShowMoreTextView textView134 = ViewBindings.findChildViewById(rootView, id);
      if (textView134 == null) {
        break missingId;
      }

      id = R.id.textView135;
      TextView textView135 = ViewBindings.findChildViewById(rootView, id);
      if (textView135 == null) {
        break missingId;
      }

      id = R.id.textView136;
      ShowMoreTextView textView136 = ViewBindings.findChildViewById(rootView, id);
      if (textView136 == null) {
        break missingId;
      }

      id = R.id.textView137;
      TextView textView137 = ViewBindings.findChildViewById(rootView, id);
      if (textView137 == null) {
        break missingId;
      }

      id = R.id.textView138;
      ShowMoreTextView textView138 = ViewBindings.findChildViewById(rootView, id);
      if (textView138 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast still requires the root to be a
      // ConstraintLayout; any other root class throws ClassCastException here.
      return new LayoutOceanDefinationBinding((ConstraintLayout) rootView, imageView14, progressBar,
          textView129, textView130, textView131, textView132, textView133, textView134, textView135,
          textView136, textView137, textView138, textView22);
    }
    // id holds the failing ID, and getResourceName turns it into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
