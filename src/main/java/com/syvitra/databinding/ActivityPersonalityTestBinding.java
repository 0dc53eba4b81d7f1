/*
 * Binds the activity_personality_test layout, exposing its root and the single required child with
 * id nudge. inflate builds the tree, bind looks up nudge, and the private constructor stores both
 * in final fields. A missing nudge view ends in a NullPointerException naming the id, not in a
 * binding.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.moengage.widgets.NudgeView;

public final class ActivityPersonalityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NudgeView nudge;

  private ActivityPersonalityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull NudgeView nudge) {
    this.rootView = rootView;
    this.nudge = nudge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the add below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_personality_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalityTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its resource name is reported.
    int id;
    // With only one lookup, a break here always means nudge was missing, so the reported name ends
    // in id/nudge.
    missingId: {
      id = R.id.nudge;
      NudgeView nudge = ViewBindings.findChildViewById(rootView, id);
      if (nudge == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when nudge
      // was found.
      return new ActivityPersonalityTestBinding((ConstraintLayout) rootView, nudge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
