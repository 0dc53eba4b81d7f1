/*
 * Inflates or wraps the layout of the free-trial congratulations dialog and exposes its OK button
 * and message text view as typed fields. Both inflate overloads end in bind, which can also be
 * called directly on a view inflated elsewhere. bind looks each child up by id and either builds
 * the binding or throws, naming the first absent view. An instance holds strong references to
 * those views, so keeping it keeps the inflated tree reachable.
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

import com.syvitra.R;

/**
 * Binding for R.layout.dialog_custom_congratulations_free_trial.
 */
public final class DialogCustomCongratulationsFreeTrialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view;
   * the arguments are not checked again here.
   */
  private DialogCustomCongratulationsFreeTrialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOk, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomCongratulationsFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomCongratulationsFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is left to
    // the next step. So attachToParent true with a null parent throws NullPointerException at
    // addView rather than inside the inflater.
    View root = inflater.inflate(R.layout.dialog_custom_congratulations_free_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomCongratulationsFreeTrialBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogCustomCongratulationsFreeTrialBinding((ConstraintLayout) rootView,
          btnOk, tvMessage);
    }
    // Reached only by a break, so id holds the failing lookup. With btn_ok absent, the message
    // names btn_ok even when tvMessage is absent too, given as a full package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
