/*
 * Gives typed, final references to the seven required views of the
 * fragment_select_country_living_in layout, one of which is the binding of the included loader
 * layout. Callers go through either inflate method, which both finish in bind, or call bind on a
 * tree they inflated themselves. bind looks up each id in a fixed order and constructs the binding
 * only when all are present. The instance holds no other state and its fields never change.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import com.syvitra.R;

/**
 * Binding for R.layout.fragment_select_country_living_in.
 */
public final class FragmentSelectCountryLivingInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextInputEditText etTimezone;

  /**
   * Binding of the included animated_loader_layout layout, not its root view.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final RecyclerView rvNationality;

  /**
   * This is the AppCompat SearchView. A platform android.widget.SearchView carrying this id would
   * fail the typed lookup in bind with ClassCastException.
   */
  @NonNull
  public final SearchView svNationality;

  @NonNull
  public final TextView tvNoResult;

  /**
   * Reached only from bind once every lookup is non-null, so it performs no checks and just stores
   * the references.
   */
  private FragmentSelectCountryLivingInBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnNext,
      @NonNull TextInputEditText etTimezone, @NonNull AnimatedLoaderLayoutBinding loader,
      @NonNull RecyclerView rvNationality, @NonNull SearchView svNationality,
      @NonNull TextView tvNoResult) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etTimezone = etTimezone;
    this.loader = loader;
    this.rvNationality = rvNationality;
    this.svNationality = svNationality;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCountryLivingInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCountryLivingInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a given parent supply layout params without
    // attaching. parent must be non-null when attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_select_country_living_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent before bind can throw for a
    // missing view.
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCountryLivingInBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Views are searched in field order and the first absent one is reported. With rv_nationality
    // and tv_no_result both missing, the message names rv_nationality.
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

      id = R.id.et_timezone;
      TextInputEditText etTimezone = ViewBindings.findChildViewById(rootView, id);
      if (etTimezone == null) {
        break missingId;
      }

      id = R.id.loader;
      // The included layout's root, wrapped by AnimatedLoaderLayoutBinding.bind.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Failures inside the included layout's bind propagate unchanged and skip the missing-id
      // message.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.rv_nationality;
      RecyclerView rvNationality = ViewBindings.findChildViewById(rootView, id);
      if (rvNationality == null) {
        break missingId;
      }

      id = R.id.sv_nationality;
      SearchView svNationality = ViewBindings.findChildViewById(rootView, id);
      if (svNationality == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a non-ConstraintLayout root
      // fails with ClassCastException at this point.
      return new FragmentSelectCountryLivingInBinding((ConstraintLayout) rootView, btnBack,
          btnNext, etTimezone, binding_loader, rvNationality, svNationality, tvNoResult);
    }
    // Converts the numeric id to a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
