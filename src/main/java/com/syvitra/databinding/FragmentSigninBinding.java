/*
 * Connects the fragment_signin layout's views to typed fields, so the sign-in screen needs no
 * lookups of its own. inflate builds the view tree and hands its root to bind. bind finds each
 * required child by id and passes them all to the private constructor, or throws if one is absent.
 * The result holds only final references, with the root returned by getRoot and the included
 * loader reached through its own binding.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.hbb20.CountryCodePicker;

import com.syvitra.R;

/**
 * Binding for R.layout.fragment_signin.
 */
public final class FragmentSigninBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ConstraintLayout clMobile;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final LoginButton fbButton;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivGs;

  /**
   * Binding of the included animated_loader_layout layout, not its root view.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSignup;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private so that only bind creates instances, and bind calls it only after every lookup has
   * returned a view.
   */
  private FragmentSigninBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull CountryCodePicker ccp,
      @NonNull ConstraintLayout clMobile, @NonNull AppCompatEditText etMobile,
      @NonNull LoginButton fbButton, @NonNull ImageView ivFb, @NonNull ImageView ivGs,
      @NonNull AnimatedLoaderLayoutBinding loader, @NonNull TextView timer,
      @NonNull TextView tvError, @NonNull TextView tvSignup, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ccp = ccp;
    this.clMobile = clMobile;
    this.etMobile = etMobile;
    this.fbButton = fbButton;
    this.ivFb = ivFb;
    this.ivGs = ivGs;
    this.loader = loader;
    this.timer = timer;
    this.tvError = tvError;
    this.tvSignup = tvSignup;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters; the caller places the view itself.
   */
  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent. The parent still supplies the layout parameters, and the root is then added
    // by hand; passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The lookup order decides what the error names: if both ccp and tv_skip are missing, id
      // still holds ccp when the block is left.
      id = R.id.btn_login;
      // The result is cast to the field's type, so a view of another class under this id fails
      // with a ClassCastException rather than the missing-view error.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.cl_mobile;
      ConstraintLayout clMobile = ViewBindings.findChildViewById(rootView, id);
      if (clMobile == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.fbButton;
      LoginButton fbButton = ViewBindings.findChildViewById(rootView, id);
      if (fbButton == null) {
        break missingId;
      }

      id = R.id.iv_fb;
      ImageView ivFb = ViewBindings.findChildViewById(rootView, id);
      if (ivFb == null) {
        break missingId;
      }

      id = R.id.iv_gs;
      ImageView ivGs = ViewBindings.findChildViewById(rootView, id);
      if (ivGs == null) {
        break missingId;
      }

      id = R.id.loader;
      // The included layout's root, wrapped by AnimatedLoaderLayoutBinding.bind.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind always gets a view.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_signup;
      TextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; rootView must itself be the layout's
      // ConstraintLayout root for the cast to hold.
      return new FragmentSigninBinding((ConstraintLayout) rootView, btnLogin, ccp, clMobile,
          etMobile, fbButton, ivFb, ivGs, binding_loader, timer, tvError, tvSignup, tvSkip);
    }
    // The full resource name, ending in id/tv_error for example, makes the message readable where
    // the raw int would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
