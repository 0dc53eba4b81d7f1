/*
 * Inflates or wraps the congratulations fragment layout and exposes its single accept-pledge
 * button. Both inflate overloads end in bind, which needs only btn_accept_pledge to be present
 * below the root.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

/**
 * Binding for R.layout.fragment_congratulations.
 */
public final class FragmentCongratulationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAcceptPledge;

  /**
   * Private; bind is the only caller, and it passes a button it has already found.
   */
  private FragmentCongratulationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAcceptPledge) {
    this.rootView = rootView;
    this.btnAcceptPledge = btnAcceptPledge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_congratulations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCongratulationsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_accept_pledge;
      AppCompatButton btnAcceptPledge = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptPledge == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException once
      // the button has been found.
      return new FragmentCongratulationsBinding((ConstraintLayout) rootView,
          btnAcceptPledge);
    }
    // Only btn_accept_pledge can be named here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
