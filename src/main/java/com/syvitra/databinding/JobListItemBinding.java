/*
 * Gives typed access to a list item whose root is a CardView, exposing eleven children found by id
 * plus the root again as parentLayout. inflate builds the view tree and hands it to bind. bind
 * performs the eleven lookups in a fixed order and casts the root partway through. The holder is
 * created only when every lookup succeeds; otherwise a NullPointerException names the first absent
 * id. Callers can keep the returned object and read its fields repeatedly, since every field is
 * final and set once.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class JobListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed only as View, so callers get general View members but need a cast for any
   * widget-specific API.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView ivConvInfo;

  @NonNull
  public final ImageView ivShare;

  /**
   * The same CardView instance as the root; bind assigns it from the cast root rather than from a
   * lookup.
   */
  @NonNull
  public final CardView parentLayout;

  @NonNull
  public final LinearLayoutCompat rlSalary;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView110;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvJobPostedDuration;

  @NonNull
  public final TextView tvJobPostedLabel;

  @NonNull
  public final TextView tvNumberOfPositions;

  /**
   * Called only from bind after every lookup has returned non-null, so each field holds a real
   * view.
   */
  private JobListItemBinding(@NonNull CardView rootView, @NonNull View dividerView,
      @NonNull ImageView ivConvInfo, @NonNull ImageView ivShare, @NonNull CardView parentLayout,
      @NonNull LinearLayoutCompat rlSalary, @NonNull TextView textView106,
      @NonNull TextView textView107, @NonNull TextView textView109, @NonNull TextView textView110,
      @NonNull TextView textView111, @NonNull TextView tvClosed,
      @NonNull TextView tvJobPostedDuration, @NonNull TextView tvJobPostedLabel,
      @NonNull TextView tvNumberOfPositions) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.ivConvInfo = ivConvInfo;
    this.ivShare = ivShare;
    this.parentLayout = parentLayout;
    this.rlSalary = rlSalary;
    this.textView106 = textView106;
    this.textView107 = textView107;
    this.textView109 = textView109;
    this.textView110 = textView110;
    this.textView111 = textView111;
    this.tvClosed = tvClosed;
    this.tvJobPostedDuration = tvJobPostedDuration;
    this.tvJobPostedLabel = tvJobPostedLabel;
    this.tvNumberOfPositions = tvNumberOfPositions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static JobListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes yield no LayoutParams until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent only shapes LayoutParams. Attaching follows
    // manually and needs a non-null parent when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.job_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobListItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out of this block leaves id equal to the missing
    // view's id for the message below.
    missingId: {
      id = R.id.dividerView;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_conv_info;
      ImageView ivConvInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivConvInfo == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // This cast runs after three successful lookups and before the rest. A root that is not a
      // CardView therefore causes a ClassCastException unless one of the first three views is
      // already missing.
      CardView parentLayout = (CardView) rootView;

      id = R.id.rl_salary;
      LinearLayoutCompat rlSalary = ViewBindings.findChildViewById(rootView, id);
      if (rlSalary == null) {
        break missingId;
      }

      // These numbered text views are resolved in ascending order. If several are absent, the
      // lowest-numbered one is the one reported.
      id = R.id.textView106;
      TextView textView106 = ViewBindings.findChildViewById(rootView, id);
      if (textView106 == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = ViewBindings.findChildViewById(rootView, id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.textView110;
      TextView textView110 = ViewBindings.findChildViewById(rootView, id);
      if (textView110 == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.tv_closed;
      TextView tvClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvClosed == null) {
        break missingId;
      }

      id = R.id.tvJobPostedDuration;
      TextView tvJobPostedDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvJobPostedDuration == null) {
        break missingId;
      }

      id = R.id.tvJobPostedLabel;
      TextView tvJobPostedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJobPostedLabel == null) {
        break missingId;
      }

      id = R.id.tvNumberOfPositions;
      TextView tvNumberOfPositions = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberOfPositions == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as parentLayout, so both fields refer
      // to one CardView.
      return new JobListItemBinding((CardView) rootView, dividerView, ivConvInfo, ivShare,
          parentLayout, rlSalary, textView106, textView107, textView109, textView110, textView111,
          tvClosed, tvJobPostedDuration, tvJobPostedLabel, tvNumberOfPositions);
    }
    // Example: if tvClosed is present but tvJobPostedDuration is absent, id equals
    // R.id.tvJobPostedDuration here. The message then ends with its package:id/tvJobPostedDuration
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
