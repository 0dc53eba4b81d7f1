/*
 * Lets a signed-in user change their first name, last name and email, then saves the changes to
 * the server and to local storage. onCreate reads the token and names from default shared
 * preferences and the email from Prefs, fills the fields, attaches watchers that clear field
 * errors, and observes the view model's edit result and progress. Tapping save runs validation,
 * and only input that passes every check is sent through editProfile with the stored token. On
 * success the activity sets RESULT_OK, writes the trimmed values back to storage, sends them to
 * MoEngage analytics, and shows a popup that finishes the activity when tapped.
 */
package com.syvitra.ui.main.view.activity.editprofile

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.syvitra.R
import com.syvitra.data.api.ApiHelper
import com.syvitra.data.api.ApiServiceImpl
import com.syvitra.databinding.ActivityEditProfileBinding
import com.syvitra.extensions.hideKeyboard
import com.syvitra.ui.base.BaseActivity
import com.syvitra.ui.base.ViewModelFactory
import com.syvitra.ui.main.view.activity.editprofile.basicDetails.BasicDetailViewModel
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.Constants
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.inapp.MoEInAppHelper
import com.moengage.widgets.NudgeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class EditProfileActivity : BaseActivity() {

    private lateinit var binding: ActivityEditProfileBinding
    /**
     * Set by the email watcher on any text change after listeners are attached, and never reset;
     * setMoengageData reports it.
     */
    private var emailEdited: Boolean = false
    /**
     * Stays empty when preferences hold no token, and is passed unchanged to editProfile.
     */
    private var token: String = ""
    private var firstName: String = ""
    private var lastName: String = ""


    /**
     * Created lazily on first access, which happens in setupObserver; the factory wires the view
     * model to ApiHelper over ApiServiceImpl.
     */
    private val mainViewModel: BasicDetailViewModel by viewModels {
        ViewModelFactory(ApiHelper(ApiServiceImpl()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Names are loaded only when a non-empty token is stored, so otherwise both name fields
        // start blank, while the email is read separately in setViews.
        if (!sharedPreferences.getString("token", null).isNullOrEmpty()) {
            token = sharedPreferences.getString("token", null).toString()
            firstName = sharedPreferences.getString("name", "").toString()
            lastName = sharedPreferences.getString("lastname", "").toString()
        }
        // setViews must run before setListeners, or the email prefill would trigger the watcher
        // and mark emailEdited true without any user edit.
        setViews()
        setListeners()
        setupObserver()
        val nudge: NudgeView = findViewById(R.id.nudge)
        nudge.initialiseNudgeView(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so in-app messages are requested each time the screen becomes
        // visible again.
        MoEInAppHelper.getInstance().showInApp(this)
    }

    private fun setViews() {
        binding.etFirstName.setText(firstName)
        binding.etLastName.setText(lastName)
        binding.etEmail.setText(Prefs.getStringValues(this, "PREF_KEY_USER_EMAIL_ID"))
    }

    private fun setListeners() {
        binding.etFirstName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clears the message left by the last validation as soon as the user edits the
                // field; the same applies to the other two watchers.
                binding.tilFirstName.error = null
            }
        })

        binding.etLastName.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tilLastName.error = null
            }
        })

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.tilEmail.error = null
                // Any change counts, even one that ends with the original text.
                emailEdited = true
            }
        })

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvSave.setOnClickListener {
            hideKeyboard(this, binding.tvSave)
            validation()
        }
    }

    private fun setupObserver() {

        // LOADING does nothing here because the overlay is driven by the separate progress
        // LiveData below.
        mainViewModel.getEditProfileObserver().observe(this, Observer {
            when (it.status) {
                Status.SUCCESS -> {
                    onProfileUpdatedSuccessfully()
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    // A null message is passed on as an empty string.
                    ApiUtil.manageApiError(it.message ?: "", this, this)
                }
            }
        })

        mainViewModel.progress
            .observe(this) { isProgress: Boolean ->
                binding.progress.progressOverlay.visibility =
                    if (isProgress) View.VISIBLE else View.GONE
            }
    }

    private fun onProfileUpdatedSuccessfully() {
        // Values for storage and analytics are read again from the fields at this point, not from
        // the JSON that was sent.
        setResult(Activity.RESULT_OK)
        saveInPreferences()
        setMoengageData()
        showProfileUpdatedDialog()
    }

    private fun saveInPreferences() {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        val editor = sharedPreferences.edit()
        editor.putString("name", binding.etFirstName.text.toString().trim())
        editor.putString("lastname", binding.etLastName.text.toString().trim())
        // apply writes to disk asynchronously, but the in-memory preferences update at once.
        editor.apply()
        Prefs.setStringValues(
            this,
            "PREF_KEY_USER_EMAIL_ID",
            binding.etEmail.text.toString().trim()
        )
    }

    /**
     * Checks run top to bottom and only the first failing branch sets an error, so later fields
     * stay unchecked. Names must be 2 to 15 characters after trimming. For example, a first name
     * of " A " trims to length 1: it passes the empty and over-15 checks, hits the minimum-length
     * error, and the last name is not examined.
     */
    private fun validation() {
        when {

            binding.etFirstName.text.toString().trim().isEmpty() -> {
                binding.tilFirstName.error = getString(R.string.first_name_required)
            }

            binding.etFirstName.text.toString().trim().length > 15 -> {
                binding.tilFirstName.error = getString(R.string.length_cannot_exceed)
            }

            binding.etFirstName.text.toString().trim().length < 2 -> {
                binding.tilFirstName.error = getString(R.string.name_length_min_error)
            }

            binding.etLastName.text.toString().trim().isEmpty() -> {
                binding.tilLastName.error = getString(R.string.last_name_required)
            }

            binding.etLastName.text.toString().trim().length > 15 -> {
                binding.tilLastName.error = getString(R.string.length_cannot_exceed)
            }

            binding.etLastName.text.toString().trim().length < 2 -> {
                binding.tilLastName.error = getString(R.string.name_length_min_error)
            }

            binding.etEmail.text.toString().trim().isEmpty() -> {
                binding.tilEmail.error = getString(R.string.email_is_required)
            }

            // The email must match Constants.EMAIL_ADDRESS_PATTERN after trimming.
            binding.etEmail.text.toString().trim().isNotEmpty() && !Constants.EMAIL_ADDRESS_PATTERN.matcher(
                binding.etEmail.text.toString().trim()
            ).matches() -> {
                binding.tilEmail.error = getString(R.string.enter_valid_email)
            }

            else -> {

                val basicDetail = JSONObject()
                // language_id is stored as an int but sent as its string form.
                basicDetail.put(
                    "language_id",
                    Prefs.getIntValues(this, "language_id").toString()
                )
                basicDetail.put("first_name", binding.etFirstName.text.toString().trim())
                basicDetail.put("last_name", binding.etLastName.text.toString().trim())
                basicDetail.put("email_id", binding.etEmail.text.toString().trim())
                basicDetail.put("device_type", "1")

                // When there is no network this check shows its own message and nothing is sent;
                // the typed values stay in the fields.
                if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(this))
                    // editProfile runs off the main thread, and the coroutine is cancelled if the
                    // activity is destroyed.
                    lifecycleScope.launch(Dispatchers.IO) {
                        mainViewModel.editProfile(basicDetail, token)
                    }
            }
        }
    }

    private fun setMoengageData() {
        MoEAnalyticsHelper.setFirstName(this, binding.etFirstName.text.toString().trim())
        MoEAnalyticsHelper.setLastName(this, binding.etLastName.text.toString().trim())
        MoEAnalyticsHelper.setEmailId(this, binding.etEmail.text.toString().trim())

        val properties = Properties()
        // Reports whether the email field was edited at all, not whether the saved email differs
        // from the old one.
        properties.addAttribute("editEmailSuccessful", emailEdited)
        MoEAnalyticsHelper.trackEvent(this, "Edit email id", properties)
    }

    // showing profile popup and make onclick finish to activity
    private fun showProfileUpdatedDialog() {
        val dialog = Dialog(this)
        // The transparent window lets the popup layout's own background set its shape.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A non-cancelable dialog also ignores the back button, so tapping the layout is the only
        // way out.
        dialog.setCancelable(false) // to dont hide dialog when touch outside of dialog
        dialog.setContentView(R.layout.edit_success_popup)
        val layout : ConstraintLayout = dialog.findViewById(R.id.cl)
        val text : TextView = dialog.findViewById(R.id.textView81)
        text.text = getString(R.string.profile_updated)
        layout.setOnClickListener {
            dialog.dismiss()
            // Finishing returns RESULT_OK, set in onProfileUpdatedSuccessfully, to a caller that
            // started this screen for a result.
            finish()
        }
        dialog.show()
    }

    companion object {
        private const val EXTRA_USER_DATA = "EXTRA_USER_DATA"

        /**
         * Builds an intent with no extras; the screen loads everything it shows from storage.
         */
        fun getStartIntent(context: Context): Intent =
            Intent(
                context,
                EditProfileActivity::class.java
            )
    }
}
