/*
 * Hosts three interview lists (new, accepted, history) as pages of a ViewPager, each with a custom
 * tab view holding a title and a badge. On creation it reuses any page fragments that
 * childFragmentManager has restored, and otherwise creates new ones. The host then drives the
 * header through updateTabBadge, updateNotificationBadge and updateSubscribeButtonVisibility, and
 * it can ask the accepted and history lists to reload. Every one of these calls reads binding or
 * the page fields, which are set only in onCreateView and onViewCreated. Calling them earlier
 * throws UninitializedPropertyAccessException.
 */
package com.syvitra.ui.main.view.fragments.interview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.syvitra.R
import com.syvitra.databinding.FragmentInterviewTabBinding
import com.syvitra.extensions.disableViewClickForSeconds
import com.syvitra.extensions.gone
import com.syvitra.extensions.visible
import com.syvitra.ui.common.ViewPagerAdapter
import com.syvitra.utils.NavigationUtils
import com.google.android.material.tabs.TabLayout

class InterviewTabFragment : Fragment() {

    companion object {
        const val ARG_PAGE = "ARG_PAGE"
        const val TAG = "InterviewTabFragment"
        /**
         * The page index goes into the arguments, so it survives recreation; onCreate reads it
         * back.
         */
        fun newInstance(page: Int): InterviewTabFragment {
            val args = Bundle()
            args.putInt(ARG_PAGE, page)
            val fragment = InterviewTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var mPage = 0
    private lateinit var binding: FragmentInterviewTabBinding
    private lateinit var adapter: ViewPagerAdapter

    private lateinit var newInterviewsFragment: NewInterviewListFragment
    private lateinit var acceptedInterviewsFragment: AcceptedInterviewListFragment
    private lateinit var historyInterviewsFragment: HistoryInterviewListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 0 when the fragment was created without arguments.
        mPage = arguments?.getInt(ARG_PAGE) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInterviewTabBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTabsAdapter()
        setUpListener()
    }

    /**
     * Builds tags such as "android:switcher:<viewPagerId>:2" for position 2, in the form the
     * framework's fragment pager adapters give their pages, so restored pages can be looked up.
     */
    private fun pageTag(position: Int): String =
        "android:switcher:${binding.viewPager.id}:$position"

    private fun setTabsAdapter() {
        binding.textView139.text =
            getString(R.string.interview_tab_label_my_interview_invites)
        adapter = ViewPagerAdapter(childFragmentManager)
        // The as? cast means a missing tag, or a fragment of another type, yields a fresh
        // instance.
        newInterviewsFragment = childFragmentManager.findFragmentByTag(pageTag(0)) as? NewInterviewListFragment
            ?: NewInterviewListFragment.newInstance(0)
        acceptedInterviewsFragment = childFragmentManager.findFragmentByTag(pageTag(1)) as? AcceptedInterviewListFragment
            ?: AcceptedInterviewListFragment.newInstance(1)
        historyInterviewsFragment = childFragmentManager.findFragmentByTag(pageTag(2)) as? HistoryInterviewListFragment
            ?: HistoryInterviewListFragment.newInstance(2)

        // The order of these calls fixes the positions 0, 1 and 2. Those positions must match the
        // pageTag indices above and the tab indices used by updateTabBadge.
        adapter.addFragment(newInterviewsFragment, resources.getString(R.string.interview_tab_label_new))
        adapter.addFragment(acceptedInterviewsFragment, resources.getString(R.string.interview_tab_label_accepted))
        adapter.addFragment(historyInterviewsFragment, resources.getString(R.string.interview_tab_label_history))

        binding.viewPager.adapter = adapter
        // This creates the tabs from the adapter, so the custom views below can only be attached
        // after it.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // A custom view replaces the default tab content, which is why each title is set again on
        // tvTabTitle below.
        binding.tabLayout.getTabAt(0)?.setCustomView(R.layout.layout_badge_yellow_bg)
        binding.tabLayout.getTabAt(1)?.setCustomView(R.layout.layout_badge_yellow_bg)
        binding.tabLayout.getTabAt(2)?.setCustomView(R.layout.layout_badge_yellow_bg)

        // Tab 0 starts out selected and is painted white by hand, because the listener below only
        // reacts to later changes. The !! fails if the layout lacks tvTabTitle.
        val tvTab1 = binding.tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(R.id.tvTabTitle)!!
        tvTab1.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        val tvTab2 = binding.tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(R.id.tvTabTitle)!!
        val tvTab3 = binding.tabLayout.getTabAt(2)?.customView?.findViewById<TextView>(R.id.tvTabTitle)!!

        tvTab1.text = resources.getString(R.string.interview_tab_label_new)
        tvTab2.text = resources.getString(R.string.interview_tab_label_accepted)
        tvTab3.text = resources.getString(R.string.interview_tab_label_history)

        // The history tab never shows a badge
        val badgeTab1 = binding.tabLayout.getTabAt(2)?.customView?.findViewById<TextView>(R.id.tvBadgeCount)!!
        badgeTab1.gone()
        // Keeps one page on each side of the current page alive.
        binding.viewPager.offscreenPageLimit = 1

        // Swaps the title colour between white for the selected tab and the unselected colour for
        // the tab being left.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tvTab = tab?.customView?.findViewById<TextView>(R.id.tvTabTitle)!!
                tvTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.tabUnselectedTextColor))
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tvTab = tab?.customView?.findViewById<TextView>(R.id.tvTabTitle)!!
                tvTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    private fun setUpListener() {
        binding.ivNotification.setOnClickListener {
            NavigationUtils.launchMoengageNotificationInboxActivity(requireContext())
        }
        binding.tvSubscribe.setOnClickListener {
            binding.tvSubscribe.disableViewClickForSeconds(false)
            NavigationUtils.launchSubscribeActivityForHomeScreen(requireActivity())
        }
    }

