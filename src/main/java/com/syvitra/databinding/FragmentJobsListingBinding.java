/*
 * Binds the fragment_jobs_listing layout to twenty-four typed child-view fields plus the root,
 * checking in one pass that every id is present. inflate builds the view tree and hands its root
 * to bind; bind can also be called alone on an existing tree. Each lookup depends on the declared
 * field type, so a layout change that moves an id to another widget class breaks binding at run
 * time. The R.id.progress subtree gets its own nested ProgressOverlayBinding. After construction
 * nothing is re-queried: the fields keep whatever views were found at bind time.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

/**
 * Immutable holder: all fields are final and set by the private constructor, which only bind
 * calls.
 */
public final class FragmentJobsListingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton all;

  @NonNull
  public final AppCompatButton btnError;

  @NonNull
  public final ConstraintLayout clMatchedJobs;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final RecyclerView jobRecyclerview;

  @NonNull
  public final LinearLayoutCompat llAiDisc;

  @NonNull
  public final LinearLayoutCompat llErrorLayout;

  @NonNull
  public final RadioButton open;

  /**
   * A nested binding, not a view, so code must go through it to reach the progress overlay's own
   * widgets.
   */
  @NonNull
  public final ProgressOverlayBinding progress;

  /**
   * Declared as SwitchCompat despite its name, so the view under R.id.radioButton4 must be a
   * SwitchCompat or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat radioButton4;

  @NonNull
  public final SearchView svJobs;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView switchLabel;

  @NonNull
  public final TextView textView100;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final RadioGroup toggleJobs;

  @NonNull
  public final TextView tvFreetrialDays;

  @NonNull
  public final TextView tvSignup;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvUnreadNotificationCount;

  /**
   * The argument order must match the new call at the end of bind exactly. Several parameters
   * share a type, so a swap would still compile but would wire the wrong views.
   */
  private FragmentJobsListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton all, @NonNull AppCompatButton btnError,
      @NonNull ConstraintLayout clMatchedJobs, @NonNull ConstraintLayout constraintLayout3,
      @NonNull EditText editText, @NonNull AppCompatImageView ivError,
      @NonNull ImageView ivNotification, @NonNull RecyclerView jobRecyclerview,
      @NonNull LinearLayoutCompat llAiDisc, @NonNull LinearLayoutCompat llErrorLayout,
      @NonNull RadioButton open, @NonNull ProgressOverlayBinding progress,
      @NonNull SwitchCompat radioButton4, @NonNull SearchView svJobs,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView switchLabel,
      @NonNull TextView textView100, @NonNull TextView textView37, @NonNull RadioGroup toggleJobs,
      @NonNull TextView tvFreetrialDays, @NonNull TextView tvSignup, @NonNull TextView tvSubscribe,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvUnreadNotificationCount) {
    this.rootView = rootView;
    this.all = all;
    this.btnError = btnError;
    this.clMatchedJobs = clMatchedJobs;
    this.constraintLayout3 = constraintLayout3;
    this.editText = editText;
    this.ivError = ivError;
    this.ivNotification = ivNotification;
    this.jobRecyclerview = jobRecyclerview;
    this.llAiDisc = llAiDisc;
    this.llErrorLayout = llErrorLayout;
    this.open = open;
    this.progress = progress;
    this.radioButton4 = radioButton4;
    this.svJobs = svJobs;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchLabel = switchLabel;
    this.textView100 = textView100;
    this.textView37 = textView37;
    this.toggleJobs = toggleJobs;
    this.tvFreetrialDays = tvFreetrialDays;
    this.tvSignup = tvSignup;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
    this.tvUnreadNotificationCount = tvUnreadNotificationCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no container: nothing is attached and no parent layout params apply.
   */
  @NonNull
  public static FragmentJobsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the result as the layout's root, which is what bind
    // expects. Attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_jobs_listing, parent, false);
    // addView runs only after inflation, and it requires a non-null parent whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the id checks are the same in both paths.
    return bind(root);
  }

  /**
   * Works on any view tree containing these ids, but the root itself must be a ConstraintLayout
   * for the final cast to succeed.
   */
  @NonNull
  public static FragmentJobsListingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.all;
      // findChildViewById searches rootView's descendants and returns null when the id is absent.
      // The result is cast to the declared type on assignment.
      RadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.btnError;
      AppCompatButton btnError = ViewBindings.findChildViewById(rootView, id);
      if (btnError == null) {
        break missingId;
      }

      id = R.id.clMatchedJobs;
      ConstraintLayout clMatchedJobs = ViewBindings.findChildViewById(rootView, id);
      if (clMatchedJobs == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.editText;
      // Typed as EditText, so the lookup needs an EditText or a subclass under R.id.editText.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivError;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivNotification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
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
      // Only existence is checked here; the returned View is handed to ProgressOverlayBinding.bind
      // instead of being stored.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces before
      // later missing ids are checked.
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      id = R.id.radioButton4;
      // Cast to SwitchCompat on assignment; a plain RadioButton at this id would fail here, not at
      // the null check.
      SwitchCompat radioButton4 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton4 == null) {
        break missingId;
      }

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

      id = R.id.switch_label;
      TextView switchLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchLabel == null) {
        break missingId;
      }

      id = R.id.textView100;
      TextView textView100 = ViewBindings.findChildViewById(rootView, id);
      if (textView100 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.toggleJobs;
      RadioGroup toggleJobs = ViewBindings.findChildViewById(rootView, id);
      if (toggleJobs == null) {
        break missingId;
      }

      id = R.id.tv_freetrial_days;
      TextView tvFreetrialDays = ViewBindings.findChildViewById(rootView, id);
      if (tvFreetrialDays == null) {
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

      id = R.id.tvUnreadNotificationCount;
      TextView tvUnreadNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNotificationCount == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups return non-null, so every @NonNull field holds.
      return new FragmentJobsListingBinding((ConstraintLayout) rootView, all, btnError, clMatchedJobs,
          constraintLayout3, editText, ivError, ivNotification, jobRecyclerview, llAiDisc,
          llErrorLayout, open, binding_progress, radioButton4, svJobs, swipeRefreshLayout,
          switchLabel, textView100, textView37, toggleJobs, tvFreetrialDays, tvSignup, tvSubscribe,
          tvTitle, tvUnreadNotificationCount);
    }
    // id holds the first failed lookup in the order above. For example, if ivNotification and
    // tvTitle are both absent, only ivNotification is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name in package:id/entry form, which identifies the
    // missing id for whoever edits the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
