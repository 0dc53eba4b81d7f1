/*
 * Robolectric tests for the profile tab of HomeActivity and the editors it opens. The backend's
 * user API is called directly over HTTP through call() to create the user and preset data.
 * signUp() then stores the token in default preferences so HomeActivity opens logged in.
 * showProfile() must run before next(), backHome(), refused() or any use of home, because it sets
 * homeCtl. next() turns the intent that HomeActivity started for a result into a built editor and
 * keeps its controller in editorCtl. pick, pickDate, row, permit and updated drive widgets and
 * dialogs the way taps would. Each test checks the outcome both on screen and by reading the data
 * back through call().
 */
package com.syvitra.profile

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gun0912.tedpermission.TedPermissionActivity
import com.syvitra.BackendRule
import com.syvitra.R
import com.syvitra.databinding.ActivityEditProfileBinding
import com.syvitra.databinding.FragmentBasicDetailBinding
import com.syvitra.databinding.FragmentMyProfileBinding
import com.syvitra.databinding.FragmentSelectPreferredLocationBinding
import com.syvitra.idleUntil
import com.syvitra.ui.main.view.activity.editprofile.EditProfileActivity
import com.syvitra.ui.main.view.activity.editprofile.basicDetails.EditBasicDetail
import com.syvitra.ui.main.view.activity.editprofile.education.EditEducationDetail
import com.syvitra.ui.main.view.activity.editprofile.workexperience.EditWorkExperience
import com.syvitra.ui.main.view.activity.home.HomeActivity
import com.syvitra.ui.onboarding.cvparsing.CVParsingNewActivity
import com.syvitra.utils.Prefs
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * The rule runs around every test. Its server issues OTPs and tokens and can block users.
     */
    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set only by showProfile(). The home getter throws until then.
     */
    private lateinit var homeCtl: ActivityController<HomeActivity>
    /**
     * Set by next() and used by removeRowAndSave to pause and resume the open editor.
     */
    private lateinit var editorCtl: ActivityController<out Activity>
    private val home get() = homeCtl.get()
    /**
     * Empty until signUp() reads the token from the server, and call() sends it as the
     * access_token header on every request.
     */
    private var token = ""

    /** Sets or reads the user's state through the backend's API (what other screens of the app send). */
    private fun call(path: String, body: String = ""): String {
        // Every call is a POST to a path under "user/" on the server's base URL, even for reads
        // such as get_basic_details.
        val c = URL(backend.server.baseUrl() + "user/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("access_token", token)
        // A body starting with "{" is sent as JSON and any other body as form data. For example,
        // basic below goes as form data and school as JSON.
        c.setRequestProperty("Content-Type", if (body.startsWith("{")) "application/json" else "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(body.toByteArray()) }
        // Codes of 300 and above are read from the error stream, so a refused request returns its
        // body as text and does not throw.
        return (if (c.responseCode < 300) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    /**
     * Basic details as form data. Tests send this when an editor requires basic details to exist
     * first.
     */
    private val basic = "dob=1990-5-4&gender_id=1&nationality=1&country_living_in_id=1&timezone_id=1"
    /**
     * One study as JSON. The work editor requires a study to exist first.
     */
    private val school = """{"education_details":[{"institute_name":"Royal College","course_id":2,"year_to":"2006"}]}"""

    /** A signed-up user with a token, as sign-up, the OTP and the pledge leave one (screens that check sign out others). */
    private fun signUp(vararg state: Pair<String, String>) {
        // The order matters. The OTP can only be verified after sign-up has created it. The token
        // is read before accept_pledge because call() sends it.
        call("new_user_signup", "first_name=Amal&last_name=Perera&email_id=amal@example.com&country_code=94&phone_number=5550101")
        call("verify_otp", "phone_number=5550101&sms_otp=" + backend.server.lastOtp("5550101"))
        token = backend.server.tokenOf(backend.server.userIdByPhone("5550101")!!)
        call("accept_pledge")
        // With token and login stored, HomeActivity opens as this user and does not go back to the
        // splash.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("token", token).putBoolean("login", true)
            .putString("name", "Amal").putString("lastname", "Perera").commit()
        // Each pair is an API path and its body, sent in order after the pledge. For example,
        // "update_basic_details" to basic.
        state.forEach { call(it.first, it.second) }
        // Called after every API call in signUp, just before any screen is built.
        backend.internetOverWifi()
    }

    /** HomeActivity with its profile tab chosen, once the profile has loaded. */
    private fun showProfile(): FragmentMyProfileBinding {
        // The controller is kept so backHome() can pause and resume the same HomeActivity later.
        homeCtl = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.profile
        // The profile fragment is found by its tag and only has a view after the tab change has
        // committed it.
        idleUntil { home.supportFragmentManager.findFragmentByTag("MyProfileFragment")?.view != null }
        val b = FragmentMyProfileBinding.bind(home.supportFragmentManager.findFragmentByTag("MyProfileFragment")!!.requireView())
        // Waiting for the full name makes sure the profile has been filled before any assertion or
        // tap.
        idleUntil { b.tvName.text.toString() == "Amal Perera" }
        return b
    }

    /** Back on the profile after an editor closed: the home screen resumes and the profile reloads. */
    private fun backHome(until: () -> Boolean) { homeCtl.pause().resume(); idleUntil(done = until) }

    /** The activity HomeActivity was asked to start for a result, built from that intent. */
    private fun <T : Activity> next(cls: Class<T>): T {
        var started: ShadowActivity.IntentForResult? = null
        // The read sits inside the wait because the start for a result may happen only after
        // posted work has run. Reading takes the entry off the queue.
        idleUntil { started = shadowOf(home).nextStartedActivityForResult; started != null }
        assertEquals(cls.name, started!!.intent.component!!.className)
        // Building from the started intent passes on its extras. The built controller is kept in
        // editorCtl.
        return Robolectric.buildActivity(cls, started!!.intent).setup().also { editorCtl = it }.get()
    }

    /** Picks [text] from a drop-down field's list, as a tap on that row does. */
    private fun pick(field: AutoCompleteTextView, text: String) {
        field.showDropDown()
        // The list may fill asynchronously, so the wait needs both the popup and at least one row.
        idleUntil { field.isPopupShowing && field.adapter.count > 0 }
        // The row index is the first whose item's toString() equals text exactly. first() throws
        // if none matches, which fails the test.
        field.listSelection = (0 until field.adapter.count).first { field.adapter.getItem(it).toString() == text }
        // performCompletion() applies the selected row the same way a tap on that row would.
        field.performCompletion()
    }

    /** Sets the pickers (month, year or year) of the picker dialog that shows and taps its OK. */
    private fun pickDate(vararg values: Int) {
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // This picker dialog is a platform AlertDialog, not the appcompat one used elsewhere in
        // these tests.
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        val pickers = mutableListOf<NumberPicker>()
        // A depth-first walk collects the NumberPickers in view order.
        fun walk(v: View) { if (v is NumberPicker) pickers += v else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(dialog.window!!.decorView)
        // Values are given in picker order, and months are zero based. pickDate(1, 2018) sets
        // February 2018, and the backend later stores 2018-02-01. pickDate(2006) sets only the
        // first picker.
        values.forEachIndexed { i, x -> pickers[i].value = x }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the OK tap posted, so the chosen date reaches the row before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun row(rv: RecyclerView, i: Int): View {
        // Rows off screen or not yet bound have no view holder, so this waits until the row at
        // index i exists.
        idleUntil { rv.findViewHolderForAdapterPosition(i) != null }
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /** Lets the permission screen the app opened run (the permissions are granted). */
    private fun permit(a: Activity) {
        // Builds the permission screen from the last intent the activity started, which consumes
        // that intent. The tests grant the permissions through shadowOf(app) before tapping.
        Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(a).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Throws if no dialog has been shown or the view is missing.
     */
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog()!!.findViewById<TextView>(id).text.toString()

    /** Waits for the editor's "updated" popup, checks its text and taps it. */
    private fun updated(text: String) {
        // The popup is recognised by textView81. Tapping the cl view is how the test closes it.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.textView81) != null }
        assertEquals(text, dialogText(R.id.textView81))
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.cl).performClick()
    }

    // the profile shows what the backend holds: scores computed from the test answers, two
    // studies, two jobs, five locations (four named); the OCEAN info opens the definitions, the bell the inbox.
    @Test
    fun viewMyProfile() {
        // Presets gender 2, timezone 3, two studies, two jobs and five locations, then answers all
        // 40 questions. Questions 1 and 2 get answer 5, other odd questions get 4 and even ones
        // get 2, so question 3 gets 4 and question 4 gets 2.
        signUp("update_basic_details" to "dob=1990-5-4&gender_id=2&timezone_id=3", "update_education_details" to
            """{"education_details":[{"institute_name":"Royal College","course_id":2,"year_to":"2006"},{"institute_name":"Colombo University","course_id":4,"year_to":"2010"}]}""",
            "update_work_expirience" to """{"experience_id":"4","work_details":[{"company_name":"Hilton","job_id":1,"year_from":"2011/3/01","year_to":"2014/2/01"},
            {"company_name":"Marriott","job_id":2,"year_from":"2014/4/01","year_to":"2018/12/01"}]}""",
            "update_prefered_job_locations" to """{"preferred_location_id":[3,4,5,8,1]}""",
            "personality_test_answer_submission" to """{"answers":[""" + (1..40).joinToString(",") {
                """{"question_id":$it,"answer_id":${if (it <= 2) 5 else if (it % 2 == 1) 4 else 2}}""" } + "]}")
        val b = showProfile()
        assertEquals("Amal Perera", b.tvName.text.toString())
        // The phone shows country code and number joined, "94" and "5550101". "3 years" is not the
        // sum of the two jobs' dates, which is about seven years.
        assertEquals(listOf("amal@example.com", "945550101", "(Female)", "04-May-1990", "Asia/Dubai (GST) - (+04:00)", "3 years"),
            listOf(b.tvEmail, b.tvPhone, b.tvGender, b.tvDob, b.tvTimezone, b.totalExp).map { it.text.toString() })
        // Five locations are stored, and the text names four of them and ends with an ellipsis.
        assertEquals("United Arab Emirates, Saudi Arabia, Qatar, United Kingdom…", b.tvPreferredLocations.text.toString())
        assertEquals(listOf("69%", "75%", "75%", "75%", "75%"), listOf(b.tvOPerc, b.tvCPerc, b.tvEPerc, b.tvAPerc, b.tvNPerc).map { it.text.toString() })
        // After the answers were submitted, the test button reads as a retest.
        assertEquals(app.getString(R.string.re_test), b.tvTest.text.toString())
        // recyclerView5 lists jobs and recyclerView6 lists studies, matching the two of each sent
        // in signUp.
        assertEquals(2, b.recyclerView5.adapter!!.itemCount)
        assertEquals(2, b.recyclerView6.adapter!!.itemCount)
        b.ivOceanInfo.performClick()
        assertEquals("Definitions", dialogText(R.id.textView22))
        // imageView14 closes the definitions dialog, so the bell tap below reaches the profile.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.imageView14).performClick()
        b.ivNotification.performClick()
        assertEquals("com.moengage.inbox.ui.view.InboxActivity", shadowOf(home).nextStartedActivity.component!!.className)
    }

    // photo and intro video from the pickers (files the test provides), birth date, gender,
    // nationality, country, timezone, dependents and passport; a save without a photo is refused first.
    @Test
    fun editBasicDetails() {
        signUp()
        showProfile().ivEditBasicDetails.performClick()
        // The edit icon starts EditBasicDetail for a result, and next() builds it from that
        // intent.
        val edit = next(EditBasicDetail::class.java)
        val f = edit.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val v = FragmentBasicDetailBinding.bind(f.requireView())
        // Waits for both the loaded name and the nationality list, because pick() below needs the
        // adapter.
        idleUntil { v.textView29.text.toString() == "Amal Perera" && v.nationality.adapter != null }
        edit.findViewById<View>(R.id.textView23).performClick()
        // Saving before any photo is chosen is refused with this toast.
        assertEquals(app.getString(R.string.upload_profile_picture), ShadowToast.getTextOfLatestToast())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val photo = File(edit.cacheDir, "me.png")
        // A 40 by 40 PNG written to the cache stands as the picked photo.
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // the photo tap ignores taps within a second of boot
        v.imageView19.performClick()
        permit(edit)
        // Answers the picker the app started with RESULT_OK and the file URI, as a gallery would.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The photo hint is hidden once a photo has been accepted.
        idleUntil { v.tvProfilePictureInfo.visibility == View.GONE }
        v.imageView16.performClick()
        permit(edit)
        idleUntil { f.childFragmentManager.findFragmentByTag("FileSelection")?.view != null }
        // The video choice opens a FileSelection sheet inside the fragment, and Record asks for a
        // result.
        f.childFragmentManager.findFragmentByTag("FileSelection")!!.requireView().findViewById<View>(R.id.btn_record).performClick()
        // 2048 bytes of made-up content are enough for the test to expect the app to accept the
        // video.
        val video = File(edit.cacheDir, "intro.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        idleUntil { v.imageView47.visibility == View.VISIBLE }
        pick(v.nationality, "India")
        v.dateOfBirth.performClick()
        val dob = ShadowDialog.getLatestDialog() as AlertDialog
        // Month 4 is zero based, so this picks 4 May 1990, which the backend stores as
        // "1990-05-04".
        dob.findViewById<DatePicker>(R.id.datePicker)!!.updateDate(1990, 4, 4)
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        v.female.performClick()
        v.completeAddress.setText("12 galle road")
        pick(v.countryLivingIn, "United Arab Emirates")
        v.timezone.performClick()
        idleUntil { f.childFragmentManager.findFragmentByTag("dialog")?.view != null }
        // The third timezone row is used. Its label up to " (" is the name the backend is expected
        // to store.
        val zone = row(f.childFragmentManager.findFragmentByTag("dialog")!!.requireView().findViewById(R.id.rv_address_list), 2)
        val zoneName = zone.findViewById<TextView>(R.id.tv_label).text.toString().substringBefore(" (")
        zone.performClick()
        v.etNumberOfDependents.setText("2")
        // radioButton ends up stored as is_passport_valid 1.
        v.radioButton.performClick()
        edit.findViewById<View>(R.id.textView23).performClick()
        // After a successful save the popup appears and the editor finishes.
        updated(app.getString(R.string.basic_detail_updated))
        assertTrue(edit.isFinishing)
        val stored = call("get_basic_details")
        // The street address is stored capitalised as "12 Galle Road". The video keeps its file
        // name, while the photo is stored with a .jpg name even though a PNG was given.
        listOf("\"nationality\":1,", "\"dob\":\"1990-05-04T", "\"gender_id\":2,", "\"street_address\":\"12 Galle Road\"", "\"country_living_in_id\":3,",
            "\"timezone_name\":\"$zoneName\"", "\"number_of_dependents\":\"2\"", "\"is_passport_valid\":1,", "/intro.mp4\"", ".jpg\"")
            .forEach { assertTrue(it, stored.contains(it)) }
    }

    // name and e-mail are checked (an empty first name, then a bad address, are refused),
    // sent, and shown on the profile.
    @Test
    fun editNameAndEmail() {
        signUp()
        val b = showProfile()
        b.ivEditProfile.performClick()
        // The editor's layout is the first child of the content root, so the binding is made from
        // it.
        val e = ActivityEditProfileBinding.bind((next(EditProfileActivity::class.java).findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        assertEquals("Amal", e.etFirstName.text.toString())
        e.etFirstName.setText("")
        e.tvSave.performClick()
        // An empty first name is refused with an error on the field's layout.
        assertEquals(app.getString(R.string.first_name_required), e.tilFirstName.error)
        e.etFirstName.setText("Kamal")
        e.etLastName.setText("Silva")
        // An address with no dot after the "@" part is refused.
        e.etEmail.setText("kamal@example")
        e.tvSave.performClick()
        assertEquals(app.getString(R.string.enter_valid_email), e.tilEmail.error)
        e.etEmail.setText("kamal@example.com")
        e.tvSave.performClick()
        updated(app.getString(R.string.profile_updated))
        // The profile shows the new name only after home resumes and reloads.
        backHome { b.tvName.text.toString() == "Kamal Silva" }
        assertEquals("kamal@example.com", b.tvEmail.text.toString())
    }

    // two studies entered row by row (a row without its school is refused first), saved and
    // shown on the profile.
    @Test
    fun editEducation() {
        // Basic details are preset because the education editor refuses to open without them.
        signUp("update_basic_details" to basic)
        val b = showProfile()
        b.imageView45.performClick()
        val edit = next(EditEducationDetail::class.java)
        val rv = edit.findViewById<RecyclerView>(R.id.recyclerView2)
        // fill() always writes row 0, which the test treats as the row the add button just put in.
        fun fill(course: String, school: String, major: String, year: Int) {
            val r = row(rv, 0)
            pick(r.findViewById(R.id.course), course)
            r.findViewById<EditText>(R.id.school_name).setText(school)
            pick(r.findViewById(R.id.major_course), major)
            r.findViewById<View>(R.id.date_from).performClick()
            // The education date picker has one picker, so the single value is the year.
            pickDate(year)
        }
        idleUntil { rv.adapter?.itemCount == 1 }
        assertEquals(View.GONE, row(rv, 0).findViewById<View>(R.id.textView36).visibility) // no date error before any date
        // A row with a course but no school is refused when adding another row.
        pick(row(rv, 0).findViewById(R.id.course), "Higher Secondary (12th)")
        edit.findViewById<View>(R.id.cl_add).performClick()
        assertEquals(app.getString(R.string.school_college_name_empty_error), ShadowToast.getTextOfLatestToast())
        fill("Higher Secondary (12th)", "Royal College", "Science", 2006)
        edit.findViewById<View>(R.id.cl_add).performClick()
        idleUntil { rv.adapter?.itemCount == 2 }
        // The school is typed in lower case, and the profile later shows it capitalised.
        fill("Bachelor's Degree", "colombo university", "Engineering", 2010)
        edit.findViewById<View>(R.id.textView23).performClick()
        updated(app.getString(R.string.education_updated))
        backHome { b.recyclerView6.adapter?.itemCount == 2 }
        assertEquals("Colombo University", row(b.recyclerView6, 0).findViewById<TextView>(R.id.textView59).text.toString())
        // Reading back confirms the first study was kept with its course id 2.
        assertTrue(call("get_education_details").contains("\"course_id\":2,\"course_name\":\"Higher Secondary (12th)\""))
    }

    // total experience picked on the sheet, two jobs entered (a short company name and an end
    // before the start are refused on the way), saved and shown on the profile.
    @Test
    fun editWorkExperience() {
        // The work editor needs both basic details and a study to exist first.
        signUp("update_basic_details" to basic, "update_education_details" to school)
        val b = showProfile()
        b.imageView44.performClick()
        val edit = next(EditWorkExperience::class.java)
        val rv = edit.findViewById<RecyclerView>(R.id.recyclerView2)
        // The total-experience sheet lives in the child fragment manager of the editor's first
        // fragment and opens by itself.
        val fm = edit.supportFragmentManager.fragments[0].childFragmentManager
        idleUntil { fm.findFragmentByTag("fragment_experience")?.view != null }
        val sheet = fm.findFragmentByTag("fragment_experience")!!.requireView()
        // Row 4 of the sheet is the choice that shows as "3 years", and tapping cl confirms it.
        row(sheet.findViewById(R.id.recyclerView), 4).performClick()
        sheet.findViewById<View>(R.id.cl).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3 years", edit.findViewById<TextView>(R.id.total_exp).text.toString())
        fun fill(company: String, role: String, from: IntArray, to: IntArray) {
            val r = row(rv, 0)
            r.findViewById<EditText>(R.id.company_name).setText(company)
            pick(r.findViewById(R.id.industry), "Hospitality")
            pick(r.findViewById(R.id.jobrole), role)
            r.findViewById<View>(R.id.date_from).performClick(); pickDate(from[1], from[0])
            r.findViewById<View>(R.id.date_to).performClick(); pickDate(to[1], to[0])
        }
        idleUntil { rv.adapter?.itemCount == 1 }
        // "Hil" is too short for a company name, so the add below is refused.
        fill("Hil", "Waiter", intArrayOf(2015, 0), intArrayOf(2018, 0))
        edit.findViewById<View>(R.id.cl_add1).performClick()
        assertEquals(app.getString(R.string.company_name_length_min_error), ShadowToast.getTextOfLatestToast())
        row(rv, 0).findViewById<EditText>(R.id.company_name).setText("Hilton Colombo")
        edit.findViewById<View>(R.id.cl_add1).performClick()
        idleUntil { rv.adapter?.itemCount == 2 }
        // The end, February 2017, is earlier than the start, February 2018. The app shows a toast
        // and clears the end date.
        fill("Marriott Dubai", "Chef", intArrayOf(2018, 1), intArrayOf(2017, 1))
        assertEquals(app.getString(R.string.end_date_is_earlier_then_start_date), ShadowToast.getTextOfLatestToast())
        assertEquals("", row(rv, 0).findViewById<EditText>(R.id.date_to).text.toString())
        edit.findViewById<View>(R.id.textView23).performClick()
        // Saving with the end date still empty is refused.
        assertEquals(app.getString(R.string.year_to_is_required), ShadowToast.getTextOfLatestToast())
        // Sets the end to August 2018. The read-back below still holds year_from 2018-02-01, so
        // the January 2019 start picked on the next line is not kept.
        row(rv, 0).findViewById<View>(R.id.date_to).performClick(); pickDate(7, 2018)
        row(rv, 0).findViewById<View>(R.id.date_from).performClick(); pickDate(0, 2019)
        edit.findViewById<View>(R.id.textView23).performClick()
        updated(app.getString(R.string.work_experience_updated))
        backHome { b.recyclerView5.adapter?.itemCount == 2 }
        assertEquals("3 years", b.totalExp.text.toString())
        // The stored dates are the first of each month, matching the month and year picks.
        assertTrue(call("get_work_details").contains("\"is_current\":0,\"job_id\":2,\"job_title\":\"Chef\",\"year_from\":\"2018-02-01T00:00:00.000Z\",\"year_to\":\"2018-08-01T00:00:00.000Z\""))
    }

    // a removed study or job leaves the other rows as they were, and leaving the editor and
    // coming back before saving keeps what was done there (a screen tall enough to show every row).
    @Test
    @Config(qualifiers = "h2000dp")
    fun removeARowThenComeBackBeforeSaving() {
        // Removes row 0, leaves the editor and comes back, then saves. This checks that the
        // removal survives the pause and resume.
        fun removeRowAndSave(rv: RecyclerView, rows: Int) {
            idleUntil { rv.adapter?.itemCount == rows }
            row(rv, 0).findViewById<View>(R.id.textView38).performClick()
            idleUntil { rv.adapter?.itemCount == rows - 1 }
            // Pausing and resuming the editor is how the test leaves it and comes back.
            editorCtl.pause().resume()
            // Lets 1.5 seconds of real time pass while the looper keeps running, so any delayed
            // reload after resume has happened before the count is checked.
            val until = System.currentTimeMillis() + 1500
            idleUntil { System.currentTimeMillis() > until }
            assertEquals(rows - 1, rv.adapter?.itemCount)
            // Clears older dialogs so updated() waits for the popup from this save.
            ShadowDialog.reset()
            editorCtl.get().findViewById<View>(R.id.textView23).performClick()
        }
        // Three studies and three jobs, so removing row 0 drops Royal College and Hilton, the
        // first of each as sent.
        signUp("update_basic_details" to basic, "update_education_details" to """{"education_details":[
            {"institute_name":"Royal College","course_id":2,"course_major_id":1,"year_to":"2006"},
            {"institute_name":"Colombo University","course_id":4,"course_major_id":4,"year_to":"2010"},
            {"institute_name":"Kandy Institute","course_id":3,"course_major_id":6,"year_to":"2012"}]}""",
            "update_work_expirience" to """{"experience_id":"4","work_details":[
            {"company_name":"Hilton","industry_id":1,"job_id":1,"year_from":"2010/1/01","year_to":"2011/1/01"},
            {"company_name":"Marriott","industry_id":1,"job_id":2,"year_from":"2012/1/01","year_to":"2014/1/01"},
            {"company_name":"Shangri-La","industry_id":1,"job_id":1,"year_from":"2015/1/01","year_to":"2016/1/01"}]}""")
        val b = showProfile()
        b.imageView45.performClick()
        removeRowAndSave(next(EditEducationDetail::class.java).findViewById(R.id.recyclerView2), 3)
        updated(app.getString(R.string.education_updated))
        val studies = call("get_education_details")
        assertTrue(studies.contains("Colombo University") && studies.contains("Kandy Institute") && !studies.contains("Royal College"))
        backHome { b.recyclerView6.adapter?.itemCount == 2 }
        b.imageView44.performClick()
        removeRowAndSave(next(EditWorkExperience::class.java).findViewById(R.id.recyclerView2), 3)
        updated(app.getString(R.string.work_experience_updated))
        val jobs = call("get_work_details")
        assertTrue(jobs.contains("\"company_name\":\"Marriott\",") && jobs.contains("\"job_id\":2,") && !jobs.contains("Hilton"))
    }

    // the locations sheet starts on the saved one; emptying it disables Save; two others are
    // saved and the profile shows them.
    @Test
    fun changePreferredLocations() {
        // One saved location, id 3, which the profile shows as "United Arab Emirates".
        signUp("update_prefered_job_locations" to """{"preferred_location_id":[3]}""")
        val b = showProfile()
        idleUntil { b.tvPreferredLocations.text.toString() == "United Arab Emirates" }
        b.tvChangePrefloc.performClick()
        idleUntil { home.supportFragmentManager.findFragmentByTag("NewPreferredLocationsDialogFragment")?.view != null }
        val sheet = FragmentSelectPreferredLocationBinding.bind(home.supportFragmentManager.findFragmentByTag("NewPreferredLocationsDialogFragment")!!.requireView())
        // The sheet lists six locations.
        idleUntil { sheet.rvNationality.adapter?.itemCount == 6 }
        // Row 1 holds the saved location. Tapping it leaves nothing chosen, so Save is disabled.
        row(sheet.rvNationality, 1).performClick()
        assertFalse(sheet.btnNext.isEnabled)
        row(sheet.rvNationality, 3).performClick()
        // Rows 3 and 5 are expected to show as "Qatar, India". Qatar is stored first with id 5.
        row(sheet.rvNationality, 5).performClick()
        sheet.btnNext.performClick()
        idleUntil { b.tvPreferredLocations.text.toString() == "Qatar, India" }
        assertTrue(call("get_user_details").contains("\"get_preferred_locations\":[{\"preferred_location_id\":5,"))
    }

    // an empty CV gets the finish-your-CV alert, whose upload choice opens the upload flow;
    // a complete one opens the CV the backend made from the profile.
    @Test
    fun downloadMyCv() {
        signUp()
        val b = showProfile()
        // The first tap waits until the profile load has stored "0" under this key for the user
        // with no CV data.
        idleUntil { Prefs.getStringValues(home, "PREF_KEY_WORKCOMPLETION") == "0" }
        b.downloadCv.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvConfirm) != null }
        // tvConfirm is the upload choice of the alert.
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals(CVParsingNewActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        // The profile is completed through the API without reloading the screen, and the second
        // tap is then expected to open the CV.
        call("update_basic_details", basic)
        call("update_education_details", school)
        call("update_work_expirience", """{"experience_id":"3","work_details":[{"company_name":"Hilton Colombo","job_id":1,"year_from":"2015/1/01","year_to":"2018/1/01"},
            {"company_name":"Marriott Dubai","job_id":2,"year_from":"2018/2/01","year_to":"2020/8/01"}]}""")
        b.downloadCv.performClick()
        var open: Intent? = null
        idleUntil { open = shadowOf(home).nextStartedActivity; open != null }
        assertEquals(Intent.ACTION_VIEW, open!!.action)
        // The CV URL is fetched directly. The HTML names job_id 1 as Waiter and job_id 2 as Chef.
        assertTrue(URL(open!!.dataString).readText().contains("<h1>Amal Perera</h1>" +
            "<p>amal@example.com &middot; 945550101</p><h2>Work</h2><ul><li>Waiter, Hilton Colombo</li><li>Chef, Marriott Dubai</li>"))
    }

    // the upload flow opens from the profile with what the profile holds; the picked file is
    // stored as the user's resume once the app has asked before replacing the work it holds.
    @Test
    fun uploadANewCvFromTheProfile() {
        // The profile holds a job but no study, which the extras checked below reflect.
        signUp("update_work_expirience" to """{"experience_id":"3","work_details":[{"company_name":"Hilton Colombo","job_id":1,"year_from":"2015/1/01","year_to":"2018/1/01"}]}""")
        val b = showProfile()
        idleUntil { b.recyclerView5.adapter != null }
        b.tvUploadCv.performClick()
        val intent = shadowOf(home).nextStartedActivity
        // The defaults are the opposite of the expected values, false for work_exp and true for
        // educ_det, so each check passes only if the extra is really present.
        assertEquals(listOf("my_profile", true, false), listOf(intent.getStringExtra("from"), intent.getBooleanExtra("work_exp", false), intent.getBooleanExtra("educ_det", true)))
        val cv = Robolectric.buildActivity(CVParsingNewActivity::class.java, intent).setup().get()
        // The first fragment hosts the navigation graph. at() waits for a destination and screen()
        // returns the view of the current one.
        val host = cv.supportFragmentManager.fragments.first()
        fun at(dest: Int) = idleUntil { Navigation.findNavController(host.requireView()).currentDestination?.id == dest }
        fun screen() = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        at(R.id.uploadedFilesFragment)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // The same two-second wait as in editBasicDetails before the first tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        screen().findViewById<View>(R.id.ll_upload_recs).performClick()
        permit(cv)
        idleUntil { host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.any { it.view != null } }
        // The file choice is inside the last child fragment that the upload tap opened on the
        // current screen.
        host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.iv_file).performClick()
        // The file starts with a PDF header.
        val file = File(app.cacheDir, "cv.pdf").apply { writeText("%PDF-1.4 Amal Perera, waiter") }
        shadowOf(cv).receiveResult(shadowOf(cv).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idleUntil { screen().findViewById<TextView>(R.id.tv_name).text.toString() == "cv.pdf" }
        // One more second passes before Create is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        screen().findViewById<View>(R.id.tv_create_cv).performClick()
        // the profile already holds work experience: the app asks before replacing it
        val uploaded = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
        idleUntil { uploaded.findFragmentByTag("PreviousDetlsFragment")?.view != null }
        uploaded.findFragmentByTag("PreviousDetlsFragment")!!.requireView().findViewById<View>(R.id.btn_ok).performClick()
        // The upload is confirmed by the backend's resume count, not by anything on screen.
        idleUntil { call("get_user_details").contains("\"resume_upload_count\":1") }
        // from the profile the flow goes straight on to the first missing detail: the photo
        at(R.id.profilePictureFragment)
    }

    /**
     * Returns null unless the latest dialog is showing and is an appcompat AlertDialog.
     */
    private fun alert() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? AlertDialog

    /** Taps [icon] and waits for the alert the check's error code brings up; its Update opens [editor]. */
    private fun refused(icon: View, message: String, editor: Class<*>) {
        // Clears earlier dialogs so the wait cannot pick up an old alert.
        ShadowDialog.reset()
        icon.performClick()
        idleUntil { alert() != null }
        assertEquals(message, alert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The Update button starts the editor with a plain start, so the intent is read from
        // nextStartedActivity.
        assertEquals(editor.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    // The checks before the education and work editors: basic details first (428), then education
    // (429); a blocked account (499) gets the session dialog whose Login signs out to the splash.
    @Test
    fun checksBeforeEditingEducationAndWork() {
        signUp()
        val b = showProfile()
        // With no basic details, both the education and the work icons are refused with the same
        // message.
        refused(b.imageView45, "Please complete your basic details first.", EditBasicDetail::class.java)
        refused(b.imageView44, "Please complete your basic details first.", EditBasicDetail::class.java)
        // Once basic details exist, education opens and work is still refused until a study
        // exists.
        call("update_basic_details", basic)
        refused(b.imageView44, "Please add your education details first.", EditEducationDetail::class.java)
        b.imageView45.performClick()
        // Builds the education editor just to consume its start intent, so the home queue is empty
        // for the last check.
        next(EditEducationDetail::class.java)
        // With the user blocked, the same tap now brings up the session dialog. Its button4 signs
        // out, finishes home and starts the splash.
        backend.server.setBlocked(backend.server.userIdByPhone("5550101")!!, true)
        b.imageView45.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button4) != null }
        assertEquals("Your account has been blocked. Please contact support.", dialogText(R.id.textView18))
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.button4).performClick()
        assertTrue(home.isFinishing)
        assertEquals(com.syvitra.ui.onboarding.appstart.SplashActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    // The work editor's total-experience rules: no total chosen is refused; jobs adding up to other
    // than the chosen total ask first (Cancel reopens the sheet, Continue saves).
    @Test
    fun workEditorChecksTheTotalExperience() {
        // Basic details and a study are preset, so only the experience rules decide what happens.
        signUp("update_basic_details" to basic, "update_education_details" to school)
        showProfile().imageView44.performClick()
        val edit = next(EditWorkExperience::class.java)
        val fm = edit.supportFragmentManager.fragments[0].childFragmentManager
        fun sheet(): View { idleUntil { fm.findFragmentByTag("fragment_experience")?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter != null }; return fm.findFragmentByTag("fragment_experience")!!.requireView() }
        // Waits until the sheet that opens with the editor is ready, then dismisses it without
        // choosing a total.
        sheet()
        (fm.findFragmentByTag("fragment_experience") as androidx.fragment.app.DialogFragment).dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        edit.findViewById<View>(R.id.textView23).performClick()
        // Saving with no total chosen is refused with this toast.
        assertEquals(app.getString(R.string.please_add_total_experience), ShadowToast.getTextOfLatestToast())
        edit.findViewById<View>(R.id.total_exp).performClick()
        // Row 2 is the total later stored as "1 year".
        row(sheet().findViewById(R.id.recyclerView), 2).performClick()
        sheet().findViewById<View>(R.id.cl).performClick()
        val rv = edit.findViewById<RecyclerView>(R.id.recyclerView2)
        val r = row(rv, 0)
        r.findViewById<EditText>(R.id.company_name).setText("Hilton Colombo")
        pick(r.findViewById(R.id.industry), "Hospitality")
        pick(r.findViewById(R.id.jobrole), "Waiter")
        r.findViewById<View>(R.id.date_from).performClick(); pickDate(0, 2015)
        r.findViewById<View>(R.id.date_to).performClick(); pickDate(0, 2018)
        // The job runs from January 2015 to January 2018, three years, against a chosen total of
        // one year. Saving therefore brings up the not-matching alert.
        edit.findViewById<View>(R.id.textView23).performClick()
        idleUntil { alert() != null }
        assertEquals(app.getString(R.string.experience_not_matching), alert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Cancel reopens the sheet. Dismissing it keeps the one-year choice.
        sheet()
        (fm.findFragmentByTag("fragment_experience") as androidx.fragment.app.DialogFragment).dismiss()
        edit.findViewById<View>(R.id.textView23).performClick()
        idleUntil { alert() != null }
        // Continue saves despite the mismatch, and the stored total stays at one year.
        alert()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        updated(app.getString(R.string.work_experience_updated))
        assertTrue(call("get_work_details").contains("\"experience_data\":{\"experience_id\":2,\"experience\":\"1 year\""))
    }
}
