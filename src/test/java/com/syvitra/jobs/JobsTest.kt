package com.syvitra.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.preference.PreferenceManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AlertDialog.*
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.syvitra.BackendRule
import com.syvitra.R
import com.syvitra.databinding.*
import com.syvitra.idleUntil
import com.syvitra.ui.common.WebPageActivity
import com.syvitra.ui.main.view.activity.editprofile.NewPreferredLocationsDialogFragment
import com.syvitra.ui.main.view.activity.editprofile.basicDetails.EditBasicDetail
import com.syvitra.ui.main.view.activity.home.HomeActivity
import com.syvitra.ui.main.view.activity.setting.subscription.SubscribeActivity
import com.syvitra.ui.main.view.fragments.job.JobDetailActivity
import com.syvitra.ui.main.view.fragments.job.dialogs.JobStatusBottomSheetDialog
import com.syvitra.ui.main.view.fragments.joblistNew.JobsListingFragment
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.personalitytest.view.activity.PersonalityTest
import com.syvitra.utils.Constants
import com.syvitra.utils.Prefs
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class JobsTest {
    @get:Rule
    val backend = BackendRule()

    private val app get() = RuntimeEnvironment.getApplication()
    private var token = ""
    private lateinit var detailActivity: ActivityController<JobDetailActivity>
    private val TextView.s get() = text.toString()

    /** A user signed in by phone, stored as the OTP screen leaves one; returns the backend id. */
    private fun signedIn(phone: String, country: String = ""): Int {
        post("new_user_signup", "country_code=971&phone_number=$phone")
        val id = backend.server.userIdByPhone(phone)!!
        token = backend.server.tokenOf(id)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("token", token).commit()
        Prefs.setIntValues(app, "language_id", 1)
        Prefs.setStringValues(app, "PREF_KEY_COUNTRYLIVINGIN", country)
        Constants.isMatched = false // app-wide state (the 484 alert sets it) outlives a test
        return id
    }

    /** The backend's own API, as the profile screens call it. */
    private fun post(path: String, body: String): String {
        val c = URL(backend.server.baseUrl() + "user/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("access_token", token)
        c.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, c.responseCode)
        return c.inputStream.reader().readText()
    }

    /** What apply_for_job checks, made complete in this order: e-mail, CV, work + education, personality test, locations. */
    private val fixes = listOf("update_personal_details" to "email_id=a@b.com", "update_basic_details" to "basic_profile_completion=40",
        "update_work_expirience" to "work_profile_completion=33", "update_education_details" to "education_profile_completion=33",
        "personality_test_answer_submission" to "{\"answers\":[" + (1..40).joinToString(",") { "{\"question_id\":$it,\"answer_id\":3}" } + "]}",
        "update_prefered_job_locations" to "{\"preferred_location_id\":[3,4,5,8,1]}")

    private fun fix(vararg i: Int) = i.forEach { post(fixes[it].first, fixes[it].second) }

    private fun applied(job: Int) = post("get_job_details", "job_id=$job").contains("\"applied_status\":1")

    /** HomeActivity on its jobs tab: the list screen. */
    private fun home(): Pair<HomeActivity, Fragment> {
        val a = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        fun f() = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments
            .firstOrNull { it is JobsListingFragment && it.view != null }
        idleUntil { f() != null }
        return a to f()!!
    }

    private fun list() = FragmentJobsListingBinding.bind(home().second.requireView())

    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    private fun RecyclerView.row(i: Int): JobListItemBinding {
        idleUntil { count() > i }
        scrollToPosition(i)
        idleUntil { findViewHolderForAdapterPosition(i) != null }
        return JobListItemBinding.bind(findViewHolderForAdapterPosition(i)!!.itemView)
    }

    private lateinit var shown: Fragment

    /** JobDetailActivity as the list opens it, once [loaded] holds (by default: the salary shows). */
    private fun detail(job: Int, intent: Intent = JobDetailActivity.getStartIntent(app, job, null, JobsListingFragment.TAG),
                       loaded: (FragmentJobDetailBinding) -> Boolean = { it.textView119.s != "" }): FragmentJobDetailBinding {
        detailActivity = Robolectric.buildActivity(JobDetailActivity::class.java, intent).setup()
        shown = detailActivity.get().supportFragmentManager.findFragmentById(R.id.job_detail_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        return FragmentJobDetailBinding.bind(shown.requireView()).also { d -> idleUntil { loaded(d) } }
    }

    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun started() = shadowOf(detailActivity.get()).nextStartedActivity?.component?.className

    private fun apply(d: FragmentJobDetailBinding): Dialog {
        ShadowDialog.reset()
        d.tvJobApply.performClick()
        idleUntil { dialog() != null }
        return dialog()!!
    }

    private fun AlertDialog.press(which: Int): String? {
        getButton(which).performClick()
        idleUntil { true }
        return started()
    }

    // 20 jobs, then 5 more on scrolling, salaries also in the user's country currency;
    // a search narrows the list, the open toggle drops the closed job, a search matching nothing
    // says so; the AI disclaimer opens from the list.
    @Test
    fun browseSearchAndFilterTheJobList() {
        signedIn("5551701", "3")
        val f = home().second
        val b = FragmentJobsListingBinding.bind(f.requireView())
        val rv = b.jobRecyclerview
        idleUntil { rv.count() == 20 }
        rv.scrollToPosition(19)
        idleUntil { rv.count() == 25 }
        // job 1: 425 - 725 USD, job 3: a fixed 775, at 3.67 AED a dollar; job 7 is confidential
        assertEquals("425 - 725 (1,560 - 2,661 AED)", rv.row(0).textView111.s)
        assertEquals("775 (2,844 AED)", rv.row(2).textView111.s)
        assertEquals(app.getString(R.string.confidential), rv.row(6).textView111.s)

        b.svJobs.setQuery("Dubai", true)
        idleUntil { rv.count() == 6 }
        (0 until 6).forEach { assertEquals("United Arab Emirates", rv.row(it).textView109.s) }
        assertEquals(View.VISIBLE, rv.row(5).tvClosed.visibility) // job 24
        assertEquals(View.GONE, rv.row(5).ivShare.visibility)
        b.open.performClick()
        idleUntil { rv.count() == 5 }

        b.svJobs.setQuery("no-such-job", true)
        idleUntil { b.llErrorLayout.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.no_search_result), b.tvTitle.s)

        // the AI disclaimer link at the top opens it; OK closes it
        (b.tvSignup.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[0] }.onClick(b.tvSignup)
        fun ai() = (f.childFragmentManager.findFragmentByTag("AIDisclaimerDialogFragment") as DialogFragment?)?.view
        idleUntil { ai() != null }
        ai()!!.findViewById<View>(R.id.btn_ok).performClick()
        idleUntil { ai() == null }
    }

    // The qualified filter keeps the jobs in the user's preferred countries and experience; off
    // again, or a cleared search, brings the whole list back.
    @Test
    fun qualifiedFilterAndClearingTheSearch() {
        signedIn("5551704")
        post("update_prefered_job_locations", "{\"preferred_location_id\":[3]}")
        val b = list()
        val rv = b.jobRecyclerview
        idleUntil { rv.count() == 20 }
        b.radioButton4.performClick()
        idleUntil { rv.count() == 6 }
        (0 until 6).forEach { assertEquals("United Arab Emirates", rv.row(it).textView109.s) }
        b.radioButton4.performClick()
        idleUntil { rv.count() >= 20 }
        b.svJobs.setQuery("chef", true)
        idleUntil { rv.count() == 3 }
        b.svJobs.setQuery("", false)
        idleUntil { rv.count() >= 20 }
    }

    // A free-trial user's first start: the trial popup, then the six guiding bubbles (two on the
    // list, four on the tabs); the backend stores both as seen, and the next start shows neither.
    @Test
    fun freeTrialPopupThenGuidingBubblesShowOnce() {
        backend.server.setFreeTrial(signedIn("5551702"), true)
        Prefs.setIntValues(app, "PREF_KEY_IS_FREE_TRIAL", 1)
        Prefs.setStringValues(app, "MemberShipDays", "7")
        val (home, list) = home()
        fun popup() = (list.childFragmentManager.findFragmentByTag("FreeTrialDetlsFragment") as DialogFragment?)?.view
        idleUntil { popup() != null }
        assertEquals("You have got a 7 days free trial", popup()!!.findViewById<TextView>(R.id.tvMessage).s)
        popup()!!.findViewById<View>(R.id.btn_ok).performClick()
        val decor = home.window.decorView
        for (step in 1..6) {
            idleUntil { decor.findViewById<TextView>(R.id.tv_steps)?.s == "$step/6" }
            decor.findViewById<View>(R.id.btn_leave).performClick()
        }
        idleUntil { post("guiding_popup_status", "").contains("\"guiding_popup_status\":1,\"free_trial_popup_status\":1") }

        val (again, list2) = home()
        repeat(5) { idleUntil { true } }
        assertNull(again.window.decorView.findViewById(R.id.tv_steps))
        assertNull(list2.childFragmentManager.findFragmentByTag("FreeTrialDetlsFragment"))
    }

    private fun shared(a: Activity) = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!

    // sharing from the list and from the detail opens a chooser with the job's link; two
    // distinct jobs shared are counted.
    @Test
    fun shareAJobFromTheListAndTheDetail() {
        signedIn("5551801")
        val (home, list) = home()
        FragmentJobsListingBinding.bind(list.requireView()).jobRecyclerview.row(2).ivShare.performClick()
        idleUntil { true }
        val fromList = shared(home)
        assertTrue(fromList, fromList.startsWith("Check out this Electrician job in United Kingdom on Syvitra: ") && fromList.contains("jobId%3D3"))
        detail(5).ivShare.performClick()
        idleUntil { true }
        val text = shared(detailActivity.get())
        assertTrue(text, text.startsWith("Check out this Nurse job in Saudi Arabia on Syvitra: ") && text.contains("jobId%3D5"))
        assertEquals(setOf("3", "5"), Prefs.getStringSetValues(app, "PREF_KEY_JOB_SHARECOUNT"))
    }

    // a job opened from the list shows its detail; the status explainer and the website
    // open from it. A job id the backend doesn't know leaves nothing to apply to.
    @Test
    fun viewAJobsDetailWithItsStatusAndWebsite() {
        val id = signedIn("5551901")
        backend.server.setSubscribed(id, true)
        backend.server.offerJob(backend.server.inviteToInterview(id, 3))
        val (home, list) = home()
        FragmentJobsListingBinding.bind(list.requireView()).jobRecyclerview.row(2).parentLayout.performClick()
        val d = detail(3, shadowOf(home).nextStartedActivityForResult.intent)
        assertEquals(listOf("Electrician", "Gulf BuildCo", "3 Main Street, London", "\$775", app.getString(R.string.job_detail_label_job_offer_received)),
            listOf(d.textView142, d.textView108, d.textView112, d.textView119, d.tvJobStatus).map { it.s })
        assertEquals(View.GONE, d.tvJobApply.visibility)
        d.relJobStatus.performClick()
        idleUntil { shown.parentFragmentManager.fragments.any { it is JobStatusBottomSheetDialog } }
        d.textView113.performClick()
        val web = shadowOf(detailActivity.get()).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, web.component!!.className)
        assertEquals("https://jobsapp.example/gulf-buildco", web.getStringExtra("EXTRA_URL"))

        assertEquals("", detail(99) { it.tvJobApply.visibility == View.GONE }.textView142.s)
    }

    // an unsubscribed user is sent to subscribe; once subscribed, the application reaches
    // the backend and the job shows as applied.
    @Test
    fun applyToAJobOnceSubscribed() {
        val id = signedIn("5552001")
        fix(0, 1, 2, 3, 4, 5)
        val d = detail(4)
        assertEquals(View.GONE, d.tvClosed.visibility) // an open job, not applied for: no "Closed"
        apply(d).findViewById<View>(R.id.tvSubscribe).performClick()
        assertEquals(SubscribeActivity::class.java.name, started())
        assertTrue(!applied(4))

        backend.server.setSubscribed(id, true)
        detailActivity.pause().resume()
        idleUntil { Prefs.getIntValues(app, "PREF_KEY_IS_SUBSCRIBED") == 1 }
        d.tvJobApply.performClick()
        idleUntil { d.tvJobApply.s == app.getString(R.string.job_detail_label_applied) }
        assertEquals(app.getString(R.string.after_job_applied_disclaimer), dialog()!!.findViewById<TextView>(android.R.id.message).s)
        assertTrue(applied(4))
    }

    // apply_for_job's error codes, in the order the backend checks them, each mended in turn as
    // the screen it leads to would: 478 (483 alike) upload or create the CV, 492 create it,
    // 479 the personality test, 482 the locations picker, 460 the video CV, 484 qualified jobs,
    // 459 (a free trial without the English test) subscribe or apply anyway.
    @Test
    fun applyErrorCodesSendTheUserToWhatIsMissing() {
        val id = signedIn("5552002")
        backend.server.setSubscribed(id, true)
        fix(0)
        var d = detail(20)
        val cv = apply(d)
        assertEquals("Please complete your CV before applying.", cv.findViewById<TextView>(R.id.tvAreYouSureLabel).s)
        cv.findViewById<View>(R.id.tvCancel).performClick()
        assertEquals(CVCreateActivity::class.java.name, started())
        listOf(intArrayOf(1) to CVCreateActivity::class.java, intArrayOf(2, 3) to PersonalityTest::class.java,
            intArrayOf(4) to null, intArrayOf(5) to EditBasicDetail::class.java).forEach { (mend, screen) ->
            fix(*mend)
            assertEquals(screen?.name, (apply(d) as AlertDialog).press(BUTTON_POSITIVE))
        }
        assertNotNull(detailActivity.get().supportFragmentManager.findFragmentByTag("NewPreferredLocationsDialogFragment") as NewPreferredLocationsDialogFragment?)
        assertEquals(HomeActivity::class.java.name, (apply(detail(1)) as AlertDialog).press(BUTTON_POSITIVE)) // job 1 wants experience

        backend.server.setSubscribed(id, false)
        backend.server.setFreeTrial(id, true)
        d = detail(4)
        val trial = apply(d) as AlertDialog
        assertEquals(app.getString(R.string.enjoy_your_free_trial), trial.findViewById<TextView>(R.id.alertTitle)!!.s)
        trial.press(BUTTON_NEGATIVE)
        idleUntil { d.tvJobApply.s == app.getString(R.string.job_detail_label_applied) }
        assertTrue(applied(4))
    }

    // the salary shows in the user's country currency; the picker converts it to the
    // currency picked, Convert with nothing picked changes nothing. A confidential salary offers
    // no conversion.
    @Test
    fun changeTheSalaryCurrency() {
        signedIn("5552101", "3")
        val d = detail(1)
        val f = shown
        assertEquals("\$425 - \$725 (1,560 - 2,661 AED)", d.textView119.s)
        fun pick(code: String?) {
            d.tvChangeCurrency.performClick()
            idleUntil { (f.childFragmentManager.findFragmentByTag("dialog") as DialogFragment?)?.view?.isAttachedToWindow == true }
            val p = SelectCurrencyDialogLayoutBinding.bind((f.childFragmentManager.findFragmentByTag("dialog") as DialogFragment).requireView())
            val rv = p.rvAddressList.apply { measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(4000, EXACTLY)); layout(0, 0, 1080, 4000) }
            assertEquals(8, rv.childCount)
            if (code != null) (0 until 8).map { rv.getChildAt(it) }.first { ItemCurrencyListBinding.bind(it).tvLabel.s.endsWith("($code)") }.performClick()
            p.btnConvert.performClick()
            idleUntil { f.childFragmentManager.findFragmentByTag("dialog") == null }
        }
        pick(null)
        assertEquals("\$425 - \$725 (1,560 - 2,661 AED)", d.textView119.s)
        pick("INR")
        assertEquals("\$425 - \$725 (35,360 - 60,320 INR)", d.textView119.s)
        pick("USD")
        assertEquals("\$425- \$725", d.textView119.s)
        assertEquals(View.GONE, d.ivConvInfo.visibility)

        val secret = detail(7)
        assertEquals(app.getString(R.string.confidential), secret.textView119.s)
        assertEquals(View.GONE, secret.tvChangeCurrency.visibility)
    }

    // an unsubscribed user sees the employer blurred behind a lock that leads to the
    // subscription; back subscribed, the detail reloads with the employer shown.
    @Test
    fun unlockEmployerDetailsBySubscribing() {
        val id = signedIn("5552201")
        val d = detail(2)
        assertEquals(View.VISIBLE, d.ivLock.visibility)
        assertNotNull(d.textView108.paint.maskFilter)
        assertTrue(!d.textView113.isEnabled)
        d.llSubText.performClick()
        val sub = shadowOf(detailActivity.get()).nextStartedActivityForResult.intent
        assertEquals(SubscribeActivity::class.java.name, sub.component!!.className)
        backend.server.setSubscribed(id, true)
        shadowOf(detailActivity.get()).receiveResult(sub, Activity.RESULT_OK, null)
        idleUntil { d.ivLock.visibility == View.GONE }
        assertNull(d.textView108.paint.maskFilter)
        assertTrue(d.textView113.isEnabled)
    }

    // The employer is blurred for a free trial until an interview invite, and for a subscriber
    // on a closed job, where no lock is offered.
    @Test
    fun employerBlurFollowsSubscriptionAndApplicationStatus() {
        val id = signedIn("5552202")
        backend.server.setFreeTrial(id, true)
        assertNotNull(detail(2).textView108.paint.maskFilter)
        backend.server.inviteToInterview(id, 2)
        assertNull(detail(2).textView108.paint.maskFilter)

        backend.server.setSubscribed(id, true)
        val closed = detail(24)
        assertNotNull(closed.textView108.paint.maskFilter)
        assertEquals(View.GONE, closed.ivLock.visibility)
        assertEquals(View.GONE, closed.tvJobApply.visibility)
        assertEquals(View.VISIBLE, closed.tvClosed.visibility)
    }
}
