/*
 * Holds typed references to two text views inside a ConstraintLayout-rooted layout. The inflate
 * overloads create the view and pass it to bind, which looks up both children by id and returns
 * the holder or throws naming the first one missing.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class LayoutBadgeYellowBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBadgeCount;

  @NonNull
  public final TextView tvTabTitle;

  private LayoutBadgeYellowBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBadgeCount, @NonNull TextView tvTabTitle) {
    this.rootView = rootView;
    this.tvBadgeCount = tvBadgeCount;
    this.tvTabTitle = tvTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeYellowBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no LayoutParams from its layout
    // attributes here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeYellowBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams to the inflater; the view is attached by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_badge_yellow_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeYellowBgBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the absent view; tvBadgeCount is
    // checked first and wins if both are missing.
    missingId: {
      id = R.id.tvBadgeCount;
      TextView tvBadgeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeCount == null) {
        break missingId;
      }

      id = R.id.tvTabTitle;
      TextView tvTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new LayoutBadgeYellowBgBinding((ConstraintLayout) rootView, tvBadgeCount, tvTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
