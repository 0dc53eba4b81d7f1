/*
 * Supplies the four onboarding pages to the ViewPager in IntroFragment. getItem builds an
 * OnboardingFragment for a position, with its text resolved in the saved app language. getCount
 * fixes the page count at four, and getPageTitle gives the tabs empty labels.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT means only the page on screen is resumed, while the other
 * built pages stay started.
 */
package com.syvitra.ui.onboarding.appstart.intro

import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.syvitra.R
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs

class OnboardingViewPagerAdapter(manager: FragmentManager, private val context: Context) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        // Strings are resolved when a page fragment is built, using the locale set for the stored
        // language_name preference.
        val resources: Resources = LocaleHelper.setLocale(context , Prefs.getStringValues(context,"language_name")).resources

        // Positions 0 to 3 map to pages. Any other position falls to null, and the !! then throws
        // a NullPointerException; getCount reports 4 pages, so the pager only asks for 0 to 3.
        return when (position) {
            0 -> OnboardingFragment.newInstance(
                resources.getString(R.string.easy_to_use),
                resources.getString(R.string.receive_notifications_in_your_language_at_every_step),
                R.drawable.intro_one
            )
            1 -> OnboardingFragment.newInstance(
                resources.getString(R.string.attend_interviews_nwithin_the_app),
                resources.getString(R.string.no_travel_needed_use_our_in_app_video_feature_for_hassle_free_interviews) ,
                R.drawable.intro_two
            )
            2 -> OnboardingFragment.newInstance(
                resources.getString(R.string.no_middlemen_nno_hidden_fees),
                resources.getString(R.string.apply_and_get_hired_directly),
                R.drawable.intro_three
            )
            // The last page, index 3, where IntroFragment shows the View Jobs and Sign Up buttons.
            3 -> OnboardingFragment.newInstance(
                resources.getString(R.string.new_jobs_added_daily),
                resources.getString(
                    R.string.our_job_listings_are_growing_daily_if_you_don_t_find_the_perfect_job_today_keep_coming_back_and_checking_sign_up_complete_your_profile_to_get_real_time_updates_of_new_matching_jobs
                ),
                R.drawable.intro_five
            )
            else -> null
        }!!
    }

    override fun getPageTitle(position: Int): CharSequence {
        // setupWithViewPager takes tab text from this, so the tabs carry no labels.
        return "" // Set titles or much better do it on label files
    }

    override fun getCount(): Int {
        return NUM_ITEMS
    }

    companion object {
        /**
         * Must stay in step with the when in getItem and with IntroFragment, which treats index 3
         * as the last page.
         */
        private const val NUM_ITEMS = 4
    }
}
