/*
 * Holds the closing steps of the CV creation flow: an alert shown when the personality test is
 * unfinished, a full-screen thank-you dialog, and the exit routing they share. Every branch reads
 * comingFrom from the activity cast to CVCreateActivity, so callers must pass that activity or a
 * button tap throws ClassCastException. A "JobDetailFragment" or "MyProfileFragment" origin
 * returns RESULT_OK and finishes so the calling screen resumes. Any other value is treated as a
 * fresh start.
 */
package com.syvitra.ui.onboarding.cvcreate

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import com.syvitra.R
import com.syvitra.ui.personalitytest.view.activity.PersonalityTest
import com.syvitra.utils.NavigationUtils

fun showIncompletePersonalityTestAlert(context: Context, activity: Activity) {
    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
    // Not cancelable, so back press and outside taps do nothing and the user must pick one of the
    // two buttons.
    builder.setCancelable(false)
    builder.setMessage(context.resources.getString(R.string.your_personality_test_is_incomplete_please_complete))
        .setPositiveButton(
            context.resources.getString(R.string.alert_positive_button_okay),
            DialogInterface.OnClickListener { dialog, id ->

                when ((activity as CVCreateActivity).comingFrom) {
                    "JobDetailFragment" -> {
                        // The result is set before finish so the launcher of this activity gets
                        // RESULT_OK while the test opens on top with the same origin tag.
                        activity.setResult(RESULT_OK)
                        activity.startActivity(
                            PersonalityTest.getStartIntent(
                                context,
                                "JobDetailFragment"
                            )
                        );
                        activity.finish()
                    }

                    "MyProfileFragment" -> {
                        activity.setResult(RESULT_OK)
                        activity.startActivity(
                            PersonalityTest.getStartIntent(
                                context,
                                "MyProfileFragment"
                            )
                        );
                        activity.finish()
                    }

                    else -> {
                        activity.startActivity(
                            PersonalityTest.getStartIntent(
                                context,
                                "CVCreateActivity"
                            )
                        );
                        // With no calling screen to return to, finishAffinity closes this activity
                        // and those below it with the same affinity, so back from the test does
                        // not reopen onboarding.
                        activity.finishAffinity()
                    }
                }
            })
        .setNegativeButton(
            context.resources.getString(R.string.alert_negative_button_cancel),
            DialogInterface.OnClickListener { dialog, id ->
                when ((activity as CVCreateActivity).comingFrom) {
                    "JobDetailFragment" -> {
                        // Cancel skips the test but still reports RESULT_OK to the caller.
                        activity.setResult(RESULT_OK)
                        activity.finish()
                    }

                    "MyProfileFragment" -> {
                        activity.setResult(RESULT_OK)
                        activity.finish()
                    }

                    else -> {
                        NavigationUtils.callHomeActivity(activity)
                    }
                }
            })
    val alertDialog: AlertDialog = builder.create()
    alertDialog.show()
}

fun showThankYouDialog(context: Context, activity: Activity) {
    val dialog = Dialog(context, R.style.full_screen_dialog)
    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    dialog.window?.setLayout(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT
    )
    // Must come before setContentView, which the framework requires for window features.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setCanceledOnTouchOutside(false)
    dialog.setContentView(R.layout.custom_dialog_thankyou)
    // The layout must contain btn_continue, as the result is used without a null check.
    val btnContinue = dialog.findViewById<AppCompatButton>(R.id.btn_continue)
    btnContinue.setOnClickListener {
        dialog.dismiss()
        // Dismissing first keeps the dialog from outliving the activity that finalNavigation may
        // finish.
        finalNavigation(activity)
    }
    dialog.show()
}

/**
 * Same routing as the alert's cancel button: callers from the two fragments get RESULT_OK and this
 * activity closes, and other origins go home.
 */
fun finalNavigation(activity: Activity) {
    when ((activity as CVCreateActivity).comingFrom) {
        "JobDetailFragment" -> {
            activity.setResult(RESULT_OK)
            activity.finish()
        }

        "MyProfileFragment" -> {
            activity.setResult(RESULT_OK)
            activity.finish()
        }

        else -> {
            NavigationUtils.callHomeActivity(activity)
        }
    }
}
