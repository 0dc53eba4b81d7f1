/*
 * Binds the item_courses layout, whose root is a MaterialCardView, to fields for its three icons
 * and three text views. Both inflate overloads create the view tree from the layout and pass its
 * root to bind. bind casts the root and looks up the six children by id in a fixed order, building
 * the holder only when all of them are found. If a child is missing, the id of the first one not
 * found is turned into a resource name and reported in a NullPointerException, and the later
 * lookups never run.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCoursesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This refers to the same card as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView ivAlarmClockIcon;

  @NonNull
  public final AppCompatImageView ivCourseIcon;

  @NonNull
  public final AppCompatImageView ivPlayProgress;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoursePendingPercentage;

  private ItemCoursesBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView ivAlarmClockIcon,
      @NonNull AppCompatImageView ivCourseIcon, @NonNull AppCompatImageView ivPlayProgress,
      @NonNull TextView tvCourseDuration, @NonNull TextView tvCourseName,
      @NonNull TextView tvCoursePendingPercentage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAlarmClockIcon = ivAlarmClockIcon;
    this.ivCourseIcon = ivCourseIcon;
    this.ivPlayProgress = ivPlayProgress;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseName = tvCourseName;
    this.tvCoursePendingPercentage = tvCoursePendingPercentage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is returned unattached, and the layout attributes on its root have
    // no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards only on request, so parent may be null
    // only while attachToParent is false.
    View root = inflater.inflate(R.layout.item_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursesBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing; id then names that view.
    int id;
    missingId: {
      // This cast throws ClassCastException if the layout root is not a MaterialCardView, before
      // any child lookup is attempted.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // The lookups run in this order, so when several children are missing the exception names
      // the earliest one; for example, with both ivAlarmClockIcon and tvCourseName absent, it
      // reports ivAlarmClockIcon.
      id = R.id.ivAlarmClockIcon;
      AppCompatImageView ivAlarmClockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmClockIcon == null) {
        break missingId;
      }

      id = R.id.ivCourseIcon;
      AppCompatImageView ivCourseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseIcon == null) {
        break missingId;
      }

      id = R.id.ivPlayProgress;
      AppCompatImageView ivPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayProgress == null) {
        break missingId;
      }

      id = R.id.tvCourseDuration;
      TextView tvCourseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCoursePendingPercentage;
      TextView tvCoursePendingPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePendingPercentage == null) {
        break missingId;
      }

      // This is reached only after all six lookups returned non-null, which is what lets every
      // public field carry a non-null guarantee.
      return new ItemCoursesBinding((MaterialCardView) rootView, cardView, ivAlarmClockIcon,
          ivCourseIcon, ivPlayProgress, tvCourseDuration, tvCourseName, tvCoursePendingPercentage);
    }
    // This converts the numeric id left by the failed step into its resource name, so the error
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
