/*
 * Binds the settings layout: eleven ConstraintLayout entries, an image, an app-version text, a
 * delete-account text and the included progress overlay. inflate builds the view tree and calls
 * bind. bind resolves all fifteen children under the root in a fixed order and breaks out at the
 * first one that is missing. Only when every lookup succeeds does the private constructor copy the
 * views into final fields, so a binding never holds a partial set. A missing view is reported as a
 * NullPointerException with its resource name.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

/**
 * Binding for R.layout.activity_settings.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every ConstraintLayout field from here through clWork is required by bind. A layout without
   * any one of them cannot produce a binding.
   */
  @NonNull
  public final ConstraintLayout clContact;

  @NonNull
  public final ConstraintLayout clFaq;

  @NonNull
  public final ConstraintLayout clLabour;

  @NonNull
  public final ConstraintLayout clLanguage;

  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clSignout;

  @NonNull
  public final ConstraintLayout clSubscription;

  @NonNull
  public final ConstraintLayout clTerms;

  @NonNull
  public final ConstraintLayout clTutorial;

  @NonNull
  public final ConstraintLayout clViewSubscription;

  @NonNull
  public final ConstraintLayout clWork;

  @NonNull
  public final ImageView imageView25;

  /**
   * Binding of the included progress_overlay layout, not its root view.
   */
  @NonNull
  public final ProgressOverlayBinding progress;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvDeleteAcc;

  /**
   * Argument order follows the field order and must match the call in bind. Swapping two
   * ConstraintLayout arguments would still compile, since they share a type, but would bind the
   * wrong views.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContact, @NonNull ConstraintLayout clFaq,
      @NonNull ConstraintLayout clLabour, @NonNull ConstraintLayout clLanguage,
      @NonNull ConstraintLayout clPrivacy, @NonNull ConstraintLayout clSignout,
      @NonNull ConstraintLayout clSubscription, @NonNull ConstraintLayout clTerms,
      @NonNull ConstraintLayout clTutorial, @NonNull ConstraintLayout clViewSubscription,
      @NonNull ConstraintLayout clWork, @NonNull ImageView imageView25,
      @NonNull ProgressOverlayBinding progress, @NonNull TextView tvAppVersion,
      @NonNull TextView tvDeleteAcc) {
    this.rootView = rootView;
    this.clContact = clContact;
    this.clFaq = clFaq;
    this.clLabour = clLabour;
    this.clLanguage = clLanguage;
    this.clPrivacy = clPrivacy;
    this.clSignout = clSignout;
    this.clSubscription = clSubscription;
    this.clTerms = clTerms;
    this.clTutorial = clTutorial;
    this.clViewSubscription = clViewSubscription;
    this.clWork = clWork;
    this.imageView25 = imageView25;
    this.progress = progress;
    this.tvAppVersion = tvAppVersion;
    this.tvDeleteAcc = tvDeleteAcc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only applies the parent's layout params.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // With fifteen lookups, a layout missing only tv_delete_acc passes the first fourteen,
    // including the overlay bind, before id holds R.id.tv_delete_acc at the break.
    missingId: {
      id = R.id.cl_contact;
      ConstraintLayout clContact = ViewBindings.findChildViewById(rootView, id);
      if (clContact == null) {
        break missingId;
      }

      id = R.id.cl_faq;
      ConstraintLayout clFaq = ViewBindings.findChildViewById(rootView, id);
      if (clFaq == null) {
        break missingId;
      }

      id = R.id.cl_labour;
      ConstraintLayout clLabour = ViewBindings.findChildViewById(rootView, id);
      if (clLabour == null) {
        break missingId;
      }

      id = R.id.cl_language;
      ConstraintLayout clLanguage = ViewBindings.findChildViewById(rootView, id);
      if (clLanguage == null) {
        break missingId;
      }

      id = R.id.cl_privacy;
      ConstraintLayout clPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (clPrivacy == null) {
        break missingId;
      }

      id = R.id.cl_signout;
      ConstraintLayout clSignout = ViewBindings.findChildViewById(rootView, id);
      if (clSignout == null) {
        break missingId;
      }

      // The R.id names mix snake_case and camelCase as declared in the layout, while the field
      // names are camelCase either way. A new lookup must use the id exactly as declared.
      id = R.id.clSubscription;
      ConstraintLayout clSubscription = ViewBindings.findChildViewById(rootView, id);
      if (clSubscription == null) {
        break missingId;
      }

      id = R.id.cl_terms;
      ConstraintLayout clTerms = ViewBindings.findChildViewById(rootView, id);
      if (clTerms == null) {
        break missingId;
      }

      id = R.id.clTutorial;
      ConstraintLayout clTutorial = ViewBindings.findChildViewById(rootView, id);
      if (clTutorial == null) {
        break missingId;
      }

      id = R.id.clViewSubscription;
      ConstraintLayout clViewSubscription = ViewBindings.findChildViewById(rootView, id);
      if (clViewSubscription == null) {
        break missingId;
      }

      id = R.id.cl_work;
      ConstraintLayout clWork = ViewBindings.findChildViewById(rootView, id);
      if (clWork == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.progress;
      // The included layout's root, wrapped by ProgressOverlayBinding.bind.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The overlay binding is created before tv_app_version and tv_delete_acc are checked, so any
      // exception from ProgressOverlayBinding.bind is raised first.
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_delete_acc;
      TextView tvDeleteAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAcc == null) {
        break missingId;
      }

      // The cast happens only after all children are found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, clContact, clFaq,
          clLabour, clLanguage, clPrivacy, clSignout, clSubscription, clTerms, clTutorial,
          clViewSubscription, clWork, imageView25, binding_progress, tvAppVersion, tvDeleteAcc);
    }
    // Reached only through a break, with id naming the first missing view. getResourceName turns
    // that id into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
