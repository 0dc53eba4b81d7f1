/*
 * Stateless helpers for the work-details step. They reset static selections held by other
 * fragments, build timestamp bounds, ask about an unfinished personality test, set field errors,
 * and report work history to MoEngage as user attributes plus one event per entry.
 */
package com.syvitra.ui.onboarding.cvparsing.workDetails

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.syvitra.R
import com.syvitra.data.model.WorkDetail
import com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin.SelectCountryLivingInFragment
import com.syvitra.ui.onboarding.cvparsing.selectNationality.SelectNationalityFragment
import com.syvitra.ui.onboarding.cvparsing.totalExperience.TotalExperienceFragment
import com.syvitra.ui.personalitytest.view.activity.PersonalityTest
import com.google.android.material.textfield.TextInputLayout
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import java.util.Calendar

/**
 * Sets every selection position back to -1 and every id, including both timezone fields, back to
 * 0. This way later screens read those values instead of earlier picks.
 */
fun resetFlowData() {
    TotalExperienceFragment.selectExpPosition = -1
    SelectCountryLivingInFragment.selectedCountryId = 0
    SelectCountryLivingInFragment.selectItemPosition = -1
    SelectCountryLivingInFragment.timezoneCountryId = 0
    SelectCountryLivingInFragment.timezoneId = 0
    SelectNationalityFragment.selectedCountryId = 0
    SelectNationalityFragment.selectedItemPosition = -1
}

fun getMinDate(): Long {
    val calendar = Calendar.getInstance()
    // clear() zeroes every field, so with only year and month set the result is midnight on the
    // 1st of the first month of 1970 in the default time zone. That is 0 only in UTC.
    calendar.clear()
    calendar.set(Calendar.YEAR, 1970)
    calendar.set(Calendar.MONTH, 0)
    return calendar.timeInMillis
}

/**
 * Takes the current year and month and rebuilds them on a cleared calendar. The result is midnight
 * on the 1st of this month, not the present moment.
 */
fun getMaxDate(): Long {
    val calendar1 = Calendar.getInstance()
    val yearNow = calendar1[Calendar.YEAR]
    val monthNow = calendar1[Calendar.MONTH]
    val calendar = Calendar.getInstance()
    calendar.clear()
    calendar.set(Calendar.YEAR, yearNow)
    calendar.set(Calendar.MONTH, monthNow)
    return calendar.timeInMillis
}

fun showIncompletePersonalityTestAlert(context: Context, activity: Activity) {
    val builder = AlertDialog.Builder(context)
    // The dialog cannot be cancelled, and both buttons finish the activity. Okay first starts
    // PersonalityTest with "CVParsingNewActivity" as its second argument.
    builder.setCancelable(false)
    builder.setMessage(context.resources.getString(R.string.your_personality_test_is_incomplete_please_complete))
        .setPositiveButton(context.resources.getString(R.string.alert_positive_button_okay)
        ) { _, _ ->
            activity.startActivity(
                PersonalityTest.getStartIntent(
                    context,
                    "CVParsingNewActivity"
                )
            )
            activity.finish()
        }
        .setNegativeButton(
            context.resources.getString(R.string.alert_negative_button_cancel)
        ) { _: DialogInterface?, _: Int -> activity.finish() }
    val alert = builder.create()
    alert.show()
}

fun setError(field: TextInputLayout, message: String) {
    field.error = message
}

fun setMoengageData(
    context: Context,
    totalExp: String?,
    workList: List<WorkDetail>
) {
    // A null total experience is sent as an empty string. "Work profile" always gets the fixed
    // value 33.
    MoEAnalyticsHelper.setUserAttribute(context, "Experience", totalExp ?: "")
    MoEAnalyticsHelper.setUserAttribute(
        context,
        "Work profile",
        33
    )
    val workExperienceListSize = workList.size
    // Every entry writes the same attribute names again. A job_id of 0 also sends the free-text
    // job title.
    for (i in 0 until workExperienceListSize) {
        if (workList[i].job_id == 0) {
            MoEAnalyticsHelper.setUserAttribute(
                context,
                "Job title other",
                workList[i].job_title_other_text
            )
        }
        try {
            // A null industry_id falls through to industry_name. An id of 0 sends the other text
            // only when it is non-empty, so 0 with blank text sends nothing. Exceptions are
            // printed and the event is still sent.
            if (workList[i].industry_id != null && workList[i].industry_id == 0) {
                if (!workList[i].industry_other_text.isNullOrEmpty()) {
                    MoEAnalyticsHelper.setUserAttribute(
                        context,
                        "Industry other",
                        workList[i].industry_other_text
                    )
                }
            } else {
                MoEAnalyticsHelper.setUserAttribute(
                    context,
                    "Industry",
                    workList[i].industry_name
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Sends one event per entry. The duration joins year_from and year_to with " to ", and
        // currentCompany is true only when is_current equals 1.
        val updateJobExperienceProps = Properties()
        updateJobExperienceProps.addAttribute("companyName", workList[i].company_name)
        updateJobExperienceProps.addAttribute("jobTitle", workList[i].job_title)
        updateJobExperienceProps.addAttribute("jobCountry", workList[i].country_name)
        updateJobExperienceProps.addAttribute("jobCity", workList[i].city)
        updateJobExperienceProps.addAttribute("industryName", workList[i].industry_name)
        updateJobExperienceProps.addAttribute("description", workList[i].description)
        updateJobExperienceProps.addAttribute(
            "jobDurationFromTo",
            "${workList[i].year_from} to ${workList[i].year_to}"
        )
        updateJobExperienceProps.addAttribute("currentCompany", workList[i].is_current == 1)
        updateJobExperienceProps.addAttribute("noAction_pageExit", "No")
        updateJobExperienceProps.addAttribute("source", "App flow")
        MoEAnalyticsHelper.trackEvent(context, "Work Experience", updateJobExperienceProps)
    }
}
