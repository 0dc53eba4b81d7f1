/*
 * Wires the app's object graph as a tree of nested components: a root singleton component made
 * through Builder, and child components for retained activity state, activities, fragments, views,
 * ViewModels and services, each made by a builder that keeps references to its parents. Long-lived
 * objects such as the OkHttp and Retrofit chain, the preferences DataStore, NetworkHandler and
 * RoomManager are created lazily inside SingletonCImpl and memoized, so every child component
 * reaches one shared instance. Screens get those shared objects through inject methods, while
 * ViewModels are looked up by class-name key in a map of providers that builds a new instance on
 * each request. Each SwitchingProvider maps an integer id to one construction case, so the ids
 * handed out in an initialize method must match the cases of the switch beside it.
 */
package com.syvitra;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.syvitra.dataNew.API.ApiHelperClass;
import com.syvitra.dataNew.API.ApiHelperImplClass;
import com.syvitra.dataNew.API.ApiServiceClass;
import com.syvitra.dataNew.DI.AppModules_ProvideApiHelperFactory;
import com.syvitra.dataNew.DI.AppModules_ProvideApiServiceFactory;
import com.syvitra.dataNew.DI.AppModules_ProvideBaseUrlFactory;
import com.syvitra.dataNew.DI.AppModules_ProvideOkHttpClientFactory;
import com.syvitra.dataNew.DI.AppModules_ProvideRetrofitFactory;
import com.syvitra.dataNew.DI.DataStoreModule_ProvidePreferencesDataStoreFactory;
import com.syvitra.dataNew.DI.NetworkHandler;
import com.syvitra.dataNew.REPOSITORY.MainRepositoryClass;
import com.syvitra.dataNew.REPOSITORY.MyUserPreferencesRepository;
import com.syvitra.dataNew.viewModel.CVParsingViewModel;
import com.syvitra.dataNew.viewModel.CVParsingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.dataNew.viewModel.ChooseLanguagesViewModel;
import com.syvitra.dataNew.viewModel.ChooseLanguagesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.dataNew.viewModel.GroupInterviewViewModel;
import com.syvitra.dataNew.viewModel.GroupInterviewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.dataNew.viewModel.HelloEnglishHiltViewModel;
import com.syvitra.dataNew.viewModel.HelloEnglishHiltViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.dataNew.viewModel.LoginViewHiltModel;
import com.syvitra.dataNew.viewModel.LoginViewHiltModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.dataNew.viewModel.MyProfileHiltViewModel;
import com.syvitra.dataNew.viewModel.MyProfileHiltViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.dataNew.viewModel.SignupViewModel;
import com.syvitra.dataNew.viewModel.SignupViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.dataNew.viewModel.SplashViewModel;
import com.syvitra.dataNew.viewModel.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.englishLevelTest.EnglishLevelTestActivity;
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment;
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment_MembersInjector;
import com.syvitra.ui.main.view.activity.editprofile.basicDetails.BasicDetail;
import com.syvitra.ui.main.view.activity.editprofile.basicDetails.EditBasicDetail;
import com.syvitra.ui.main.view.activity.editprofile.workexperience.EditWorkExperience;
import com.syvitra.ui.main.view.activity.home.HomeActivity;
import com.syvitra.ui.main.view.activity.home.HomeActivity_MembersInjector;
import com.syvitra.ui.main.view.activity.home.HomeViewModel;
import com.syvitra.ui.main.view.activity.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.main.view.activity.prefferedlocation.PreferredLocationActivity;
import com.syvitra.ui.main.view.activity.prefferedlocation.PreferredLocationActivity_MembersInjector;
import com.syvitra.ui.main.view.activity.setting.Settings;
import com.syvitra.ui.main.view.activity.setting.Settings_MembersInjector;
import com.syvitra.ui.main.view.activity.setting.language.ChangeLanguage;
import com.syvitra.ui.main.view.activity.setting.language.ChooseLanguageFragment;
import com.syvitra.ui.main.view.activity.setting.subscription.SubscribeActivity;
import com.syvitra.ui.main.view.activity.setting.subscription.plansListing.PlansListingFragment;
import com.syvitra.ui.main.view.activity.setting.subscription.plansListing.PlansListingFragment_MembersInjector;
import com.syvitra.ui.main.view.activity.setting.subscription.plansListing.SubscriptionViewModel;
import com.syvitra.ui.main.view.activity.setting.subscription.plansListing.SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.main.view.fragments.courses.CoursesFragment;
import com.syvitra.ui.main.view.fragments.interview.GroupVideoCallActivity;
import com.syvitra.ui.main.view.fragments.interview.participant.DataModule;
import com.syvitra.ui.main.view.fragments.interview.participant.DataModule_ProvideSharedPreferences$app_prodReleaseFactory;
import com.syvitra.ui.main.view.fragments.interview.participant.ParticipantManager;
import com.syvitra.ui.main.view.fragments.interview.participant.PermissionUtil;
import com.syvitra.ui.main.view.fragments.interview.participant.RoomManager;
import com.syvitra.ui.main.view.fragments.interview.participant.RoomViewModel;
import com.syvitra.ui.main.view.fragments.interview.participant.RoomViewModelModule;
import com.syvitra.ui.main.view.fragments.interview.participant.RoomViewModelModule_ProvidesAudioSwitchFactory;
import com.syvitra.ui.main.view.fragments.interview.participant.RoomViewModelModule_ProvidesInitialViewStateFactory;
import com.syvitra.ui.main.view.fragments.interview.participant.RoomViewModelModule_ProvidesParticipantManagerFactory;
import com.syvitra.ui.main.view.fragments.interview.participant.RoomViewModelModule_ProvidesPermissionUtilFactory;
import com.syvitra.ui.main.view.fragments.interview.participant.RoomViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.main.view.fragments.interview.participant.RoomViewState;
import com.syvitra.ui.main.view.fragments.interview.participant.VideoSdkModule;
import com.syvitra.ui.main.view.fragments.interview.participant.VideoSdkModule_ProvidesRoomManagerFactory;
import com.syvitra.ui.main.view.fragments.interview.participant.VideoService;
import com.syvitra.ui.main.view.fragments.interview.participant.VideoService_MembersInjector;
import com.syvitra.ui.main.view.fragments.job.JobDetailActivity;
import com.syvitra.ui.main.view.fragments.job.JobDetailFragment;
import com.syvitra.ui.main.view.fragments.job.JobDetailFragment_MembersInjector;
import com.syvitra.ui.main.view.fragments.job.JobsDetailsViewModel;
import com.syvitra.ui.main.view.fragments.job.JobsDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.main.view.fragments.joblistNew.JobsListingFragment;
import com.syvitra.ui.main.view.fragments.joblistNew.JobsListingFragment_MembersInjector;
import com.syvitra.ui.main.view.fragments.joblistNew.JobsListingViewModel;
import com.syvitra.ui.main.view.fragments.joblistNew.JobsListingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.main.view.fragments.myJobs.MyJobListingViewModel;
import com.syvitra.ui.main.view.fragments.myJobs.MyJobListingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.main.view.fragments.myJobs.MyJobsFragment;
import com.syvitra.ui.main.view.fragments.myJobs.MyJobsFragment_MembersInjector;
import com.syvitra.ui.main.view.fragments.myprofile.MyProfileFragment;
import com.syvitra.ui.main.view.fragments.myprofile.MyProfileFragment_MembersInjector;
import com.syvitra.ui.main.viewmodel.SettingsModelView;
import com.syvitra.ui.main.viewmodel.SettingsModelView_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.appstart.SplashActivity;
import com.syvitra.ui.onboarding.appstart.language.LanguagesFragment;
import com.syvitra.ui.onboarding.appstart.language.LanguagesFragment_MembersInjector;
import com.syvitra.ui.onboarding.appstart.splash.SplashFragment;
import com.syvitra.ui.onboarding.appstart.splash.SplashFragment_MembersInjector;
import com.syvitra.ui.onboarding.auth.login.SigninFragment;
import com.syvitra.ui.onboarding.auth.login.SigninFragment_MembersInjector;
import com.syvitra.ui.onboarding.auth.pledge.PledgeFragment;
import com.syvitra.ui.onboarding.auth.pledge.PledgeFragment_MembersInjector;
import com.syvitra.ui.onboarding.auth.pledge.PledgeViewModel;
import com.syvitra.ui.onboarding.auth.pledge.PledgeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.auth.signup.RegisterFragment;
import com.syvitra.ui.onboarding.auth.signup.RegisterFragment_MembersInjector;
import com.syvitra.ui.onboarding.auth.signup.SocialSignupFragment;
import com.syvitra.ui.onboarding.auth.verification.EditEmailDialogFragment;
import com.syvitra.ui.onboarding.auth.verification.EditEmailDialogFragment_MembersInjector;
import com.syvitra.ui.onboarding.auth.verification.VerificationFragment;
import com.syvitra.ui.onboarding.auth.verification.VerificationFragment_MembersInjector;
import com.syvitra.ui.onboarding.auth.verification.VerificationViewModel;
import com.syvitra.ui.onboarding.auth.verification.VerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.cvcompletion.CVCompletionActivity;
import com.syvitra.ui.onboarding.cvcompletion.CVCompletionViewModel;
import com.syvitra.ui.onboarding.cvcompletion.CVCompletionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.cvcompletion.educationDetails.AddEducationDetailsFragment;
import com.syvitra.ui.onboarding.cvcompletion.educationDetails.AddEducationDetailsFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvcompletion.educationDetails.AddEducationDetailsViewModel;
import com.syvitra.ui.onboarding.cvcompletion.educationDetails.AddEducationDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.cvcompletion.profileDetails.ProfileDetailsFragment;
import com.syvitra.ui.onboarding.cvcompletion.profileDetails.ProfileDetailsFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvcompletion.profileDetails.ProfileDetailsViewModel;
import com.syvitra.ui.onboarding.cvcompletion.profileDetails.ProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.cvcompletion.workDetails.AddWorkExperienceFragment;
import com.syvitra.ui.onboarding.cvcompletion.workDetails.AddWorkExperienceFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvcompletion.workDetails.AddWorkExperienceViewModel;
import com.syvitra.ui.onboarding.cvcompletion.workDetails.AddWorkExperienceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity;
import com.syvitra.ui.onboarding.cvcreate.CVCreateViewModel;
import com.syvitra.ui.onboarding.cvcreate.CVCreateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.cvcreate.CongratsDialogFragment;
import com.syvitra.ui.onboarding.cvcreate.basicdetails.AddBasicDetailsFragment;
import com.syvitra.ui.onboarding.cvcreate.basicdetails.AddBasicDetailsFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvcreate.basicdetails.AddBasicDetailsViewModel;
import com.syvitra.ui.onboarding.cvcreate.basicdetails.AddBasicDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.cvcreate.introvideo.IntroVideoUploadFragment;
import com.syvitra.ui.onboarding.cvcreate.introvideo.IntroVideoUploadFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvcreate.introvideo.IntroVideoUploadViewModel;
import com.syvitra.ui.onboarding.cvcreate.introvideo.IntroVideoUploadViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.cvcreate.locationdetails.AddLocationDetailsFragment;
import com.syvitra.ui.onboarding.cvcreate.locationdetails.AddLocationDetailsFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvcreate.locationdetails.AddLocationDetailsViewModel;
import com.syvitra.ui.onboarding.cvcreate.locationdetails.AddLocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.cvcreate.nextSteps.NextStepsFragment;
import com.syvitra.ui.onboarding.cvcreate.nextSteps.NextStepsFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvcreate.profilepic.UploadProfilePicFragment;
import com.syvitra.ui.onboarding.cvcreate.profilepic.UploadProfilePicFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvcreate.profilepic.UploadProfilePicViewModel;
import com.syvitra.ui.onboarding.cvcreate.profilepic.UploadProfilePicViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.cvcreate.stepsscreen.StepsScreenFragment;
import com.syvitra.ui.onboarding.cvcreate.stepsscreen.StepsScreenViewModel;
import com.syvitra.ui.onboarding.cvcreate.stepsscreen.StepsScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.cvcreate.totalExperience.TotalExperienceDialogFragment;
import com.syvitra.ui.onboarding.cvcreate.totalExperience.TotalExperienceDialogFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity;
import com.syvitra.ui.onboarding.cvparsing.addCv.AddCvFragment;
import com.syvitra.ui.onboarding.cvparsing.address.HomeAddressFragment;
import com.syvitra.ui.onboarding.cvparsing.address.HomeAddressFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvparsing.buildprofile.BuildProfileFragment;
import com.syvitra.ui.onboarding.cvparsing.buildprofile.BuildProfileFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvparsing.educationDetails.EducationDetailsFragment;
import com.syvitra.ui.onboarding.cvparsing.educationDetails.EducationDetailsFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvparsing.educationDetails.EducationDetailsViewModel;
import com.syvitra.ui.onboarding.cvparsing.educationDetails.EducationDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.cvparsing.introVideo.IntroVideoFragment;
import com.syvitra.ui.onboarding.cvparsing.introVideo.IntroVideoFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvparsing.noDependent.NoDependentFragment;
import com.syvitra.ui.onboarding.cvparsing.noDependent.NoDependentFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvparsing.preferredLocation.SelectPreferredLocationFragment;
import com.syvitra.ui.onboarding.cvparsing.preferredLocation.SelectPreferredLocationFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvparsing.preferredLocation.SelectPreferredLocationViewModel;
import com.syvitra.ui.onboarding.cvparsing.preferredLocation.SelectPreferredLocationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.cvparsing.profilePicture.ProfilePictureFragment;
import com.syvitra.ui.onboarding.cvparsing.profilePicture.ProfilePictureFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvparsing.selectBirthDate.SelectBirthDateFragment;
import com.syvitra.ui.onboarding.cvparsing.selectBirthDate.SelectBirthDateFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvparsing.selectBirthDate.SelectBirthDateViewModel;
import com.syvitra.ui.onboarding.cvparsing.selectBirthDate.SelectBirthDateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin.SelectCountryLivingInFragment;
import com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin.SelectCountryLivingInFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin.SelectCountryLivingInViewModel;
import com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin.SelectCountryLivingInViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.cvparsing.selectGender.SelectGenderFragment;
import com.syvitra.ui.onboarding.cvparsing.selectGender.SelectGenderFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvparsing.selectGender.SelectGenderViewModel;
import com.syvitra.ui.onboarding.cvparsing.selectGender.SelectGenderViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.cvparsing.selectNationality.SelectNationalityFragment;
import com.syvitra.ui.onboarding.cvparsing.selectNationality.SelectNationalityFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvparsing.selectNationality.SelectNationalityViewModel;
import com.syvitra.ui.onboarding.cvparsing.selectNationality.SelectNationalityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.cvparsing.totalExperience.TotalExperienceFragment;
import com.syvitra.ui.onboarding.cvparsing.totalExperience.TotalExperienceFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvparsing.totalExperience.TotalExperienceViewModel;
import com.syvitra.ui.onboarding.cvparsing.totalExperience.TotalExperienceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.cvparsing.uploadedFiles.UploadedFilesFragment;
import com.syvitra.ui.onboarding.cvparsing.uploadedFiles.UploadedFilesFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvparsing.validPassport.ValidPassportFragment;
import com.syvitra.ui.onboarding.cvparsing.validPassport.ValidPassportFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvparsing.workDetails.WorkDetailsFragment;
import com.syvitra.ui.onboarding.cvparsing.workDetails.WorkDetailsFragment_MembersInjector;
import com.syvitra.ui.onboarding.cvparsing.workDetails.WorkDetailsViewModel;
import com.syvitra.ui.onboarding.cvparsing.workDetails.WorkDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.viewJobs.jobDetails.JobDetailsFragment;
import com.syvitra.ui.onboarding.viewJobs.jobDetails.JobDetailsFragment_MembersInjector;
import com.syvitra.ui.onboarding.viewJobs.jobDetails.JobDetailsViewModel;
import com.syvitra.ui.onboarding.viewJobs.jobDetails.JobDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.syvitra.ui.onboarding.viewJobs.jobList.JobListingFragment;
import com.syvitra.ui.onboarding.viewJobs.jobList.JobListingFragment_MembersInjector;
import com.syvitra.ui.onboarding.viewJobs.jobList.JobListingViewModel;
import com.syvitra.ui.onboarding.viewJobs.jobList.JobListingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.twilio.audioswitch.AudioSwitch;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point of the graph; it holds no state of its own and is reached only through builder(),
 * which yields the root component that all other components hang from.
 */
