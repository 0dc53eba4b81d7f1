/*
 * Shows a server-fetched list of languages during onboarding, lets the user pick one, stores the
 * choice and then moves on to the intro or sign-in screen. onViewCreated wires the back handler
 * and the Proceed button, subscribes to the view model's LiveData, and then starts the fetch, or
 * shows a no-network dialog with retry. A successful result fills languageList and
 * actualLanguageList in the same order, and setAdapter preselects the row that matches the stored
 * "language_name" code. Row taps from the adapter update selectedLanguageIndex, languageCode,
 * layout direction and labels, while Proceed writes the prefs, logs analytics, applies the locale
 * and navigates.
 */
package com.syvitra.ui.onboarding.appstart.language

import android.app.Dialog
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.appsflyer.AppsFlyerLib
import com.syvitra.R
import com.syvitra.callbacks.LanguageListCallback
import com.syvitra.data.model.DataXX
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.dataNew.viewModel.ChooseLanguagesViewModel
import com.syvitra.databinding.FragmentLanguagesBinding
import com.syvitra.extensions.BounceEdgeEffectFactory
import com.syvitra.extensions.safeNavigate
import com.syvitra.ui.base.BaseActivity
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class LanguagesFragment : Hilt_LanguagesFragment(), LanguageListCallback {

    private lateinit var binding: FragmentLanguagesBinding
    private lateinit var languagesAdapter: LanguagesAdapter
    private val languagesViewModel: ChooseLanguagesViewModel by viewModels()

    /**
     * Row position shared by the tap handler, setAdapter and Proceed; the same index is read from
     * languageList, actualLanguageList and languagesEnglishNameList.
     */
    private var selectedLanguageIndex = 0
    /**
     * Display names from the server, in the same order as actualLanguageList, and cleared on every
     * successful load.
     */
    private val languageList: ArrayList<String> = ArrayList()
    private var actualLanguageList: List<DataXX> = ArrayList()
    /**
     * Set by row taps and by the first-run default in setLanguages; it only relabels the screen,
     * and the stored preference changes only on Proceed.
     */
    private var languageCode: String = ""

    @Inject
    lateinit var networkHandler: NetworkHandler
    /**
     * English names sent to analytics, looked up by selectedLanguageIndex, so positions 0 to 4
     * here line up with the preselection positions used in setAdapter.
     */
    private val languagesEnglishNameList = mutableListOf("English", "Hindi", "Arabic", "Urdu", "Nepali")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLanguagesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Proceed listener exists before any data arrives; its empty-list guard makes an early
        // tap show a toast instead of indexing an empty list.
        listeners()
        observers()
        getLanguages()
    }

    private fun listeners() {
        // Back press finishes the whole activity rather than popping the navigation stack;
        // registering with viewLifecycleOwner removes the callback when the view is destroyed.
        val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (activity != null && isAdded) {
                    requireActivity().finish()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        binding.btnProceed.setOnClickListener {
            if (selectedLanguageIndex >= 0 && languageList.isNotEmpty()) {
                // Prefs are written before setLocaleNew is called on the host, and the cast
                // requires the host activity to be a BaseActivity.
                setPrefsForSelectedLanguage()
                setMoengageUserAttributes(languagesEnglishNameList[selectedLanguageIndex])
                val eventValues: MutableMap<String, Any> = HashMap()
                eventValues["Language"] = languageList[selectedLanguageIndex]
                AppsFlyerLib.getInstance().logEvent(requireContext(), "Select Language", eventValues)
                (activity as BaseActivity).setLocaleNew()
                // The first-start flag is cleared only after navigating to the intro, so every
                // later visit goes to sign-in instead.
                if (Prefs.isFirstStart(requireContext())) {
                    findNavController().safeNavigate(
                        R.id.action_languagesFragment_to_IntroFragment,
                        null
                    )
                    Prefs.setFirstStartPreference(requireContext(), false)
                } else {
                    findNavController().safeNavigate(
                        R.id.action_languagesFragment_to_signinFragment,
                        null
                    )
                }
            } else {
                // The toast text comes from resources for the stored language, not the tapped one.
                val resources = LocaleHelper.setLocale(
                    requireContext(),
                    Prefs.getStringValues(requireContext(), "language_name")
                ).resources
                Toast.makeText(
                    requireContext(), resources.getString(R.string.choose_your_language),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun observers() {
        languagesViewModel.get_languages().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Status.SUCCESS -> {
                    // A SUCCESS response with null data only hides the loader and leaves the list
                    // as it was.
                    response.data?.let { languages -> setLanguages(languages.data) }
                    binding.progressLoader.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.progressLoader.visibility = View.GONE
                    // After an error Proceed stays disabled until a later successful load
                    // re-enables it in setLanguages.
                    binding.btnProceed.isEnabled = false
                    ApiUtil.manageApiErrorR(
                        response.message.toString(),
                        requireContext(),
                        requireActivity()
                    )
                }
                Status.LOADING -> {
                    binding.progressLoader.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setLanguages(data: List<DataXX>) {
        languageList.clear()
        actualLanguageList = data
        if (data.isNotEmpty()) {
            // English resources are used for the first-run label; when a language is already
            // stored, updateUI later relabels the screen in that language.
            val resources = LocaleHelper.setLocale(requireActivity(), "en").resources
            val language = Prefs.getStringValues(
                requireContext(), "language_name"
            )
            // No language chosen yet: default to English and the first listed language
            if (language == null || language.isEmpty()) {
                Prefs.setStringValues(requireContext(), "language_name", "en")
                languageCode = "en"
                binding.tvTopLabel.text = resources.getString(R.string.choose_your_language)
                // On first run the first row's id becomes language_id, matching the English
                // preselection at position 0 in setAdapter.
                Prefs.setIntValues(requireContext(), "language_id", data[0].id)
            }
        }
        // Names are appended in server order, so position i here is the same item as
        // actualLanguageList[i].
        for (i in data) {
            languageList.add(i.language)
        }
        // With an empty list no adapter is attached and Proceed is disabled.
        if (languageList.isEmpty()) {
            binding.btnProceed.isEnabled = false
        } else {
            binding.btnProceed.isEnabled = true
            setAdapter()
        }
    }

    private fun setAdapter() {
        val layoutManager2 = LinearLayoutManager(requireContext())
        layoutManager2.orientation = LinearLayoutManager.VERTICAL
        binding.rvLanguageList.layoutManager = layoutManager2
        binding.rvLanguageList.edgeEffectFactory = BounceEdgeEffectFactory()
        (binding.rvLanguageList.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations =
            false
        languagesAdapter = LanguagesAdapter(actualLanguageList, this)
        binding.rvLanguageList.adapter = languagesAdapter
        val languageName = Prefs.getStringValues(requireContext(), "language_name")
        // Stored codes map to fixed row positions and layout direction; for example "ar" selects
        // row 2 and sets right-to-left. A code outside these five leaves the adapter selection
        // unset and selectedLanguageIndex unchanged.
        when (languageName) {
            "en" -> {
                requireActivity().window.decorView.layoutDirection =
                    View.LAYOUT_DIRECTION_LTR
                languagesAdapter.setSelectedItemPos(0)
                selectedLanguageIndex = 0
            }
            "hi" -> {
                requireActivity().window.decorView.layoutDirection =
                    View.LAYOUT_DIRECTION_LTR
                languagesAdapter.setSelectedItemPos(1)
                selectedLanguageIndex = 1
            }
            "ar" -> {
                requireActivity().window.decorView.layoutDirection =
                    View.LAYOUT_DIRECTION_RTL
                languagesAdapter.setSelectedItemPos(2)
                selectedLanguageIndex = 2
            }
            "ur" -> {
                requireActivity().window.decorView.layoutDirection =
                    View.LAYOUT_DIRECTION_RTL
                languagesAdapter.setSelectedItemPos(3)
                selectedLanguageIndex = 3
            }
            "ne" -> {
                requireActivity().window.decorView.layoutDirection =
                    View.LAYOUT_DIRECTION_LTR
                languagesAdapter.setSelectedItemPos(4)
                selectedLanguageIndex = 4
            }
        }
        languagesAdapter.notifyDataSetChanged()
        // Labels are shown in the stored language, which on first run is the "en" just written by
        // setLanguages.
        updateUI(Prefs.getStringValues(requireContext(), "language_name") ?: "")
    }

    private fun updateUI(languageCode: String) {
        // Only the title and button text are relabeled; the row texts come from the server and are
        // not translated here.
        val resources = LocaleHelper.setLocale(requireActivity(), languageCode).resources
        binding.tvTopLabel.text = resources.getString(R.string.choose_your_language)
        binding.btnProceed.text = resources.getString(R.string.proceed)
    }

    private fun getLanguages() {
        if (networkHandler.isNetworkAvailable()) {
            languagesViewModel.getLanguages()
        } else {
            // Offline at start, the fetch is deferred to the dialog's Retry button.
            showInternetConnectionLost()
        }
    }

    private fun setMoengageUserAttributes(languageNameInEnglish: String) {
        // Logs the selection event and also stores the English name as a user attribute, so both
        // use the same value.
        val properties = Properties()
        val selectedLanguage = "selectedLanguage"

        properties.addAttribute(selectedLanguage, languageNameInEnglish)
        properties.addAttribute("page", "Initial")
        properties.addAttribute("noAction_pageExit", "No")

        MoEAnalyticsHelper.trackEvent(requireContext(), "Choose Your Language", properties)
        MoEAnalyticsHelper.setUserAttribute(
            requireContext(),
            "Selected language",
            languageNameInEnglish
        )
    }

    private fun setPrefsForSelectedLanguage() {
        // Matches the displayed name against "English" and four escaped literals, each setting one
        // code and direction; if none matches, language_name stays as it was but language_id below
        // is still overwritten.
        when {
            languageList[selectedLanguageIndex].contentEquals("English") -> {
                requireActivity().window.decorView.layoutDirection =
                    View.LAYOUT_DIRECTION_LTR
                Prefs.setStringValues(requireContext(), "language_name", "en")
            }
            languageList[selectedLanguageIndex].contentEquals("\u0939\u093f\u0902\u0926\u0940") -> {
                requireActivity().window.decorView.layoutDirection =
                    View.LAYOUT_DIRECTION_LTR
                Prefs.setStringValues(requireContext(), "language_name", "hi")
            }
            languageList[selectedLanguageIndex].contentEquals("\u0639\u0631\u0628\u0649") -> {
                requireActivity().window.decorView.layoutDirection =
                    View.LAYOUT_DIRECTION_RTL
                Prefs.setStringValues(requireContext(), "language_name", "ar")
            }
            languageList[selectedLanguageIndex].contentEquals("\u0627\u0631\u062f\u0648") -> {
                requireActivity().window.decorView.layoutDirection =
                    View.LAYOUT_DIRECTION_RTL
                Prefs.setStringValues(requireContext(), "language_name", "ur")
            }
            languageList[selectedLanguageIndex].contentEquals("\u0928\u0947\u092a\u093e\u0932\u0940") -> {
                requireActivity().window.decorView.layoutDirection =
                    View.LAYOUT_DIRECTION_LTR
                Prefs.setStringValues(requireContext(), "language_name", "ne")
            }
        }
        // The id is read from actualLanguageList at the same index as the name, which relies on
        // both lists sharing order.
        val id = actualLanguageList[selectedLanguageIndex].id
        Prefs.setIntValues(requireContext(), "language_id", id)
    }

    fun showInternetConnectionLost() {
        try {
            val dialog = Dialog(requireContext(), R.style.Theme_Syvitra)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The dialog cannot be cancelled, so only Retry with a working connection closes it;
            // any exception while building it is printed and no dialog appears.
            dialog.setCancelable(false)

            val v = LayoutInflater.from(requireContext()).inflate(R.layout.internet_connection, null)
            dialog.setContentView(v)

            var language = Prefs.getStringValues(
                requireContext(),
                "language_name"
            )
            // A missing stored language falls back to English for the dialog texts.
            if (language == null || language.isEmpty()) {
                language = "en"
            }
            val resources = LocaleHelper.setLocale(requireContext(), language!!).resources
            val textLabel: TextView = dialog.findViewById(R.id.textView97)
            val text: TextView = dialog.findViewById(R.id.textView98)
            val retry: Button = dialog.findViewById(R.id.button2)

            textLabel.text = resources.getString(R.string.ooops)
            text.text = resources.getString(R.string.no_internet_connection_found_check_your_connection)
            retry.text = resources.getString(R.string.retry)

            retry.setOnClickListener {
                // While still offline Retry does nothing and the dialog stays open; once online it
                // closes and starts the fetch that the observer already watches.
                if (networkHandler.isNetworkAvailable()) {
                    dialog.dismiss()
                    languagesViewModel.getLanguages()
                }
            }
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onItemClickListener(position: Int?) {
        // Called by the adapter on a row tap; unlike Proceed, this only changes the in-memory
        // code, direction and labels, and nothing is saved.
        selectedLanguageIndex = position!!
        try {
            when {
                // Example: tapping a row whose name equals the third escaped literal sets "ar" and
                // right-to-left. If no branch matches, languageCode keeps its previous value and
                // the labels use it.
                languageList[selectedLanguageIndex].contentEquals("English") -> {
                    languageCode = "en"
                    requireActivity().window.decorView.layoutDirection =
                        View.LAYOUT_DIRECTION_LTR
                }
                languageList[selectedLanguageIndex].contentEquals("\u0939\u093f\u0902\u0926\u0940") -> {
                    languageCode = "hi"
                    requireActivity().window.decorView.layoutDirection =
                        View.LAYOUT_DIRECTION_LTR
                }
                languageList[selectedLanguageIndex].contentEquals("\u0639\u0631\u0628\u0649") -> {
                    languageCode = "ar"
                    requireActivity().window.decorView.layoutDirection =
                        View.LAYOUT_DIRECTION_RTL
                }
                languageList[selectedLanguageIndex].contentEquals("\u0627\u0631\u062f\u0648") -> {
                    languageCode = "ur"
                    requireActivity().window.decorView.layoutDirection =
                        View.LAYOUT_DIRECTION_RTL
                }
                languageList[selectedLanguageIndex].contentEquals("\u0928\u0947\u092a\u093e\u0932\u0940") -> {
                    languageCode = "ne"
                    requireActivity().window.decorView.layoutDirection =
                        View.LAYOUT_DIRECTION_LTR
                }
            }
            // Redraws every row so the adapter can show the new selection, then relabels the
            // screen in the tapped language; failures are printed and swallowed.
            languagesAdapter.notifyDataSetChanged()
            updateUI(languageCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