    /**
     * Only tabType 0 or 1 finds a badge; any other value leaves textView null, and every call
     * after that does nothing. A count of 12 shows tab_count_format filled with "9", while 0 to 9
     * show the digit itself, including a visible "0".
     */
    fun updateTabBadge(tabType: Int, count: Int) {
        var textView: TextView? = null
        // Only the new (0) and accepted (1) tabs carry a badge
        when (tabType) {
            0 -> {
                val tabOne = binding.tabLayout.getTabAt(0)
                tabOne?.customView?.let {
                    textView = it.findViewById(R.id.tvBadgeCount)
                }
                textView?.visible()
            }
            1 -> {
                val tabTwo = binding.tabLayout.getTabAt(1)
                tabTwo?.customView?.let {
                    textView = it.findViewById(R.id.tvBadgeCount)
                }
                textView?.visible()
            }
        }
        if (count > 9) {
            textView?.visible()
            textView?.text = resources.getString(R.string.tab_count_format, "9")
        } else {
            textView?.visible()
            textView?.text = count.toString()
        }
    }

    /**
     * Needs onViewCreated to have run first, since the page field is lateinit.
     */
    fun refreshAcceptedInterviewList() {
        acceptedInterviewsFragment.refreshInterviewList()
    }

    /**
     * A count of 10 or more shows the 9-plus string. Any exception, such as binding not yet set,
     * is caught and printed instead of thrown.
     */
    fun updateNotificationBadge(unreadNotificationCount: Long) {
        try {
            if (unreadNotificationCount > 9) {
                binding.tvUnreadNotificationCount.text = getString(R.string.badge_counter_9_plus_format)
            } else {
                binding.tvUnreadNotificationCount.text = unreadNotificationCount.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * gone() removes the button from layout rather than just hiding it.
     */
    fun updateSubscribeButtonVisibility(showSubscribeButton: Boolean) {
        if (showSubscribeButton) {
            binding.tvSubscribe.visible()
        } else {
            binding.tvSubscribe.gone()
        }
    }

    fun refreshHistoryInterviewList() {
        historyInterviewsFragment.refreshInterviewList()
    }

    /**
     * Reloads the accepted list every time the fragment resumes. onViewCreated runs before
     * onResume, so the page field is set by then.
     */
    override fun onResume() {
        super.onResume()
        refreshAcceptedInterviewList()
    }

}
