package com.syvitra.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the app language chosen by the user.
 */
object LocaleHelper {

    /**
     * Makes the language the default locale and applies it to the context's resources. The
     * returned context reads its resources in that language. A null or empty language means
     * English. The context may be typed nullable (a fragment's) but must be there.
     */
    fun setLocale(context: Context?, language: String?): Context {
        requireNotNull(context) { "setLocale needs a context" }
        val locale = Locale(if (language.isNullOrEmpty()) "en" else language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }
}
