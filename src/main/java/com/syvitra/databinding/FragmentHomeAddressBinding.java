/*
 * Binds the views of the home-address layout: both inflate overloads inflate
 * R.layout.fragment_home_address and pass the root to bind. bind looks up eight child views by id
 * in a fixed order, turns the included loader into an AnimatedLoaderLayoutBinding, and passes
 * everything to the private constructor. The first lookup that comes back null ends bind with a
 * NullPointerException naming that id, so a returned binding has no null fields.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentHomeAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatImageView ivGetst;

  @NonNull
  public final LinearLayout llActions;

  /**
   * A nested binding for the included loader layout rather than a view. bind creates it from the
   * view found under R.id.loader.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final TextInputLayout tilAddress;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private and unchecked: bind is the only caller and has already rejected every null.
   */
  private FragmentHomeAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnNext,
      @NonNull AppCompatEditText etAddress, @NonNull AppCompatImageView ivGetst,
      @NonNull LinearLayout llActions, @NonNull AnimatedLoaderLayoutBinding loader,
      @NonNull TextInputLayout tilAddress, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.etAddress = etAddress;
    this.ivGetst = ivGetst;
    this.llActions = llActions;
    this.loader = loader;
    this.tilAddress = tilAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout params are dropped, and the caller adds
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned View is the layout root. Attaching,
    // when requested, happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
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

      id = R.id.et_address;
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      // Like every lookup here, the view under this id must be an AppCompatImageView, or the
      // assignment throws ClassCastException.
      id = R.id.iv_getst;
      AppCompatImageView ivGetst = ViewBindings.findChildViewById(rootView, id);
      if (ivGetst == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Wrapped right after its root is found; the constructor stores this binding, not the raw
      // view.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.til_address;
      TextInputLayout tilAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters. btnBack and btnNext share a type,
      // so swapping them would still compile.
      return new FragmentHomeAddressBinding((ConstraintLayout) rootView, btnBack, btnNext, etAddress,
          ivGetst, llActions, binding_loader, tilAddress, tvTitle);
    }
    // id is the one assigned just before the failing check, e.g. R.id.til_address when every
    // earlier view exists but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
