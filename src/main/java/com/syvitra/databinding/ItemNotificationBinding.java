/*
 * Binds the item_notification layout: a MaterialCardView root with two image views, a title and a
 * description. inflate creates the tree and hands it to bind, which looks up ivIcon,
 * ivReadUnreadStatus, tvNotificationDescription and tvNotificationTitle in that order. The binding
 * is built only when all four are found; otherwise bind throws a NullPointerException naming the
 * first missing id.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.syvitra.custom.ShowMoreTextView;
import com.google.android.material.card.MaterialCardView;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * Same object as cardViewInterview; bind passes the root view for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardViewInterview;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivReadUnreadStatus;

  /**
   * Typed as the app's ShowMoreTextView, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShowMoreTextView tvNotificationDescription;

  @NonNull
  public final AppCompatTextView tvNotificationTitle;

  /**
   * Private, so every instance comes from bind with all four children present.
   */
  private ItemNotificationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewInterview, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivReadUnreadStatus,
      @NonNull ShowMoreTextView tvNotificationDescription,
      @NonNull AppCompatTextView tvNotificationTitle) {
    this.rootView = rootView;
    this.cardViewInterview = cardViewInterview;
    this.ivIcon = ivIcon;
    this.ivReadUnreadStatus = ivReadUnreadStatus;
    this.tvNotificationDescription = tvNotificationDescription;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, not parent, so bind always
    // receives the card.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a MaterialCardView throws ClassCastException here, before any lookup.
      MaterialCardView cardViewInterview = (MaterialCardView) rootView;

      // id is set before each lookup, so a null result leaves it holding the failing id; with
      // ivIcon and ivReadUnreadStatus both absent, only ivIcon is named.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivReadUnreadStatus;
      AppCompatImageView ivReadUnreadStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivReadUnreadStatus == null) {
        break missingId;
      }

      id = R.id.tvNotificationDescription;
      ShowMoreTextView tvNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDescription == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      AppCompatTextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups returned views.
      return new ItemNotificationBinding((MaterialCardView) rootView, cardViewInterview, ivIcon,
          ivReadUnreadStatus, tvNotificationDescription, tvNotificationTitle);
    }
    // Reports only the first absent id, for example "com.syvitra:id/ivIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
