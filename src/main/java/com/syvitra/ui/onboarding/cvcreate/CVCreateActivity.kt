/*
 * Hosts a CV-creation screen whose navigation host can jump to the profile picture step, and it
 * loads the user's saved details into the shared CVCreateViewModel. onCreate hides the navigation
 * bars, inflates the layout, picks the start screen from the launch extra, registers the
 * observers, then fetches a token and requests user details and basic details with one parameter
 * map. The observers copy each successful response into the view model's fields. setMoengageData
 * later reads those fields to build and send a MoEngage "Basic Details" event, so it needs the
 * relevant fields to be filled first.
 */
package com.syvitra.ui.onboarding.cvcreate

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.syvitra.R
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.databinding.ActivityCvcreateBinding
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class CVCreateActivity : Hilt_CVCreateActivity() {
    private lateinit var binding: ActivityCvcreateBinding
    /**
     * Holds the EXTRA_COMING_FROM string, or null when the activity was started without that
     * extra.
     */
    var comingFrom: String? = null

    private val viewModelCommon: CVCreateViewModel by viewModels()

    companion object {
        const val TAG = "CVCreateActivity"
        private const val EXTRA_COMING_FROM = "EXTRA_COMING_FROM"

        // Builds the launch intent that carries the origin string read back in onCreate.
        fun getStartIntent(context: Context, comingFrom: String): Intent {
            val intent = Intent(context, CVCreateActivity::class.java)
            intent.putExtra(EXTRA_COMING_FROM, comingFrom)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Runs on each insets dispatch. While the navigation bars are visible it hides them and
        // switches to transient bars, so a swipe shows them only briefly. Returning
        // ViewCompat.onApplyWindowInsets keeps the default insets handling for the decor view.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            // Check if the navigation bars are currently visible
            if (insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                // Hide the navigation bars
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            ViewCompat.onApplyWindowInsets(view, insets)
        }
        super.onCreate(savedInstanceState)
        binding = ActivityCvcreateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        comingFrom = intent.getStringExtra(EXTRA_COMING_FROM)

        if (comingFrom != null) {
            // The comparison is case-sensitive because ignoreCase is false. For example,
            // "AddCvFragment" stays on the graph's start destination, while "addcvfragment" or any
            // other value navigates. A null extra skips navigation entirely.
            if (!comingFrom!!.equals(
                    "AddCvFragment", false
                )
            ) {
                // The lookup needs the nav host from the layout, so it must come after
                // setContentView.
                val navController = Navigation.findNavController(this, R.id.nav_host_fragment_content_main)
                navController.navigate(R.id.profilePictureFragment)
            }
        }
        observers()

        // Runs in the activity's lifecycle scope. The token is awaited first because both detail
        // requests send it along with the same parameter map.
        lifecycleScope.launch {
            val token = viewModelCommon.getToken(this@CVCreateActivity.applicationContext)
            val profileParam = mutableMapOf<String, String>()
            // The stored int is sent as text. For example, 2 becomes "2".
            profileParam["language_id"] =
                Prefs.getIntValues(this@CVCreateActivity, "language_id").toString()
            profileParam["app_version_code"] = "88"
            profileParam["app_version_name"] = "2.7.7"
            //here we are passing required device detail
            profileParam["android_version"] = Build.VERSION.RELEASE
            // Both requests are issued here. Their results arrive only through the LiveData
            // observers registered above, not as return values.
            viewModelCommon.getUserDetails(token, profileParam)
            viewModelCommon.getBasicDetails(token, profileParam)
        }
    }

    private fun observers() {
        // Only a SUCCESS result writes fields. ERROR, LOADING and a null resource leave the view
        // model unchanged.
        viewModelCommon._userDetails.observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    viewModelCommon.countryLivingInId.value = it.data?.data?.country_living_in_id
                    viewModelCommon.timezoneId.value = it.data?.data?.timezone_id
                    viewModelCommon.timezoneCode.value = it.data?.data?.timezone_code
                    viewModelCommon.timezoneOffset.value = it.data?.data?.timezone_offset
                    viewModelCommon.timezoneName.value = it.data?.data?.timezone_name
                    viewModelCommon.profilePicture.value = it.data?.data?.profile_picture
                    viewModelCommon.dob.value = it.data?.data?.dob
                    viewModelCommon.genderId.value = it.data?.data?.gender_id
                    viewModelCommon.getPreferredLocations.value =
                        it.data?.data?.get_preferred_locations
                    viewModelCommon.introductionVideo.value = it.data?.data?.introduction_video
                    viewModelCommon.isPassportValid.value = it.data?.data?.is_passport_valid
                    // Experience is copied only when experience_id is present. A null experience
                    // alongside a present id is copied as null.
                    if (it.data?.data?.experience_id != null) {
                        viewModelCommon._totalExpId.value = it.data?.data?.experience_id
                        viewModelCommon._totalExpStr.value = it.data?.data?.experience
                    }
                }

                Status.ERROR -> {
                }

                Status.LOADING -> {

                }

                null -> {

                }
            }
        }
        // This response sets several of the same fields as the user details response: country id,
        // timezone code, offset and name, profile picture and dob. Whichever SUCCESS is delivered
        // last sets those values. timezoneId is set only by the user details observer.
        viewModelCommon._basicDetails.observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    viewModelCommon.countryLivingInId.value = it.data?.data?.country_living_in_id
                    viewModelCommon.countryLivingInName.value = it.data?.data?.country_living_in_name
                    viewModelCommon.nationality.value = it.data?.data?.nationality
                    viewModelCommon.nationalityName.value = it.data?.data?.nationality_name
                    viewModelCommon.timezoneCode.value = it.data?.data?.timezone_code
                    viewModelCommon.timezoneOffset.value = it.data?.data?.timezone_offset
                    viewModelCommon.timezoneName.value = it.data?.data?.timezone_name
                    viewModelCommon.profilePicture.value = it.data?.data?.profile_picture
                    viewModelCommon.streetAddress.value = it.data?.data?.street_address
                    viewModelCommon.numberOfDependents.value = it.data?.data?.number_of_dependents
                    viewModelCommon.dob.value = it.data?.data?.dob
                }

                Status.ERROR -> {

                }

                Status.LOADING -> {

                }

                null -> {

                }
            }
        }
    }

    /**
     * Reads the view model at call time. dob, nationalityName, countryLivingInName,
     * numberOfDependents and streetAddress must be non-null here, or the !! operator throws a
     * NullPointerException before any event is sent.
     */
    fun setMoengageData(skip: Boolean) {
        var timezone = ""
        // The timezone text is built only when timezoneId is non-empty; otherwise it stays empty.
        // For example, name "Gulf Standard Time", code "GST" and offset "+04:00" give "Gulf
        // Standard Time (GST) - (+04:00)". A null part appears as "null" because toString is used.
        if (viewModelCommon.timezoneId.value != null && viewModelCommon.timezoneId.value!!.isNotEmpty()) {
            timezone =
                viewModelCommon.timezoneName.value.toString() + " (" + viewModelCommon.timezoneCode.value.toString() + ") - (" + viewModelCommon.timezoneOffset.value.toString() + ")"
        }
        // The user attribute "Basic profile" is set to 34, and the same value is also added to the
        // event properties further down.
        MoEAnalyticsHelper.setUserAttribute(
            this@CVCreateActivity, "Basic profile", 34
        )

        val properties = Properties()
        if (viewModelCommon.profilePicture.value != null && viewModelCommon.profilePicture.value!!.isNotEmpty()) {
            properties.addAttribute("profilePictureUploaded", "true")
        } else {
            properties.addAttribute("profilePictureUploaded", "false")
        }

        // skip drives two properties in opposite directions. With skip true, introVideoUploaded is
        // "false" and noAction_pageExit is "Yes"; with skip false, they are "true" and "No".
        if (!skip) {
            properties.addAttribute("introVideoUploaded", "true")
        } else {
            properties.addAttribute("introVideoUploaded", "false")
        }
        properties.addAttribute("dob", viewModelCommon.dob.value!!)
        // A genderId of 1 maps to "Male". Any other value, including null, maps to "Female".
        if (viewModelCommon.genderId.value != null && viewModelCommon.genderId.value == 1) {
            properties.addAttribute("gender", "Male")
        } else {
            properties.addAttribute("gender", "Female")

        }
        properties.addAttribute("nationality", viewModelCommon.nationalityName.value!!)
        properties.addAttribute("timezone", timezone)
        properties.addAttribute("countryLivingIn", viewModelCommon.countryLivingInName.value!!)
        properties.addAttribute(
            "numberOfDependents", viewModelCommon.numberOfDependents.value!!
        )
        properties.addAttribute("Basic profile", 34)
        if (skip) {
            properties.addAttribute("noAction_pageExit", "Yes")
        } else {
            properties.addAttribute("noAction_pageExit", "No")
        }
        // A passport value of 1 sends boolean true, while null or any other number sends false.
        // This property is sent as a boolean, unlike the string flags above.
        if (viewModelCommon.isPassportValid.value != null && viewModelCommon.isPassportValid.value == 1) {
            properties.addAttribute("validPassportSixMonths", true)
        } else {
            properties.addAttribute("validPassportSixMonths", false)
        }
        properties.addAttribute("homeStreetAddress", viewModelCommon.streetAddress.value!!)
        properties.addAttribute("source", "App flow")
        // Sends the event with every property collected above under the name "Basic Details".
        MoEAnalyticsHelper.trackEvent(this@CVCreateActivity, "Basic Details", properties)
    }

}
