/*
 * Shows a full-screen dialog listing work-experience options, lets the user pick one, and reports
 * the chosen label and id back through an OnTotalExpUpdate listener. The caller hands over the
 * listener and current selection with newInstance before the dialog is shown. onCreateView then
 * reads the auth token, builds the ExperienceViewModel, registers observers and requests the list.
 * When the list arrives, setUpAdapter pre-selects the entry whose id matches the current one and
 * wires the confirm button. The adapter and the confirm handler share one AddExperience object,
 * whose experience_id stays -1 until something is chosen.
 */
package com.syvitra.ui.main.view.activity.editprofile.workexperience

import android.app.Dialog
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

import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.syvitra.R
import com.syvitra.callbacks.ExperienceUpdate
import com.syvitra.callbacks.OnTotalExpUpdate
import com.syvitra.data.api.ApiHelper
import com.syvitra.data.api.ApiServiceImpl
import com.syvitra.data.model.SuccessResponse
import com.syvitra.data.model.experience.AddExperience
import com.syvitra.data.model.experience.Data
import com.syvitra.data.model.experience.ExperienceList
import com.syvitra.databinding.FragmentExperienceBinding
import com.syvitra.ui.base.ViewModelFactory
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

class ExperienceFragment : DialogFragment(),ExperienceUpdate{
    lateinit var mainViewModel: ExperienceViewModel
    private lateinit var binding: FragmentExperienceBinding
    /**
     * Receives the final selection; if newInstance was never called it stays null, and confirming
     * only dismisses the dialog.
     */
    private var totalListener: OnTotalExpUpdate? = null
    var token : String=""
    private lateinit var adapter : ExpericnceListAdapter
    /**
     * Current selection label and id; totalExpId is 0 until newInstance sets it, and setUpAdapter
     * overwrites totalExp from the loaded list.
     */
    private var totalExp :String?=null
    private var totalExpId =0
    /**
     * Body passed to addExperience by the retry path in showInternetConnectionLost.
     */
    val jsonObject: JSONObject = JSONObject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // setDefaultNightMode is process-wide, so this forces light mode for the whole app, not
        // just this dialog.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentExperienceBinding.inflate(inflater,container,false)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val auth = sharedPreferences.getString("token", null)
        // A missing or empty token leaves token as the empty string, which is still sent with the
        // request.
        if (auth != null && auth.isNotEmpty()) {
            token = sharedPreferences.getString("token", null).toString()
        }
        // The order is required: the view model must exist before observers attach to it and
        // before getExperience calls into it.
        setupViewModel()
        setupObserver()
        getExperience()
        return binding.root
    }
    /**
     * Despite its name this creates nothing; it stores the listener and current selection on an
     * existing instance, and must run before the list loads because setUpAdapter reads totalExpId.
     */
    fun newInstance(listener: OnTotalExpUpdate,totalExp:String?,totalExpId:Int) {
        this.totalListener = listener
        this.totalExp = totalExp
        this.totalExpId = totalExpId
    }
    override fun onStart() {
        super.onStart()
        // The transparent background and MATCH_PARENT size make the dialog fill the screen with
        // only its own layout visible; the dialog window is set up here in onStart, once the
        // dialog is started.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        val language = LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name")).resources
        binding.textView140.text = language.getString(R.string.please_select_experience_to_proceed)
    }
    private fun getExperience(){
        val data = JSONObject()
        // The stored language id is an int but is sent as a string.
        data.put("language_id", Prefs.getIntValues(requireContext(),"language_id").toString())
        mainViewModel.getExperience(data,token)
    }
    private fun setUpAdapter(it: ExperienceList) {
        val language = LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name")).resources
        // An experience_id of -1 means nothing is selected; the click handler below checks for it.
        val addExperience = AddExperience(-1,Prefs.getIntValues(requireContext(),"language_id"))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val list = it.data as ArrayList<Data>
        val size = list.size
        // Pre-selects the current choice: with totalExpId 7 and a row whose user_experience_id is
        // 7, totalExp takes that row's label and experience_id becomes 7; if no row matches,
        // experience_id stays -1 and the user must pick one.
        for (i in 0 until size){
            if (list[i].user_experience_id==totalExpId){
                totalExp = list[i].experience
                addExperience.experience_id = totalExpId
            }
        }
        // The adapter receives the same AddExperience instance that the click handler reads, with
        // this fragment as its ExperienceUpdate callback.
        adapter = ExpericnceListAdapter(list, addExperience,this,totalExpId)
        binding.recyclerView.adapter = adapter
        binding.cl.setOnClickListener {
            if (addExperience.experience_id ==-1){
                Toast.makeText(requireContext(),language.getString(R.string.please_select_experience_to_proceed),Toast.LENGTH_SHORT).show()
            }else{
                val size1 = list.size
                // Looks up the label for the chosen id; if several rows share that id, the last
                // match wins.
                for (i in 0 until size1){
                    if (list[i].user_experience_id==addExperience.experience_id){
                        totalExp = list[i].experience
                        totalExpId = addExperience.experience_id
                    }
                }
                // The dialog is dismissed before the listener is notified, so the listener runs
                // while the dialog is already closing.
                dialog?.dismiss()
                totalListener?.onTotalExp(totalExp,totalExpId)
            }
        }
    }
    private fun setupViewModel() {
        mainViewModel =
            ViewModelProviders.of(this, ViewModelFactory(ApiHelper(ApiServiceImpl())))
                .get(ExperienceViewModel::class.java)
    }
    private fun setupObserver() {
        // The activity is the lifecycle owner here, so these observers stay registered until the
        // activity is destroyed, not when this dialog's view goes away.
        mainViewModel.getExperience().observe(requireActivity(), {
            when (it.status) {
                Status.SUCCESS -> {
                    // A success that carries null data is ignored.
                    it.data?.let { data -> onSuccess(data) }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(),it.message, Toast.LENGTH_SHORT).show()
                }
            }
        })
        mainViewModel.addExperience().observe(requireActivity(), {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { data -> onSuccessExperience(data) }
                }
                Status.LOADING -> {
                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(),it.message, Toast.LENGTH_SHORT).show()
                }
            }
        })

        mainViewModel.progress.observe(requireActivity(), Observer {
            if (it) {
                binding.progress.progressOverlay.visibility = View.VISIBLE
            } else binding.progress.progressOverlay.visibility = View.GONE
        })

    }

    private fun onSuccess(it: ExperienceList) {
        setUpAdapter(it)
    }
    /**
     * In this class only the retry path sends addExperience; on success it reports the current
     * selection unchanged.
     */
    private fun onSuccessExperience(it: SuccessResponse) {
      dialog?.dismiss()
        totalListener?.onTotalExp(totalExp,totalExpId)
    }

    /**
     * Called through ExperienceUpdate to redraw every row; adapter is lateinit, so a call before
     * the list has loaded throws.
     */
    override fun onExperience() {
        adapter.notifyDataSetChanged()
    }
    /**
     * Shows a non-cancelable no-connection dialog whose retry button checks connectivity off the
     * main thread; any exception while building or showing it is caught and ignored.
     */
    fun showInternetConnectionLost() {
        try{
            val dialog = Dialog(requireContext(), R.style.Theme_Syvitra)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            val lay = LayoutInflater.from(requireContext())
            val layout: View = lay.inflate(R.layout.internet_connection, null)
            dialog.setContentView(layout)
            val language = LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(), "language_name")).resources
            val noInternet = dialog.findViewById(R.id.textView97) as TextView
            val somethingWrong = dialog.findViewById(R.id.textView98) as TextView
            val okay = dialog.findViewById(R.id.button2) as Button
            noInternet.text = language.getString(R.string.ooops)
            somethingWrong.text = language.getString(R.string.no_internet_connection_found_check_your_connection)
            okay.text = language.getString(R.string.retry)
            okay.setOnClickListener {
                dialog.dismiss()
                // Each retry gets its own background thread; quitSafely at the start lets this
                // runnable finish and then ends the thread.
                val handlerThread = HandlerThread("connectivity")
                handlerThread.start()
                val handler = Handler(handlerThread.looper)
                handler.post {
                    handlerThread.quitSafely()
                    if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                        val mainHandler = Handler(Looper.getMainLooper())
                        // UI work is posted back to the main looper; the dialog was already
                        // dismissed above, so this second dismiss changes nothing visible.
                        mainHandler.post {
                            dialog.dismiss()
                        }
                        // GlobalScope is not tied to the fragment's lifecycle; the view model
                        // moves the request itself onto an IO scheduler.
                        GlobalScope.launch(Dispatchers.IO) {
                            mainViewModel.addExperience(jsonObject, token)
                        }
                    } else {
                        // If still offline, a new dialog appears after 500 ms, and this repeats
                        // until a check finds a network.
                        Handler(Looper.getMainLooper()).postDelayed({
                            showInternetConnectionLost()
                        },500)
                    }
                }
            }
            dialog.show()
        }catch (e:Exception){

        }
    }
}
