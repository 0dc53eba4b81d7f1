/*
 * Opens the preferred-location editor for a logged-in user by loading their profile and showing
 * the saved locations in a dialog. onCreate checks for a stored token, registers the profile
 * observer, then asks the view model for the profile. Each successful response goes to onSuccess,
 * which opens the dialog preselected with the saved location ids. The activity registers itself as
 * the dialog's callback and dismiss listener, and both paths send the user to the home screen. A
 * lost connection shows a retry dialog that calls the fetch again.
 */
package com.syvitra.ui.main.view.activity.prefferedlocation

import android.content.Intent
import com.syvitra.ui.base.BaseActivity
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.syvitra.SyvitraApplication
import com.syvitra.R
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.model.myprofile.MyProfileResponse
import com.syvitra.data.model.preferredLocations.PreferredLocationsDto
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.dataNew.viewModel.MyProfileHiltViewModel
import com.syvitra.databinding.ActivityPreferredLocationBinding
import com.syvitra.extensions.gone
import com.syvitra.extensions.orZero
import com.syvitra.extensions.visible
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class PreferredLocationActivity : Hilt_PreferredLocationActivity(),
    NewPreferredLocationsDialogFragment.Callback, NewPreferredLocationsDialogFragment.DismissListner, NoInternetConnectionInterface {
    private lateinit var binding: ActivityPreferredLocationBinding

    @Inject
    lateinit var networkHandler: NetworkHandler

    /**
     * Filled from the profile response in onSuccess; it starts as an empty list until a non-empty
     * location list arrives.
     */
    private var selectedLocations: List<PreferredLocationsDto> = mutableListOf()

    /**
     * Stays empty unless onCreate finds a non-empty token in the default shared preferences.
     */
    private var token: String = ""
    private val profileViewModel: MyProfileHiltViewModel by viewModels()

    /**
     * Binding different fields and widget id from layout to here
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutChange()
        binding = ActivityPreferredLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(this)
        // A missing or empty token sends the user to the splash screen and finishes this activity.
        // The observer is never registered and no request is made.
        if (sharedPref.getString("token", null).isNullOrEmpty()) {
            Toast.makeText(this, getString(R.string.please_login_first), Toast.LENGTH_SHORT).show()
            // Cleared before leaving so the splash screen does not treat this launch as a pending
            // deep link.
            SyvitraApplication.gotDeepLink = false
            startActivity(Intent(this, SplashActivity::class.java))
            finish()
        } else {
            // The value is known to be non-empty here, so toString yields the stored token itself.
            token = sharedPref.getString("token", null).toString()
            // The observer is registered before the fetch so the LOADING emission from the request
            // reaches the progress bar.
            observer()
            fetchProfileData()
        }
    }

    /**
     * This function is for getting MyProfile data
     */
    private fun fetchProfileData() {
        lifecycleScope.launch {
            if (networkHandler.isNetworkAvailable()) {
                // LinkedHashMap keeps the query parameters in insertion order. The two version
                // fields are fixed strings, not read from the build.
                val querries: MutableMap<String, String> = LinkedHashMap()
                querries["language_id"] = Prefs.getIntValues(this@PreferredLocationActivity, "language_id").toString()
                querries["app_version_code"] = "88"
                querries["app_version_name"] = "2.7.7"
                querries["android_version"] = Build.VERSION.RELEASE
                profileViewModel.getProfileData(token = token, body = querries)
            } else {
                // The activity is passed as the retry callback, so pressing try again goes through
                // noInternetCallbackValue and repeats this fetch.
                Utilities.showInternetConnectionLostDialog(this@PreferredLocationActivity, this@PreferredLocationActivity)
            }
        }
    }

    /**
     * Api calling and data setting changes on the observes of api functions
     */
    private fun observer() {
        profileViewModel._profile.observe(this) {
            // A null resource or status falls into the empty else branch, leaving the progress bar
            // as it was.
            when (it?.status) {
                Status.SUCCESS -> {
                    binding.progressBar.gone()
                    it?.data?.let { it1 -> onSuccess(it1) }
                }
                Status.ERROR -> {
                    binding.progressBar.gone()
                    ApiUtil.manageApiError(it?.message.orEmpty(), this, this)
                }
                Status.LOADING -> {
                    binding.progressBar.visible()
                }
                else -> {}
            }
        }
    }

    /**
     * This function is for setting data to relative fields and views and manage views on success main api call
     * @param users For data we need to set on fields
     */
    private fun onSuccess(users: MyProfileResponse) {
        // With an empty location list nothing is shown. The progress bar is already hidden and the
        // user stays on this blank screen.
        if (users.data.get_preferred_locations.isNotEmpty()) {
            selectedLocations = users.data.get_preferred_locations.toMutableList()

            val preferredLocationNames: List<String> = selectedLocations.take(4).map { it.preferredLocationName.orEmpty() }
            val locationIds: List<Int> = selectedLocations.map { it.preferredLocationId.orZero() }

            // The tag lookup stops a second dialog from stacking if a success result is delivered
            // again, for example when the observer is re-attached after recreation.
            if (supportFragmentManager.findFragmentByTag("NewPreferredLocationsDialogFragment") == null) {
                val dialogFragment = NewPreferredLocationsDialogFragment.newInstance(
                    selectedLocationIds = ArrayList(locationIds),
                    from = "Preferred Location",
                )
                dialogFragment.setCallback(this)
                dialogFragment.setDismissListener(this)
                // Show the dialog
                dialogFragment.show(supportFragmentManager, "NewPreferredLocationsDialogFragment")
                val dialog = dialogFragment.dialog
                dialog?.setOnDismissListener {
                    NavigationUtils.callHomeActivity(this)
                }
            }
        }
    }

    /**
     * This function is for no internet available and try again callback
     * @param value For no internet connection on try again callback to call api again
     */
    override fun noInternetCallbackValue(value: Int) {
        // The value from the retry dialog is ignored, and each retry simply repeats the profile
        // request.
        fetchProfileData()
    }

    /**
     * The updated names and ids are not stored here. A successful save only navigates home.
     */
    override fun locationsUpdatedSuccessfully(selectedLocationNames: List<String>, selectedLocationIds: List<Int>) {
        NavigationUtils.callHomeActivity(this)
    }

    /**
     * Dismissing the dialog without saving also leads home, so this activity never shows its own
     * content after the dialog closes.
     */
    override fun dismissDialog() {
        NavigationUtils.callHomeActivity(this)
    }
}
