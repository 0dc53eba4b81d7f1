/*
 * Binds the fragment_intro_video_upload layout to typed references for its ConstraintLayout root
 * and nineteen views inside it, keeping the loader as a nested AnimatedLoaderLayoutBinding.
 * Control runs from inflate, which builds the tree, into bind, which can also be called directly
 * on a tree the caller already has. bind checks each id in a fixed sequence and breaks out at the
 * first missing view, whose name then goes into a NullPointerException. Only when all are found
 * does it call the private constructor, so no returned field is null. The object stores these
 * references and nothing else.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.card.MaterialCardView;

public final class FragmentIntroVideoUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clFileSelection;

  @NonNull
  public final ConstraintLayout clVideoPreview;

  /**
   * Declared as a plain View, so only View methods are available on it whatever class divider_one
   * has in the layout.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayoutCompat llRecordVideo;

  @NonNull
  public final LinearLayoutCompat llSelectFromGl;

  /**
   * Stores the binding object built from the view with id loader rather than the raw View; the
   * other fields are plain views.
   */
  @NonNull
  public final AnimatedLoaderLayoutBinding loader;

  @NonNull
  public final ConstraintLayout progressOverlay;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvDesct;

  @NonNull
  public final TextView tvLabelOr;

  @NonNull
  public final TextView tvRemoveVideo;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final MaterialCardView video;

  @NonNull
  public final PlayerView videoView;

  /**
   * Reached only through bind once every view has been found. Each argument is stored once in its
   * final field.
   */
  private FragmentIntroVideoUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBack, @NonNull AppCompatButton btnNext,
      @NonNull ConstraintLayout clFileSelection, @NonNull ConstraintLayout clVideoPreview,
      @NonNull View dividerOne, @NonNull View dividerTwo, @NonNull LinearLayout llActions,
      @NonNull LinearLayoutCompat llRecordVideo, @NonNull LinearLayoutCompat llSelectFromGl,
      @NonNull AnimatedLoaderLayoutBinding loader, @NonNull ConstraintLayout progressOverlay,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvDesct,
      @NonNull TextView tvLabelOr, @NonNull TextView tvRemoveVideo, @NonNull TextView tvSkip,
      @NonNull AppCompatTextView tvTitle, @NonNull MaterialCardView video,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.clFileSelection = clFileSelection;
    this.clVideoPreview = clVideoPreview;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.llActions = llActions;
    this.llRecordVideo = llRecordVideo;
    this.llSelectFromGl = llSelectFromGl;
    this.loader = loader;
    this.progressOverlay = progressOverlay;
    this.tvDesc = tvDesc;
    this.tvDesct = tvDesct;
    this.tvLabelOr = tvLabelOr;
    this.tvRemoveVideo = tvRemoveVideo;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.video = video;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is created detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only provides layout params. Attaching is done by
    // addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_intro_video_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroVideoUploadBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      // Ids are tried in this order and the first null breaks out. With cl_video_preview and
      // tv_skip both missing, the exception names cl_video_preview.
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

      id = R.id.cl_file_selection;
      ConstraintLayout clFileSelection = ViewBindings.findChildViewById(rootView, id);
      if (clFileSelection == null) {
        break missingId;
      }

      id = R.id.cl_video_preview;
      ConstraintLayout clVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (clVideoPreview == null) {
        break missingId;
      }

      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.ll_actions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_record_video;
      LinearLayoutCompat llRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (llRecordVideo == null) {
        break missingId;
      }

      id = R.id.ll_select_from_gl;
      LinearLayoutCompat llSelectFromGl = ViewBindings.findChildViewById(rootView, id);
      if (llSelectFromGl == null) {
        break missingId;
      }

      // Checks that the included loader root exists; only then can it be handed to the nested bind
      // below.
      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Called before progress_overlay and the later ids are checked. If it throws, those views
      // are never looked up.
      AnimatedLoaderLayoutBinding binding_loader = AnimatedLoaderLayoutBinding.bind(loader);

      id = R.id.progress_overlay;
      ConstraintLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desct;
      AppCompatTextView tvDesct = ViewBindings.findChildViewById(rootView, id);
      if (tvDesct == null) {
        break missingId;
      }

      id = R.id.tv_label_or;
      TextView tvLabelOr = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelOr == null) {
        break missingId;
      }

      id = R.id.tv_remove_video;
      TextView tvRemoveVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveVideo == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video;
      MaterialCardView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Arguments go in by position. Three ConstraintLayouts, three AppCompatTextViews and three
      // TextViews share types, so a swap still compiles but misassigns fields. The cast requires
      // the layout root to be a ConstraintLayout.
      return new FragmentIntroVideoUploadBinding((ConstraintLayout) rootView, btnBack, btnNext,
          clFileSelection, clVideoPreview, dividerOne, dividerTwo, llActions, llRecordVideo,
          llSelectFromGl, binding_loader, progressOverlay, tvDesc, tvDesct, tvLabelOr, tvRemoveVideo,
          tvSkip, tvTitle, video, videoView);
    }
    // Only reached via break. getResourceName converts the failing numeric id to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
