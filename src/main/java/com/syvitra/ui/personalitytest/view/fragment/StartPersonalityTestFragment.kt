/*
 * Shows the intro screen of the personality test inside the PersonalityTest activity. When the
 * view is created, it checks for a stored login token and sends the user to SplashActivity if
 * there is none. It then wires up back handling and the start tap, and logs visit events to
 * MoEngage and AppsFlyer. Back presses from the system and from the back image both go through
 * onBackPress. That method picks between returning RESULT_OK to the caller and opening the home
 * screen, based on Constants.isFromHome, the activity's comingFrom string and
 * PersonalityTest.fromDeeplink.
 */
package com.syvitra.ui.personalitytest.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.appsflyer.AppsFlyerLib
import com.syvitra.SyvitraApplication
import com.syvitra.R
import com.syvitra.databinding.FragmentStartPersonalityTestBinding
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.ui.personalitytest.view.activity.PersonalityTest
import com.syvitra.utils.Constants
import com.syvitra.utils.NavigationUtils
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import java.util.HashMap

class StartPersonalityTestFragment : Fragment() {

    private lateinit var binding: FragmentStartPersonalityTestBinding

    private var token = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets light mode app-wide before super.onCreate, so views created after this point use
        // the light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)    //force light mode
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStartPersonalityTestBinding.inflate(inflater, container, false)

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Both a null and an empty stored value count as not logged in.
        if (sharedPreferences.getString("token", null).isNullOrEmpty()) {
            // No stored token: send the user back to the splash screen to log in
            Toast.makeText(context, getString(R.string.please_login_first), Toast.LENGTH_SHORT).show()
            // Resets the application-wide gotDeepLink flag before restarting at the splash screen.
            SyvitraApplication.gotDeepLink = false
            startActivity(Intent(context, SplashActivity::class.java))
            activity?.finish()
        } else
            token = sharedPreferences.getString("token", null).toString()

        // The listeners use binding, so this call must come after inflate.
        setUpListener()
        setMoengageData()

        // The event carries one attribute, named like the event itself, with an empty string as
        // its value.
        val eventValues: MutableMap<String, Any> = HashMap()
        eventValues["PT_Intro_Screen"] = ""
        AppsFlyerLib.getInstance()
            .logEvent(requireContext(), "PT_Intro_Screen", eventValues)
        return binding.root
    }

    private fun setUpListener() {
        // Registered with viewLifecycleOwner, so the callback is removed when this fragment's view
        // is destroyed. The activity/isAdded check skips back presses that arrive while the
        // fragment is detached.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                if (activity != null && isAdded) onBackPress()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        // Tapping the whole container moves on to the instruction screen through the navigation
        // graph.
        binding.cl.setOnClickListener {
            Navigation.findNavController(binding.root).navigate(R.id.personalityTestInstructionFragment)
        }
        binding.imageView35.setOnClickListener {
            onBackPress()
        }
    }

    private fun onBackPress() {
        // Branches are checked in order and the first match wins. For example, with isFromHome
        // false and comingFrom "CVCreateActivity", the home screen opens instead of the activity
        // finishing. isFromHome is reset here so that a later visit does not reuse it.
        if (Constants.isFromHome) {
            Constants.isFromHome = false
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        } else if ((requireActivity() as PersonalityTest).comingFrom == "JobDetailFragment") {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        } else if ((requireActivity() as PersonalityTest).comingFrom == CVParsingNewActivity::class.java.name) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        } else if ((requireActivity() as PersonalityTest).comingFrom == "CVCreateActivity") {
            NavigationUtils.callHomeActivity(requireActivity())
        } else if ((requireActivity() as PersonalityTest).comingFrom == "VerificationFragment") {
            NavigationUtils.callHomeActivity(requireActivity())
        } else if (PersonalityTest.fromDeeplink.isNotEmpty()) {
            NavigationUtils.callHomeActivity(requireActivity(), 4)
        } else {
            // Any other origin returns RESULT_OK to the caller, just like the first three
            // branches.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    private fun setMoengageData() {
        // The visited attribute is sent only when Constants.isRetest is false.
        if (!Constants.isRetest) {
            val moeProperty = Properties()
            moeProperty.addAttribute("personalityTestVisited", true)
            MoEHelper.getInstance(requireContext()).trackEvent("Personality Test", moeProperty)
        }


    }
}
