/*
 * Lets the user pick an app language from a list fetched through ChooseLanguagesViewModel, preview
 * it, and save the choice. onViewCreated registers the back and Proceed handlers and the LiveData
 * observer, then requests the list, or shows a no-internet dialog whose Retry requests it again. A
 * successful load fills languageList and actualLanguageList, and setAdapter restores the
 * highlighted row from the stored "language_name" code. Row taps arrive through
 * onItemClickListener and only change the preview. Proceed writes the prefs, sends analytics and
 * leaves the screen. selectedLanguageIndex indexes languageList, actualLanguageList and
 * languagesEnglishNameList by the same position, so all three must stay in server order.
 */
package com.syvitra.ui.main.view.activity.setting.language

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.appsflyer.AppsFlyerLib
import com.syvitra.R
import com.syvitra.callbacks.LanguageListCallback
import com.syvitra.data.model.DataXX
import com.syvitra.dataNew.viewModel.ChooseLanguagesViewModel
import com.syvitra.databinding.FragmentLanguagesBinding
import com.syvitra.extensions.BounceEdgeEffectFactory
import com.syvitra.ui.onboarding.appstart.language.LanguagesAdapter
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects the view model, and the fragment receives row taps from LanguagesAdapter through
 * LanguageListCallback.
 */
@AndroidEntryPoint(Fragment::class)
class ChooseLanguageFragment : Hilt_ChooseLanguageFragment(),LanguageListCallback {


