/*
 * Inflates or wraps the sign-up dialog layout and exposes its sign-up button, close image and
 * login text as typed fields. The inflate overloads delegate to bind, which resolves the three
 * children in a fixed order and either returns the binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

/**
 * Binding for R.layout.dialog_custom_signup.
 */
public final class DialogCustomSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSignup;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLogin;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private DialogCustomSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSignup, @NonNull ImageView ivClose, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.ivClose = ivClose;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand; attachToParent
    // true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_custom_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomSignupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_signup;
      AppCompatButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups pass. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException, not with the missing-view error.
      return new DialogCustomSignupBinding((ConstraintLayout) rootView, btnSignup, ivClose,
          tvLogin);
    }
    // Example: if iv_close is absent, btn_signup was found first, tv_login is never looked up, and
    // the message names iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
