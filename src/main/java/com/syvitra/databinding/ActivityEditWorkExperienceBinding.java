/*
 * Gives typed access to the views of the activity_edit_work_experience layout. The inflate
 * overloads inflate the layout and then call bind, and callers that already hold an inflated root
 * call bind directly. bind looks up each required child by id, and the private constructor keeps
 * the results in final fields, so an instance exists only when every view was found. getRoot
 * returns the same view that bind received.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.moengage.widgets.NudgeView;

public final class ActivityEditWorkExperienceBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so a layout whose top view is another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final NudgeView nudge;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  private ActivityEditWorkExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragment, @NonNull ImageView imageView14, @NonNull NudgeView nudge,
      @NonNull ProgressBar progressBar, @NonNull TextView textView22, @NonNull TextView textView23) {
    this.rootView = rootView;
    this.fragment = fragment;
    this.imageView14 = imageView14;
    this.nudge = nudge;
    this.progressBar = progressBar;
    this.textView22 = textView22;
    this.textView23 = textView23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditWorkExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditWorkExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A non-null parent still supplies layout params for
    // the root, and attaching happens below, so bind gets the layout's own root rather than the
    // parent that inflate would return otherwise.
    View root = inflater.inflate(R.layout.activity_edit_work_experience, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditWorkExperienceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.nudge;
      NudgeView nudge = ViewBindings.findChildViewById(rootView, id);
      if (nudge == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      return new ActivityEditWorkExperienceBinding((ConstraintLayout) rootView, fragment,
          imageView14, nudge, progressBar, textView22, textView23);
    }
    // id still holds the last id that was tried. For example, if fragment and imageView14 are
    // found but nudge is not, the message ends with the resource name for R.id.nudge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
