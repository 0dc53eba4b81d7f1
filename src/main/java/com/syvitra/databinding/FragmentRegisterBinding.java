/*
 * Gives typed, final references to the views of the fragment_register layout, including the
 * binding of its included loader layout. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated tree straight to bind. bind
 * resolves all nineteen required views by id in a fixed order. The private constructor runs only
 * when every lookup succeeds, so a built instance never holds a null field. The instance keeps no
 * other state and never changes after construction.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import com.syvitra.R;

/**
 * Binding for R.layout.fragment_register.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSignup;

  @NonNull
  public final CheckBox cbTnc;

  @NonNull
  public final TextView cbTv;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFirstName;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final TextInputEditText etReferral;

  @NonNull
  public final TextInputEditText etTimezone;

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
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilFname;

  @NonNull
  public final TextInputLayout tilLname;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSkip;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, so the constructor does
   * no checks and only stores each reference.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSignup, @NonNull CheckBox cbTnc, @NonNull TextView cbTv,
      @NonNull CountryCodePicker ccp, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
      @NonNull AppCompatEditText etMobile, @NonNull TextInputEditText etReferral,
      @NonNull TextInputEditText etTimezone, @NonNull ImageView ivFb, @NonNull ImageView ivGs,
      @NonNull AnimatedLoaderLayoutBinding loader, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilFname, @NonNull TextInputLayout tilLname,
      @NonNull TextView timer, @NonNull TextView tvLogin, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.cbTnc = cbTnc;
    this.cbTv = cbTv;
    this.ccp = ccp;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobile = etMobile;
    this.etReferral = etReferral;
    this.etTimezone = etTimezone;
    this.ivFb = ivFb;
    this.ivGs = ivGs;
    this.loader = loader;
    this.tilEmail = tilEmail;
    this.tilFname = tilFname;
    this.tilLname = tilLname;
    this.timer = timer;
    this.tvLogin = tvLogin;
    this.tvSkip = tvSkip;
  }

  /**
   * Satisfies ViewBinding by returning the view that was passed to bind or produced by inflate,
   * not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root itself. A given parent only
    // supplies layout params, and the single attachment happens below through addView.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the root has already been added to parent
    // before the exception is thrown.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id. Throws ClassCastException if rootView
   * is not a ConstraintLayout, or if a view found by id is not of its field's type.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run in field order, so when several views are absent only the first in this sequence
    // is reported. For example, if cb_tv and ccp are both missing, id stops at R.id.cb_tv and ccp
    // is never searched.
    missingId: {
      id = R.id.btn_signup;
      // findChildViewById searches beneath rootView and returns a generic type. That value is cast
      // to AppCompatButton at this assignment, so a view of another type carrying this id fails
      // here with ClassCastException instead of yielding null.
      AppCompatButton btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.cb_tnc;
      CheckBox cbTnc = ViewBindings.findChildViewById(rootView, id);
      if (cbTnc == null) {
        break missingId;
      }

      id = R.id.cb_tv;
      TextView cbTv = ViewBindings.findChildViewById(rootView, id);
      if (cbTv == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_referral;
      TextInputEditText etReferral = ViewBindings.findChildViewById(rootView, id);
      if (etReferral == null) {
        break missingId;
      }

      id = R.id.et_timezone;
      TextInputEditText etTimezone = ViewBindings.findChildViewById(rootView, id);
      if (etTimezone == null) {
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
      // Any exception thrown while binding the included layout's own views leaves this method
      // directly, not through the missing-id message below.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_fname;
      TextInputLayout tilFname = ViewBindings.findChildViewById(rootView, id);
      if (tilFname == null) {
        break missingId;
      }

      id = R.id.til_lname;
      TextInputLayout tilLname = ViewBindings.findChildViewById(rootView, id);
      if (tilLname == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root cast is checked only here, after all lookups have passed, so a root of another
      // type fails last.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, btnSignup, cbTnc,
          cbTv, ccp, etEmail, etFirstName, etLastName, etMobile, etReferral, etTimezone, ivFb, ivGs,
          binding_loader, tilEmail, tilFname, tilLname, timer, tvLogin, tvSkip);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
