/*
 * Binds the fragment_languages layout to four typed fields: a proceed button, a circular progress
 * indicator, a RecyclerView and a top label. inflate builds the tree and passes its root to bind,
 * which checks each id in order and throws on the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentLanguagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnProceed;

  @NonNull
  public final CircularProgressIndicator progressLoader;

  @NonNull
  public final RecyclerView rvLanguageList;

  @NonNull
  public final TextView tvTopLabel;

  /**
   * Private, so only bind creates instances, after all four views are found.
   */
  private FragmentLanguagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnProceed, @NonNull CircularProgressIndicator progressLoader,
      @NonNull RecyclerView rvLanguageList, @NonNull TextView tvTopLabel) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.progressLoader = progressLoader;
    this.rvLanguageList = rvLanguageList;
    this.tvTopLabel = tvTopLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the result stays the layout root; the optional addView below does
    // the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root containing all four ids; otherwise it throws a cast error or
   * a missing-view exception.
   */
  @NonNull
  public static FragmentLanguagesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.btn_proceed;
      AppCompatButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      // The cast to CircularProgressIndicator happens on assignment, so a different indicator
      // class at this id throws here.
      CircularProgressIndicator progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.rv_language_list;
      RecyclerView rvLanguageList = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguageList == null) {
        break missingId;
      }

      id = R.id.tv_top_label;
      TextView tvTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLabel == null) {
        break missingId;
      }

      return new FragmentLanguagesBinding((ConstraintLayout) rootView, btnProceed, progressLoader,
          rvLanguageList, tvTopLabel);
    }
    // Named in lookup order: if btn_proceed and tv_top_label were both missing, only btn_proceed
    // would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
