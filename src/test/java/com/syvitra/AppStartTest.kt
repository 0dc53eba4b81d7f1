/*
 * Checks the cold start: the application class and its notification channel exist, the splash
 * activity's navigation begins at the splash fragment, and once resumed it reaches the language
 * list with the job-module preference stored as 1.
 */
package com.syvitra

import android.app.NotificationManager
import androidx.navigation.Navigation
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun appStartsAtTheSplashScreenThenGoesOnToTheLanguageList() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is SyvitraApplication)
        assertNotNull(
            app.getSystemService(NotificationManager::class.java)!!
                .getNotificationChannel("Interview_Start_Channel")
        )

        val controller = Robolectric.buildActivity(SplashActivity::class.java).create()
        // Looked up right after create(), before start(), so the first destination is checked
        // before any navigation has run.
        val nav = Navigation.findNavController(controller.get(), R.id.nav_host_fragment_content_main)
        assertEquals(R.id.splashFragment, nav.currentDestination!!.id)

        controller.start().resume().visible()
        idleUntil { nav.currentDestination!!.id == R.id.languagesFragment }
        assertEquals(1, Prefs.getIntValues(app, "PREF_KEY_JOB_MODULE_VISIBILITY"))
    }
}
