/*
 * Runs the personality test question screen. When its view is created it first restores answers
 * saved in Prefs as JSON, then fetches the answer types, and only on their success fetches the
 * questions. Questions that already have a saved answer are dropped before the QuestionAdapter is
 * built. Answered count and progress are derived as 40 minus the remaining questions, at 3
 * progress units each. Each tap through the OnSubmitAnswer callback replaces any earlier answer
 * for that question and persists the list; once every fetched question has an answer, all of them
 * are submitted together. The response handler then shows a thank-you dialog and routes the user
 * according to the Constants flags and the host activity's comingFrom.
 */
package com.syvitra.ui.personalitytest.view.fragment

import android.app.Activity.RESULT_OK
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
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.appsflyer.AppsFlyerLib
import com.syvitra.R
import com.syvitra.callbacks.OnSubmitAnswer
import com.syvitra.data.api.ApiHelper
import com.syvitra.data.api.ApiServiceImpl
import com.syvitra.data.model.instruction.AnswerType
import com.syvitra.data.model.instruction.Data
import com.syvitra.data.model.personalityTest.PersonalityTestResponse
import com.syvitra.data.model.questions.DataX
import com.syvitra.data.model.questions.submit.Answer
import com.syvitra.data.model.questions.submit.SubmitAnswer
import com.syvitra.databinding.FragmentPersonalityTestQABinding
import com.syvitra.extensions.isNullOrZero
import com.syvitra.ui.base.ViewModelFactory
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.ui.personalitytest.adapter.QuestionAdapter
import com.syvitra.ui.personalitytest.view.activity.PersonalityTest
import com.syvitra.ui.personalitytest.viewmodel.AnswerTypeViewModel
import com.syvitra.utils.CheckNetworkConnection
import com.syvitra.utils.Constants
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.syvitra.utils.Status
import com.google.gson.Gson
import com.moengage.core.analytics.MoEAnalyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PersonalityTestQAFragment : Fragment(), OnSubmitAnswer {
    private lateinit var binding: FragmentPersonalityTestQABinding
    /**
     * Scoped to this fragment; the factory supplies the API helper that the ViewModel's requests
     * go through.
     */
    private val mainViewModel: AnswerTypeViewModel by viewModels {
        ViewModelFactory(ApiHelper(ApiServiceImpl()))
    }
    /**
     * Set in onViewCreated before any fetch runs, and passed with every request.
     */
    private var token: String = ""
    private var adapter: QuestionAdapter? = null
    /**
     * Answer options; onSubmitAnswer looks up the chosen option by the adapter's child index.
     */
    private var answers: ArrayList<Data> = arrayListOf()
    /**
     * Unanswered questions; the same list instance is handed to the adapter, so removals here
     * change what the adapter holds.
     */
    private var questions: ArrayList<DataX> = arrayListOf()
    /**
     * Holds the questions reference taken when an answer is chosen; the submit-response handler
     * assigns it back to questions.
     */
    private var tempQues: ArrayList<DataX> = arrayListOf()
    private var listener: OnSubmitAnswer = this
    /**
     * Row index of the last answered question, -1 until the first answer; the submit-response
     * handler passes it to adapter.addData.
     */
    private var questionId = -1
    /**
     * Holds at most one Answer per question_id, because each new choice first removes any earlier
     * one for the same question.
     */
    private var submittedAnswers: MutableList<Answer> = mutableListOf()
    /**
     * Size of the question list as fetched, before saved answers are filtered out; the final
     * submission fires when submittedAnswers reaches it.
     */
    private var totalQuestionFetched = 0
    private var count = 0
    /**
     * Kept at count * 3, so 40 answers give 120, the value set on completion.
     */
    private var progress = 0
    /**
     * Set by any answer or info tap; sendMoengageNoActionEvents reports whether the user did
     * anything.
     */
    private var anyActionPerformed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Forces light mode for this screen before the fragment is created.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPersonalityTestQABinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        token = mainViewModel.getToken(requireContext())
        setupObserver()
        setUpListener()
        // Saved answers are loaded before the fetch chain starts, so onSuccess can filter them out
        // when the questions arrive.
        getSavedAnswers()
    }

    private fun setUpListener() {
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Tied to the view lifecycle; this guard also keeps it from acting once the
                // fragment is no longer attached.
                if (activity != null && isAdded) {
                    onBackPress()
                }
            }
        }
        // Registered against viewLifecycleOwner, so the callback is removed when this fragment's
        // view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        binding.imageView37.setOnClickListener {
            onBackPress()
        }
        // Opens the instruction screen with a "test" argument; this counts as a user action.
        binding.info.setOnClickListener {
            anyActionPerformed = true
            val bundle = Bundle().apply {
                putString("test", "test")
            }
            Navigation.findNavController(binding.root)
                .navigate(R.id.personalityTestInstructionFragment, bundle)
        }
    }

    /**
     * Coming from home or profile finishes the activity, resetting only isFromHome; otherwise it
     * returns to the instruction screen.
     */
    private fun onBackPress() {
        if (Constants.isFromHome || Constants.isFromProfile) {
            Constants.isFromHome = false
            requireActivity().finish()
        } else {
            Navigation.findNavController(binding.root)
                .navigate(R.id.personalityTestInstructionFragment)
        }
    }

    /**
     * Requests the first 40 questions in the language stored in Prefs; the limit matches the fixed
     * total of 40 used in the progress text.
     */
    private fun fetchQuestionData() {
        val jsonObject = org.json.JSONObject()
        jsonObject.put("language_id", Prefs.getIntValues(requireContext(), "language_id"))
        jsonObject.put("skip", 0)
        jsonObject.put("limit", 40)

        lifecycleScope.launch {
            if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                mainViewModel.getQuestions(jsonObject, token)
            } else {
                // Code 1 makes the dialog's retry button call fetchQuestionData again.
                showInternetConnectionLost(1)
            }
        }
    }

    private fun fetchAnswerData() {
        val jsonObject = org.json.JSONObject()
        jsonObject.put("language_id", Prefs.getIntValues(requireContext(), "language_id"))

        lifecycleScope.launch {
            if (CheckNetworkConnection.hasNetworkAvailable(requireContext())) {
                mainViewModel.getAnswerTypes(jsonObject, token)
            } else {
                // Code 2 makes the retry button call fetchAnswerData again.
                showInternetConnectionLost(2)
            }
        }
    }

    private fun setupObserver() {
        // Each observer follows the same pattern: SUCCESS with data moves to a handler, ERROR
        // shows a toast, LOADING does nothing.
        mainViewModel.getQuestions().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { it1 ->
                        onSuccess(it1.data.list_data)
                    }
                }

                Status.LOADING -> {}
                Status.ERROR -> {
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // A successful answer-types result leads on to the question fetch through onSuccessAnswer.
        mainViewModel.getAnswertypes().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { it1 ->
                        onSuccessAnswer(it1)
                    }
                }

                Status.LOADING -> {}
                Status.ERROR -> {
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Goes to the private onSubmitAnswer(PersonalityTestResponse) overload, not the adapter
        // callback onSubmitAnswer(Int, Int).
        mainViewModel.submitAnswer().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let { it1 ->
                        onSubmitAnswer(it1)
                    }
                }

                Status.LOADING -> {}
                Status.ERROR -> {
                    Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Shows the full-screen overlay only while the ViewModel reports true.
        mainViewModel.progress.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.progress.progressOverlay.visibility = View.VISIBLE
            } else {
                binding.progress.progressOverlay.visibility = View.GONE
            }
        }
    }

    /**
     * Handles the response to the full submission. A non-zero openness score is taken as proof
     * that the test is complete; otherwise the answer is counted as one more step.
     */
    private fun onSubmitAnswer(data: PersonalityTestResponse) {
        // Puts back the list reference captured when the last answer was chosen.
        questions = tempQues
        // Completion case: the text is forced to 40 of 40 and the bar to 120, and the saved
        // answers are cleared so a later run starts with none restored.
        if (!data.get_personality_details?.openness.isNullOrZero()) {
            count++
            progress += 3
            adapter?.addData(questionId)
            binding.textView95.text = resources.getString(
                R.string.personality_test_questions_answered_format,
                "40",
                "40"
            )
            binding.progressBar3.progress = 120
            Prefs.setStringValues(requireContext(), "PREF_KEY_SAVEDANSWERS", "")


            // Every score is sent to analytics, with 0 standing in for a missing value; the event
            // name and flag depend on Constants.isRetest.
            val properties = com.moengage.core.Properties()
            if (Constants.isRetest) {
                properties.addAttribute("Retest submitted", true)
            } else {
                properties.addAttribute("personalityTestCompleted", true)
            }
            properties.addAttribute(
                "scoreLevelO", data.get_personality_details?.openness ?: 0
            )
            properties.addAttribute(
                "scoreLevelC", data.get_personality_details?.conscientiousness ?: 0
            )
            properties.addAttribute(
                "scoreLevelE", data.get_personality_details?.extraversion ?: 0
            )
            properties.addAttribute(
                "scoreLevelA", data.get_personality_details?.agreeablness ?: 0
            )
            properties.addAttribute(
                "scoreLevelN", data.get_personality_details?.neuroticism ?: 0
            )
            if (Constants.isRetest) {
                MoEAnalyticsHelper.trackEvent(
                    requireContext(),
                    "Personality ReTest",
                    properties
                )
            } else {
                MoEAnalyticsHelper.trackEvent(
                    requireContext(),
                    "Personality Test",
                    properties
                )
            }
            setMoengageData(data)

            val map = HashMap<String, Any?>()
            map["Personality Test Completed"] = ""
            AppsFlyerLib.getInstance()
                .logEvent(requireContext(), "Personality Test Completed", map)

            // Transparent, untitled and not cancellable, so only a tap on the cl layout closes it.
            val dialog = Dialog(requireContext())
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)

            dialog.setContentView(R.layout.dialog_thankyou)

            val cl = dialog.findViewById<ConstraintLayout>(R.id.cl)

            val textView81 = dialog.findViewById<TextView>(R.id.textView81)
            textView81.text =
                resources.getString(R.string.thank_you_for_completing_personality_test)

            // Routing: isFromHome returns RESULT_OK and finishes. Otherwise comingFrom decides:
            // JobDetailFragment also finishes with RESULT_OK, the two CV flows open home with 0,
            // and anything else opens home with 4.
            cl.setOnClickListener {
                dialog.cancel()
                if (Constants.isFromHome) {
                    Constants.isFromHome = false
                    requireActivity().setResult(RESULT_OK)
                    requireActivity().finish()
                } else {
                    val activityN = requireActivity() as PersonalityTest
                    if (activityN.comingFrom == "JobDetailFragment") {
                        requireActivity().setResult(RESULT_OK)
                        requireActivity().finish()
                    } else if (activityN.comingFrom == CVParsingNewActivity::class.java.name) {
                        NavigationUtils.callHomeActivity(requireActivity(), 0)
                    } else if (activityN.comingFrom == "CVCreateActivity") {
                        NavigationUtils.callHomeActivity(requireActivity(), 0)
                    } else
                        NavigationUtils.callHomeActivity(requireActivity(), 4)
                }
            }
            dialog.show()
        } else {
            // Non-completion case: counts one more answer and advances the bar by 3, the same as
            // an ordinary answer step.
            count++
            progress += 3
            binding.textView95.text = resources.getString(
                R.string.personality_test_questions_answered_format,
                count.toString(),
                "40"
            )
            binding.progressBar3.progress = progress
            adapter?.addData(questionId)
        }
    }

    /**
     * Stores the answer options and only then starts the question fetch, so the adapter is built
     * after the options have arrived.
     */
    private fun onSuccessAnswer(data: AnswerType) {
        answers = data.data as java.util.ArrayList<Data>
        fetchQuestionData()
    }

    /**
     * Builds the list from fetched questions minus saved ones. Example: 40 fetched and 12 saved
     * answers that match leave 28 questions, so count is 12, progress is 36 and the text shows 12
     * of 40.
     */
    private fun onSuccess(data: List<DataX?>?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The response list itself becomes questions; the filtering below changes it in place.
        questions = data as java.util.ArrayList<DataX>
        totalQuestionFetched = questions.size

        // Drops every question whose id appears among the restored answers.
        for (index in 0 until submittedAnswers.size) {
            questions.removeIf {
                it.question_id == submittedAnswers[index].question_id
            }
        }
        count = 40 - questions.size

        progress = count * 3
        binding.textView95.text =
            resources.getString(R.string.personality_test_questions_answered_format,
                count.toString(),
                "40")
        binding.progressBar3.progress = progress

        // The adapter reports choices back through listener, which is this fragment.
        adapter =
            QuestionAdapter(
                questions,
                answers,
                requireContext(),
                listener
            )
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        for (item in 0 until submittedAnswers.size) {
            binding.textView95.text = resources.getString(
                R.string.personality_test_questions_answered_format,
                count.toString(), "40"
            )
            binding.progressBar3.progress = progress
        }
    }

    /**
     * Stores the five scores and two timestamps as user attributes; missing scores become 0 and
     * missing timestamps an empty string.
     */
    private fun setMoengageData(data: PersonalityTestResponse) {
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Extraversion",
            data.get_personality_details?.extraversion ?: 0)
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Agreeablness",
            data.get_personality_details?.agreeablness ?: 0)
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Conscientiousness",
            data.get_personality_details?.conscientiousness ?: 0)
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Neuroticism",
            data.get_personality_details?.neuroticism ?: 0)
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Openness",
            data.get_personality_details?.openness ?: 0)
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Personality test created on",
            data.get_personality_details?.created_on ?: "")
        MoEAnalyticsHelper.setUserAttribute(requireContext(), "Personality test updated on",
            data.get_personality_details?.updated_on ?: "")
    }

    /**
     * Restores earlier answers from the JSON in Prefs, if there are any, and always goes on to
     * fetch the answer types.
     */
    private fun getSavedAnswers() {
        val savedAnswers =
            Prefs.getStringValues(requireContext(), "PREF_KEY_SAVEDANSWERS")
        // The TypeToken subclass keeps the list's element type at runtime for Gson.
        val type = AnswerListTypeToken().type
        if (!savedAnswers.isNullOrEmpty()) {
            val sexyNotebook = Gson().fromJson<ArrayList<Answer>>(savedAnswers, type)
            if (sexyNotebook.size > 0) {
                submittedAnswers.addAll(sexyNotebook)
            }
        }
        fetchAnswerData()
    }

    /**
     * Adapter callback: child indexes answers and parent indexes questions. A parent past the end
     * of questions is ignored.
     */
    override fun onSubmitAnswer(child: Int, parent: Int) {
        anyActionPerformed = true
        if (questions.size > parent) {
            // Marks the row busy before its answer is recorded.
            questions[parent].showProgress = true
            tempQues = questions
            val chosenAnswerId = answers[child].answer_id
            val chosenQuestionId = questions[parent].question_id
            // Replaces any earlier answer to the same question, so the list size equals the number
            // of distinct questions answered.
            submittedAnswers.removeAll { it.question_id == chosenQuestionId }
            submittedAnswers.add(Answer(chosenAnswerId, chosenQuestionId))
            // Persist the answers so far in the background
            saveAsync()
            // Example: with 40 fetched and 39 answered, the 40th answer makes the size 40 and
            // sends everything. This branch doesn't touch count, because the response handler
            // advances it.
            if (submittedAnswers.size == totalQuestionFetched) {
                val submitAnswer =
                    SubmitAnswer(submittedAnswers, Prefs.getIntValues(requireContext(), "language_id"))

                // If this check fails, nothing is submitted from here.
                if (CheckNetworkConnection.checkNetworkAvailabilityWithErrorMessage(
                        requireContext())) {
                    lifecycleScope.launch {
                        mainViewModel.submitAnswer(submitAnswer, token)
                    }
                }
            } else {

                // Not the last answer: advances count and progress by one step and lets the
                // adapter update the row.
                count++
                progress += 3
                binding.textView95.text = resources.getString(
                    R.string.personality_test_questions_answered_format, count.toString(), "40"
                )
                binding.progressBar3.progress = progress
                adapter?.addData(parent)
            }
            // Remembers the row so the submit-response handler can pass it to adapter.addData.
            questionId = parent
        }
    }

    /**
     * Serializes the list on the calling thread and writes it to Prefs on the IO dispatcher; the
     * write runs in lifecycleScope, which is cancelled when the lifecycle is destroyed.
     */
    private fun saveAsync() {
        val sexyNotebook =
            Gson().toJson(submittedAnswers)
        lifecycleScope.launch(Dispatchers.IO) {
            Prefs.setStringValues(requireContext(), "PREF_KEY_SAVEDANSWERS", sexyNotebook)
        }
    }

    /**
     * Shows an offline dialog whose text is localized through LocaleHelper using the language_name
     * preference. Retry closes it and reruns the fetch that value selects; other values only close
     * it.
     */
    fun showInternetConnectionLost(value: Int) {
        try {
            val dialog = Dialog(requireContext(), R.style.Theme_Syvitra)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(LayoutInflater.from(requireContext())
                .inflate(R.layout.internet_connection, null))

            val mContext = LocaleHelper.setLocale(requireContext(),
                Prefs.getStringValues(requireContext(), "language_name"))
            val mResources = mContext.resources

            val textView2 = dialog.findViewById<TextView>(R.id.textView97)
            val textView3 = dialog.findViewById<TextView>(R.id.textView98)
            val button2 = dialog.findViewById<Button>(R.id.button2)
            textView2.text = mResources.getString(R.string.ooops)
            textView3.text = mResources.getString(R.string.no_internet_connection_found_check_your_connection)
            button2.text = mResources.getString(R.string.retry)

            button2.setOnClickListener {
                dialog.dismiss()
                when (value) {
                    1 -> {
                        fetchQuestionData()
                    }

                    2 -> {
                        fetchAnswerData()
                    }
                }
            }
            dialog.show()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends noAction_pageExit as "No" if the user answered or opened the instructions, and as
     * "Yes" otherwise.
     */
    private fun sendMoengageNoActionEvents() {
        val properties = com.moengage.core.Properties()
        if (anyActionPerformed) {
            properties.addAttribute("noAction_pageExit", "No")
        } else {
            properties.addAttribute("noAction_pageExit", "Yes")
        }
        MoEAnalyticsHelper.trackEvent(requireContext(), "Personality Test", properties)
    }
}
