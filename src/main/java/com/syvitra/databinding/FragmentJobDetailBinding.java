/*
 * Gives the job-detail screen typed references to the views of the fragment_job_detail layout, so
 * calling code reads fields instead of searching the view tree itself. Control flows one way:
 * either inflate overload inflates the layout and hands its root to bind. bind looks up each ID
 * under that root and throws at the first one it cannot find. When every lookup succeeds, bind
 * passes all the views to the private constructor, which stores them in final fields. The included
 * progress overlay is wrapped in its own ProgressOverlayBinding, and getRoot returns the same
 * ConstraintLayout that the public field root holds.
 */
package com.syvitra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitra.R;
import com.moengage.widgets.NudgeView;

/**
 * Every field is final and is set once in the constructor, so a binding stays tied to the single
 * view tree it was built from. Inflating the layout again needs a new binding; old fields are
 * never repointed. The only ViewBinding contract this class has to meet is getRoot.
 */
public final class FragmentJobDetailBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to ConstraintLayout. getRoot returns it, and the
   * public field root refers to the very same object, so either one can be used to attach or
   * remove the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view that bind found under the root for one layout ID. None
   * of them can be null, because bind throws before the constructor runs when any lookup fails. A
   * field's type is also the type bind casts its lookup to. If a view's class changes in the
   * layout and the type here does not, bind fails with a ClassCastException at that lookup.
   */
  @NonNull
  public final ConstraintLayout clAge;

  /**
   * Found under the ID cl_designation. Where a layout ID uses underscores, the field takes its
   * camel-case form, as clEducation, clLocation and clSalary also do.
   */
  @NonNull
  public final ConstraintLayout clDesignation;

  @NonNull
  public final ConstraintLayout clEducation;

  @NonNull
  public final ConstraintLayout clEmployment;

  @NonNull
  public final ConstraintLayout clEnglish;

  @NonNull
  public final ConstraintLayout clExperience;

  @NonNull
  public final ConstraintLayout clFbLinkedinViews;

  @NonNull
  public final ConstraintLayout clGender;

  @NonNull
  public final ConstraintLayout clIndustry;

  @NonNull
  public final ConstraintLayout clInterviewDetail;

  @NonNull
  public final ConstraintLayout clJobDetailBack;

  @NonNull
  public final ConstraintLayout clJobStatus;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clNationality;

  @NonNull
  public final ConstraintLayout clPositions;

  @NonNull
  public final ConstraintLayout clSalary;

  @NonNull
  public final ConstraintLayout clWebsiteJobActionLayout;

  /**
   * Typed only as View, so only View methods such as setVisibility are available without a cast.
   * The same holds for dividerDesiredSkillsBenefits, view15 and view16.
   */
  @NonNull
  public final View dividerDescriptionDesiredSkills;

  @NonNull
  public final View dividerDesiredSkillsBenefits;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies that visibility
   * to every view whose ID it references in the layout, so one call shows or hides all of them
   * together.
   */
  @NonNull
  public final Group groupInterviewStatus;

  /**
   * Behaves like groupInterviewStatus. The Group reapplies its own visibility to its members when
   * the layout updates. A visibility change made directly on a member view can therefore be
   * overridden; change it through the Group instead.
   */
  @NonNull
  public final Group grpBenefits;

  @NonNull
  public final Group grpDesiredSkills;

  /**
   * Fields named imageView or textView followed by a number carry no hint of what they show.
   * Identify one by its ID in the fragment_job_detail layout before reusing it. Most are typed
   * ImageView, while imageView53 is typed AppCompatImageView; only the AppCompat-typed fields
   * expose AppCompat methods without a cast.
   */
  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView52;

  @NonNull
  public final AppCompatImageView imageView53;

  @NonNull
  public final ImageView imageView54;

  @NonNull
  public final ImageView imageView56;

  @NonNull
  public final ImageView imageView57;

  @NonNull
  public final ImageView imageView58;

  @NonNull
  public final ImageView imageView59;

  @NonNull
  public final ImageView imageView60;

  @NonNull
  public final ImageView imageView61;

  @NonNull
  public final ImageView imageView62;

  @NonNull
  public final ImageView imageView63;

  @NonNull
  public final ImageView imageView64;

  @NonNull
  public final ImageView imageView66;

  @NonNull
  public final ImageView imageView68;

  @NonNull
  public final ImageView imageView93;

  @NonNull
  public final ImageView ivAge;

  @NonNull
  public final ImageView ivBenefits;

  @NonNull
  public final ImageView ivConvInfo;

  @NonNull
  public final ImageView ivDesiredSkills;

  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivIndustry;

  @NonNull
  public final AppCompatImageView ivInterviewStatus;

  @NonNull
  public final AppCompatImageView ivJobStatus;

  @NonNull
  public final AppCompatImageView ivLinkedin;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final ImageView ivNationality;

  @NonNull
  public final ImageView ivPositions;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed RelativeLayout even though its ID, ll_currency, begins with ll. The type follows the
   * class the view has in the layout, not the prefix, so casting this field to LinearLayout would
   * fail at run time.
   */
  @NonNull
  public final RelativeLayout llCurrency;

  @NonNull
  public final LinearLayout llSubText;

  /**
   * A NudgeView that bind finds and type-checks like any other view. The binding does nothing to
   * it beyond that lookup.
   */
  @NonNull
  public final NudgeView nudge;

  /**
   * Holds a nested binding, not a view. bind finds the included root under the ID progress and
   * passes it to ProgressOverlayBinding.bind, so the overlay's own views are reached through the
   * fields of this object.
   */
  @NonNull
  public final ProgressOverlayBinding progress;

  @NonNull
  public final RelativeLayout relJobStatus;

  @NonNull
  public final RelativeLayout relSeeMoreJobs;

  /**
   * The same object as the private rootView that getRoot returns. bind does not search for it; it
   * casts the root directly, because the child search it uses for every other ID never looks at
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Nothing in this binding gives the RecyclerView an adapter or a layout manager. The code that
   * uses the binding must set both before any items appear.
   */
  @NonNull
  public final RecyclerView rvBenefits;

  /**
   * Like rvBenefits, bound with no adapter or layout manager; the caller has to supply both.
   */
  @NonNull
  public final RecyclerView rvDesiredSkills;

  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView textView106;

  @NonNull
  public final TextView textView108;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView113;

  @NonNull
  public final TextView textView114;

  @NonNull
  public final TextView textView115;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView textView117;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView119;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView textView121;

  @NonNull
  public final TextView textView122;

  @NonNull
  public final TextView textView123;

  @NonNull
  public final TextView textView124;

  @NonNull
  public final TextView textView125;

  @NonNull
  public final TextView textView126;

  @NonNull
  public final TextView textView128;

  /**
   * Typed AppCompatTextView, unlike its TextView neighbours, as are tvIndustry,
   * tvJobStatusButtonLabel and tvSeeMoreJobs. AppCompatTextView extends TextView, so every
   * TextView method still works on these fields.
   */
  @NonNull
  public final AppCompatTextView textView142;

  @NonNull
  public final TextView textView143;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeLabel;

  @NonNull
  public final TextView tvAvailablePositionsLeftCount;

  @NonNull
  public final TextView tvBenefitsLabel;

  @NonNull
  public final TextView tvChangeCurrency;

  @NonNull
  public final TextView tvClosed;

  @NonNull
  public final TextView tvDesiredSkillsLabel;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderLabel;

  @NonNull
  public final AppCompatTextView tvIndustry;

  @NonNull
  public final TextView tvIndustryLabel;

  @NonNull
  public final TextView tvInterviewDetailDate;

  @NonNull
  public final TextView tvInterviewDetailDateLabel;

  @NonNull
  public final TextView tvInterviewDetailDateTZ;

  @NonNull
  public final TextView tvInterviewStatus;

  @NonNull
  public final TextView tvInterviewStatusLabel;

  @NonNull
  public final TextView tvJobApply;

  @NonNull
  public final TextView tvJobRejectedLabel;

  @NonNull
  public final TextView tvJobStatus;

  @NonNull
  public final AppCompatTextView tvJobStatusButtonLabel;

  @NonNull
  public final TextView tvJobStatusLabel;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvNationality;

  @NonNull
  public final TextView tvNationalityLabel;

  @NonNull
  public final TextView tvPositionsLeftLabel;

  @NonNull
  public final TextView tvReInviteLabel;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvSeeMoreBenefits;

  @NonNull
  public final TextView tvSeeMoreDesiredSkills;

  @NonNull
  public final AppCompatTextView tvSeeMoreJobs;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  /**
   * Private, so bind is the only way to build a binding, and this constructor just stores each
   * argument in the field of the same name. Many parameters share a type, the long run of
   * TextViews most of all. The call in bind must therefore pass its arguments in exactly this
   * order: swapping two arguments of the same type still compiles but wires each field to the
   * other view.
   */
  private FragmentJobDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAge, @NonNull ConstraintLayout clDesignation,
      @NonNull ConstraintLayout clEducation, @NonNull ConstraintLayout clEmployment,
      @NonNull ConstraintLayout clEnglish, @NonNull ConstraintLayout clExperience,
      @NonNull ConstraintLayout clFbLinkedinViews, @NonNull ConstraintLayout clGender,
      @NonNull ConstraintLayout clIndustry, @NonNull ConstraintLayout clInterviewDetail,
      @NonNull ConstraintLayout clJobDetailBack, @NonNull ConstraintLayout clJobStatus,
      @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout clNationality,
      @NonNull ConstraintLayout clPositions, @NonNull ConstraintLayout clSalary,
      @NonNull ConstraintLayout clWebsiteJobActionLayout,
      @NonNull View dividerDescriptionDesiredSkills, @NonNull View dividerDesiredSkillsBenefits,
      @NonNull Group groupInterviewStatus, @NonNull Group grpBenefits,
      @NonNull Group grpDesiredSkills, @NonNull ImageView imageView5, @NonNull ImageView imageView52,
      @NonNull AppCompatImageView imageView53, @NonNull ImageView imageView54,
      @NonNull ImageView imageView56, @NonNull ImageView imageView57,
      @NonNull ImageView imageView58, @NonNull ImageView imageView59, @NonNull ImageView imageView60,
      @NonNull ImageView imageView61, @NonNull ImageView imageView62, @NonNull ImageView imageView63,
      @NonNull ImageView imageView64, @NonNull ImageView imageView66, @NonNull ImageView imageView68,
      @NonNull ImageView imageView93, @NonNull ImageView ivAge, @NonNull ImageView ivBenefits,
      @NonNull ImageView ivConvInfo, @NonNull ImageView ivDesiredSkills,
      @NonNull AppCompatImageView ivFacebook, @NonNull ImageView ivGender,
      @NonNull ImageView ivIndustry, @NonNull AppCompatImageView ivInterviewStatus,
      @NonNull AppCompatImageView ivJobStatus, @NonNull AppCompatImageView ivLinkedin,
      @NonNull AppCompatImageView ivLock, @NonNull ImageView ivNationality,
      @NonNull ImageView ivPositions, @NonNull ImageView ivShare,
      @NonNull RelativeLayout llCurrency, @NonNull LinearLayout llSubText, @NonNull NudgeView nudge,
      @NonNull ProgressOverlayBinding progress, @NonNull RelativeLayout relJobStatus,
      @NonNull RelativeLayout relSeeMoreJobs, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvBenefits, @NonNull RecyclerView rvDesiredSkills,
      @NonNull TextView textView105, @NonNull TextView textView106, @NonNull TextView textView108,
      @NonNull TextView textView112, @NonNull TextView textView113, @NonNull TextView textView114,
      @NonNull TextView textView115, @NonNull TextView textView116, @NonNull TextView textView117,
      @NonNull TextView textView118, @NonNull TextView textView119, @NonNull TextView textView120,
      @NonNull TextView textView121, @NonNull TextView textView122, @NonNull TextView textView123,
      @NonNull TextView textView124, @NonNull TextView textView125, @NonNull TextView textView126,
      @NonNull TextView textView128, @NonNull AppCompatTextView textView142,
      @NonNull TextView textView143, @NonNull TextView tvAccept, @NonNull TextView tvAge,
      @NonNull TextView tvAgeLabel, @NonNull TextView tvAvailablePositionsLeftCount,
      @NonNull TextView tvBenefitsLabel, @NonNull TextView tvChangeCurrency,
      @NonNull TextView tvClosed, @NonNull TextView tvDesiredSkillsLabel, @NonNull TextView tvGender,
      @NonNull TextView tvGenderLabel, @NonNull AppCompatTextView tvIndustry,
      @NonNull TextView tvIndustryLabel, @NonNull TextView tvInterviewDetailDate,
      @NonNull TextView tvInterviewDetailDateLabel, @NonNull TextView tvInterviewDetailDateTZ,
      @NonNull TextView tvInterviewStatus, @NonNull TextView tvInterviewStatusLabel,
      @NonNull TextView tvJobApply, @NonNull TextView tvJobRejectedLabel,
      @NonNull TextView tvJobStatus, @NonNull AppCompatTextView tvJobStatusButtonLabel,
      @NonNull TextView tvJobStatusLabel, @NonNull TextView tvJoin, @NonNull TextView tvLabel,
      @NonNull TextView tvNationality, @NonNull TextView tvNationalityLabel,
      @NonNull TextView tvPositionsLeftLabel, @NonNull TextView tvReInviteLabel,
      @NonNull TextView tvReject, @NonNull TextView tvSeeMoreBenefits,
      @NonNull TextView tvSeeMoreDesiredSkills, @NonNull AppCompatTextView tvSeeMoreJobs,
      @NonNull View view15, @NonNull View view16) {
    // The assignments make no checks of their own. The @NonNull promise on every field rests on
    // bind having rejected each null lookup before it calls this constructor.
    this.rootView = rootView;
    this.clAge = clAge;
    this.clDesignation = clDesignation;
    this.clEducation = clEducation;
    this.clEmployment = clEmployment;
    this.clEnglish = clEnglish;
    this.clExperience = clExperience;
    this.clFbLinkedinViews = clFbLinkedinViews;
    this.clGender = clGender;
    this.clIndustry = clIndustry;
    this.clInterviewDetail = clInterviewDetail;
    this.clJobDetailBack = clJobDetailBack;
    this.clJobStatus = clJobStatus;
    this.clLocation = clLocation;
    this.clNationality = clNationality;
    this.clPositions = clPositions;
    this.clSalary = clSalary;
    this.clWebsiteJobActionLayout = clWebsiteJobActionLayout;
    this.dividerDescriptionDesiredSkills = dividerDescriptionDesiredSkills;
    this.dividerDesiredSkillsBenefits = dividerDesiredSkillsBenefits;
    this.groupInterviewStatus = groupInterviewStatus;
    this.grpBenefits = grpBenefits;
    this.grpDesiredSkills = grpDesiredSkills;
    this.imageView5 = imageView5;
    this.imageView52 = imageView52;
    this.imageView53 = imageView53;
    this.imageView54 = imageView54;
    this.imageView56 = imageView56;
    this.imageView57 = imageView57;
    this.imageView58 = imageView58;
    this.imageView59 = imageView59;
    this.imageView60 = imageView60;
    this.imageView61 = imageView61;
    this.imageView62 = imageView62;
    this.imageView63 = imageView63;
    this.imageView64 = imageView64;
    this.imageView66 = imageView66;
    this.imageView68 = imageView68;
    this.imageView93 = imageView93;
    this.ivAge = ivAge;
    this.ivBenefits = ivBenefits;
    this.ivConvInfo = ivConvInfo;
    this.ivDesiredSkills = ivDesiredSkills;
    this.ivFacebook = ivFacebook;
    this.ivGender = ivGender;
    this.ivIndustry = ivIndustry;
    this.ivInterviewStatus = ivInterviewStatus;
    this.ivJobStatus = ivJobStatus;
    this.ivLinkedin = ivLinkedin;
    this.ivLock = ivLock;
    this.ivNationality = ivNationality;
    this.ivPositions = ivPositions;
    this.ivShare = ivShare;
    this.llCurrency = llCurrency;
    this.llSubText = llSubText;
    this.nudge = nudge;
    this.progress = progress;
    this.relJobStatus = relJobStatus;
    this.relSeeMoreJobs = relSeeMoreJobs;
    this.root = root;
    this.rvBenefits = rvBenefits;
    this.rvDesiredSkills = rvDesiredSkills;
    this.textView105 = textView105;
    this.textView106 = textView106;
    this.textView108 = textView108;
    this.textView112 = textView112;
    this.textView113 = textView113;
    this.textView114 = textView114;
    this.textView115 = textView115;
    this.textView116 = textView116;
    this.textView117 = textView117;
    this.textView118 = textView118;
    this.textView119 = textView119;
    this.textView120 = textView120;
    this.textView121 = textView121;
    this.textView122 = textView122;
    this.textView123 = textView123;
    this.textView124 = textView124;
    this.textView125 = textView125;
    this.textView126 = textView126;
    this.textView128 = textView128;
    this.textView142 = textView142;
    this.textView143 = textView143;
    this.tvAccept = tvAccept;
    this.tvAge = tvAge;
    this.tvAgeLabel = tvAgeLabel;
    this.tvAvailablePositionsLeftCount = tvAvailablePositionsLeftCount;
    this.tvBenefitsLabel = tvBenefitsLabel;
    this.tvChangeCurrency = tvChangeCurrency;
    this.tvClosed = tvClosed;
    this.tvDesiredSkillsLabel = tvDesiredSkillsLabel;
    this.tvGender = tvGender;
    this.tvGenderLabel = tvGenderLabel;
    this.tvIndustry = tvIndustry;
    this.tvIndustryLabel = tvIndustryLabel;
    this.tvInterviewDetailDate = tvInterviewDetailDate;
    this.tvInterviewDetailDateLabel = tvInterviewDetailDateLabel;
    this.tvInterviewDetailDateTZ = tvInterviewDetailDateTZ;
    this.tvInterviewStatus = tvInterviewStatus;
    this.tvInterviewStatusLabel = tvInterviewStatusLabel;
    this.tvJobApply = tvJobApply;
    this.tvJobRejectedLabel = tvJobRejectedLabel;
    this.tvJobStatus = tvJobStatus;
    this.tvJobStatusButtonLabel = tvJobStatusButtonLabel;
    this.tvJobStatusLabel = tvJobStatusLabel;
    this.tvJoin = tvJoin;
    this.tvLabel = tvLabel;
    this.tvNationality = tvNationality;
    this.tvNationalityLabel = tvNationalityLabel;
    this.tvPositionsLeftLabel = tvPositionsLeftLabel;
    this.tvReInviteLabel = tvReInviteLabel;
    this.tvReject = tvReject;
    this.tvSeeMoreBenefits = tvSeeMoreBenefits;
    this.tvSeeMoreDesiredSkills = tvSeeMoreDesiredSkills;
    this.tvSeeMoreJobs = tvSeeMoreJobs;
    this.view15 = view15;
    this.view16 = view16;
  }

  /**
   * The return type is narrowed from View, the type ViewBinding.getRoot declares, to
   * ConstraintLayout, so callers get the layout type without casting. The result is the same
   * object each time.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The layout is inflated with no parent, so its
   * root gets no layout params from one. The caller must attach getRoot() itself, for example by
   * returning it from a fragment's onCreateView.
   */
  @NonNull
  public static FragmentJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_job_detail and binds the result. When parent is non-null it still supplies
   * the layout params of the root, even though the inflater is never asked to attach. Attaching,
   * when requested, is done separately by addView.
   */
  @NonNull
  public static FragmentJobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root. With true it
    // would return parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_job_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it. With
    // a null parent and attachToParent false, the new tree simply stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a view is absent, the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Builds a binding over a view tree that already exists, for example one inflated elsewhere.
   * Every lookup must succeed: the first ID that is not found ends the search and is named in the
   * NullPointerException thrown at the end. rootView must also be a ConstraintLayout, because it
   * is cast to one.
   */
  @NonNull
  public static FragmentJobDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labelled block so that,
    // after a break, it still holds the ID that was not found when the error message is built.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // landing on the throw. A full pass returns from inside the block, so the code after it runs
    // only on failure.
    missingId: {
      id = R.id.clAge;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the ID. The result is then cast to the declared local type, so a
      // view of another class fails with a ClassCastException instead of producing null.
      ConstraintLayout clAge = ViewBindings.findChildViewById(rootView, id);
      if (clAge == null) {
        break missingId;
      }

      // Lookup order decides which ID gets reported when several are absent. If both
      // cl_designation and cl_education were absent, the break would happen here, id would still
      // hold cl_designation, and that is the ID the exception would name.
      id = R.id.cl_designation;
      ConstraintLayout clDesignation = ViewBindings.findChildViewById(rootView, id);
      if (clDesignation == null) {
        break missingId;
      }

      id = R.id.cl_education;
      ConstraintLayout clEducation = ViewBindings.findChildViewById(rootView, id);
      if (clEducation == null) {
        break missingId;
      }

      id = R.id.cl_employment;
      ConstraintLayout clEmployment = ViewBindings.findChildViewById(rootView, id);
      if (clEmployment == null) {
        break missingId;
      }

      id = R.id.cl_english;
      ConstraintLayout clEnglish = ViewBindings.findChildViewById(rootView, id);
      if (clEnglish == null) {
        break missingId;
      }

      id = R.id.cl_experience;
      ConstraintLayout clExperience = ViewBindings.findChildViewById(rootView, id);
      if (clExperience == null) {
        break missingId;
      }

      id = R.id.clFbLinkedinViews;
      ConstraintLayout clFbLinkedinViews = ViewBindings.findChildViewById(rootView, id);
      if (clFbLinkedinViews == null) {
        break missingId;
      }

      id = R.id.clGender;
      ConstraintLayout clGender = ViewBindings.findChildViewById(rootView, id);
      if (clGender == null) {
        break missingId;
      }

      id = R.id.clIndustry;
      ConstraintLayout clIndustry = ViewBindings.findChildViewById(rootView, id);
      if (clIndustry == null) {
        break missingId;
      }

      id = R.id.clInterviewDetail;
      ConstraintLayout clInterviewDetail = ViewBindings.findChildViewById(rootView, id);
      if (clInterviewDetail == null) {
        break missingId;
      }

      id = R.id.clJobDetailBack;
      ConstraintLayout clJobDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (clJobDetailBack == null) {
        break missingId;
      }

      id = R.id.clJobStatus;
      ConstraintLayout clJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (clJobStatus == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.clNationality;
      ConstraintLayout clNationality = ViewBindings.findChildViewById(rootView, id);
      if (clNationality == null) {
        break missingId;
      }

      id = R.id.clPositions;
      ConstraintLayout clPositions = ViewBindings.findChildViewById(rootView, id);
      if (clPositions == null) {
        break missingId;
      }

      id = R.id.cl_salary;
      ConstraintLayout clSalary = ViewBindings.findChildViewById(rootView, id);
      if (clSalary == null) {
        break missingId;
      }

      id = R.id.clWebsiteJobActionLayout;
      ConstraintLayout clWebsiteJobActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (clWebsiteJobActionLayout == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any class carrying this ID passes the type check.
      id = R.id.dividerDescriptionDesiredSkills;
      View dividerDescriptionDesiredSkills = ViewBindings.findChildViewById(rootView, id);
      if (dividerDescriptionDesiredSkills == null) {
        break missingId;
      }

      id = R.id.dividerDesiredSkillsBenefits;
      View dividerDesiredSkillsBenefits = ViewBindings.findChildViewById(rootView, id);
      if (dividerDesiredSkillsBenefits == null) {
        break missingId;
      }

      id = R.id.groupInterviewStatus;
      // A Group is itself a View in the layout tree, so it is found by the same child search as
      // the views that draw.
      Group groupInterviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupInterviewStatus == null) {
        break missingId;
      }

      id = R.id.grpBenefits;
      Group grpBenefits = ViewBindings.findChildViewById(rootView, id);
      if (grpBenefits == null) {
        break missingId;
      }

      id = R.id.grpDesiredSkills;
      Group grpDesiredSkills = ViewBindings.findChildViewById(rootView, id);
      if (grpDesiredSkills == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView52;
      ImageView imageView52 = ViewBindings.findChildViewById(rootView, id);
      if (imageView52 == null) {
        break missingId;
      }

      id = R.id.imageView53;
      // Checked against AppCompatImageView, so a view under this ID whose class is only ImageView
      // fails here with a ClassCastException.
      AppCompatImageView imageView53 = ViewBindings.findChildViewById(rootView, id);
      if (imageView53 == null) {
        break missingId;
      }

      id = R.id.imageView54;
      ImageView imageView54 = ViewBindings.findChildViewById(rootView, id);
      if (imageView54 == null) {
        break missingId;
      }

      id = R.id.imageView56;
      ImageView imageView56 = ViewBindings.findChildViewById(rootView, id);
      if (imageView56 == null) {
        break missingId;
      }

      id = R.id.imageView57;
      ImageView imageView57 = ViewBindings.findChildViewById(rootView, id);
      if (imageView57 == null) {
        break missingId;
      }

      id = R.id.imageView58;
      ImageView imageView58 = ViewBindings.findChildViewById(rootView, id);
      if (imageView58 == null) {
        break missingId;
      }

      id = R.id.imageView59;
      ImageView imageView59 = ViewBindings.findChildViewById(rootView, id);
      if (imageView59 == null) {
        break missingId;
      }

      id = R.id.imageView60;
      ImageView imageView60 = ViewBindings.findChildViewById(rootView, id);
      if (imageView60 == null) {
        break missingId;
      }

      id = R.id.imageView61;
      ImageView imageView61 = ViewBindings.findChildViewById(rootView, id);
      if (imageView61 == null) {
        break missingId;
      }

      id = R.id.imageView62;
      ImageView imageView62 = ViewBindings.findChildViewById(rootView, id);
      if (imageView62 == null) {
        break missingId;
      }

      id = R.id.imageView63;
      ImageView imageView63 = ViewBindings.findChildViewById(rootView, id);
      if (imageView63 == null) {
        break missingId;
      }

      id = R.id.imageView64;
      ImageView imageView64 = ViewBindings.findChildViewById(rootView, id);
      if (imageView64 == null) {
        break missingId;
      }

      id = R.id.imageView66;
      ImageView imageView66 = ViewBindings.findChildViewById(rootView, id);
      if (imageView66 == null) {
        break missingId;
      }

      id = R.id.imageView68;
      ImageView imageView68 = ViewBindings.findChildViewById(rootView, id);
      if (imageView68 == null) {
        break missingId;
      }

      id = R.id.imageView93;
      ImageView imageView93 = ViewBindings.findChildViewById(rootView, id);
      if (imageView93 == null) {
        break missingId;
      }

      id = R.id.ivAge;
      ImageView ivAge = ViewBindings.findChildViewById(rootView, id);
      if (ivAge == null) {
        break missingId;
      }

      id = R.id.ivBenefits;
      ImageView ivBenefits = ViewBindings.findChildViewById(rootView, id);
      if (ivBenefits == null) {
        break missingId;
      }

      id = R.id.iv_conv_info;
      ImageView ivConvInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivConvInfo == null) {
        break missingId;
      }

      id = R.id.ivDesiredSkills;
      ImageView ivDesiredSkills = ViewBindings.findChildViewById(rootView, id);
      if (ivDesiredSkills == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      AppCompatImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivIndustry;
      ImageView ivIndustry = ViewBindings.findChildViewById(rootView, id);
      if (ivIndustry == null) {
        break missingId;
      }

      id = R.id.ivInterviewStatus;
      AppCompatImageView ivInterviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivInterviewStatus == null) {
        break missingId;
      }

      id = R.id.ivJobStatus;
      AppCompatImageView ivJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivJobStatus == null) {
        break missingId;
      }

      id = R.id.ivLinkedin;
      AppCompatImageView ivLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedin == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivNationality;
      ImageView ivNationality = ViewBindings.findChildViewById(rootView, id);
      if (ivNationality == null) {
        break missingId;
      }

      id = R.id.ivPositions;
      ImageView ivPositions = ViewBindings.findChildViewById(rootView, id);
      if (ivPositions == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The check here is against RelativeLayout, matching the field; the ll in the ID plays no
      // part in it.
      id = R.id.ll_currency;
      RelativeLayout llCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llCurrency == null) {
        break missingId;
      }

      id = R.id.ll_sub_text;
      LinearLayout llSubText = ViewBindings.findChildViewById(rootView, id);
      if (llSubText == null) {
        break missingId;
      }

      id = R.id.nudge;
      NudgeView nudge = ViewBindings.findChildViewById(rootView, id);
      if (nudge == null) {
        break missingId;
      }

      id = R.id.progress;
      // The included overlay is found as a plain View first. Only after the null check is it
      // handed to ProgressOverlayBinding.bind, so an absent include is reported under the ID
      // progress, the same way as any other view.
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested binding is built here, in the middle of the lookups, so whatever
      // ProgressOverlayBinding.bind does when it fails happens before the remaining IDs are
      // checked. The constructor receives this binding, not the raw view.
      ProgressOverlayBinding binding_progress = ProgressOverlayBinding.bind(progress);

      id = R.id.relJobStatus;
      RelativeLayout relJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (relJobStatus == null) {
        break missingId;
      }

      id = R.id.relSeeMoreJobs;
      RelativeLayout relSeeMoreJobs = ViewBindings.findChildViewById(rootView, id);
      if (relSeeMoreJobs == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for. If rootView is not a ConstraintLayout,
      // this cast throws ClassCastException, but only after every earlier lookup has succeeded; an
      // absent earlier view is reported first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvBenefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.rvDesiredSkills;
      RecyclerView rvDesiredSkills = ViewBindings.findChildViewById(rootView, id);
      if (rvDesiredSkills == null) {
        break missingId;
      }

      id = R.id.textView105;
      TextView textView105 = ViewBindings.findChildViewById(rootView, id);
      if (textView105 == null) {
        break missingId;
      }

      id = R.id.textView106;
      TextView textView106 = ViewBindings.findChildViewById(rootView, id);
      if (textView106 == null) {
        break missingId;
      }

      id = R.id.textView108;
      TextView textView108 = ViewBindings.findChildViewById(rootView, id);
      if (textView108 == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.textView113;
      TextView textView113 = ViewBindings.findChildViewById(rootView, id);
      if (textView113 == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = ViewBindings.findChildViewById(rootView, id);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.textView115;
      TextView textView115 = ViewBindings.findChildViewById(rootView, id);
      if (textView115 == null) {
        break missingId;
      }

      id = R.id.textView116;
      TextView textView116 = ViewBindings.findChildViewById(rootView, id);
      if (textView116 == null) {
        break missingId;
      }

      id = R.id.textView117;
      TextView textView117 = ViewBindings.findChildViewById(rootView, id);
      if (textView117 == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.textView119;
      TextView textView119 = ViewBindings.findChildViewById(rootView, id);
      if (textView119 == null) {
        break missingId;
      }

      id = R.id.textView120;
      TextView textView120 = ViewBindings.findChildViewById(rootView, id);
      if (textView120 == null) {
        break missingId;
      }

      id = R.id.textView121;
      TextView textView121 = ViewBindings.findChildViewById(rootView, id);
      if (textView121 == null) {
        break missingId;
      }

      id = R.id.textView122;
      TextView textView122 = ViewBindings.findChildViewById(rootView, id);
      if (textView122 == null) {
        break missingId;
      }

      id = R.id.textView123;
      TextView textView123 = ViewBindings.findChildViewById(rootView, id);
      if (textView123 == null) {
        break missingId;
      }

      id = R.id.textView124;
      TextView textView124 = ViewBindings.findChildViewById(rootView, id);
      if (textView124 == null) {
        break missingId;
      }

      id = R.id.textView125;
      TextView textView125 = ViewBindings.findChildViewById(rootView, id);
      if (textView125 == null) {
        break missingId;
      }

      id = R.id.textView126;
      TextView textView126 = ViewBindings.findChildViewById(rootView, id);
      if (textView126 == null) {
        break missingId;
      }

      id = R.id.textView128;
      TextView textView128 = ViewBindings.findChildViewById(rootView, id);
      if (textView128 == null) {
        break missingId;
      }

      // Checked against AppCompatTextView, so a view under this ID whose class is only TextView
      // fails here with a ClassCastException.
      id = R.id.textView142;
      AppCompatTextView textView142 = ViewBindings.findChildViewById(rootView, id);
      if (textView142 == null) {
        break missingId;
      }

      id = R.id.textView143;
      TextView textView143 = ViewBindings.findChildViewById(rootView, id);
      if (textView143 == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAgeLabel;
      TextView tvAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeLabel == null) {
        break missingId;
      }

      id = R.id.tvAvailablePositionsLeftCount;
      TextView tvAvailablePositionsLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePositionsLeftCount == null) {
        break missingId;
      }

      id = R.id.tvBenefitsLabel;
      TextView tvBenefitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitsLabel == null) {
        break missingId;
      }

      id = R.id.tv_change_currency;
      TextView tvChangeCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCurrency == null) {
        break missingId;
      }

      id = R.id.tv_closed;
      TextView tvClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvClosed == null) {
        break missingId;
      }

      id = R.id.tvDesiredSkillsLabel;
      TextView tvDesiredSkillsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDesiredSkillsLabel == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGenderLabel;
      TextView tvGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderLabel == null) {
        break missingId;
      }

      id = R.id.tvIndustry;
      AppCompatTextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tvIndustryLabel;
      TextView tvIndustryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryLabel == null) {
        break missingId;
      }

      id = R.id.tvInterviewDetailDate;
      TextView tvInterviewDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewDetailDate == null) {
        break missingId;
      }

      id = R.id.tvInterviewDetailDateLabel;
      TextView tvInterviewDetailDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewDetailDateLabel == null) {
        break missingId;
      }

      id = R.id.tvInterviewDetailDateTZ;
      TextView tvInterviewDetailDateTZ = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewDetailDateTZ == null) {
        break missingId;
      }

      id = R.id.tvInterviewStatus;
      TextView tvInterviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewStatus == null) {
        break missingId;
      }

      id = R.id.tvInterviewStatusLabel;
      TextView tvInterviewStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvJobApply;
      TextView tvJobApply = ViewBindings.findChildViewById(rootView, id);
      if (tvJobApply == null) {
        break missingId;
      }

      id = R.id.tvJobRejectedLabel;
      TextView tvJobRejectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJobRejectedLabel == null) {
        break missingId;
      }

      id = R.id.tvJobStatus;
      TextView tvJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatus == null) {
        break missingId;
      }

      id = R.id.tvJobStatusButtonLabel;
      AppCompatTextView tvJobStatusButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatusButtonLabel == null) {
        break missingId;
      }

      id = R.id.tvJobStatusLabel;
      TextView tvJobStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvNationality;
      TextView tvNationality = ViewBindings.findChildViewById(rootView, id);
      if (tvNationality == null) {
        break missingId;
      }

      id = R.id.tvNationalityLabel;
      TextView tvNationalityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNationalityLabel == null) {
        break missingId;
      }

      id = R.id.tvPositionsLeftLabel;
      TextView tvPositionsLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionsLeftLabel == null) {
        break missingId;
      }

      id = R.id.tvReInviteLabel;
      TextView tvReInviteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReInviteLabel == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreBenefits;
      TextView tvSeeMoreBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreBenefits == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreDesiredSkills;
      TextView tvSeeMoreDesiredSkills = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreDesiredSkills == null) {
        break missingId;
      }

      id = R.id.tvSeeMoreJobs;
      AppCompatTextView tvSeeMoreJobs = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMoreJobs == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      // rootView is cast again for the private field, and root goes to the public field, so both
      // end up holding one object. The arguments follow the constructor's parameters one for one,
      // with binding_progress in the slot typed ProgressOverlayBinding.
      return new FragmentJobDetailBinding((ConstraintLayout) rootView, clAge, clDesignation,
          clEducation, clEmployment, clEnglish, clExperience, clFbLinkedinViews, clGender,
          clIndustry, clInterviewDetail, clJobDetailBack, clJobStatus, clLocation, clNationality,
          clPositions, clSalary, clWebsiteJobActionLayout, dividerDescriptionDesiredSkills,
          dividerDesiredSkillsBenefits, groupInterviewStatus, grpBenefits, grpDesiredSkills,
          imageView5, imageView52, imageView53, imageView54, imageView56, imageView57, imageView58,
          imageView59, imageView60, imageView61, imageView62, imageView63, imageView64, imageView66,
          imageView68, imageView93, ivAge, ivBenefits, ivConvInfo, ivDesiredSkills, ivFacebook,
          ivGender, ivIndustry, ivInterviewStatus, ivJobStatus, ivLinkedin, ivLock, ivNationality,
          ivPositions, ivShare, llCurrency, llSubText, nudge, binding_progress, relJobStatus,
          relSeeMoreJobs, root, rvBenefits, rvDesiredSkills, textView105, textView106, textView108,
          textView112, textView113, textView114, textView115, textView116, textView117, textView118,
          textView119, textView120, textView121, textView122, textView123, textView124, textView125,
          textView126, textView128, textView142, textView143, tvAccept, tvAge, tvAgeLabel,
          tvAvailablePositionsLeftCount, tvBenefitsLabel, tvChangeCurrency, tvClosed,
          tvDesiredSkillsLabel, tvGender, tvGenderLabel, tvIndustry, tvIndustryLabel,
          tvInterviewDetailDate, tvInterviewDetailDateLabel, tvInterviewDetailDateTZ,
          tvInterviewStatus, tvInterviewStatusLabel, tvJobApply, tvJobRejectedLabel, tvJobStatus,
          tvJobStatusButtonLabel, tvJobStatusLabel, tvJoin, tvLabel, tvNationality,
          tvNationalityLabel, tvPositionsLeftLabel, tvReInviteLabel, tvReject, tvSeeMoreBenefits,
          tvSeeMoreDesiredSkills, tvSeeMoreJobs, view15, view16);
    }
    // This is reached only by a break out of the block above. getResourceName turns the numeric ID
    // into its full package:type/name form, so the message names the view, for example
    // com.syvitra:id/cl_designation.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull return type true. A caller that
    // must cope with a layout lacking one of these IDs has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
