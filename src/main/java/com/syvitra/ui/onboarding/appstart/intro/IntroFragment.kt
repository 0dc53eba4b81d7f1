/*
 * Runs the four-page onboarding carousel shown at app start. It fills a ViewPager from
 * OnboardingViewPagerAdapter, links a TabLayout to it, and reports screens and button taps to
 * MoEngage and AppsFlyer. The tab listener is the only place that writes counter, which holds the
 * visible page index. The Next button reads counter and moves the pager through selectPage.
 * Reaching page 3 swaps Skip for the View Jobs and Sign Up buttons, and each exit button navigates
 * to its own destination.
 */
package com.syvitra.ui.onboarding.appstart.intro

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.appsflyer.AppsFlyerLib
import com.syvitra.R
import com.syvitra.databinding.FragmentIntroBinding
import com.syvitra.extensions.gone
import com.syvitra.extensions.visible
import com.syvitra.utils.LocaleHelper
import com.syvitra.utils.Prefs
import com.google.android.material.tabs.TabLayout
import com.moe.pushlibrary.MoEHelper
import com.moengage.core.Properties
import kotlin.math.abs

class IntroFragment : Fragment() {
    private lateinit var binding: FragmentIntroBinding
    /**
     * Index of the visible page, from 0 to 3; the Next and Skip handlers read it, and only the tab
     * listener writes it.
     */
    var counter = 0


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIntroBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Labels come from the Resources of the context that LocaleHelper.setLocale returns for
        // the stored language_name preference, not from the fragment's own resources, so they
        // follow the language chosen in the app.
        val resources: Resources =
            LocaleHelper.setLocale(requireContext(), Prefs.getStringValues(requireContext(),"language_name"))
                .resources
        // Textview change
        binding.tvSkip.text      = resources.getString(R.string.skip)
        binding.tvNext.text      = resources.getString(R.string.next)
        binding.btnLogin.text    = resources.getString(R.string.view_jobs)
        binding.btnSignup.text   = resources.getString(R.string.sign_up)

        //  Onboarding Screen  MoEngage
        val properties = Properties()
        properties.addAttribute("noAction_pageExit", "No")
        // Sent each time the view is created, so returning to this screen logs the event again.
        MoEHelper.getInstance(requireContext()).trackEvent("Onboarding Screen", properties)

        binding.photosViewpager.adapter = OnboardingViewPagerAdapter(childFragmentManager, requireContext())
        // Keeps up to two pages on each side of the current one built, so the neighbouring pages
        // that the transformer shifts and shrinks are ready.
        binding.photosViewpager.offscreenPageLimit = 2
        // Shift applied per unit of page offset: the visible width of the next item plus the
        // current item's horizontal margin.
        val pagerWidth: Float =
            resources.getDimension(R.dimen.viewpager_next_item_visible) + resources
                .getDimension(R.dimen.viewpager_current_item_horizontal_margin)

        // position is 0 for the centred page and ±1 for a page one step away. At position 1 a page
        // moves left by pagerWidth and has scaleY 0.75, and at 0.5 it moves by half that and has
        // scaleY 0.875, so side pages peek in at reduced height.
        val pageTransformer: ViewPager.PageTransformer = ViewPager.PageTransformer { page: View, position: Float ->
            page.translationX = -pagerWidth * position


            page.scaleY = 1 - 0.25f * abs(position)
        }

        // Handle back button
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    // Going up the nav graph is tried first; if findNavController or navigateUp
                    // throws, the host activity is finished instead. The callback is tied to
                    // viewLifecycleOwner, so it is removed when this view is destroyed.
                    findNavController().navigateUp()
                } catch (e: Exception) {
                    activity?.finish()
                }
            }
        })

        //set Transformer to ViewPager
        binding.photosViewpager.setPageTransformer(false , pageTransformer)
        binding.tvSkip.setOnClickListener {
            val properties = Properties()
            // Reported as a 1-based number: skipping from the second page (counter 1) sends
            // screen_number 2.
            properties.addAttribute("screen_number", counter + 1)
            MoEHelper.getInstance(requireContext()).trackEvent("Skip", properties)
                findNavController().navigate(R.id.signinFragment)
        }

        // counter itself is updated by the tab listener once the page changes
        binding.tvNext.setOnClickListener {
            // Index 3 is the last page, so Next does nothing there.
            if (counter < 3) {
                selectPage(counter + 1)
            }
        }
        binding.btnLogin.setOnClickListener {
            val properties = Properties()
            properties.addAttribute("screen_name", "Last onboarding screen")
            MoEHelper.getInstance(requireContext()).trackEvent("Guest View Jobs", properties)
            val eventValue = HashMap<String, Any>()
            eventValue.put("screen_name","Last onboarding screen")
            // The same event also goes to AppsFlyer, which takes a map of values rather than
            // MoEngage Properties.
            AppsFlyerLib.getInstance().logEvent(requireContext(), "Guest View Jobs", eventValue)
            findNavController().navigate(R.id.joblistingFragment)

        }
        binding.btnSignup.setOnClickListener {
            val properties = Properties()
            properties.addAttribute("screen_name", "Last onboarding screen")
            MoEHelper.getInstance(requireContext()).trackEvent("Signup Started", properties)
            findNavController().navigate(R.id.registerFragment)

        }
        // Creates one tab per adapter page, so tab positions match page indices 0 to 3, and swipes
        // select the matching tab.
        binding.tabLayout.setupWithViewPager(binding.photosViewpager)

        binding.tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab counts as the first page.
                counter = tab?.position ?: 0
                // Only the last page offers the View Jobs and Sign Up buttons; every earlier page
                // shows Skip instead.
                if (counter == 3) {
                    binding.tvSkip.gone()
                    binding.btnLogin.visible()
                    binding.btnSignup.visible()
                } else {
                    binding.tvSkip.visible()
                    binding.btnLogin.gone()
                    binding.btnSignup.gone()
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }




    /**
     * Moves the tab indicator and the pager to pageIndex. The pager change selects the matching
     * tab, whose listener then updates counter and the buttons.
     */
    private fun selectPage(pageIndex: Int) {
        binding.tabLayout.setScrollPosition(pageIndex, 0f, true)
        binding.photosViewpager.currentItem = pageIndex
    }
    private fun getItem(i: Int): Int {
        return binding.photosViewpager.currentItem + i
    }
}
