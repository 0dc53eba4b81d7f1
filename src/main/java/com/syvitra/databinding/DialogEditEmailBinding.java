/*
 * Inflates or wraps the edit-email dialog layout and exposes its submit button, an inner
 * constraint layout, the email field and its TextInputLayout, two text views, and the binding of
 * the included animated loader. bind resolves each child in field order. For the loader it finds
 * the include's root by its id and hands it to AnimatedLoaderLayoutBinding.bind, so the result
 * nests one binding inside another. The first absent id stops the lookups and becomes the message
 * of a NullPointerException.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.syvitra.R;

/**
 * Binding for R.layout.dialog_edit_email.
 */
public final class DialogEditEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final ConstraintLayout clBaseEditEmail;

  @NonNull
  public final TextInputEditText etEmail;

  /**
   * Binding of the included animated_loader_layout layout, not its root view.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabelTop;

  /**
   * Private; bind is the only caller, passing views it has already null-checked together with the
   * nested loader binding.
   */
  private DialogEditEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout clBaseEditEmail,
      @NonNull TextInputEditText etEmail, @NonNull AnimatedLoaderLayoutBinding loader,
      @NonNull TextInputLayout tilEmail, @NonNull TextView tvDesc, @NonNull TextView tvLabelTop) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clBaseEditEmail = clBaseEditEmail;
    this.etEmail = etEmail;
    this.loader = loader;
    this.tilEmail = tilEmail;
    this.tvDesc = tvDesc;
    this.tvLabelTop = tvLabelTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is manual, so attachToParent true with
    // a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditEmailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups follow field order, so when several ids are missing, only the earliest in this
      // sequence is reported.
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_base_edit_email;
      ConstraintLayout clBaseEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (clBaseEditEmail == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.loader;
      // The included layout's root, wrapped by AnimatedLoaderLayoutBinding.bind.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The nested bind runs before til_email, tv_desc and tv_label_top are looked up, and nothing
      // here catches its exceptions. A failure inside it therefore surfaces before any later id in
      // this layout is checked.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_label_top;
      TextView tvLabelTop = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTop == null) {
        break missingId;
      }

      // Argument position matters here: tvDesc and tvLabelTop share a type, so swapping them would
      // compile and bind the wrong views.
      return new DialogEditEmailBinding((ConstraintLayout) rootView, btnSubmit,
          clBaseEditEmail, etEmail, binding_loader, tilEmail, tvDesc, tvLabelTop);
    }
    // Example: if et_email is absent, btn_submit and cl_base_edit_email were found, the loader was
    // never bound, and the message names et_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