public final class DaggerSyvitraApplication_HiltComponents_SingletonC {
  /**
   * The private constructor keeps this outer class a pure namespace, so nobody can create it and
   * the root component can be made only through builder().
   */
  private DaggerSyvitraApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call; two calls followed by build() give two separate roots
   * that share no singletons, because memoized objects live inside each SingletonCImpl.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the three modules the root component needs before build() turns them into a
   * SingletonCImpl; only ApplicationContextModule must be supplied, the other two get a default
   * instance.
   */
  public static final class Builder {
    /**
     * Required module: build() refuses to run while this is still null, because the Application
     * and Context handed to NetworkHandler, the DataStore, AudioSwitch, PermissionUtil and
     * RoomManager all come from it.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional module used only by sharedPreferences() in SingletonCImpl; left null here, build()
     * replaces it with a new DataModule.
     */
    private DataModule dataModule;

    /**
     * Optional module used only to create RoomManager (case 6 of the root SwitchingProvider); a
     * default VideoSdkModule is created in build() when none is given.
     */
    private VideoSdkModule videoSdkModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException right away on null, so a bad argument
     * fails at the setter instead of surfacing later in build(); the builder returns itself so the
     * calls can be chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Passing a module here overrides the default one build() would create; a null argument is
     * rejected at once by checkNotNull.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * Same pattern as dataModule(): stores a non-null module and returns the builder for chaining,
     * so a custom VideoSdkModule can replace the default one.
     */
    public Builder videoSdkModule(VideoSdkModule videoSdkModule) {
      this.videoSdkModule = Preconditions.checkNotNull(videoSdkModule);
      return this;
    }

