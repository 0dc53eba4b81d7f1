package com.syvitra

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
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
 * it run its first screens and prints what the resumed activity shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun start() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).create()
        var activity: Activity = controller.get()
        show("splash", activity)
        controller.start().resume().visible()
        repeat(3) { round ->
            runCatching { idleUntil(2_000) { false } }
            generateSequence { shadowOf(activity).nextStartedActivity }.lastOrNull {
                it.component?.className?.startsWith("com.syvitra.") == true
            }?.let { intent ->
                val next = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(next, intent).setup().get()
            }
            show("after ${(round + 1) * 2} s", activity)
        }
    }

    private fun show(moment: String, activity: Activity) {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString().replace('\n', ' ')
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        val screens = (activity as? FragmentActivity)?.supportFragmentManager?.let { fm ->
            fun shown(f: Fragment): List<String> =
                if (!f.isVisible) emptyList()
                else listOf(f.javaClass.simpleName) + f.childFragmentManager.fragments.flatMap(::shown)
            fm.fragments.flatMap(::shown).filter { it != "NavHostFragment" }
        }.orEmpty()
        println("== ${activity.javaClass.simpleName} $screens ($moment)")
        texts.forEach { println("   $it") }
    }
}
