/*
 * Collects a user's date of birth, gender, number of dependents, total experience and passport
 * validity, then sends them as the basic-details step of CV creation. Values chosen earlier are
 * restored from the activity-scoped CVCreateViewModel, and the experience options are loaded
 * through AddBasicDetailsViewModel. Every input change runs an error setter, and each setter
 * re-runs validateFormData(true), so the Next button stays enabled only while all five answers
 * exist. Pressing Next validates again, showing the first missing field's error or submitting. A
 * successful update copies the answers back to the shared view model, reports them to MoEngage and
 * navigates to the intro video.
 */
package com.syvitra.ui.onboarding.cvcreate.basicdetails

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.syvitra.R
import com.syvitra.data.model.experience.Data
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentAddBasicDetailsBinding
import com.syvitra.extensions.getProgressBarDrawable
import com.syvitra.ui.onboarding.cvcreate.CVCreateViewModel
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.isValidAge
import com.google.android.material.textfield.TextInputLayout
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.UserGender
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AddBasicDetailsFragment : Hilt_AddBasicDetailsFragment() {

    /**
     * Set in onCreateView, so every member that touches the view must run after it.
     */
    private lateinit var binding: FragmentAddBasicDetailsBinding

    @Inject
    lateinit var networkHandler: NetworkHandler
    private val viewModel: AddBasicDetailsViewModel by viewModels()
    private val viewModelCommon: CVCreateViewModel by activityViewModels()
    /**
     * Only the date picker sets this, so restored dates do not preselect the picker.
     */
    private var selectedDate: Date? = null
    /**
     * Date in year-month-day form without zero padding, as sent in the dob field and as restored
     * with the "yyyy-M-d" pattern.
     */
    var actualDate: String = ""
    private var validPassport: String? = null
    /**
     * Mirrors selectedDate after a valid pick; no shown code reads it.
     */
    private var dob: Date = Date()
    /**
     * "0" means no gender chosen; "1" is male and "2" is female, matching the listeners and
     * genderSelection.
     */
    private var gender: String = "0"
    private var totalExp: String? = null
    /**
     * -1 means no experience chosen, which validateFormData treats as missing.
     */
    private var totalExpId: Int = -1
    private val totalExpStr = ArrayList<String>()
    /**
     * Maps each option's display text to its model so a dropdown click can find the id; a repeated
     * text keeps only the last model.
     */
    private val totalExpListHash = HashMap<String, Data>()
    /**
     * Sent with the update request; it is read from the shared view model, not from the preference
     * read in getExperience.
     */
    private var token: String? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAddBasicDetailsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        token = viewModelCommon.getToken(requireContext())

        // Watchers are attached before checkUserData, so restored text fires them and clears
        // errors; the restored values must be in place before validation and the button styling
        // run.
        listeners()
        textWatcher()
        observers()
        checkUserData()
        getExperience()
        validateFormData(true)
        // A restored or default "0" matches no branch, so both buttons keep their layout styling
        // while the gender error is hidden.
        genderSelection(gender.toInt())
        validPassport?.let {
            passPortValidSelection(it.toInt())
        }
    }


    /**
     * Copies any answers held by the activity-scoped view model into fields and inputs, so
     * returning to this screen shows earlier choices.
     */
    private fun checkUserData() {
        if (viewModelCommon._totalExpId.value != null) {
            totalExpId = viewModelCommon._totalExpId.value!!
            totalExp = viewModelCommon._totalExpStr.value
        }
        if (viewModelCommon.isPassportValid.value != null) {
            validPassport = viewModelCommon.isPassportValid.value?.toString()
        }
        if (viewModelCommon.genderId.value != null) {
            gender = viewModelCommon.genderId.value!!.toString()
        }
        if (viewModelCommon.numberOfDependents.value != null) {
            binding.etNoDependent.setText(viewModelCommon.numberOfDependents.value)
        }
        if (viewModelCommon.dob.value != null) {
            // Keeps the unpadded server form for resubmission, while the field shows the helper's
            // default display form.
            actualDate = DateTimeUtils.formatUTCDateToDate(viewModelCommon.dob.value, "yyyy-M-d")
            binding.etDob.setText(DateTimeUtils.formatUTCDateToDate(viewModelCommon.dob.value))
        }
    }

    /* ------------------- Initializers and listeners ------------------- */
    private fun listeners() {
        with(binding) {
            btnNext.setOnClickListener {
                validateFormData(false)
            }
            btnBack.setOnClickListener {
                findNavController().navigateUp()
            }
            etDob.setOnClickListener {
                openDobSelector()
            }
            male.setOnClickListener {
                genderSelection(1)
            }
            female.setOnClickListener {
                genderSelection(2)
            }
            yes.setOnClickListener {
                passPortValidSelection(1)
            }
            no.setOnClickListener {
                passPortValidSelection(0)
            }
            // The selected text is looked up in the map; the !! throws if the text was not loaded
            // into it.
            actTotalExperience.setOnItemClickListener { adapterView, view, i, l ->
                val model = totalExpListHash[binding.actTotalExperience.text.toString()]!!
                totalExpId = model.user_experience_id
                totalExp = model.experience
                setTotalExpError(null)
            }
        }
    }

    private fun textWatcher() {
        with(binding) {
            etDob.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // An empty date leaves any error shown; a non-empty one clears it and
                // re-validates.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotEmpty()) {
                        setDobError(null)
                    }
                }
            })
            etNoDependent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Clearing the field shows the required error at once, and both branches
                // re-validate the Next button.
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().isNotEmpty()) {
                        setNoDependentError(null)
                    } else {
                        setNoDependentError(getString(R.string.number_of_dependents_is_required))
                    }
                }
            })
        }
    }

    private fun observers() {
        // Observed with the view lifecycle, so callbacks stop when the view is destroyed even
        // though the fragment lives on.
        viewModel._updateDetails.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    hideLoadingState()
                    // Stored only after the server accepts the update, so checkUserData later
                    // restores what was saved.
                    viewModelCommon.dob.value = actualDate
                    viewModelCommon.genderId.value = gender.toInt()
                    viewModelCommon.isPassportValid.value = validPassport?.toInt()
                    viewModelCommon.numberOfDependents.value = binding.etNoDependent.text.toString()
                    viewModelCommon._totalExpId.value = totalExpId
                    viewModelCommon._totalExpStr.value = totalExp

                    MoEAnalyticsHelper.setBirthDate(requireContext(), actualDate)

                    // Validation allows only "1" or "2" here, so the else branch covers "2".
                    if(gender == "1") {
                        MoEAnalyticsHelper.setGender(requireContext(), UserGender.MALE)
                    } else{
                        MoEAnalyticsHelper.setGender(requireContext(), UserGender.FEMALE)
                    }

                    if(validPassport == "1"){
                        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Passport valid", "Valid")
                    } else{
                        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Passport valid", "Not valid")
                    }

                    MoEAnalyticsHelper.setUserAttribute(requireContext(), "Number of dependents", binding.etNoDependent.text.toString())


                    findNavController().navigate(R.id.action_basicDetailsFragment_to_introVideoFragment)
                }

                Status.ERROR -> {
                    hideLoadingState()
                }

                Status.LOADING -> {
                    loadingState()
                }

                null -> {}
            }
        }

        // LOADING disables the dropdown and shows a progress icon; SUCCESS restores the dropdown
        // arrow and enables it; ERROR only removes the icon, leaving the field disabled.
        viewModel._experienceList.observe(viewLifecycleOwner) {
            when (it?.status) {
                Status.SUCCESS -> {
                    binding.tilTotalExperience.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU

                    it.data?.let { res ->

                        // The fragment outlives its view, so drop entries from an earlier load
                        totalExpStr.clear()
                        for (i in 0 until res.data.size) {
                            totalExpStr.add(res.data[i].experience)
                        }
                        // Map entries are replaced by key rather than cleared, so older keys
                        // remain until overwritten.
                        for (i in 0 until res.data.size) {
                            totalExpListHash[res.data[i].experience] = res.data[i]
                        }

                        val adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_dropdown_item,
                            totalExpStr
                        )
                        binding.actTotalExperience.setAdapter(adapter)
                        binding.actTotalExperience.isEnabled = true

                        // Passing false stops the dropdown from filtering or opening while a
                        // restored choice is shown.
                        binding.actTotalExperience.setText(totalExp, false)
                        setTotalExpError(null)
                    }
                }

                Status.ERROR -> {
                    binding.tilTotalExperience.endIconMode = TextInputLayout.END_ICON_NONE
                }

                Status.LOADING -> {
                    binding.actTotalExperience.isEnabled = false
                    binding.tilTotalExperience.endIconMode = TextInputLayout.END_ICON_CUSTOM
                    binding.tilTotalExperience.endIconDrawable =
                        requireContext().getProgressBarDrawable()
                }

                null -> {}
            }
        }
    }

    /**
     * Requests the experience options with the stored language id; nothing is requested without a
     * stored token or a network connection.
     */
    private fun getExperience() {
        val hashMap = LinkedHashMap<String, String>()

        hashMap["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()

        val sharePrefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Uses the "token" entry of the default shared preferences; a null or empty value ends the
        // method before any request.
        val token = sharePrefs.getString("token", null)
        var casheToken = ""
        if (!token.isNullOrEmpty()) {
            casheToken = sharePrefs.getString("token", null).toString()
        } else {
            return
        }

        if (networkHandler.isNetworkAvailable())
            lifecycleScope.launch {
                viewModel.getExperienceList(casheToken, hashMap)
            }
    }

    /**
     * Highlights the chosen button and outlines the other; any value other than 1 or 2 leaves
     * gender and styles as they were.
     */
    private fun genderSelection(genderSelection: Int) {
        when (genderSelection) {
            1 -> {
                binding.male.setBackgroundResource(R.drawable.bk_rect_blue)
                binding.male.setTextColor(resources.getColor(R.color.white))
                binding.female.setBackgroundResource(R.drawable.bk_rect_blue_stroke)
                binding.female.setTextColor(resources.getColor(R.color.blue))
                gender = "1"
            }
            2 -> {
                binding.male.setBackgroundResource(R.drawable.bk_rect_blue_stroke)
                binding.male.setTextColor(resources.getColor(R.color.blue))
                binding.female.setBackgroundResource(R.drawable.bk_rect_blue)
                binding.female.setTextColor(resources.getColor(R.color.white))
                gender = "2"
            }
        }
        setGenderError(null)
    }

    /**
     * Same scheme as genderSelection, with 1 for a valid passport and 0 for not valid.
     */
    private fun passPortValidSelection(passPortSelection: Int) {
        when (passPortSelection) {
            0 -> {
                binding.yes.setBackgroundResource(R.drawable.bk_rect_blue_stroke)
                binding.yes.setTextColor(resources.getColor(R.color.blue))
                binding.no.setBackgroundResource(R.drawable.bk_rect_blue)
                binding.no.setTextColor(resources.getColor(R.color.white))
                validPassport = "0"
            }
            1 -> {
                binding.yes.setBackgroundResource(R.drawable.bk_rect_blue)
                binding.yes.setTextColor(resources.getColor(R.color.white))
                binding.no.setBackgroundResource(R.drawable.bk_rect_blue_stroke)
                binding.no.setTextColor(resources.getColor(R.color.blue))
                validPassport = "1"
            }
        }
        setPassportError(null)
    }

    /* ------------------- Utilities functions. ------------------- */
    private fun loadingState() {
        binding.loader.loaderOverlay.visibility = View.VISIBLE
        binding.btnNext.isEnabled = false
    }

    private fun hideLoadingState() {
        binding.loader.loaderOverlay.visibility = View.GONE
        binding.btnNext.isEnabled = true
    }

    /* ------------------- Form validations and triggers ------------------- */
    private fun validateFormData(activateButton: Boolean) {
        // For example, a date and gender set but dependents empty stops at the third check and
        // disables the button.
        if (activateButton) {
            if (binding.etDob.text.toString().isEmpty()) {
                binding.btnNext.isEnabled = false
            } else if (gender.isEmpty() || gender == "0") {
                binding.btnNext.isEnabled = false
            } else if (binding.etNoDependent.text.toString().isEmpty()) {
                binding.btnNext.isEnabled = false
            } else if (totalExpId == -1) {
                binding.btnNext.isEnabled = false
            } else if ((validPassport == null) || (validPassport?.isEmpty() == true)) {
                binding.btnNext.isEnabled = false
            } else {
                binding.btnNext.isEnabled = true
            }
        } else {
            if (binding.etDob.text.toString().isEmpty()) {
                setDobError(getString(R.string.date_of_birth_required))
            } else if (gender.isEmpty() || gender == "0") {
                setGenderError(getString(R.string.please_select_gender))
            } else if (binding.etNoDependent.text.toString().isEmpty()) {
                setNoDependentError(getString(R.string.number_of_dependents_is_required))
            } else if (totalExpId == -1) {
                setTotalExpError(getString(R.string.please_add_total_experience))
            } else if ((validPassport == null) || (validPassport?.isEmpty() == true)) {
                setPassportError(getString(R.string.passport_validation_field_is_required))
            } else {
                updateFormData()
            }
        }
    }

    /**
     * Without a network, or with an empty token, nothing is sent and no loading state appears.
     */
    private fun updateFormData() {
        if (networkHandler.isNetworkAvailable()) {
            lifecycleScope.launch {
                // The experience choice goes to the shared view model before the request, unlike
                // the other answers, which wait for success.
                viewModelCommon._totalExpId.value = totalExpId
                viewModelCommon._totalExpStr.value = totalExp
                val hashMap = LinkedHashMap<String, String>()
                hashMap["dob"] = actualDate
                hashMap["gender_id"] = gender
                // Validation has already rejected a null or empty passport value before this runs.
                hashMap["is_valid_passport"] = validPassport!!
                hashMap["number_of_dependents"] = binding.etNoDependent.text.toString()
                hashMap["experience_id"] = totalExpId.toString()
                // Sent unchanged with every basic-details update.
                hashMap["basic_profile_completion"] = "34"
                if (token?.isNotEmpty() == true)
                    viewModel.updateBasicDetails(token!!, hashMap)
            }
        }
    }

    /* ------------------- Form errors handling. ------------------- */
    private fun setDobError(message: String?) {
        if (!message.isNullOrEmpty()) {
            binding.tilDob.error = message
        } else {
            binding.tilDob.error = null
        }
        validateFormData(true)
    }

    private fun setNoDependentError(message: String?) {
        if (!message.isNullOrEmpty()) {
            binding.tilNoDependent.error = message
        } else {
            binding.tilNoDependent.error = null
        }
        validateFormData(true)
    }

    private fun setTotalExpError(message: String?) {
        if (!message.isNullOrEmpty()) {
            binding.tilTotalExperience.error = message
        } else {
            binding.tilTotalExperience.error = null
        }
        validateFormData(true)
    }

    /**
     * Gender and passport have no input layout, so their errors are separate labels shown or
     * hidden.
     */
    private fun setGenderError(message: String?) {
        if (!message.isNullOrEmpty()) {
            binding.tvLabelGendersError.visibility = View.VISIBLE
        } else {
            binding.tvLabelGendersError.visibility = View.GONE
        }
        validateFormData(true)
    }

    private fun setPassportError(message: String?) {
        if (!message.isNullOrEmpty()) {
            binding.tvLabelPassportError.visibility = View.VISIBLE
        } else {
            binding.tvLabelPassportError.visibility = View.GONE
        }
        validateFormData(true)
    }

    /* ------------------- Date Picker Helper ------------------- */
    private fun openDobSelector() {
        // Sets the default locale for the whole process, not only for this dialog.
        Locale.setDefault(Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        val minimumAge = 18
        // The picker's maximum is today minus minimumAge years, so no date less than 18 years back
        // can be chosen.
        calendar.add(Calendar.YEAR,-minimumAge)
        val datePickerLayout = layoutInflater.inflate(R.layout.spinner_date_picker, null)
        val datePicker = datePickerLayout.findViewById<DatePicker>(R.id.datePicker)

        datePicker.maxDate = calendar.timeInMillis

        // Reopening the picker starts at the last confirmed date.
        if (selectedDate != null) {
            val selected = Calendar.getInstance()
            selected.time = selectedDate!!
            datePicker.updateDate(
                selected.get(Calendar.YEAR),
                selected.get(Calendar.MONTH),
                selected.get(Calendar.DAY_OF_MONTH)
            )
        }

        // One listener serves both buttons, but only the positive button acts, so Cancel just
        // closes the dialog.
        val listener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    // DatePicker months start at 0, so 1 is added; choosing 7 March 1990 gives
                    // "1990-3-7".
                    val pickedDate =
                        "${datePicker.year}-${datePicker.month + 1}-${datePicker.dayOfMonth}"
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    val outputFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                    // SimpleDateFormat accepts the unpadded numbers, so "1990-3-7" parses and is
                    // then shown as "07-Mar-1990".
                    val parsedDate = inputFormat.parse(pickedDate)
                    // A date that fails isValidAge is ignored: the field, actualDate and
                    // selectedDate keep their previous values.
                    if (isValidAge(parsedDate)) {
                        actualDate = pickedDate
                        selectedDate = parsedDate
                        val displayDate = outputFormat.format(selectedDate)
                        binding.etDob.setText(displayDate)
                        setDobError(null)
                        selectedDate?.let { dob = it }
                    }
                }
            }
        }
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(resources.getString(R.string.select_date_of_birth))
        builder.setView(datePickerLayout)
        builder.setPositiveButton(
            resources.getString(R.string.alert_positive_button_okay),
            listener
        )
        builder.setNegativeButton(
            resources.getString(R.string.alert_negative_button_cancel),
            listener
        ).show()
    }
}
