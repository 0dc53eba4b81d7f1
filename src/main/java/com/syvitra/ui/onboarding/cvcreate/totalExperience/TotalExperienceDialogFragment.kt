/*
 * Fetches a list of experience options from the server, lets the user pick one, shares the choice
 * with the rest of the flow, and moves on to the next screen. onViewCreated sets up the list,
 * wires the click listeners and the LiveData observers, and then requests the list. When the list
 * arrives, the observer builds the adapter and restores the row kept in the companion object. A
 * row click stores the id and label in the activity-scoped view model and enables Next. Because
 * the selected position lives in the companion, every instance of this fragment shares it, and it
 * outlives any single view.
 */
package com.syvitra.ui.onboarding.cvcreate.totalExperience

import android.os.Bundle
import androidx.fragment.app.Fragment
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syvitra.R
import com.syvitra.callbacks.ExperienceListCallback
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentTotalExperienceDialogBinding
import com.syvitra.ui.onboarding.cvcreate.CVCreateViewModel
import com.syvitra.ui.onboarding.cvcreate.basicdetails.AddBasicDetailsViewModel
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.ui.onboarding.cvparsing.totalExperience.ExperienceAdapter
import com.syvitra.ui.onboarding.cvparsing.totalExperience.TotalExperienceFragment
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class TotalExperienceDialogFragment : Hilt_TotalExperienceDialogFragment(),
    ExperienceListCallback {

    companion object {
        /**
         * Position of the chosen row, where -1 means none. It is restored into each new adapter
         * and checked again in onResume.
         */
        var selectExpPosition: Int = -1
    }


    private lateinit var binding : FragmentTotalExperienceDialogBinding
    private lateinit var experienceAdapter: ExperienceAdapter

    @Inject
    lateinit var networkHandler: NetworkHandler

    private var token: String? = null
    private var totalExp: String? = null

    private val viewModel by viewModels<AddBasicDetailsViewModel>()
    private val viewModelCommon by activityViewModels<CVCreateViewModel>()

    /**
     * Id of the chosen option, -1 until a row is clicked. An id of 0 sends the update-success
     * observer to build profile instead of work details.
     */
    private var totalExpId = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTotalExperienceDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvExperiences.layoutManager = LinearLayoutManager(requireContext())
        (binding.rvExperiences.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Next stays disabled until a selection exists, either one restored in onResume or one
        // made by a click.
        binding.btnNext.isEnabled = false

        listeners()
        observers()

        getExperience()
    }

    override fun onResume() {
        super.onResume()

        // Turns Next back on when a selection survives from an earlier visit, because
        // onViewCreated always disables it.
        if(selectExpPosition != -1){
            binding.btnNext.isEnabled = true
        }
    }

    private fun listeners() {
        binding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.btnNext.setOnClickListener {
            updateDetails()
        }
    }


    private fun observers() {

        viewModel._experienceList.observe(viewLifecycleOwner) {

            when (it?.status) {
                Status.SUCCESS -> {
                    it.data?.let { experienceList ->
                        experienceAdapter = ExperienceAdapter(experienceList.data,this)
                        binding.rvExperiences.adapter = experienceAdapter
                        experienceAdapter.lastItemSelectedPos = selectExpPosition
                        experienceAdapter.selectedItemPos = selectExpPosition
                        experienceAdapter.notifyItemChanged(selectExpPosition)
                    }
                    binding.loader.loaderOverlay.visibility = View.GONE
                }
                Status.LOADING -> {
                    binding.loader.loaderOverlay.visibility = View.VISIBLE
                }

                Status.ERROR -> {
                    binding.loader.loaderOverlay.visibility = View.GONE

                    // Disables Next again, even if onResume had enabled it from a saved selection.
                    binding.btnNext.isEnabled=false
                    
                    val message = it.message.toString()
                    ApiUtil.manageApiErrorR(message,requireContext(),requireActivity())
                }

                else -> {}
            }
        }

        viewModel._updateDetails.observe(viewLifecycleOwner) {

            when (it?.status) {
                Status.SUCCESS -> {
                    binding.loader.loaderOverlay.visibility = View.GONE
                    // With id 0 and from set to "my_profile", the screen stays put. With id 0 and
                    // from null or any other value, it goes to build profile with
                    // missingDetailsFilled true. Any other id goes to work details.
                    if (totalExpId == 0){
                        if (CVParsingNewActivity.from == null || CVParsingNewActivity.from != "my_profile"){
                            val bundle = bundleOf(
                                "missingDetailsFilled" to true // Pass true to indicate missing details are filled
                            )
                            findNavController().navigate(R.id.action_totalExperienceFragment_to_buildProfileFragment, bundle)
                        }
                    }else{
                        findNavController().navigate(R.id.workDetailsFragment)
                    }

                }

                Status.LOADING -> {
                    binding.loader.loaderOverlay.visibility = View.VISIBLE
                }

                Status.ERROR -> {
                    binding.loader.loaderOverlay.visibility = View.GONE
                    val message = it.message.toString()
                    ApiUtil.manageApiErrorR(message,requireContext(),requireActivity())
                }

                else -> {}
            }

        }
    }

    private fun getExperience(){
        val map = mutableMapOf<String, String>()

        map["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

        // The list is requested only when a non-empty stored token exists and the network is
        // available. Otherwise nothing is requested, the loader never appears and the list stays
        // empty.
        if (!sharedPreferences.getString("token", null).isNullOrEmpty()) {
            val token = sharedPreferences.getString("token", null).toString()
            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.getExperienceList(token, map)
                }
            }
        }
    }

    private fun updateDetails() {
        // Next navigates straight to education details. The choice has already been written to the
        // shared view model by the click handler.
        findNavController().navigate(R.id.action_totalExperienceDialogFragment_to_educationDetailsFragment)

    }

    override fun onItemClickListener(id: Int?, totalExp: String?) {
        // The id is force-unwrapped, so a click that passes a null id throws here.
        totalExpId = id!!
        // Writing to the activity-scoped view model lets later screens in the flow read the
        // choice.
        viewModelCommon._totalExpId.value = id
        viewModelCommon._totalExpStr.value = totalExp.toString()
        binding.btnNext.isEnabled = true

        // Reads the position from the adapter, so this depends on a successful list response
        // having created experienceAdapter before any click.
        selectExpPosition = experienceAdapter.selectedItemPos
    }
}
