/*
 * Checks guest browsing and the ways the app is entered from outside, namely push extras, sign-in
 * links, shared job links and named deep links, each starting from SplashActivity. start builds
 * the splash with an optional intent and returns its controller with the NavController of its
 * navigation host, and current reads the fragment that host shows, so each test drives navigation
 * and inspects where it lands. A token in the default preferences decides the path: without one
 * the splash navigates within itself, with one it starts another activity. The static deep-link
 * flag is cleared after each test so it cannot carry into the next.
 */
package com.syvitra.guest

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import android.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.syvitra.BackendRule
import com.syvitra.R
import com.syvitra.databinding.DialogCustomSignupBinding
import com.syvitra.databinding.FragmentJobDetailsBinding
import com.syvitra.databinding.FragmentJobListingBinding
import com.syvitra.databinding.ItemCurrencyListBinding
import com.syvitra.databinding.JobListItemBinding
import com.syvitra.databinding.SelectCurrencyDialogLayoutBinding
import com.syvitra.idleUntil
import com.syvitra.SyvitraApplication
import com.syvitra.ui.main.view.activity.home.HomeActivity
import com.syvitra.ui.main.view.fragments.job.JobDetailActivity
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.ui.onboarding.viewJobs.jobList.JobListingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class GuestAndLinksTest {
    @get:Rule
    val backend = BackendRule()

    @After
    fun clearDeepLinkFlag() { SyvitraApplication.gotDeepLink = false }

    private fun start(intent: Intent? = null): Pair<ActivityController<SplashActivity>, NavController> {
        // Only created; callers start and resume it when the flow needs the splash running.
        val c = Robolectric.buildActivity(SplashActivity::class.java, intent).create()
        return c to Navigation.findNavController(c.get(), R.id.nav_host_fragment_content_main)
    }

    /**
     * Throws if the host has no primary fragment, so callers wait on navigation before calling it.
     */
    private fun current(c: ActivityController<SplashActivity>): Fragment =
        c.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
            .childFragmentManager.primaryNavigationFragment!!

    /** Guest list from the splash (as SplashActivity routes a guest), scrolled to its end. */
    private fun guestList(): Triple<ActivityController<SplashActivity>, NavController, RecyclerView> {
        val (c, nav) = start()
        c.start().resume().visible()
        // A guest first lands on the language list; the test then moves to the job list itself.
        idleUntil { nav.currentDestination!!.id == R.id.languagesFragment }
        nav.navigate(R.id.joblistingFragment)
        idleUntil { current(c) is JobListingFragment }
        val rv = FragmentJobListingBinding.bind(current(c).requireView()).jobRecyclerview
        // The first page holds 20 jobs; scrolling to its last row loads the remaining 5 for 25 in
        // all.
        idleUntil { (rv.adapter?.itemCount ?: 0) >= 20 }
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        idleUntil { rv.adapter!!.itemCount == 25 }
        rv.scrollToPosition(24)
        // Extra idle passes after the list is complete let any further page request run, so a
        // wrong extra load would show in the count.
        repeat(10) { idleUntil { true } }
        return Triple(c, nav, rv)
    }

    /**
     * Dialogs are looked up by tag in the fragment's child manager; the currency picker uses
     * "dialog" and the signup prompt "Dialog", so case matters.
     */
    private fun dialog(f: Fragment, tag: String) = f.childFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun guestBrowsesJobsOpensOneChangesCurrencyAndIsAskedToSignUp() {
        val (c, nav, rv) = guestList()
        rv.scrollToPosition(21)
        // Row 21 comes from the second page, so opening it checks that a later page links to
        // details.
        idleUntil { rv.findViewHolderForAdapterPosition(21) != null }
        val row = JobListItemBinding.bind(rv.findViewHolderForAdapterPosition(21)!!.itemView)
        val title = row.textView106.text.toString()
        assertTrue(title.isNotEmpty())
        row.parentLayout.performClick()
        idleUntil { nav.currentDestination!!.id == R.id.jobdetailsFragment }

        val details = current(c)
        val d = FragmentJobDetailsBinding.bind(details.requireView())
        val salary = d.textView119
        // The details title must equal the row's title, confirming the right job opened.
        idleUntil { d.textView142.text.toString() == title }
        idleUntil { salary.text.isNotEmpty() }
        val before = salary.text.toString()

        assertEquals(c.get().getString(R.string.change_currency), d.tvChangeCurrency.text.toString())
        d.tvChangeCurrency.performClick()
        idleUntil { dialog(details, "dialog")?.view != null }
        val picker = SelectCurrencyDialogLayoutBinding.bind(dialog(details, "dialog")!!.requireView())
        val list = picker.rvAddressList
        // The picker's RecyclerView is measured and laid out by hand at 1080 px wide so its rows
        // exist as children to search.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { ItemCurrencyListBinding.bind(it).tvLabel.text.contains("(AED)") }.performClick()
        // Convert applies the chosen currency, after which the salary text ends with the AED code.
        picker.btnConvert.performClick()
        idleUntil { salary.text.toString() != before }
        assertTrue(salary.text.toString(), salary.text.endsWith(" AED)"))

        assertEquals(c.get().getString(R.string.job_detail_label_apply), d.tvJobApply.text.toString())
        // A guest applying gets the signup dialog instead, whose button leads to registration.
        d.tvJobApply.performClick()
        idleUntil { dialog(details, "Dialog")?.view != null }
        val prompt = DialogCustomSignupBinding.bind(dialog(details, "Dialog")!!.requireView())
        assertEquals(c.get().getString(R.string.sign_up), prompt.btnSignup.text.toString())
        prompt.btnSignup.performClick()
        idleUntil { nav.currentDestination!!.id == R.id.registerFragment }
    }

    @Test
    fun guestPagingStopsAtListCount() {
        val (c, _, rv) = guestList()
        // The backend stand-in holds 25 jobs: 20 on the first load, 5 on the second, then an empty
        // request at skip == list_count that ends the paging.
        assertEquals(25, rv.adapter!!.itemCount)

        // A search that matches nothing shows the no-result screen instead of the list.
        val list = FragmentJobListingBinding.bind(current(c).requireView())
        // Passing true submits the query at once.
        list.svJobs.setQuery("zzz-no-such-job", true)
        idleUntil { list.llErrorLayout.visibility == View.VISIBLE }
        assertEquals(c.get().getString(R.string.no_search_result), list.tvTitle.text.toString())
    }

    @Test
    fun pushWithJobIdOpensGuestDetailsOrJobDetailActivityWhenSignedIn() {
        val app = RuntimeEnvironment.getApplication()
        // job_id is sent as a string extra; the details screen reads it back as the int argument
        // jobId.
        val push = Intent(app, SplashActivity::class.java).putExtra("job_id", "3")
        val (c, nav) = start(push)
        c.start().resume().visible()
        idleUntil { nav.currentDestination!!.id == R.id.jobdetailsFragment }
        val title = FragmentJobDetailsBinding.bind(current(c).requireView()).textView142
        idleUntil { title.text.isNotEmpty() }
        assertEquals(3, current(c).requireArguments().getInt("jobId"))

        // A shared sign-in link with a phone number opens sign-in with it for a guest.
        val (l, lnav) = start(Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsapp.example/login?phoneNumber=5551234&countryCode=971")))
        // No wait: after create alone the sign-in destination is already current.
        assertEquals(R.id.signinFragment, lnav.currentDestination!!.id)
        assertEquals("5551234", lnav.currentBackStackEntry!!.arguments!!.getString("phoneNumber"))
        // Destroyed so it cannot affect the signed-in launch below.
        l.destroy()

        // A stored token makes the splash treat the user as signed in and hand off to another
        // activity.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("token", "t0k3n").commit()
        val (signedIn, _) = start(push)
        // Launches are drained in order, skipping the permission activity, until the first other
        // one.
        val started = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component!!.className != "com.gun0912.tedpermission.TedPermissionActivity" }
        assertEquals(JobDetailActivity::class.java.name, started.component!!.className)
        assertEquals(3, started.getIntExtra("EXTRA_JOB_ID", 0))
        // The splash finishes itself after handing off.
        assertTrue(signedIn.get().isFinishing)
    }

    // The job links the app shares, on each of its three hosts, resolve to the splash, which opens
    // that job for a guest.
    @Test
    fun sharedJobLinksOpenTheJob() {
        val pm = RuntimeEnvironment.getApplication().packageManager
        // Each host must resolve to the splash as a browsable link under MATCH_DEFAULT_ONLY.
        for (host in listOf("www.jobs.example", "www.jobsapp.example", "www.jobportal.example")) {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://$host/jobDetails?jobId=4")).addCategory(Intent.CATEGORY_BROWSABLE)
            assertEquals(SplashActivity::class.java.name, pm.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name)
        }
        val (c, nav) = start(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.jobs.example/jobDetails?jobId=4")))
        c.start().resume().visible()
        idleUntil { nav.currentDestination!!.id == R.id.jobdetailsFragment }
        assertEquals(4, current(c).requireArguments().getInt("jobId"))
    }

    @Test
    fun appsFlyerDeepLinkNamesOpenTheirScreens() {
        val app = RuntimeEnvironment.getApplication()
        // A guest's jobListing link opens the public job list, not the language list.
        val (g, gnav) = start(Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsapp.example/dl?deep_link_value=jobListing")))
        g.start().resume().visible()
        idleUntil { gnav.currentDestination!!.id == R.id.joblistingFragment }
        // The destination is checked again after further idling, so a later redirect away from the
        // job list would fail the test.
        idleUntil(2_000) { true }
        assertEquals(R.id.joblistingFragment, gnav.currentDestination!!.id)
        g.destroy()

        // A signed-in user's myJobs link opens HomeActivity on that section; the splash stays put.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("token", "t0k3n").commit()
        val (u, _) = start(Intent(Intent.ACTION_VIEW, Uri.parse("https://jobsapp.example/dl?deep_link_value=myJobs")))
        u.start().resume()
        val home = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component!!.className == HomeActivity::class.java.name }
        // The deep-link name reaches home in the DL_ATTRS extra.
        assertEquals("myJobs", home.getStringExtra("DL_ATTRS"))
    }
}
