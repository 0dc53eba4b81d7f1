/*
 * Robolectric tests drive the app's start from SplashActivity against the server held by
 * BackendRule. They check where the navigation graph lands, what Prefs stores and which dialogs or
 * activities follow. Server answers such as versions or module switches are set through
 * backend.server before launch(), so the splash sees them when it starts. launch() builds
 * SplashActivity and returns its NavController. pickLanguage() builds on launch() by tapping a
 * language row and Proceed. Each test then waits with idleUntil until a destination, dialog or
 * finish appears before it asserts anything.
 */
package com.syvitra.onboarding

import android.content.Intent
import android.os.Looper
import android.content.DialogInterface
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.syvitra.BackendRule
import com.syvitra.R
import com.syvitra.idleUntil
import com.syvitra.ui.main.view.activity.home.HomeActivity
import com.syvitra.ui.onboarding.appstart.SplashActivity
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LaunchAndLanguageTest {
    /**
     * The rule runs around every test, and the server it holds is the one the tests configure
     * below.
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * A getter, so every use reads the application Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun launch(): Pair<SplashActivity, NavController> {
        // setup() runs the activity through create, start and resume, so the nav host fragment is
        // attached before its controller is looked up.
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return activity to Navigation.findNavController(activity, R.id.nav_host_fragment_content_main)
    }

    /** Launches as a guest and picks the language at [row] on the list, then Proceed. */
    private fun pickLanguage(row: Int): Pair<SplashActivity, NavController> {
        val (activity, nav) = launch()
        // The !! relies on the graph having a current destination once the activity is resumed.
        idleUntil { nav.currentDestination!!.id == R.id.languagesFragment }
        val list = activity.findViewById<RecyclerView>(R.id.rv_language_list)
        // A view holder exists only after the RecyclerView has laid out that row, so tapping
        // earlier would hit null.
        idleUntil { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // Runs the work the row tap posted on the main looper, so the choice is applied before
        // Proceed is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.btn_proceed).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to nav
    }

    // a logged-in user goes from the splash straight on to HomeActivity.
    @Test
    fun launchOpensHomeForALoggedInUser() {
        // commit() writes the values synchronously, so they are stored before the splash starts
        // and reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("token", "t").putBoolean("login", true).commit()
        val (activity, _) = launch()
        // nextStartedActivity below is read only after the splash has finished, which is when the
        // test expects the next activity to have been started.
        idleUntil { activity.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    // version_check: critical -> a dialog whose OK opens the store and closes the app; optional ->
    // a dialog whose Cancel goes on to the language list; up to date (AppStartTest) -> no dialog.
    @Test
    fun updateDialogs() {
        // With these two values the test expects the optional dialog, which has a Cancel button.
        backend.server.setVersions(90, 80)
        val (optional, nav) = launch()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // While the dialog shows, the graph must still be on the splash screen.
        assertEquals(R.id.splashFragment, nav.currentDestination!!.id)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleUntil { nav.currentDestination!!.id == R.id.languagesFragment }
        // A single optional dialog leaves the counter at 1.
        assertEquals(1, Prefs.getIntValues(app, "normalUpdateShown"))

        // Clears the dialog from the first launch, so the wait below sees only the critical
        // dialog.
        ShadowDialog.reset()
        backend.server.setVersions(90, 89)
        val (critical, _) = launch()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The critical dialog cannot be dismissed with Back, and the next line accepts a Cancel
        // that is either missing (null) or not visible.
        assertFalse(shadowOf(dialog).isCancelable)
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.visibility != View.VISIBLE)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button is expected to start a view intent for the store's host and to
        // finish the activity.
        val store = shadowOf(critical).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("play.google.com", store.data!!.host)
        assertTrue(critical.isFinishing)
    }

    // modules_status: a module switched off at the backend is stored as hidden.
    @Test
    fun hiddenJobModuleIsStored() {
        // The assertions below read the first value under the job key and the second under the
        // courses key.
        backend.server.setModules(0, 1)
        val (_, nav) = launch()
        idleUntil { nav.currentDestination!!.id == R.id.languagesFragment }
        assertEquals(0, Prefs.getIntValues(app, "PREF_KEY_JOB_MODULE_VISIBILITY"))
        assertEquals(1, Prefs.getIntValues(app, "PREF_KEY_COURSES_MODULE_VISIBILITY"))
    }

    // first run, pick Hindi -> stored, intro; a later run goes to sign-in instead, right to
    // left for Arabic.
    @Test
    fun pickingALanguageStoresItAndShowsTheIntroOnce() {
        // Row 1 is stored as language_id 2 with code "hi". This first run lands on the intro.
        val (_, nav) = pickLanguage(1)
        assertEquals(R.id.introFragment, nav.currentDestination!!.id)
        assertEquals(2, Prefs.getIntValues(app, "language_id"))
        assertEquals("hi", Prefs.getStringValues(app, "language_name"))

        // Prefs keep their values from the first pick within the same test, so this second run
        // skips the intro and goes to sign-in. Row 0 is stored as id 1 with code "en".
        val (_, nav2) = pickLanguage(0)
        assertEquals(R.id.signinFragment, nav2.currentDestination!!.id)
        assertEquals(1, Prefs.getIntValues(app, "language_id"))
        assertEquals("en", Prefs.getStringValues(app, "language_name"))

        // Arabic lays the next screen out right to left.
        val (arabic, _) = pickLanguage(2)
        // Layout direction is only resolved after the new screen is laid out, so the check waits
        // for it.
        idleUntil { arabic.findViewById<View>(R.id.btn_login)?.isLayoutDirectionResolved == true }
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.findViewById<View>(R.id.btn_login).layoutDirection)
    }

    // Next through the four pages; the last shows the sign-up / view-jobs buttons; view jobs
    // opens the guest job list.
    @Test
    fun introCarouselEndsInTheGuestJobList() {
        val (activity, nav) = pickLanguage(0)
        val pager = activity.findViewById<ViewPager>(R.id.photos_viewpager)
        val next = activity.findViewById<View>(R.id.tv_next)
        // The intro has four pages, and btn_login stays hidden until the last one.
        assertEquals(4, pager.adapter!!.count)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btn_login).visibility)
        // Four taps on Next starting from page 0 are expected to leave the pager on index 3, the
        // last of its four pages.
        repeat(4) { next.performClick(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(3, pager.currentItem)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_skip).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_signup).visibility)
        // On the last page btn_login is the view-jobs button, and tapping it leads to the job
        // list.
        val viewJobs = activity.findViewById<TextView>(R.id.btn_login)
        assertEquals(View.VISIBLE, viewJobs.visibility)
        viewJobs.performClick()
        idleUntil { nav.currentDestination!!.id == R.id.joblistingFragment }
    }
}
