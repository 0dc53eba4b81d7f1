package com.syvitra.ui.base

import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AppCompatActivity

import com.syvitra.utils.Prefs

import java.util.Locale

/**
 * Base of the screens that follow the language chosen in the app ("language_name" in Prefs) rather
 * than the device's.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Lays the window out right-to-left for Arabic and Urdu, left-to-right for every other language.
     * Called before setContentView, so the views take the direction as they are added.
     */
    fun layoutChange() {
        val lang = Prefs.getStringValues(this, "language_name")
        window.decorView.layoutDirection =
            if (lang == "ar" || lang == "ur") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    /**
     * Applies the stored language to this activity's resources, falling back to English when none
     * is stored, and turns the layout direction with it.
     */
    fun setLocaleNew() {
        val locale = Locale(Prefs.getStringValues(this, "language_name") ?: "en")
        Locale.setDefault(locale)
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
        layoutChange()
    }
}
