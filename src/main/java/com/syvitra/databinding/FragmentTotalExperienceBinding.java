/*
 * Wraps the fragment_total_experience layout in one object with a typed public field for each of
 * its seven required children. The two inflate methods build the view tree and then call bind, and
 * callers holding an already inflated root can call bind directly, so every path ends in bind.
 * bind finds each child by id in a fixed order and throws a NullPointerException naming the first
 * one absent. Otherwise it hands all views to the private constructor, so a returned instance
 * never has a missing field.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class FragmentTotalExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CheckBox cbNoExp;

  @NonNull
  public final LinearLayout llActions;

  /**
   * Holds the binding that AnimatedLoaderLayoutBinding.bind made from the child with id loader,
   * not that child view itself.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final RecyclerView rvExperiences;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever assigned
   * null through this path.
   */
  private FragmentTotalExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnNext,
      @NonNull CheckBox cbNoExp, @NonNull LinearLayout llActions,
      @NonNull AnimatedLoaderLayoutBinding loader, @NonNull RecyclerView rvExperiences,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.cbNoExp = cbNoExp;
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
  public static FragmentTotalExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTotalExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_total_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a lookup fails the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTotalExperienceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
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
        // If btn_back was found but btn_next is not, id now holds R.id.btn_next and the exception
        // names btn_next.
        break missingId;
      }

      id = R.id.cb_no_exp;
      CheckBox cbNoExp = ViewBindings.findChildViewById(rootView, id);
      if (cbNoExp == null) {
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

      // The cast comes only after every lookup succeeds, so a root that is not a ConstraintLayout
      // fails with ClassCastException only when all seven children exist.
      return new FragmentTotalExperienceBinding((ConstraintLayout) rootView, btnBack, btnNext,
          cbNoExp, llActions, binding_loader, rvExperiences, tvTitle);
    }
    // For example, "Missing required view with ID: com.syvitra:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
