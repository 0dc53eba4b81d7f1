/*
 * Shared helpers for screens, written as one stateless object apart from two fields. The helpers
 * build and show dialogs, alerts and a snackbar, open links and other apps, pick the device
 * country and app language, and log analytics and rating events. Several alert helpers start a
 * fixed screen when the user confirms. Logout clears local state, and a pair of password-based
 * encrypt and decrypt helpers must share the same key and per-device salt to round-trip. Dialog
 * helpers need a Context that can show windows (an Activity), and most expect to be called on the
 * main thread.
 */
package com.syvitra.utils

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.preference.PreferenceManager
import android.provider.CalendarContract
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.syvitra.R
import com.syvitra.callbacks.NoInternetConnectionInterface
import com.syvitra.data.model.versioncheck.VersionCheck
import com.syvitra.ui.englishLevelTest.EnglishLevelTestActivity
import com.syvitra.ui.main.view.activity.editprofile.EditProfileActivity
import com.syvitra.ui.main.view.activity.editprofile.basicDetails.EditBasicDetail
import com.syvitra.ui.main.view.activity.editprofile.education.EditEducationDetail
import com.syvitra.ui.main.view.activity.setting.subscription.SubscribeActivity
import com.syvitra.ui.onboarding.appstart.SplashActivity
import com.syvitra.ui.onboarding.cvcreate.CVCreateActivity
import com.syvitra.ui.personalitytest.view.activity.PersonalityTest
import com.facebook.login.LoginManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.moengage.core.MoECoreHelper

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.NumberFormat
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.PBEParameterSpec

import timber.log.Timber

object Utilities {
    /**
     * Charset name used to turn text into bytes and back in encrypt and decrypt, so both sides
     * always agree on the encoding.
     */
    private const val UTF8 = "utf-8"
    /**
     * Password characters for the PBE key that encrypt and decrypt both derive. Changing it means
     * values stored under the old key can no longer be decrypted, and decrypt then returns "-1".
     */
    private val SECRET = "YOUR_SECRET_KEY".toCharArray()
    /**
     * US-English formatter that getString applies to numeric format arguments, so 12345 renders as
     * "12,345" whatever the device locale is. It is a public var, so replacing it changes every
     * later getString call.
     */
    var numberFormat: NumberFormat = NumberFormat.getInstance(Locale("en", "US"))

