/*
 * Connects the fragment_social_signup layout to typed fields, so callers reach each widget through
 * a field instead of looking up ids themselves. The inflate methods build the view tree from the
 * layout resource and pass its root to bind. bind finds every required child by id and hands them
 * to the private constructor. If any lookup comes back null, binding stops with a
 * NullPointerException that names the absent id, so an instance exists only when all views were
 * found. The loader child is wrapped in its own AnimatedLoaderLayoutBinding rather than stored as
 * a plain view.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public final class FragmentSocialSignupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSignup;

  @NonNull
  public final CheckBox cbTnc;

  @NonNull
  public final TextView cbTv;

  /**
   * Declared as CountryCodePicker, so the view at id ccp must be of that class or the assignment
   * in bind fails with a ClassCastException rather than returning null.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ConstraintLayout clMobile;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etFirstName;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etReferral;

  @NonNull
  public final AppCompatEditText etTimezone;

  @NonNull
  public final LinearLayout llCb;

  /**
   * A nested binding over the included loader layout, so that layout's inner views are reached
   * through its own fields rather than through this class.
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
  public final TextInputLayout tilReferral;

  @NonNull
  public final TextInputLayout tilTimezone;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvLabelTop;

  /**
   * Private so that bind is the only way to build an instance, which keeps the rule that no field
   * is ever null.
   */
  private FragmentSocialSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSignup, @NonNull CheckBox cbTnc, @NonNull TextView cbTv,
      @NonNull CountryCodePicker ccp, @NonNull ConstraintLayout clMobile,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etFirstName,
      @NonNull AppCompatEditText etLastName, @NonNull AppCompatEditText etMobile,
      @NonNull AppCompatEditText etReferral, @NonNull AppCompatEditText etTimezone,
      @NonNull LinearLayout llCb, @NonNull AnimatedLoaderLayoutBinding loader,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilFname,
      @NonNull TextInputLayout tilLname, @NonNull TextInputLayout tilReferral,
      @NonNull TextInputLayout tilTimezone, @NonNull TextView timer,
      @NonNull TextView tvLabelTop) {
    this.rootView = rootView;
    this.btnSignup = btnSignup;
    this.cbTnc = cbTnc;
    this.cbTv = cbTv;
    this.ccp = ccp;
    this.clMobile = clMobile;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etMobile = etMobile;
    this.etReferral = etReferral;
    this.etTimezone = etTimezone;
    this.llCb = llCb;
    this.loader = loader;
    this.tilEmail = tilEmail;
    this.tilFname = tilFname;
    this.tilLname = tilLname;
    this.tilReferral = tilReferral;
    this.tilTimezone = tilTimezone;
    this.timer = timer;
    this.tvLabelTop = tvLabelTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentSocialSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater without attaching, so it only informs the root's layout
   * params; attaching is a separate addView call that runs before bind. When attachToParent is
   * true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentSocialSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_social_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout and looks up its children in declaration
   * order, stopping at the first absent id so that later ids are never searched. rootView must
   * really be a ConstraintLayout, because the constructor call casts it.
   */
  @NonNull
  public static FragmentSocialSignupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_signup;
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // assignment casts the result, so a view of another class at this id throws instead of
      // giving null.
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

      id = R.id.cl_mobile;
      ConstraintLayout clMobile = ViewBindings.findChildViewById(rootView, id);
      if (clMobile == null) {
        break missingId;
      }

      id = R.id.et_email;
      AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      AppCompatEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      AppCompatEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_referral;
      AppCompatEditText etReferral = ViewBindings.findChildViewById(rootView, id);
      if (etReferral == null) {
        break missingId;
      }

      id = R.id.et_timezone;
      AppCompatEditText etTimezone = ViewBindings.findChildViewById(rootView, id);
      if (etTimezone == null) {
        break missingId;
      }

      id = R.id.ll_cb;
      LinearLayout llCb = ViewBindings.findChildViewById(rootView, id);
      if (llCb == null) {
        break missingId;
      }

      id = R.id.loader;
      // Fetched as a plain View because it is only handed on to AnimatedLoaderLayoutBinding.bind,
      // which builds the nested binding from it.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Runs before the til_email lookup, so anything the nested bind throws surfaces before
      // til_email and the later ids are checked.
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

      id = R.id.til_referral;
      TextInputLayout tilReferral = ViewBindings.findChildViewById(rootView, id);
      if (tilReferral == null) {
        break missingId;
      }

      id = R.id.til_timezone;
      TextInputLayout tilTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tilTimezone == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tv_label_top;
      TextView tvLabelTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTop == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have succeeded, so every argument here is non-null.
      return new FragmentSocialSignupBinding((ConstraintLayout) rootView, btnSignup, cbTnc, cbTv,
          ccp, clMobile, etEmail, etFirstName, etLastName, etMobile, etReferral, etTimezone, llCb,
          binding_loader, tilEmail, tilFname, tilLname, tilReferral, tilTimezone, timer,
          tvLabelTop);
    }
    // Turns the numeric id back into its resource name so the message shows which view is absent,
    // e.g. "com.syvitra:id/til_email".
    String missingId = rootView.getResources().getResourceName(id);
    // Worked case: if cb_tnc is found but cb_tv is not, id still holds R.id.cb_tv at the break, so
    // the message names cb_tv and ccp and the later ids are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
