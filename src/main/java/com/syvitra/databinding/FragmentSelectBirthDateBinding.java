/*
 * Gives typed, final references to the four required views of the fragment_select_birth_date
 * layout, one of which is the binding of the included loader layout. Both inflate methods end in
 * bind. bind resolves the views by id and builds an instance only when none is missing, and the
 * instance never changes afterwards.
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

import com.google.android.material.textfield.TextInputEditText;

import com.syvitra.R;

/**
 * Binding for R.layout.fragment_select_birth_date.
 */
public final class FragmentSelectBirthDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextInputEditText etDob;

  /**
   * Binding of the included animated_loader_layout layout, not its root view.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  private FragmentSelectBirthDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnNext,
      @NonNull TextInputEditText etDob, @NonNull AnimatedLoaderLayoutBinding loader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etDob = etDob;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectBirthDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, and a given parent only supplies layout
    // params. Attachment happens once below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_select_birth_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent whenever attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentSelectBirthDateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Only the first missing view in this order is reported. If et_dob and loader are both absent,
    // the message names et_dob.
    missingId: {
      id = R.id.btn_back;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_dob;
      TextInputEditText etDob = ViewBindings.findChildViewById(rootView, id);
      if (etDob == null) {
        break missingId;
      }

      id = R.id.loader;
      // The included layout's root, wrapped by AnimatedLoaderLayoutBinding.bind.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Exceptions from binding the included layout's views propagate directly rather than through
      // the missing-id message.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      // The ConstraintLayout cast throws ClassCastException for any other root type, and only
      // after all four lookups have passed.
      return new FragmentSelectBirthDateBinding((ConstraintLayout) rootView, btnBack,
          btnNext, etDob, binding_loader);
    }
    // getResourceName gives a package:id/entry name so the message shows the id's name rather than
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
