/*
 * Shows a pledge screen in the saved app language, with the user's name and four pledge
 * statements, and sends an accept request when the button is tapped. onViewCreated sets up the UI,
 * then the click listeners, then the observer on the view model's accept-pledge LiveData. A tap
 * checks connectivity inside a lifecycle coroutine and passes the preference token and language
 * parameters to the view model. The observer shows the loader while loading, reports errors, and
 * on success with data saves the login flag, logs analytics events and routes onward based on
 * SplashActivity's static flow flags.
 */
package com.syvitra.ui.onboarding.auth.pledge

import android.content.Intent
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsflyer.AppsFlyerLib
import com.syvitra.R
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentPledgeAcceptBinding
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.ui.onboarding.cvcompletion.CVCompletionActivity
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class PledgeFragment : Hilt_PledgeFragment() {
    /**
     * Scoped to this fragment by viewModels(), so the same instance and its LiveData survive
     * configuration changes.
     */
    private val pledgeViewModel: PledgeViewModel by viewModels()
    /**
     * Assigned in onCreateView; any access before that throws, so every use here runs from
     * onViewCreated onward.
     */
    private lateinit var pledgeAcceptBinding: FragmentPledgeAcceptBinding

    @Inject
    lateinit var networkHandler: NetworkHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        pledgeAcceptBinding = FragmentPledgeAcceptBinding.inflate(inflater)
        return pledgeAcceptBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        listeners()
        observers()
    }

    private fun setupUI() {
        // Strings are read from the context returned for the saved language_name, not from the
        // fragment's own resources, so the labels follow the app language setting.
        val context = LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name"))
        val resources = context.resources
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val name = prefs.getString("name", null)
        // With a null or empty name the label keeps its layout text; otherwise "asha" is shown as
        // "Asha" through pledge_to_format.
        if (!name.isNullOrEmpty()) {
            pledgeAcceptBinding.tvLabelName.text =
                resources.getString(R.string.pledge_to_format, name.replaceFirstChar { it.uppercase(Locale.getDefault()) })
        }
        pledgeAcceptBinding.btnAcceptPledge.text = resources.getString(R.string.interview_list_label_accept)

        // The order of these four additions is the order the adapter shows the statements.
        val pledgeList = ArrayList<String>()
        pledgeList.add(resources.getString(R.string.pledge_text_1))
        pledgeList.add(resources.getString(R.string.pledge_text_2))
        pledgeList.add(resources.getString(R.string.pledge_text_3))
        pledgeList.add(resources.getString(R.string.pledge_text_4))

        pledgeAcceptBinding.rvPledgeList.layoutManager = LinearLayoutManager(
            requireContext()
        )
        val pledgeAdapter=PledgeAdapter(pledgeList)
        pledgeAcceptBinding.rvPledgeList.adapter =pledgeAdapter
    }

    private fun observers() {
        pledgeViewModel._acceptPledge.observe(viewLifecycleOwner) {
            when (it.status) {

                Status.SUCCESS -> {
                    // A SUCCESS with null data does nothing, so the loader overlay stays visible.
                    if (it.data != null) {
                        pledgeAcceptBinding.loader.loaderOverlay.visibility = View.GONE
                        // Runs before the analytics calls and navigation in setMoengageEvents, so
                        // the login flag is written before the user leaves this screen.
                        setUpLogin()
                        AppsFlyerLib.getInstance().logEvent(requireContext(), "Pledge Screen", HashMap<String, Any>().apply { put("Pledge", "") })
                        setMoengageEvents()
                    }
                }

                Status.ERROR -> {
                    pledgeAcceptBinding.loader.loaderOverlay.visibility = View.GONE
                    // A null message is passed on as an empty string.
                    ApiUtil.manageApiErrorR(
                        it.message ?: "",
                        requireContext(),
                        requireActivity()
                    )
                }

                Status.LOADING -> {
                    pledgeAcceptBinding.loader.loaderOverlay.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun listeners() {
        pledgeAcceptBinding.btnAcceptPledge.setOnClickListener {
            acceptPledge()

        }

        pledgeAcceptBinding.ivBack.setOnClickListener {
            activity?.finish()
        }
    }

    private fun acceptPledge() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing token becomes an empty string when passed to the view model, so the request is
        // still sent.
        val token = prefs.getString("token", null)
        val params = LinkedHashMap<String, String>()
        params["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
        params["device_type"] = "1"
        // Launched in lifecycleScope, so the check and the request stop if the fragment is
        // destroyed.
        lifecycleScope.launch {
            if (networkHandler.isNetworkAvailable()) {
                pledgeViewModel.acceptPledge(
                    token.orEmpty(),
                    params
                )
            } else {
                // Offline taps send no request; only the snackbar on the base layout appears.
                Utilities.showSnackBar(
                    pledgeAcceptBinding.clBasePledge,
                    requireContext(),
                    resources.getString(
                        R.string.no_internet_connection
                    )
                )
            }

        }

    }

    private fun setUpLogin() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The core-ktx edit block applies the change asynchronously by default.
        prefs.edit {
            putBoolean("login", true)
        }
    }


    private fun setMoengageEvents() {
        val properties = Properties()
        properties.addAttribute("pledgeAccepted", true)
        MoEAnalyticsHelper.trackEvent(requireContext(), "Pledge Screen", properties)
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Pledge", "Accepted")
        // Only webFlow 1 with loginViaWebFlowOnce 0 opens CVCompletionActivity. For example,
        // webFlow 1 with loginViaWebFlowOnce 1, or webFlow 0, goes to the add-CV fragment instead.
        if(SplashActivity.webFlow==1 && SplashActivity.loginViaWebFlowOnce==0){
            startActivity(Intent(requireContext(), CVCompletionActivity::class.java))
            // Finishing the host activity stops Back from returning to the pledge screen after the
            // new activity opens.
            requireActivity().finish()

        }else{
            findNavController().navigate(R.id.action_pledgeFragment_to_addCvFragment)

        }

    }

}
