/*
 * Lets the user choose a total-experience bucket and enter one or more work-experience entries,
 * then saves them through the view model and goes to the home screen. onViewCreated registers
 * listeners and observers and then starts the fetches. Each result arrives through a LiveData
 * observer that fills a dropdown or replaces workList. Every text watcher and dropdown click
 * writes into workList[currentSelectedItem] and then calls observeFields, which recounts the
 * invalid fields and enables or disables Next. Next and Add More both go through validateWorkData,
 * which moves to the next entry, appends a blank one, or submits the whole list. The industry
 * result starts the job-role fetch, and the job-role result starts the country fetch, so these
 * three lists load one after another.
 */
package com.syvitra.ui.onboarding.cvcompletion.workDetails

import android.content.Context
import androidx.fragment.app.Fragment
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.syvitra.R
import com.syvitra.data.model.WorkDetail
import com.syvitra.data.model.WorkExperienceParam
import com.syvitra.data.model.basicdetail.GetWorkDetail
import com.syvitra.data.model.country.Countries
import com.syvitra.data.model.experience.DataX
import com.syvitra.data.model.experience.ExperienceList
import com.syvitra.data.model.experience.JobRole
import com.syvitra.data.model.industry.Data
import com.syvitra.data.model.industry.IndustryData
import com.syvitra.data.model.updateWorkExperience.UpdateWorkExperienceResponse
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.FragmentAddWorkExperienceBinding
import com.syvitra.extensions.getProgressBarDrawable
import com.syvitra.ui.onboarding.cvcompletion.CVCompletionViewModel
import com.syvitra.ui.onboarding.cvparsing.workDetails.getMaxDate
import com.syvitra.ui.onboarding.cvparsing.workDetails.getMinDate
import com.syvitra.ui.onboarding.cvparsing.workDetails.setError
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.DateTimeUtils
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Resource
import com.syvitra.utils.Status
import com.syvitra.utils.WordUtil
import com.github.dewinjm.monthyearpicker.MonthYearPickerDialogFragment
import com.google.android.material.textfield.TextInputLayout
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt injects networkHandler when the fragment attaches, so it is set before onViewCreated first
 * calls the fetch helpers.
 */
@AndroidEntryPoint(Fragment::class)
class AddWorkExperienceFragment : Hilt_AddWorkExperienceFragment() {

	/**
	 * Scoped to this fragment. It owns the LiveData for the three lookup lists, the experience
	 * buckets, the loaded entries and the save result.
	 */
	internal val viewModel: AddWorkExperienceViewModel by viewModels()
	/**
	 * Scoped to the activity, so the token, the chosen experience bucket and the all-details flag
	 * are shared with the other screens of the activity.
	 */
	private val viewModelCommon: CVCompletionViewModel by activityViewModels()
	private lateinit var binding: FragmentAddWorkExperienceBinding
	/**
	 * One WorkDetail per entry, and only the entry at currentSelectedItem is on screen. Text
	 * changes can fire while this list is still empty, so several listeners check isNotEmpty or
	 * catch the out-of-range exception.
	 */
	private val workList: MutableList<WorkDetail> = ArrayList()
	/**
	 * Index into workList of the shown entry. Back, Next, Add More and Remove move it, and
	 * updateWorkDetails redraws from it.
	 */
	private var currentSelectedItem = 0
	/**
	 * Number of failed checks from the last observeFields or validateWorkData run. It is the count
	 * shown in the plural missing-fields message.
	 */
	var fieldsEmpty = 0
	/**
	 * Records which button started validateWorkData. True makes a passing validation append a
	 * blank entry instead of advancing or submitting.
	 */
	private var isAddMoreCLicked = false
	/**
	 * Copied from is_pt_completed in a successful save response, or 0 when the response has no
	 * such value.
	 */
	private var isPTComplete = 0
	/**
	 * These three name lists back the dropdown adapters, in the order the server returned them.
	 */
	private val jobRoles = ArrayList<String>()
	private val countryStr = ArrayList<String>()
	private val industryStr = ArrayList<String>()
	/**
	 * Each lookup record is keyed by its display name, so the chosen or typed text maps back to
	 * its id. When two records share a name, the later one wins.
	 */
	private val jobListHash = HashMap<String, DataX>()
	private val industryListHash = HashMap<String, Data>()
	private val countryListHash = HashMap<String, com.syvitra.data.model.country.Data>()
	/**
	 * Start and end of the shown entry, as "yyyy/M/01" from the picker or "yyyy/MM/01" from
	 * updateWorkDetails. They are empty when unset, and the picker uses them for its order checks.
	 */
	private var dateFromStr = ""
	private var dateToStr = ""
	/**
	 * Parses both padded and unpadded months, because a numeric pattern field also accepts one
	 * digit: "2021/3/01" and "2021/03/01" give the same date.
	 */
	val dfDate = SimpleDateFormat("yyyy/MM/dd")
	/**
	 * Display texts and records for the total-experience dropdown, keyed by the experience text.
	 */
	private val totalExpStr = ArrayList<String>()
	private val totalExpListHash = HashMap<String, com.syvitra.data.model.experience.Data>()
	/**
	 * Id of the chosen experience bucket. 0 hides the form and skips observeFields, and on Next
	 * any value up to 0 submits an empty list.
	 */
	private var totalExpId = 0
	/**
	 * Display text of the chosen bucket. validateWorkData reads its first run of digits as the
	 * target figure.
	 */
	private var totalExp: String? = null
	/**
	 * Set from viewModelCommon in onViewCreated. Most fetches and every save do nothing while it
	 * is null or empty.
	 */
	internal var token: String? = null

