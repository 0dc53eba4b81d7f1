/*
 * Binds the views of the fragment_valid_passport layout into typed final fields so callers skip
 * repeated ID lookups. Callers get an instance either from inflate, which builds the layout and
 * hands its root to bind, or from bind on a view that is already inflated. bind resolves each
 * required child by ID, wraps the included loader view in its own nested binding, and passes
 * everything to the private constructor. It throws rather than return a partial binding, so a
 * built instance has every field set.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

/**
 * Holds the root plus one reference per required child; every field is final and set once in the
 * constructor.
 */
public final class FragmentValidPassportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ImageView ivSelectedNo;

  @NonNull
  public final ImageView ivSelectedYes;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final ConstraintLayout llNo;

  @NonNull
  public final ConstraintLayout llYes;

  /**
   * A nested binding built from the view found under R.id.loader, so the loader's own children are
   * reached through this object rather than through a raw View.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Private, so bind is the only way to build an instance, and bind only gets here after every
   * lookup returned non-null.
   */
  private FragmentValidPassportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnNext,
      @NonNull ImageView ivSelectedNo, @NonNull ImageView ivSelectedYes,
      @NonNull LinearLayout llActions, @NonNull ConstraintLayout llNo,
      @NonNull ConstraintLayout llYes, @NonNull AnimatedLoaderLayoutBinding loader,
      @NonNull AppCompatTextView tvDesc, @NonNull TextView tvNo,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.ivSelectedNo = ivSelectedNo;
    this.ivSelectedYes = ivSelectedYes;
    this.llActions = llActions;
    this.llNo = llNo;
    this.llYes = llYes;
    this.loader = loader;
    this.tvDesc = tvDesc;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidPassportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to take layout params from, so the root keeps
    // only what its XML gives; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply the root's layout params without attaching
    // it, and attaching is done below instead. When attachToParent is true, parent must not be
    // null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_valid_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidPassportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // The check order decides which ID is reported: if btn_back and tv_yes are both missing, the
      // exception names btn_back because it is checked first.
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

      id = R.id.iv_selected_no;
      ImageView ivSelectedNo = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedNo == null) {
        break missingId;
      }

      id = R.id.iv_selected_yes;
      ImageView ivSelectedYes = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedYes == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_no;
      ConstraintLayout llNo = ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.ll_yes;
      ConstraintLayout llYes = ViewBindings.findChildViewById(rootView, id);
      if (llYes == null) {
        break missingId;
      }

      // Kept as a plain View because it is only needed as input to the nested bind below.
      View loader;
      id = R.id.loader;
      loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never given null.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentValidPassportBinding((ConstraintLayout) rootView, btnBack, btnNext,
          ivSelectedNo, ivSelectedYes, llActions, llNo, llYes, binding_loader, tvDesc, tvNo,
          tvTitle, tvYes);
    }
    // getResourceName gives the full entry name, such as "com.syvitra:id/tv_yes", so the
    // message names the layout ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
