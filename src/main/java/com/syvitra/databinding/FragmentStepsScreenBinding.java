/*
 * Binds the fragment_steps_screen layout to typed fields covering a next button, three detail
 * sections with their icons and two labels each, a back icon, a title, a skip label, two connector
 * views and a loader. The inflate methods build the tree and pass its root to bind. bind looks up
 * each child by id in a fixed order and passes the results to the private constructor. A null
 * lookup stops binding with a NullPointerException that names that id, so a constructed instance
 * has every field set. The loader child becomes a nested AnimatedLoaderLayoutBinding instead of a
 * plain view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;

public final class FragmentStepsScreenBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; bind casts the root to ConstraintLayout before storing
   * it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clBasicDetails;

  @NonNull
  public final ConstraintLayout clEduDetails;

  @NonNull
  public final ConstraintLayout clWorkDetails;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBd;

  @NonNull
  public final ImageView ivEd;

  @NonNull
  public final ImageView ivWe;

  @NonNull
  public final LinearLayout llActions;

  /**
   * A nested binding for the included loader layout; its inner views are reached through that
   * binding's fields.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final TextView tvLabelOneBd;

  @NonNull
  public final TextView tvLabelOneEd;

  @NonNull
  public final TextView tvLabelOneWe;

  @NonNull
  public final TextView tvLabelSecondBd;

  @NonNull
  public final TextView tvLabelSecondEd;

  @NonNull
  public final TextView tvLabelSecondWe;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvSkip;

  /**
   * Typed as plain View, so any view class at this id is accepted and only its absence makes bind
   * fail.
   */
  @NonNull
  public final View viewConnectorOne;

  @NonNull
  public final View viewConnectorTwo;

  /**
   * Private, so an instance only comes from bind, after every argument has been null-checked.
   */
  private FragmentStepsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ConstraintLayout clBasicDetails,
      @NonNull ConstraintLayout clEduDetails, @NonNull ConstraintLayout clWorkDetails,
      @NonNull ImageView ivBack, @NonNull ImageView ivBd, @NonNull ImageView ivEd,
      @NonNull ImageView ivWe, @NonNull LinearLayout llActions,
      @NonNull AnimatedLoaderLayoutBinding loader, @NonNull TextView tvLabelOneBd,
      @NonNull TextView tvLabelOneEd, @NonNull TextView tvLabelOneWe,
      @NonNull TextView tvLabelSecondBd, @NonNull TextView tvLabelSecondEd,
      @NonNull TextView tvLabelSecondWe, @NonNull TextView tvLabelTitle, @NonNull TextView tvSkip,
      @NonNull View viewConnectorOne, @NonNull View viewConnectorTwo) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clBasicDetails = clBasicDetails;
    this.clEduDetails = clEduDetails;
    this.clWorkDetails = clWorkDetails;
    this.ivBack = ivBack;
    this.ivBd = ivBd;
    this.ivEd = ivEd;
    this.ivWe = ivWe;
    this.llActions = llActions;
    this.loader = loader;
    this.tvLabelOneBd = tvLabelOneBd;
    this.tvLabelOneEd = tvLabelOneEd;
    this.tvLabelOneWe = tvLabelOneWe;
    this.tvLabelSecondBd = tvLabelSecondBd;
    this.tvLabelSecondEd = tvLabelSecondEd;
    this.tvLabelSecondWe = tvLabelSecondWe;
    this.tvLabelTitle = tvLabelTitle;
    this.tvSkip = tvSkip;
    this.viewConnectorOne = viewConnectorOne;
    this.viewConnectorTwo = viewConnectorTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the caller adds the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentStepsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater without attaching, then calls addView only when
   * attachToParent is true; in that case the parent must be non-null.
   */
  @NonNull
  public static FragmentStepsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_steps_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twenty children in declaration order, and the first absent id ends the search.
   * rootView must be a ConstraintLayout because of the cast in the constructor call.
   */
  @NonNull
  public static FragmentStepsScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_next;
      // findChildViewById returns null when no view under rootView has the id; assigning to
      // AppCompatButton casts the result, so a view of the wrong class throws ClassCastException
      // instead.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_basic_details;
      ConstraintLayout clBasicDetails = ViewBindings.findChildViewById(rootView, id);
      if (clBasicDetails == null) {
        break missingId;
      }

      id = R.id.cl_edu_details;
      ConstraintLayout clEduDetails = ViewBindings.findChildViewById(rootView, id);
      if (clEduDetails == null) {
        break missingId;
      }

      id = R.id.cl_work_details;
      ConstraintLayout clWorkDetails = ViewBindings.findChildViewById(rootView, id);
      if (clWorkDetails == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bd;
      ImageView ivBd = ViewBindings.findChildViewById(rootView, id);
      if (ivBd == null) {
        break missingId;
      }

      id = R.id.iv_ed;
      ImageView ivEd = ViewBindings.findChildViewById(rootView, id);
      if (ivEd == null) {
        break missingId;
      }

      id = R.id.iv_we;
      ImageView ivWe = ViewBindings.findChildViewById(rootView, id);
      if (ivWe == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.loader;
      // Fetched as a plain View, because it is only handed on to AnimatedLoaderLayoutBinding.bind.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Runs before the tv_label_one_bd lookup, so anything the nested bind throws surfaces before
      // the remaining ids are checked.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.tv_label_one_bd;
      TextView tvLabelOneBd = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOneBd == null) {
        break missingId;
      }

      id = R.id.tv_label_one_ed;
      TextView tvLabelOneEd = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOneEd == null) {
        break missingId;
      }

      id = R.id.tv_label_one_we;
      TextView tvLabelOneWe = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOneWe == null) {
        break missingId;
      }

      id = R.id.tv_label_second_bd;
      TextView tvLabelSecondBd = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSecondBd == null) {
        break missingId;
      }

      id = R.id.tv_label_second_ed;
      TextView tvLabelSecondEd = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSecondEd == null) {
        break missingId;
      }

      id = R.id.tv_label_second_we;
      TextView tvLabelSecondWe = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSecondWe == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_connector_one;
      // As with the other connector, only absence fails here, since the type is plain View.
      View viewConnectorOne = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectorOne == null) {
        break missingId;
      }

      id = R.id.view_connector_two;
      View viewConnectorTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectorTwo == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so none of these arguments is null.
      return new FragmentStepsScreenBinding((ConstraintLayout) rootView, btnNext, clBasicDetails,
          clEduDetails, clWorkDetails, ivBack, ivBd, ivEd, ivWe, llActions, binding_loader,
          tvLabelOneBd, tvLabelOneEd, tvLabelOneWe, tvLabelSecondBd, tvLabelSecondEd, tvLabelSecondWe,
          tvLabelTitle, tvSkip, viewConnectorOne, viewConnectorTwo);
    }
    // Converts the failed id to its resource name for the message, e.g.
    // "com.syvitra:id/tv_skip".
    String missingId = rootView.getResources().getResourceName(id);
    // Worked case: if tv_label_title is present but tv_skip is absent, id holds R.id.tv_skip at
    // its break, so the message names tv_skip and the two connector ids are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
