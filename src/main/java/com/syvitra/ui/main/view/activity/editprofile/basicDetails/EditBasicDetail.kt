package com.syvitra.ui.main.view.activity.editprofile.basicDetails

import android.os.Bundle
import com.syvitra.ui.base.BaseActivity
import android.widget.ImageView
import android.widget.TextView

import com.syvitra.R
import com.syvitra.utils.NavigationUtils
import com.moengage.inapp.MoEInAppHelper
import com.moengage.widgets.NudgeView

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class EditBasicDetail : Hilt_EditBasicDetail() {

    /**
     * As a companion field, the value is shared across instances and outlives this activity. This
     * class sets it from each launch's intent and clears it when the extra is absent.
     */
    companion object{
        // Deeplink attributes the screen was opened with; empty when opened normally
        var fromDeeplink = ""
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutChange()
        setContentView(R.layout.activity_edit_basic_detail)
        supportFragmentManager.beginTransaction().replace(R.id.fragment, BasicDetail()).commit()
        val trending: TextView = findViewById(R.id.textView22)
        val confirm: TextView = findViewById(R.id.textView23)

        trending.text = getString(R.string.edit_basic_details)
        confirm.text = getString(R.string.update)
        findViewById<ImageView>(R.id.imageView14).setOnClickListener {
            // Read at click time, so it sees the value taken from the intent at the end of
            // onCreate.
            if(fromDeeplink.isEmpty()){
                finish()
            }else{
                NavigationUtils.callHomeActivity(this, 4)
            }
        }
        findViewById<NudgeView>(R.id.nudge).initialiseNudgeView(this)
        if(intent.hasExtra("DL_ATTRS")){
            fromDeeplink = intent.getStringExtra("DL_ATTRS").orEmpty()
        }else{
            fromDeeplink = ""
        }
    }

    override fun onBackPressed() {
        // The super call finishes the activity first. A deeplinked open then also launches the
        // home activity with 4.
        super.onBackPressed()
        if(fromDeeplink.length>0){
            NavigationUtils.callHomeActivity(this, 4)

        }
    }

    override fun onStart() {
        super.onStart()
        MoEInAppHelper.getInstance().showInApp(this)
    }

}
