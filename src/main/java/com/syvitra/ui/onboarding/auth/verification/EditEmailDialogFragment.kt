/*
 * A full-screen dialog takes a new email address, checks it locally, gets a Play Integrity token
 * and sends the address with the stored user and language values through
 * VerificationViewModel.editEmail. The submit listener validates the text and calls
 * submitButtonClicked, which builds the request map, checks the network and asks for the token;
 * only a successful token reaches the view model. setObserver then reacts to the LiveData result
 * by toggling the loader overlay, passing errors to ApiUtil, or handing the trimmed text to the
 * DialogCallbacks and dismissing. The callbacks are set only by newInstance, so a result is
 * delivered only to a dialog built there.
 */
package com.syvitra.ui.onboarding.auth.verification

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.syvitra.R
import com.syvitra.callbacks.DialogCallbacks
import com.syvitra.dataNew.DI.NetworkHandler
import com.syvitra.databinding.DialogEditEmailBinding
import com.syvitra.extensions.hideKeyboard
import com.syvitra.utils.ApiUtil
import com.syvitra.utils.Constants
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.syvitra.utils.Utilities
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(DialogFragment::class)
class EditEmailDialogFragment : Hilt_EditEmailDialogFragment() {

    //region Variable
    private lateinit var binding: DialogEditEmailBinding
    private val verificationViewModel: VerificationViewModel by viewModels()
    private var email = ""
    /** Callbacks for this dialog instance only. */
    private var dialogCallbacks: DialogCallbacks? = null
    /**
     * Filled in by Hilt when the fragment is attached; submitButtonClicked needs it before it
     * shows the loader or requests a token.
     */
    @Inject
    lateinit var networkHandler: NetworkHandler

    //endregion

    //region Companion

    companion object {
        const val TAG = "EditEmailDialogFragment"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_SUBTITLE = "KEY_SUBTITLE"
        fun newInstance(
            title: String,
            subTitle: String,
            callbacks: DialogCallbacks
        ): EditEmailDialogFragment {
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_SUBTITLE, subTitle)
            // Only the title and subtitle go into the arguments; the callbacks are held in the
            // instance field instead.
            val fragment = EditEmailDialogFragment()
            // A fragment recreated from its arguments alone has dialogCallbacks null, and the ?.
            // call in setObserver then sends no result.
            fragment.dialogCallbacks = callbacks
            fragment.arguments = args
            return fragment
        }
    }
    //endregion

    //region Override Method\

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The same full-screen size is applied again in onStart, after the dialog has its content
        // view.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogEditEmailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupClickListeners()
        setObserver()


        // Texts come from resources of a context set to the stored "language_name", so they follow
        // the language chosen in the app and override the layout's own strings.
        val resources =
            LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name")).resources
        with(binding) {
            tvLabelTop.text = resources.getString(R.string.edit_email)
            tvDesc.text = resources.getString(R.string.enter_new_email_address)
            tilEmail.hint = resources.getString(R.string.hint_email)
            btnSubmit.text = resources.getString(R.string.send_otp)
        }
    }



    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    //endregion



    private fun setObserver() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. The success
        // branch reads the field again rather than the submitted value, trimming it the same way.
        verificationViewModel._editEmail.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.loader.loaderOverlay.visibility = View.GONE
                    dialogCallbacks?.submitButtonClicked(binding.etEmail.text.toString().trim())
                    dismiss()
                }

                Status.ERROR -> {
                    binding.loader.loaderOverlay.visibility = View.GONE
                    // A null message is passed on as an empty string.
                    ApiUtil.manageApiErrorR(resource.message ?: "", requireContext(),requireActivity())
                }

                Status.LOADING -> {
                    binding.loader.loaderOverlay.visibility = View.VISIBLE
                }
            }
        }
    }

    //region Private Method\
    private fun setupView() {
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tilEmail.error = null
                // Each keystroke clears the shown error, and the button is enabled only while the
                // field holds at least one character.
                binding.btnSubmit.isEnabled = !s.isNullOrEmpty()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setupClickListeners() {
        // The title label also closes the dialog without sending anything.
        binding.tvLabelTop.setOnClickListener {
            dismiss()
        }

        // The localized resources are read once here and reused by every click.
        val resources =
            LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name")).resources
        binding.btnSubmit.setOnClickListener {
            // Branches are checked in order: "" gives email_is_required, "abc" fails the pattern
            // and gives enter_valid_email, and only text that matches is trimmed and sent.
            when {
                binding.etEmail.text.toString().isEmpty() -> {
                    binding.tilEmail.error = resources.getString(R.string.email_is_required)
                    binding.etEmail.requestFocus()
                }
                binding.etEmail.text.toString().isNotEmpty() && !Constants.EMAIL_ADDRESS_PATTERN.matcher(binding.etEmail.text.toString()).matches() -> {
                    binding.tilEmail.error = resources.getString(R.string.enter_valid_email)
                    binding.etEmail.requestFocus()
                }
                else -> {
                    submitButtonClicked(binding.etEmail.text.toString().trim())
                }
            }
        }
    }

    //endregion
    fun submitButtonClicked(data: String) {
        val params = mutableMapOf<String, String>()
        // The language id is stored as an int and sent as its decimal string; the user id is read
        // as a string.
        params["language_id"] = Prefs.getIntValues(requireContext(), "language_id").toString()
        params["user_id"] = Prefs.getStringValues(requireContext(), "id").toString()
        params["email_id"] = data
        params["device_type"] = "1"
        email = data
        // Runs in the fragment's lifecycleScope, so the coroutine is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            if (networkHandler.isNetworkAvailable()) {
                binding.loader.loaderOverlay.visibility = View.VISIBLE
                // Nonce for the Play Integrity request
                val nonce = Utilities.generateNonce(requireContext(),50)
                // The token listeners run later, after this coroutine body has returned, so they
                // may run after the fragment has left its activity.
                val integrityManager = IntegrityManagerFactory.create(requireContext())
                // Request an integrity token before sending the new email to the server
                integrityManager.requestIntegrityToken(
                    IntegrityTokenRequest.builder().setCloudProjectNumber(getString(R.string.google_cloud_project_number).toLong())  //Google cloud project number
                        .setNonce(nonce)
                        .build()
                )
                    .addOnSuccessListener { response: IntegrityTokenResponse ->
                        val integrityToken = response.token()
                        // The loader stays visible until the observer sees SUCCESS or ERROR from
                        // this request.
                        params["g_recaptcha_response"] = integrityToken
                        context?.hideKeyboard(binding.etEmail)
                        verificationViewModel.editEmail(params)
                    }
                    .addOnFailureListener { e: Exception ->
                        Timber.e("Error getting token from Google. Google said: %s", e.message)
                        binding.loader.loaderOverlay.visibility = View.GONE
                        // context can be null by the time the failure arrives, so the toast is
                        // skipped rather than calling requireContext.
                        val ctx = context ?: return@addOnFailureListener
                        Toast.makeText(ctx, ctx.getString(R.string.too_many_requests), Toast.LENGTH_SHORT).show()
                    }
            } else {
                // The offline path never shows the loader; here resources is the fragment's own,
                // not the LocaleHelper copy used for the other texts.
                Utilities.showSnackBar(
                    binding.clBaseEditEmail,
                    requireContext(),
                    resources.getString(R.string.no_internet_connection)
                )
            }
        }
    }
}