    private lateinit var binding:FragmentLanguagesBinding
    private lateinit var languagesAdapter: LanguagesAdapter
    private val languagesViewModel: ChooseLanguagesViewModel by viewModels()
    /**
     * Display names copied from the server list, in server order, so an index here equals an
     * adapter position.
     */
    private val languageList = java.util.ArrayList<String>()
    /**
     * Starts at 0 and changes only when setAdapter recognises the stored code or a row is tapped;
     * a stored code outside the five known ones leaves it unchanged.
     */
    private var selectedLanguageIndex = 0
    private var actualLanguageList: List<DataXX> = java.util.ArrayList()
    /**
     * Holds the code of the tapped row for previewing labels only; Proceed derives the saved code
     * from languageList instead.
     */
    private var languageCode: String = ""
    /**
     * Read by position for MoEngage only, so it gives the right name only if the server returns
     * languages in this order; for example, index 2 yields "Arabic".
     */
    private var languagesEnglishNameList: List<String> = mutableListOf(
        "English",
        "Hindi",
        "Arabic",
        "Urdu",
        "Nepali"
    )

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
        // Both handlers and the observer are in place before the fetch starts, so the first
        // LOADING and SUCCESS emissions reach the UI.
        listeners()
        observers()
        getLanguages()
    }

    private fun listeners() {
        // Back closes the whole activity instead of popping the navigation stack; the callback is
        // bound to viewLifecycleOwner, so it is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (activity != null && isAdded) {
                    activity?.finish()   }
            }
        })
        binding.btnProceed.setOnClickListener {

            // Nothing shown ever sets the index below 0, so in practice this catches an empty
            // list; the toast text is taken from the currently stored language.
            if (selectedLanguageIndex < 0 || languageList.isEmpty()) {
                Toast.makeText(requireContext(), LocaleHelper.setLocale(requireContext(),Prefs.getStringValues(requireContext(), "language_name")).resources.getString(R.string.choose_your_language), Toast.LENGTH_SHORT).show()
            } else {
                // Prefs are written first, then the analytics events are sent, and only then is
                // the host asked to reapply the locale.
                setPrefsForSelectedLanguage()
                setMoengageUserAttributes(languagesEnglishNameList[selectedLanguageIndex])
                AppsFlyerLib.getInstance().logEvent(requireContext(),"Select Language",hashMapOf<String, Any>("Language" to languageList[selectedLanguageIndex])
                )
                (activity as? ChangeLanguage)?.setLocaleNew()
                // In a ChangeLanguage host the user goes to home; otherwise the intro screen opens
                // only on first start, and the first-start flag is cleared after navigating, so
                // later presses in that host do nothing.
                if (requireActivity() is ChangeLanguage) {
                    NavigationUtils.callHomeActivity(requireActivity())
                }
                else{
                    if (Prefs.isFirstStart(requireContext())){
                        findNavController().navigate(R.id.introFragment)
                        Prefs.setFirstStartPreference(requireContext(),false)
                    }
                }
            }


        }


    }

    private fun observers() {
        languagesViewModel.get_languages().observe(viewLifecycleOwner) {
            // LOADING shows the loader, SUCCESS fills the list, and ERROR hides the loader and
            // disables Proceed until a later successful load enables it again.
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { it1 -> setLanguages(it1.data) }
                    binding.progressLoader.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.progressLoader.visibility = View.GONE
                    binding.btnProceed.isEnabled = false
                    ApiUtil.manageApiErrorR(it.message.toString(),requireContext(),requireActivity())

                }
                Status.LOADING -> {
                    binding.progressLoader.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setLanguages(list: List<DataXX>?) {
        languageList.clear()
        // The received list becomes the adapter's backing data, and Prefs "language_id" is read
        // from it by position.
        actualLanguageList = list as ArrayList<DataXX>
        if (list.isNotEmpty()) {
            val priLang = LocaleHelper.setLocale(requireActivity(), "en").resources
            val defaultLang = Prefs.getStringValues(requireContext(), "language_name")
            // On a first run with nothing stored, "en" is saved and the first server entry's id
            // becomes language_id, so the prefs have a value before the user picks anything.
            if (defaultLang.isNullOrEmpty()) {
                Prefs.setStringValues(requireContext(), "language_name", "en")
                languageCode = "en"
                binding.tvTopLabel.text = priLang.getString(R.string.choose_your_language)
                Prefs.setIntValues(requireContext(), "language_id", list[0].id)
            }
        }
        // Only the display names are kept here; ids stay in actualLanguageList at the same
        // positions.
        for (language in list) {
            languageList.add(language.language)
        }
        if (languageList.isEmpty()) {
            binding.btnProceed.isEnabled = false
        } else {
            binding.btnProceed.isEnabled = true
            setAdapter()
        }
    }

    private fun setAdapter() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL;
        binding.rvLanguageList.layoutManager = linearLayoutManager
        binding.rvLanguageList.edgeEffectFactory =
            BounceEdgeEffectFactory()
        (binding.rvLanguageList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        languagesAdapter = LanguagesAdapter(actualLanguageList, this@ChooseLanguageFragment)
        binding.rvLanguageList.adapter = languagesAdapter
        val selectedLang: String? = Prefs.getStringValues(requireContext(), "language_name")
        if (selectedLang != null) {
            // Maps each stored code to a fixed row and layout direction; for example, "ar" selects
            // position 2 and sets right-to-left. This assumes the server lists the languages in
            // the same order.
            when (selectedLang) {
                "en" -> {
                    requireActivity().window.decorView.layoutDirection =
                        View.LAYOUT_DIRECTION_LTR;
                    languagesAdapter.setSelectedItemPos(0)
                    selectedLanguageIndex = 0
                }

                "hi" -> {
                    requireActivity().window.decorView.layoutDirection =
                        View.LAYOUT_DIRECTION_LTR;
                    languagesAdapter.setSelectedItemPos(1)
                    selectedLanguageIndex = 1
                }

                "ar" -> {
                    requireActivity().window.decorView.layoutDirection =
                        View.LAYOUT_DIRECTION_RTL;
                    languagesAdapter.setSelectedItemPos(2)
                    selectedLanguageIndex = 2
                }

                "ur" -> {
                    requireActivity().window.decorView.layoutDirection =
                        View.LAYOUT_DIRECTION_RTL;
                    languagesAdapter.setSelectedItemPos(3)
                    selectedLanguageIndex = 3
                }

                "ne" -> {
                    requireActivity().window.decorView.layoutDirection =
                        View.LAYOUT_DIRECTION_LTR;
                    languagesAdapter.setSelectedItemPos(4)
                    selectedLanguageIndex = 4
                }
            }
        }
        languagesAdapter.notifyDataSetChanged()
        // The labels are redrawn in the stored language, falling back to an empty code when
        // nothing is stored.
        updateUI(Prefs.getStringValues(requireContext(), "language_name") ?: "")
    }

    private fun updateUI(selectedLanguage: String) {
        // Only the header and the button text are translated, using the resources of the context
        // that LocaleHelper returns for the code.
        val ulang = LocaleHelper.setLocale(requireActivity(), selectedLanguage).resources
        binding.tvTopLabel.text = ulang.getString(R.string.choose_your_language)
        binding.btnProceed.text = ulang.getString(R.string.proceed)
    }

    private fun getLanguages() {
        // Offline, no request is sent and the blocking dialog is shown instead.
        if (CheckNetworkConnection.hasNetworkAvailable(requireContext()))
            languagesViewModel.getLanguages()
        else
            showInternetConnectionLost()

    }

    /**
     * Sends one tracked event tagged with the Settings page and also stores the English name as a
     * persistent user attribute.
     */
    private fun setMoengageUserAttributes(languageNameInEnglish: String) {
        val properties = Properties()
        properties.addAttribute("selectedLanguage", languageNameInEnglish)
        properties.addAttribute("page", "Settings")
        properties.addAttribute("noAction_pageExit", "No")
        MoEHelper.getInstance(requireContext()).trackEvent("Choose Your Language", properties)
        MoEHelper.getInstance(requireContext())
            .setUserAttribute("Selected language", languageNameInEnglish)
    }

    private fun setPrefsForSelectedLanguage() {
        // Turns the display name back into a code and sets the layout direction. A name outside
        // these five leaves "language_name" untouched, but language_id is still written from the
        // same index.
        if (languageList[selectedLanguageIndex] == "English") {
            requireActivity().window.decorView.layoutDirection =
                View.LAYOUT_DIRECTION_LTR;
            Prefs.setStringValues(requireContext(), "language_name", "en")
        } else if (languageList[selectedLanguageIndex] == "हिंदी") {
            requireActivity().window.decorView.layoutDirection =
                View.LAYOUT_DIRECTION_LTR;
            Prefs.setStringValues(requireContext(), "language_name", "hi")
        } else if (languageList[selectedLanguageIndex] == "عربى") {
            requireActivity().window.decorView.layoutDirection =
                View.LAYOUT_DIRECTION_RTL;
            Prefs.setStringValues(requireContext(), "language_name", "ar")
        } else if (languageList[selectedLanguageIndex] == "اردو") {
            requireActivity().window.decorView.layoutDirection =
                View.LAYOUT_DIRECTION_RTL;
            Prefs.setStringValues(requireContext(), "language_name", "ur")
        } else if (languageList[selectedLanguageIndex] == "नेपाली") {
            requireActivity().window.decorView.layoutDirection =
                View.LAYOUT_DIRECTION_LTR;
            Prefs.setStringValues(requireContext(), "language_name", "ne")
        }
        Prefs.setIntValues(
            requireContext(),
            "language_id",
            actualLanguageList[selectedLanguageIndex].id
        )
    }

    fun showInternetConnectionLost() {
        try {
            val dialog = Dialog(requireContext(), R.style.Theme_Syvitra)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back cannot dismiss the dialog, so only a successful Retry closes it.
            dialog.setCancelable(false)
            dialog.setContentView(
                LayoutInflater.from(requireContext()).inflate(R.layout.internet_connection, null)
            )

            // When no language is stored, the dialog text falls back to English.
            val lang =
                Prefs.getStringValues(requireContext(), "language_name").let { languageCode ->
                    if (languageCode.isNullOrEmpty()) {
                        "en" // Fallback to English if language code is null or empty
                    } else {
                        languageCode
                    }
                }
            val localizedContext = LocaleHelper.setLocale(requireContext(), lang)
            val ulang = localizedContext.resources
            val oopsTV = dialog.findViewById<TextView>(R.id.textView97)
            val sorryTv = dialog.findViewById<TextView>(R.id.textView98)
            val retry = dialog.findViewById<Button>(R.id.button2)
            oopsTV.text = ulang.getString(R.string.ooops)
            sorryTv.text = ulang.getString(R.string.no_internet_connection_found_check_your_connection)
            retry.text = ulang.getString(R.string.retry)
            retry.setOnClickListener {
                // While still offline, Retry does nothing and the dialog stays open.
                if (!CheckNetworkConnection.hasNetworkAvailable(localizedContext)) {
                    return@setOnClickListener
                }
                dialog.dismiss()
                // The new request reports back through the observer registered in observers().
                languagesViewModel.getLanguages()

            }
            dialog.show()

        } catch (e: Exception) {
            // Any failure while building or showing the dialog is only logged, and no dialog
            // appears.
            e.printStackTrace()
        }
    }

    override fun onItemClickListener(position: Int?) {
        // The index is stored before the name lookup, so Proceed uses this row even if the preview
        // steps below fail.
        selectedLanguageIndex = position!!
        try {
            // This only previews the choice; the prefs stay unchanged until Proceed.
            if (languageList[selectedLanguageIndex] == "English") {
                languageCode = "en"
                requireActivity().window.decorView.layoutDirection =
                    View.LAYOUT_DIRECTION_LTR
            } else if (languageList[selectedLanguageIndex] == "हिंदी") {
                languageCode = "hi"
                requireActivity().window.decorView.layoutDirection =
                    View.LAYOUT_DIRECTION_LTR
            } else if (languageList[selectedLanguageIndex] == "عربى") {
                languageCode = "ar"
                requireActivity().window.decorView.layoutDirection =
                    View.LAYOUT_DIRECTION_RTL
            } else if (languageList[selectedLanguageIndex] == "اردو") {
                languageCode = "ur"
                requireActivity().window.decorView.layoutDirection =
                    View.LAYOUT_DIRECTION_RTL
            } else if (languageList[selectedLanguageIndex] == "नेपाली") {
                languageCode = "ne"
                requireActivity().window.decorView.layoutDirection =
                    View.LAYOUT_DIRECTION_LTR
            }
            // Rows are redrawn and the labels switch to the tapped language; a name outside the
            // five keeps the previous languageCode.
            languagesAdapter.notifyDataSetChanged()
            updateUI(languageCode)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
