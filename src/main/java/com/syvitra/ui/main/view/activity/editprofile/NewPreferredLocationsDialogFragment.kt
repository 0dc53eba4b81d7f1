/*
 * Shows a full-screen bottom sheet where the user picks preferred job locations, pre-checking the
 * ids passed through newInstance, and saves the choice through SelectPreferredLocationViewModel.
 * onViewCreated reads the stored token and the argument ids, prepares the list, attaches observers
 * and then requests the location list. The list observer marks matching rows as checked and builds
 * the adapter, which gets the fragment as its PreferredLocationListCallback, so
 * onItemClickListener rebuilds the selection from the rows it receives. The next button sends the
 * selection, and a successful update records analytics, notifies the Callback and dismisses.
 * selectedLocationIds and selectedLocationNames are the state shared by the observer, the click
 * handler and the update path.
 */
package com.syvitra.ui.main.view.activity.editprofile

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.syvitra.R
import com.syvitra.callbacks.PreferredLocationListCallback
import com.syvitra.data.model.UpdatePreferredLocationRequest
import com.syvitra.data.model.preferredLocations.PreferredLocationsDto
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentSelectPreferredLocationBinding
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.onboarding.cvparsing.preferredLocation.PreferredLocationsAdapter
import com.syvitra.ui.onboarding.cvparsing.preferredLocation.SelectPreferredLocationViewModel
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_NewPreferredLocationsDialogFragment from this annotation, which is how the
 * BottomSheetDialogFragment base and the injected networkHandler reach this class.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class NewPreferredLocationsDialogFragment : PreferredLocationListCallback,
    Hilt_NewPreferredLocationsDialogFragment() {

    companion object {
        const val TAG = "NewPreferredLocationsDialogFragment"

        private const val KEY_SELECTED_LOCATIONS = "KEY_SELECTED_LOCATIONS"

        /**
         * Lives in the companion object, so one value is shared by every instance and holds
         * whatever the latest newInstance call passed; onViewCreated reads it to choose the button
         * label.
         */
        var fromScreen: String = ""
        fun newInstance(
            selectedLocationIds: ArrayList<Int>?,
            from: String
        ): NewPreferredLocationsDialogFragment {
            val fragment = NewPreferredLocationsDialogFragment()
            val bundle = Bundle()
            // The id list may be null; onViewCreated reads it with a safe call, so a null list
            // just starts with nothing selected.
            bundle.putIntegerArrayList(KEY_SELECTED_LOCATIONS, selectedLocationIds)
            fragment.arguments = bundle
            fromScreen = from
            return fragment
        }
    }

    private lateinit var binding: FragmentSelectPreferredLocationBinding
    private val viewModel: SelectPreferredLocationViewModel by viewModels()
    /**
     * Filled in onViewCreated only when a non-empty token is stored; otherwise it stays empty and
     * is still what updatePreferredLocations sends.
     */
    private var token = ""
    private lateinit var preferredLocationsAdapter: PreferredLocationsAdapter
    /**
     * Kept alongside selectedLocationNames; both are filled by the list observer and rebuilt by
     * onItemClickListener.
     */
    private val selectedLocationIds: MutableList<Int> = mutableListOf()
    private val selectedLocationNames: MutableList<String> = mutableListOf()
    /**
     * Set in updatePreferredLocations before the request goes out and read in onLocationsUpdated,
     * which runs only after that request succeeds, so it is assigned before use.
     */
    private lateinit var preferredLocationsNameWithCommaSeparation: String
    private var dismissListner: DismissListner? = null

    interface DismissListner {
        fun dismissDialog()
    }

    @Inject
    lateinit var networkHandler: NetworkHandler

    fun setDismissListener(dismissListner: DismissListner) {
        this.dismissListner = dismissListner
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectPreferredLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The dialog window exists by onStart, so stretching it to MATCH_PARENT in both directions
     * here makes the sheet fill the screen.
     */
    override fun onStart() {
        super.onStart()
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.setLayout(width, height)
    }

    @SuppressLint("ResourceAsColor")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Builds the base dialog, then removes its title and background and applies the slide-up
        // window animation so only the fragment layout shows.
        return super.onCreateDialog(savedInstanceState).apply {
            // Disable UI of default dialog fragment
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                attributes.windowAnimations = com.syvitra.R.style.DialogSlideUp
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val prefs: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)
        if (!prefs.getString("token", null).isNullOrEmpty()) {
            token = prefs.getString("token", null).toString()
        }

        // Copies the ids passed in the arguments into the selection before the list loads, so the
        // observer can pre-check them.
        requireArguments().getIntegerArrayList(KEY_SELECTED_LOCATIONS)?.toMutableList()
            ?.forEach { locationId ->
                selectedLocationIds.add(locationId)
            }

        binding.rvNationality.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        (binding.rvNationality.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Resources come from the locale stored under language_name, so the save label follows the
        // app language rather than the device language.
        val locale = LocaleHelper.setLocale(
            requireContext(),
            Prefs.getStringValues(requireContext(), "language_name")
        )
        val langResource = locale.resources
        // Only these two callers get the save label; any other caller keeps the label set in the
        // layout.
        if (fromScreen == "MyProfile" || fromScreen == "AddLocationDetailsFragment") {
            binding.btnNext.text = langResource.getString(R.string._save)
        }

        setListeners()
        setupObserver()
        getPreferredLocations()

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including the back button and the dismiss after a successful
        // update, so the listener hears about both.
        dismissListner?.dismissDialog()
    }

    private fun setListeners() {
        binding.btnBack.setOnClickListener { dismiss() }
        binding.btnNext.setOnClickListener {
            // An empty selection never reaches the server; the user only sees a toast.
            if (selectedLocationIds.isNotEmpty()) {
                updatePreferredLocations()
            } else {
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.please_select_atleast_one_location),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    private fun setPreferredLocationsAdapter(preferredLocations: List<PreferredLocationsDto>) {
        preferredLocationsAdapter = PreferredLocationsAdapter(preferredLocations, this)
        binding.rvNationality.adapter = preferredLocationsAdapter
    }

    private fun setupObserver() {
        viewModel._preferredLocations.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    binding.contentLoadingProgressBar.visibility = View.GONE
                    val response = it.data?.data
                    if (it.data != null) {
                        // With no preselected ids the rows keep whatever checked state the
                        // response carries.
                        if (selectedLocationIds.isNotEmpty()) {
                            // A single id of 0 stands for all locations
                            if (selectedLocationIds.size == 1 && selectedLocationIds[0] == 0) {
                                // Every row is checked, but only the first row's name is recorded;
                                // with ids [0] and rows A, B, C all three show checked and the
                                // names become [A].
                                for (i in 0 until response!!.size) {
                                    response[i].isChecked = true
                                }
                                if (response.isNotEmpty()) {
                                    selectedLocationNames.add(response.first().preferredLocationName!!)
                                }
                            } else {
                                // Each row is compared with every selected id; mismatches set it
                                // unchecked until a match checks it and stops the inner loop. With
                                // ids [3, 5], row 5 is unchecked at y=0, then checked at y=1 and
                                // its name added. Names therefore follow response order, not id
                                // order.
                                for (i in 0 until response!!.size) {
                                    for (y in selectedLocationIds.indices) {
                                        if (response[i].preferredLocationId != null && response[i].preferredLocationId == selectedLocationIds[y]) {
                                            response[i].isChecked = true
                                            selectedLocationNames.add(
                                                response[i].preferredLocationName!!
                                            )
                                            break
                                        } else {
                                            response[i].isChecked = false
                                        }
                                    }
                                }

                            }
                        }

                        response?.let { locations -> setPreferredLocationsAdapter(locations) }
                        // Reflects only the preselected ids; later clicks update it in
                        // onItemClickListener.
                        binding.btnNext.isEnabled = selectedLocationIds.isNotEmpty()
                    }

                }
                Status.LOADING -> {
                    binding.contentLoadingProgressBar.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    binding.contentLoadingProgressBar.visibility = View.GONE
                    ApiUtil.manageApiErrorR(
                        it.message.toString(),
                        requireContext(),
                        requireActivity()
                    )
                }
                else -> {}
            }
        }

        // The update result drives the overlay loader, which is separate from the progress bar
        // used while the list loads; only a success that carries data finishes the flow.
        viewModel._updateDetails.observe(viewLifecycleOwner, { event ->
            when (event?.status) {
                Status.SUCCESS -> {
                    binding.loader.loaderOverlay.visibility = View.GONE
                    event.data?.let {
                        onLocationsUpdated(it.message)
                    }
                }
                Status.LOADING -> {
                    binding.loader.loaderOverlay.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    binding.loader.loaderOverlay.visibility = View.GONE
                    ApiUtil.manageApiErrorR(
                        error = event.message.toString(),
                        context = requireContext(),
                        activity = requireActivity()
                    )
                }
                else -> {}
            }
        })
    }

    /**
     * Asks for the list only when a token is stored and the network is available; otherwise no
     * request is made and the list stays empty.
     */
    private fun getPreferredLocations() {
        val param: MutableMap<String, String> = mutableMapOf()
        param["language_id"] =
            Prefs.getIntValues(requireContext(), "language_id").toString()
        val prefs: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
        if (!prefs.getString("token", null).isNullOrEmpty()) {
            if (networkHandler.isNetworkAvailable()) {
                val token = prefs.getString("token", null).toString()
                lifecycleScope.launch {
                    viewModel.getPreferredLocationsList(
                        token,
                        param
                    )
                }
            }
        }
    }

    private fun updatePreferredLocations() {
        val updatePreferredLocationRequest = UpdatePreferredLocationRequest()

        updatePreferredLocationRequest.choose_preferred_location_id = 1

        updatePreferredLocationRequest.languageId =
            Prefs.getIntValues(requireContext(), "language_id")
        // Going through a set drops repeated ids and keeps the first occurrence order, so [4, 4,
        // 7] is sent as [4, 7].
        updatePreferredLocationRequest.preferredLocationId =
            selectedLocationIds.toSet().toList()
        // joinToString uses a comma and space as separator, so names [A, B] become "A, B" for the
        // analytics calls later.
        preferredLocationsNameWithCommaSeparation = selectedLocationNames.joinToString()

        // Without connectivity nothing is sent and the sheet stays open with the selection intact.
        if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(requireContext())) {
            lifecycleScope.launch { viewModel.updatePreferredLocations(token, updatePreferredLocationRequest) }
        }
    }

    /**
     * Records the saved names as an event property and a user attribute, stamps the update time in
     * UTC, then hands the selection back and closes the sheet.
     */
    private fun onLocationsUpdated(message: String?) {
        val prop = Properties()
        prop.addAttribute(
            "preferredJobLocations",
            preferredLocationsNameWithCommaSeparation
        )

        MoEAnalyticsHelper.trackEvent(
            requireContext(),
            "Preferred Job Location",
            prop
        )

        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "Preferred locations",
            preferredLocationsNameWithCommaSeparation
        )
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "Preferred locations updated at",
            DateTimeUtils.getCurrentUTCFormattedDate()
        )

        // During CV creation the selection also records its creation time
        if (requireActivity() is CVCreateActivity) {
            MoEAnalyticsHelper.setUserAttribute(
                requireContext(),
                "Preferred locations created at",
                DateTimeUtils.getCurrentUTCFormattedDate()
            )
        }

        // Passes the fragment's own lists, so they hold the selection as it was when the update
        // succeeded.
        callback?.locationsUpdatedSuccessfully(selectedLocationNames, selectedLocationIds)
        dismiss()
    }

    /**
     * Rebuilds both lists from scratch on each click, taking checked rows in list order; a checked
     * id 0 row is added and ends the scan, so rows checked after it are dropped while earlier ones
     * remain. Checked rows with ids 2, 0 and 5 give ids [2, 0].
     */
    override fun onItemClickListener(prefLocItem: List<PreferredLocationsDto>) {

        selectedLocationIds.clear()
        selectedLocationNames.clear()

        for (prefLoc in prefLocItem) {
            if (prefLoc.isChecked) {
                // Id 0 stands for all locations and ends the selection
                if (prefLoc.preferredLocationId == 0) {
                    selectedLocationIds.add(prefLoc.preferredLocationId)
                    selectedLocationNames.add(prefLoc.preferredLocationName!!)
                    break
                } else {
                    selectedLocationIds.add(prefLoc.preferredLocationId!!)
                    selectedLocationNames.add(prefLoc.preferredLocationName!!)
                }
            }
        }

        // The button stays usable only while at least one location is selected, matching the guard
        // in setListeners.
        binding.btnNext.isEnabled = selectedLocationIds.isNotEmpty()

    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback {
        fun locationsUpdatedSuccessfully(
            selectedLocationNames: List<String>,
            selectedLocationIds: List<Int>
        )
    }
}