    /**
     * method which will show the ratings PopUp to Users
     * @param activity: context of the activity
     */
    fun openRatingsUI(activity: Activity) {
        // The try covers only creating the manager and sending the request. The completion
        // listener runs later, outside this handler, and nothing happens when the request fails.
        try {
            val manager = ReviewManagerFactory.create(activity)
            var reviewInfo: ReviewInfo? = null
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewInfo = task.result // We got the ReviewInfo object
                    // The result of the launched flow is ignored, so the caller gets no sign of
                    // whether the review sheet was actually shown.
                    val flow = manager.launchReviewFlow(activity, reviewInfo!!)
                    flow.addOnCompleteListener { _ -> }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * ekhon delete cache data korbe
     * @param context the app context
     */
    fun deleteCache(context: Context) {
        try {
            // deleteDir returns false on partial failure, but that result is dropped here; a
            // directory that cannot be listed throws on the non-null assertion and is caught
            // below.
            deleteDir(context.cacheDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * method used for deleting file and directory
     * @param dir passing the file for calling the method
     */
    private fun deleteDir(dir: File?): Boolean {
        // Works depth-first: it empties each subdirectory before deleting it, because a directory
        // must be empty to delete. It returns false for null, for a path that is neither a file
        // nor a directory, and for the first child that fails to delete.
        return if (dir != null && dir.isDirectory) {
            // list() returns null when the directory cannot be read, and the assertion then throws
            // instead of returning false.
            val children = dir.list()!!
            for (i in children.indices) {
                // Stops at the first failure, so siblings after a failed child are left in place
                // and the parent is kept.
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
            // By this point every child reported success, so the directory should be empty and
            // deletable; its own delete result becomes the return value.
            dir.delete()
        } else if (dir != null && dir.isFile) {
            dir.delete()
        } else {
            false
        }
    }

    /**
     * Returns an already-started spinner drawable that cycles through three app colours, for use
     * as an image placeholder while a load is in progress. The radius and stroke are set in
     * pixels, not dp.
     */
    fun placeHolderLoader(context: Context): Drawable {
        val loadAnimator = CircularProgressDrawable(context)
        loadAnimator.setColorSchemeColors(
            context.getColor(R.color.colorPrimary),
            context.getColor(R.color.green),
            context.getColor(R.color.teal_200)
        )
        loadAnimator.centerRadius = 45f
        loadAnimator.strokeWidth = 5f
        loadAnimator.start()
        return loadAnimator
    }

    /**
     * Logs, at info level, a Base64 digest of every signing certificate of this package; failures
     * are only logged. It has no return value and no side effect other than logging.
     */
    fun printHashKey(pContext: Context) {
        try {
            val info = pContext.packageManager.getPackageInfo(
                pContext.packageName,
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures!!) {
                // In the Java security API the algorithm name "SHA" means SHA-1. A new digest is
                // made per signature so that digests never mix.
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                // Flag 0 is Base64.DEFAULT, which wraps lines and adds a trailing newline to the
                // logged key.
                val hashKey: String = String(
                    Base64.encode(md.digest(), 0), Charsets.UTF_8
                )
                Log.i("FileUtils", "printHashKey() Hash Key: $hashKey")
            }
        } catch (e: NoSuchAlgorithmException) {
            Log.e("FileUtils", "printHashKey()", e)
        } catch (e: java.lang.Exception) {
            Log.e("FileUtils", "printHashKey()", e)
        }
    }

    /**
     * Returns a lowercase two-letter country code by trying sources in order: SIM country, then
     * the CDMA home operator or the network country, then the first configured locale, and finally
     * "us". Any source whose value is not exactly two characters is skipped.
     */
    fun getDeviceCountryCode(context: Context): String {
        var countryCode: String?

        // Try to get country code from TelephonyManager service
        val tm =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Query first getSimCountryIso()
        countryCode = tm.simCountryIso
        // An empty SIM value (no SIM) fails the length check and falls through to the next source.
        if (countryCode != null && countryCode.length == 2) return countryCode.lowercase(Locale.getDefault())
        // CDMA phones take the country from the home operator property instead of the network.
        // getCDMACountryIso returns uppercase codes or null; either is handled by the check below.
        // For example, operator "310…" gives "US", which becomes "us".
        if (tm.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
            // Special case for CDMA Devices
            countryCode = getCDMACountryIso()
        } else {
            // For 3G devices (with SIM) query getNetworkCountryIso()
            countryCode = tm.networkCountryIso
        }
        if (countryCode != null && countryCode.length == 2) return countryCode.lowercase(Locale.getDefault())

        // If network country not available (tablets maybe), get country code from Locale class
        countryCode = context.resources.configuration.locales[0].country
        // Locale country can be empty, for example for a language-only locale, and then the method
        // falls through to the default.
        if (countryCode.length == 2) return countryCode.lowercase(Locale.getDefault())

        // Final fallback when no source produced a two-letter code.
        countryCode = "us"

        return countryCode
    }

    /**
     * Reads a hidden system property by reflection, because android.os.SystemProperties is not
     * public API. Any failure returns null, including a missing class, a property shorter than
     * three characters, or non-numeric digits.
     */
    private fun getCDMACountryIso(): String? {
        try {
            // Try to get country code from ro.cdma.home.operator.numeric via android.os.SystemProperties
            val c: Class<*> = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            val homeOperator = get.invoke(c, "ro.cdma.home.operator.numeric") as String
            // Extract the three-digit mcc string from home operator numeric property & convert to int
            val mcc = Integer.valueOf(homeOperator.substring(0, 3))
            // Maps the three-digit mobile country code to an uppercase ISO code. Codes not listed
            // fall to the empty else branch and then return null.
            when (mcc) {
                310, 311, 312, 316                 // USA
                -> return "US"
                232                 // Austria
                -> return "AT"
                204                 // Netherlands (Holland)
                -> return "NL"
                247                 // Latvia
                -> return "LV"
                262                 // Germany
                -> return "DE"
                255                 // Ukraine
                -> return "UA"
                455                 // Macau
                -> return "MO"
                460                 // China
                -> return "CN"
                450                 // South Korea
                -> return "KR"
                619                 // Sierra Leone
                -> return "SL"
                283                 // Armenia
                -> return "AM"
                634                 // Sudan
                -> return "SD"
                330                 // Puerto Rico
                -> return "PR"
                414                 // Myanmar
                -> return "MM"
                434                 // Uzbekistan
                -> return "UZ"
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached for unlisted codes and after any exception, so callers must handle null.
        return null
    }


    /**
     * Method to set the locale
     * @param context: context of the activity
     */
    fun setLocale(context: Context) {
        // Reads the saved language; the null check below covers a language that was never stored.
        val langName = Prefs.getStringValues(context, "language_name")
        // An empty stored string is not null, so it is passed to Locale as is.
        val languageToLoad = langName ?: "en" // your language
        val locale = Locale(languageToLoad)
        Locale.setDefault(locale)
        // Changes the process-wide default locale and then updates the resources twice: first with
        // a fresh Configuration holding only the locale, then with the resources' current
        // configuration plus the locale. The second update keeps the other configuration fields.
        // Only resources reached through this context are updated.
        val config = Configuration()
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)

        val res = context.resources
        val dm = res.displayMetrics
        // Reading the configuration after the first update means it already carries the new
        // locale; setting it again and reapplying keeps density and the other fields from the
        // display metrics.
        val conf = res.configuration
        conf.setLocale(locale)
        res.updateConfiguration(conf, dm)
    }

    /**
     * Method to set the locale
     * @param context: context of the activity
     */
    fun setLocale(context: Context, languageCode: String) {
        // Same steps as the preference-based overload, but with an explicit language code and
        // nothing read from or written to Prefs.
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        val config = Configuration()
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)

        val res = context.resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.setLocale(locale)
        res.updateConfiguration(conf, dm)
    }

    /**
     * The result starts with the stored nonce when one is saved and then adds length random
     * characters from 62 alphanumerics. For example, a stored "abc" with length 4 gives 7
     * characters, and with nothing stored the result is exactly length characters. Nothing is
     * saved back here.
     */
    fun generateNonce(context: Context, length: Int): String {
        var text = ""
        // isNullOrEmpty makes null and "" behave alike: both start from an empty text.
        if (!Prefs.getStringValues(context, "PREF_KEY_NONCE").isNullOrEmpty()) {
            text = Prefs.getStringValues(context, "PREF_KEY_NONCE").toString()
        }
        val possibleStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        for (i in 0 until length) {
            // Math.random() is in [0, 1), so floor(r * 62) is an index from 0 to 61 and never runs
            // past the end. The characters come from Math.random, not from a cryptographic source.
            text += possibleStr[Math.floor(Math.random() * possibleStr.length).toInt()]
        }
        return text
    }

    /**
     * Method to show at Image Dialog
     * @param context: context of the activity
     * @param picUrl: Bitmap image file
     */
    fun showImageDialog(context: Context?, picUrl: Bitmap?) {
        // Asserts non-null on context, so a null context throws before any dialog is built. The
        // window background is made transparent so that only the layout's own drawing shows.
        val dialog =  Dialog(context!!, androidx.appcompat.R.style.Theme_AppCompat_DayNight_DialogWhenLarge)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.custom_image_dialog)
        dialog.findViewById<ImageView>(R.id.ivCross).setOnClickListener {
            dialog.dismiss()
        }
        val image = dialog.findViewById<ImageView>(R.id.ivDoc)
        val progress = dialog.findViewById<ProgressBar>(R.id.image_loader)
        image.visibility = View.VISIBLE
        // The bitmap is already in memory, so the loader is hidden at once and Glide draws the
        // image without animation.
        progress.visibility = View.GONE
        Glide.with(context).load(picUrl)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
            .dontAnimate()
            .into(image)
        dialog.show()
    }

    /**
     * Method to provide the enterprise ID for hello english
     */
    fun getHelloEnglishEnterpriseId(): String {
        // Returns a fixed identifier string compiled into the app.
        return "YOUR_HELLO_ENGLISH_ENTERPRISE_ID"
    }


    /**
     * Signs the user out of analytics and Facebook, removes notifications, clears stored session
     * data and closes the socket. Language name, language id and nonce are read before
     * Prefs.clearAll and written back after it, so they survive logout.
     */
    fun performLogoutUserActivities(context: Context) {
        // These reads must come before clearAll below, or the values would already be gone.
        val langName = Prefs.getStringValues(context, "language_name")
        val langId = Prefs.getIntValues(context, "language_id")
        val nonce = Prefs.getStringValues(context, "PREF_KEY_NONCE")
        // Ends the analytics and Facebook sessions before local data is wiped.
        MoECoreHelper.logoutUser(context)
        LoginManager.getInstance().logOut()
        // cancel all the previous notification
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = pref.edit()
        // Marks the login flag and token in the default SharedPreferences. apply() updates the
        // in-memory values at once and writes to disk later.
        editor.putBoolean("login", false)
        editor.putString("token", "")
        editor.apply()
        // The token was just set to "" above, so this read gives "" and the socket lookup receives
        // an empty token.
        val tok =
            if (pref.getString("token", null)?.isNotEmpty() == true) pref.getString(
                "token", null
            ).toString() else ""
        // Disconnects whatever socket manager getInstance returns, if any, and then nulls the
        // shared reference.
        val mgr = SocketUtils.getInstance(tok, pref.getString("id", "").toString())
        mgr?.disconnect()
        SocketUtils.socketManager = null
        // Wipes everything in Prefs; the three values saved at the top are restored right after
        // it.
        Prefs.clearAll(context)
        Prefs.setStringValues(context, "language_name", langName ?: "")
        Prefs.setIntValues(context, "language_id", langId)
        Prefs.setStringValues(context, "PREF_KEY_NONCE", nonce ?: "")
        // Marks the app as past its first start, so the next launch after logout is not treated as
        // a first launch.
        Prefs.setFirstStartPreference(context, false)
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW, and shows a generic error toast when no
     * app can handle it or the start fails.
     */
    fun callUrlFromIntent(context: Context, url: String) {
        try {
            var finalURL = ""
            if (url.startsWith("http://") || url.startsWith("https://")) {
                finalURL = url
            } else {
                finalURL = "http://$url"
            }
            val launchBrowser = Intent(Intent.ACTION_VIEW, finalURL.toUri())
            context.startActivity(launchBrowser)
        } catch (e: Exception) {
            Timber.e("exception : ${e.localizedMessage ?: ""}")
            Toast.makeText(context, context.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Opens a Facebook page. The link is wrapped in the app's facewebmodal scheme only when the
     * Facebook app is installed at or above the version code checked below; otherwise it is opened
     * as a plain URL by whatever app handles it. Any failure logs and shows the generic error
     * toast.
     */
    fun callFacebookPageURL(context: Context, facebookUrl: String) {
        val packageManager: PackageManager = context.packageManager
        try {
            if (isFacebookAppInstalled(context)) {
                // versionCode is the legacy int field; installs below this number take the
                // plain-URL branch.
                if (packageManager.getPackageInfo(
                        "com.facebook.katana",
                        0
                    ).versionCode >= 3002850
                ) {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        (("fb://facewebmodal/f?href=" + facebookUrl).toUri())
                    )
                    context.startActivity(intent)
                } else {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        facebookUrl.toUri()
                    )
                    context.startActivity(intent)
                }
            } else {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    facebookUrl.toUri()
                )
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            Timber.e("exception : ${e.localizedMessage ?: ""}")
            Toast.makeText(context, context.getString(R.string.some_error_occurred), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * True only when the package manager knows the Facebook app's package; NameNotFoundException
     * means it is not installed. The initial true is always overwritten.
     */
    fun isFacebookAppInstalled(context: Context): Boolean {
        var installed: Boolean = true
        installed = try {
            context.packageManager.getApplicationInfo("com.facebook.katana", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return installed
    }

    /**
     * Opens the URL with ACTION_VIEW; with no handler the error is only logged and the user gets
     * no feedback.
     */
    fun launchYoutubeChannel(context: Context, youtubeUrl: String) {
        val youtubeIntent = Intent(
            Intent.ACTION_VIEW,
            youtubeUrl.toUri()
        )
        try {
            context.startActivity(youtubeIntent)
        } catch (e: Exception) {
            Timber.e("e.localizedMessage : ${e.localizedMessage}")
        }
    }

    /**
     * Shows a dialog that cannot be cancelled and has a single visible button. That button logs
     * the user out and restarts at SplashActivity with login=true, then finishAffinity closes this
     * task's activities so the user cannot go back.
     */
    fun showSessionExpireDialog(context: Context, message: String, activity: Activity) {
        val dialog = Dialog(context)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_signup)
        val btnNo = dialog.findViewById<Button>(R.id.button4)
        val btnYes = dialog.findViewById<Button>(R.id.button5)
        val imageView = dialog.findViewById<ImageView>(R.id.imageView67)
        (dialog.findViewById<TextView>(R.id.textView18)).text = message
        btnNo.text = context.getString(R.string.login)
        btnYes.text = context.getString(R.string.cancel)
        // The second button and the image are hidden, so the dismiss-only listener on btnYes
        // cannot be reached; only the login button, btnNo, remains.
        btnYes.visibility = View.GONE
        imageView.visibility = View.GONE
        dialog.setCanceledOnTouchOutside(false)
        btnYes.setOnClickListener { dialog.dismiss() }
        // Logout must finish before SplashActivity starts, so that the splash screen sees cleared
        // prefs.
        btnNo.setOnClickListener {
            dialog.dismiss()
            performLogoutUserActivities(context)
            val intent = Intent(activity, SplashActivity::class.java).apply {
                putExtra("login", true)
            }
            activity.startActivity(intent)
            // Closes this activity and every activity below it in the same task.
            activity.finishAffinity()
        }
        dialog.show()
    }

    /**
     * Shows a full-screen dialog, in the app theme, that cannot be dismissed. The user can leave
     * it only through the retry button, and only when a network is available. Errors while
     * building or showing it are only logged.
     */
    fun showInternetConnectionLostDialog(
        context: Context,
        noInternetConnectionInterface: NoInternetConnectionInterface,
        value: Int = 0
    ) {
        try {
            val dialog =
                Dialog(context, R.style.Theme_Syvitra)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.internet_connection)
            val btnRetry = dialog.findViewById<Button>(R.id.button2)
            // With no network the tap does nothing and the dialog stays. The callback runs before
            // dismiss and gets back the caller's value, for example to tell which request to
            // repeat; it defaults to 0.
            btnRetry.setOnClickListener {
                if (CheckNetworkConnection.hasNetworkAvailable(context)) {
                    noInternetConnectionInterface.noInternetCallbackValue(value)
                    dialog.dismiss()
                }
            }
            dialog.show()
        } catch (e: Exception) {
            Timber.e("e.localizedMessage : ${e.localizedMessage}")
        }
    }

    /**
     * Shows a plain message with one OK button whose handler does nothing, so tapping it just
     * closes the dialog.
     */
    fun showCustomMessageDialog(context: Context, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
            .setPositiveButton(context.getString(R.string.ok)) { _, _ -> }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Chooses between a forced and an optional update prompt. A critical flag of 1 always wins and
     * shows a dialog that cannot be dismissed. Otherwise version_upgrade of 1 shows the optional
     * dialog, but only while the "normalUpdateShown" pref is 0. Any other values show nothing.
     */
    fun checkVersion(data: VersionCheck, context: Context, activity: Activity) {
        // Forced update: the only button opens the store listing and finishes the activity, and
        // the dialog cannot be cancelled by back or outside touch. If the start throws, the error
        // is printed and the dialog closes with the activity still running.
        if (data.data.critical == 1) {
            val alert = AlertDialog.Builder(context)
            alert.setTitle(context.getString(R.string.alert_app_update_title))
            alert.setMessage(context.getString(R.string.alert_app_update_message))
            alert.setIcon(R.drawable.round_app_icon)
            alert.setPositiveButton(context.getString(R.string.alert_positive_button_okay)) { _, _ ->
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            ("https://play.google.com/store/apps/details?id=com.syvitra").toUri()
                        )
                    )
                    activity.finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val finalAlert = alert.create()
            finalAlert.setCancelable(false)
            finalAlert.setCanceledOnTouchOutside(false)
            finalAlert.show()
        } else if (data.data.version_upgrade == 1 && Prefs.getIntValues(
                context,
                "normalUpdateShown"
            ) == 0
        ) {
            // Reached only when the update is not critical and the user has not yet declined the
            // optional prompt.
            showUpdateVersionDialog(context, activity)
        }
    }

    /**
     * Optional update prompt. Okay opens the store listing and finishes the activity. Cancel
     * stores normalUpdateShown=1, so checkVersion will not show this prompt again until that pref
     * is reset, for example by Prefs.clearAll on logout.
     */
    fun showUpdateVersionDialog(context: Context, activity: Activity) {
        val alert = AlertDialog.Builder(context)
        alert.setTitle(context.getString(R.string.alert_app_update_title))
        alert.setMessage(context.getString(R.string.alert_app_update_message))
        alert.setIcon(R.drawable.round_app_icon)
        alert.setPositiveButton(context.getString(R.string.alert_positive_button_okay)) { _, _ ->
            try {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        ("https://play.google.com/store/apps/details?id=com.syvitra").toUri()
                    )
                )
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Only the cancel choice sets the flag; choosing okay does not, so the prompt can appear
        // again on a later check.
        alert.setNegativeButton(context.getString(R.string.alert_negative_button_cancel)) { _, _ ->
            Prefs.setIntValues(context, "normalUpdateShown", 1)
        }
        val finalAlert = alert.create()
        finalAlert.setCancelable(false)
        finalAlert.show()
    }

    /**
     * Shows an alert whose buy button opens SubscribeActivity; the negative button has a null
     * listener, so it only closes the dialog.
     */
    fun showTakeSubscriptionAlert(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(context.getString(R.string.take_subscription_to_avail_feature))
            .setPositiveButton(context.getString(R.string.buy)) { _, _ ->
                context.startActivity(Intent(context, SubscribeActivity::class.java))
            }.setNegativeButton(context.getString(R.string.alert_take_subscription_negative_button), null)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Shows a prompt that, on confirm, starts the personality test with comingFrom passed on so
     * the test screen knows where it was opened from.
     */
    fun showPTNotCompletedAlert(context: Context, message: String, comingFrom: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message).setPositiveButton(context.getString(R.string.start_test)) { _, _ ->
            context.startActivity(PersonalityTest.getStartIntent(context, comingFrom))
        }.setNegativeButton(context.getString(R.string.cancel), null)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * On confirm, opens EditProfileActivity so the user can add the missing email; cancel only
     * closes the dialog.
     */
    fun showEmailRequiredAlert(context: Context, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
            .setPositiveButton(context.getString(R.string.add)) { _, _ ->
                context.startActivity(Intent(context, EditProfileActivity::class.java))
            }.setNegativeButton(context.getString(R.string.cancel), null)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * On confirm, opens CVCreateActivity; the other button only closes the dialog.
     */
    fun showCVNotCompletedAlert(context: Context, message: String, comingFrom: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
            .setPositiveButton(context.getString(R.string.cv_not_completed_pop_up_positive_button)) { _, _ ->
                context.startActivity(Intent(context, CVCreateActivity::class.java))
            }.setNegativeButton(context.getString(R.string.cv_not_completed_pop_up_negative_button), null)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * On confirm, starts the English level test and passes on comingFrom.
     */
    fun showEnglishTestNotCompletedAlert(context: Context, message: String, comingFrom: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message).setPositiveButton(context.getString(R.string.start_test)) { _, _ ->
            context.startActivity(EnglishLevelTestActivity.getStartIntent(context, comingFrom))
        }.setNegativeButton(context.getString(R.string.cancel), null)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * A notice the user cannot dismiss by back or outside touch; its only button sends the user to
     * the home screen through NavigationUtils. It needs an Activity, not just a Context.
     */
    fun showTakeEnglishTestNotWorkingAlert(context: Activity, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
            .setPositiveButton(context.getString(R.string.alert_positive_button_okay)) { _, _ ->
                NavigationUtils.callHomeActivity(context)
            }
        val finalAlert = builder.create()
        finalAlert.setCancelable(false)
        finalAlert.setCanceledOnTouchOutside(false)
        finalAlert.show()
    }

    /**
     * On confirm, opens the basic-details editor; cancel only closes the dialog.
     */
    fun showBasicDetailsNotCompletedAlert(context: Context, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
            .setPositiveButton(context.getString(R.string.update)) { _, _ ->
                context.startActivity(Intent(context, EditBasicDetail::class.java))
            }.setNegativeButton(context.getString(R.string.cancel), null)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * On confirm, opens the education-details editor; cancel only closes the dialog.
     */
    fun showEducationDetailsNotCompletedAlert(context: Context, message: String) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(message)
            .setPositiveButton(context.getString(R.string.update)) { _, _ ->
                context.startActivity(Intent(context, EditEducationDetail::class.java))
            }.setNegativeButton(context.getString(R.string.cancel), null)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Opens the calendar app's insert screen pre-filled with an interview event and does not write
     * to the calendar itself. Start and end are UTC date strings turned into epoch milliseconds by
     * DateTimeUtils.
     */
    fun addCalendarEventIntent(
        context: Context,
        interviewStartDate: String,
        interviewEndDate: String,
        jobTitle: String,
        groupInt: Boolean
    ) {
        val interviewStartTime = DateTimeUtils.convertUTCDateToMilliseconds(interviewStartDate)
        val interviewEndTime = DateTimeUtils.convertUTCDateToMilliseconds(interviewEndDate)
        // groupInt only changes the title suffix, for example "Designer Group Interview" versus
        // "Designer Interview".
        val title = if (groupInt) "$jobTitle Group Interview" else "$jobTitle Interview"
        val intent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, interviewStartTime)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, interviewEndTime)
            .putExtra(CalendarContract.Events.TITLE, title)
            .putExtra(
                CalendarContract.Events.AVAILABILITY,
                CalendarContract.Events.AVAILABILITY_BUSY
            )
        // Not wrapped in try, so with no calendar app installed the ActivityNotFoundException goes
        // up to the caller.
        context.startActivity(intent)
    }

    /**
     * method to mark event is AppFlyer
     * @param event: the key added to the event values
     * @param name: the event name to be tracked
     * @param context: the app context
     */
    fun appFlyerEvent(event: String, name: String, context: Activity) {
        // Builds a one-entry map whose key is the event argument and whose value is an empty
        // string, then logs it under the given name.
        val eventValue: MutableMap<String, Any> = HashMap()
        // Each call makes a new map, so exactly one key is sent per event.
        eventValue[event] = ""
        AppsFlyerLib.getInstance().logEvent(context, name, eventValue,
            object : AppsFlyerRequestListener {
                override fun onSuccess() {}
                override fun onError(i: Int, s: String) {
                    // log the failure; the event is not resent from here.
                    Timber.e("appFlyerEvent $name failed: $i $s")
                }
            })
    }

    fun getJobStatusString(context: Context, appliedStatus: Int): String {
        // Turns the numeric applied-status code from 1 to 16 into its label string. Any other
        // code, including 0 and negatives, gives an empty string.
        return when (appliedStatus) {
            1 -> context.getString(R.string.job_detail_label_applied)
            2 -> context.getString(R.string.job_detail_label_interview_invite_received)
            3 -> context.getString(R.string.job_detail_label_interview_invite_accepted)
            4 -> context.getString(R.string.job_detail_label_interview_invite_rejected_by_you)
            5 -> context.getString(R.string.job_detail_label_rejected)
            6 -> context.getString(R.string.job_detail_label_job_offer_received)
            7 -> context.getString(R.string.job_detail_label_job_offer_accepted)
            8 -> context.getString(R.string.job_detail_label_job_offer_rejected_by_you)
            9 -> context.getString(R.string.job_detail_label_under_review)
            10 -> context.getString(R.string.job_detail_label_in_waiting_list)
            11 -> context.getString(R.string.job_detail_label_another_job_offer_accepted_interview_cancelled)
            12 -> context.getString(R.string.job_detail_label_shortlisted)
            13 -> context.getString(R.string.interview_list_label_not_joined)
            14 -> context.getString(R.string.job_detail_label_interview_completed)
            15 -> context.getString(R.string.job_detail_label_ai_rejected)
            16 -> context.getString(R.string.job_offer_expired)
            else -> ""
        }
    }

    /**
     * function to copy text to clipboard
     * @param context: the app context
     * @param content: the content to copied to the clipboard
     */
    fun copyTextToClipboard(context: Context, content: String) {
        // Puts the text on the system clipboard as plain text labelled "text", replacing the
        // current primary clip.
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("text", content)
        clipboardManager.setPrimaryClip(clipData)
    }

    /**
     * Method to format a number with English digit grouping
     */
    fun getFormattedNumber(number: Int): String {
        var num = ""
        num = try {
            // Groups digits the English way regardless of device locale, so 1234567 gives
            // "1,234,567"; a failure gives an empty string.
            NumberFormat.getNumberInstance(Locale.ENGLISH).format(number)
        } catch (e: Exception) {
            ""
        }
        return num
    }

    /**
     * Method to format a number with English digit grouping
     */
    fun getFormattedNumber(number: Long): String {
        var num = ""
        num = try {
            // Long overload with the same rule, for values above the Int range.
            NumberFormat.getNumberInstance(Locale.ENGLISH).format(number)
        } catch (e: Exception) {
            ""
        }
        return num
    }

    /**
     * Function to display the snackbar
     */
    fun showSnackBar(rlBase: View?, context: Context, error: String?) {
        // Any failure is caught and only printed, and then no snackbar appears. That includes a
        // null view or message hitting the non-null assertions.
        try {
            val snack: Snackbar = (Snackbar.make(rlBase!!, error!!, Snackbar.LENGTH_SHORT)
                .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_FADE) as Snackbar)
            snack.setActionTextColor(Color.RED)
            val snackbarView: View = snack.view
            snackbarView.background =
                context.resources.getDrawable(R.drawable.bk_curved_white, null)
            // This cast assumes the snackbar's view uses FrameLayout params; any other type throws
            // ClassCastException, which the catch above absorbs.
            val params: FrameLayout.LayoutParams =
                snackbarView.layoutParams as FrameLayout.LayoutParams
            // These margins are raw pixels, not dp, so they look smaller on high-density screens.
            params.leftMargin = 15
            params.bottomMargin = 35
            params.topMargin = 15
            params.rightMargin = 15
            params.gravity = Gravity.BOTTOM
            snackbarView.layoutParams = params
            // Reaches the library's own message TextView by its material id, because Snackbar has
            // no direct text-colour setter.
            val textView: TextView =
                snack.view.findViewById(com.google.android.material.R.id.snackbar_text)
            textView.setTextColor(context.resources.getColor(R.color.colorPrimary))
            snack.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Encrypts with a password-based cipher. The key comes from SECRET, the salt is the bytes of
     * this device's ANDROID_ID, and the iteration count is 20. The cipher bytes are returned as
     * Base64 without line breaks. Any exception is swallowed and "-1" is returned. A null value
     * encrypts an empty string.
     */
    fun encrypt(cnt: Context, value: String?): String? {
        var base64EncryptedString = "-1"
        try {
            // Null input becomes empty bytes, so it still yields ciphertext and not "-1".
            val plainText = value?.toByteArray(charset(UTF8)) ?: "".toByteArray()

            val keyFactory =
                SecretKeyFactory.getInstance("PBEWithMD5AndDES")
            // Key derivation and cipher setup run again on every call; nothing is cached between
            // calls.
            val key = keyFactory.generateSecret(PBEKeySpec(SECRET))
            val pbeCipher =
                Cipher.getInstance("PBEWithMD5AndDES")
            // The salt is this device's ANDROID_ID, so decrypt can recover the text only on a
            // device that reports the same ANDROID_ID.
            pbeCipher.init(
                Cipher.ENCRYPT_MODE, key, PBEParameterSpec(
                    Settings.Secure.getString(
                        cnt.contentResolver,
                        Settings.Secure.ANDROID_ID
                    ).toByteArray(charset(UTF8)), 20
                )
            )
            // NO_WRAP keeps the output on one line; decrypt's Base64.DEFAULT decoding also accepts
            // this form.
            base64EncryptedString = String(
                Base64.encode(pbeCipher.doFinal(plainText), Base64.NO_WRAP),
                charset(UTF8)
            )
        } catch (ignored: java.lang.Exception) {
        }
        // A result of "-1" means failure, so callers must not treat it as real ciphertext.
        return base64EncryptedString
    }

    /**
     * Reverses encrypt with the same algorithm, SECRET and ANDROID_ID salt. Failures return "-1",
     * so a plaintext that really is "-1" cannot be told apart from an error.
     */
    fun decrypt(cnt: Context, value: String?): String? {
        var output = "-1"
        try {
            // Null input decrypts an empty array; malformed Base64 throws here and gives "-1".
            val encrypedPwdBytes = value?.let {
                Base64.decode(value, Base64.DEFAULT)
            } ?: ByteArray(0)
            val keyFactory =
                SecretKeyFactory.getInstance("PBEWithMD5AndDES")
            val key = keyFactory.generateSecret(PBEKeySpec(SECRET))
            val pbeCipher =
                Cipher.getInstance("PBEWithMD5AndDES")
            pbeCipher.init(
                Cipher.DECRYPT_MODE, key, PBEParameterSpec(
                    Settings.Secure.getString(
                        cnt.contentResolver,
                        Settings.Secure.ANDROID_ID
                    ).toByteArray(charset(UTF8)), 20
                )
            )
            // doFinal throws on a wrong key, a different salt or damaged input, and the empty
            // catch turns that into "-1".
            val decrypedValueBytes = pbeCipher.doFinal(encrypedPwdBytes)
            output = String(decrypedValueBytes, charset(UTF8))
        } catch (ignored: java.lang.Exception) {
        }
        return output
    }

    fun intervalTime(n: Int): Long {
        // Retry delay in milliseconds, growing as n(n+1) seconds up to 32 seconds: n=1 gives 2000,
        // n=3 gives 12000, n=5 gives 30000, and n=6 would be 42000, so it is capped at 32000. n=0
        // gives 0. It is computed in Int and widened to Long only at the end.
        return Math.min(n * (n + 1) * 1000, 32000).toLong()
    }

    /**
     * Formats a string resource, running each numeric argument through numberFormat first, so an
     * argument of 1500 appears as "1,500". Non-number arguments pass through unchanged.
     */
    fun getString(resources: Resources, stringId: Int, vararg formatArgs: Any): String {
        // With no arguments the resource is fetched as is, and no formatter work is done.
        if (formatArgs.isEmpty()) {
            return resources.getString(stringId, *formatArgs)
        } else {
            val formatArgsFinal = arrayOfNulls<Any>(formatArgs.size)
            // Each index is written to the same slot in a new array, so the reversed loop order
            // does not change the result.
            for (i in formatArgs.indices.reversed()) {
                val formatArg = formatArgs[i]
                formatArgsFinal[i] = if (formatArg is Number) numberFormat.format(formatArg) else formatArg
            }
            return resources.getString(stringId, *formatArgsFinal)
        }
    }
}
