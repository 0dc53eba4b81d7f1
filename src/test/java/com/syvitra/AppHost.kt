/*
 * Runs the app in Robolectric from the splash activity to at most one following activity of its
 * own package, printing the visible texts of every resumed fragment and then the final window.
 */
package com.syvitra

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.syvitra.ui.onboarding.appstart.SplashActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The host's part, for the README start command (not a test: surefire runs it only when named):
 * starts the backend stand-in, launches the app through its manifest and launcher activity, lets
 * it run its first screens and prints the texts each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun start() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).create()
        // Registered recursively (true) so nested fragments are reported too; the NavHostFragment
        // is skipped because the fragments it hosts are reported on their own.
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    if (f !is NavHostFragment) show("${controller.get().javaClass.simpleName} > ${f.javaClass.simpleName}", f.requireView())
                }
            }, true
        )
        controller.start().resume().visible()
        // The condition never holds, so this waits the whole 4 seconds; runCatching swallows
        // whatever idleUntil throws at its limit, letting the run continue.
        runCatching { idleUntil(4_000) { false } }
        var activity: Activity = controller.get()
        // Only an activity in the app's package is followed; otherwise the splash activity stays
        // the one printed.
        shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className?.startsWith("com.syvitra.") == true }
            ?.let { intent ->
                val next = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                // setup() creates, starts, resumes and shows it with the same intent, so its
                // extras arrive as the app sent them.
                activity = Robolectric.buildActivity(next, intent).setup().get()
                runCatching { idleUntil(4_000) { false } }
            }
        show("${activity.javaClass.simpleName} (on screen now)", activity.window.decorView)
    }

    private fun show(screen: String, root: View) {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            // A hidden view is skipped with its whole subtree, so the output lists only what is
            // visible.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString().replace('\n', ' ')
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        println("== $screen")
        texts.forEach { println("   $it") }
    }
}
