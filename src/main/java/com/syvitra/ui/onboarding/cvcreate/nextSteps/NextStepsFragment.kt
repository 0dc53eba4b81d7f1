/*
 * Shows the onboarding "next steps" screen, which moves through three stages: fill missing CV
 * details, the personality test, then the English level test. When the view is created, the
 * missing-details flag is read from the activity-shared CVCreateViewModel and a user-details
 * request is started. The observer on that view model's user details sets the other two flags and
 * chooses which row is enabled. Back navigation goes up the nav graph until all details are
 * filled, and to the home activity after that.
 */
package com.syvitra.ui.onboarding.cvcreate.nextSteps

import android.os.Build
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.syvitra.R
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentNextStepsBinding
import com.syvitra.ui.englishLevelTest.EnglishLevelTestActivity
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.onboarding.cvcreate.CVCreateViewModel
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
class NextStepsFragment : Hilt_NextStepsFragment() {
    private lateinit var binding: FragmentNextStepsBinding
    private val viewModelCommon: CVCreateViewModel by activityViewModels()
    private var isMissingDetailsDone = 0
    private var isPersonalityTestDone = 0
    private var isEnglishTestDone = 0

    @Inject
    lateinit var networkHandler: NetworkHandler
    private var token: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNextStepsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        token = viewModelCommon.getToken(requireContext())
        // Only an exact true counts as done; null or false leaves the flag at 0.
        if(viewModelCommon._allDetailsFilled.value == true)
            isMissingDetailsDone = 1
        // The observer is attached before the request starts, so the LOADING and SUCCESS values
        // from fetchData reach the view.
        listeners()
        observers()
        fetchData()
    }

    private fun listeners() {
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // It uses the same rule as ivBack: navigate up while details are incomplete, otherwise
        // open the home activity with 0.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(viewModelCommon._allDetailsFilled.value != true){
                    findNavController().navigateUp()
                } else{
                    NavigationUtils.callHomeActivity(requireActivity(),0)
                }

            }
        })

        binding.ivBack.setOnClickListener {
            if(viewModelCommon._allDetailsFilled.value != true){
                findNavController().navigateUp()
            }  else{
                NavigationUtils.callHomeActivity(requireActivity(),0)
            }
        }
        binding.llPersonalityTest.setOnClickListener {
            val properties = Properties()
            // The analytics event carries the stored user id and a fixed source label.
            properties.addAttribute("user_id", Prefs.getStringValues(requireContext(), "id"))
            properties.addAttribute("Source", "Get started")

            MoEAnalyticsHelper.trackEvent(
                requireContext(),
                "personalityTestClicked",
                properties
            )
            // Only a stored value of exactly 1 takes this branch. A missing key or any other value
            // starts the test with the "HomeActivity" origin instead.
            if(Prefs.getIntValues(requireContext(),"PREF_KEY_IS_SUBSCRIBED") == 1){
                startActivity(
                    PersonalityTest.getStartIntent(
                        requireContext(),
                        CVCreateActivity::class.java.name
                    )
                )
            } else {
                startActivity(
                    PersonalityTest.getStartIntent(
                        requireContext(),
                        "HomeActivity"
                    )
                )
            }


        }
        binding.llEnglishTest.setOnClickListener {
            val properties = Properties()
            properties.addAttribute("user_id", Prefs.getStringValues(requireContext(), "id"))
            properties.addAttribute("Source", "Get started")

            MoEAnalyticsHelper.trackEvent(
                requireContext(),
                "englishLevelTestClicked",
                properties
            )
            // Unlike the personality test, this always passes the CVCreateActivity class name as
            // the origin.
            startActivity(EnglishLevelTestActivity.getStartIntent(requireContext(), CVCreateActivity::class.java.name))

        }

    }

    private fun fetchData() {
        // With no network, no request is made and the observer gets no new status, so the rows
        // keep their inflated state.
        if (networkHandler.isNetworkAvailable) {
            // This runs in the fragment's lifecycleScope, not the view's, so it is cancelled only
            // when the fragment itself is destroyed.
            lifecycleScope.launch {
                viewModelCommon.getUserDetails(
                    viewModelCommon.getToken(requireContext()),
                    mutableMapOf<String, String>().apply {
                        this["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
                        this["app_version_code"] = "88"
                        this["app_version_name"] = "2.7.7"
                        this["android_version"] = Build.VERSION.RELEASE
                    }
                )
            }
        }
    }

    private fun observers() {
        // A null status falls through to the empty else branch.
        viewModelCommon._userDetails.observe(viewLifecycleOwner, Observer {
            when (it?.status) {
                Status.SUCCESS -> {

                    // Any value other than 1 marks the test done, including null when data is
                    // absent.
                    if(it?.data?.data?.personality_test_level1_status != 1){
                        isPersonalityTestDone = 1
                    }
                    val preAssessmentTest = it?.data?.data?.pre_assessment_test
                    // A null or empty pre_assessment_test leaves the English flag at 0.
                    if(!preAssessmentTest.isNullOrEmpty()){
                        isEnglishTestDone = 1
                    }

                    // Worked case: missing=1, level1 status 0 → personality=1, and an empty
                    // pre_assessment gives english=0. That matches the third branch, which dims
                    // both rows and changes the title. When all three flags are 1, no branch
                    // matches and the rows stay as they are.
                    if(isMissingDetailsDone == 0){
                        binding.llFillMissingDetails.isClickable = true
                        binding.llFillMissingDetails.alpha = 1f
                        binding.ivNextCv.visibility = View.VISIBLE
                        binding.llPersonalityTest.alpha = 0.4f
                        binding.llPersonalityTest.isClickable = false
                        binding.ivNextPt.visibility = View.GONE

                    } else if(isMissingDetailsDone == 1 && isPersonalityTestDone == 0){
                        // Stage two dims and disables the details row and enables the personality
                        // row with its arrow.
                        binding.ivGetst.setImageDrawable(resources.getDrawable(R.drawable.second_step_complete))
                        binding.llFillMissingDetails.isClickable = false
                        binding.llFillMissingDetails.alpha = 0.4f
                        binding.ivNextCv.visibility = View.GONE
                        binding.llPersonalityTest.alpha = 1f
                        binding.llPersonalityTest.isClickable = true
                        binding.ivNextPt.visibility = View.VISIBLE


                    } else if(isMissingDetailsDone == 1 && isPersonalityTestDone == 1 && isEnglishTestDone == 0){
                        // Stage three keeps the English row as inflated and dims the first two
                        // rows.
                        binding.tvTitle.text = resources.getString(R.string.second_step_completed)
                        binding.ivGetst.setImageDrawable(resources.getDrawable(R.drawable.second_step_complete))
                        binding.llFillMissingDetails.isClickable = false
                        binding.llFillMissingDetails.alpha = 0.4f
                        binding.ivNextCv.visibility = View.GONE
                        binding.llPersonalityTest.alpha = 0.4f
                        binding.llPersonalityTest.isClickable = false
                        binding.ivNextPt.visibility = View.GONE
                    }
                    // The loader is hidden after every SUCCESS, whichever branch ran.
                    binding.loader.loaderOverlay.visibility = View.GONE
                }

                Status.ERROR -> {
                    binding.loader.loaderOverlay.visibility = View.GONE

                }

                // The overlay covers the screen until SUCCESS or ERROR hides it.
                Status.LOADING ->
                    binding.loader.loaderOverlay.visibility = View.VISIBLE

                else -> {

                }
            }
        })
    }


}
