/*
 * Holds two independent top-level helpers for the onboarding flow. One clears the selection state
 * that three other screens keep in fields read through their class names. The other sends each
 * education entry to MoEngage as a user attribute and as an "Education" event.
 */
package com.syvitra.ui.onboarding.cvparsing.educationDetails

import android.content.Context
import com.syvitra.data.model.education.SchoolDetail
import com.syvitra.ui.onboarding.cvparsing.selectCountryLivingin.SelectCountryLivingInFragment
import com.syvitra.ui.onboarding.cvparsing.selectNationality.SelectNationalityFragment
import com.syvitra.ui.onboarding.cvparsing.totalExperience.TotalExperienceFragment
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper

/**
 * Reset local variable data
 */
fun resetFlowData() {
    // Position fields are set to -1 and id fields to 0, so a screen that reads them next sees
    // these values instead of a previous run's choices.
    TotalExperienceFragment.selectExpPosition=-1
    SelectCountryLivingInFragment.selectedCountryId=0
    SelectCountryLivingInFragment.selectItemPosition=-1
    SelectCountryLivingInFragment.timezoneCountryId = 0
    SelectCountryLivingInFragment.timezoneId =0
    SelectNationalityFragment.selectedCountryId =0
    SelectNationalityFragment.selectedItemPosition =-1
}


//Set Moengage Data for Education Details
fun setMoengageData(context: Context, schoolDetails: MutableList<SchoolDetail>) {
    try {
        // Each entry overwrites the same "Institute Name" user attribute, so it ends up holding
        // the last entry's institute. An empty list sends nothing.
        for (i in schoolDetails.indices) {
            //user attribute
            MoEAnalyticsHelper.setUserAttribute(
                context,
                "Institute Name",
                schoolDetails[i].institute_name
            )
            //event attribute
            val properties = Properties()
            properties.addAttribute( "educationLevel", schoolDetails[i].course_name)
            properties.addAttribute( "nameOfInstitute", schoolDetails[i].institute_name)
            properties.addAttribute("courseName", schoolDetails[i].major_course_name)
            properties.addAttribute("educationCountry", schoolDetails[i].country_name)
            properties.addAttribute("educationCity", schoolDetails[i].city)

            // Only 1 counts as current. For example, 1 sends currentSchool true and
            // yearOfCompletion "Present", while 0 or any other value sends false and year_to.
            if (schoolDetails[i].is_current == 1) {
                properties.addAttribute("currentSchool", true)
                properties.addAttribute("yearOfCompletion", "Present")
            } else {
                properties.addAttribute("currentSchool", false)
                properties.addAttribute("yearOfCompletion", schoolDetails[i].year_to)
            }
            properties.addAttribute("noAction_pageExit", "No")
            properties.addAttribute("source", "App flow")
            MoEAnalyticsHelper.trackEvent(context,"Education",properties)


        }
    }catch (e : java.lang.Exception){
        // An exception on any entry ends the loop, so later entries are not sent. The exception is
        // printed and is not passed to the caller.
        e.printStackTrace()
    }


}
