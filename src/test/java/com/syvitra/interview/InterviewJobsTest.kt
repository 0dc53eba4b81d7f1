/*
 * Robolectric tests that drive the interview tabs, the my jobs list, the job offer and
 * confirmation screens and the group video call against the backend that BackendRule serves. Each
 * test first sets up backend state, either with direct server calls or with HTTP posts to its user
 * API. It then signs in by writing the token and ids into preferences, builds the activity under
 * test and polls with idleUntil until the views match the backend. The helpers read the shared
 * home activity that openTab assigns, so openTab runs before list, titles, started or
 * selectInterviewTab. Socket events come from server calls, and call-room events are fed to the
 * room's listener through reflection.
 */
package com.syvitra.interview

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.gun0912.tedpermission.TedPermissionActivity
import com.syvitra.BackendRule
import com.syvitra.R
import com.syvitra.idleUntil
import com.syvitra.ui.main.view.activity.home.HomeActivity
import com.syvitra.ui.main.view.activity.jobConfirmation.JobConfirmationActivity
import com.syvitra.ui.main.view.activity.jobOffer.JobOfferActivity
import com.syvitra.ui.main.view.activity.referral.ReferActivity
import com.syvitra.ui.main.view.fragments.interview.AcceptedInterviewListFragment
import com.syvitra.ui.main.view.fragments.interview.GroupVideoCallActivity
import com.syvitra.ui.main.view.fragments.interview.HistoryInterviewListFragment
import com.syvitra.ui.main.view.fragments.interview.NewInterviewListFragment
import com.syvitra.ui.main.view.fragments.interview.participant.RoomManager
import com.syvitra.ui.main.view.fragments.interview.participant.RoomViewModel
import com.syvitra.ui.main.view.fragments.interview.participant.RoomViewState
import com.syvitra.utils.Prefs
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.syvitra.utils.SocketUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.TimeZone

