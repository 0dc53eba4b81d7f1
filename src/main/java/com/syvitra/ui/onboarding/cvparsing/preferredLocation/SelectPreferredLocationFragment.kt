/*
 * Lets the user choose preferred job locations during onboarding. It fetches the location list
 * through the view model, shows it in a RecyclerView with the current selection checked, and sends
 * the chosen ids back through the view model when Next is pressed. On success it records a
 * tracking event and moves on to the total experience screen. The chosen ids and names live in
 * companion-object lists that all instances share, so a selection outlasts the fragment and is
 * applied again to a freshly fetched list. The setup order is fixed: onCreateView wires the
 * listeners, then onViewCreated attaches the observers and only after that starts the fetch.
 */
package com.syvitra.ui.onboarding.cvparsing.preferredLocation

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syvitra.R
import com.syvitra.callbacks.PreferredLocationListCallback
import com.syvitra.data.model.UpdatePreferredLocationRequest
import com.syvitra.data.model.preferredLocations.PreferredLocationsDto
import com.syvitra.data.model.preferredLocations.PreferredLocationsResponse
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentSelectPreferredLocationBinding
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class SelectPreferredLocationFragment : Hilt_SelectPreferredLocationFragment(), PreferredLocationListCallback {

    @Inject
    lateinit var networkHandler: NetworkHandler
    private lateinit var selectPreferredLocationBinding: FragmentSelectPreferredLocationBinding
    private val viewModel: SelectPreferredLocationViewModel by viewModels()
    private lateinit var preferredLocationsAdapter: PreferredLocationsAdapter
    /**
     * Assigned just before the update request is launched, so the update success branch reads the
     * names of that submission.
     */
    private lateinit var preferredLocationsNameWithCommaSeparation: String

    /**
     * These two lists are static, so every instance shares them and they survive navigating away
     * and back. Each writer clears both together so that names stay paired with ids.
     */
    companion object {
        private val selectedLocationIds: MutableList<Int> = ArrayList()
        private val selectedLocationNames: MutableList<String> = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding is inflated once per fragment instance, so a later onCreateView on the same
        // instance returns the same root view.
        if (!::selectPreferredLocationBinding.isInitialized) selectPreferredLocationBinding =
            FragmentSelectPreferredLocationBinding.inflate(inflater)
        listeners()
        return selectPreferredLocationBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL
        selectPreferredLocationBinding.rvNationality.layoutManager = layoutManager
        (selectPreferredLocationBinding.rvNationality.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false

        // Observers are attached before the fetch starts, so the LOADING state from that fetch
        // drives the progress bar.
        observers()
        getPreferredLocations()
    }

    private fun listeners() {
        // This callback is tied to the view lifecycle and makes the system back gesture behave the
        // same as btnBack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })

        selectPreferredLocationBinding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        selectPreferredLocationBinding.btnNext.setOnClickListener {
            // The stored selection is checked here as well as through btnNext.isEnabled, because
            // the shared lists may be empty before any row is touched.
            if (selectedLocationIds.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.please_select_atleast_one_location),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                updatePreferredLocation()
            }
        }
    }

    private fun observers() {
        viewModel._preferredLocations.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    selectPreferredLocationBinding.contentLoadingProgressBar.visibility = View.GONE
                    val getPreferredLocationsResponse = it.data as PreferredLocationsResponse?
                    val preferredLocationsList: List<PreferredLocationsDto>? =
                        getPreferredLocationsResponse?.data
                    // A selection already exists, from an earlier visit or from the adapter
                    // callback, so it is laid onto the new list's isChecked flags and the names
                    // are rebuilt from that list.
                    if (selectedLocationIds.isNotEmpty() && preferredLocationsList != null) {
                        selectedLocationNames.clear()
                        // A lone id 0 means every location is selected.
                        if (selectedLocationIds.size == 1 && selectedLocationIds[0] == 0) {
                            // Every row is checked, but only the first item's name is stored. For
                            // example, ids [0] with five rows leaves all five rows checked and one
                            // name in the list.
                            for (index in preferredLocationsList?.indices!!) {
                                preferredLocationsList[index].isChecked = true
                            }
                            if (preferredLocationsList.isNotEmpty()) {
                                selectedLocationNames.add(preferredLocationsList.first().preferredLocationName!!)
                            }
                        } else {
                            // Each row is compared with each stored id. A mismatch clears the row,
                            // and a match checks it, records its name and stops the inner loop.
                            // With ids [3,7], row 7 is first cleared by its compare with 3 and
                            // then checked by its compare with 7.
                            for (index in preferredLocationsList?.indices!!) {
                                for (i in selectedLocationIds.indices) {
                                    val data1 = preferredLocationsList[index].preferredLocationId
                                    val data2 = selectedLocationIds[i]
                                    if (data1 == data2) {
                                        preferredLocationsList[index].isChecked = true
                                        selectedLocationNames.add(preferredLocationsList[index].preferredLocationName!!)
                                        break
                                    } else {
                                        preferredLocationsList[index].isChecked = false
                                    }
                                }
                            }
                        }
                    } else if (selectedLocationIds.isEmpty()) {
                        // With nothing selected, the default is id 0, which means every location,
                        // so all rows start checked.
                        selectedLocationIds.add(0)
                        if (!preferredLocationsList.isNullOrEmpty()) {
                            selectedLocationNames.add(preferredLocationsList.first().preferredLocationName!!)
                        }
                        if (preferredLocationsList != null) {
                            for (index in preferredLocationsList.indices) {
                                preferredLocationsList[index].isChecked = true
                            }
                        }
                    }

                    // A new adapter is built on each success, over the same DTOs whose isChecked
                    // flags were just set.
                    if (preferredLocationsList != null) {
                        setPreferredLocationsAdapter(preferredLocationsList)
                    }
                }

                Status.ERROR -> {
                    selectPreferredLocationBinding.contentLoadingProgressBar.visibility = View.GONE
                    // If the message is null, toString passes the text "null" to the error
                    // handler.
                    ApiUtil.manageApiErrorR(it.message.toString(), requireContext(), requireActivity())
                }

                Status.LOADING -> {
                    selectPreferredLocationBinding.contentLoadingProgressBar.visibility =
                        View.VISIBLE
                }

                else -> {}
            }
        }

        // This observer follows the update request. It uses the overlay loader rather than the
        // list's progress bar.
        viewModel._updateDetails.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    selectPreferredLocationBinding.loader.loaderOverlay.visibility = View.GONE
                    val action = Properties()
                    // The attribute is the comma-joined names built in updatePreferredLocation.
                    action.addAttribute(
                        "preferredJobLocations",
                        preferredLocationsNameWithCommaSeparation
                    )
                    MoEHelper.getInstance(requireContext())
                        .trackEvent("Preferred Job Location", action)
                    findNavController().navigate(R.id.totalExperienceFragment)
                }

                Status.ERROR -> {
                    selectPreferredLocationBinding.loader.loaderOverlay.visibility = View.GONE
                    ApiUtil.manageApiErrorR(it.message.toString(), requireContext(), requireActivity())
                }

                Status.LOADING -> {
                    selectPreferredLocationBinding.loader.loaderOverlay.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
    }

    /**
     * The language id from Prefs is sent as the only option. No request is made when the stored
     * token is missing or empty or there is no network, and then the progress bar never appears.
     */
    private fun getPreferredLocations() {
        val options: MutableMap<String, String> = LinkedHashMap()
        options["language_id"] =
            Prefs.getIntValues(requireContext(), "language_id").toString()
        val prefs = PreferenceManager.getDefaultSharedPreferences(
            requireContext()
        )
        if (!prefs.getString("token", null).isNullOrEmpty()) {
            val token = prefs.getString("token", null).toString()

            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.getPreferredLocationsList(
                        token, options
                    )
                }
            }
        }
    }

    private fun setPreferredLocationsAdapter(preferredLocations: List<PreferredLocationsDto>) {
        // The fragment is passed in as the callback, so check changes flow back into the shared
        // selection lists.
        preferredLocationsAdapter = PreferredLocationsAdapter(preferredLocations, this)
        selectPreferredLocationBinding.rvNationality.adapter = preferredLocationsAdapter
    }

    override fun onItemClickListener(prefLocItem: List<PreferredLocationsDto>) {
        // Only checked items are saved; a checked id 0 stands for all locations and ends the scan.

        selectedLocationIds.clear()
        selectedLocationNames.clear()

        for (item in prefLocItem) {
            if (item.isChecked) {
                // A checked id 0 ends the scan. Checked items that come before it are still kept:
                // checked rows with ids 4, 0 and 9 give ids [4,0].
                if (item.preferredLocationId != null && item.preferredLocationId == 0) {
                    selectedLocationIds.add(item.preferredLocationId)
                    selectedLocationNames.add(item.preferredLocationName!!)
                    break
                } else {
                    selectedLocationIds.add(item.preferredLocationId!!)
                    selectedLocationNames.add(item.preferredLocationName!!)
                }
            }
        }

        // Next is enabled only while at least one id is held.
        selectPreferredLocationBinding.btnNext.isEnabled = selectedLocationIds.isNotEmpty()
    }

    private fun updatePreferredLocation() {
        val updatePreferredLocationRequest = UpdatePreferredLocationRequest()
        updatePreferredLocationRequest.choose_preferred_location_id = 1
        updatePreferredLocationRequest.languageId =
            Prefs.getIntValues(requireContext(), "language_id")
        // Converting to a set and back drops repeated ids and keeps first-seen order, so [3,3,7]
        // becomes [3,7].
        updatePreferredLocationRequest.preferredLocationId = selectedLocationIds.toSet().toList()
        // The default ", " separator turns names A and B into "A, B". The names are not
        // deduplicated, unlike the ids.
        preferredLocationsNameWithCommaSeparation = selectedLocationNames.joinToString()

        Timber.e("updatePreferredLocationRequest : $updatePreferredLocationRequest")

        val prefs = PreferenceManager.getDefaultSharedPreferences(
            requireContext()
        )
        // This uses the same token and network gate as the fetch. If it fails, nothing is sent and
        // the loader stays hidden.
        if (!prefs.getString("token", null).isNullOrEmpty()) {
            val token = prefs.getString("token", null).toString()

            if (networkHandler.isNetworkAvailable()) {
                lifecycleScope.launch {
                    viewModel.updatePreferredLocations(
                        token, updatePreferredLocationRequest
                    )
                }
            }
        }
    }
}
