/*
 * Hosts the CV parsing onboarding screen. It draws edge to edge, hides the navigation bar whenever
 * the insets report it visible, inflates its layout, and copies the launching intent's "from" and
 * "DL_ATTRS" extras into companion-object fields. Those fields are process-wide state that any
 * code can read or write. Nothing here resets them, so their values last until something
 * overwrites them.
 */
package com.syvitra.ui.onboarding.cvparsing

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.syvitra.databinding.ActivityCvparsingNewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class CVParsingNewActivity : Hilt_CVParsingNewActivity(){

    private lateinit var binding: ActivityCvparsingNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        enableEdgeToEdge()

        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // The listener runs on every insets dispatch, so the bar is hidden again each time it
        // reappears. Swipe-to-show keeps it transient, and the insets still go on to the default
        // handling.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v, insets ->
            if (insets.isVisible(WindowInsetsCompat.Type.navigationBars())) {
                windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
                windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
            ViewCompat.onApplyWindowInsets(v, insets)
        }

        // The window and insets setup above runs before super.onCreate, and the layout is inflated
        // only after it.
        super.onCreate(savedInstanceState)
        binding = ActivityCvparsingNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When the extra is absent, toString on the null result stores the text "null" rather than
        // an empty string. fromDeeplink instead falls back to "".
        from = intent?.getStringExtra("from").toString()
        fromDeeplink = intent.getStringExtra("DL_ATTRS") ?: ""
    }

    companion object {
        var from: String = ""
        var fromDeeplink: String = ""

        var experience: String = ""
        var experienceId: Int = 0
        var nationalityName: String = ""
        var genderId: Int = 0
        var appliedJobsCount: Int = 0
        var timeZone: String = ""

        var isPassportValid: Int = 0
        var numberOfDependents: String = ""
        var countryLivingInName: String = ""
        var streetAddress: String = ""
        var profilePicture: String = ""
        var introductionVideo: String = ""
        var dob: String = ""
    }
}