    /**
     * Checks the required module, fills in defaults for the optional ones and creates the root
     * component; every singleton provider inside is wired during that constructor but nothing is
     * created until first requested.
     */
    public SyvitraApplication_HiltComponents.SingletonC build() {
      // checkBuilderRequirement throws IllegalStateException naming ApplicationContextModule when
      // it was never set, so forgetting applicationContextModule(...) fails here rather than with
      // a null later inside a provider.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // A missing DataModule is not an error: a default instance is created so sharedPreferences()
      // always has a module to call into.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // Likewise a missing VideoSdkModule gets a default instance, so the RoomManager provider
      // never sees null.
      if (videoSdkModule == null) {
        this.videoSdkModule = new VideoSdkModule();
      }
      // The constructor of SingletonCImpl runs initialize(), so the returned component already has
      // all seven of its providers assigned.
      return new SingletonCImpl(applicationContextModule, dataModule, videoSdkModule);
    }
  }

  /**
   * Builds the activity-retained child component of a given root; it needs a
   * SavedStateHandleHolder, and build() fails if holder() was never called.
   */
  private static final class ActivityRetainedCBuilder implements SyvitraApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Stays null until savedStateHandleHolder(...) is called; build() checks it before creating
     * the component.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected immediately by checkNotNull, and the builder is returned for
      // chaining.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public SyvitraApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when no holder was provided, so an ActivityRetainedCImpl is
      // never created without one.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds an activity component under a given root and retained component; the parents are fixed
   * at construction, only the Activity is set later.
   */
  private static final class ActivityCBuilder implements SyvitraApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public SyvitraApplication_HiltComponents.ActivityC build() {
      // Missing Activity means IllegalStateException here; the Activity itself is passed to
      // ActivityCImpl but the component keeps only the parent references.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component that hangs under a specific activity component, so injected
   * fragments and their ViewModel factory share that activity's key set.
   */
  private static final class FragmentCBuilder implements SyvitraApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public SyvitraApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Requires a non-null Fragment; the new FragmentCImpl delegates ViewModel factory lookups to
      // the activityCImpl passed in here.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds the component for a View that lives inside a fragment, carrying all four ancestor
   * components so the chain from root to fragment stays intact.
   */
  private static final class ViewWithFragmentCBuilder implements SyvitraApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SyvitraApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Throws IllegalStateException when view(...) was never called; otherwise creates a
      // ViewWithFragmentCImpl holding all four ancestors.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds the component for a View attached directly to an activity rather than to a fragment; it
   * carries three ancestors and requires a View before build().
   */
  private static final class ViewCBuilder implements SyvitraApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public SyvitraApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds one ViewModel component; it needs both a SavedStateHandle and a ViewModelLifecycle, and
   * each ViewModel component gets its own RoomViewModelModule.
   */
  private static final class ViewModelCBuilder implements SyvitraApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public SyvitraApplication_HiltComponents.ViewModelC build() {
      // Both checks must pass: a missing SavedStateHandle or a missing ViewModelLifecycle throws
      // IllegalStateException naming the absent type, in that order.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A new RoomViewModelModule is created on each build, so the memoized AudioSwitch,
      // PermissionUtil, ParticipantManager and RoomViewState inside ViewModelCImpl are per
      // ViewModel component, not app-wide.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new RoomViewModelModule(), savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a service component directly under the root, skipping the activity levels; it requires
   * a Service and only VideoService is injected through it.
   */
  private static final class ServiceCBuilder implements SyvitraApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public SyvitraApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for a fragment-hosted View; it stores its ancestors but exposes no bindings of its
   * own, so it only keeps the chain from root to fragment reachable.
   */
  private static final class ViewWithFragmentCImpl extends SyvitraApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept alongside the parent fields so this component can be passed to builders
     * in the same shape as its parents.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Per-fragment component: it hands out a ViewModel factory borrowed from its activity, a builder
   * for views inside the fragment, and inject methods that fill fields of specific fragment types.
   */
  private static final class FragmentCImpl extends SyvitraApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference passed into ViewWithFragmentCBuilder so child view components know which
     * fragment component they belong to.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the owning activity component, so a fragment resolves ViewModels against the
     * same key set and the same kind of ViewModelCBuilder as its activity; a new factory is
     * created on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder bound to this fragment, its activity, the retained component
     * and the root.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Public inject entry points forward to private helpers that return the instance; the return
     * value is dropped here because callers only need the fields set.
     */
    @Override
    public void injectNewPreferredLocationsDialogFragment(
        NewPreferredLocationsDialogFragment newPreferredLocationsDialogFragment) {
      injectNewPreferredLocationsDialogFragment2(newPreferredLocationsDialogFragment);
    }

    @Override
    public void injectPlansListingFragment(PlansListingFragment plansListingFragment) {
      injectPlansListingFragment2(plansListingFragment);
    }

    /**
     * Nothing is injected into AddCvFragment; the call leaves the fragment unchanged. BasicDetail,
     * CoursesFragment, ChooseLanguageFragment, SocialSignupFragment, CongratsDialogFragment and
     * StepsScreenFragment follow the same pattern.
     */
    @Override
    public void injectAddCvFragment(AddCvFragment addCvFragment) {
    }

    @Override
    public void injectBasicDetail(BasicDetail basicDetail) {
    }

    @Override
    public void injectJobDetailFragment(JobDetailFragment jobDetailFragment) {
      injectJobDetailFragment2(jobDetailFragment);
    }

    @Override
    public void injectCoursesFragment(CoursesFragment coursesFragment) {
    }

    @Override
    public void injectJobsListingFragment(JobsListingFragment jobsListingFragment) {
      injectJobsListingFragment2(jobsListingFragment);
    }

    @Override
    public void injectMyJobsFragment(MyJobsFragment myJobsFragment) {
      injectMyJobsFragment2(myJobsFragment);
    }

    @Override
    public void injectMyProfileFragment(MyProfileFragment myProfileFragment) {
      injectMyProfileFragment2(myProfileFragment);
    }

    @Override
    public void injectChooseLanguageFragment(ChooseLanguageFragment chooseLanguageFragment) {
    }

    @Override
    public void injectLanguagesFragment(LanguagesFragment languagesFragment) {
      injectLanguagesFragment2(languagesFragment);
    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
      injectSplashFragment2(splashFragment);
    }

    @Override
    public void injectSigninFragment(SigninFragment signinFragment) {
      injectSigninFragment2(signinFragment);
    }

    @Override
    public void injectPledgeFragment(PledgeFragment pledgeFragment) {
      injectPledgeFragment2(pledgeFragment);
    }

    @Override
    public void injectRegisterFragment(RegisterFragment registerFragment) {
      injectRegisterFragment2(registerFragment);
    }

    @Override
    public void injectEditEmailDialogFragment(EditEmailDialogFragment editEmailDialogFragment) {
      injectEditEmailDialogFragment2(editEmailDialogFragment);
    }

    @Override
    public void injectSocialSignupFragment(SocialSignupFragment socialSignupFragment) {
    }

    @Override
    public void injectVerificationFragment(VerificationFragment verificationFragment) {
      injectVerificationFragment2(verificationFragment);
    }

    /**
     * Two overloads share this name; this one takes the cvcompletion AddEducationDetailsFragment
     * and routes to injectAddEducationDetailsFragment2.
     */
    @Override
    public void injectAddEducationDetailsFragment(
        AddEducationDetailsFragment addEducationDetailsFragment) {
      injectAddEducationDetailsFragment2(addEducationDetailsFragment);
    }

    /**
     * Overload for the cvcreate.educationdetails AddEducationDetailsFragment, which has the same
     * simple name but its own members injector, so it goes to the helper with suffix 3.
     */
    @Override
    public void injectAddEducationDetailsFragment(
        com.syvitra.ui.onboarding.cvcreate.educationdetails.AddEducationDetailsFragment addEducationDetailsFragment) {
      injectAddEducationDetailsFragment3(addEducationDetailsFragment);
    }

    @Override
    public void injectProfileDetailsFragment(ProfileDetailsFragment profileDetailsFragment) {
      injectProfileDetailsFragment2(profileDetailsFragment);
    }

    /**
     * Overload for the cvcompletion AddWorkExperienceFragment; the cvcreate.workexperience class
     * of the same simple name is handled by the next method.
     */
    @Override
    public void injectAddWorkExperienceFragment(AddWorkExperienceFragment addWorkExperienceFragment) {
      injectAddWorkExperienceFragment2(addWorkExperienceFragment);
    }

    /**
     * Overload for the cvcreate.workexperience AddWorkExperienceFragment, routed to
     * injectAddWorkExperienceFragment3 and that package's own members injector.
     */
    @Override
    public void injectAddWorkExperienceFragment(
        com.syvitra.ui.onboarding.cvcreate.workexperience.AddWorkExperienceFragment addWorkExperienceFragment) {
      injectAddWorkExperienceFragment3(addWorkExperienceFragment);
    }

    @Override
    public void injectAddBasicDetailsFragment(AddBasicDetailsFragment addBasicDetailsFragment) {
      injectAddBasicDetailsFragment2(addBasicDetailsFragment);
    }

    @Override
    public void injectIntroVideoUploadFragment(IntroVideoUploadFragment introVideoUploadFragment) {
      injectIntroVideoUploadFragment2(introVideoUploadFragment);
    }

    @Override
    public void injectAddLocationDetailsFragment(
        AddLocationDetailsFragment addLocationDetailsFragment) {
      injectAddLocationDetailsFragment2(addLocationDetailsFragment);
    }

    @Override
    public void injectNextStepsFragment(NextStepsFragment nextStepsFragment) {
      injectNextStepsFragment2(nextStepsFragment);
    }

