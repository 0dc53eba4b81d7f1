/*
 * Binds the item_interview layout, rooted in a MaterialCardView, to typed fields for its action
 * container, a constraint Group, fourteen text views and three plain views. inflate turns the
 * layout into views and passes the root to bind. bind casts the root, looks up nineteen children
 * by id in a fixed order, and builds the holder only if every one of them exists; otherwise it
 * throws a NullPointerException naming the first missing id. All fields are final and set once in
 * the private constructor, so a binding always reflects the single view tree it was built from.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemInterviewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same card as rootView; bind passes the cast root for both arguments.
   */
  @NonNull
  public final MaterialCardView cardViewInterview;

  @NonNull
  public final ConstraintLayout clInterviewActionView;

  /**
   * A ConstraintLayout Group references other views by id, so changing this one field's visibility
   * changes the visibility of every view it lists.
   */
  @NonNull
  public final Group groupNewInterview;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDate;

  /**
   * This field is typed as AppCompatTextView, as are tvInterviewProfile and tvInterviewStatus, so
   * a plain TextView under the same id would fail with ClassCastException when bind assigns the
   * lookup result.
   */
  @NonNull
  public final AppCompatTextView tvInterviewCompany;

  @NonNull
  public final TextView tvInterviewDate;

  @NonNull
  public final TextView tvInterviewDateLabel;

  @NonNull
  public final TextView tvInterviewDateTZ;

  @NonNull
  public final AppCompatTextView tvInterviewProfile;

  @NonNull
  public final TextView tvInterviewStartCountdown;

  @NonNull
  public final TextView tvInterviewStartLabel;

  @NonNull
  public final AppCompatTextView tvInterviewStatus;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvReInviteLabel;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvRequestAcceptedMessage;

  /**
   * view11, view12 and view17 are held only as View, so bind checks that they are present but not
   * what class they are.
   */
  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view17;

  /**
   * The constructor is private, so instances come only from bind, which calls it after every
   * lookup has returned non-null.
   */
  private ItemInterviewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewInterview,
      @NonNull ConstraintLayout clInterviewActionView, @NonNull Group groupNewInterview,
      @NonNull TextView tvAccept, @NonNull TextView tvDate,
      @NonNull AppCompatTextView tvInterviewCompany, @NonNull TextView tvInterviewDate,
      @NonNull TextView tvInterviewDateLabel, @NonNull TextView tvInterviewDateTZ,
      @NonNull AppCompatTextView tvInterviewProfile, @NonNull TextView tvInterviewStartCountdown,
      @NonNull TextView tvInterviewStartLabel, @NonNull AppCompatTextView tvInterviewStatus,
      @NonNull TextView tvJoin, @NonNull TextView tvReInviteLabel, @NonNull TextView tvReject,
      @NonNull TextView tvRequestAcceptedMessage, @NonNull View view11, @NonNull View view12,
      @NonNull View view17) {
    this.rootView = rootView;
    this.cardViewInterview = cardViewInterview;
    this.clInterviewActionView = clInterviewActionView;
    this.groupNewInterview = groupNewInterview;
    this.tvAccept = tvAccept;
    this.tvDate = tvDate;
    this.tvInterviewCompany = tvInterviewCompany;
    this.tvInterviewDate = tvInterviewDate;
    this.tvInterviewDateLabel = tvInterviewDateLabel;
    this.tvInterviewDateTZ = tvInterviewDateTZ;
    this.tvInterviewProfile = tvInterviewProfile;
    this.tvInterviewStartCountdown = tvInterviewStartCountdown;
    this.tvInterviewStartLabel = tvInterviewStartLabel;
    this.tvInterviewStatus = tvInterviewStatus;
    this.tvJoin = tvJoin;
    this.tvReInviteLabel = tvReInviteLabel;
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
  public static ItemInterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; attaching happens only when attachToParent is true, and
    // parent must then be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_interview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required child view is missing; id then names that view.
    int id;
    missingId: {
      // This cast throws ClassCastException if the layout root is not a MaterialCardView, before
      // any child lookup runs.
      MaterialCardView cardViewInterview = (MaterialCardView) rootView;

      // The order of these blocks sets which id is reported: the first missing view in this
      // sequence ends the search, and later views are not checked.
      id = R.id.clInterviewActionView;
      ConstraintLayout clInterviewActionView = ViewBindings.findChildViewById(rootView, id);
      if (clInterviewActionView == null) {
        break missingId;
      }

      id = R.id.groupNewInterview;
      // A Group is found by id like any other child, so the layout must declare it with this id
      // even though it only controls other views.
      Group groupNewInterview = ViewBindings.findChildViewById(rootView, id);
      if (groupNewInterview == null) {
        break missingId;
      }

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
      AppCompatTextView tvInterviewCompany = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvInterviewDateTZ;
      TextView tvInterviewDateTZ = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewDateTZ == null) {
        break missingId;
      }

      id = R.id.tvInterviewProfile;
      AppCompatTextView tvInterviewProfile = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvReInviteLabel;
      TextView tvReInviteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReInviteLabel == null) {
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

      // The plain views are checked last, so a missing view11 is reported only when all sixteen
      // earlier lookups succeeded.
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

      // This is reached only after all nineteen lookups succeeded, so every public field is
      // non-null.
      return new ItemInterviewBinding((MaterialCardView) rootView, cardViewInterview,
          clInterviewActionView, groupNewInterview, tvAccept, tvDate, tvInterviewCompany,
          tvInterviewDate, tvInterviewDateLabel, tvInterviewDateTZ, tvInterviewProfile,
          tvInterviewStartCountdown, tvInterviewStartLabel, tvInterviewStatus, tvJoin,
          tvReInviteLabel, tvReject, tvRequestAcceptedMessage, view11, view12, view17);
    }
    // id holds the last value assigned before the break; for example, if tvAccept through
    // tvInterviewStatus were found but tvJoin was not, it is R.id.tvJoin and the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