	@Inject
	lateinit var networkHandler: NetworkHandler

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflated without a parent. The fragment returns this root as its view.
		binding = FragmentAddWorkExperienceBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Must be set before the fetch calls below, because getWorkDetails, getIndustries and the
		// later getJobRoles all check it.
		token = viewModelCommon.getToken(requireContext())
		binding.tvAddMore.visibility = View.GONE
		// Restores a bucket chosen earlier in this activity. The experience observer later writes
		// totalExp into the dropdown.
		if (viewModelCommon._totalExpId.value != null) {
			totalExpId = viewModelCommon._totalExpId.value!!
			totalExp = viewModelCommon._totalExpStr.value
		}
		// Listeners and observers are attached before any fetch starts, so no LOADING or SUCCESS
		// state is missed. Job roles and countries are requested later by the observers.
		listeners()
		observers()
		getWorkDetails()
		getExperience()
		getIndustries()
	}

	/**
	 * Shows the overlay and blocks Next, so no save can start while a request is running.
	 */
	private fun loadingState() {
		binding.loader.loaderOverlay.visibility = View.VISIBLE
		binding.btnNext.isEnabled = false
	}

	/**
	 * Turns Next back on. The next observeFields run may disable it again if fields are invalid.
	 */
	private fun hideLoadingState() {
		binding.loader.loaderOverlay.visibility = View.GONE
		binding.btnNext.isEnabled = true
	}

	private fun listeners() {
		// Field code 0 opens the picker for the start date and 1 for the end date, matching the
		// when in openDateSelector.
		binding.startYear.setOnClickListener { view: View? -> openDateSelector(0) }
		binding.startYear.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable) {
				// Runs on programmatic setText too, so a date set by the picker or by
				// updateWorkDetails also clears the error.
				binding.tilStartYear.error = null
			}
		})
		binding.endYear.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable) {
				binding.tilEndYear.error = null
			}
		})
		binding.endYear.setOnClickListener { view: View? -> openDateSelector(1) }
		// Back first walks back through earlier entries and redraws each one. Only on the first
		// entry does it leave the screen. Entries are kept either way.
		binding.btnBack.setOnClickListener { view: View? ->
			if (currentSelectedItem > 0) {
				currentSelectedItem--
				updateWorkDetails()
			} else {
				findNavController().navigateUp()
			}
		}
		binding.ivBack.setOnClickListener { view: View? -> findNavController().navigateUp() }
		// Both buttons run the same validation. The flag set just before decides what a pass does.
		binding.tvAddMore.setOnClickListener { view: View? ->
			isAddMoreCLicked = true
			validateWorkData()
		}
		binding.btnNext.setOnClickListener { view: View? ->
			isAddMoreCLicked = false
			validateWorkData()
		}
		// When a suggestion is picked, AutoCompleteTextView replaces the text before calling this
		// listener. The watcher below has therefore already zeroed job_id, and this sets the real
		// role id. The lookup cannot miss because the adapter holds the same names as the map
		// keys.
		binding.actJobTitle.onItemClickListener =
			OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
				binding.tilJobTitle.error = null
				val x = jobListHash[binding.actJobTitle.text.toString()]!!
				workList[currentSelectedItem].job_id = x.role_id
				workList[currentSelectedItem].job_title = x.role_name
				observeFields()
			}

		binding.actJobTitle.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable) {
				binding.tilJobTitle.error = null
				// Each edit sets job_id back to 0, so only a dropdown click stores a real id. An
				// exact match of a list name sets job_title_from_list to 1 but still leaves job_id
				// at 0.
				if (workList.isNotEmpty()) {
					if (!jobListHash.containsKey(s.toString())) {
						workList[currentSelectedItem].job_title_from_list = 0
					} else {
						workList[currentSelectedItem].job_title_from_list = 1
					}
					workList[currentSelectedItem].job_id = 0
					workList[currentSelectedItem].job_title_name = s.toString()
				}
				observeFields()
			}
		})
		// The watcher has already run for the picked name. This sets the real id, and a name equal
		// to "other" in any case shows the free-text industry field.
		binding.actIndustry.onItemClickListener =
			OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
				binding.tilIndustry.error = null
				if (workList.isNotEmpty()) {
					val x = industryListHash[binding.actIndustry.text.toString()]!!
					workList[currentSelectedItem].industry_id = x.industry_id
					workList[currentSelectedItem].industry_name = x.industry_name
					if (x.industry_name.equals("other", ignoreCase = true)) {
						binding.tilIndustryOther.visibility = View.VISIBLE
					} else {
						binding.tilIndustryOther.visibility = View.GONE
					}
				}
				observeFields()
			}
		binding.actIndustry.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable) {
				binding.tilIndustry.error = null
				if (workList.isNotEmpty()) {
					// Empty text sets the id to null, which observeFields does not flag, and
					// clears the other-industry text. Unknown text sets -1, which is flagged. A
					// known name keeps the previous id: typing "Ban" stores -1, and finishing
					// "Bank" leaves -1 until the name is picked.
					if (s.isNullOrEmpty()) {
						workList[currentSelectedItem].industry_id = null
						workList[currentSelectedItem].industry_name = ""
						workList[currentSelectedItem].industry_other_text = ""
						binding.industryOther.setText("")
						binding.tilIndustryOther.visibility = View.GONE
					} else {
						if (!industryListHash.containsKey(s.toString())) {
							workList[currentSelectedItem].industry_id = -1
						}
						workList[currentSelectedItem].industry_name = s.toString()
					}
				}
				observeFields()
			}
		})
		// Works like the industry click: the watcher has run first, and this stores the real
		// country id and name.
		binding.actNationality.onItemClickListener =
			OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
				binding.tilNationality.error = null
				if (workList.isNotEmpty()) {
					val x = countryListHash[binding.actNationality.text.toString()]!!
					workList[currentSelectedItem].country_id = x.country_id
					workList[currentSelectedItem].country_name = x.name
				}
				observeFields()
			}

		binding.actNationality.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

			override fun afterTextChanged(s: Editable) {
				binding.tilNationality.error = null
				if (workList.isNotEmpty()) {
					// Empty sets null, which is not flagged. Unknown text sets -1, which
					// observeFields flags because the check is id up to 0. A known name typed
					// without a click keeps the id it had before.
					if (s.isNullOrEmpty()) {
						workList[currentSelectedItem].country_id = null
						workList[currentSelectedItem].country_name = ""
					} else {
						if (!countryListHash.containsKey(s.toString())) {
							workList[currentSelectedItem].country_id = -1
						}
						workList[currentSelectedItem].country_name = s.toString()
					}
				}
				observeFields()
			}
		})
		binding.companyName.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			// Stores the raw text and then capitalizes it with WordUtil. The setText fires this
			// watcher again with the new text, and the loop ends once capitalizing no longer
			// changes the text. The cursor is then moved to the end.
			override fun onTextChanged(s: CharSequence, start: Int, b: Int, c: Int) {
				try {
					workList[currentSelectedItem].company_name = s.toString()
					binding.tilCompanyName.error = null
					val input = "" + binding.companyName.text
					val output = WordUtil.capitalize(input)
					if (output != input) {
						binding.companyName.setText("" + output)
						binding.companyName.text?.length?.let { binding.companyName.setSelection(it) }
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
				observeFields()
			}

			override fun afterTextChanged(s: Editable) {}
		})
		binding.city.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence, start: Int, b: Int, c: Int) {
				try {
					// The city is stored trimmed, so trailing spaces do not count toward its
					// two-character minimum.
					workList[currentSelectedItem].city = s.toString().trim()
					binding.tilCity.error = null
					try {
						val input = "" + binding.city.text
						val output = WordUtil.capitalize(input)
						if (output != input) {
							binding.city.setText("" + output)
							binding.city.text?.length?.let { binding.city.setSelection(it) }
						}
					} catch (e: Exception) {
						e.printStackTrace()
					}
					observeFields()
				} catch (e: Exception) {
					if (workList.isNotEmpty()) workList[currentSelectedItem].city = ""
					binding.tilCity.error = null
				}
			}

			override fun afterTextChanged(s: Editable) {}
		})
		binding.description.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence, start: Int, b: Int, c: Int) {
				try {
					// The description is stored trimmed. No validation reads it.
					workList[currentSelectedItem].description = s.toString().trim()
					binding.tilDescription.error = null
				} catch (e: Exception) {
					e.printStackTrace()
				}
				observeFields()
			}

			override fun afterTextChanged(s: Editable) {}
		})
		binding.industryOther.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
			// Uses the same store, capitalize and re-enter pattern as the company name, for the
			// free-text industry shown when "other" is picked.
			override fun onTextChanged(s: CharSequence, start: Int, b: Int, c: Int) {
				try {
					workList[currentSelectedItem].industry_other_text = s.toString()
					binding.tilIndustryOther.error = null
					val input = "" + binding.industryOther.text
					val output = WordUtil.capitalize(input)
					if (output != input) {
						binding.industryOther.setText("" + output)
						binding.industryOther.text?.length?.let { binding.industryOther.setSelection(it) }
					}
				} catch (e: Exception) {
					e.printStackTrace()
				}
				observeFields()
			}

			override fun afterTextChanged(s: Editable) {}
		})
		// Picking a bucket replaces totalExpId and totalExp. Id 0 hides the form and turns Next
		// into an enabled Submit. observeFields returns early for 0, so it leaves Next enabled.
		binding.actTotalExperience.onItemClickListener =
			OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
				val x = totalExpListHash[binding.actTotalExperience.text.toString()]!!
				totalExpId = x.user_experience_id
				totalExp = x.experience
				if (totalExpId == 0) {
					binding.clForms.visibility = View.GONE
					binding.tvNoWorkExperience.visibility = View.VISIBLE
					binding.tvItemMissing.visibility = View.GONE
					binding.btnNext.isEnabled = true
					binding.btnNext.text =
						resources.getString(R.string.submit)
				} else {
					binding.clForms.visibility = View.VISIBLE
					binding.tvNoWorkExperience.visibility = View.GONE
				}
				observeFields()
			}

		// Checking sets is_current to 1 and shows the present label. year_to is not changed,
		// because the end-field watcher only clears errors. Unchecking clears year_to and the end
		// field.
		binding.checkBox2.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
			try {
				if (isChecked) {
					workList[currentSelectedItem].is_current = 1
					binding.endYear.setText(resources.getString(R.string.present))
					binding.tilEndYear.error = null
				} else {
					workList[currentSelectedItem].year_to = ""
					workList[currentSelectedItem].is_current = 0
					binding.endYear.setText("")
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
			observeFields()
		}
		// Removing the only entry appends a fresh blank one, so the list is not left empty.
		// Otherwise the index steps back one, except at 0. With three entries, removing index 2
		// shows index 1, and removing index 0 shows the old second entry at index 0.
		binding.tvRemove.setOnClickListener { view: View? ->
			try {
				if (workList.size > 0) {
					if (workList.size == 1) {
						workList.removeAt(currentSelectedItem)
						currentSelectedItem = 0
						initialiseEduDetailList()
					} else {
						workList.removeAt(currentSelectedItem)
						if (currentSelectedItem != 0) {
							currentSelectedItem = currentSelectedItem - 1
						}
						updateWorkDetails()
						observeFields()
					}
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}

	private fun observers() {
		// On a successful save, the details are marked filled in the shared model and the app
		// moves to home. For buckets up to 0 the list is cleared first, so the analytics call
		// reports no entries.
		viewModel._addWorkDetails.observe(viewLifecycleOwner) { response: Resource<UpdateWorkExperienceResponse?>? ->
			when (response?.status) {
				Status.SUCCESS -> {
					hideLoadingState()
					isPTComplete = response!!.data?.data?.is_pt_completed ?: 0
					viewModelCommon._allDetailsFilled.value = true
					NavigationUtils.callHomeActivity(requireActivity())
					if (totalExpId <= 0) workList.clear()
					setMoengageData(requireContext(), totalExp, workList)
				}
				Status.ERROR -> {
					hideLoadingState()
					ApiUtil.manageApiErrorR(
						response!!.message.toString(),
						requireContext(),
						requireActivity()
					)
				}

				Status.LOADING -> {
					loadingState()
				}
				else -> {}
			}
		}
		// The loaded entries replace workList and the entry at currentSelectedItem is drawn, which
		// is 0 on the first load. A missing or empty list starts one blank entry instead. The
		// bucket is read again from the shared model before any checks run.
		viewModel._fetchWorkDetails.observe(viewLifecycleOwner) { response: Resource<GetWorkDetail?>? ->
			when (response?.status) {
				Status.SUCCESS -> {
					hideLoadingState()
					if (viewModelCommon._totalExpId.value != null) {
						totalExpId = viewModelCommon._totalExpId.value!!
						totalExp = viewModelCommon._totalExpStr.value
					}
					if (response?.data != null && response.data.work_details != null && response.data.work_details!!
							.isNotEmpty()
					) {
						workList.clear()
						workList.addAll(response.data.work_details!!)
						if (workList.isNotEmpty()) {
							updateWorkDetails()
						} else {
							binding.tvAddMore.visibility = View.VISIBLE
							binding.tvRemove.visibility = View.GONE
							binding.btnNext.text = resources.getString(R.string.submit)
						}
						observeFields()
					} else {
						initialiseEduDetailList()
					}
				}
				Status.ERROR -> {
					hideLoadingState()
					ApiUtil.manageApiErrorR(
						response!!.message.toString(),
						requireContext(),
						requireActivity()
					)
				}

				Status.LOADING -> {
					loadingState()
				}
				else -> {}
			}
		}
		// Countries are keyed and listed by name, and the field is enabled once the adapter is
		// set. LOADING disables the field and shows a progress drawable as the end icon. ERROR
		// only removes the icon.
		viewModel._countries.observe(viewLifecycleOwner) { response: Resource<Countries?>? ->
			when (response?.status) {
				Status.SUCCESS -> {
					binding.tilNationality.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
					if (response?.data != null) {
						countryStr.clear()
						for (i in 0 until response.data.data.size) {
							countryStr.add(response.data.data[i].name)
						}
						for (i in 0 until response.data.data.size) {
							countryListHash[response.data.data[i].name] = response.data.data[i]
						}
						val adapter =
							ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, countryStr)
						binding.actNationality.setAdapter(adapter)
						binding.actNationality.isEnabled = true
					}
				}
				Status.ERROR -> {
					binding.tilNationality.endIconMode = TextInputLayout.END_ICON_NONE
				}
				Status.LOADING -> {
					binding.actNationality.isEnabled = false
					binding.tilNationality.endIconMode = TextInputLayout.END_ICON_CUSTOM
					binding.tilNationality.endIconDrawable =
						requireContext().getProgressBarDrawable()
				}
				else -> {}
			}
		}
		// Success and error both call getJobRoles, so the job-role fetch waits until the industry
		// request has settled.
		viewModel._industryList.observe(viewLifecycleOwner) { response: Resource<IndustryData?>? ->
			when (response?.status) {
				Status.SUCCESS -> {
					binding.tilIndustry.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
					getJobRoles()
					if (response?.data != null) {
						industryStr.clear()
						for (i in 0 until response.data.data.size) {
							industryStr.add(response.data.data[i].industry_name)
						}
						for (i in 0 until response.data.data.size) {
							industryListHash[response.data.data[i].industry_name] =
								response.data.data[i]
						}
						val adapter =
							ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, industryStr)
						binding.actIndustry.setAdapter(adapter)
						binding.actIndustry.isEnabled = true
					}
				}
				Status.ERROR -> {
					getJobRoles()
					binding.tilIndustry.endIconMode = TextInputLayout.END_ICON_NONE
				}
				Status.LOADING -> {
					binding.actIndustry.isEnabled = false
					binding.tilIndustry.endIconMode = TextInputLayout.END_ICON_CUSTOM
					binding.tilIndustry.endIconDrawable =
						requireContext().getProgressBarDrawable()
				}
				else -> {}
			}
		}
		// Success and error both call getCountryListing, which closes the chain of industries,
		// then job roles, then countries.
		viewModel._jobRoleList.observe(viewLifecycleOwner) { response: Resource<JobRole?>? ->
			when (response?.status) {
				Status.SUCCESS -> {
					binding.tilJobTitle.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
					getCountryListing()
					if (response?.data != null) {
						jobRoles.clear()
						for (i in 0 until response.data.data.size) {
							jobRoles.add(response.data.data[i].role_name)
						}
						for (i in 0 until response.data.data.size) {
							jobListHash[response.data.data[i].role_name] =
								response.data.data[i]
						}
						val adapter =
							ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, jobRoles)
						binding.actJobTitle.setAdapter(adapter)
						binding.actJobTitle.isEnabled = true
					}
				}
				Status.ERROR -> {
					getCountryListing()
					binding.tilJobTitle.endIconMode = TextInputLayout.END_ICON_NONE
				}
				Status.LOADING -> {
					binding.actJobTitle.isEnabled = false
					binding.tilJobTitle.endIconMode = TextInputLayout.END_ICON_CUSTOM
					binding.tilJobTitle.endIconDrawable =
						requireContext().getProgressBarDrawable()
				}
				else -> {}
			}
		}
		// After the adapter is set, the restored bucket text is shown with filtering off, so no
		// dropdown opens. setText does not call the item-click listener, so form visibility is not
		// changed here.
		viewModel._experienceList.observe(viewLifecycleOwner) { response: Resource<ExperienceList?>? ->
			when (response?.status) {
				Status.SUCCESS -> {
					binding.tilTotalExperience.endIconMode = TextInputLayout.END_ICON_DROPDOWN_MENU
					if (response?.data != null) {
						totalExpStr.clear()
						for (i in 0 until response.data.data.size) {
							totalExpStr.add(response.data.data[i].experience)
						}
						for (i in 0 until response.data.data.size) {
							totalExpListHash[response.data.data[i].experience] =
								response.data.data[i]
						}
						val adapter =
							ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, totalExpStr)
						binding.actTotalExperience.setAdapter(adapter)
						binding.actTotalExperience.isEnabled = true
						binding.actTotalExperience.setText(totalExp, false)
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
				else -> {}
			}
		}
	}

	/**
	 * Setting the default locale to English affects the whole process, not only this dialog. The
	 * picker opens on the current month and year, within getMinDate and getMaxDate, with a start
	 * or end title.
	 */
	private fun openDateSelector(field: Int) {
		Locale.setDefault(Locale.ENGLISH)
		val today = Calendar.getInstance()
		val year = today[Calendar.YEAR]
		val month = today[Calendar.MONTH]
		var fr = resources.getString(R.string.start_date)
		when (field) {
			0 -> fr = resources.getString(R.string.start_date)
			1 -> fr = resources.getString(R.string.end_date)
		}
		val fragment: MonthYearPickerDialogFragment = MonthYearPickerDialogFragment
			.getInstance(
				month, year, getMinDate(),
				getMaxDate(), fr.toString()
			)
		fragment.dialog?.setTitle("")
		fragment.show(childFragmentManager, null)
		fragment.setOnDateSetListener { year, monthOfYear ->
			if (workList.isEmpty()) return@setOnDateSetListener
			when (field) {
				0 -> {
					// The picker's month is zero-based. Picking March 2021 gives 2, which becomes
					// "2021/3/01" in the model and "2021/3" in the field.
					val mn = monthOfYear + 1
					val pickedFrom = "$year/$mn/01"
					// The model takes the new date only when it is not after the end date. When the
					// toast below fires, the model and the visible field keep their old values.
					val startAfterEnd = dateToStr.isNotEmpty() &&
						dfDate.parse(pickedFrom)?.after(dfDate.parse(dateToStr)) == true
					if (!startAfterEnd) {
						dateFromStr = pickedFrom
						workList[currentSelectedItem].year_from = dateFromStr
					}
					val cnvrt = "$year/$mn"
					// Equal months are accepted, because a start of "2021/3/01" is not after an
					// end of "2021/03/01".
					if (dateToStr.isNotEmpty()) {
						if (startAfterEnd) {
							Toast.makeText(
								context,
								resources.getString(R.string.end_date_is_earlier_then_start_date),
								Toast.LENGTH_SHORT
							)
								.show()
						} else {
							if (dfDate.parse(dateFromStr)?.equals(dfDate.parse(dateToStr)) == true) {
								binding.startYear.setText(cnvrt)
								binding.checkBox2.isEnabled = true
								binding.checkBox2.isClickable = true
								binding.tilStartYear.error = null
							} else {
								binding.startYear.setText(cnvrt)
								binding.checkBox2.isEnabled = true
								binding.checkBox2.isClickable = true
								binding.tilStartYear.error = null
							}
						}
					} else {
						binding.startYear.setText(cnvrt)
						binding.checkBox2.isEnabled = true
						binding.checkBox2.isClickable = true
						binding.tilStartYear.error = null
					}
				}
				1 -> {
					val mn = monthOfYear + 1
					val pickedTo = "$year/$mn/01"
					// The model takes the new date only when it is not before the start date. When the
					// toast below fires, the model and the visible field keep their old values.
					val endBeforeStart = dateFromStr.isNotEmpty() &&
						dfDate.parse(dateFromStr)?.after(dfDate.parse(pickedTo)) == true
					if (!endBeforeStart) {
						dateToStr = pickedTo
						workList[currentSelectedItem].year_to = dateToStr
					}
					val cnvrt = "$year/$mn"
					// A start of "2020/5/01" with an end pick of April 2020 gives endBeforeStart,
					// so a toast appears and dateToStr, year_to and the field keep their old
					// values.
					if (dateFromStr.isNotEmpty()) {
						if (endBeforeStart) {
							Toast.makeText(
								context,
								resources.getString(R.string.end_date_is_earlier_then_start_date),
								Toast.LENGTH_SHORT
							)
								.show()
						} else {
							if (dfDate.parse(dateFromStr)?.equals(dfDate.parse(dateToStr)) == true) {
								binding.endYear.setText(cnvrt)
								binding.tilEndYear.error = null
							} else {
								binding.endYear.setText(cnvrt)
								binding.tilEndYear.error = null
							}
						}
					} else {
						binding.endYear.setText(cnvrt)
						binding.tilEndYear.error = null
					}
				}
			}
			// Runs even for a rejected pick, so the missing-field count is recomputed from the
			// unchanged model.
			observeFields()
		}
	}

	/**
	 * Copies the shown entry into the views. Each setText runs that field's watcher, which writes
	 * back into the same entry, so ids and dates that the watchers change are saved first and
	 * restored afterwards.
	 */
	private fun updateWorkDetails() {
		binding.companyName.setText(workList[currentSelectedItem].company_name)
		binding.actIndustry.setText(workList[currentSelectedItem].industry_name)
		// The job-title watcher zeroes job_id on every setText, so the id is kept here and written
		// back two lines later. The shown title is job_title_name, or job_title when that is null
		// or empty.
		val shownJobId = workList[currentSelectedItem].job_id
		binding.actJobTitle.setText(
			workList[currentSelectedItem].job_title_name.takeUnless { it.isNullOrEmpty() }
				?: workList[currentSelectedItem].job_title
		)
		workList[currentSelectedItem].job_id = shownJobId
		binding.actNationality.setText(workList[currentSelectedItem].country_name)
		binding.city.setText(workList[currentSelectedItem].city)
		// A value that DateTimeUtils.isValidDate accepts is parsed as a timestamp and stored back
		// as yyyy/MM/dd. Any other value is parsed as yyyy/MM/dd. "2021-03-15T00:00:00.000Z" shows
		// "2021/03", is stored as "2021/03/15" and sets dateToStr to "2021/03/01". On a
		// ParseException, the field and dateToStr keep their earlier values.
		if (workList[currentSelectedItem].year_to.isNullOrEmpty()) {
			binding.endYear.setText("")
			dateToStr = ""
		} else {
			val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
			val outputFormat = SimpleDateFormat("yyyy/MM", Locale.ENGLISH)
			val standardFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
			try {
				if (DateTimeUtils.isValidDate(workList[currentSelectedItem].year_to!!)) {
					val outputDate = inputFormat.parse(workList[currentSelectedItem].year_to!!)
					val outputText = outputFormat.format(outputDate!!)
					val outputStandard = standardFormat.format(outputDate)
					workList[currentSelectedItem].year_to = outputStandard
					binding.endYear.setText(outputText)
					dateToStr = "$outputText/01"
				} else {
					val outputDate = standardFormat.parse(workList[currentSelectedItem].year_to!!)
					val outputText = outputFormat.format(outputDate!!)
					binding.endYear.setText(outputText)
					dateToStr = "$outputText/01"
				}
			} catch (e: ParseException) {
				e.printStackTrace()
			}
		}
		// An empty start date disables the current-job box, because a parsed start date is needed
		// before it can be used. The conversion below follows the same steps as the end date.
		if (workList[currentSelectedItem].year_from.isNullOrEmpty()) {
			binding.startYear.setText("")
			dateFromStr = ""
			binding.checkBox2.isEnabled = false
			binding.checkBox2.isClickable = false
		} else {
			val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
			val outputFormat = SimpleDateFormat("yyyy/MM", Locale.ENGLISH)
			val standardFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
			try {
				if (DateTimeUtils.isValidDate(workList[currentSelectedItem].year_from!!)) {
					val outputDate = inputFormat.parse(workList[currentSelectedItem].year_from!!)
					val outputText = outputFormat.format(outputDate!!)
					val outputStandard = standardFormat.format(outputDate)
					workList[currentSelectedItem].year_from = outputStandard
					binding.startYear.setText(outputText)
					dateFromStr = "$outputText/01"
				} else {
					val outputDate = standardFormat.parse(workList[currentSelectedItem].year_from!!)
					val outputText = outputFormat.format(outputDate!!)
					binding.startYear.setText(outputText)
					dateFromStr = "$outputText/01"
				}
				binding.checkBox2.isEnabled = true
				binding.checkBox2.isClickable = true
			} catch (e: ParseException) {
				e.printStackTrace()
			}
		}
		binding.description.setText(workList[currentSelectedItem].description)
		// When this changes the box's state, its listener runs. Checking sets the end field to the
		// "present" text. Unchecking clears year_to and the end field, so both are put back after.
		val shownYearTo = workList[currentSelectedItem].year_to
		val shownEndText = binding.endYear.text.toString()
		binding.checkBox2.setChecked(workList[currentSelectedItem].is_current == 1)
		workList[currentSelectedItem].year_to = shownYearTo
		if (workList[currentSelectedItem].is_current != 1) binding.endYear.setText(shownEndText)
		binding.tvItemMissing.visibility = View.GONE
		// Add More is offered only on the last entry, and Next reads Submit there.
		if (currentSelectedItem == workList.size - 1) binding.tvAddMore.visibility =
			View.VISIBLE else binding.tvAddMore.visibility = View.GONE
		binding.tvRemove.visibility = View.VISIBLE
		if (currentSelectedItem + 1 == workList.size) binding.btnNext.text =
			resources.getString(R.string.submit) else binding.btnNext.text =
			resources.getString(R.string.next)
	}

	/**
	 * Appends a blank entry. The caller must leave currentSelectedItem on the new last index
	 * before this runs, because each setText below runs its watcher against that entry. For
	 * example, clearing the industry and country fields sets their ids to null.
	 */
	private fun initialiseEduDetailList() {
		workList.add(WorkDetail("", "", 0, 0, -1, "", "", "", "", "", null, null, "", "", "", "", "",
			0, "", ""))
		binding.companyName.setText("")
		binding.actIndustry.setText("")
		binding.actJobTitle.setText("")
		binding.actNationality.setText("")
		binding.city.setText("")
		binding.startYear.setText("")
		binding.endYear.setText("")
		binding.description.setText("")
		binding.checkBox2.setChecked(false)
		binding.tvItemMissing.visibility = View.GONE
		dateFromStr = ""
		dateToStr = ""
		if (currentSelectedItem + 1 == workList.size) binding.btnNext.text =
			resources.getString(R.string.submit) else binding.btnNext.text =
			resources.getString(R.string.next)
		binding.tvAddMore.visibility = View.VISIBLE
		binding.checkBox2.isEnabled = false
		binding.checkBox2.isClickable = false
		// Reset here so a later Next is not taken as another Add More.
		isAddMoreCLicked = false
		binding.tvRemove.visibility = View.VISIBLE
		observeFields()
	}

	/**
	 * Unlike the other fetches, this reads the token from default shared preferences under
	 * "token". With no token or no network nothing is requested, and the dropdown stays disabled.
	 */
	private fun getExperience() {
		val parammd5 = LinkedHashMap<String, String>()
		parammd5["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
		val token = PreferenceManager.getDefaultSharedPreferences(requireContext())
			.getString("token", null)
		if (!token.isNullOrEmpty()) {
			if (networkHandler.isNetworkAvailable()) {
				lifecycleScope.launch {
					viewModel.getExperienceList(token, parammd5)
				}
			}
		}
	}

	/**
	 * The result arrives through _fetchWorkDetails. Without a network or token the form stays
	 * empty, because no blank entry is created.
	 */
	private fun getWorkDetails() {
		val parammd5 = LinkedHashMap<String, String>()
		parammd5["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
		if (networkHandler.isNetworkAvailable()) {
			if (!token.isNullOrEmpty()) {
				lifecycleScope.launch {
					if (networkHandler.isNetworkAvailable()) {
						viewModel.fetchWorkDetails(token!!, parammd5)
					}
				}
			}
		}
	}

	private fun getIndustries() {
		val parammd5 = LinkedHashMap<String, String>()
		parammd5["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
		if (!token.isNullOrEmpty()) {
			if (networkHandler.isNetworkAvailable()) {
				lifecycleScope.launch {
					viewModel.getIndustryList(token!!, parammd5)
				}
			}
		}
	}

	/**
	 * Called only from the industry observer, not from onViewCreated.
	 */
	private fun getJobRoles() {
		val parammd5 = LinkedHashMap<String, String>()
		parammd5["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
		if (!token.isNullOrEmpty()) {
			if (networkHandler.isNetworkAvailable()) {
				lifecycleScope.launch {
					viewModel.getJobRoleList(token!!, parammd5)
				}
			}
		}
	}

	/**
	 * The country list needs no token, only the language id and a network.
	 */
	private fun getCountryListing() {
		val parammd5 = LinkedHashMap<String, String>()
		parammd5["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
		if (networkHandler.isNetworkAvailable()) {
			lifecycleScope.launch {
				viewModel.getCountryList(parammd5)
			}
		}
	}

	/**
	 * Runs after each edit. It marks invalid fields through setError, counts them into fieldsEmpty
	 * and enables Next only at zero. It returns with the count at 0 and Next untouched when there
	 * is no entry or the bucket is 0.
	 */
	private fun observeFields() {
		fieldsEmpty = 0
		if (workList.isEmpty()) {
			return
		}
		if (totalExpId == 0) {
			return
		}
		// The end date counts as given when the job is current, or when it is not current and
		// year_to is set.
		var a = workList[currentSelectedItem].is_current == 0 && !workList[currentSelectedItem].year_to.isNullOrEmpty()
		if (a || workList[currentSelectedItem].is_current == 1) {
			a = true
		}
		// The trimmed company name needs at least 5 characters: "Acme" gives one error, and a
		// blank name gives the required error.
		if (workList[currentSelectedItem].company_name.trim().isNotEmpty()) {
			if (workList[currentSelectedItem].company_name.trim().length < 5) {
				fieldsEmpty++
				setError(
					binding.tilCompanyName,
					resources.getString(R.string.company_name_length_min_error))
			}
		} else {
			fieldsEmpty++
			setError(binding.tilCompanyName, resources.getString(R.string.company_name_is_required))
		}
		// A negative id means text that matches no industry. Null, from an empty field, passes. Id
		// 0 requires at least 2 characters of other-industry text.
		val industryId = workList[currentSelectedItem].industry_id
		if (industryId != null && industryId < 0) {
			fieldsEmpty++
			setError(
				binding.tilIndustry,
				resources.getString(R.string.enter_valid_industry_from_dropdown))
		}
		val otherText = workList[currentSelectedItem].industry_other_text
		if (industryId != null && industryId == 0 && otherText.isNullOrEmpty()) {
			fieldsEmpty++
			setError(
				binding.tilIndustryOther,
				resources.getString(R.string.other_indusrty_field_empty_error)
			)
		} else if (industryId != null && industryId == 0) {
			if (workList[currentSelectedItem].industry_other_text.length < 2) {
				fieldsEmpty++
				setError(
					binding.tilIndustryOther,
					resources.getString(R.string.other_industry_should_be_at_least_2_characters)
				)
			}
		}
		// The check uses job_title_name, which the title watcher fills from typed or picked text,
		// not job_title.
		val job_title_name = workList[currentSelectedItem].job_title_name
		if (job_title_name.isNullOrEmpty() || job_title_name.trim().isEmpty()) {
			fieldsEmpty++
			setError(binding.tilJobTitle, resources.getString(R.string.job_title_is_required))
		}
		val country_id = workList[currentSelectedItem].country_id
		if (country_id != null && country_id <= 0) {
			fieldsEmpty++
			setError(
				binding.tilNationality,
				resources.getString(R.string.enter_valid_country_from_dropdown)
			)
		}
		// City is optional, but when it is present it needs 2 characters.
		if (workList[currentSelectedItem].city
				?.isNotEmpty() == true
		) {
			if (workList[currentSelectedItem].city?.length!! < 2) {
				fieldsEmpty++
				setError(binding.tilCity, resources.getString(R.string.city_min_length_error))
			}
		}
		if (workList[currentSelectedItem].year_from.isNullOrEmpty()) {
			fieldsEmpty++
			setError(binding.tilStartYear, resources.getString(R.string.year_from_is_required))
		}
		if (!a) {
			fieldsEmpty++
			setError(binding.tilEndYear, resources.getString(R.string.year_to_is_required))
		}
		// With an empty company and no start date, fieldsEmpty is 2, the plural message is
		// formatted with 2, and Next is disabled.
		if (fieldsEmpty > 0) {
			binding.tvItemMissing.visibility = View.VISIBLE
			binding.tvItemMissing.text = (resources.getQuantityString(R.plurals.missing_field_format,
				fieldsEmpty, fieldsEmpty))
			binding.btnNext.isEnabled = false
		} else {
			fieldsEmpty = 0
			binding.tvItemMissing.visibility = View.GONE
			binding.btnNext.isEnabled = true
		}
	}

	/**
	 * Repeats the checks of observeFields but sets errors directly and does not change whether
	 * Next is enabled. On a pass it appends an entry, advances, or on the last entry compares the
	 * summed durations with the bucket before submitting.
	 */
	private fun validateWorkData() {
		if (!isAddMoreCLicked) {
			// On Next with no experience selected, an empty list is submitted and the entries are
			// kept until it succeeds. Add More skips this branch.
			if (totalExpId <= 0) {
				val workParam = WorkExperienceParam(
					Prefs.getIntValues(requireContext(), "language_id"),
					totalExpId.toString(),
					0,
					1,
					33,
					ArrayList<WorkDetail>(),
					0,
					0
				)
				if (networkHandler.isNetworkAvailable()) {
					lifecycleScope.launch(Dispatchers.IO) {
						viewModel.addWorkDetails(token!!, workParam)
					}
				}
				return
			}
		}
		// Add More and Next with a bucket above 0 need an entry to check.
		if (workList.isEmpty()) {
			return
		}
		var a = workList[currentSelectedItem].is_current == 0 && !workList[currentSelectedItem].year_to.isNullOrEmpty()
		if (a || workList[currentSelectedItem].is_current == 1) {
			a = true
		}
		fieldsEmpty = 0
		if (workList[currentSelectedItem].company_name.trim().isNotEmpty()) {
			if (workList[currentSelectedItem].company_name.trim().length < 5) {
				fieldsEmpty++
				binding.tilCompanyName.error =
					resources.getString(R.string.company_name_length_min_error)
			}
		} else {
			fieldsEmpty++
			binding.tilCompanyName.error =
				resources.getString(R.string.company_name_is_required)
		}
		val industryId = workList[currentSelectedItem].industry_id
		if (industryId != null && industryId < 0) {
			fieldsEmpty++
			binding.tilIndustry.error =
				resources.getString(R.string.enter_valid_industry_from_dropdown)
		}
		val otherText = workList[currentSelectedItem].industry_other_text
		if (industryId != null && industryId == 0 && otherText.isNullOrEmpty()) {
			fieldsEmpty++
			binding.tilIndustryOther.error = resources.getString(R.string.other_indusrty_field_empty_error)
		} else if (industryId != null && industryId == 0) {
			if (workList[currentSelectedItem].industry_other_text.length < 2) {
				fieldsEmpty++
				binding.tilIndustryOther.error =
					resources.getString(R.string.other_industry_should_be_at_least_2_characters)
			}
		}
		val job_title_name = workList[currentSelectedItem].job_title_name
		if (job_title_name.isNullOrEmpty() || job_title_name.trim().isEmpty()) {
			fieldsEmpty++
			binding.tilJobTitle.error =
				resources.getString(R.string.job_title_is_required)
		}
		val country_id = workList[currentSelectedItem].country_id
		if (country_id != null && country_id <= 0) {
			fieldsEmpty++
			binding.tilNationality.error =
				resources.getString(R.string.enter_valid_country_from_dropdown)
		}
		if (workList[currentSelectedItem].city
				?.isNotEmpty() == true
		) {
			if (workList[currentSelectedItem].city?.length!! < 2) {
				fieldsEmpty++
				binding.tilCity.error = resources.getString(R.string.city_min_length_error)
			}
		}
		if (workList[currentSelectedItem].year_from.isNullOrEmpty()) {
			fieldsEmpty++
			binding.tilStartYear.error =
				resources.getString(R.string.year_from_is_required)
		}
		if (!a) {
			fieldsEmpty++
			binding.tilEndYear.error =
				resources.getString(R.string.year_to_is_required)
		}
		if (fieldsEmpty > 0) {
			binding.tvItemMissing.visibility = View.VISIBLE
			binding.tvItemMissing.text = (resources.getQuantityString(R.plurals.missing_field_format,
				fieldsEmpty, fieldsEmpty))
		} else {
			binding.tvItemMissing.visibility = View.GONE
			// Add More is shown only on the last entry, so the increment lands on the index of the
			// entry that initialiseEduDetailList appends.
			if (isAddMoreCLicked) {
				currentSelectedItem++
				initialiseEduDetailList()
			} else {
				// Before the last entry, Next moves forward and redraws without saving.
				if (currentSelectedItem < workList.size - 1) {
					currentSelectedItem++
					if (currentSelectedItem == workList.size - 1) binding.tvAddMore.visibility =
						View.VISIBLE else binding.tvAddMore.visibility = View.GONE
					updateWorkDetails()
					observeFields()
				} else if (workList.size == currentSelectedItem + 1) {
					// Only the first digit in totalExp starts the comparison, and break ends the
					// loop after one pass. A bucket text without digits submits nothing. totalExp
					// must be non-null here.
					for (i in 0 until totalExp!!.length) {
						if (Character.isDigit(totalExp!![i])) {
							var totalDuration = 0.0
							// Sums DateTimeUtils.calculateDuration over every entry. Current jobs
							// use today's date as their end, and other entries need both dates
							// set.
							for (k in 0 until workList.size) {
								val monthsCount = if (workList[k].is_current == 0) {
									DateTimeUtils.calculateDuration(
										workList[k].year_from!!,
										workList[k].year_to!!
									)
								} else {
									DateTimeUtils.calculateDuration(
										workList[k].year_from!!,
										DateTimeUtils.getCurrentDate()
									)
								}
								totalDuration += monthsCount
							}
							// The first run of digits in totalExp is read as the number, so "2 Years"
							// gives 2. A digit run that starts with "0" leaves the value at 0.
							var totalExperienceDigit = 0
							// "0-1 Year" strips to "01", which starts with 0, so the figure stays
							// 0 and the accepted window is 0 up to but not including 1.
							if (!totalExp!!.replace(
									"[^0-9]".toRegex(),
									""
								).startsWith("0")
							) {
								totalExperienceDigit = "[0-9]+".toRegex().find(totalExp!!)!!.value.toInt()
							}
							// Submit directly only when the summed durations match the selected experience
							if (totalDuration >= totalExperienceDigit && totalDuration < totalExperienceDigit + 1) {
								// The window is half-open: with a figure of 2, a sum of 2.5
								// submits here, while 3.0 opens the mismatch dialog.
								val workParam = WorkExperienceParam(
									Prefs.getIntValues(requireContext(), "language_id"),
									totalExpId.toString(),
									0,
									1,
									33,
									workList,
									0,
									0
								)
								if (!token.isNullOrEmpty()) {
									// The save result is handled by the _addWorkDetails observer,
									// which shows the loader and then goes home.
									lifecycleScope.launch {
										if (networkHandler.isNetworkAvailable()) {
											viewModel.addWorkDetails(token!!, workParam)
										}
									}
								}
							} else {
								alertForTotalExpMisMatch()
							}
							break
						}
					}
				}
			}
		}
	}

	/**
	 * Shown when the summed durations fall outside the bucket's window. Continue submits the same
	 * payload as the direct path. Cancel only closes, leaving the last entry on screen for
	 * editing. Back and outside taps cannot dismiss the dialog.
	 */
	private fun alertForTotalExpMisMatch() {
		val alertDialog = AlertDialog.Builder(requireContext())
		alertDialog.setMessage(requireContext().getString(R.string.experience_not_matching))

		alertDialog.setPositiveButton(
			requireContext().getString(R.string.welcome_screen_continue)
		) { _, _ ->
			val workParam = WorkExperienceParam(
				Prefs.getIntValues(requireContext(), "language_id"),
				totalExpId.toString(),
				0,
				1,
				33,
				workList,
				0,
				0
			)
			if (!token.isNullOrEmpty()) {
				lifecycleScope.launch {
					if (networkHandler.isNetworkAvailable()) {
						viewModel.addWorkDetails(token!!, workParam)
					}
				}
			}
		}

		alertDialog.setNegativeButton(
			requireContext().getString(R.string.cancel)
		) { _, _ -> run { } }

		val alert = alertDialog.create()
		alert.setCancelable(false)
		alert.show()
	}

	/**
	 * Sends analytics user attributes for the bucket and for each entry, plus one "Work
	 * Experience" event per entry. After a save with a bucket up to 0, the list is empty, so only
	 * the two leading attributes are sent.
	 */
	fun setMoengageData(context: Context, totalExp: String?, workList: List<WorkDetail>) {
		MoEAnalyticsHelper.setUserAttribute(context, "Experience", totalExp ?: "")
		MoEAnalyticsHelper.setUserAttribute(context, "Work profile", 33)

		for (i in workList.indices) {
			// Typed titles keep job_id 0 because the title watcher zeroes it, so those entries
			// report the other-title text.
			if (workList[i].job_id == 0) {
				MoEAnalyticsHelper.setUserAttribute(
					context,
					"Job title other",
					workList[i].job_title_other_text
				)
			}
			try {
				// Industry id 0 reports the other-industry text only when it is non-empty. Every
				// other id, including null, reports the industry name.
				if (workList[i].industry_id == 0) {
					val industryOtherText = workList[i].industry_other_text
					if (!industryOtherText.isNullOrEmpty()) {
						MoEAnalyticsHelper.setUserAttribute(
							context,
							"Industry other",
							workList[i].industry_other_text
						)
					}
				} else {
					MoEAnalyticsHelper.setUserAttribute(
						context,
						"Industry",
						workList[i].industry_name
					)
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
			// Each event carries the entry's fields as stored. The duration is the two date
			// strings joined with " to ", and the current-company flag is true for is_current 1.
			val workEvent = Properties()
				.addAttribute("companyName", workList[i].company_name)
				.addAttribute("jobTitle", workList[i].job_title)
				.addAttribute("jobCountry", workList[i].country_name)
				.addAttribute("jobCity", workList[i].city)
				.addAttribute("industryName", workList[i].industry_name)
				.addAttribute("description", workList[i].description)
				.addAttribute(
					"jobDurationFromTo", "${workList[i].year_from} to ${workList[i].year_to}"
				)
				.addAttribute("currentCompany", workList[i].is_current == 1)
				.addAttribute("noAction_pageExit", "No")
				.addAttribute("source", "Web flow")

			MoEAnalyticsHelper.trackEvent(context, "Work Experience", workEvent)
		}
	}
}
