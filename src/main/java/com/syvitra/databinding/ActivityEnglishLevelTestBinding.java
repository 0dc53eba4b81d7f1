/*
 * Gives typed access to the views of the activity_english_level_test layout, including a nested
 * ProgressOverlayBinding for the child with id progress. Both inflate overloads end in bind, which
 * looks up every required child in a fixed order and stops at the first one that is absent. Only
 * when all eleven children are found does the private constructor fill the final fields, so
 * callers never see an instance with a missing view. getRoot hands back the root passed to bind,
 * cast to ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.moengage.widgets.NudgeView;

public final class ActivityEnglishLevelTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView imageView36;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView ivEnglishTestBack;

  @NonNull
  public final NudgeView nudge;

  /**
   * A binding object rather than a view: it wraps the child found under R.id.progress, so that
   * child's own views are reached through it.
   */
  @NonNull
  public final ProgressOverlayBinding progress;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final TextView tvDoingGreatLabel;

  private ActivityEnglishLevelTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView imageView36, @NonNull ImageView imageView4,
      @NonNull ImageView ivEnglishTestBack, @NonNull NudgeView nudge,
      @NonNull ProgressOverlayBinding progress, @NonNull TextView textView75,
      @NonNull TextView textView76, @NonNull TextView textView77, @NonNull TextView textView78,
      @NonNull TextView tvDoingGreatLabel) {
    this.rootView = rootView;
    this.cl = cl;
    this.imageView36 = imageView36;
    this.imageView4 = imageView4;
    this.ivEnglishTestBack = ivEnglishTestBack;
    this.nudge = nudge;
    this.progress = progress;
    this.textView75 = textView75;
    this.textView76 = textView76;
    this.textView77 = textView77;
    this.textView78 = textView78;
    this.tvDoingGreatLabel = tvDoingGreatLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnglishLevelTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnglishLevelTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and not the parent. The
    // parent, when given, is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_english_level_test, parent, false);
    // Attaching with a null parent fails on addView, so a true flag needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnglishLevelTestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.imageView36;
      ImageView imageView36 = ViewBindings.findChildViewById(rootView, id);
      if (imageView36 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ivEnglishTestBack;
      ImageView ivEnglishTestBack = ViewBindings.findChildViewById(rootView, id);
      if (ivEnglishTestBack == null) {
        break missingId;
      }

      id = R.id.nudge;
      NudgeView nudge = ViewBindings.findChildViewById(rootView, id);
      if (nudge == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View because it only needs to exist here. Its typed children are
      // resolved by the nested binding on the next step.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Any exception thrown inside ProgressOverlayBinding.bind leaves this method directly and
      // does not go through the missingId exit below.
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      id = R.id.textView75;
      TextView textView75 = ViewBindings.findChildViewById(rootView, id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = ViewBindings.findChildViewById(rootView, id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = ViewBindings.findChildViewById(rootView, id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = ViewBindings.findChildViewById(rootView, id);
      if (textView78 == null) {
        break missingId;
      }

      id = R.id.tvDoingGreatLabel;
      TextView tvDoingGreatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDoingGreatLabel == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, in the same order as the constructor's
      // parameters.
      return new ActivityEnglishLevelTestBinding((ConstraintLayout) rootView, cl, imageView36,
          imageView4, ivEnglishTestBack, nudge, binding_progress, textView75, textView76,
          textView77, textView78, tvDoingGreatLabel);
    }
    // For example, if cl through nudge and progress are found but textView75 is not, id holds
    // R.id.textView75 here, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
