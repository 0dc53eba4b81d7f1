/*
 * Handles walkthrough bubble events for the jobs listing fragment. Closing the bubble hands the
 * guide flow back to the home activity with false, and tapping the bubble asks the fragment for
 * free trial status. Taps on the target or the dimmed background do nothing.
 */
package com.syvitra.ui.main.view.fragments.joblistNew

import com.syvitra.custom.walkthrough.BubbleShowCase
import com.syvitra.custom.walkthrough.BubbleShowCaseListener
import com.syvitra.ui.main.view.activity.home.HomeActivity

class GuidingPopupListener constructor(private val fragment: JobsListingFragment) :
    BubbleShowCaseListener {
    /**
     * The cast throws if the fragment is detached or hosted by an activity other than
     * HomeActivity.
     */
    override fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase) {
        (fragment.activity as HomeActivity).guidingPopupFlowHome(false)
    }

    override fun onBubbleClick(bubbleShowCase: BubbleShowCase) {
        fragment.getFreeTrailStatus(1, 1, false)
    }

    override fun onTargetClick(bubbleShowCase: BubbleShowCase) {

    }

    override fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase) {

    }
}
