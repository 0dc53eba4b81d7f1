/*
 * Shows the personality test instructions and the list of answer options fetched for the user's
 * language. When the view is created it reads the stored login token, builds the view model,
 * observes its results and progress flag, wires the back and start handlers, requests the answer
 * types and logs a MoEngage visit event. setupViewModel has to run before setupObserver and
 * fetchAnswerData, since both use the lateinit view model. The request goes to the view model only
 * when a network is found; otherwise a retry dialog appears, and each retry checks the network
 * again. Labels are set again in onStart from resources localized to the saved language name.
 */
package com.syvitra.ui.personalitytest.view.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsflyer.AppsFlyerLib
import com.syvitra.SyvitraApplication
import com.syvitra.R
import com.syvitra.data.api.ApiHelper
import com.syvitra.data.api.ApiServiceImpl
import com.syvitra.data.model.instruction.AnswerType
import com.syvitra.data.model.instruction.Data
import com.syvitra.databinding.FragmentPersonalityTestInstructionBinding
import com.syvitra.ui.base.ViewModelFactory
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.ui.personalitytest.adapter.InstructionAdapter
import com.syvitra.ui.personalitytest.viewmodel.AnswerTypeViewModel
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class PersonalityTestInstructionFragment : Fragment() {
    private var token: String = ""
    /**
     * Set when the arguments hold a "test" string; it chooses the back destination and whether the
     * start controls are hidden.
     */
    var isFromTest: Boolean = false
    /**
     * One request body is reused for every fetch, and put replaces "language_id", so repeated
     * retries still send a single key.
     */
    val jsonObject = JSONObject()

    private lateinit var binding: FragmentPersonalityTestInstructionBinding
    private lateinit var mainViewModel: AnswerTypeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Forces light mode app-wide before super.onCreate, so the fragment is created with the
        // day theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Only the presence of the "test" key counts, not its value; an empty string still
            // sets isFromTest.
            if (requireArguments().getString("test") != null) {
                isFromTest = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentPersonalityTestInstructionBinding.inflate(inflater, container, false)
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)

        // Without a stored token the user is sent back to the splash screen to log in
        when (preferences.getString("token", null)?.isNotEmpty()) {
            true -> {
                token = preferences.getString("token", null).toString()
            }
            else -> {
                Toast.makeText(
                    context,
                    getString(R.string.please_login_first),
                    Toast.LENGTH_SHORT
                )
                    .show()
                SyvitraApplication.gotDeepLink = false
                startActivity(Intent(context, SplashActivity::class.java))
                activity?.finish()
            }
        }

        // Setup and observers come before the fetch, so a result arriving quickly already has an
        // observer to receive it.
        setupViewModel()
        setupObserver()
        setUpListener()
        fetchAnswerData()
        setMoengageData()

        return binding.root

    }

    override fun onStart() {
        super.onStart()
        val context: Context = LocaleHelper.setLocale(
            requireContext(),
            Prefs.getStringValues(requireContext(), "language_name")
        )
        val resources = context.resources

        // onStart runs after onCreateView, so binding is already set; these labels are reapplied
        // each time the fragment becomes visible.
        binding.apply {
            textView70.text = resources.getString(R.string.how_to_take_the_test)
            textView71.text = resources.getString(R.string.instructions)
            textView72.text =
                resources.getString(R.string.this_test_contains_100_simple_statements_please_answer_every_question_please_read_each_item_carefully_select_the_answer_which_best_describes_you_be_honest_there_are_no_right_or_wrong_answers)
            textView73.text = resources.getString(R.string.answer_options)
            textView78.text = resources.getString(R.string.start_test)
        }
    }

    private fun setUpListener() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { // Handle the back button event
                if (activity != null && isAdded) {
                    onBackPress()
                }
            }
        }
        // Registered with the view lifecycle, so the callback is removed when the view is
        // destroyed and only this screen's back handling runs.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        binding.apply {
            cl.setOnClickListener {
                val map = HashMap<String, Any>()
                // The event name is also the only key, with an empty value.
                map["Start_Personality_Test"] = ""
                AppsFlyerLib.getInstance().logEvent(
                    requireContext(),
                    "Start_Personality_Test",
                    map
                )
                Navigation.findNavController(binding.root)
                    .navigate(R.id.action_personalityTestInstructionFragment_to_personalityTestQA)
            }
            imageView33.setOnClickListener {
                onBackPress()
            }
        }
    }

    fun fetchAnswerData() {
        // The language id is saved as an int but sent as a string.
        jsonObject.put("language_id", Prefs.getIntValues(requireContext(), "language_id").toString())
        // The network check runs on an IO thread, so the offline dialog must be sent back to the
        // UI thread.
        GlobalScope.launch(Dispatchers.IO) {
            if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                mainViewModel.getAnswerTypes(jsonObject, token)
            } else {
                activity?.runOnUiThread {
                    showInternetConnectionLost()
                }
            }
        }
    }

    private fun setupViewModel() {
        mainViewModel = ViewModelProviders.of(
            this,
            ViewModelFactory(ApiHelper(ApiServiceImpl()))
        ).get(
            AnswerTypeViewModel::class.java
        )
    }

    private fun setupObserver() {
        // Each emission carries a status; only SUCCESS with non-null data fills the list.
        mainViewModel.getAnswertypes().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { it1 -> onSuccess(it1) }
                }
                // Loading needs no handling here, as the overlay follows the separate progress
                // LiveData below.
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
        mainViewModel.progress.observe(viewLifecycleOwner) {
            when (it) {
                true -> binding.progress.progressOverlay.visibility = View.VISIBLE
                else -> binding.progress.progressOverlay.visibility = View.GONE
            }
        }
    }

    private fun onSuccess(data: AnswerType) {

        // Inside the test, this screen is only for reference, so the start button and its label
        // are hidden.
        if (isFromTest) {
            binding.cl.visibility = View.GONE
            binding.textView78.visibility = View.GONE
        } else {
            binding.cl.visibility = View.VISIBLE
            binding.textView78.visibility = View.VISIBLE
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives the answer options as an ArrayList of Data and shows one row per
        // option.
        val list = data.data as ArrayList<Data>
        val adapter = InstructionAdapter(list, requireContext())
        binding.recyclerView.adapter = adapter

    }

    private fun setMoengageData() {
        val properties = Properties()
        properties.addAttribute("personalityTestInstructionsVisited", true)
        MoEHelper.getInstance(requireContext()).trackEvent("Personality Test", properties)

    }

    private fun onBackPress() {
        // Back from within the test returns to the question screen; otherwise it goes to the
        // startPersonalityTest destination.
        if (isFromTest)
            Navigation.findNavController(binding.root).navigate(
                R.id.action_personalityTestInstructionFragment_to_personalityTestQA
            )
        else
            Navigation.findNavController(binding.root).navigate(
                R.id.startPersonalityTest
            )
    }

    fun showInternetConnectionLost() {
        try {

            // A full-theme dialog that cannot be cancelled, so Retry is the only way to close it.
            val dialog = Dialog(requireContext(), R.style.Theme_Syvitra)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            val view =
                LayoutInflater.from(requireContext()).inflate(R.layout.internet_connection, null)
            dialog.setContentView(view)
            // Texts use the same localized resources as onStart, so the dialog matches the chosen
            // language.
            val context: Context = LocaleHelper.setLocale(
                requireContext(),
                Prefs.getStringValues(requireContext(), "language_name")
            )
            val resources = context.resources
            val textView97 = dialog.findViewById<TextView>(R.id.textView97)
            val textView98 = dialog.findViewById<TextView>(R.id.textView98)
            val button2 = dialog.findViewById<Button>(R.id.button2)
            textView97.text = resources.getString(R.string.ooops)
            textView98.text =
                resources.getString(R.string.no_internet_connection_found_check_your_connection)
            button2.text = resources.getString(R.string.retry)
            button2.setOnClickListener {
                dialog.dismiss()
                // Connectivity is checked off the main thread; the dialog is shown again after a delay while offline
                val thread = HandlerThread("connectivity")
                thread.start()
                val handler = Handler(thread.looper)
                // quitSafely below still lets this message run before the looper stops, so the
                // check always runs once per tap.
                handler.post {
                    if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                        Handler(Looper.getMainLooper()).post {
                            // Dismissing an already dismissed dialog does nothing, so this repeat
                            // call is harmless.
                            dialog.dismiss()
                        }
                        GlobalScope.launch(Dispatchers.IO) {
                            // fetchAnswerData starts its own IO coroutine and checks the network
                            // again before calling the view model.
                            fetchAnswerData()
                        }
                    } else
                        Handler(Looper.getMainLooper()).postDelayed({
                            showInternetConnectionLost()
                        }, 500)
                }
                thread.quitSafely()
            }
            dialog.show()
        } catch (e: Exception) {

        }

    }
}
