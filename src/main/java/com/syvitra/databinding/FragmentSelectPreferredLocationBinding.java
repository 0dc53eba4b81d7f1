/*
 * Gives typed, final references to the five required views of the
 * fragment_select_preferred_location layout, including the binding of the included loader layout.
 * The inflate methods build the tree without letting the inflater attach it, add it to a parent on
 * request, and hand it to bind. bind resolves ids in a fixed order and constructs the immutable
 * binding only when all are present. Otherwise it throws with the absent view's resource name.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

/**
 * Binding for R.layout.fragment_select_preferred_location.
 */
public final class FragmentSelectPreferredLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Typed as the androidx ContentLoadingProgressBar, so a plain ProgressBar with this id would
   * fail the typed lookup in bind with ClassCastException.
   */
  @NonNull
  public final ContentLoadingProgressBar contentLoadingProgressBar;

  /**
   * Binding of the included animated_loader_layout layout, not its root view.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final RecyclerView rvNationality;

  /**
   * Reached only from bind once each lookup is non-null, so the stored fields are never null.
   */
  private FragmentSelectPreferredLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnNext,
      @NonNull ContentLoadingProgressBar contentLoadingProgressBar,
      @NonNull AnimatedLoaderLayoutBinding loader, @NonNull RecyclerView rvNationality) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.contentLoadingProgressBar = contentLoadingProgressBar;
    this.loader = loader;
    this.rvNationality = rvNationality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPreferredLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPreferredLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent, if given, only supplies layout params. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_preferred_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent when attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPreferredLocationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Views are checked in field order and only the first absent one is named. For example, with
    // content_loading_progress_bar and rv_nationality both missing, the message names
    // content_loading_progress_bar.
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

      id = R.id.content_loading_progress_bar;
      ContentLoadingProgressBar contentLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.loader;
      // The included layout's root, wrapped by AnimatedLoaderLayoutBinding.bind.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Any exception from binding the included layout propagates directly rather than through the
      // missing-id path.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.rv_nationality;
      RecyclerView rvNationality = ViewBindings.findChildViewById(rootView, id);
      if (rvNationality == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked after all five lookups, so a root of another type
      // throws ClassCastException here.
      return new FragmentSelectPreferredLocationBinding((ConstraintLayout) rootView,
          btnBack, btnNext, contentLoadingProgressBar, binding_loader, rvNationality);
    }
    // getResourceName gives a package:id/entry name, so the message identifies the missing view by
    // name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
