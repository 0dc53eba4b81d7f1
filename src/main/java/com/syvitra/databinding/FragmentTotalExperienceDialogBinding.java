/*
 * Gives typed access to the seven required children of the fragment_total_experience_dialog
 * layout. Inflation goes through inflate, which always ends in bind, and bind can also be called
 * on a root inflated elsewhere. bind checks the ids in a fixed order starting with btn_next and
 * stops at the first absent one, which it reports in a NullPointerException. Only when all are
 * present does it build the instance through the private constructor, with the root cast to
 * ConstraintLayout.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class FragmentTotalExperienceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CheckBox cbNoExp;

  /**
   * Unlike the non-dialog binding above, the back control here is an ImageView found under
   * iv_back, not a button.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llActions;

  /**
   * Holds the result of AnimatedLoaderLayoutBinding.bind on the child with id loader rather than
   * the raw view.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final RecyclerView rvExperiences;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentTotalExperienceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull CheckBox cbNoExp, @NonNull ImageView ivBack,
      @NonNull LinearLayout llActions, @NonNull AnimatedLoaderLayoutBinding loader,
      @NonNull RecyclerView rvExperiences, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbNoExp = cbNoExp;
    this.ivBack = ivBack;
    this.llActions = llActions;
    this.loader = loader;
    this.rvExperiences = rvExperiences;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTotalExperienceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, which leaves the caller to add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalExperienceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that bind receives the layout root itself rather
    // than the parent; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_total_experience_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTotalExperienceDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_next;
      // A child with this id but of another class is not reported as missing: the generic result
      // is cast on assignment and fails with ClassCastException.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_no_exp;
      CheckBox cbNoExp = ViewBindings.findChildViewById(rootView, id);
      if (cbNoExp == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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
      // The nested bind runs as soon as loader is found, before rv_experiences and tv_title are
      // checked, so any failure inside it surfaces before either of those can be reported missing.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.rv_experiences;
      RecyclerView rvExperiences = ViewBindings.findChildViewById(rootView, id);
      if (rvExperiences == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTotalExperienceDialogBinding((ConstraintLayout) rootView, btnNext, cbNoExp,
          ivBack, llActions, binding_loader, rvExperiences, tvTitle);
    }
    // The full resource name ends up in the message, e.g. "com.syvitra:id/iv_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
