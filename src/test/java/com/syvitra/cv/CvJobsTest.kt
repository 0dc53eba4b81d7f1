/*
 * Drives the CV flows that follow sign-in under Robolectric: choosing to skip, create or upload a
 * CV, parsing an uploaded file, filling the missing-details screens, step-by-step creation,
 * completion after a web sign-up, and the ranges of the date pickers. toAddCv seeds an account
 * through the backend API and walks the app from the splash to the add-CV screen. next() swaps the
 * activity field for the activity the app started last, so the view helpers always act on the
 * current one. System pickers are answered by handing results back to the activity, and stored()
 * checks the outcome in the JSON the backend returns for the user.
 */
package com.syvitra.cv

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.gun0912.tedpermission.TedPermissionActivity
import com.syvitra.BackendRule
import com.syvitra.R
import com.syvitra.idleUntil
import com.syvitra.ui.main.view.activity.home.HomeActivity
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.ui.onboarding.cvcompletion.CVCompletionActivity
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.ui.onboarding.cvparsing.addCv.FileSelectDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CvJobsTest {
    @get:Rule
    val backend = BackendRule()
    /**
     * A getter, so each use reads the application afresh.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Reassigned by toAddCv, next() and some tests; every view helper reads the current value.
     */
    private lateinit var activity: FragmentActivity

    /**
     * Takes the first fragment of the activity as the navigation host, so it works in any activity
     * next() opens without knowing that activity's host id.
     */
    private fun screen(): View? = activity.supportFragmentManager.fragments.firstOrNull()
        ?.childFragmentManager?.primaryNavigationFragment?.view
    private fun <T : View> v(id: Int): T = screen()!!.findViewById(id)
    private fun type(id: Int, text: String) = v<EditText>(id).setText(text)
    private fun at(dest: Int) = idleUntil {
        // While no screen view exists, screen()!! throws; runCatching counts that as false, so the
        // wait keeps polling instead of failing.
        runCatching { Navigation.findNavController(screen()!!).currentDestination?.id == dest }.getOrDefault(false)
    }
    /**
     * Runs the main looper one virtual second before each tap, so a tap guard timed on that clock,
     * like the one on the sign-in button, has passed.
     */
    private fun click(id: Int) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); v<View>(id).performClick() }
    /**
     * Only a showing androidx AlertDialog is returned; a platform AlertDialog or a custom dialog
     * gives null.
     */
    private fun alert() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? AlertDialog

    /** Signs a new user up ([signUp]: the app's sign-up or the website's), in with phone + OTP and accepts the pledge:
     *  the add-CV screen (a web sign-up's first sign-in skips the OTP, and the pledge opens CV completion). */
    private fun toAddCv(phone: String, signUp: String = "new_user_signup") {
        val web = signUp == "web_signup"
        // Runs before any sign-in, so the access_token header carries whatever token the
        // preferences hold, "" when there is none.
        api(signUp, "country_code=%2B91&phone_number=$phone&first_name=Maria&last_name=Santos")
        // The host's part: Play services' version (no library manifests merged), later a network with internet.
        backend.playServicesVersion()
        // Granted on the shadow application before the splash starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        activity = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(app, SplashActivity::class.java).putExtra("login", true)).setup().get()
        // Waits for sign-in, then for each screen the flow passes through before add-CV.
        at(R.id.signinFragment)
        type(R.id.et_mobile, phone)
        click(R.id.btn_login)
        if (!web) {
            at(R.id.verificationFragment)
            val otp = backend.server.lastOtp(phone)
            listOf(R.id.etOtp1, R.id.etOtp2, R.id.etOtp3, R.id.etOtp4).forEachIndexed { i, id -> type(id, otp.substring(i, i + 1)) }
            click(R.id.btn_verify)
        }
        at(R.id.pledgeFragment)
        click(R.id.btn_accept_pledge)
        // peekNextStartedActivity leaves the CVCompletionActivity intent in the queue, so a later
        // next() can open it.
        if (web) idleUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == CVCompletionActivity::class.java.name }
        else at(R.id.addCvFragment)
        backend.internetOverWifi()
    }

    /** Opens the activity the current one started last, as the system would. */
    private fun next() {
        // nextStartedActivity removes the intent from the queue; it is null, and the next line
        // throws, if nothing was started.
        val intent = shadowOf(activity).nextStartedActivity
        // Loads the activity class named by the intent, requires it to be a FragmentActivity, and
        // runs it through setup with the intent as it was started; the old activity is left as it
        // was.
        activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java), intent).setup().get()
    }

    /** What the backend answers the signed-in user on [path] (its stored state). */
    private fun api(path: String, form: String = ""): String {
        val c = URL(backend.server.baseUrl() + "user/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        // Read on every call, so once the app has signed in, requests act as that user.
        c.setRequestProperty("access_token", PreferenceManager.getDefaultSharedPreferences(app).getString("token", ""))
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(form.toByteArray()) }
        // Returns the body text; an error status makes getInputStream throw, which fails the test.
        return c.inputStream.reader().readText()
    }

    /** Asserts the backend stored each of [parts] in the user's CV. */
    private fun stored(vararg parts: String) {
        // Joins the three answers with ", " so each expected part is a plain substring check over
        // all of them, such as "\"gender_id\":2".
        val cv = listOf("get_basic_details", "get_education_details", "get_work_details").joinToString { api(it) }
        parts.forEach { assertTrue("$it in $cv", cv.contains(it)) }
    }

    /** Lets the screen's own requests answer: they take real time, the looper runs in virtual time. */
    private fun settle() {
        // Runs the looper in 100 ms virtual steps for about 1.5 seconds of real time, well inside
        // idleUntil's default timeout of 10 seconds.
        val t = System.currentTimeMillis() + 1500
        idleUntil { System.currentTimeMillis() > t }
    }

    private fun dialogView(): View {
        // Re-evaluated on each poll: the dialog fragments of the current screen that have a view.
        val dialogs = { activity.supportFragmentManager.fragments.first().childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().filter { it.view != null } }
        idleUntil { dialogs().isNotEmpty() }
        // last() is the most recently added of them, taken as the dialog just opened.
        return dialogs().last().requireView()
    }

    /** Taps row [pos] of the list [id] (in [root], the screen by default) once it is shown. */
    private fun row(id: Int, pos: Int, root: () -> View = { screen()!! }) {
        // Waits until the list has laid out a holder for pos; root is evaluated again each time
        // because a dialog's view can be replaced.
        idleUntil { root().findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(pos) != null }
        root().findViewById<RecyclerView>(id).findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
    }

    /** Picks [text] from the drop-down [id] as a tap on its row would. */
    private fun choose(id: Int, text: String) {
        val a = v<AutoCompleteTextView>(id)
        // Waits until the drop-down's adapter holds at least one item, since its entries arrive
        // from the backend.
        idleUntil { (a.adapter?.count ?: 0) > 0 }
        // filter = false sets the text without filtering the list or opening the drop-down.
        a.setText(text, false)
        // The listener gets null views and position 0; the chosen value is the text just set in
        // the field.
        a.onItemClickListener.onItemClick(null, null, 0, 0)
    }

    /** Grants the permission request, then answers the picker it opens with [uri]. */
    private fun pickMedia(uri: Uri) {
        // The started intent is the permission request; building TedPermissionActivity from it
        // runs the request with the grants the shadow app holds.
        Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        // Once the request returns, the app starts its picker for a result; the wait is for that
        // intent.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // Answers the picker with RESULT_OK and uri as the data, as a picked item would.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * Writes the decoded PNG constant to me.png in the cache directory and returns that file's
     * URI.
     */
    private fun photo() = Uri.fromFile(File(app.cacheDir, "me.png").apply { writeBytes(android.util.Base64.decode(PNG, 0)) })

    /** Chooses "file" on the upload screen's dialog and hands back [name] from the system picker. */
    private fun pickFile(name: String, text: String) {
        // The file holds text only; its name gives the extension the screen shows.
        val f = File(app.cacheDir, name).apply { writeText(text) }
        at(R.id.uploadedFilesFragment)
        // The upload screen asks for permission first, answered the same way as in pickMedia.
        Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        // Only dialogs currently showing count, so an earlier dismissed FileSelectDialogFragment
        // is not matched.
        val shown = { activity.supportFragmentManager.fragments.first().childFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .fragments.filterIsInstance<FileSelectDialogFragment>().filter { it.dialog?.isShowing == true } }
        idleUntil { shown().isNotEmpty() }
        // iv_file is the dialog's file option, which starts the system file picker.
        shown().last().requireView().findViewById<View>(R.id.iv_file).performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)))
        // The picked file is in place once the screen shows its name.
        idleUntil { v<TextView>(R.id.tv_name).text.toString() == name }
    }

    /** Uploads cv.pdf from the add-CV screen and confirms it: the build-profile screen. */
    private fun uploadCv() {
        click(R.id.btn_upload_Cv)
        // The upload button started CVParsingNewActivity; next() opens it on its uploaded-files
        // screen.
        next()
        pickFile("cv.pdf", "%PDF-1.4 Amal Perera, waiter")
        click(R.id.tv_create_cv)
        at(R.id.buildProfileFragment)
        // Lets the build-profile screen's own requests answer before the test reads it.
        settle()
    }

    private fun dob(year: Int, month: Int, day: Int) {
        click(R.id.et_dob)
        idleUntil { alert() != null }
        // DatePicker months count from 0: dob(1990, 4, 17) is stored as "1990-05-17".
        alert()!!.findViewById<DatePicker>(R.id.datePicker)!!.updateDate(year, month, day)
        alert()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the tasks the positive button posted before the next step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Chooses preferred-location rows [rows] in their dialog, then the first time zone of the country. */
    private fun locationsAndTimezone(vararg rows: Int) {
        click(R.id.act_prefrered_location)
        // The dialog is looked up by tag on each call, so it reads null once the dialog is gone.
        val d = { activity.supportFragmentManager.findFragmentByTag("NewPreferredLocationsDialogFragment")?.view }
        // Gives the dialog time to load its rows before they are tapped.
        settle()
        rows.forEach { row(R.id.rv_nationality, it) { d()!! } }
        d()!!.findViewById<View>(R.id.btn_next).performClick()
        // Next closes the dialog; the time-zone field is tapped only after that.
        idleUntil { d() == null }
        click(R.id.et_timezone)
        // The first row of the time-zone list in the newest dialog fragment.
        row(R.id.rv_address_list, 0) { dialogView() }
    }

    /** Fills the open education item; the level and year come from their pickers. */
    private fun education(school: String, level: String, major: String, year: Int) {
        settle() // the screen's saved rows load first: a row typed before they arrive is overwritten
        type(R.id.school_name, school)
        choose(R.id.act_edu_level, level)
        type(R.id.act_major_course, major)
        click(R.id.completion_year)
        // null keeps the month untouched, for the year-only picker.
        pickDate(year, null)
    }

    /** Fills one job held from Jan 2020 to Mar 2021 and goes on. */
    private fun work(company: String, title: String) {
        type(R.id.company_name, company)
        type(R.id.act_job_title, title)
        click(R.id.start_year)
        // Month 0 of 2020 is stored as "2020-01-01"; month 2 of 2021 below is stored as
        // "2021-03-01".
        pickDate(2020, 0)
        click(R.id.end_year)
        pickDate(2021, 2)
        click(R.id.btn_next)
    }

    /** The open (month-)year picker's pickers: month first. */
    private fun pickers(): List<NumberPicker> {
        // The picker is a dialog; its number pickers are read from its window once it shows.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val p = mutableListOf<NumberPicker>()
        // Depth-first in view order, so in a month-year picker the month picker comes first and
        // the year picker last; a year-only picker gives a single one.
        fun walk(v: View) { if (v is NumberPicker) p += v else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(ShadowDialog.getLatestDialog().window!!.decorView)
        return p
    }

    private fun pickDate(year: Int, month: Int?) {
        val p = pickers()
        // Year goes on the last picker, month on the first when given.
        p.last().value = year
        if (month != null) p.first().value = month
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work the positive button posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chooseSkipCreateOrUpload() {
        toAddCv("5551201")
        click(R.id.tv_skip)
        // Skip starts the home screen; the add-CV activity is still on hand for the create tap
        // below.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        click(R.id.btn_create_cv)
        val create = shadowOf(activity).nextStartedActivity
        assertEquals(CVCreateActivity::class.java.name, create.component!!.className)
        // The create intent records the add-CV screen as its origin, and the add-CV activity
        // finishes.
        assertEquals("AddCvFragment", create.getStringExtra("EXTRA_COMING_FROM"))
        assertTrue(activity.isFinishing)
        // A second user and a new splash; activity now points at its add-CV screen.
        toAddCv("5551202")
        click(R.id.btn_upload_Cv)
        assertTrue(activity.isFinishing)
        next()
        // The upload button opens the parsing activity on its uploaded-files screen.
        assertTrue(activity is CVParsingNewActivity)
        at(R.id.uploadedFilesFragment)
    }

    // Also the rule: a file the backend can't read answers code 475, shown as an alert that clears the file.
    @Test
    fun uploadACvForParsing_anUnreadableFileIsRefused() {
        toAddCv("5551301")
        click(R.id.btn_upload_Cv)
        next()
        pickFile("notes.txt", "shopping list")
        click(R.id.tv_create_cv)
        // The backend refuses the text file, and the app answers with an alert.
        idleUntil { alert() != null }
        assertEquals("We could not read this resume. Please upload it again.", alert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Dismissing the alert clears the chosen file from the screen.
        assertEquals(View.GONE, v<View>(R.id.cl_file_layout).visibility)
        // The refused upload is not counted.
        assertTrue(api("get_user_details").contains("\"resume_upload_count\":0"))

        // The upload row opens the picker again for a second file.
        click(R.id.ll_upload_recs)
        pickFile("cv.pdf", "%PDF-1.4 Amal Perera, waiter")
        assertEquals(View.VISIBLE, v<View>(R.id.cl_file_layout).visibility)
        click(R.id.iv_preview)
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, preview.action)
        // The preview intent's data points at the picked file, whose text reads back unchanged.
        assertEquals("%PDF-1.4 Amal Perera, waiter", URL(preview.dataString).readText())
        click(R.id.tv_create_cv)
        at(R.id.buildProfileFragment)
        // The accepted upload is counted once.
        assertTrue(api("get_user_details").contains("\"resume_upload_count\":1"))
    }

    @Test
    fun fillTheDetailsMissingAfterParsing() {
        toAddCv("5551401")
        uploadCv()
        // before anything is filled, the screen has its title and names the step to tap
        assertEquals(listOf(R.string.complete_your_profile_in_3_easy_steps, R.string.fill_missing_details).map { activity.getString(it) },
            listOf(R.id.tv_title, R.id.tv_step_one_title).map { v<TextView>(it).text.toString() })
        // Each screen of the missing-details path follows: picture, nationality, birth date,
        // gender, address, country, dependents, passport, video, locations, experience, education
        // and work.
        click(R.id.ll_fill_missing_details)
        at(R.id.profilePictureFragment)
        click(R.id.ll_select_from_gl)
        pickMedia(photo())
        idleUntil { v<View>(R.id.cl_file_selection).visibility == View.GONE }
        click(R.id.btn_next)
        at(R.id.selectNationalityFragment)
        // Nationality row 1 is saved as "\"nationality\":2", checked in stored below.
        row(R.id.rv_nationality, 1)
        click(R.id.btn_next)
        at(R.id.selectBirthDateFragment)
        dob(1990, 4, 17)
        click(R.id.btn_next)
        at(R.id.selectGenderFragment)
        click(R.id.ll_female)
        click(R.id.btn_next)
        at(R.id.homeAddressFragment)
        type(R.id.et_address, "12 A")
        click(R.id.btn_next)
        // The too-short address is rejected on the field and the screen stays.
        assertEquals(activity.getString(R.string.address_is_incorrect), v<TextInputLayout>(R.id.til_address).error)
        type(R.id.et_address, "12 Lake Road, Pokhara")
        click(R.id.btn_next)
        at(R.id.selectCountryLivinginFragment)
        // Country row 1 is saved as "\"country_living_in_id\":2".
        row(R.id.rv_nationality, 1)
        settle()
        click(R.id.et_timezone)
        row(R.id.rv_address_list, 0) { dialogView() }
        click(R.id.btn_next)
        at(R.id.noDependentFragment)
        type(R.id.et_no_dependent, "3")
        click(R.id.btn_next)
        at(R.id.validPassportFragment)
        click(R.id.ll_yes)
        click(R.id.btn_next)
        at(R.id.introVideoFragment)
        click(R.id.tv_skip)
        at(R.id.selectPreferredLocationFragment)
        settle()
        row(R.id.rv_nationality, 2)
        click(R.id.btn_next)
        at(R.id.totalExperienceFragment)
        // Experience row 1 is saved as "\"experience_id\":2".
        row(R.id.rv_experiences, 1)
        click(R.id.btn_next)
        at(R.id.educationDetailsFragment)
        education("Pokhara College", "Diploma", "Hotel Management", 2015)
        click(R.id.tv_add_more)
        education("Lake Side School", "Higher Secondary (12th)", "Commerce", 2010)
        click(R.id.btn_next)
        at(R.id.workDetailsFragment)
        assertEquals(View.GONE, v<View>(R.id.tv_no_work_experience).visibility) // "0-1 year" chosen: the form alone
        work("Lake Hotel Pvt", "Head Waiter") // 1.2 years of work, Next with "0-1 year" (row 1)
        // each label as the check reads it: "No work experience" hides the form, "1 year" fits 1.2 years, the others ask first
        val labels = v<AutoCompleteTextView>(R.id.act_total_experience).adapter.let { a -> (0 until a.count).map { a.getItem(it).toString() } }
        // Removes "1 year" and appends it again, so every other label is tried first and the loop
        // ends on the one 1.2 years of work fits.
        for (label in labels - "1 year" + "1 year") {
            // Closes the mismatch alert left by the previous label before choosing the next one.
            alert()?.getButton(AlertDialog.BUTTON_NEGATIVE)?.performClick()
            choose(R.id.act_total_experience, label)
            if (label == "No work experience") {
                // No Next for this label, since it hides the form.
                assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.cl_forms, R.id.tv_no_work_experience).map { v<View>(it).visibility }); continue
            }
            click(R.id.btn_next)
            // The failure message names the label, so a mismatch shows which label let Next
            // through.
            if (label != "1 year") assertEquals(label, activity.getString(R.string.experience_not_matching),
                alert()?.findViewById<TextView>(android.R.id.message)?.text?.toString())
        }
        // "1 year" passes the check, and the app returns to the build-profile screen.
        at(R.id.buildProfileFragment)
        settle()
        // After the first step the title and step text change.
        assertEquals(listOf(R.string.first_step_completed, R.string.cv_created).map { activity.getString(it) },
            listOf(R.id.tv_title, R.id.tv_step_one_title).map { v<TextView>(it).text.toString() })
        // Every value the screens above chose, as the backend stored them.
        stored("\"nationality\":2", "1990-05-17", "\"gender_id\":2", "12 Lake Road, Pokhara", "\"country_living_in_id\":2", "\"timezone_id\":2",
            "\"number_of_dependents\":\"3\"", "\"is_passport_valid\":1", ".jpg", LOCATIONS, "Pokhara College", "\"year_to\":\"2015\"",
            "Lake Side School", "Lake Hotel Pvt", "Head Waiter", "2020-01-01", "2021-03-01", "\"experience_id\":2")
    }

    @Test
    fun createACvStepByStep() {
        toAddCv("5551501")
        click(R.id.btn_create_cv)
        next()
        // Creating a CV starts on the steps screen of CVCreateActivity.
        at(R.id.stepsScreenFragment)
        click(R.id.btn_next)
        at(R.id.profilePictureFragment)
        click(R.id.ll_select_from_gl)
        pickMedia(photo())
        idleUntil { v<View>(R.id.cl_file_selection).visibility == View.GONE }
        click(R.id.btn_next)
        at(R.id.locationDetailsFragment)
        // "India" is saved as nationality 1 and "Nepal" as country 2, per stored below.
        choose(R.id.act_nationality, "India")
        choose(R.id.act_countryLivingIn, "Nepal")
        type(R.id.et_home_address, "4 Temple Street, Kathmandu")
        locationsAndTimezone(2)
        click(R.id.btn_next)
        at(R.id.basicDetailsFragment)
        // Month 0 gives "1995-01-09".
        dob(1995, 0, 9)
        click(R.id.male)
        click(R.id.no)
        choose(R.id.act_total_experience, "1 year")
        click(R.id.btn_next)
        // Next with no dependent count sets the field error and the screen stays.
        assertEquals(activity.getString(R.string.number_of_dependents_is_required), v<TextInputLayout>(R.id.til_no_dependent).error)
        type(R.id.et_no_dependent, "2")
        click(R.id.btn_next)
        at(R.id.introVideoFragment)
        click(R.id.ll_select_from_gl)
        ShadowContentResolver.registerProviderInternal("media", Gallery(File(app.cacheDir, "hello.mp4").apply { writeText("video frames") }.path))
        pickMedia(Uri.parse("content://media/external/video/media/7"))
        idleUntil { v<View>(R.id.cl_file_selection).visibility == View.GONE }
        click(R.id.btn_next)
        at(R.id.educationDetailsFragment)
        education("Kathmandu College", "Bachelor's Degree", "Nursing", 2017)
        click(R.id.tv_add_more)
        education("Valley School", "Secondary School (10th)", "Science", 2012)
        click(R.id.btn_next)
        at(R.id.workExperienceFragment)
        assertEquals(View.GONE, v<View>(R.id.tv_no_work_experience).visibility)
        work("City Care Home", "Caregiver")
        at(R.id.nextStepsFragment)
        // Covers every step, including the video saved with a "POST_VID_" name.
        stored("\"nationality\":1", "1995-01-09", "\"gender_id\":1", "4 Temple Street", "\"country_living_in_id\":2", "\"timezone_id\":2",
            "\"number_of_dependents\":\"2\"", "\"is_passport_valid\":0", ".jpg", "POST_VID_", LOCATIONS, "Kathmandu College",
            "Valley School", "\"year_to\":\"2012\"", "City Care Home", "Caregiver", "\"experience_id\":2")
        // Opened again from the profile once the personality test is done, the saved CV ends on CongratsDialogFragment.
        api("personality_test_answer_submission", PT_DONE)
        // With the personality test submitted just above, the activity is opened again as the
        // profile screen would open it.
        activity = Robolectric.buildActivity(CVCreateActivity::class.java, CVCreateActivity.getStartIntent(app, "MyProfileFragment")).setup().get()
        // every screen shows what is saved: Next on each (twice on education, one Next per item)
        listOf(R.id.profilePictureFragment, R.id.locationDetailsFragment, R.id.basicDetailsFragment, R.id.introVideoFragment,
            R.id.educationDetailsFragment, R.id.educationDetailsFragment, R.id.workExperienceFragment).forEach { at(it); settle(); click(R.id.btn_next) }
        type(R.id.act_job_title, "Caregiver") // a typed title is saved as job_title_name but shown from job_title
        click(R.id.btn_next)
        // The final dialog's accept button finishes the activity.
        dialogView().findViewById<View>(R.id.btn_accept_pledge).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun completeTheCvAfterAWebSignUp() {
        // signed up on the website, then signed in on the app: the pledge opens CV completion
        toAddCv("5551601", "web_signup")
        // Opens the CVCompletionActivity intent that toAddCv peeked at.
        next()
        at(R.id.profileDetailsScreenFragment)
        assertTrue(api("get_user_details").contains("\"login_via_web_flow_once\":1,\"web_flow\":1")) // the next sign-in takes the OTP
        click(R.id.btn_next)
        // Next without a profile picture gives the toast and no progress.
        assertEquals(activity.getString(R.string.upload_profile_picture), ShadowToast.getTextOfLatestToast())
        click(R.id.iv_edit_picture)
        // The picture dialog's gallery option starts the same permission and picker path as
        // pickMedia expects.
        dialogView().findViewById<View>(R.id.iv_gallery).performClick()
        pickMedia(photo())
        // Month 10 gives "1988-11-03".
        dob(1988, 10, 3)
        click(R.id.female)
        type(R.id.et_no_dependent, "1")
        choose(R.id.act_total_experience, "1 year")
        click(R.id.yes)
        choose(R.id.act_nationality, "Philippines")
        choose(R.id.act_countryLivingIn, "Qatar")
        type(R.id.et_home_address, "7 Corniche Road, Doha")
        locationsAndTimezone(3)
        click(R.id.btn_next)
        at(R.id.educationDetailsFragment)
        education("Manila Institute", "Diploma", "Nursing", 2008)
        click(R.id.btn_next)
        at(R.id.workExperienceFragment)
        work("Doha General Hospital", "Nurse")
        // After work details the flow starts the home screen.
        idleUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name }
        // Philippines and Qatar are saved as nationality 6 and country 5.
        stored("\"nationality\":6", "1988-11-03", "\"gender_id\":2", "7 Corniche Road, Doha", "\"country_living_in_id\":5", "\"timezone_id\":5",
            "\"number_of_dependents\":\"1\"", "\"is_passport_valid\":1", ".jpg", LOCATIONS, "Manila Institute", "\"year_to\":\"2008\"",
            "Doha General Hospital", "Nurse", "\"experience_id\":2")
    }

    // "Fill missing details" opens the first field still empty, in BuildProfileFragment's order.
    @Test
    fun fillMissingDetailsOpensTheFirstEmptyField() {
        toAddCv("5551801")
        uploadCv()
        // each screen opened, then the field it asks for filled in (as its own Next would), then back
        listOf(R.id.profilePictureFragment to "profile_picture=p.png", R.id.selectNationalityFragment to "nationality=1",
            R.id.selectBirthDateFragment to "dob=1990-1-1", R.id.selectGenderFragment to "gender_id=1",
            R.id.homeAddressFragment to "street_address=1+Main+Road", R.id.selectCountryLivinginFragment to "country_living_in_id=1",
            R.id.noDependentFragment to "number_of_dependents=0", R.id.validPassportFragment to "is_valid_passport=1",
            R.id.introVideoFragment to "introduction_video=v.mp4", R.id.selectPreferredLocationFragment to null,
        ).forEach { (screen, field) ->
            click(R.id.ll_fill_missing_details)
            at(screen)
            // null stands for the preferred-locations screen, which is filled through
            // update_prefered_job_locations with location 1; every other screen sends its pair to
            // update_basic_details.
            api(if (field == null) "update_prefered_job_locations" else "update_basic_details", field ?: "choose_preferred_location_id=1")
            // Back returns to build profile, which must then open the next empty field.
            activity.onBackPressedDispatcher.onBackPressed()
            at(R.id.buildProfileFragment)
            // Gives build profile time to reload the user's state before the next tap.
            settle()
        }
        click(R.id.ll_fill_missing_details)
        // With every field above filled, the next empty one is total experience.
        at(R.id.totalExperienceFragment)
    }

    // A user who has applied to jobs gets the parsed details as _temp until the CV is confirmed; the
    // education year runs from 1950 and work months from 1970 to now; an end before the start is refused.
    @Test
    fun afterApplyingTheUploadFillsTempDetails_yearRanges() {
        toAddCv("5551701")
        // Recorded for this user before any CV upload.
        backend.server.inviteToInterview(backend.server.userIdByPhone("5551701")!!, 1)
        // Fills every basic field and a location, so "Fill missing details" starts at total
        // experience.
        api("update_basic_details", "profile_picture=p.png&nationality=1&dob=1990-1-1&gender_id=1&street_address=1+Main+Road&country_living_in_id=1" +
            "&number_of_dependents=0&is_valid_passport=1&introduction_video=v.mp4")
        api("update_prefered_job_locations", "choose_preferred_location_id=1")
        uploadCv()
        click(R.id.ll_fill_missing_details)
        at(R.id.totalExperienceFragment)
        row(R.id.rv_experiences, 1)
        click(R.id.btn_next)
        at(R.id.educationDetailsFragment)
        click(R.id.completion_year)
        val now = Calendar.getInstance().get(Calendar.YEAR)
        // The completion-year picker is year-only: a single number picker from 1950 to the current
        // year.
        assertEquals(1950 to now, pickers().single().let { it.minValue to it.maxValue })
        // Closes the picker unused before education() opens it again.
        ShadowDialog.getLatestDialog().dismiss()
        education("Pokhara College", "Diploma", "Hotel Management", 2015)
        click(R.id.btn_next)
        at(R.id.workDetailsFragment)
        // Parsed details go to the _temp tables, not the final ones, while the CV is unconfirmed.
        assertTrue(api("get_education_details_temp").contains("Pokhara College"))
        assertFalse(api("get_education_details").contains("Pokhara College"))
        click(R.id.start_year)
        // The start picker's year runs from 1970 to the current year.
        assertEquals(1970 to now, pickers().last().let { it.minValue to it.maxValue })
        pickDate(2021, 5)
        click(R.id.end_year)
        // June 2021 as start and January 2020 as end: the end is refused with a toast, and the
        // field stays empty.
        pickDate(2020, 0)
        assertEquals(activity.getString(R.string.end_date_is_earlier_then_start_date), ShadowToast.getTextOfLatestToast())
        assertEquals("", v<TextView>(R.id.end_year).text.toString())
    }

    // Started from the profile (as MyProfileFragment's upload button does) with the personality test
    // done, the upload asks only for what is missing and ends on the congratulations screen.
    @Test
    fun fromTheProfileTheUploadEndsOnCongratulations() {
        toAddCv("5551901")
        api("personality_test_answer_submission", PT_DONE)
        api("update_basic_details", "profile_picture=p.png&nationality=1&dob=1990-1-1&gender_id=1&street_address=1+Main+Road&country_living_in_id=1" +
            "&number_of_dependents=0&is_valid_passport=1&introduction_video=v.mp4")
        api("update_prefered_job_locations", "choose_preferred_location_id=1")
        // Started as the profile's upload button does, with from = "my_profile", on a user whose
        // basic fields and location are already filled.
        activity = Robolectric.buildActivity(CVParsingNewActivity::class.java,
            Intent(app, CVParsingNewActivity::class.java).putExtra("from", "my_profile")).setup().get()
        pickFile("cv.pdf", "%PDF-1.4 Amal Perera, waiter")
        click(R.id.tv_create_cv)
        at(R.id.totalExperienceFragment)
        // Experience row 2 is chosen here.
        row(R.id.rv_experiences, 2)
        click(R.id.btn_next)
        at(R.id.educationDetailsFragment)
        education("Pokhara College", "Diploma", "Hotel Management", 2015)
        click(R.id.btn_next)
        at(R.id.workDetailsFragment)
        work("Lake Hotel Pvt", "Head Waiter")
        // With the personality test done, the flow ends on the congratulations screen, and its
        // button starts the home screen.
        at(R.id.congratulationsFragment)
        click(R.id.btn_accept_pledge)
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private companion object {
        /** Some preferred locations chosen (which ones depends on the rows' earlier state, kept across screens). */
        const val LOCATIONS = "\"choose_preferred_location_id\":1,\"get_preferred_locations\":[{"
        /** Answers to every personality-test question. */
        val PT_DONE = "{\"answers\":[" + (1..40).joinToString(",") { "{\"question_id\":$it,\"answer_id\":3}" } + "]}"
        /**
         * Base64 of the PNG that photo() writes to the cache directory.
         */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="
    }
}

/** Stands in for the system gallery (MediaStore) the picker answers from: every item is the test's file at [path]. */
class Gallery(private val path: String) : ContentProvider() {
    /**
     * Returning true reports the provider ready.
     */
    override fun onCreate() = true
    /**
     * Ignores the URI and every argument: any query gets one row whose DATA column is the test
     * file's path.
     */
    override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(path)) }
    /**
     * Every URI reports the same MIME type.
     */
    override fun getType(u: Uri) = "video/mp4"
    /**
     * Writes change nothing: insert gives no URI and delete and update count 0 rows.
     */
    override fun insert(u: Uri, v: ContentValues?): Uri? = null
    override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}
