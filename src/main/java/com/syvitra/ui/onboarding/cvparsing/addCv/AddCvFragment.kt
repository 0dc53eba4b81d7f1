/*
 * Shows the add-your-CV onboarding screen, with its texts taken from a context localized to the
 * stored "language_name" preference. Nothing else runs unless a login token is stored. With a
 * token, it logs a "Get Started" analytics event and wires the buttons: upload opens
 * CVParsingNewActivity and create opens CVCreateActivity, and both then finish the host activity,
 * while skip goes home. Pressing back finishes the whole host activity rather than popping this
 * fragment.
 */
package com.syvitra.ui.onboarding.cvparsing.addCv

import android.content.Intent
import androidx.fragment.app.Fragment
import android.content.res.Resources
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import com.syvitra.R
import com.syvitra.databinding.FragmentAddCvBinding
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AddCvFragment : Hilt_AddCvFragment() {
    private lateinit var addCvBinding: FragmentAddCvBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        addCvBinding = FragmentAddCvBinding.inflate(inflater)
        return addCvBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Texts are read from this localized context's resources rather than the fragment's own,
        // so they follow the saved language even when the system locale differs.
        val mContext = LocaleHelper.setLocale(
            requireContext(),
            Prefs.getStringValues(requireContext(), "language_name")
        )
        val resources: Resources = mContext.resources
        addCvBinding.tvSkip.setText(resources.getString(R.string.skip))
        addCvBinding.tvLabelTitle.setText(resources.getString(R.string.add_your_cv))
        addCvBinding.tvLabelDesc.setText(resources.getString(R.string.upload_your_cv_so_we_can_match_you_with_the_right_jobs))
        addCvBinding.btnCreateCv.setText(resources.getString(R.string.create_cv))
        addCvBinding.btnUploadCv.setText(resources.getString(R.string.upload_cv))

        // The token comes from the default shared preferences, while the user id and language are
        // read through Prefs.
        val sharedPerf = PreferenceManager.getDefaultSharedPreferences(requireContext())
        val token = sharedPerf.getString("token", null)

        // With no stored token the fragment pops itself and stops here.
        if (token == null || token.isEmpty()) {
            Toast.makeText(
                    requireContext(),
                    getString(R.string.please_login_first),
                    Toast.LENGTH_SHORT
                )
                .show()
            findNavController().popBackStack()
            return
        } else {
            val userId: String = sharedPerf.getString("token", null).toString()
        }

            // Logged on every view creation when a token is stored.
            val properties = Properties()
        properties.addAttribute("user_id", Prefs.getStringValues(requireContext(), "id"))
        MoEAnalyticsHelper.trackEvent(requireContext(), "Get Started", properties)
            listeners()

    }


    /**
     * Registers the back handler and the three click listeners. It is called only from
     * onViewCreated, after the token check has passed.
     */
    private fun listeners() {
        val callback =
            object : OnBackPressedCallback(true) { // true for the callback to be enabled initially
                override fun handleOnBackPressed() {
                    // Handle the back button press here
                    if (activity != null && isAdded) {
                        requireActivity().finish()
                    }
                }
            }
        // Binding the callback to viewLifecycleOwner removes it when the fragment's view is
        // destroyed, so it cannot fire for a view that no longer exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )

        // Upload and create each send an event tagged with user id, page and source, then start
        // the next activity. Each then finishes the host activity, so pressing back there does not
        // return to this screen.
        addCvBinding.btnUploadCv.setOnClickListener {

            val properties = Properties()
            properties.addAttribute(
                "user_id",
                Prefs.getStringValues(requireContext(), "id")
            )

            properties.addAttribute("page", "New onboarding")
            properties.addAttribute("source", "App flow")

            MoEAnalyticsHelper.trackEvent(requireContext(), "CV_UPLOAD_CLICKED", properties)

            startActivity(
                Intent(
                    requireContext(),
                    CVParsingNewActivity::class.java
                )
            )
            requireActivity().finish()
        }

        addCvBinding.btnCreateCv.setOnClickListener {

            val properties = Properties()
            properties.addAttribute(
                "user_id",
                Prefs.getStringValues(requireContext(), "id")
            )

            properties.addAttribute("page", "New onboarding")
            properties.addAttribute("source", "App flow")

            MoEAnalyticsHelper.trackEvent(requireContext(), "CV_CREATE_CLICKED", properties)

            startActivity(
                CVCreateActivity.getStartIntent(
                    requireContext(),
                    "AddCvFragment"
                )
            )
            requireActivity().finish()
        }
        // Skip sends only a screen_number attribute with no user id, and hands navigation to
        // NavigationUtils.callHomeActivity without finishing the activity here.
        addCvBinding.tvSkip.setOnClickListener {
            val properties = Properties()
            properties.addAttribute("screen_number", "Get started")
            MoEAnalyticsHelper.trackEvent(requireContext(), "Skip", properties)
            NavigationUtils.callHomeActivity(requireActivity())
        }
    }


}
