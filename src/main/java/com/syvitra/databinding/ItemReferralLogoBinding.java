/*
 * Gives typed access to a LinearLayout-rooted layout holding one image view and two text views.
 * The inflate overloads create the view tree and pass it to bind, which finds each child by id in
 * order. It returns the holder or throws a NullPointerException naming the first missing id.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class ItemReferralLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivReferLogo;

  @NonNull
  public final AppCompatTextView tvClickButtonMessage;

  @NonNull
  public final AppCompatTextView tvReferralCount;

  private ItemReferralLogoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivReferLogo,
      @NonNull AppCompatTextView tvClickButtonMessage, @NonNull AppCompatTextView tvReferralCount) {
    this.rootView = rootView;
    this.ivReferLogo = ivReferLogo;
    this.tvClickButtonMessage = tvClickButtonMessage;
    this.tvReferralCount = tvReferralCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReferralLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so LayoutParams from the root's layout attributes are not created here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReferralLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterward; attachToParent true requires
    // a non-null parent, otherwise addView throws.
    View root = inflater.inflate(R.layout.item_referral_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReferralLogoBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id being resolved, so after any break it identifies the missing view used in
    // the exception below.
    missingId: {
      id = R.id.ivReferLogo;
      AppCompatImageView ivReferLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivReferLogo == null) {
        break missingId;
      }

      id = R.id.tvClickButtonMessage;
      AppCompatTextView tvClickButtonMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvClickButtonMessage == null) {
        break missingId;
      }

      id = R.id.tvReferralCount;
      AppCompatTextView tvReferralCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCount == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException, not with the missing-view message.
      return new ItemReferralLogoBinding((LinearLayout) rootView, ivReferLogo, tvClickButtonMessage,
          tvReferralCount);
    }
    // Example: with tvReferralCount absent, id equals R.id.tvReferralCount and the message ends
    // with that id's package:id/tvReferralCount name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
