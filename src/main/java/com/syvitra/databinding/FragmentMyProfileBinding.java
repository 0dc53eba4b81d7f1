/*
 * Holds typed references to the views of the fragment_my_profile layout, so callers read fields
 * instead of searching the view tree. Creation always ends in bind. inflate builds the tree from
 * R.layout.fragment_my_profile, may add it to a parent, and then hands the root to bind. bind
 * looks up every required id under that root in a fixed sequence and stops at the first one that
 * is absent, throwing a NullPointerException that names it. Only when every lookup succeeds does
 * bind call the private constructor, so an instance never holds a null field. The root itself must
 * be a ConstraintLayout, and the progress entry is stored as its own ProgressOverlayBinding rather
 * than as a view.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Implements ViewBinding, whose contract is getRoot. The fields are public and final, so callers
 * read them directly but cannot replace a view after bind has built the instance.
 */
public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root it receives to
   * ConstraintLayout, so a layout whose top element is another class fails at that cast with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.clCurrentTest, the first id bind checks, so a layout lacking it fails before
   * any other lookup runs.
   */
  @NonNull
  public final ConstraintLayout clCurrentTest;

  /**
   * Declared as CardView even though its name starts like the ConstraintLayout fields. The view
   * inflated under R.id.clEnglishProficiency must be a CardView or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CardView clEnglishProficiency;

  /**
   * Bound from R.id.cl_ocean. Underscored ids become camelCase field names, so search the layout
   * for the underscored form.
   */
  @NonNull
  public final ConstraintLayout clOcean;

  /**
   * Also a CardView, looked up under R.id.cl_personality_detls; the field keeps the id's spelling.
   */
  @NonNull
  public final CardView clPersonalityDetls;

  @NonNull
  public final ConstraintLayout clPreferredJobLocation;

  @NonNull
  public final ConstraintLayout clStartingTest;

  @NonNull
  public final ConstraintLayout clWork;

  /**
   * Each numbered constraintLayout field comes from an id with the same spelling. bind requires
   * every one of them, so deleting any of these containers from the layout makes bind throw even
   * if no caller reads the field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  /**
   * Typed AppCompatButton, which is narrower than a plain Button, so the view inflated for
   * R.id.download_cv must be that class or a subclass.
   */
  @NonNull
  public final AppCompatButton downloadCv;

  /**
   * Guidelines are required like every other field. Removing one from the layout breaks bind at
   * R.id.guideline4, guideline5 or guideline6.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  /**
   * A ProgressBar inside this layout, separate from the progress field, which is a binding for an
   * included layout rather than a view.
   */
  @NonNull
  public final ProgressBar helloEnglishProgressBar;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView42;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final ImageView imageView44;

  @NonNull
  public final ImageView imageView45;

  @NonNull
  public final ImageView ivEditBasicDetails;

  /**
   * AppCompatImageView here, while the other iv fields are plain ImageView, so the element under
   * R.id.ivEditProfile must be an AppCompatImageView or a subclass.
   */
  @NonNull
  public final AppCompatImageView ivEditProfile;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivOceanInfo;

  @NonNull
  public final ImageView ivOpenMenu;

  @NonNull
  public final TextView noExperience;

  @NonNull
  public final ImageView profilePic;

  /**
   * Unlike the other fields, this holds a ProgressOverlayBinding rather than a view. bind finds
   * the R.id.progress view as a plain View and stores the result of ProgressOverlayBinding.bind on
   * it.
   */
  @NonNull
  public final ProgressOverlayBinding progress;

  /**
   * recyclerView5 and recyclerView6 are both required by bind. bind only finds them and sets no
   * adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView recyclerView5;

  @NonNull
  public final RecyclerView recyclerView6;

  /**
   * The NestedScrollView and the SwipeRefreshLayout below are both required lookups. bind records
   * references to them and leaves their listeners unset.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView textView54;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView99;

  /**
   * Its id is textview144 with a lowercase v, unlike textView33 and the others; the field keeps
   * that spelling, and textview145 does too.
   */
  @NonNull
  public final TextView textview144;

  @NonNull
  public final TextView textview145;

  @NonNull
  public final TextView totalExp;

  @NonNull
  public final TextView totalExpLabel;

  @NonNull
  public final TextView tvAPerc;

  @NonNull
  public final TextView tvCPerc;

  @NonNull
  public final TextView tvChangePrefloc;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCurrentLabel;

  @NonNull
  public final TextView tvCurrentTest;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvEPerc;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEnglishProficiencyLabel;

  @NonNull
  public final TextView tvEnglishProficiencyRetest;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvInitialTestScore;

  @NonNull
  public final TextView tvInterviewCompleted;

  @NonNull
  public final TextView tvInterviewInvite;

  @NonNull
  public final TextView tvJobAccepted;

  @NonNull
  public final TextView tvJobApplication;

  @NonNull
  public final TextView tvJobOffers;

  @NonNull
  public final TextView tvLabelA;

  @NonNull
  public final TextView tvLabelC;

  @NonNull
  public final TextView tvLabelE;

  @NonNull
  public final TextView tvLabelN;

  @NonNull
  public final TextView tvLabelO;

  @NonNull
  public final TextView tvLabelPt;

  @NonNull
  public final TextView tvNPerc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOPerc;

  @NonNull
  public final TextView tvPeopleUplifted;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrefLabel;

  @NonNull
  public final TextView tvPreferredLocations;

  @NonNull
  public final TextView tvStartingLabel;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTimezone;

  @NonNull
  public final TextView tvUnreadNotificationCount;

  /**
   * AppCompatTextView rather than TextView, so the view under R.id.tv_upload_cv must be that class
   * or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvUploadCv;

  /**
   * The CardView under R.id.video, which is distinct from videoView, the PlayerView bound from
   * R.id.videoView.
   */
  @NonNull
  public final CardView video;

  /**
   * PlayerView from the ExoPlayer UI library. The layout element under R.id.videoView must be that
   * class or a subclass.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Typed as plain View, so any element carrying R.id.view6 satisfies the lookup and no
   * ClassCastException can arise for it.
   */
  @NonNull
  public final View view6;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed a
   * null check there. Parameters follow the field order. Many share the TextView type, so the
   * compiler cannot catch two swapped arguments in the call at the end of bind.
   */
  private FragmentMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCurrentTest, @NonNull CardView clEnglishProficiency,
      @NonNull ConstraintLayout clOcean, @NonNull CardView clPersonalityDetls,
      @NonNull ConstraintLayout clPreferredJobLocation, @NonNull ConstraintLayout clStartingTest,
      @NonNull ConstraintLayout clWork, @NonNull ConstraintLayout constraintLayout16,
      @NonNull ConstraintLayout constraintLayout17, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ConstraintLayout constraintLayout7, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ConstraintLayout constraintLayout9, @NonNull AppCompatButton downloadCv,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull ProgressBar helloEnglishProgressBar, @NonNull ImageView imageView16,
      @NonNull ImageView imageView42, @NonNull ImageView imageView43, @NonNull ImageView imageView44,
      @NonNull ImageView imageView45, @NonNull ImageView ivEditBasicDetails,
      @NonNull AppCompatImageView ivEditProfile, @NonNull ImageView ivNotification,
      @NonNull ImageView ivOceanInfo, @NonNull ImageView ivOpenMenu,
      @NonNull TextView noExperience, @NonNull ImageView profilePic,
      @NonNull ProgressOverlayBinding progress, @NonNull RecyclerView recyclerView5,
      @NonNull RecyclerView recyclerView6, @NonNull NestedScrollView scroll,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView33,
      @NonNull TextView textView46, @NonNull TextView textView48, @NonNull TextView textView50,
      @NonNull TextView textView52, @NonNull TextView textView54, @NonNull TextView textView55,
      @NonNull TextView textView99, @NonNull TextView textview144, @NonNull TextView textview145,
      @NonNull TextView totalExp, @NonNull TextView totalExpLabel, @NonNull TextView tvAPerc,
      @NonNull TextView tvCPerc, @NonNull TextView tvChangePrefloc, @NonNull TextView tvCoupon,
      @NonNull TextView tvCurrentLabel, @NonNull TextView tvCurrentTest, @NonNull TextView tvDob,
      @NonNull TextView tvEPerc, @NonNull TextView tvEmail,
      @NonNull TextView tvEnglishProficiencyLabel,
      @NonNull TextView tvEnglishProficiencyRetest, @NonNull TextView tvGender,
      @NonNull TextView tvHeading, @NonNull TextView tvInitialTestScore,
      @NonNull TextView tvInterviewCompleted, @NonNull TextView tvInterviewInvite,
      @NonNull TextView tvJobAccepted, @NonNull TextView tvJobApplication,
      @NonNull TextView tvJobOffers, @NonNull TextView tvLabelA, @NonNull TextView tvLabelC,
      @NonNull TextView tvLabelE, @NonNull TextView tvLabelN, @NonNull TextView tvLabelO,
      @NonNull TextView tvLabelPt, @NonNull TextView tvNPerc, @NonNull TextView tvName,
      @NonNull TextView tvOPerc, @NonNull TextView tvPeopleUplifted, @NonNull TextView tvPhone,
      @NonNull TextView tvPrefLabel, @NonNull TextView tvPreferredLocations,
      @NonNull TextView tvStartingLabel, @NonNull TextView tvSubscribe, @NonNull TextView tvTest,
      @NonNull TextView tvTimezone, @NonNull TextView tvUnreadNotificationCount,
      @NonNull AppCompatTextView tvUploadCv, @NonNull CardView video, @NonNull PlayerView videoView,
      @NonNull View view6) {
    // Each assignment copies one parameter into its same-named field. rootView is the exact view
    // that bind received, not a copy.
    this.rootView = rootView;
    this.clCurrentTest = clCurrentTest;
    this.clEnglishProficiency = clEnglishProficiency;
    this.clOcean = clOcean;
    this.clPersonalityDetls = clPersonalityDetls;
    this.clPreferredJobLocation = clPreferredJobLocation;
    this.clStartingTest = clStartingTest;
    this.clWork = clWork;
    this.constraintLayout16 = constraintLayout16;
    this.constraintLayout17 = constraintLayout17;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout7 = constraintLayout7;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.downloadCv = downloadCv;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.helloEnglishProgressBar = helloEnglishProgressBar;
    this.imageView16 = imageView16;
    this.imageView42 = imageView42;
    this.imageView43 = imageView43;
    this.imageView44 = imageView44;
    this.imageView45 = imageView45;
    this.ivEditBasicDetails = ivEditBasicDetails;
    this.ivEditProfile = ivEditProfile;
    this.ivNotification = ivNotification;
    this.ivOceanInfo = ivOceanInfo;
    this.ivOpenMenu = ivOpenMenu;
    this.noExperience = noExperience;
    this.profilePic = profilePic;
    this.progress = progress;
    this.recyclerView5 = recyclerView5;
    this.recyclerView6 = recyclerView6;
    this.scroll = scroll;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView33 = textView33;
    this.textView46 = textView46;
    this.textView48 = textView48;
    this.textView50 = textView50;
    this.textView52 = textView52;
    this.textView54 = textView54;
    this.textView55 = textView55;
    this.textView99 = textView99;
    this.textview144 = textview144;
    this.textview145 = textview145;
    this.totalExp = totalExp;
    this.totalExpLabel = totalExpLabel;
    this.tvAPerc = tvAPerc;
    this.tvCPerc = tvCPerc;
    this.tvChangePrefloc = tvChangePrefloc;
    this.tvCoupon = tvCoupon;
    this.tvCurrentLabel = tvCurrentLabel;
    this.tvCurrentTest = tvCurrentTest;
    this.tvDob = tvDob;
    this.tvEPerc = tvEPerc;
    this.tvEmail = tvEmail;
    this.tvEnglishProficiencyLabel = tvEnglishProficiencyLabel;
    this.tvEnglishProficiencyRetest = tvEnglishProficiencyRetest;
    this.tvGender = tvGender;
    this.tvHeading = tvHeading;
    this.tvInitialTestScore = tvInitialTestScore;
    this.tvInterviewCompleted = tvInterviewCompleted;
    this.tvInterviewInvite = tvInterviewInvite;
    this.tvJobAccepted = tvJobAccepted;
    this.tvJobApplication = tvJobApplication;
    this.tvJobOffers = tvJobOffers;
    this.tvLabelA = tvLabelA;
    this.tvLabelC = tvLabelC;
    this.tvLabelE = tvLabelE;
    this.tvLabelN = tvLabelN;
    this.tvLabelO = tvLabelO;
    this.tvLabelPt = tvLabelPt;
    this.tvNPerc = tvNPerc;
    this.tvName = tvName;
    this.tvOPerc = tvOPerc;
    this.tvPeopleUplifted = tvPeopleUplifted;
    this.tvPhone = tvPhone;
    this.tvPrefLabel = tvPrefLabel;
    this.tvPreferredLocations = tvPreferredLocations;
    this.tvStartingLabel = tvStartingLabel;
    this.tvSubscribe = tvSubscribe;
    this.tvTest = tvTest;
    this.tvTimezone = tvTimezone;
    this.tvUnreadNotificationCount = tvUnreadNotificationCount;
    this.tvUploadCv = tvUploadCv;
    this.video = video;
    this.videoView = videoView;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, which is the same object inflate produced. It is the top of
    // the tree to add to a parent or return as a screen's content.
    return rootView;
  }

  /**
   * Convenience form for callers without a parent. It delegates with a null parent and
   * attachToParent false, so the root is never added anywhere.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from. The root's
    // layout_ attributes are therefore not applied until the caller adds the root to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. parent may be null only when attachToParent is false, because
   * the true branch calls parent.addView with no null check.
   */
  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater uses parent only to create layout
    // params and returns the layout's own root rather than parent. Adding is done explicitly
    // below, so bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    // When true, the root is appended as the last child of parent. A null parent here ends in a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing id throws only after the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout and inflates nothing itself.
   */
  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup. After a break it still
    // holds the id that failed, so the code after the block can name it.
    int id;
    // Labeled block used as the single exit for failure. Every null check breaks out of it, which
    // skips the return and lands on the throw at the end.
    missingId: {
      id = R.id.clCurrentTest;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null if
      // none has the id. The generic result is cast to the declared type at this assignment, so a
      // view of the wrong class throws ClassCastException here rather than returning null.
      ConstraintLayout clCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentTest == null) {
        // Stops at this first failure and runs no later lookups, so one run of bind reports only
        // one missing id.
        break missingId;
      }

      // Every block below repeats the same three steps: set id, find the view, break on null. A
      // new required view needs a block of this shape, plus a constructor parameter and a field in
      // matching order.
      id = R.id.clEnglishProficiency;
      CardView clEnglishProficiency = ViewBindings.findChildViewById(rootView, id);
      if (clEnglishProficiency == null) {
        break missingId;
      }

      // The underscored id cl_ocean maps to the field clOcean. Ids in this layout mix underscored
      // and camelCase forms, and each lookup must use the exact spelling in the layout.
      id = R.id.cl_ocean;
      ConstraintLayout clOcean = ViewBindings.findChildViewById(rootView, id);
      if (clOcean == null) {
        break missingId;
      }

      id = R.id.cl_personality_detls;
      CardView clPersonalityDetls = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalityDetls == null) {
        break missingId;
      }

      id = R.id.clPreferredJobLocation;
      ConstraintLayout clPreferredJobLocation = ViewBindings.findChildViewById(rootView, id);
      if (clPreferredJobLocation == null) {
        break missingId;
      }

      id = R.id.clStartingTest;
      ConstraintLayout clStartingTest = ViewBindings.findChildViewById(rootView, id);
      if (clStartingTest == null) {
        break missingId;
      }

      id = R.id.cl_work;
      ConstraintLayout clWork = ViewBindings.findChildViewById(rootView, id);
      if (clWork == null) {
        break missingId;
      }

      id = R.id.constraintLayout16;
      ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout16 == null) {
        break missingId;
      }

      id = R.id.constraintLayout17;
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout7;
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout7 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.download_cv;
      AppCompatButton downloadCv = ViewBindings.findChildViewById(rootView, id);
      if (downloadCv == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.helloEnglishProgressBar;
      ProgressBar helloEnglishProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (helloEnglishProgressBar == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView42;
      ImageView imageView42 = ViewBindings.findChildViewById(rootView, id);
      if (imageView42 == null) {
        break missingId;
      }

      id = R.id.imageView43;
      ImageView imageView43 = ViewBindings.findChildViewById(rootView, id);
      if (imageView43 == null) {
        break missingId;
      }

      id = R.id.imageView44;
      ImageView imageView44 = ViewBindings.findChildViewById(rootView, id);
      if (imageView44 == null) {
        break missingId;
      }

      id = R.id.imageView45;
      ImageView imageView45 = ViewBindings.findChildViewById(rootView, id);
      if (imageView45 == null) {
        break missingId;
      }

      id = R.id.iv_edit_basic_details;
      ImageView ivEditBasicDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivEditBasicDetails == null) {
        break missingId;
      }

      id = R.id.ivEditProfile;
      AppCompatImageView ivEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfile == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_ocean_info;
      ImageView ivOceanInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivOceanInfo == null) {
        break missingId;
      }

      id = R.id.iv_open_menu;
      ImageView ivOpenMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenMenu == null) {
        break missingId;
      }

      id = R.id.no_experience;
      TextView noExperience = ViewBindings.findChildViewById(rootView, id);
      if (noExperience == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.progress;
      // Looked up as a plain View because the stored field is a binding, not a view, so any
      // element carrying R.id.progress passes this check.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The raw view is handed to ProgressOverlayBinding.bind, and only its result reaches the
      // constructor as binding_progress. This call runs before the lookups below it.
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      id = R.id.recyclerView5;
      RecyclerView recyclerView5 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView5 == null) {
        break missingId;
      }

      id = R.id.recyclerView6;
      RecyclerView recyclerView6 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView6 == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView textView52 = ViewBindings.findChildViewById(rootView, id);
      if (textView52 == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView99;
      TextView textView99 = ViewBindings.findChildViewById(rootView, id);
      if (textView99 == null) {
        break missingId;
      }

      // The lookup keeps the lowercase v of textview144. Renaming the id in the layout leaves
      // R.id.textview144 undefined, so this line stops compiling instead of failing at run time.
      id = R.id.textview144;
      TextView textview144 = ViewBindings.findChildViewById(rootView, id);
      if (textview144 == null) {
        break missingId;
      }

      id = R.id.textview145;
      TextView textview145 = ViewBindings.findChildViewById(rootView, id);
      if (textview145 == null) {
        break missingId;
      }

      id = R.id.total_exp;
      TextView totalExp = ViewBindings.findChildViewById(rootView, id);
      if (totalExp == null) {
        break missingId;
      }

      id = R.id.total_exp_label;
      TextView totalExpLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalExpLabel == null) {
        break missingId;
      }

      id = R.id.tv_a_perc;
      TextView tvAPerc = ViewBindings.findChildViewById(rootView, id);
      if (tvAPerc == null) {
        break missingId;
      }

      id = R.id.tv_c_perc;
      TextView tvCPerc = ViewBindings.findChildViewById(rootView, id);
      if (tvCPerc == null) {
        break missingId;
      }

      id = R.id.tv_change_prefloc;
      TextView tvChangePrefloc = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePrefloc == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCurrentLabel;
      TextView tvCurrentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLabel == null) {
        break missingId;
      }

      id = R.id.tvCurrentTest;
      TextView tvCurrentTest = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTest == null) {
        break missingId;
      }

      // The order of these blocks decides which id is reported. With both tv_dob and tv_email
      // absent, the message names tv_dob, because it is checked first and the break skips the
      // tv_email lookup.
      id = R.id.tv_dob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tv_e_perc;
      TextView tvEPerc = ViewBindings.findChildViewById(rootView, id);
      if (tvEPerc == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEnglishProficiencyLabel;
      TextView tvEnglishProficiencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishProficiencyLabel == null) {
        break missingId;
      }

      id = R.id.tvEnglishProficiencyRetest;
      TextView tvEnglishProficiencyRetest = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglishProficiencyRetest == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvInitialTestScore;
      TextView tvInitialTestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialTestScore == null) {
        break missingId;
      }

      id = R.id.tvInterviewCompleted;
      TextView tvInterviewCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewCompleted == null) {
        break missingId;
      }

      id = R.id.tv_interview_invite;
      TextView tvInterviewInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewInvite == null) {
        break missingId;
      }

      id = R.id.tv_job_accepted;
      TextView tvJobAccepted = ViewBindings.findChildViewById(rootView, id);
      if (tvJobAccepted == null) {
        break missingId;
      }

      id = R.id.tv_job_application;
      TextView tvJobApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvJobApplication == null) {
        break missingId;
      }

      id = R.id.tvJobOffers;
      TextView tvJobOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvJobOffers == null) {
        break missingId;
      }

      id = R.id.tv_label_a;
      TextView tvLabelA = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelA == null) {
        break missingId;
      }

      id = R.id.tv_label_c;
      TextView tvLabelC = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelC == null) {
        break missingId;
      }

      id = R.id.tv_label_e;
      TextView tvLabelE = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelE == null) {
        break missingId;
      }

      id = R.id.tv_label_n;
      TextView tvLabelN = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelN == null) {
        break missingId;
      }

      id = R.id.tv_label_o;
      TextView tvLabelO = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelO == null) {
        break missingId;
      }

      id = R.id.tv_label_pt;
      TextView tvLabelPt = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPt == null) {
        break missingId;
      }

      id = R.id.tv_n_perc;
      TextView tvNPerc = ViewBindings.findChildViewById(rootView, id);
      if (tvNPerc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_o_perc;
      TextView tvOPerc = ViewBindings.findChildViewById(rootView, id);
      if (tvOPerc == null) {
        break missingId;
      }

      id = R.id.tv_people_uplifted;
      TextView tvPeopleUplifted = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleUplifted == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_pref_label;
      TextView tvPrefLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefLabel == null) {
        break missingId;
      }

      id = R.id.tvPreferredLocations;
      TextView tvPreferredLocations = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferredLocations == null) {
        break missingId;
      }

      id = R.id.tvStartingLabel;
      TextView tvStartingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartingLabel == null) {
        break missingId;
      }

      id = R.id.tvSubscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_timezone;
      TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezone == null) {
        break missingId;
      }

      id = R.id.tvUnreadNotificationCount;
      TextView tvUnreadNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNotificationCount == null) {
        break missingId;
      }

      id = R.id.tv_upload_cv;
      AppCompatTextView tvUploadCv = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCv == null) {
        break missingId;
      }

      // R.id.video and R.id.videoView are separate ids with separate types, CardView and
      // PlayerView. Swapping them in the layout makes the first of these two assignments throw
      // ClassCastException.
      id = R.id.video;
      CardView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id was found with the expected type.
      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // This cast is the only check on the root's type. A root that is not a ConstraintLayout
      // throws ClassCastException here even after all children were found. Arguments must stay in
      // the constructor's parameter order, with binding_progress in the progress slot.
      return new FragmentMyProfileBinding((ConstraintLayout) rootView, clCurrentTest,
          clEnglishProficiency, clOcean, clPersonalityDetls, clPreferredJobLocation, clStartingTest,
          clWork, constraintLayout16, constraintLayout17, constraintLayout3, constraintLayout5,
          constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, downloadCv,
          guideline4, guideline5, guideline6, helloEnglishProgressBar, imageView16, imageView42,
          imageView43, imageView44, imageView45, ivEditBasicDetails, ivEditProfile, ivNotification,
          ivOceanInfo, ivOpenMenu, noExperience, profilePic, binding_progress, recyclerView5,
          recyclerView6, scroll, swipeRefreshLayout, textView33, textView46, textView48, textView50,
          textView52, textView54, textView55, textView99, textview144, textview145, totalExp,
          totalExpLabel, tvAPerc, tvCPerc, tvChangePrefloc, tvCoupon, tvCurrentLabel, tvCurrentTest,
          tvDob, tvEPerc, tvEmail, tvEnglishProficiencyLabel, tvEnglishProficiencyRetest, tvGender,
          tvHeading, tvInitialTestScore, tvInterviewCompleted, tvInterviewInvite, tvJobAccepted,
          tvJobApplication, tvJobOffers, tvLabelA, tvLabelC, tvLabelE, tvLabelN, tvLabelO,
          tvLabelPt, tvNPerc, tvName, tvOPerc, tvPeopleUplifted, tvPhone, tvPrefLabel,
          tvPreferredLocations, tvStartingLabel, tvSubscribe, tvTest, tvTimezone,
          tvUnreadNotificationCount, tvUploadCv, video, videoView, view6);
    }
    // Reached only through a break, with id holding the value of the failed lookup.
    // getResourceName turns it into the package:id/entry form, so a missing tv_name gives a name
    // ending in :id/tv_name. It throws Resources.NotFoundException instead if the id is not in the
    // app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with the resource name appended, so a caller gets either
    // a complete binding or an exception, never a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
