/*
 * Activity that hosts ChooseLanguageFragment in its fragment container and sends MoEngage events
 * and in-app messages. setLocaleNew reads the saved language code from Prefs. It then applies that
 * code both to the default Locale and to this activity's resources.
 */
package com.syvitra.ui.main.view.activity.setting.language

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle

import com.syvitra.R
import com.syvitra.utils.Prefs
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import com.moengage.inapp.MoEInAppHelper
import com.moengage.widgets.NudgeView

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

@AndroidEntryPoint(AppCompatActivity::class)
class ChangeLanguage : Hilt_ChangeLanguage() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_change_language)

        // replace runs on every onCreate, including after the activity is recreated, so a fresh
        // ChooseLanguageFragment takes the container each time.
        supportFragmentManager.beginTransaction().replace(
            R.id.fragment,
            ChooseLanguageFragment()
        ).commit()

        findViewById<NudgeView>(R.id.nudge).initialiseNudgeView(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        var properties = Properties()
        // On back press, the event reports the page as Settings and sets noAction_pageExit to
        // "No".
        properties.addAttribute("page", "Settings")
        properties.addAttribute("noAction_pageExit", "No")
        MoEHelper.getInstance(this).trackEvent("Choose Your Language", properties)
    }


    override fun onStart() {
        super.onStart()
        MoEInAppHelper.getInstance().showInApp(this)
    }



    fun setLocaleNew() {
        var lang = Prefs.getStringValues(this, "language_name")
        // With no saved value the language falls back to "en", so Locale is never built from null.
        if (lang == null) {
            lang = "en"
        }
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val configuration = Configuration()
        configuration.setLocale(locale)
        // The first update uses a blank Configuration that carries only the locale. The second
        // puts the locale onto the resources' current configuration, which keeps that
        // configuration's other fields.
        this.resources.updateConfiguration(configuration, this.resources.displayMetrics)
        // Also apply the locale to the current resources configuration
        val resources = this.resources
        val currentConfiguration = resources.configuration
        currentConfiguration.setLocale(locale)
        resources.updateConfiguration(currentConfiguration, resources.displayMetrics)
    }

}
