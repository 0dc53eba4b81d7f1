/*
 * Builds the app's Dagger/Hilt dependency graph as a tree of components. SingletonC is the root.
 * ActivityRetainedC and ServiceC hang from it, ActivityC and ViewModelC hang from
 * ActivityRetainedC, FragmentC and ViewC hang from ActivityC, and ViewWithFragmentC hangs from
 * FragmentC. A parent reaches each child only through a small builder module in its own module
 * list; that module declares the child as a subcomponent and binds the child's Builder to Hilt's
 * generic builder type. The entry-point interfaces that each component implements let Hilt's
 * component managers fetch those builders and the view-model factories at runtime, and the
 * injector interfaces give each injectable Android class its members-injection method.
 */
package com.syvitra;

import com.syvitra.dataNew.DI.AppModules;
import com.syvitra.dataNew.DI.DataStoreModule;
import com.syvitra.dataNew.viewModel.CVParsingViewModel_HiltModules;
import com.syvitra.dataNew.viewModel.ChooseLanguagesViewModel_HiltModules;
import com.syvitra.dataNew.viewModel.GroupInterviewViewModel_HiltModules;
import com.syvitra.dataNew.viewModel.HelloEnglishHiltViewModel_HiltModules;
import com.syvitra.dataNew.viewModel.LoginViewHiltModel_HiltModules;
import com.syvitra.dataNew.viewModel.MyProfileHiltViewModel_HiltModules;
import com.syvitra.dataNew.viewModel.SignupViewModel_HiltModules;
import com.syvitra.dataNew.viewModel.SplashViewModel_HiltModules;
import com.syvitra.ui.englishLevelTest.EnglishLevelTestActivity_GeneratedInjector;
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment_GeneratedInjector;
import com.syvitra.ui.main.view.activity.editprofile.basicDetails.BasicDetail_GeneratedInjector;
import com.syvitra.ui.main.view.activity.editprofile.basicDetails.EditBasicDetail_GeneratedInjector;
import com.syvitra.ui.main.view.activity.editprofile.workexperience.EditWorkExperience_GeneratedInjector;
import com.syvitra.ui.main.view.activity.home.HomeActivity_GeneratedInjector;
import com.syvitra.ui.main.view.activity.home.HomeViewModel_HiltModules;
import com.syvitra.ui.main.view.activity.prefferedlocation.PreferredLocationActivity_GeneratedInjector;
import com.syvitra.ui.main.view.activity.setting.Settings_GeneratedInjector;
import com.syvitra.ui.main.view.activity.setting.language.ChangeLanguage_GeneratedInjector;
import com.syvitra.ui.main.view.activity.setting.language.ChooseLanguageFragment_GeneratedInjector;
import com.syvitra.ui.main.view.activity.setting.subscription.SubscribeActivity_GeneratedInjector;
import com.syvitra.ui.main.view.activity.setting.subscription.plansListing.PlansListingFragment_GeneratedInjector;
import com.syvitra.ui.main.view.activity.setting.subscription.plansListing.SubscriptionViewModel_HiltModules;
import com.syvitra.ui.main.view.fragments.courses.CoursesFragment_GeneratedInjector;
import com.syvitra.ui.main.view.fragments.interview.GroupVideoCallActivity_GeneratedInjector;
import com.syvitra.ui.main.view.fragments.interview.participant.DataModule;
import com.syvitra.ui.main.view.fragments.interview.participant.RoomViewModelModule;
import com.syvitra.ui.main.view.fragments.interview.participant.RoomViewModel_HiltModules;
import com.syvitra.ui.main.view.fragments.interview.participant.VideoSdkModule;
import com.syvitra.ui.main.view.fragments.interview.participant.VideoService_GeneratedInjector;
import com.syvitra.ui.main.view.fragments.job.JobDetailActivity_GeneratedInjector;
import com.syvitra.ui.main.view.fragments.job.JobDetailFragment_GeneratedInjector;
import com.syvitra.ui.main.view.fragments.job.JobsDetailsViewModel_HiltModules;
import com.syvitra.ui.main.view.fragments.joblistNew.JobsListingFragment_GeneratedInjector;
import com.syvitra.ui.main.view.fragments.joblistNew.JobsListingViewModel_HiltModules;
import com.syvitra.ui.main.view.fragments.myJobs.MyJobListingViewModel_HiltModules;
import com.syvitra.ui.main.view.fragments.myJobs.MyJobsFragment_GeneratedInjector;
import com.syvitra.ui.main.view.fragments.myprofile.MyProfileFragment_GeneratedInjector;
import com.syvitra.ui.main.viewmodel.SettingsModelView_HiltModules;
import com.syvitra.ui.onboarding.appstart.SplashActivity_GeneratedInjector;
import com.syvitra.ui.onboarding.appstart.language.LanguagesFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.appstart.splash.SplashFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.auth.login.SigninFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.auth.pledge.PledgeFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.auth.pledge.PledgeViewModel_HiltModules;
import com.syvitra.ui.onboarding.auth.signup.RegisterFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.auth.signup.SocialSignupFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.auth.verification.EditEmailDialogFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.auth.verification.VerificationFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.auth.verification.VerificationViewModel_HiltModules;
import com.syvitra.ui.onboarding.cvcompletion.CVCompletionActivity_GeneratedInjector;
import com.syvitra.ui.onboarding.cvcompletion.CVCompletionViewModel_HiltModules;
import com.syvitra.ui.onboarding.cvcompletion.educationDetails.AddEducationDetailsFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvcompletion.educationDetails.AddEducationDetailsViewModel_HiltModules;
import com.syvitra.ui.onboarding.cvcompletion.profileDetails.ProfileDetailsFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvcompletion.profileDetails.ProfileDetailsViewModel_HiltModules;
import com.syvitra.ui.onboarding.cvcompletion.workDetails.AddWorkExperienceFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvcompletion.workDetails.AddWorkExperienceViewModel_HiltModules;
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity_GeneratedInjector;
import com.syvitra.ui.onboarding.cvcreate.CVCreateViewModel_HiltModules;
import com.syvitra.ui.onboarding.cvcreate.CongratsDialogFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvcreate.basicdetails.AddBasicDetailsFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvcreate.basicdetails.AddBasicDetailsViewModel_HiltModules;
import com.syvitra.ui.onboarding.cvcreate.introvideo.IntroVideoUploadFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvcreate.introvideo.IntroVideoUploadViewModel_HiltModules;
import com.syvitra.ui.onboarding.cvcreate.locationdetails.AddLocationDetailsFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvcreate.locationdetails.AddLocationDetailsViewModel_HiltModules;
import com.syvitra.ui.onboarding.cvcreate.nextSteps.NextStepsFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvcreate.profilepic.UploadProfilePicFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvcreate.profilepic.UploadProfilePicViewModel_HiltModules;
import com.syvitra.ui.onboarding.cvcreate.stepsscreen.StepsScreenFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvcreate.stepsscreen.StepsScreenViewModel_HiltModules;
import com.syvitra.ui.onboarding.cvcreate.totalExperience.TotalExperienceDialogFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity_GeneratedInjector;
import com.syvitra.ui.onboarding.cvparsing.addCv.AddCvFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvparsing.address.HomeAddressFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvparsing.buildprofile.BuildProfileFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvparsing.educationDetails.EducationDetailsFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvparsing.educationDetails.EducationDetailsViewModel_HiltModules;
import com.syvitra.ui.onboarding.cvparsing.introVideo.IntroVideoFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvparsing.noDependent.NoDependentFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvparsing.preferredLocation.SelectPreferredLocationFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvparsing.preferredLocation.SelectPreferredLocationViewModel_HiltModules;
import com.syvitra.ui.onboarding.cvparsing.profilePicture.ProfilePictureFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvparsing.selectBirthDate.SelectBirthDateFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvparsing.selectBirthDate.SelectBirthDateViewModel_HiltModules;
import com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin.SelectCountryLivingInFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin.SelectCountryLivingInViewModel_HiltModules;
import com.syvitra.ui.onboarding.cvparsing.selectGender.SelectGenderFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvparsing.selectGender.SelectGenderViewModel_HiltModules;
import com.syvitra.ui.onboarding.cvparsing.selectNationality.SelectNationalityFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvparsing.selectNationality.SelectNationalityViewModel_HiltModules;
import com.syvitra.ui.onboarding.cvparsing.totalExperience.TotalExperienceFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvparsing.totalExperience.TotalExperienceViewModel_HiltModules;
import com.syvitra.ui.onboarding.cvparsing.uploadedFiles.UploadedFilesFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvparsing.validPassport.ValidPassportFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvparsing.workDetails.WorkDetailsFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.cvparsing.workDetails.WorkDetailsViewModel_HiltModules;
import com.syvitra.ui.onboarding.viewJobs.jobDetails.JobDetailsFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.viewJobs.jobDetails.JobDetailsViewModel_HiltModules;
import com.syvitra.ui.onboarding.viewJobs.jobList.JobListingFragment_GeneratedInjector;
import com.syvitra.ui.onboarding.viewJobs.jobList.JobListingViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Bindings flow only downward: a child component sees every binding of its ancestors, but a parent
 * never sees a child's. The private constructor keeps this holder, which only groups the nested
 * components and modules under one name, from being instantiated.
 */
