/*
 * Hosts the CV completion screen. It draws edge to edge, keeps the navigation bar hidden through a
 * window-insets listener on the decor view, and sets the inflated view-binding layout as its
 * content.
 */
package com.syvitra.ui.onboarding.cvcompletion

import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.syvitra.databinding.ActivityCvcompletionBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class CVCompletionActivity : Hilt_CVCompletionActivity() {

    private lateinit var binding: ActivityCvcompletionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        val windowInsetsController =
            WindowCompat.getInsetsController(window, window.decorView)
        // Hide the navigation bar whenever it shows up; a swipe brings it back briefly.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, insets ->
            if (insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                // This is set each time the bar is hidden, so a swipe shows the bar only for a
                // moment and it hides again.
                windowInsetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }

            // Hands the insets to the view's default handling, so the listener does not swallow
            // them.
            ViewCompat.onApplyWindowInsets(view, insets)
        }
        super.onCreate(savedInstanceState)
        binding = ActivityCvcompletionBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
    }


}
