/*
 * Binds the views of the fragment_verfication layout, including its four one-character entry
 * fields, into typed final fields. inflate builds the layout and passes the root to bind; bind can
 * also be called on a view that is already inflated. bind resolves each required child by ID,
 * treats the root itself as the base container, wraps the included loader in a nested binding, and
 * then calls the private constructor. A missing child stops the lookups and raises an exception
 * instead of yielding a partial binding.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

/**
 * Holds the root and one reference per required child; every field is final and assigned once in
 * the constructor.
 */
public final class FragmentVerficationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnVerify;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout clVerificationBase;

  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final EditText etOtp2;

  @NonNull
  public final EditText etOtp3;

  @NonNull
  public final EditText etOtp4;

  @NonNull
  public final LinearLayoutCompat llOtps;

  /**
   * A nested binding over the view found under R.id.loader, so the loader's children are reached
   * through it.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLabelEmail;

  @NonNull
  public final TextView tvLabelNotRecievedCode;

  @NonNull
  public final TextView tvLabelResendCode;

  @NonNull
  public final TextView tvLabelTop;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so instances come only from bind, after all lookups have succeeded.
   */
  private FragmentVerficationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnVerify, @NonNull ConstraintLayout clVerificationBase,
      @NonNull EditText etOtp1, @NonNull EditText etOtp2, @NonNull EditText etOtp3,
      @NonNull EditText etOtp4, @NonNull LinearLayoutCompat llOtps,
      @NonNull AnimatedLoaderLayoutBinding loader, @NonNull TextView tvEmail,
      @NonNull TextView tvLabelEmail, @NonNull TextView tvLabelNotRecievedCode,
      @NonNull TextView tvLabelResendCode, @NonNull TextView tvLabelTop, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.clVerificationBase = clVerificationBase;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.llOtps = llOtps;
    this.loader = loader;
    this.tvEmail = tvEmail;
    this.tvLabelEmail = tvLabelEmail;
    this.tvLabelNotRecievedCode = tvLabelNotRecievedCode;
    this.tvLabelResendCode = tvLabelResendCode;
    this.tvLabelTop = tvLabelTop;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerficationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerficationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attachment is passed as false and handled
    // below. With attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_verfication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerficationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The check order decides which ID is reported when several are missing; btn_verify is
      // checked first, so it is named ahead of any later missing view.
      id = R.id.btn_verify;
      AppCompatButton btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      // No lookup is done because the base container is the root itself; this cast throws
      // ClassCastException before any later check if the root is another type.
      ConstraintLayout clVerificationBase = (ConstraintLayout) rootView;

      // The four entry fields are checked one by one, so with etOtp1 present and etOtp3 missing,
      // the exception names etOtp3 and etOtp4 is never looked up.
      id = R.id.etOtp1;
      EditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp1 == null) {
        break missingId;
      }

      id = R.id.etOtp2;
      EditText etOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp2 == null) {
        break missingId;
      }

      id = R.id.etOtp3;
      EditText etOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp3 == null) {
        break missingId;
      }

      id = R.id.etOtp4;
      EditText etOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp4 == null) {
        break missingId;
      }

      id = R.id.ll_otps;
      LinearLayoutCompat llOtps = ViewBindings.findChildViewById(rootView, id);
      if (llOtps == null) {
        break missingId;
      }

      // Held as a plain View because it only feeds the nested bind.
      View loader;
      id = R.id.loader;
      loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind never gets null.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_label_email;
      TextView tvLabelEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEmail == null) {
        break missingId;
      }

      id = R.id.tv_label_not_recieved_code;
      TextView tvLabelNotRecievedCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNotRecievedCode == null) {
        break missingId;
      }

      id = R.id.tv_label_resend_code;
      TextView tvLabelResendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelResendCode == null) {
        break missingId;
      }

      id = R.id.tv_label_top;
      TextView tvLabelTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTop == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as clVerificationBase, so getRoot() and
      // clVerificationBase return one object.
      return new FragmentVerficationBinding((ConstraintLayout) rootView, btnVerify,
          clVerificationBase, etOtp1, etOtp2, etOtp3, etOtp4, llOtps, binding_loader, tvEmail,
          tvLabelEmail, tvLabelNotRecievedCode, tvLabelResendCode, tvLabelTop, tvTimer);
    }
    // getResourceName gives the full entry name, such as "com.syvitra:id/tv_timer", so the
    // message names the layout ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no null was dereferenced, so callers catching it
    // here see a missing view, not a programming error inside bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
