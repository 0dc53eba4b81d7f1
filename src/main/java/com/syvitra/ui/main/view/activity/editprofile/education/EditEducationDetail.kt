/*
 * Shows the education editing screen: it puts an EducationFragment into the layout's fragment
 * container and sets the header and update-button labels in the language saved in preferences. The
 * back image closes the activity, and each start asks MoEngage to show any in-app message.
 */
package com.syvitra.ui.main.view.activity.editprofile.education

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.syvitra.R
import com.syvitra.ui.base.BaseActivity
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import com.moengage.inapp.MoEInAppHelper
import com.moengage.widgets.NudgeView

class EditEducationDetail : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_education_detail)

        // replace() clears whatever fragment sits in the container, so when the activity is
        // recreated the restored fragment gives way to a new EducationFragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, EducationFragment()).commit()

        // Labels are read from the context LocaleHelper.setLocale returns for the saved
        // "language_name" value, not from this activity's own resources, so they follow the in-app
        // language choice.
        val resources =
            LocaleHelper.setLocale(this, Prefs.getStringValues(this, "language_name"))
                .getResources()
        val header = findViewById<TextView>(R.id.textView22)
        val button = findViewById<TextView>(R.id.textView23)
        header.text = resources.getString(R.string.edit_education)
        button.text = resources.getString(R.string.update)

        findViewById<ImageView>(R.id.imageView14).setOnClickListener {
            finish()
        }
        val nudge = findViewById<NudgeView>(R.id.nudge)
        nudge.initialiseNudgeView(this)
    }

    override fun onStart() {
        super.onStart()
        // Placed in onStart rather than onCreate, so in-app messages are also checked when the
        // screen comes back from the background.
        MoEInAppHelper.getInstance().showInApp(this)
    }

}