public final class SyvitraApplication_HiltComponents {
  private SyvitraApplication_HiltComponents() {
  }

  /**
   * Listed in FragmentC's modules, which makes ViewWithFragmentC a child of FragmentC. Views built
   * with a fragment context therefore see fragment-level bindings on top of activity, retained and
   * singleton ones.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Listed in ActivityC's modules, so FragmentC sits under ActivityC. Each fragment's component is
   * built on top of its host activity's component and can use anything bound there.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * This is the binding that FragmentComponentManager.FragmentComponentBuilderEntryPoint on
     * ActivityC returns when a fragment asks its activity for a component builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also listed in ActivityC's modules, so ViewC is a sibling of FragmentC. Views attached
   * straight to an activity get a ViewC and, unlike ViewWithFragmentC, cannot reach any
   * fragment-level binding.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Satisfies ViewComponentManager.ViewComponentBuilderEntryPoint, which ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC's modules, not ActivityC's. ViewModelC is therefore a sibling of
   * ActivityC, so a view model's dependencies can come from retained and singleton scopes but
   * never from a single activity or fragment instance that may be destroyed before the view model.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Hilt's view-model factory uses this builder to make a fresh ViewModelC each time it creates
     * a Hilt view model. The builder reaches the factory through the activity-creator entry point
     * on ActivityC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Listed in ActivityRetainedC's modules. A new ActivityC per activity instance can therefore
   * still share whatever is held in the retained component that outlives configuration changes.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Provides what ActivityComponentManager.ActivityComponentBuilderEntryPoint on
     * ActivityRetainedC returns.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Listed in SingletonC's modules, which puts ActivityRetainedC directly under the root
   * component.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC exposes this builder through
     * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint so
     * that an activity can find or create its retained component.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Also listed in SingletonC's modules, so ServiceC forms its own branch beside the activity
   * branch. A service sees singleton bindings but none of the activity, fragment or view-model
   * ones.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Handed out by ServiceComponentManager.ServiceComponentBuilderEntryPoint, which SingletonC
     * implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Leaf of the tree with no modules and no injector interfaces, so it adds no bindings of its
   * own. It exists so that a view created with a fragment context can still obtain a component
   * chained to that fragment's FragmentC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * The empty body is enough: the builder methods come from ViewWithFragmentComponentBuilder and
     * are implemented by Dagger. This is the type that ViewWithFragmentCBuilderModule aliases.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * FragmentC implements one injector interface per injectable fragment-level class. Hilt casts
   * the fragment's component to the matching interface and calls its inject method, so a class
   * must appear here to be field-injected. Two injectors share simple names with imported ones
   * (AddEducationDetailsFragment and AddWorkExperienceFragment live in both the cvcompletion and
   * cvcreate packages). Java allows only one import per simple name, so the cvcreate versions are
   * written fully qualified. DefaultViewModelFactories.FragmentEntryPoint supplies the factory
   * that fragment-scoped view-model lookups use.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements NewPreferredLocationsDialogFragment_GeneratedInjector,
      BasicDetail_GeneratedInjector,
      ChooseLanguageFragment_GeneratedInjector,
      PlansListingFragment_GeneratedInjector,
      CoursesFragment_GeneratedInjector,
      JobDetailFragment_GeneratedInjector,
      JobsListingFragment_GeneratedInjector,
      MyJobsFragment_GeneratedInjector,
      MyProfileFragment_GeneratedInjector,
      LanguagesFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      SigninFragment_GeneratedInjector,
      PledgeFragment_GeneratedInjector,
      RegisterFragment_GeneratedInjector,
      SocialSignupFragment_GeneratedInjector,
      EditEmailDialogFragment_GeneratedInjector,
      VerificationFragment_GeneratedInjector,
      AddEducationDetailsFragment_GeneratedInjector,
      ProfileDetailsFragment_GeneratedInjector,
      AddWorkExperienceFragment_GeneratedInjector,
      CongratsDialogFragment_GeneratedInjector,
      AddBasicDetailsFragment_GeneratedInjector,
      com.syvitra.ui.onboarding.cvcreate.educationdetails.AddEducationDetailsFragment_GeneratedInjector,
      IntroVideoUploadFragment_GeneratedInjector,
      AddLocationDetailsFragment_GeneratedInjector,
      NextStepsFragment_GeneratedInjector,
      UploadProfilePicFragment_GeneratedInjector,
      StepsScreenFragment_GeneratedInjector,
      TotalExperienceDialogFragment_GeneratedInjector,
      com.syvitra.ui.onboarding.cvcreate.workexperience.AddWorkExperienceFragment_GeneratedInjector,
      AddCvFragment_GeneratedInjector,
      HomeAddressFragment_GeneratedInjector,
      BuildProfileFragment_GeneratedInjector,
      EducationDetailsFragment_GeneratedInjector,
      IntroVideoFragment_GeneratedInjector,
      NoDependentFragment_GeneratedInjector,
      SelectPreferredLocationFragment_GeneratedInjector,
      ProfilePictureFragment_GeneratedInjector,
      SelectBirthDateFragment_GeneratedInjector,
      SelectCountryLivingInFragment_GeneratedInjector,
      SelectGenderFragment_GeneratedInjector,
      SelectNationalityFragment_GeneratedInjector,
      TotalExperienceFragment_GeneratedInjector,
      UploadedFilesFragment_GeneratedInjector,
      ValidPassportFragment_GeneratedInjector,
      WorkDetailsFragment_GeneratedInjector,
      JobDetailsFragment_GeneratedInjector,
      JobListingFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Extends FragmentComponentBuilder so that FragmentCBuilderModule can alias it. Any seed
    // values come from the inherited interface, not from here.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Like ViewWithFragmentC, ViewC has no modules and no injectors. Everything a plain
   * activity-hosted view can use comes from ActivityC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Aliased to ViewComponentBuilder by ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Each BindsModule adds one view model to the map, keyed by class name, that
   * HiltViewModelFactory reads through ViewModelFactoriesEntryPoint;
   * HiltWrapper_HiltViewModelFactory_ViewModelModule supplies the map's base declarations.
   * RoomViewModelModule is the one plain app module installed here, so its bindings are visible
   * only while a view model is being built. Each of the 39 BindsModule entries pairs with a
   * KeyModule for the same view model in ActivityRetainedC's list; the factory handles only view
   * models whose key is in that set, so a new view model needs entries in both lists.
   */
  @Subcomponent(
      modules = {
          AddBasicDetailsViewModel_HiltModules.BindsModule.class,
          AddEducationDetailsViewModel_HiltModules.BindsModule.class,
          com.syvitra.ui.onboarding.cvcreate.educationdetails.AddEducationDetailsViewModel_HiltModules.BindsModule.class,
          AddLocationDetailsViewModel_HiltModules.BindsModule.class,
          AddWorkExperienceViewModel_HiltModules.BindsModule.class,
          com.syvitra.ui.onboarding.cvcreate.workexperience.AddWorkExperienceViewModel_HiltModules.BindsModule.class,
          CVCompletionViewModel_HiltModules.BindsModule.class,
          CVCreateViewModel_HiltModules.BindsModule.class,
          CVParsingViewModel_HiltModules.BindsModule.class,
          ChooseLanguagesViewModel_HiltModules.BindsModule.class,
          EducationDetailsViewModel_HiltModules.BindsModule.class,
          GroupInterviewViewModel_HiltModules.BindsModule.class,
          HelloEnglishHiltViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          IntroVideoUploadViewModel_HiltModules.BindsModule.class,
          JobDetailsViewModel_HiltModules.BindsModule.class,
          JobListingViewModel_HiltModules.BindsModule.class,
          JobsDetailsViewModel_HiltModules.BindsModule.class,
          JobsListingViewModel_HiltModules.BindsModule.class,
          LoginViewHiltModel_HiltModules.BindsModule.class,
          MyJobListingViewModel_HiltModules.BindsModule.class,
          MyProfileHiltViewModel_HiltModules.BindsModule.class,
          PledgeViewModel_HiltModules.BindsModule.class,
          ProfileDetailsViewModel_HiltModules.BindsModule.class,
          RoomViewModelModule.class,
          RoomViewModel_HiltModules.BindsModule.class,
          SelectBirthDateViewModel_HiltModules.BindsModule.class,
          SelectCountryLivingInViewModel_HiltModules.BindsModule.class,
          SelectGenderViewModel_HiltModules.BindsModule.class,
          SelectNationalityViewModel_HiltModules.BindsModule.class,
          SelectPreferredLocationViewModel_HiltModules.BindsModule.class,
          SettingsModelView_HiltModules.BindsModule.class,
          SignupViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StepsScreenViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class,
          TotalExperienceViewModel_HiltModules.BindsModule.class,
          UploadProfilePicViewModel_HiltModules.BindsModule.class,
          VerificationViewModel_HiltModules.BindsModule.class,
          WorkDetailsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Aliased to ViewModelComponentBuilder by ViewModelCBuilderModule. Each build produces a
    // component that lives as long as the single view model it creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC children of this
   * component. HiltWrapper_ActivityModule and HiltWrapper_DefaultViewModelFactories_ActivityModule
   * supply Hilt's own activity-level bindings. The 14 injector interfaces each add an inject
   * method for one class. DefaultViewModelFactories.ActivityEntryPoint gives the activity its
   * default view-model factory, and HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
   * hands HiltViewModelFactory what it needs to build ViewModelC children.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements EnglishLevelTestActivity_GeneratedInjector,
      EditBasicDetail_GeneratedInjector,
      EditWorkExperience_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      PreferredLocationActivity_GeneratedInjector,
      Settings_GeneratedInjector,
      ChangeLanguage_GeneratedInjector,
      SubscribeActivity_GeneratedInjector,
      GroupVideoCallActivity_GeneratedInjector,
      JobDetailActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      CVCompletionActivity_GeneratedInjector,
      CVCreateActivity_GeneratedInjector,
      CVParsingNewActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Aliased to ActivityComponentBuilder by ActivityCBuilderModule. ActivityComponentManager
    // builds one component per activity instance through this builder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * The KeyModule entries each add one view model's class name to the key set that decides which
   * view models the Hilt factory creates. Placing them here keeps the set available to every
   * activity and fragment under this component. ActivityCBuilderModule and ViewModelCBuilderModule
   * make ActivityC and ViewModelC its children.
   * HiltWrapper_ActivityRetainedComponentManager_LifecycleModule and
   * HiltWrapper_SavedStateHandleModule supply Hilt's retained-lifecycle and saved-state bindings.
   * This component survives configuration changes, so anything scoped to it is shared by the
   * activities recreated within that span.
   */
  @Subcomponent(
      modules = {
          AddBasicDetailsViewModel_HiltModules.KeyModule.class,
          AddEducationDetailsViewModel_HiltModules.KeyModule.class,
          com.syvitra.ui.onboarding.cvcreate.educationdetails.AddEducationDetailsViewModel_HiltModules.KeyModule.class,
          AddLocationDetailsViewModel_HiltModules.KeyModule.class,
          AddWorkExperienceViewModel_HiltModules.KeyModule.class,
          com.syvitra.ui.onboarding.cvcreate.workexperience.AddWorkExperienceViewModel_HiltModules.KeyModule.class,
          CVCompletionViewModel_HiltModules.KeyModule.class,
          CVCreateViewModel_HiltModules.KeyModule.class,
          CVParsingViewModel_HiltModules.KeyModule.class,
          ChooseLanguagesViewModel_HiltModules.KeyModule.class,
          EducationDetailsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          GroupInterviewViewModel_HiltModules.KeyModule.class,
          HelloEnglishHiltViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          IntroVideoUploadViewModel_HiltModules.KeyModule.class,
          JobDetailsViewModel_HiltModules.KeyModule.class,
          JobListingViewModel_HiltModules.KeyModule.class,
          JobsDetailsViewModel_HiltModules.KeyModule.class,
          JobsListingViewModel_HiltModules.KeyModule.class,
          LoginViewHiltModel_HiltModules.KeyModule.class,
          MyJobListingViewModel_HiltModules.KeyModule.class,
          MyProfileHiltViewModel_HiltModules.KeyModule.class,
          PledgeViewModel_HiltModules.KeyModule.class,
          ProfileDetailsViewModel_HiltModules.KeyModule.class,
          RoomViewModel_HiltModules.KeyModule.class,
          SelectBirthDateViewModel_HiltModules.KeyModule.class,
          SelectCountryLivingInViewModel_HiltModules.KeyModule.class,
          SelectGenderViewModel_HiltModules.KeyModule.class,
          SelectNationalityViewModel_HiltModules.KeyModule.class,
          SelectPreferredLocationViewModel_HiltModules.KeyModule.class,
          SettingsModelView_HiltModules.KeyModule.class,
          SignupViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          StepsScreenViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class,
          TotalExperienceViewModel_HiltModules.KeyModule.class,
          UploadProfilePicViewModel_HiltModules.KeyModule.class,
          VerificationViewModel_HiltModules.KeyModule.class,
          WorkDetailsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Aliased to ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule and reached
    // from the application through SingletonC's entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implements VideoService_GeneratedInjector so that that one class can be field-injected. With
   * no modules of its own, it gets everything from the modules installed on SingletonC and nothing
   * from the activity branch.
   */
  @Subcomponent
  public abstract static class ServiceC implements VideoService_GeneratedInjector, ServiceComponent,
      GeneratedComponent {
    /**
     * Aliased to ServiceComponentBuilder by ServiceCBuilderModule. ServiceComponentManager builds
     * one component per service through this builder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {
          AppModules.class,
          ApplicationContextModule.class,
          DataModule.class,
          DataStoreModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          VideoSdkModule.class
      }
  )
  public abstract static class SingletonC implements SyvitraApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