/**
 * JUnit builds a new instance of this class for each test, so the rule, and with it the backend,
 * is fresh for every test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp") // room for every row of the lists
class InterviewJobsTest {
    /**
     * The use-site target puts the annotation on the getter, which is where JUnit looks for a rule
     * on a Kotlin property.
     */
    @get:Rule
    val backend = BackendRule()
    /**
     * A getter rather than a stored value, so each access returns the application Robolectric set
     * up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val server get() = backend.server
    /**
     * Replaced on every openTab call. The helpers that read it throw
     * UninitializedPropertyAccessException if openTab has not run yet.
     */
    private lateinit var home: HomeActivity
    /**
     * The index is the page number that list takes. Fragments are matched by exact class, so a
     * subclass of one of these pages would not be found.
     */
    private val PAGES = listOf(NewInterviewListFragment::class.java, AcceptedInterviewListFragment::class.java, HistoryInterviewListFragment::class.java)

    /** Signs a user in through the backend's API and stores the session as the OTP screen does. */
    private fun signIn(phone: String): Int {
        // Signup is sent only for an unknown phone. Calling signIn again with the same phone, as
        // joinAGroupVideoInterview does, logs that user back in and does not create a second one.
        if (server.userIdByPhone(phone) == null) post("new_user_signup", "country_code=91&phone_number=$phone")
        post("new_login", "country_code=91&phone_number=$phone")
        // Sent after new_login, carrying whatever lastOtp returns for the phone at that point.
        post("verify_otp", "country_code=91&phone_number=$phone&sms_otp=" + server.lastOtp(phone))
        // Fails the test here if the exchange above produced no user.
        val id = server.userIdByPhone(phone)!!
        // commit writes synchronously, so an activity built straight after this call already sees
        // the token and the login flag.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("token", server.tokenOf(id)).putBoolean("login", true).commit()
        Prefs.setStringValues(app, "id", id.toString())
        Prefs.setIntValues(app, "language_id", 1)
        SocketUtils.socketManager = null // one per process: a new backend each test
        backend.internetOverWifi()
        // The permissions are granted at the app level, but the app still starts the TedPermission
        // screen, and the tests run it through askPermissions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // The backend user id, which the server seeding calls and post take.
        return id
    }

    /**
     * Sends a form-encoded POST to the user API. When a user is given, that user's token goes in
     * the access_token header; otherwise no token is sent. A 4xx or 5xx reply makes reading
     * inputStream throw an IOException, which fails the calling test.
     */
    private fun post(path: String, form: String, user: Int? = null): String {
        val c = URL(server.baseUrl() + "user/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        user?.let { c.setRequestProperty("access_token", server.tokenOf(it)) }
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // use closes the stream, which ends the request body before the response is read. The
        // bytes use the platform charset, and the forms here are plain ASCII.
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    /**
     * Builds a new HomeActivity each time. It waits for first before switching the bottom
     * navigation, so a caller can hold off until a preference is written; the default condition
     * holds at once.
     */
    private fun openTab(tab: Int, first: () -> Boolean = { true }) {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil(done = first)
        home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = tab
    }

    /** The list of the interview tab at [page]: 0 new, 1 accepted, 2 history. */
    private fun list(page: Int): RecyclerView? = home.supportFragmentManager.findFragmentByTag("InterviewTabFragment")
        ?.childFragmentManager?.fragments?.firstOrNull { it.javaClass == PAGES[page] }?.view?.findViewById(R.id.rvInterviews)

    /**
     * The view type is inferred from the call site, and a wrong type fails only when the result is
     * used.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById(id)

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * A missing id throws a NullPointerException on text, which fails the test where the id was
     * expected.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.text(id: Int) = v<TextView>(id).text.toString()

    private fun Activity.click(id: Int) = v<View>(id).performClick()

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Needs the page to exist and every one of its rows to be bound.
     */
    private fun titles(page: Int) = list(page)!!.texts(R.id.tvInterviewProfile)

    /**
     * Null while the position has no bound view holder, which is why the tests poll until it is
     * non-null.
     */
    private fun RecyclerView.row(i: Int): View? = findViewHolderForAdapterPosition(i)?.itemView

    /**
     * Reads every adapter position, so all rows must be laid out at once. The tall h3000dp screen
     * allows that; any unbound row throws through row(it)!!.
     */
    private fun RecyclerView.texts(id: Int) = (0 until adapter!!.itemCount).map { row(it)!!.text(id) }

    private fun selectInterviewTab(i: Int) {
        // The interview tab's fragment attaches some time after the bottom navigation changes, so
        // the TabLayout can be missing at first.
        idleUntil { home.findViewById<TabLayout>(R.id.tabLayout) != null }
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.select()
    }

    /**
     * Removes the intent from the shadow's queue, so a second call returns the next one or null.
     * peekNextStartedActivity, used elsewhere, leaves it in place.
     */
    private fun started(): Intent? = shadowOf(home).nextStartedActivity

    /** The system's part: runs the permission screen TedPermission starts (the permissions are granted). */
    private fun askPermissions(from: Activity) {
        // Takes the next intent that from started and requires it to be the TedPermission screen.
        // setup then creates and resumes that screen with the permissions already granted in
        // signIn.
        val ask = shadowOf(from).nextStartedActivity
        assertEquals(TedPermissionActivity::class.java.name, ask.component!!.className)
        Robolectric.buildActivity(TedPermissionActivity::class.java, ask).setup()
    }

    /**
     * getDeclaredField looks only at the object's own class, so a field inherited from a
     * superclass throws NoSuchFieldException.
     */
    private fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    /**
     * Returns null once the latest dialog has been dismissed, not just when none was ever shown.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    // the new invites tab lists the invites; accepting one shows the accepted popup (add to
    // calendar) and moves it to the accepted tab, rejecting one moves it to the history.
    @Test
    fun answerInterviewInvites() {
        val u = signIn("5551001")
        server.inviteToInterview(u, 1)
        server.inviteToInterview(u, 2)
        server.inviteToInterview(u, 3)
        openTab(R.id.interview)
        // Waits for both the count and the third row, because texts below reads every row.
        idleUntil { list(0)?.adapter?.itemCount == 3 && list(0)!!.row(2) != null }
        val new = list(0)!!
        assertEquals(listOf("Electrician", "Chef", "Waiter"), new.texts(R.id.tvInterviewProfile))

        // Accepts row 1, which is Chef. The two remaining rows then shift to Electrician and
        // Waiter.
        new.row(1)!!.click(R.id.tvAccept)
        idleUntil { dialog()?.findViewById<View>(R.id.clAddToCalendar) != null }
        dialog()!!.click(R.id.clAddToCalendar)
        // Adding to the calendar is expected to start an ACTION_INSERT intent, which started()
        // takes off the queue.
        assertEquals(Intent.ACTION_INSERT, started()!!.action)
        idleUntil { new.adapter!!.itemCount == 2 && new.row(1) != null }
        // After the accept, row 1 is Waiter. Rejecting it leaves only Electrician in the new tab.
        new.row(1)!!.click(R.id.tvReject)
        idleUntil { new.adapter!!.itemCount == 1 && new.row(0) != null }
        assertEquals(listOf("Electrician"), new.texts(R.id.tvInterviewProfile))

        // The accepted page is expected to exist without being selected, and shows only the
        // accepted Chef.
        idleUntil { list(1)!!.adapter!!.itemCount == 1 && list(1)!!.row(0) != null }
        assertEquals(listOf("Chef"), titles(1))
        // The history page is selected first so that its list can be found and laid out.
        selectInterviewTab(2)
        idleUntil { list(2)?.row(0) != null }
        assertEquals(listOf("Waiter"), titles(2))
        assertEquals(listOf("Rejected"), list(2)!!.texts(R.id.tvInterviewStatus))
    }

    /** An accepted invite (accepted through the backend's API, as the invites tab does). */
    private fun acceptedInvite(u: Int, job: Int): Int =
        server.inviteToInterview(u, job).also { post("interview_accept_reject", "application_id=$it&status=1", u) }

    // joining before the employer starts shows the wait dialog; the employer's start opens
    // the call: the room connects, the other candidates are listed, mute, camera and leave work.
    @Test
    fun joinAGroupVideoInterview() {
        val u = signIn("5551002")
        acceptedInvite(u, 5)
        // acceptedInvite invites the user and then posts interview_accept_reject with status=1 as
        // that user, returning the application id. Here appId is job 4's application, whose
        // 45-minute length shows up at tvJobTitle below.
        val appId = acceptedInvite(u, 4)
        server.setInterviewLength(appId, 45)
        // Signing in the second phone overwrites the stored token and id, so the first user is
        // signed in again on the next line.
        acceptedInvite(signIn("5551003"), 4) // a second candidate of the same group
        signIn("5551002")
        openTab(R.id.interview)
        selectInterviewTab(1)
        idleUntil { list(1)?.row(1) != null }
        // Row 0 is Mason, job 4, the application whose interview is started below.
        assertEquals(listOf("Mason", "Nurse"), titles(1))
        list(1)!!.row(0)!!.click(R.id.tvJoin)
        askPermissions(home)
        // The loader dialog stands for waiting for the employer, because the interview has not
        // been started yet.
        idleUntil { dialog()?.findViewById<View>(R.id.iv_loader) != null }
        // startInterview is called on every poll until HomeActivity has started something. peek
        // leaves the intent queued for started() on the next line.
        idleUntil { server.startInterview(appId); shadowOf(home).peekNextStartedActivity() != null }
        val intent = started()!!
        assertEquals(GroupVideoCallActivity::class.java.name, intent.component!!.className)

        val call = Robolectric.buildActivity(GroupVideoCallActivity::class.java, intent).setup().get()
        idleUntil { call.v<TextView>(R.id.tvJobTitle).text.isNotEmpty() }
        assertEquals("Mason", call.text(R.id.tvInterviewForLabel))
        assertEquals("| 45 Min", call.text(R.id.tvJobTitle))
        val badge = call.v<TextView>(R.id.tvCandidateCountBadge)
        // The badge counts participants: it reads 1 now and goes to 2 when another participant
        // connects below.
        assertEquals("1", badge.text.toString())
        // the microphone starts off in a group interview; the button turns it on
        val ripple = call.v<View>(R.id.vv_candidate).findViewById<View>(R.id.ripple)
        assertEquals(View.GONE, ripple.visibility)
        // Unmuting shows the ripple on the candidate's own view; muting hides it again.
        call.click(R.id.ivMuteUnmuteCall)
        assertEquals(View.VISIBLE, ripple.visibility)
        // Turning the camera off shows the stub in place of the video and disables switching
        // cameras.
        call.click(R.id.iToggleVideoCall)
        assertEquals(View.VISIBLE, call.v<View>(R.id.vv_candidate).findViewById<View>(R.id.stub).visibility)
        assertEquals(false, call.v<View>(R.id.ivSwitchCamera).isEnabled)

        // another candidate joins the room and leaves it
        val vm = ViewModelProvider(call)[RoomViewModel::class.java]
        // roomManager is a private field of RoomViewModel, and room!! requires the call to have a
        // room by now.
        val room = (field(vm, "roomManager") as RoomManager).room!!
        val listener = field(room, "listener") as Room.Listener
        // RemoteParticipant's constructor is not public, so it is invoked by reflection with a sid
        // and an identity string. The toasts are expected to show only the name before the
        // identity's comma.
        val nimal = RemoteParticipant::class.java.getDeclaredConstructor(String::class.java, String::class.java)
            .apply { isAccessible = true }.newInstance("PA-nimal", "Nimal Silva, 1")
        // Calls the room's listener directly, in place of a real participant joining.
        listener.onParticipantConnected(room, nimal)
        idleUntil { badge.text == "2" }
        assertEquals("Nimal Silva joined the call", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, call.v<View>(R.id.rv_candidates_list).visibility)
        // With that participant gone, the candidates list is hidden again.
        listener.onParticipantDisconnected(room, nimal)
        idleUntil { call.v<View>(R.id.rv_candidates_list).visibility == View.GONE }
        assertEquals("Nimal Silva left the call", ShadowToast.getTextOfLatestToast())

        // the employer mutes this candidate through the socket
        server.muteByEmployer(appId, (vm.state as RoomViewState).primaryParticipant.sid!!)
        // The mute names this candidate's own participant sid, so the microphone goes off and the
        // ripple disappears.
        idleUntil { ripple.visibility == View.GONE }
        assertEquals("Employer muted you", ShadowToast.getTextOfLatestToast())

        // The end button asks for confirmation first; the positive button then leaves. The poll
        // requires both that the activity finishes and that the server records the leave.
        call.click(R.id.ivEndCall)
        (dialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { call.isFinishing && server.leftCall(appId) }
    }

    // the history tab lists the interviews that are over, each labelled by its status.
    @Test
    fun seeInterviewHistory() {
        val u = signIn("5551004")
        // Job 10's invite keeps its default status, so the history is expected to hold only the
        // eight jobs below.
        server.inviteToInterview(u, 10) // still to come: not in the history
        (2..9).forEach { server.setInterviewStatus(server.inviteToInterview(u, it - 1), it) }
        openTab(R.id.interview)
        selectInterviewTab(2)
        // Row 7 is the eighth row, the last one expected.
        idleUntil { list(2)?.row(7) != null }
        // The expected order runs from the last invite (job 8, status 9, "Not joined") back to the
        // first (job 1, status 2, "Rejected"). Statuses 3 and 8 both read "Cancelled", and 2 and 7
        // both read "Rejected".
        assertEquals(listOf("Cashier", "Sales Associate", "Caregiver", "Nurse", "Mason", "Electrician", "Chef", "Waiter"), titles(2))
        assertEquals(listOf("Not joined", "Cancelled", "Rejected", "Closed", "Expired", "Completed", "Cancelled", "Rejected"),
            list(2)!!.texts(R.id.tvInterviewStatus))
    }

    // my jobs lists every application with its status; an AI rejection shows its reason,
    // an offer opens the job offer screen.
    @Test
    fun trackMyApplications() {
        val u = signIn("5551005")
        server.inviteToInterview(u, 1)
        server.offerJob(server.inviteToInterview(u, 2))
        server.rejectByAi(server.inviteToInterview(u, 4), "Your experience is below what this job needs.")
        openTab(R.id.my_jobs)
        idleUntil { home.v<RecyclerView>(R.id.rvMyJobs)?.row(2) != null }
        val jobs = home.v<RecyclerView>(R.id.rvMyJobs)
        // Three applications, one per seeded invite. The offer and the AI rejection each change
        // the status of their own application.
        assertEquals("My jobs (3)", home.text(R.id.tvMyJobsCount))
        assertEquals(listOf("Mason", "Chef", "Waiter"), jobs.texts(R.id.tvJobTitle))
        assertEquals(listOf("AI rejected", "Job offer received", "Interview invite received"), jobs.texts(R.id.tvJobStatus))

        val myJobs = home.supportFragmentManager.findFragmentByTag("MyJobsFragment")!!
        // Row 2 is only an invite, so no dialog fragment is added.
        jobs.row(2)!!.click(R.id.tvJobStatus) // not AI rejected: no reason to show
        assertEquals(null, myJobs.childFragmentManager.findFragmentByTag("AIRejectedDialogFragment"))
        jobs.row(0)!!.click(R.id.tvJobStatus)
        idleUntil { myJobs.childFragmentManager.findFragmentByTag("AIRejectedDialogFragment")?.view != null }
        // The dialog fragment's own view is read, not a Dialog from ShadowDialog.
        val reason = (myJobs.childFragmentManager.findFragmentByTag("AIRejectedDialogFragment") as androidx.fragment.app.DialogFragment)
        assertEquals("Your experience is below what this job needs.", reason.requireView().text(R.id.tvMessage))
        reason.requireView().click(R.id.btn_okay)

        // Clicking the whole offer row starts JobOfferActivity with the job id as a String extra.
        jobs.row(1)!!.performClick()
        val offer = started()!!
        assertEquals(JobOfferActivity::class.java.name, offer.component!!.className)
        assertEquals("2", offer.getStringExtra(JobOfferActivity.EXTRA_KEY_JOB_ID))
    }

    // Rule: my jobs loads every application, 20 then the rest, and asks for no page after the last.
    @Test
    fun myJobsPagesThroughEveryApplication() {
        val u = signIn("5551012")
        (1..25).forEach { server.inviteToInterview(u, it) } // an application for each of the 25 jobs
        openTab(R.id.my_jobs)
        // Waits for the first page of 20; more arrive only when scrolling nears the end.
        idleUntil { (home.v<RecyclerView>(R.id.rvMyJobs)?.adapter?.itemCount ?: 0) >= 20 }
        val jobs = home.v<RecyclerView>(R.id.rvMyJobs)
        // end is set by a load-state listener registered after the first page. It turns true once
        // the append state reports the end of pagination.
        var end = false
        (jobs.adapter as PagingDataAdapter<*, *>).addLoadStateListener { end = it.append.endOfPaginationReached }
        // Scrolling to the twentieth row makes the adapter request the next page, which holds the
        // last 5.
        jobs.scrollToPosition(19)
        idleUntil { end }
        assertEquals(25, jobs.adapter!!.itemCount)
        jobs.scrollToPosition(24)
        idleUntil { jobs.row(24) != null }
        assertEquals("Waiter", jobs.row(24)!!.text(R.id.tvJobTitle))
    }

    /** The application's status as the backend's job details give it. */
    private fun appliedStatus(u: Int, job: Int) =
        Regex("\"applied_status\":(\\d+)").find(post("get_job_details", "job_id=$job", u))!!.groupValues[1].toInt()

    // an offer is rejected through the reason dialog (cancelled once) and another accepted,
    // which goes on to the confirmation screen.
    @Test
    fun acceptOrRejectAJobOffer() {
        val u = signIn("5551006")
        server.offerJob(server.inviteToInterview(u, 2))
        server.offerJob(server.inviteToInterview(u, 3))
        val reject = Robolectric.buildActivity(JobOfferActivity::class.java,
            JobOfferActivity.getStartIntent(app, "2", "MyJobsFragment")).setup().get()
        // The offered salary is the last field to fill in, so its text marks the screen as loaded.
        idleUntil { reject.v<TextView>(R.id.tvOfferedSalary).text.isNotEmpty() }
        assertEquals("Chef", reject.text(R.id.tvJobTitle))
        reject.click(R.id.tvReject)
        // The reason dialog repeats the offered salary, so it is expected to mention 750.
        assertEquals(true, dialog()!!.findViewById<TextView>(R.id.tvMonthlySalaryLabel).text.contains("750"))
        dialog()!!.click(R.id.tvCancel) // changed their mind: nothing sent
        // After offerJob the status reads 6, and cancelling the dialog must leave it at 6. A
        // confirmed rejection makes it 8 and an acceptance makes it 7, as the assertions below
        // expect.
        assertEquals(6, appliedStatus(u, 2))
        reject.click(R.id.tvReject)
        dialog()!!.click(R.id.tvConfirm)
        idleUntil { reject.isFinishing }
        // The rejected offer hands RESULT_OK back to whatever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(reject).resultCode)
        assertEquals(8, appliedStatus(u, 2))

        val accept = Robolectric.buildActivity(JobOfferActivity::class.java,
            JobOfferActivity.getStartIntent(app, "3", "MyJobsFragment")).setup().get()
        idleUntil { accept.v<TextView>(R.id.tvOfferedSalary).text.isNotEmpty() }
        assertEquals("Electrician", accept.text(R.id.tvJobTitle))
        accept.click(R.id.tvAccept)
        idleUntil { accept.isFinishing }
        // The acceptance starts the confirmation screen and finishes the offer screen.
        val confirm = shadowOf(accept).nextStartedActivity
        assertEquals(JobConfirmationActivity::class.java.name, confirm.component!!.className)
        assertEquals(7, appliedStatus(u, 3))
        // the coupon the acceptance made is counted
        assertEquals("Share your success with friends and get 1 free coupons",
            Robolectric.buildActivity(JobConfirmationActivity::class.java, confirm).setup().get().text(R.id.tvJobConfirmationShareMessage))
    }

    // after accepting, the confirmation video is recorded (a too short one is refused) and
    // uploaded; then the referral screen follows.
    @Test
    fun recordTheConfirmationVideoThenGoOnToTheReferral() {
        signIn("5551007")
        // Storage permissions are needed as well as the camera and microphone that signIn granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val done = Robolectric.buildActivity(JobConfirmationActivity::class.java,
            JobConfirmationActivity.getStartIntent(app, 0, "MyJobsFragment")).setup().get()
        // Each recording clicks record, runs the permission screen and takes the camera request.
        // It writes a 4096-byte file and registers a fake duration for its path, then delivers the
        // file URI as the camera's result.
        fun record(seconds: Int) {
            done.click(R.id.tvRecordVideoLabel)
            askPermissions(done)
            val camera = shadowOf(done).nextStartedActivityForResult
            val video = File(app.cacheDir, "clip$seconds.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
            // The duration is in milliseconds, so record(5) registers "5000" and record(20)
            // registers "20000".
            ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "${seconds * 1000}")
            shadowOf(done).receiveResult(camera.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        }
        record(5)
        // 5 seconds is under the 10-second minimum, so the upload is refused with a toast.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Minimum video duration is 10 seconds" }
        record(20)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Video uploaded successfully" }
        // The progress view is hidden again once the upload has finished.
        assertEquals(View.GONE, done.v<View>(R.id.progress).visibility)

        done.click(R.id.clShareReferralCodeLayout)
        assertEquals(ReferActivity::class.java.name, shadowOf(done).nextStartedActivity.component!!.className)
        // Leaving for the referral screen also finishes the confirmation screen.
        assertEquals(true, done.isFinishing)
    }

    // Rule: an invite's start shows in the device's zone with its abbreviation, and (with the
    // time zone setting on) again in the profile's zone unless that is the device's zone.
    @Test
    fun interviewTimesInTheDeviceAndProfileTimeZones() {
        val device = TimeZone.getDefault()
        // The default TimeZone is JVM-wide, so it is restored in the finally block to keep it from
        // leaking into later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dubai"))
        try {
            val u = signIn("5551008")
            Prefs.setBooleanValues(app, "PREF_KEY_SHOW_TIMEZONE", true) // what the version check stored
            post("update_basic_details", "timezone_id=1", u) // Asia/Kolkata
            server.inviteToInterview(u, 1)
            // Reads the start time the backend serves for new invites (status=0). Instant.parse
            // needs an ISO-8601 instant such as one ending in Z.
            val start = Regex("\"interview_start_date\":\"([^\"]+)").find(post("new_interview_invites", "status=0", u))!!.groupValues[1]
            val at = java.time.Instant.parse(start)
            // For example, 10:00 UTC formats as 02:00 PM in Asia/Dubai (UTC+4) and as 03:30 PM in
            // Asia/Kolkata (UTC+5:30).
            fun shown(zone: String) = java.time.format.DateTimeFormatter.ofPattern("dd-MMM-yyyy, hh:mm a", Locale.ENGLISH)
                .withZone(java.time.ZoneId.of(zone)).format(at).replace("am", "AM").replace("pm", "PM")

            openTab(R.id.interview) { Prefs.getStringValues(app, "PREF_KEY_TIMEZONE") == "Asia/Kolkata" } // the profile is read first
            idleUntil { list(0)?.row(0) != null }
            // The second-zone line turns visible only after the profile zone is known, so it is
            // polled separately from the row.
            idleUntil { list(0)!!.row(0)!!.findViewById<View>(R.id.tvInterviewDateTZ).visibility == View.VISIBLE }
            val row = list(0)!!.row(0)!!
            assertEquals(shown("Asia/Dubai") + " (GST)", row.text(R.id.tvInterviewDate))
            assertEquals(shown("Asia/Kolkata") + " (IST)", row.text(R.id.tvInterviewDateTZ))
            assertEquals("23h 59m", row.text(R.id.tvInterviewStartCountdown).trim())

            post("update_basic_details", "timezone_id=3", u) // the profile moves to the device's zone
            // A new HomeActivity is built so that the changed profile is fetched again.
            openTab(R.id.interview) { Prefs.getStringValues(app, "PREF_KEY_TIMEZONE") == "Asia/Dubai" } // the profile is read first
            idleUntil { list(0)?.row(0) != null }
            // With the profile zone equal to the device's zone, the second line must be hidden.
            idleUntil { list(0)!!.row(0)!!.findViewById<View>(R.id.tvInterviewDateTZ).visibility == View.GONE }
        } finally {
            TimeZone.setDefault(device)
        }
    }

    // Rule: the socket's events refresh the tabs: a new invite appears in New, an answer given
    // elsewhere moves the invite to Accepted.
    @Test
    fun socketEventsRefreshTheInviteTabs() {
        val u = signIn("5551009")
        server.inviteToInterview(u, 1)
        openTab(R.id.interview)
        // The list is already showing before the second invite exists.
        idleUntil { list(0)?.adapter?.itemCount == 1 }
        var appId = 0
        // The invite is made inside the poll, after the list is on screen, so only the socket's
        // refresh can bring it in. appId keeps the id of the latest invite made.
        idleUntil { appId = server.inviteToInterview(u, 2); list(0)!!.row(1) != null }
        assertEquals(listOf("Chef", "Waiter"), titles(0))
        // Nothing has been accepted yet, so the accepted tab starts empty.
        assertEquals(0, list(1)!!.adapter!!.itemCount)
        post("interview_accept_reject", "application_id=$appId&status=1", u) // on the job's detail screen, say
        // No UI action accepts the invite; the accepted tab has to refresh on its own.
        idleUntil { list(1)!!.row(0) != null }
        assertEquals(listOf("Chef"), titles(1))
    }

    // Rule: in the call, the employer muting someone else changes nothing; the employer ending the
    // interview closes the call, and the accepted tab it came from moves it to the history.
    @Test
    fun socketEventsInTheCall_otherMuteIgnored_endClosesIt() {
        val u = signIn("5551010")
        val appId = acceptedInvite(u, 6)
        // Started before joining, so Join opens the call directly without the wait dialog.
        server.startInterview(appId)
        openTab(R.id.interview)
        selectInterviewTab(1)
        idleUntil { list(1)?.row(0) != null }
        list(1)!!.row(0)!!.click(R.id.tvJoin)
        askPermissions(home)
        idleUntil { shadowOf(home).peekNextStartedActivity() != null }
        val intent = started()!!
        val call = Robolectric.buildActivity(GroupVideoCallActivity::class.java, intent).setup().get()
        val ripple = call.v<View>(R.id.vv_candidate).findViewById<View>(R.id.ripple)
        // Unmuted first, so a mute the app applied would be visible as the ripple going away.
        call.click(R.id.ivMuteUnmuteCall)
        // This sid is not the candidate's own, so the ripple stays visible, as the check further
        // down expects.
        server.muteByEmployer(appId, "PA-someone-else")
        server.completeInterview(appId)
        idleUntil { call.isFinishing }
        assertEquals("Interview ended by employer", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, ripple.visibility)

        // Hands the call's result back to HomeActivity, as if the call had been started for a
        // result. The tabs then move the interview to history.
        shadowOf(home).receiveResult(intent, shadowOf(call).resultCode, shadowOf(call).resultIntent)
        selectInterviewTab(2)
        idleUntil { list(2)?.row(0) != null }
        assertEquals(listOf("Completed"), list(2)!!.texts(R.id.tvInterviewStatus))
        idleUntil { list(1)!!.adapter!!.itemCount == 0 }
    }

    // Error paths: joining an interview cancelled meanwhile shows the server's message and opens
    // nothing; answering an invite once the session ended elsewhere offers to log in again.
    @Test
    fun joinOrAnswerRefused() {
        val u = signIn("5551011")
        val appId = acceptedInvite(u, 7)
        server.inviteToInterview(u, 8)
        openTab(R.id.interview)
        idleUntil { list(0)?.row(0) != null && list(1)?.row(0) != null }
        // The status changes after the lists are on screen, so the accepted row still offers Join.
        server.setInterviewStatus(appId, 3)
        list(1)!!.row(0)!!.click(R.id.tvJoin)
        askPermissions(home)
        // The server's refusal is shown as a toast; no call screen and no wait dialog may follow.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Please accept the interview invite first." }
        assertEquals(null, shadowOf(home).peekNextStartedActivity())
        assertEquals(null, dialog())

        // A new login issues a new token, so the one stored by signIn no longer works for the
        // reject request.
        post("new_login", "country_code=91&phone_number=5551011") // signed in on another phone
        list(0)!!.row(0)!!.click(R.id.tvReject)
        idleUntil { dialog()?.findViewById<View>(R.id.button4) != null }
        assertEquals("Your session has expired. Please login again.", dialog()!!.findViewById<TextView>(R.id.textView18).text)
        dialog()!!.click(R.id.button4)
        // The session dialog's button starts an activity with the login extra set to true.
        assertEquals(true, started()!!.getBooleanExtra("login", false))
    }
}