    @Override
    public void injectUploadProfilePicFragment(UploadProfilePicFragment uploadProfilePicFragment) {
      injectUploadProfilePicFragment2(uploadProfilePicFragment);
    }

    @Override
    public void injectCongratsDialogFragment(CongratsDialogFragment congratsDialogFragment) {
    }

    @Override
    public void injectStepsScreenFragment(StepsScreenFragment stepsScreenFragment) {
    }

    @Override
    public void injectTotalExperienceDialogFragment(
        TotalExperienceDialogFragment totalExperienceDialogFragment) {
      injectTotalExperienceDialogFragment2(totalExperienceDialogFragment);
    }

    @Override
    public void injectHomeAddressFragment(HomeAddressFragment homeAddressFragment) {
      injectHomeAddressFragment2(homeAddressFragment);
    }

    @Override
    public void injectBuildProfileFragment(BuildProfileFragment buildProfileFragment) {
      injectBuildProfileFragment2(buildProfileFragment);
    }

    @Override
    public void injectEducationDetailsFragment(EducationDetailsFragment educationDetailsFragment) {
      injectEducationDetailsFragment2(educationDetailsFragment);
    }

    @Override
    public void injectIntroVideoFragment(IntroVideoFragment introVideoFragment) {
      injectIntroVideoFragment2(introVideoFragment);
    }

    @Override
    public void injectNoDependentFragment(NoDependentFragment noDependentFragment) {
      injectNoDependentFragment2(noDependentFragment);
    }

    @Override
    public void injectSelectPreferredLocationFragment(
        SelectPreferredLocationFragment selectPreferredLocationFragment) {
      injectSelectPreferredLocationFragment2(selectPreferredLocationFragment);
    }

    @Override
    public void injectProfilePictureFragment(ProfilePictureFragment profilePictureFragment) {
      injectProfilePictureFragment2(profilePictureFragment);
    }

    @Override
    public void injectSelectBirthDateFragment(SelectBirthDateFragment selectBirthDateFragment) {
      injectSelectBirthDateFragment2(selectBirthDateFragment);
    }

    @Override
    public void injectSelectCountryLivingInFragment(
        SelectCountryLivingInFragment selectCountryLivingInFragment) {
      injectSelectCountryLivingInFragment2(selectCountryLivingInFragment);
    }

    @Override
    public void injectSelectGenderFragment(SelectGenderFragment selectGenderFragment) {
      injectSelectGenderFragment2(selectGenderFragment);
    }

    @Override
    public void injectSelectNationalityFragment(SelectNationalityFragment selectNationalityFragment) {
      injectSelectNationalityFragment2(selectNationalityFragment);
    }

    @Override
    public void injectTotalExperienceFragment(TotalExperienceFragment totalExperienceFragment) {
      injectTotalExperienceFragment2(totalExperienceFragment);
    }

    @Override
    public void injectUploadedFilesFragment(UploadedFilesFragment uploadedFilesFragment) {
      injectUploadedFilesFragment2(uploadedFilesFragment);
    }

    @Override
    public void injectValidPassportFragment(ValidPassportFragment validPassportFragment) {
      injectValidPassportFragment2(validPassportFragment);
    }

    @Override
    public void injectWorkDetailsFragment(WorkDetailsFragment workDetailsFragment) {
      injectWorkDetailsFragment2(workDetailsFragment);
    }

    @Override
    public void injectJobDetailsFragment(JobDetailsFragment jobDetailsFragment) {
      injectJobDetailsFragment2(jobDetailsFragment);
    }

    @Override
    public void injectJobListingFragment(JobListingFragment jobListingFragment) {
      injectJobListingFragment2(jobListingFragment);
    }

