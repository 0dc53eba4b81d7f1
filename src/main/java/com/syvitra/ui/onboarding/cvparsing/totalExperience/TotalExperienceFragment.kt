/*
 * Shows a server-provided list of total-experience options, lets the user pick one and moves on
 * through the onboarding navigation graph. The view is built in onCreateView, which also attaches
 * the back and Next listeners. onViewCreated then registers observers on three view-model LiveData
 * streams and only afterwards requests the list, so each stream's LOADING, SUCCESS or ERROR state
 * drives the loader overlay and navigation. The chosen option is shared through fields on
 * CVParsingNewActivity and through the companion selectExpPosition, which outlives this fragment
 * instance.
 */
package com.syvitra.ui.onboarding.cvparsing.totalExperience

import android.preference.PreferenceManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syvitra.R
import com.syvitra.callbacks.ExperienceListCallback
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentTotalExperienceBinding
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class TotalExperienceFragment : Hilt_TotalExperienceFragment(), ExperienceListCallback {

    private val viewModel: TotalExperienceViewModel by viewModels()
    @Inject
    lateinit var networkHandler: NetworkHandler
    private lateinit var totalExperienceBinding: FragmentTotalExperienceBinding
    private lateinit var experienceAdapter: ExperienceAdapter
    /**
     * Zero until a row is clicked; it is sent as experience_id by confirmCV and chooses the
     * navigation branch when the update-details result succeeds.
     */
    private var totalExpId : Int = 0
    companion object {
        // Selected list position, kept across fragment instances
        var selectExpPosition: Int = -1
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Once inflated, the binding is kept, so a return from the back stack reuses the same
        // views instead of inflating new ones.
        if (!::totalExperienceBinding.isInitialized){
            totalExperienceBinding = FragmentTotalExperienceBinding.inflate(inflater)
        }
        listeners()
        return totalExperienceBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        totalExperienceBinding.rvExperiences.layoutManager = LinearLayoutManager(requireContext())
        (totalExperienceBinding.rvExperiences.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Next stays disabled until a row is clicked or onResume finds a saved selection.
        totalExperienceBinding.btnNext.isEnabled = false
        observers()
        // The observers are registered first so the LOADING emission of this request already shows
        // the overlay.
        getExperience()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onViewCreated, so a selection made on an earlier visit re-enables
        // Next here.
        if (selectExpPosition != -1){
            totalExperienceBinding.btnNext.isEnabled = true
        }
    }

    private fun listeners() {

        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed; both system back and btnBack just navigate up.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        })

        totalExperienceBinding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        totalExperienceBinding.btnNext.setOnClickListener {
            updateDetails()
        }
    }

    private fun observers() {
        viewModel._experienceList.observe(viewLifecycleOwner) { data ->
            when (data?.status) {
                Status.SUCCESS -> {
                    data.data?.let {
                        // Each successful load builds a new adapter; setting both the last and
                        // current selected positions to the saved one makes that row draw as
                        // selected after notifyItemChanged.
                        experienceAdapter = ExperienceAdapter (it.data, this)
                        totalExperienceBinding.rvExperiences.adapter = experienceAdapter
                        experienceAdapter.lastItemSelectedPos = selectExpPosition
                        experienceAdapter.selectedItemPos = selectExpPosition
                        experienceAdapter.notifyItemChanged(selectExpPosition)
                    }
                    totalExperienceBinding.loader.loaderOverlay.visibility = View.GONE
                }

                Status.ERROR -> {
                    totalExperienceBinding.loader.loaderOverlay.visibility = View.GONE
                    // A failed load keeps Next disabled, and the message goes to
                    // ApiUtil.manageApiErrorR.
                    totalExperienceBinding.btnNext.isEnabled = false
                    ApiUtil.manageApiErrorR(
                        data.message.toString(),
                        requireContext(),
                        requireActivity()
                    )
                }

                Status.LOADING -> {
                    totalExperienceBinding.loader.loaderOverlay.visibility = View.VISIBLE
                }

                else -> {}
            }
        }

        viewModel._updateDetails.observe(viewLifecycleOwner) { data ->
            when (data?.status) {
                Status.SUCCESS -> {
                    totalExperienceBinding.loader.loaderOverlay.visibility = View.GONE
                    // With totalExpId 0, a flow started from "my_profile" confirms the CV, and any
                    // other flow opens the build-profile screen with missingDetailsFilled true;
                    // any nonzero id opens work details instead.
                    if (totalExpId == 0){
                        if (CVParsingNewActivity.from == "my_profile")
                            confirmCV()
                        else{
                            val bundle = bundleOf("missingDetailsFilled" to true)
                            findNavController().navigate(
                                R.id.action_totalExperienceFragment_to_buildProfileFragment,
                                bundle
                            )
                        }

                    }
                    else
                    findNavController().navigate(R.id.workDetailsFragment)
                }

                Status.ERROR -> {
                    totalExperienceBinding.loader.loaderOverlay.visibility = View.GONE
                    ApiUtil.manageApiErrorR(
                        data.message.toString(),
                        requireContext(),
                        requireActivity()
                    )
                }

                Status.LOADING -> {
                    totalExperienceBinding.loader.loaderOverlay.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

        viewModel._confirmCV.observe(viewLifecycleOwner) { data ->
            when (data?.status) {
                Status.SUCCESS -> {
                    totalExperienceBinding.loader.loaderOverlay.visibility = View.GONE
                    // A confirmed CV ends the flow on the congratulations screen.
                    findNavController().navigate(R.id.congratulationsFragment)
                }

                Status.ERROR -> {
                    totalExperienceBinding.loader.loaderOverlay.visibility = View.GONE
                    ApiUtil.manageApiErrorR(
                        data.message.toString(),
                        requireContext(),
                        requireActivity()
                    )
                }

                Status.LOADING -> {
                    totalExperienceBinding.loader.loaderOverlay.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }


    private fun getExperience() {
        val params: MutableMap<String, String> = mutableMapOf()
        // The stored integer language is sent as a string, as the params map only holds strings.
        params["language_id"] =
            Prefs.getIntValues(requireContext(), "language_id").toString()
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Without a non-empty token or a network connection no request starts, so the loader never
        // appears and the list stays empty.
        if (!preferences.getString("token", null).isNullOrEmpty()) {
            val token = preferences.getString("token", null).toString()

            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.getExperienceList(token,params)
                }
            }
        }
    }

    private fun updateDetails() {
        // Next only moves to the education details screen and sends no request from here.
        findNavController().navigate(R.id.educationDetailsFragment)
    }

    private fun confirmCV(){
        val params = JsonObject()
        // Every field is sent as a JSON string, including the id and the "1" confirmation flag.
        params.addProperty("experience_id", totalExpId.toString())
        params.addProperty("user_id", Prefs.getStringValues(requireContext(), "id").toString())
        params.addProperty("is_confirm", "1")

        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        if (!preferences.getString("token", null).isNullOrEmpty()) {
            val token = preferences.getString("token", null).toString()
            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.confirmCV(
                        token, params
                    )
                }
            }
        }
    }

    /**
     * The click callback stores the choice in three places: this fragment for confirmCV, the
     * activity's static fields for later screens, and selectExpPosition, copied from the adapter's
     * selectedItemPos, so the row can be re-highlighted; a null experienceId makes the !! operator
     * throw.
     */
    override fun onItemClickListener(experienceId: Int?, experience: String?) {
        totalExpId = experienceId!!
        CVParsingNewActivity.experienceId = experienceId
        CVParsingNewActivity.experience = experience.toString()
        totalExperienceBinding.btnNext.isEnabled = true
        selectExpPosition = experienceAdapter.selectedItemPos

    }
}
