/*
 * Hosts the work-experience editing screen. It forces light mode, inflates the binding and places
 * a new WorkExperienceFragment into the fragment container. It then sets the title and button
 * labels from strings resolved in the language saved in Prefs. Both the back press and the image
 * tap open the home activity with argument 4. The MoEngage in-app helper shows messages on start
 * and is told of configuration changes.
 */
package com.syvitra.ui.main.view.activity.editprofile.workexperience

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.syvitra.R
import com.syvitra.databinding.ActivityEditWorkExperienceBinding
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.NavigationUtils
import com.syvitra.utils.Prefs
import com.moengage.inapp.MoEInAppHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class EditWorkExperience : Hilt_EditWorkExperience() {
    private lateinit var binding: ActivityEditWorkExperienceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs ahead of super.onCreate so light mode is in place before the activity builds
        // its views; the setting is app-wide, not per screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding = ActivityEditWorkExperienceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.e("EditWorkExperience", "onCreate called")
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, WorkExperienceFragment())
            .commit()
        // The two labels below read from this locale-adjusted context rather than the activity's
        // own resources, so they follow the stored "language_name" value.
        val resources = LocaleHelper.setLocale(
            this,
            Prefs.getStringValues(this, "language_name")
        ).resources
        binding.textView22.text = resources.getString(R.string.edit_work_experience)
        binding.textView23.text = resources.getString(R.string.update)
        binding.imageView14.setOnClickListener {
            NavigationUtils.callHomeActivity(this, 4)
        }
        binding.nudge.initialiseNudgeView(this)
    }

    /**
     * The default back handling runs first, and then home is opened with the same argument 4 as
     * the image tap.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        NavigationUtils.callHomeActivity(this, 4)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("EditWorkExperience", "onDestroy called")
    }

    override fun onStart() {
        super.onStart()
        MoEInAppHelper.getInstance().showInApp(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        MoEInAppHelper.getInstance().onConfigurationChanged()
    }
}