    /**
     * Every non-empty fragment helper in this class sets one field, NetworkHandler, via the type's
     * members injector; the value comes from the memoized root provider, so all fragments share
     * one NetworkHandler instance.
     */
    private NewPreferredLocationsDialogFragment injectNewPreferredLocationsDialogFragment2(
        NewPreferredLocationsDialogFragment instance) {
      // networkHandlerProvider.get() creates NetworkHandler on first use from the application
      // Context and returns the same object on every later call.
      NewPreferredLocationsDialogFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private PlansListingFragment injectPlansListingFragment2(PlansListingFragment instance) {
      PlansListingFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private JobDetailFragment injectJobDetailFragment2(JobDetailFragment instance) {
      JobDetailFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private JobsListingFragment injectJobsListingFragment2(JobsListingFragment instance) {
      JobsListingFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private MyJobsFragment injectMyJobsFragment2(MyJobsFragment instance) {
      MyJobsFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private MyProfileFragment injectMyProfileFragment2(MyProfileFragment instance) {
      MyProfileFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private LanguagesFragment injectLanguagesFragment2(LanguagesFragment instance) {
      LanguagesFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private SplashFragment injectSplashFragment2(SplashFragment instance) {
      SplashFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private SigninFragment injectSigninFragment2(SigninFragment instance) {
      SigninFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private PledgeFragment injectPledgeFragment2(PledgeFragment instance) {
      PledgeFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private RegisterFragment injectRegisterFragment2(RegisterFragment instance) {
      RegisterFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private EditEmailDialogFragment injectEditEmailDialogFragment2(EditEmailDialogFragment instance) {
      EditEmailDialogFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private VerificationFragment injectVerificationFragment2(VerificationFragment instance) {
      VerificationFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    /**
     * Targets the cvcompletion.educationDetails fragment; the fully qualified names in the next
     * helper keep the two same-named classes apart.
     */
    private AddEducationDetailsFragment injectAddEducationDetailsFragment2(
        AddEducationDetailsFragment instance) {
      AddEducationDetailsFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    /**
     * Fully qualified types are needed because the simple name AddEducationDetailsFragment is
     * already imported for the cvcompletion package; the injected value is still the shared
     * NetworkHandler.
     */
    private com.syvitra.ui.onboarding.cvcreate.educationdetails.AddEducationDetailsFragment injectAddEducationDetailsFragment3(
        com.syvitra.ui.onboarding.cvcreate.educationdetails.AddEducationDetailsFragment instance) {
      com.syvitra.ui.onboarding.cvcreate.educationdetails.AddEducationDetailsFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private ProfileDetailsFragment injectProfileDetailsFragment2(ProfileDetailsFragment instance) {
      ProfileDetailsFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private AddWorkExperienceFragment injectAddWorkExperienceFragment2(
        AddWorkExperienceFragment instance) {
      AddWorkExperienceFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    /**
     * Same situation as the education helper above: the cvcreate.workexperience fragment and its
     * members injector are named in full to avoid clashing with the imported cvcompletion class.
     */
    private com.syvitra.ui.onboarding.cvcreate.workexperience.AddWorkExperienceFragment injectAddWorkExperienceFragment3(
        com.syvitra.ui.onboarding.cvcreate.workexperience.AddWorkExperienceFragment instance) {
      com.syvitra.ui.onboarding.cvcreate.workexperience.AddWorkExperienceFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private AddBasicDetailsFragment injectAddBasicDetailsFragment2(AddBasicDetailsFragment instance) {
      AddBasicDetailsFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private IntroVideoUploadFragment injectIntroVideoUploadFragment2(
        IntroVideoUploadFragment instance) {
      IntroVideoUploadFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private AddLocationDetailsFragment injectAddLocationDetailsFragment2(
        AddLocationDetailsFragment instance) {
      AddLocationDetailsFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private NextStepsFragment injectNextStepsFragment2(NextStepsFragment instance) {
      NextStepsFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private UploadProfilePicFragment injectUploadProfilePicFragment2(
        UploadProfilePicFragment instance) {
      UploadProfilePicFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private TotalExperienceDialogFragment injectTotalExperienceDialogFragment2(
        TotalExperienceDialogFragment instance) {
      TotalExperienceDialogFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private HomeAddressFragment injectHomeAddressFragment2(HomeAddressFragment instance) {
      HomeAddressFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private BuildProfileFragment injectBuildProfileFragment2(BuildProfileFragment instance) {
      BuildProfileFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private EducationDetailsFragment injectEducationDetailsFragment2(
        EducationDetailsFragment instance) {
      EducationDetailsFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private IntroVideoFragment injectIntroVideoFragment2(IntroVideoFragment instance) {
      IntroVideoFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private NoDependentFragment injectNoDependentFragment2(NoDependentFragment instance) {
      NoDependentFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private SelectPreferredLocationFragment injectSelectPreferredLocationFragment2(
        SelectPreferredLocationFragment instance) {
      SelectPreferredLocationFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private ProfilePictureFragment injectProfilePictureFragment2(ProfilePictureFragment instance) {
      ProfilePictureFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private SelectBirthDateFragment injectSelectBirthDateFragment2(
        SelectBirthDateFragment instance) {
      SelectBirthDateFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private SelectCountryLivingInFragment injectSelectCountryLivingInFragment2(
        SelectCountryLivingInFragment instance) {
      SelectCountryLivingInFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private SelectGenderFragment injectSelectGenderFragment2(SelectGenderFragment instance) {
      SelectGenderFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private SelectNationalityFragment injectSelectNationalityFragment2(
        SelectNationalityFragment instance) {
      SelectNationalityFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private TotalExperienceFragment injectTotalExperienceFragment2(TotalExperienceFragment instance) {
      TotalExperienceFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private UploadedFilesFragment injectUploadedFilesFragment2(UploadedFilesFragment instance) {
      UploadedFilesFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private ValidPassportFragment injectValidPassportFragment2(ValidPassportFragment instance) {
      ValidPassportFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private WorkDetailsFragment injectWorkDetailsFragment2(WorkDetailsFragment instance) {
      WorkDetailsFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private JobDetailsFragment injectJobDetailsFragment2(JobDetailsFragment instance) {
      JobDetailsFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    private JobListingFragment injectJobListingFragment2(JobListingFragment instance) {
      // Last of the fragment helpers; like the rest it returns the same instance it received,
      // after its NetworkHandler field is set.
      JobListingFragment_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }
  }

  /**
   * Per-activity component: it supplies the ViewModel key set and factory, builders for fragment
   * and view children, and inject methods for activity types.
   */
  private static final class ActivityCImpl extends SyvitraApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed into fragment and view builders so children can delegate back to this
     * activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Combines the full set of ViewModel keys with a new ViewModelCBuilder bound to this
     * activity's retained component, producing the factory used to create ViewModels for this
     * activity and its fragments.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // getViewModelKeys() builds a new ImmutableSet on each call, so requesting the factory
      // repeatedly repeats that work rather than reusing a cached set.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns one key per ViewModel class that this graph can create; the 39 keys line up one to
     * one with the 39 providers registered in ViewModelCImpl.getHiltViewModelMap.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // Each key comes from that ViewModel's key module; two pairs of ViewModels share a simple
      // name (AddEducationDetailsViewModel and AddWorkExperienceViewModel), so both package
      // variants appear, each through its own key factory.
      return ImmutableSet.of(AddBasicDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddEducationDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.syvitra.ui.onboarding.cvcreate.educationdetails.AddEducationDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddLocationDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddWorkExperienceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), com.syvitra.ui.onboarding.cvcreate.workexperience.AddWorkExperienceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CVCompletionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CVCreateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CVParsingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChooseLanguagesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EducationDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GroupInterviewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HelloEnglishHiltViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), IntroVideoUploadViewModel_HiltModules_KeyModule_ProvideFactory.provide(), JobDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), JobListingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), JobsDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), JobsListingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewHiltModel_HiltModules_KeyModule_ProvideFactory.provide(), MyJobListingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyProfileHiltViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PledgeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RoomViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectBirthDateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectCountryLivingInViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectGenderViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectNationalityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectPreferredLocationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingsModelView_HiltModules_KeyModule_ProvideFactory.provide(), SignupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StepsScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TotalExperienceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UploadProfilePicViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WorkDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * A new ViewModelCBuilder per call; the caller must set a SavedStateHandle and
     * ViewModelLifecycle before build(), or IllegalStateException is thrown.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * New fragment builder tied to this activity, so a fragment component always knows its host
     * activity component.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * New builder for views attached directly to this activity, as opposed to views inside a
     * fragment.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Nothing is injected into CVCompletionActivity; ChangeLanguage, CVCreateActivity,
     * CVParsingNewActivity, JobDetailActivity, EditBasicDetail, EditWorkExperience,
     * GroupVideoCallActivity, SubscribeActivity, EnglishLevelTestActivity and SplashActivity
     * likewise get empty inject methods.
     */
    @Override
    public void injectCVCompletionActivity(CVCompletionActivity cvCompletionActivity) {
    }

    @Override
    public void injectChangeLanguage(ChangeLanguage changeLanguage) {
    }

    @Override
    public void injectCVCreateActivity(CVCreateActivity cvCreateActivity) {
    }

    @Override
    public void injectCVParsingNewActivity(CVParsingNewActivity cvParsingNewActivity) {
    }

    @Override
    public void injectJobDetailActivity(JobDetailActivity jobDetailActivity) {
    }

    @Override
    public void injectEditBasicDetail(EditBasicDetail editBasicDetail) {
    }

    @Override
    public void injectEditWorkExperience(EditWorkExperience editWorkExperience) {
    }

    /**
     * HomeActivity receives the shared NetworkHandler from the root component;
     * PreferredLocationActivity and Settings below are handled the same way.
     */
    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      HomeActivity_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    /**
     * Public entry point for HomeActivity; the helper's returned instance is discarded because the
     * activity is mutated in place.
     */
    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      injectHomeActivity2(homeActivity);
    }

    @Override
    public void injectGroupVideoCallActivity(GroupVideoCallActivity groupVideoCallActivity) {
    }

    @Override
    public void injectSubscribeActivity(SubscribeActivity subscribeActivity) {
    }

    @Override
    public void injectEnglishLevelTestActivity(EnglishLevelTestActivity englishLevelTestActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    /**
     * Sets the NetworkHandler field of PreferredLocationActivity from the memoized root provider
     * and returns the same activity.
     */
    private PreferredLocationActivity injectPreferredLocationActivity2(
        PreferredLocationActivity instance) {
      PreferredLocationActivity_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    @Override
    public void injectPreferredLocationActivity(PreferredLocationActivity preferredLocationActivity) {
      injectPreferredLocationActivity2(preferredLocationActivity);
    }

    /**
     * Settings gets the same shared NetworkHandler object as the fragments and the other
     * activities, since all read singletonCImpl.networkHandlerProvider.
     */
    private Settings injectSettings2(Settings instance) {
      Settings_MembersInjector.injectNetworkHandler(instance, singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    @Override
    public void injectSettings(Settings settings) {
      injectSettings2(settings);
    }
  }

  /**
   * Per-ViewModel component: it holds one provider per ViewModel class plus memoized helpers for
   * RoomViewModel, and exposes them as a map keyed by fully qualified class name.
   */
  private static final class ViewModelCImpl extends SyvitraApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Module created fresh by ViewModelCBuilder.build(); cases 25 to 28 of SwitchingProvider read
     * it, so its providers are scoped to this one ViewModel component.
     */
    private final RoomViewModelModule roomViewModelModule;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * ViewModel providers like this one are plain SwitchingProviders with no DoubleCheck, so each
     * get() constructs a brand-new ViewModel.
     */
    private Provider<AddBasicDetailsViewModel> addBasicDetailsViewModelProvider;

    private Provider<AddEducationDetailsViewModel> addEducationDetailsViewModelProvider;

    private Provider<com.syvitra.ui.onboarding.cvcreate.educationdetails.AddEducationDetailsViewModel> addEducationDetailsViewModelProvider2;

    private Provider<AddLocationDetailsViewModel> addLocationDetailsViewModelProvider;

    private Provider<AddWorkExperienceViewModel> addWorkExperienceViewModelProvider;

    private Provider<com.syvitra.ui.onboarding.cvcreate.workexperience.AddWorkExperienceViewModel> addWorkExperienceViewModelProvider2;

    private Provider<CVCompletionViewModel> cVCompletionViewModelProvider;

    private Provider<CVCreateViewModel> cVCreateViewModelProvider;

    private Provider<CVParsingViewModel> cVParsingViewModelProvider;

    private Provider<ChooseLanguagesViewModel> chooseLanguagesViewModelProvider;

    private Provider<EducationDetailsViewModel> educationDetailsViewModelProvider;

    private Provider<GroupInterviewViewModel> groupInterviewViewModelProvider;

    private Provider<HelloEnglishHiltViewModel> helloEnglishHiltViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<IntroVideoUploadViewModel> introVideoUploadViewModelProvider;

    private Provider<JobDetailsViewModel> jobDetailsViewModelProvider;

    private Provider<JobListingViewModel> jobListingViewModelProvider;

    private Provider<JobsDetailsViewModel> jobsDetailsViewModelProvider;

    private Provider<JobsListingViewModel> jobsListingViewModelProvider;

    private Provider<LoginViewHiltModel> loginViewHiltModelProvider;

    private Provider<MyJobListingViewModel> myJobListingViewModelProvider;

    private Provider<MyProfileHiltViewModel> myProfileHiltViewModelProvider;

    private Provider<PledgeViewModel> pledgeViewModelProvider;

    private Provider<ProfileDetailsViewModel> profileDetailsViewModelProvider;

    /**
     * Memoized with DoubleCheck in initialize(), so within one ViewModel component AudioSwitch is
     * created once and reused on later gets.
     */
    private Provider<AudioSwitch> providesAudioSwitchProvider;

    private Provider<PermissionUtil> providesPermissionUtilProvider;

    /**
     * Memoized per component; RoomViewModel and the initial RoomViewState both read this provider,
     * so they receive the same ParticipantManager.
     */
    private Provider<ParticipantManager> providesParticipantManagerProvider;

    /**
     * Memoized initial state for RoomViewModel, built from the memoized ParticipantManager of this
     * same component.
     */
    private Provider<RoomViewState> providesInitialViewStateProvider;

    /**
     * Not memoized: each get() builds a new RoomViewModel, although its AudioSwitch,
     * PermissionUtil, ParticipantManager and RoomViewState are reused within this component.
     */
    private Provider<RoomViewModel> roomViewModelProvider;

    private Provider<SelectBirthDateViewModel> selectBirthDateViewModelProvider;

    private Provider<SelectCountryLivingInViewModel> selectCountryLivingInViewModelProvider;

    private Provider<SelectGenderViewModel> selectGenderViewModelProvider;

    private Provider<SelectNationalityViewModel> selectNationalityViewModelProvider;

    private Provider<SelectPreferredLocationViewModel> selectPreferredLocationViewModelProvider;

    private Provider<SettingsModelView> settingsModelViewProvider;

    private Provider<SignupViewModel> signupViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<StepsScreenViewModel> stepsScreenViewModelProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private Provider<TotalExperienceViewModel> totalExperienceViewModelProvider;

    private Provider<UploadProfilePicViewModel> uploadProfilePicViewModelProvider;

    private Provider<VerificationViewModel> verificationViewModelProvider;

    private Provider<WorkDetailsViewModel> workDetailsViewModelProvider;

    /**
     * Stores parents and the RoomViewModelModule before initialize() assigns providers, because
     * SwitchingProvider cases 25 to 28 read roomViewModelModule through this component.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, RoomViewModelModule roomViewModelModuleParam,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.roomViewModelModule = roomViewModelModuleParam;

      // initialize() must run in the constructor so that every provider field is non-null before
      // getHiltViewModelMap() or any SwitchingProvider.get() can read it.
      initialize(roomViewModelModuleParam, savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new MainRepositoryClass on each call around the singleton ApiHelperClass, so
     * ViewModels get separate repository objects that share one API helper.
     */
    private MainRepositoryClass mainRepositoryClass() {
      return new MainRepositoryClass(singletonCImpl.provideApiHelperProvider.get());
    }

    /**
     * Likewise a new MyUserPreferencesRepository per call, each wrapping the one DataStore
     * memoized in the root component.
     */
    private MyUserPreferencesRepository myUserPreferencesRepository() {
      return new MyUserPreferencesRepository(singletonCImpl.providePreferencesDataStoreProvider.get());
    }

    /**
     * Assigns one SwitchingProvider per binding with a fixed id; the id decides which case of
     * SwitchingProvider.get() runs, so renumbering here without changing the switch would build
     * the wrong type.
     */
    private void initialize(final RoomViewModelModule roomViewModelModuleParam,
        final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Id 0 selects the AddBasicDetailsViewModel case; ids continue in step with the map entries
      // up to 23.
      this.addBasicDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addEducationDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addEducationDetailsViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.addLocationDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.addWorkExperienceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.addWorkExperienceViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.cVCompletionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.cVCreateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.cVParsingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.chooseLanguagesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.educationDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.groupInterviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.helloEnglishHiltViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.introVideoUploadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.jobDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.jobListingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.jobsDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.jobsListingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.loginViewHiltModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.myJobListingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.myProfileHiltViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.pledgeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.profileDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      // Ids 25 to 28 are wrapped in DoubleCheck, which creates the value on the first get() and
      // returns that same object afterwards, with synchronized double-checked locking around the
      // first creation.
      this.providesAudioSwitchProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25));
      this.providesPermissionUtilProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26));
      this.providesParticipantManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27));
      // RoomViewState depends on ParticipantManager; since that provider is memoized too, the
      // state is built around the same ParticipantManager that RoomViewModel later receives.
      this.providesInitialViewStateProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28));
      // RoomViewModel keeps id 24 even though it is assigned after its helpers; order does not
      // matter because SwitchingProvider reads the helper fields only when get() runs, after
      // initialize() has finished.
      this.roomViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.selectBirthDateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.selectCountryLivingInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.selectGenderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.selectNationalityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.selectPreferredLocationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.settingsModelViewProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.signupViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.stepsScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.totalExperienceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.uploadProfilePicViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.verificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.workDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
    }

    /**
     * Returns all 39 ViewModel providers keyed by fully qualified class name; a new ImmutableMap
     * is built on each call, and Guava's builder throws IllegalArgumentException if a key were
     * added twice.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The raw Provider casts store typed providers as Provider<ViewModel>; keys use full package
      // paths, so the two AddEducationDetailsViewModel classes map to distinct entries,
      // cvcompletion.educationDetails to provider 1 and cvcreate.educationdetails to provider 2.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(39).put("com.syvitra.ui.onboarding.cvcreate.basicdetails.AddBasicDetailsViewModel", ((Provider) addBasicDetailsViewModelProvider)).put("com.syvitra.ui.onboarding.cvcompletion.educationDetails.AddEducationDetailsViewModel", ((Provider) addEducationDetailsViewModelProvider)).put("com.syvitra.ui.onboarding.cvcreate.educationdetails.AddEducationDetailsViewModel", ((Provider) addEducationDetailsViewModelProvider2)).put("com.syvitra.ui.onboarding.cvcreate.locationdetails.AddLocationDetailsViewModel", ((Provider) addLocationDetailsViewModelProvider)).put("com.syvitra.ui.onboarding.cvcompletion.workDetails.AddWorkExperienceViewModel", ((Provider) addWorkExperienceViewModelProvider)).put("com.syvitra.ui.onboarding.cvcreate.workexperience.AddWorkExperienceViewModel", ((Provider) addWorkExperienceViewModelProvider2)).put("com.syvitra.ui.onboarding.cvcompletion.CVCompletionViewModel", ((Provider) cVCompletionViewModelProvider)).put("com.syvitra.ui.onboarding.cvcreate.CVCreateViewModel", ((Provider) cVCreateViewModelProvider)).put("com.syvitra.dataNew.viewModel.CVParsingViewModel", ((Provider) cVParsingViewModelProvider)).put("com.syvitra.dataNew.viewModel.ChooseLanguagesViewModel", ((Provider) chooseLanguagesViewModelProvider)).put("com.syvitra.ui.onboarding.cvparsing.educationDetails.EducationDetailsViewModel", ((Provider) educationDetailsViewModelProvider)).put("com.syvitra.dataNew.viewModel.GroupInterviewViewModel", ((Provider) groupInterviewViewModelProvider)).put("com.syvitra.dataNew.viewModel.HelloEnglishHiltViewModel", ((Provider) helloEnglishHiltViewModelProvider)).put("com.syvitra.ui.main.view.activity.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.syvitra.ui.onboarding.cvcreate.introvideo.IntroVideoUploadViewModel", ((Provider) introVideoUploadViewModelProvider)).put("com.syvitra.ui.onboarding.viewJobs.jobDetails.JobDetailsViewModel", ((Provider) jobDetailsViewModelProvider)).put("com.syvitra.ui.onboarding.viewJobs.jobList.JobListingViewModel", ((Provider) jobListingViewModelProvider)).put("com.syvitra.ui.main.view.fragments.job.JobsDetailsViewModel", ((Provider) jobsDetailsViewModelProvider)).put("com.syvitra.ui.main.view.fragments.joblistNew.JobsListingViewModel", ((Provider) jobsListingViewModelProvider)).put("com.syvitra.dataNew.viewModel.LoginViewHiltModel", ((Provider) loginViewHiltModelProvider)).put("com.syvitra.ui.main.view.fragments.myJobs.MyJobListingViewModel", ((Provider) myJobListingViewModelProvider)).put("com.syvitra.dataNew.viewModel.MyProfileHiltViewModel", ((Provider) myProfileHiltViewModelProvider)).put("com.syvitra.ui.onboarding.auth.pledge.PledgeViewModel", ((Provider) pledgeViewModelProvider)).put("com.syvitra.ui.onboarding.cvcompletion.profileDetails.ProfileDetailsViewModel", ((Provider) profileDetailsViewModelProvider)).put("com.syvitra.ui.main.view.fragments.interview.participant.RoomViewModel", ((Provider) roomViewModelProvider)).put("com.syvitra.ui.onboarding.cvparsing.selectBirthDate.SelectBirthDateViewModel", ((Provider) selectBirthDateViewModelProvider)).put("com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin.SelectCountryLivingInViewModel", ((Provider) selectCountryLivingInViewModelProvider)).put("com.syvitra.ui.onboarding.cvparsing.selectGender.SelectGenderViewModel", ((Provider) selectGenderViewModelProvider)).put("com.syvitra.ui.onboarding.cvparsing.selectNationality.SelectNationalityViewModel", ((Provider) selectNationalityViewModelProvider)).put("com.syvitra.ui.onboarding.cvparsing.preferredLocation.SelectPreferredLocationViewModel", ((Provider) selectPreferredLocationViewModelProvider)).put("com.syvitra.ui.main.viewmodel.SettingsModelView", ((Provider) settingsModelViewProvider)).put("com.syvitra.dataNew.viewModel.SignupViewModel", ((Provider) signupViewModelProvider)).put("com.syvitra.dataNew.viewModel.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.syvitra.ui.onboarding.cvcreate.stepsscreen.StepsScreenViewModel", ((Provider) stepsScreenViewModelProvider)).put("com.syvitra.ui.main.view.activity.setting.subscription.plansListing.SubscriptionViewModel", ((Provider) subscriptionViewModelProvider)).put("com.syvitra.ui.onboarding.cvparsing.totalExperience.TotalExperienceViewModel", ((Provider) totalExperienceViewModelProvider)).put("com.syvitra.ui.onboarding.cvcreate.profilepic.UploadProfilePicViewModel", ((Provider) uploadProfilePicViewModelProvider)).put("com.syvitra.ui.onboarding.auth.verification.VerificationViewModel", ((Provider) verificationViewModelProvider)).put("com.syvitra.ui.onboarding.cvparsing.workDetails.WorkDetailsViewModel", ((Provider) workDetailsViewModelProvider)).build();
    }

    /**
     * No ViewModel here is registered for assisted creation, so this map is empty and every
     * ViewModel comes from getHiltViewModelMap.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<String, Object>of();
    }

    /**
     * One Provider class serves every binding of this component; the id chooses what get() builds,
     * which avoids a separate provider class per type.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; must be one of 0 to 42, since any other value reaches the default
       * branch and throws AssertionError.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * The unchecked cast is sound only as long as the id given in initialize() matches the
       * field's type, for example id 24 stored in the Provider<RoomViewModel> field.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.syvitra.ui.onboarding.cvcreate.basicdetails.AddBasicDetailsViewModel 
          // Most cases follow this shape: a new ViewModel around a new MainRepositoryClass, so two
          // gets with id 0 yield two AddBasicDetailsViewModel objects with separate repositories.
          return (T) new AddBasicDetailsViewModel(viewModelCImpl.mainRepositoryClass());

          case 1: // com.syvitra.ui.onboarding.cvcompletion.educationDetails.AddEducationDetailsViewModel 
          return (T) new AddEducationDetailsViewModel(viewModelCImpl.mainRepositoryClass());

          case 2: // com.syvitra.ui.onboarding.cvcreate.educationdetails.AddEducationDetailsViewModel 
          return (T) new com.syvitra.ui.onboarding.cvcreate.educationdetails.AddEducationDetailsViewModel(viewModelCImpl.mainRepositoryClass());

          case 3: // com.syvitra.ui.onboarding.cvcreate.locationdetails.AddLocationDetailsViewModel 
          return (T) new AddLocationDetailsViewModel(viewModelCImpl.mainRepositoryClass());

          case 4: // com.syvitra.ui.onboarding.cvcompletion.workDetails.AddWorkExperienceViewModel 
          return (T) new AddWorkExperienceViewModel(viewModelCImpl.mainRepositoryClass());

          case 5: // com.syvitra.ui.onboarding.cvcreate.workexperience.AddWorkExperienceViewModel 
          return (T) new com.syvitra.ui.onboarding.cvcreate.workexperience.AddWorkExperienceViewModel(viewModelCImpl.mainRepositoryClass());

          case 6: // com.syvitra.ui.onboarding.cvcompletion.CVCompletionViewModel 
          return (T) new CVCompletionViewModel(viewModelCImpl.mainRepositoryClass());

          case 7: // com.syvitra.ui.onboarding.cvcreate.CVCreateViewModel 
          return (T) new CVCreateViewModel(viewModelCImpl.mainRepositoryClass());

          case 8: // com.syvitra.dataNew.viewModel.CVParsingViewModel 
          return (T) new CVParsingViewModel(viewModelCImpl.mainRepositoryClass());

          case 9: // com.syvitra.dataNew.viewModel.ChooseLanguagesViewModel 
          return (T) new ChooseLanguagesViewModel(viewModelCImpl.mainRepositoryClass());

          case 10: // com.syvitra.ui.onboarding.cvparsing.educationDetails.EducationDetailsViewModel 
          return (T) new EducationDetailsViewModel(viewModelCImpl.mainRepositoryClass());

          case 11: // com.syvitra.dataNew.viewModel.GroupInterviewViewModel 
          return (T) new GroupInterviewViewModel(viewModelCImpl.mainRepositoryClass());

          case 12: // com.syvitra.dataNew.viewModel.HelloEnglishHiltViewModel 
          return (T) new HelloEnglishHiltViewModel(viewModelCImpl.mainRepositoryClass());

          case 13: // com.syvitra.ui.main.view.activity.home.HomeViewModel 
          return (T) new HomeViewModel(viewModelCImpl.mainRepositoryClass());

          case 14: // com.syvitra.ui.onboarding.cvcreate.introvideo.IntroVideoUploadViewModel 
          return (T) new IntroVideoUploadViewModel(viewModelCImpl.mainRepositoryClass());

          case 15: // com.syvitra.ui.onboarding.viewJobs.jobDetails.JobDetailsViewModel 
          return (T) new JobDetailsViewModel(viewModelCImpl.mainRepositoryClass());

          case 16: // com.syvitra.ui.onboarding.viewJobs.jobList.JobListingViewModel 
          return (T) new JobListingViewModel(viewModelCImpl.mainRepositoryClass());

          case 17: // com.syvitra.ui.main.view.fragments.job.JobsDetailsViewModel 
          return (T) new JobsDetailsViewModel(viewModelCImpl.mainRepositoryClass());

          case 18: // com.syvitra.ui.main.view.fragments.joblistNew.JobsListingViewModel 
          return (T) new JobsListingViewModel(viewModelCImpl.mainRepositoryClass());

          case 19: // com.syvitra.dataNew.viewModel.LoginViewHiltModel 
          return (T) new LoginViewHiltModel(viewModelCImpl.mainRepositoryClass());

          case 20: // com.syvitra.ui.main.view.fragments.myJobs.MyJobListingViewModel 
          return (T) new MyJobListingViewModel(viewModelCImpl.mainRepositoryClass());

          case 21: // com.syvitra.dataNew.viewModel.MyProfileHiltViewModel 
          // One of only two ViewModels that also take MyUserPreferencesRepository; the other is
          // VerificationViewModel at id 41.
          return (T) new MyProfileHiltViewModel(viewModelCImpl.mainRepositoryClass(), viewModelCImpl.myUserPreferencesRepository());

          case 22: // com.syvitra.ui.onboarding.auth.pledge.PledgeViewModel 
          return (T) new PledgeViewModel(viewModelCImpl.mainRepositoryClass());

          case 23: // com.syvitra.ui.onboarding.cvcompletion.profileDetails.ProfileDetailsViewModel 
          return (T) new ProfileDetailsViewModel(viewModelCImpl.mainRepositoryClass());

          case 24: // com.syvitra.ui.main.view.fragments.interview.participant.RoomViewModel 
          // Combines one app-wide object, RoomManager from the root, with four objects memoized in
          // this component; a second get() with id 24 returns a new RoomViewModel that shares all
          // five dependencies with the first.
          return (T) new RoomViewModel(singletonCImpl.providesRoomManagerProvider.get(), viewModelCImpl.providesAudioSwitchProvider.get(), viewModelCImpl.providesPermissionUtilProvider.get(), viewModelCImpl.providesParticipantManagerProvider.get(), viewModelCImpl.providesInitialViewStateProvider.get());

          case 25: // com.twilio.audioswitch.AudioSwitch 
          // AudioSwitch is made from the Application taken from ApplicationContextModule, through
          // this component's RoomViewModelModule.
          return (T) RoomViewModelModule_ProvidesAudioSwitchFactory.providesAudioSwitch(viewModelCImpl.roomViewModelModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 26: // com.syvitra.ui.main.view.fragments.interview.participant.PermissionUtil 
          // PermissionUtil is also built from the Application object; because the provider is
          // memoized, this case runs at most once per ViewModel component.
          return (T) RoomViewModelModule_ProvidesPermissionUtilFactory.providesPermissionUtil(viewModelCImpl.roomViewModelModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 27: // com.syvitra.ui.main.view.fragments.interview.participant.ParticipantManager 
          // ParticipantManager needs nothing but the module; its memoized result feeds both
          // RoomViewModel and the RoomViewState case below.
          return (T) RoomViewModelModule_ProvidesParticipantManagerFactory.providesParticipantManager(viewModelCImpl.roomViewModelModule);

          case 28: // com.syvitra.ui.main.view.fragments.interview.participant.RoomViewState 
          // Reads the memoized ParticipantManager, so requesting RoomViewState first creates
          // ParticipantManager as a side effect, and RoomViewModel later reuses it.
          return (T) RoomViewModelModule_ProvidesInitialViewStateFactory.providesInitialViewState(viewModelCImpl.roomViewModelModule, viewModelCImpl.providesParticipantManagerProvider.get());

          case 29: // com.syvitra.ui.onboarding.cvparsing.selectBirthDate.SelectBirthDateViewModel 
          return (T) new SelectBirthDateViewModel(viewModelCImpl.mainRepositoryClass());

          case 30: // com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin.SelectCountryLivingInViewModel 
          return (T) new SelectCountryLivingInViewModel(viewModelCImpl.mainRepositoryClass());

          case 31: // com.syvitra.ui.onboarding.cvparsing.selectGender.SelectGenderViewModel 
          return (T) new SelectGenderViewModel(viewModelCImpl.mainRepositoryClass());

          case 32: // com.syvitra.ui.onboarding.cvparsing.selectNationality.SelectNationalityViewModel 
          return (T) new SelectNationalityViewModel(viewModelCImpl.mainRepositoryClass());

          case 33: // com.syvitra.ui.onboarding.cvparsing.preferredLocation.SelectPreferredLocationViewModel 
          return (T) new SelectPreferredLocationViewModel(viewModelCImpl.mainRepositoryClass());

          case 34: // com.syvitra.ui.main.viewmodel.SettingsModelView 
          return (T) new SettingsModelView(viewModelCImpl.mainRepositoryClass());

          case 35: // com.syvitra.dataNew.viewModel.SignupViewModel 
          return (T) new SignupViewModel(viewModelCImpl.mainRepositoryClass());

          case 36: // com.syvitra.dataNew.viewModel.SplashViewModel 
          return (T) new SplashViewModel(viewModelCImpl.mainRepositoryClass());

          case 37: // com.syvitra.ui.onboarding.cvcreate.stepsscreen.StepsScreenViewModel 
          return (T) new StepsScreenViewModel(viewModelCImpl.mainRepositoryClass());

          case 38: // com.syvitra.ui.main.view.activity.setting.subscription.plansListing.SubscriptionViewModel 
          return (T) new SubscriptionViewModel(viewModelCImpl.mainRepositoryClass());

          case 39: // com.syvitra.ui.onboarding.cvparsing.totalExperience.TotalExperienceViewModel 
          return (T) new TotalExperienceViewModel(viewModelCImpl.mainRepositoryClass());

          case 40: // com.syvitra.ui.onboarding.cvcreate.profilepic.UploadProfilePicViewModel 
          return (T) new UploadProfilePicViewModel(viewModelCImpl.mainRepositoryClass());

          case 41: // com.syvitra.ui.onboarding.auth.verification.VerificationViewModel 
          // Gets its own new MainRepositoryClass and its own new MyUserPreferencesRepository,
          // though the DataStore beneath the latter is the singleton one.
          return (T) new VerificationViewModel(viewModelCImpl.mainRepositoryClass(), viewModelCImpl.myUserPreferencesRepository());

          case 42: // com.syvitra.ui.onboarding.cvparsing.workDetails.WorkDetailsViewModel 
          return (T) new WorkDetailsViewModel(viewModelCImpl.mainRepositoryClass());

          // Reached only for ids outside 0 to 42; the AssertionError carries the id to show which
          // provider was misconfigured.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for a View attached directly to an activity; it keeps the chain of ancestor
   * components but adds no bindings.
   */
  private static final class ViewCImpl extends SyvitraApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-service component under the root; its only injection target is VideoService.
   */
  private static final class ServiceCImpl extends SyvitraApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Gives VideoService the root's memoized RoomManager, so the service and every RoomViewModel
     * (id 24) work with one RoomManager instance.
     */
    private VideoService injectVideoService2(VideoService instance) {
      VideoService_MembersInjector.injectRoomManager(instance, singletonCImpl.providesRoomManagerProvider.get());
      return instance;
    }

    /**
     * Public entry point; the helper mutates the service in place, so its return value is not
     * needed.
     */
    @Override
    public void injectVideoService(VideoService videoService) {
      injectVideoService2(videoService);
    }
  }

  /**
   * Component that outlives activity recreation; it owns the retained lifecycle and creates
   * activity components and their ViewModel builders.
   */
  private static final class ActivityRetainedCImpl extends SyvitraApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Memoized, so getActivityRetainedLifecycle() returns the same lifecycle object for the whole
     * life of this retained component.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Providers are assigned during construction, so getActivityRetainedLifecycle() can be
      // called right after build().
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Wraps id 0 in DoubleCheck so the lifecycle is created on first request and then reused.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * New ActivityCBuilder per call, bound to this retained component, so activities built from it
     * share its ViewModel key set and retained state.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Creates the lifecycle lazily on the first call, then returns the same instance each time.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case provider for this component; id 0 is the only valid value here, any other throws
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from Hilt's own lifecycle module with no inputs; memoization above
          // keeps it one per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root component: owns the three modules and seven memoized app-wide providers, and creates
   * retained and service child components.
   */
  private static final class SingletonCImpl extends SyvitraApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final DataModule dataModule;

    private final VideoSdkModule videoSdkModule;

    /**
     * Self-reference handed to child builders and to SwitchingProvider so they can reach the
     * shared providers.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Shared NetworkHandler read by every fragment and activity helper that sets a NetworkHandler
     * field.
     */
    private Provider<NetworkHandler> networkHandlerProvider;

    private Provider<ApiServiceClass> provideApiServiceProvider;

    /**
     * Top of the network chain: ApiHelperClass needs ApiServiceClass, which needs Retrofit, which
     * needs OkHttpClient and the base URL; all four are memoized so the chain is built once.
     */
    private Provider<ApiHelperClass> provideApiHelperProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * One DataStore for the whole app; each MyUserPreferencesRepository made in ViewModelCImpl
     * wraps this same instance.
     */
    private Provider<DataStore<Preferences>> providePreferencesDataStoreProvider;

    /**
     * Shared by VideoService injection and RoomViewModel construction, so both sides use one
     * RoomManager.
     */
    private Provider<RoomManager> providesRoomManagerProvider;

    /**
     * Stores the modules first, because SwitchingProvider cases read applicationContextModule,
     * dataModule and videoSdkModule from these fields when get() runs.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        DataModule dataModuleParam, VideoSdkModule videoSdkModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.dataModule = dataModuleParam;
      this.videoSdkModule = videoSdkModuleParam;
      // All providers are assigned here before the component is returned, which is why child
      // components may call get() on them at any time afterwards.
      initialize(applicationContextModuleParam, dataModuleParam, videoSdkModuleParam);

    }

    /**
     * Not memoized itself, but it is reached only through the memoized ApiHelperClass provider, so
     * in practice it runs once; it triggers creation of ApiServiceClass if needed.
     */
    private ApiHelperImplClass apiHelperImplClass() {
      return new ApiHelperImplClass(provideApiServiceProvider.get());
    }

    /**
     * Builds SharedPreferences from DataModule and the Application on each call; it is used only
     * while creating the memoized RoomManager, so it runs once per root.
     */
    private SharedPreferences sharedPreferences() {
      return DataModule_ProvideSharedPreferences$app_prodReleaseFactory.provideSharedPreferences$app_prodRelease(dataModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    /**
     * Assigns providers with fixed ids 0 to 6; assignment order differs from id order, which is
     * harmless because SwitchingProvider dereferences these fields only at get() time.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final DataModule dataModuleParam, final VideoSdkModule videoSdkModuleParam) {
      // Id 0 creates NetworkHandler; DoubleCheck makes the first get() create it and every later
      // get() return that object.
      this.networkHandlerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkHandler>(singletonCImpl, 0));
      // OkHttpClient (id 4) is assigned before Retrofit (id 3), mirroring the dependency, though
      // laziness means either order would work.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 4));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 3));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiServiceClass>(singletonCImpl, 2));
      // Requesting ApiHelperClass first cascades through ids 1, 2, 3 and 4, creating OkHttpClient,
      // Retrofit, ApiServiceClass and ApiHelperClass in that order from the inside out.
      this.provideApiHelperProvider = DoubleCheck.provider(new SwitchingProvider<ApiHelperClass>(singletonCImpl, 1));
      this.providePreferencesDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 5));
      this.providesRoomManagerProvider = DoubleCheck.provider(new SwitchingProvider<RoomManager>(singletonCImpl, 6));
    }

    /**
     * An empty set means no module contributes to Hilt's fragment getContext flag, so the Hilt
     * default behaviour applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * New retained builder per call; each retained component built from it gets its own memoized
     * lifecycle while sharing this root's singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * New service builder per call, tied to this root so services share its RoomManager.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Nothing is injected into SyvitraApplication; the call is a no-op.
     */
    @Override
    public void injectSyvitraApplication(SyvitraApplication syvitraApplication) {
    }

    /**
     * Root-level provider dispatching on ids 0 to 6; wrapped in DoubleCheck by initialize(), so
     * each case runs at most once per root component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Any id outside 0 to 6 falls to the default branch and throws AssertionError with that
        // id.
        switch (id) {
          case 0: // com.syvitra.dataNew.DI.NetworkHandler 
          // NetworkHandler takes the application Context from ApplicationContextModule, not an
          // Activity context, so holding it app-wide does not keep a screen alive.
          return (T) new NetworkHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.syvitra.dataNew.API.ApiHelperClass 
          // Delegates to apiHelperImplClass(), which pulls ApiServiceClass; the result is exposed
          // as the ApiHelperClass type through the AppModules factory.
          return (T) AppModules_ProvideApiHelperFactory.provideApiHelper(singletonCImpl.apiHelperImplClass());

          case 2: // com.syvitra.dataNew.API.ApiServiceClass 
          // ApiServiceClass is produced from the memoized Retrofit, so requesting it builds
          // Retrofit and OkHttpClient on first use.
          return (T) AppModules_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider.get());

          case 3: // retrofit2.Retrofit 
          // The base URL comes from the AppModules factory on each run of this case, but
          // memoization means this case runs once, fixing Retrofit's URL for the life of the root.
          return (T) AppModules_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get(), AppModules_ProvideBaseUrlFactory.provideBaseUrl());

          case 4: // okhttp3.OkHttpClient 
          // OkHttpClient has no inputs from this graph; it is the leaf of the network chain.
          return (T) AppModules_ProvideOkHttpClientFactory.provideOkHttpClient();

          case 5: // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
          // The DataStore is created from the application Context; being memoized, there is one
          // instance per root, which matters because DataStore expects a single instance per file.
          return (T) DataStoreModule_ProvidePreferencesDataStoreFactory.providePreferencesDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.syvitra.ui.main.view.fragments.interview.participant.RoomManager 
          // RoomManager needs the VideoSdkModule, the Application and a SharedPreferences from
          // DataModule; the SharedPreferences call happens here, once, when RoomManager is first
          // requested.
          return (T) VideoSdkModule_ProvidesRoomManagerFactory.providesRoomManager(singletonCImpl.videoSdkModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences());

          // Unknown ids fail loudly with the offending id rather than returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
