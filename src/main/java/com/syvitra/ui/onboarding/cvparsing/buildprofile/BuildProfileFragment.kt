/*
 * Shows a three-step onboarding progress screen: fill missing profile details, take the
 * personality test, take the English level test. A navigation argument says whether the first step
 * is already finished. onViewCreated applies that argument and requests basic details, whose
 * result decides which missing-detail screen the first row opens. onResume requests user details,
 * whose result decides which rows stay enabled or dimmed. Both requests run only when the network
 * handler reports a connection and a non-empty token is stored in the default shared preferences.
 */
package com.syvitra.ui.onboarding.cvparsing.buildprofile

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.syvitra.R
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.dataNew.viewModel.CVParsingViewModel
import com.syvitra.databinding.FragmentBuildProfileBinding
import com.syvitra.ui.englishLevelTest.EnglishLevelTestActivity
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.ui.personalitytest.view.activity.PersonalityTest
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class BuildProfileFragment : Hilt_BuildProfileFragment() {
    private lateinit var buildProfileBinding: FragmentBuildProfileBinding
    private val cvparsingViewModel: CVParsingViewModel by viewModels()
    /**
     * Progress flags used as booleans, 0 or 1. They only move from 0 to 1 within one fragment
     * instance and are never reset here.
     */
    private var isMissingDetailsDone = 0
    private var isPersonalityTestDone = 0
    private var isEnglishTestDone = 0
    /**
     * Destination key for the first row. It keeps NATIONALITY until a successful basic-details
     * result overwrites it, for example when offline.
     */
    private var gotoScreen="NATIONALITY"
    /**
     * Comes from the navigation arguments. It drives the first-row state and where the back action
     * goes.
     */
    private var missingDetailsFilled = false
    @Inject
    lateinit var networkHandler: NetworkHandler
    /**
     * Cached copy of the stored token. It is refreshed before each request.
     */
    private var token = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments bundle the flag stays false, so the screen treats the first step as
        // unfinished.
        arguments?.let {
            missingDetailsFilled = it.getBoolean("missingDetailsFilled", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        buildProfileBinding= FragmentBuildProfileBinding.inflate(inflater)
        listeners()

        return buildProfileBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has attached the click listeners. setOnClickListener makes
        // a view clickable again, so turning clickability off only works because it comes later.
        if (missingDetailsFilled){
            buildProfileBinding.tvTitle.setText(resources.getString(R.string.first_step_completed))
            buildProfileBinding.llFillMissingDetails.isClickable = false
            buildProfileBinding.llFillMissingDetails.alpha = 0.4f
            buildProfileBinding.ivNextCv.setVisibility(View.GONE)
            // Setting this to 1 makes the user-details observer skip its first branch, which would
            // otherwise re-enable this row.
            isMissingDetailsDone=1
        }
        else {
            buildProfileBinding.llFillMissingDetails.isClickable = true
            buildProfileBinding.llFillMissingDetails.alpha = 1.0f
            buildProfileBinding.ivNextCv.setVisibility(View.VISIBLE)
        }
        // Observers are registered before the request is launched. They are bound to the view
        // lifecycle, so they stop receiving updates once the view is destroyed.
        observers()
        lifecycleScope.launch {
            when (networkHandler.isNetworkAvailable()){
                true->{
                    val map = LinkedHashMap<String, String>()
                    // The language id is stored as an int and sent as a string in the request map.
                    map["language_id"] = Prefs.getIntValues(requireContext(),"language_id").toString()
                    val sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(requireContext())
                    // The preference is read twice: once to check it and once to store it. A null
                    // or empty token skips the request silently and leaves gotoScreen at its
                    // default.
                    if (!sharedPreferences.getString("token", null).isNullOrEmpty()){
                        token = sharedPreferences.getString("token", null).toString()
                        cvparsingViewModel.getBasicDetails(token, map)
                    }
                }
                else->{}
            }
        }

    }

    /**
     * Runs on every return to the foreground, including after the test activities started from
     * this screen finish. The refetched user details then refresh the step rows.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            when (networkHandler.isNetworkAvailable()){
                true->{
                    val map: MutableMap<String, String> = LinkedHashMap()
                    map["language_id"] = Prefs.getIntValues(requireContext(),"language_id").toString()
                    // Fixed version fields sent along with the user-details request.
                    map["app_version_code"] = "88"
                    map["app_version_name"] = "2.7.7"
                    val sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(requireContext())
                    if (!sharedPreferences.getString("token", null).isNullOrEmpty()){
                        token = sharedPreferences.getString("token", null).toString()
                        cvparsingViewModel.getUserDetails(token, map)
                    }
                }
                else->{}
            }
        }

    }

    private fun listeners() {
        // The callback is tied to the view lifecycle, so it is removed with the view. The system
        // back press and the on-screen back icon share the same rule: pop the graph while details
        // are unfinished, otherwise open the home activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!missingDetailsFilled){
                        findNavController().navigateUp()
                    }
                    else{
                        NavigationUtils.callHomeActivity(requireActivity(), 0)
                    }

                }
            })
        buildProfileBinding.ivBack.setOnClickListener {
            if (!missingDetailsFilled){
                findNavController().navigateUp()
            }
            else{
                NavigationUtils.callHomeActivity(requireActivity(), 0)
            }
        }
        // The branch is chosen by gotoScreen, which the basic-details observer sets. Any key not
        // listed falls back to the profile picture screen. Only a subset of these keys is ever
        // assigned in this class.
        buildProfileBinding.llFillMissingDetails.setOnClickListener {
            when(gotoScreen){
                "NATIONALITY"->{
                    findNavController().navigate(R.id.selectNationalityFragment)
                }
                "TOTALEXPERIENCE"->{
                    findNavController().navigate(R.id.totalExperienceFragment)
                }
                "VALIDPASSPORT"->{
                    findNavController().navigate(R.id.validPassportFragment)
                }
                "PROFILEPIC"->{
                    findNavController().navigate(R.id.profilePictureFragment)
                }
                "COUNTRYLIVIN"->{
                    findNavController().navigate(R.id.selectCountryLivinginFragment)
                }
                "ADDRESS"->{
                    findNavController().navigate(R.id.homeAddressFragment)
                }
                "NODEPENDENT"->{
                    findNavController().navigate(R.id.noDependentFragment)
                }
                "PREFFEREDLOCATION"->{
                    findNavController().navigate(R.id.selectPreferredLocationFragment)
                }
                "BIRTHDATE"->{
                    findNavController().navigate(R.id.selectBirthDateFragment)
                }
                "INROVIDEO"->{
                    findNavController().navigate(R.id.introVideoFragment)
                }
                "WORKDETAILS"->{
                    findNavController().navigate(R.id.workDetailsFragment)
                }
                "EDUCATIONDETAILS"->{
                    findNavController().navigate(R.id.educationDetailsFragment)
                }
                "GENDER"->{
                    findNavController().navigate(R.id.selectGenderFragment)
                }
                else->{
                    findNavController().navigate(R.id.profilePictureFragment)
                }
            }
        }
        // Logs an analytics event with the stored user id and a fixed source, then starts the
        // personality test. The caller name passed to the test depends on the stored subscription
        // flag being exactly 1.
        buildProfileBinding.llPersonalityTest.setOnClickListener {
            val moengage_attribute = Properties()
            moengage_attribute.addAttribute(
                "user_id", Prefs.getStringValues(
                    requireContext(),"id"))
            moengage_attribute.addAttribute(
                "Source",
                "Get started"
            )
            MoEAnalyticsHelper.trackEvent(requireContext(), "personalityTestClicked", moengage_attribute)
            if (Prefs.getIntValues(requireContext(),"PREF_KEY_IS_SUBSCRIBED")==1){
                startActivity(PersonalityTest.getStartIntent(requireContext(), CVParsingNewActivity::class.java.name))
            }
            else{
                startActivity(PersonalityTest.getStartIntent(requireContext(), "HomeActivity"))
            }
        }
        buildProfileBinding.llEnglishTest.setOnClickListener {
            val moengage_attribute2 = Properties()
            moengage_attribute2.addAttribute(
                "user_id", Prefs.getStringValues(
                    requireContext(),"id"))
            moengage_attribute2.addAttribute(
                "Source",
                "Get started"
            )
            MoEAnalyticsHelper.trackEvent(requireContext(), "englishLevelTestClicked", moengage_attribute2)
            // Unlike the personality test, this always passes the CV parsing activity's class
            // name, whatever the subscription state.
            startActivity(EnglishLevelTestActivity.getStartIntent(requireContext(), CVParsingNewActivity::class.java.name))
        }
    }

    private fun observers() {
        cvparsingViewModel._basicDetails.observe(viewLifecycleOwner) {
            // LOADING, ERROR and a null resource leave gotoScreen unchanged.
            when (it?.status) {
                Status.LOADING -> {}

                Status.SUCCESS -> {
                   // Point the "fill missing details" step at the first profile field still empty
                   if (it.data?.data?.profile_picture==null){
                       gotoScreen="PROFILEPIC"
                   }
                    else if (it.data?.data?.nationality==0){
                       gotoScreen="NATIONALITY"
                   }
                    else if (it.data?.data?.dob==null){
                       gotoScreen="BIRTHDATE"
                   }
                    else if (it.data?.data?.gender_id==0){
                       gotoScreen="GENDER"
                   }
                    else if (it.data?.data?.street_address==null){
                       gotoScreen="ADDRESS"
                   }
                    else if (it.data?.data?.country_living_in_id==0){
                       gotoScreen="COUNTRYLIVIN"
                   }
                    else if (it.data?.data?.number_of_dependents==null){
                       gotoScreen="NODEPENDENT"
                   }
                    else if (it.data?.data?.is_passport_valid==null){
                       gotoScreen="VALIDPASSPORT"
                   }
                    else if (it.data?.data?.introduction_video==null){
                       gotoScreen="INROVIDEO"
                   }
                    else if (it.data?.data?.choose_preferred_location_id!=null){
                       // Smart cast is safe here because the enclosing condition already confirmed
                       // the chain is non-null.
                       if (it.data.data.choose_preferred_location_id==0){
                           gotoScreen="PREFFEREDLOCATION"
                       }
                       else{
                           gotoScreen="TOTALEXPERIENCE"
                       }

                   }
                    else{
                       gotoScreen="PREFFEREDLOCATION"
                   }
                }

                Status.ERROR -> {}

                null -> {}
            }
        }
        // The loader overlay is shown on LOADING and hidden on both SUCCESS and ERROR.
        cvparsingViewModel._userDetails.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.LOADING -> {
                    buildProfileBinding.loader.loaderOverlay.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    if (it.data?.data?.personality_test_level1_status != 1) {
                        isPersonalityTestDone = 1
                    }
                    // Any non-empty pre-assessment value counts as a finished English test.
                    if (!it.data?.data?.pre_assessment_test.isNullOrEmpty()) {
                        isEnglishTestDone = 1
                    }
                    // Three exclusive states are handled. Details unfinished: only the first row
                    // is active. Details done and personality pending: the first row is marked
                    // complete and the personality row is enabled. Details and personality done
                    // with English pending: both rows are dimmed. When all three flags are 1, no
                    // branch runs and the rows keep their current state.
                    if (isMissingDetailsDone==0){
                        buildProfileBinding.llFillMissingDetails.isClickable = true
                        buildProfileBinding.llFillMissingDetails.alpha = 1.0f
                        buildProfileBinding.ivNextCv.setVisibility(View.VISIBLE)
                        buildProfileBinding.llPersonalityTest.alpha = 0.4f
                        buildProfileBinding.llPersonalityTest.isClickable=false
                        buildProfileBinding.ivNextPt.setVisibility(View.GONE)
                    } else if (isMissingDetailsDone==1&&isPersonalityTestDone==0){
                        // The step image and step-one texts switch to the completed versions once
                        // the first step is finished.
                        buildProfileBinding.ivGetst.setImageDrawable(resources.getDrawable(R.drawable.second_step_complete))
                        buildProfileBinding.llFillMissingDetails.isClickable = false
                        buildProfileBinding.llFillMissingDetails.alpha = 0.4f
                        buildProfileBinding.ivNextCv.setVisibility(View.GONE)
                        buildProfileBinding.tvStepOneTitle.setText(resources.getString(R.string.cv_created))
                        buildProfileBinding.tvStepOneSubtitle.setText(resources.getString(R.string.start_applying_to_jobs))
                        buildProfileBinding.llPersonalityTest.alpha = 1.0f
                        buildProfileBinding.llPersonalityTest.isClickable=true
                        buildProfileBinding.ivNextPt.setVisibility(View.VISIBLE)
                    }
                    else if (isMissingDetailsDone==1&&isPersonalityTestDone==1&&isEnglishTestDone==0){
                        // Only this state changes the main title to the second-step text.
                        buildProfileBinding.tvTitle.setText(resources.getString(R.string.second_step_completed))
                        buildProfileBinding.ivGetst.setImageDrawable(resources.getDrawable(R.drawable.second_step_complete))
                        buildProfileBinding.llFillMissingDetails.isClickable = false
                        buildProfileBinding.llFillMissingDetails.alpha = 0.4f
                        buildProfileBinding.ivNextCv.setVisibility(View.GONE)
                        buildProfileBinding.tvStepOneTitle.setText(resources.getString(R.string.cv_created))
                        buildProfileBinding.tvStepOneSubtitle.setText(resources.getString(R.string.start_applying_to_jobs))
                        buildProfileBinding.llPersonalityTest.alpha = 0.4f
                        buildProfileBinding.llPersonalityTest.isClickable=false
                        buildProfileBinding.ivNextPt.setVisibility(View.GONE)
                    }
                    // The overlay is hidden after the row state is applied, whichever branch ran.
                    buildProfileBinding.loader.loaderOverlay.visibility = View.GONE
                }

                Status.ERROR -> {
                    buildProfileBinding.loader.loaderOverlay.visibility = View.GONE
                }

                null -> {}
            }
        }

    }
}
