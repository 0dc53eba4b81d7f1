/*
 * Activity that shows the subscription layout and records where it was opened from. On back press
 * it opens the home screen, but only when that origin is settings.
 */
package com.syvitra.ui.main.view.activity.setting.subscription

import android.content.Intent
import com.syvitra.ui.base.BaseActivity
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate

import com.syvitra.R
import com.syvitra.utils.NavigationUtils
import com.moengage.inapp.MoEInAppHelper
import com.moengage.widgets.NudgeView

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint(BaseActivity::class)
class SubscribeActivity : Hilt_SubscribeActivity() {

    companion object {
        /**
         * Because it lives in the companion object, this value is shared by all instances and
         * outlives any one activity.
         */
        var from = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is forced off before super.onCreate so the layout is inflated in the light
        // theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        layoutChange()
        setContentView(R.layout.activity_subscribe)

        findViewById<NudgeView>(R.id.nudge).initialiseNudgeView(this)

        val intent = intent
        // A missing extra becomes the string "null" through toString, and that never equals
        // "settings".
        from = intent?.getStringExtra("from").toString()
        // Launching with DL_ATTRS overrides any "from" extra, so back press will open the home
        // screen.
        if (intent.hasExtra("DL_ATTRS")) {
            from = "settings"
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (from == "settings") {
            // The home screen is opened with 4 only for the settings origin; any other origin gets
            // just the default back behaviour.
            NavigationUtils.callHomeActivity(this@SubscribeActivity, 4)
        }
    }

    override fun onStart() {
        super.onStart()
        MoEInAppHelper.getInstance().showInApp(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.e("SubscribeActivity onActivityResult")
    }
}
