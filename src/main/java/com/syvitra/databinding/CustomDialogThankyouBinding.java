/*
 * Binds custom_dialog_thankyou, with a ConstraintLayout root, to a holder for its continue button,
 * Lottie animation view, description and title. The static inflate overloads inflate the layout,
 * optionally attach it, and pass the root to bind. bind finds all four children under the root
 * before building the holder, and throws naming the first one it cannot find.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syvitra.R;

public final class CustomDialogThankyouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Typed as Lottie's LottieAnimationView, so the layout's lav_anim element must be that class or
   * a subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final LottieAnimationView lavAnim;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CustomDialogThankyouBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull LottieAnimationView lavAnim, @NonNull TextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.lavAnim = lavAnim;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the view is attached below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.custom_dialog_thankyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogThankyouBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_continue, lav_anim, tv_desc, tv_title. If lav_anim and tv_title are both
    // absent, the message names lav_anim.
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.lav_anim;
      LottieAnimationView lavAnim = ViewBindings.findChildViewById(rootView, id);
      if (lavAnim == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomDialogThankyouBinding((ConstraintLayout) rootView, btnContinue, lavAnim,
          tvDesc, tvTitle);
    }
    // getResourceName yields the package-qualified name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
