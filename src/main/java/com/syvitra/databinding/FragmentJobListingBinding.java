/*
 * Binds the views of the fragment_job_listing layout to typed final fields so callers reach them
 * without doing their own lookups. Both inflate overloads end in bind; a caller with an already
 * inflated root can call bind directly. bind resolves eighteen child views in a fixed order and
 * fails on the first one that is absent. The view under R.id.progress is wrapped in a nested
 * ProgressOverlayBinding rather than stored as a plain view. Once built, the object only hands out
 * these references and keeps no other state.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The constructor is private, so instances come only from bind, and every field is set once to a
 * view found under the same root.
 */
public final class FragmentJobListingBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which is what the ViewBinding interface
   * exposes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton all;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final AppCompatButton btnError;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final RecyclerView jobRecyclerview;

  @NonNull
  public final LinearLayoutCompat llAiDisc;

  @NonNull
  public final LinearLayoutCompat llErrorLayout;

  @NonNull
  public final RadioButton open;

  /**
   * Holds the nested binding built from the R.id.progress view, not the view itself, so that
   * view's children are reached through this object.
   */
  @NonNull
  public final ProgressOverlayBinding progress;

  @NonNull
  public final SearchView svJobs;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RadioGroup toggleJobs;

  @NonNull
  public final TextView tvPositions;

  @NonNull
  public final TextView tvPositionsLabel;

  @NonNull
  public final TextView tvSignup;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the references without checking them, since bind has already rejected every null before
   * calling here.
   */
  private FragmentJobListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton all, @NonNull BottomNavigationView bottomNav,
      @NonNull AppCompatButton btnError, @NonNull ConstraintLayout clTop,
      @NonNull AppCompatImageView ivError, @NonNull RecyclerView jobRecyclerview,
      @NonNull LinearLayoutCompat llAiDisc, @NonNull LinearLayoutCompat llErrorLayout,
      @NonNull RadioButton open, @NonNull ProgressOverlayBinding progress,
      @NonNull SearchView svJobs, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RadioGroup toggleJobs, @NonNull TextView tvPositions,
      @NonNull TextView tvPositionsLabel, @NonNull TextView tvSignup, @NonNull TextView tvSubscribe,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.all = all;
    this.bottomNav = bottomNav;
    this.btnError = btnError;
    this.clTop = clTop;
    this.ivError = ivError;
    this.jobRecyclerview = jobRecyclerview;
    this.llAiDisc = llAiDisc;
    this.llErrorLayout = llErrorLayout;
    this.open = open;
    this.progress = progress;
    this.svJobs = svJobs;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toggleJobs = toggleJobs;
    this.tvPositions = tvPositions;
    this.tvPositionsLabel = tvPositionsLabel;
    this.tvSignup = tvSignup;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container; same as inflate(inflater,
   * null, false).
   */
  @NonNull
  public static FragmentJobListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so parent only supplies layout params and the
    // returned view is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_job_listing, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because the final constructor call casts it, and it must
   * contain every listed id among its descendants.
   */
  @NonNull
  public static FragmentJobListingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.all;
      // id is assigned before each lookup, so after a failed check it still holds the missing
      // view's id. If a view exists but has the wrong class, the assignment throws
      // ClassCastException instead.
      RadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btnError;
      AppCompatButton btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivError;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.job_recyclerview;
      RecyclerView jobRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (jobRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_ai_disc;
      LinearLayoutCompat llAiDisc = ViewBindings.findChildViewById(rootView, id);
      if (llAiDisc == null) {
        break missingId;
      }

      id = R.id.ll_error_layout;
      LinearLayoutCompat llErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llErrorLayout == null) {
        break missingId;
      }

      id = R.id.open;
      RadioButton open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.progress;
      // This view is fetched as a plain View because it is only passed to
      // ProgressOverlayBinding.bind, which resolves its children.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      id = R.id.sv_jobs;
      SearchView svJobs = ViewBindings.findChildViewById(rootView, id);
      if (svJobs == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toggleJobs;
      RadioGroup toggleJobs = ViewBindings.findChildViewById(rootView, id);
      if (toggleJobs == null) {
        break missingId;
      }

      id = R.id.tv_positions;
      TextView tvPositions = ViewBindings.findChildViewById(rootView, id);
      if (tvPositions == null) {
        break missingId;
      }

      id = R.id.tv_positions_label;
      TextView tvPositionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionsLabel == null) {
        break missingId;
      }

      id = R.id.tv_signup;
      TextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed.
      return new FragmentJobListingBinding((ConstraintLayout) rootView, all, bottomNav, btnError,
          clTop, ivError, jobRecyclerview, llAiDisc, llErrorLayout, open, binding_progress, svJobs,
          swipeRefreshLayout, toggleJobs, tvPositions, tvPositionsLabel, tvSignup, tvSubscribe,
          tvTitle);
    }
    // Lookups stop at the first miss, so if both btnError and tvTitle were absent, the message
    // would name only btnError.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller can ever hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
