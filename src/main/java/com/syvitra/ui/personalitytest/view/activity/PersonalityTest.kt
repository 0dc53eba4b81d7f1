/*
 * Hosts the personality test navigation graph and records how the screen was opened. onCreate may
 * jump straight to the question screen, then stores any deep-link payload in the shared companion
 * field. onStart asks the MoEngage in-app helper to show messages.
 */
package com.syvitra.ui.personalitytest.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.NavOptions
import androidx.navigation.Navigation

import com.syvitra.R
import com.syvitra.ui.base.BaseActivity
import com.syvitra.utils.Constants
import com.moengage.inapp.MoEInAppHelper
import com.moengage.widgets.NudgeView

class PersonalityTest : BaseActivity() {

    /**
     * Read from the launching intent on first access; null when the activity was started without
     * the extra that getStartIntent adds.
     */
    val comingFrom: String? by lazy {
        intent.getStringExtra(EXTRA_COMING_FROM)
    }

    companion object{
        private const val EXTRA_COMING_FROM = "EXTRA_COMING_FROM"
        /**
         * Lives in the companion object, so one value is shared by every instance for the life of
         * the process. It is set from DL_ATTRS and cleared when the extra is absent.
         */
        var fromDeeplink: String = ""

        /**
         * putExtra returns the same Intent, so let yields the configured Intent.
         */
        fun getStartIntent(context: Context, comingFrom: String) = Intent(context, PersonalityTest::class.java).let {
            it.putExtra(EXTRA_COMING_FROM, comingFrom)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutChange()
        setContentView(R.layout.activity_personality_test)

        // Pops up to and including personalityTestQA, so navigating there leaves a single fresh QA
        // screen instead of stacking a duplicate.
        val navoption: NavOptions = NavOptions.Builder().setPopUpTo(R.id.personalityTestQA, true).build()

        // isFromProfile is global state read only at creation; when true, the start screen is
        // skipped.
        if(Constants.isFromProfile){
            val navcontroller = Navigation.findNavController(this, R.id.nav_host_fragment)
            navcontroller.navigate(R.id.action_startPersonalityTest_to_personalityTestQA, null, navoption)
        }

        if(intent.hasExtra("DL_ATTRS")){
            val deepLinkData = intent.getStringExtra("DL_ATTRS")
            fromDeeplink = deepLinkData ?: ""
        }else{
            fromDeeplink = ""
        }
        // This must run after setContentView, since findViewById can only find the nudge view once
        // the layout is set.
        findViewById<NudgeView>(R.id.nudge).initialiseNudgeView(this)
    }

    override fun onStart() {
        super.onStart()
        MoEInAppHelper.getInstance().showInApp(this)
    }
}
