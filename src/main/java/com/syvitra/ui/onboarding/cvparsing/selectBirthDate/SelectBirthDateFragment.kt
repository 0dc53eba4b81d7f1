/*
 * Lets the user choose a birth date in a spinner date-picker dialog, requires an age of at least
 * 18, and sends the date to the server before moving on to the next unfinished onboarding screen.
 * Pressing OK in the dialog on etDob fills actualDate and selectedDate. Pressing btnNext then
 * calls updateBirthDate, which hands a request map to the view model. observers reacts to the view
 * model's status by showing or hiding the loader and choosing a navigation target from the
 * returned profile fields. Every handler dereferences selectBirthDateBinding with !!, so it must
 * be inflated before listeners runs.
 */
package com.syvitra.ui.onboarding.cvparsing.selectBirthDate

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.syvitra.R
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentSelectBirthDateBinding
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SelectBirthDateFragment : Hilt_SelectBirthDateFragment() {

    /**
     * Inflated only once, since onCreateView checks for null; a recreated view reuses the same
     * binding and keeps its entered text.
     */
    private var selectBirthDateBinding : FragmentSelectBirthDateBinding?=null
    private val viewModel: SelectBirthDateViewModel by viewModels()
    @Inject lateinit var networkHandler: NetworkHandler

    /**
     * Unpadded "year-month-day" string built from the picker, for example month index 2 and day 5
     * give "-3-5". It stays empty until OK is pressed, and this exact string is sent as dob and
     * passed to analytics.
     */
    var actualDate: String = ""
    /**
     * Last parsed pick; used to preset the picker when the dialog is opened again.
     */
    private var selectedDate: Date? = null
    /**
     * Replaced only when a pick passes the age check.
     */
    private var dob = Date()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        if (selectBirthDateBinding == null) {
            selectBirthDateBinding = FragmentSelectBirthDateBinding.inflate(inflater)
        }

        listeners()

        return selectBirthDateBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Next stays disabled until the text watcher sees a change, which includes the setText
        // done after a valid pick.
        selectBirthDateBinding!!.btnNext.isEnabled = false
        observers()
    }

    @SuppressLint("ResourceType")
    private fun isValidAge(selectedDate: Date): Boolean {
        val today = Calendar.getInstance()
        val years = DateTimeUtils.getDiffYears(selectedDate, today.time)
        return if (years < 18) {
            selectBirthDateBinding!!.etDob.error = resources.getString(R.string.minimum_age_error)
            false
        } else {
            true
        }
    }

    private fun listeners(){

        // Any text change clears an earlier age error and enables Next.
        selectBirthDateBinding!!.etDob.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                selectBirthDateBinding!!.etDob.error = null
                selectBirthDateBinding!!.btnNext.isEnabled = true
            }
            override fun afterTextChanged(p0: Editable?) {}
        })

        selectBirthDateBinding!!.etDob.setOnClickListener{

            // Changes the process-wide default locale, so later locale-dependent formatting
            // anywhere in the app uses English.
            Locale.setDefault(Locale.ENGLISH)

            val mView = layoutInflater.inflate(R.layout.spinner_date_picker, null)
            val datePicker = mView.findViewById(R.id.datePicker) as DatePicker

            // The picker's upper limit is exactly 18 years before the current moment, so later
            // days cannot be scrolled to.
            val cal = Calendar.getInstance()
            cal.add(Calendar.YEAR, -18)
            datePicker.maxDate = cal.timeInMillis

            // Reopening the dialog starts from the previous pick instead of the limit.
            if (selectedDate != null) {
                val today = Calendar.getInstance()
                today.time = selectedDate!!
                datePicker.updateDate(
                    today[Calendar.YEAR],
                    today[Calendar.MONTH],
                    today[Calendar.DAY_OF_MONTH]
                )
            }

            // Both buttons share this listener, but only the positive button does anything; Cancel
            // just dismisses the dialog.
            val dateListener = DialogInterface.OnClickListener { _, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {

                        // DatePicker months start at 0, so the index is shifted to a 1-based
                        // month.
                        val month = datePicker.month + 1
                        actualDate =
                            datePicker.year.toString() + "-" + month + "-" + datePicker.dayOfMonth
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                        val display = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                        try {
                            if (actualDate.isNotEmpty()) {
                                // sdf accepts the unpadded single-digit month and day built above.
                                selectedDate = sdf.parse(actualDate)

                                // Rechecked with isValidAge even though maxDate limits the picker;
                                // a failing pick leaves the text and dob unchanged.
                                if (isValidAge(selectedDate!!)) {
                                    val display1: String = display.format(selectedDate!!)
                                    selectBirthDateBinding!!.etDob.setText(display1)
                                    selectBirthDateBinding!!.etDob.error = null
                                    selectedDate?.let { dob = it }

                                    selectBirthDateBinding!!.btnNext.isEnabled = true
                                }
                            }
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                    }
                }
            }

            val builderDate =
                AlertDialog.Builder(requireContext())
                    .setTitle(resources.getString(R.string.select_date_of_birth))
                    .setView(mView)
                    .setPositiveButton(resources.getString(R.string.alert_positive_button_okay), dateListener)
                    .setNegativeButton(
                        resources.getString(R.string.alert_negative_button_cancel),
                        dateListener
                    ).create()
            builderDate.show()
        }

        // Back presses navigate up inside the navigation graph. Because the callback is tied to
        // viewLifecycleOwner, it is removed when the view is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        selectBirthDateBinding!!.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }

        selectBirthDateBinding!!.btnNext.setOnClickListener{
            // Checks the displayed text rather than actualDate.
            if (selectBirthDateBinding!!.etDob.text!!.isNotEmpty()) {
                updateBirthDate()
            } else {
                Toast.makeText(requireContext(),
                    resources.getString(R.string.date_of_birth_required),Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun observers() {
        viewModel._updateDetails.observe(
            viewLifecycleOwner
        ) { it ->
            when (it?.status) {
                Status.SUCCESS -> {
                    selectBirthDateBinding!!.loader.loaderOverlay.visibility = View.GONE

                    // Analytics receives the same unpadded string that was sent as dob.
                    MoEAnalyticsHelper.setBirthDate(requireContext(), actualDate)

                    // Navigate to the first onboarding step that is still incomplete
                    when {
                        // The branches are tried in order and the first missing field wins. A
                        // gender or country id of 0 counts as unset, and a preferred location
                        // counts as unset when it is null or 0. If every field is filled, the user
                        // goes to totalExperienceFragment.
                        it!!.data?.data?.gender_id == 0 -> {
                            findNavController().navigate(R.id.selectGenderFragment)
                        }
                        it.data?.data?.street_address == null -> {
                            findNavController().navigate(R.id.homeAddressFragment)
                        }
                        it.data?.data?.country_living_in_id == 0 -> {
                            findNavController().navigate(R.id.selectCountryLivinginFragment)
                        }
                        it.data?.data?.number_of_dependents == null -> {
                            findNavController().navigate(R.id.noDependentFragment)
                        }
                        it.data?.data?.is_passport_valid == null -> {
                            findNavController().navigate(R.id.validPassportFragment)
                        }
                        it.data?.data?.introduction_video == null -> {
                            findNavController().navigate(R.id.introVideoFragment)
                        }
                        it.data?.data?.choose_preferred_location_id == null || it.data?.data?.choose_preferred_location_id == 0 -> {
                            findNavController().navigate(R.id.selectPreferredLocationFragment)
                        }
                        else -> {
                            findNavController().navigate(R.id.totalExperienceFragment)
                        }
                    }
                }
                Status.ERROR -> {
                    selectBirthDateBinding!!.loader.loaderOverlay.visibility = View.GONE
                    // Error handling is left to ApiUtil, which receives the status message as
                    // text.
                    ApiUtil.manageApiErrorR(it.message.toString(),requireContext(),requireActivity())
                }
                Status.LOADING -> {
                    selectBirthDateBinding!!.loader.loaderOverlay.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    private fun updateBirthDate() {
        // LinkedHashMap keeps the insertion order, dob then userid.
        val reqBody: MutableMap<String, String> = LinkedHashMap()
        reqBody["dob"] = actualDate
        reqBody["userid"] =
            Prefs.getStringValues(requireContext(), "id").toString()
        // The activity-wide dob is set before the token and network checks, so it changes even
        // when no request is sent.
        CVParsingNewActivity.dob = actualDate
        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The request goes out only when a non-empty token is stored and the network is available.
        // Otherwise nothing happens: no message appears and the loader stays hidden.
        if(!preferences.getString("token",null).isNullOrEmpty()){
            val accessToken = preferences.getString("token",null).toString()
            if (networkHandler.isNetworkAvailable()) {
                // Launched in the fragment's lifecycleScope, not the view's, so the call outlives
                // a destroyed view until the fragment itself is destroyed.
                lifecycleScope.launch {
                    viewModel.updateBasicDetails(accessToken, reqBody)
                }
            }
        }
    }

}
