/*
 * Gives typed access to the views of the item_interview_original layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind casts the root to MaterialCardView, looks up each required child by id in a fixed
 * order, and calls the private constructor only when all sixteen children are found. A missing
 * child stops binding with a NullPointerException that names the first absent id. No static state
 * is kept, so every bind call repeats the lookups.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the one
 * view tree it was built from; a freshly inflated tree needs a new binding.
 */
public final class ItemInterviewOriginalBinding implements ViewBinding {
  /**
   * Same object as cardViewInterview, because bind passes the root view for both; getRoot returns
   * it as the ViewBinding root.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardViewInterview;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to the views it
   * references in the layout.
   */
  @NonNull
  public final Group groupNewInterview;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInterviewCompany;

  @NonNull
  public final TextView tvInterviewDate;

  @NonNull
  public final TextView tvInterviewDateLabel;

  @NonNull
  public final TextView tvInterviewProfile;

  @NonNull
  public final TextView tvInterviewStartCountdown;

  @NonNull
  public final TextView tvInterviewStartLabel;

  /**
   * Declared as AppCompatTextView, not TextView, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvInterviewStatus;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvRequestAcceptedMessage;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view17;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private ItemInterviewOriginalBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewInterview, @NonNull Group groupNewInterview,
      @NonNull TextView tvAccept, @NonNull TextView tvDate, @NonNull TextView tvInterviewCompany,
      @NonNull TextView tvInterviewDate, @NonNull TextView tvInterviewDateLabel,
      @NonNull TextView tvInterviewProfile, @NonNull TextView tvInterviewStartCountdown,
      @NonNull TextView tvInterviewStartLabel, @NonNull AppCompatTextView tvInterviewStatus,
      @NonNull TextView tvJoin, @NonNull TextView tvReject,
      @NonNull TextView tvRequestAcceptedMessage, @NonNull View view11, @NonNull View view12,
      @NonNull View view17) {
    this.rootView = rootView;
    this.cardViewInterview = cardViewInterview;
    this.groupNewInterview = groupNewInterview;
    this.tvAccept = tvAccept;
    this.tvDate = tvDate;
    this.tvInterviewCompany = tvInterviewCompany;
    this.tvInterviewDate = tvInterviewDate;
    this.tvInterviewDateLabel = tvInterviewDateLabel;
    this.tvInterviewProfile = tvInterviewProfile;
    this.tvInterviewStartCountdown = tvInterviewStartCountdown;
    this.tvInterviewStartLabel = tvInterviewStartLabel;
    this.tvInterviewStatus = tvInterviewStatus;
    this.tvJoin = tvJoin;
    this.tvReject = tvReject;
    this.tvRequestAcceptedMessage = tvRequestAcceptedMessage;
    this.view11 = view11;
    this.view12 = view12;
    this.view17 = view17;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not applied, and the view stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, and bind gets the view it expects; a given parent only supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_interview_original, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewOriginalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is the card itself; a root of any other type throws ClassCastException here,
      // before any child lookup.
      MaterialCardView cardViewInterview = (MaterialCardView) rootView;

      // id is set before each lookup, so when a lookup returns null the break leaves id holding
      // exactly the id that failed.
      id = R.id.groupNewInterview;
      // findChildViewById returns null when no view with this id is found; its generic result is
      // cast to the declared type at this assignment.
      Group groupNewInterview = ViewBindings.findChildViewById(rootView, id);
      if (groupNewInterview == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so with several views absent only the earliest is
      // reported: if tvAccept and tvDate are both missing, id still equals R.id.tvAccept at the
      // break.
      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInterviewCompany;
      TextView tvInterviewCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewCompany == null) {
        break missingId;
      }

      id = R.id.tvInterviewDate;
      TextView tvInterviewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewDate == null) {
        break missingId;
      }

      id = R.id.tvInterviewDateLabel;
      TextView tvInterviewDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewDateLabel == null) {
        break missingId;
      }

      id = R.id.tvInterviewProfile;
      TextView tvInterviewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewProfile == null) {
        break missingId;
      }

      id = R.id.tvInterviewStartCountdown;
      TextView tvInterviewStartCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewStartCountdown == null) {
        break missingId;
      }

      id = R.id.tvInterviewStartLabel;
      TextView tvInterviewStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewStartLabel == null) {
        break missingId;
      }

      id = R.id.tvInterviewStatus;
      AppCompatTextView tvInterviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewStatus == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvRequestAcceptedMessage;
      TextView tvRequestAcceptedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestAcceptedMessage == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the second cast of rootView yields the
      // same object already held in cardViewInterview.
      return new ItemInterviewOriginalBinding((MaterialCardView) rootView, cardViewInterview,
          groupNewInterview, tvAccept, tvDate, tvInterviewCompany, tvInterviewDate,
          tvInterviewDateLabel, tvInterviewProfile, tvInterviewStartCountdown,
          tvInterviewStartLabel, tvInterviewStatus, tvJoin, tvReject, tvRequestAcceptedMessage,
          view11, view12, view17);
    }
    // getResourceName returns "package:type/entry", for example "com.syvitra:id/tvAccept". An
    // id unknown to these resources throws Resources.NotFoundException instead of the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, instead of leaving a null
    // field for later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
