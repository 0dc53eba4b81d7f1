/*
 * Holds the views of the activity_subscribe layout. inflate builds the view tree and hands its
 * root to bind. bind looks up the single required NudgeView child and stores it, together with the
 * root, in a holder whose fields never change. Callers take the root from getRoot to show or
 * attach it, and reach the nudge widget through the public field.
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

public final class ActivitySubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NudgeView nudge;

  private ActivitySubscribeBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root and not the
    // parent. Any attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.nudge;
      NudgeView nudge = ViewBindings.findChildViewById(rootView, id);
      if (nudge == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type passes the
      // lookup and then throws ClassCastException.
      return new ActivitySubscribeBinding((ConstraintLayout) rootView, nudge);
    }
    // Reached only when the lookup failed. id still holds R.id.nudge, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
