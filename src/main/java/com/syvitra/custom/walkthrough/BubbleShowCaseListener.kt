package com.syvitra.custom.walkthrough

/**
 * What the user tapped while a bubble was shown. The next button and the bubble (or its skip
 * label) close the bubble before they are reported; taps on the target or the dimmed background
 * leave it shown.
 */
interface BubbleShowCaseListener {
    fun onTargetClick(bubbleShowCase: BubbleShowCase)
    fun onCloseActionImageClick(bubbleShowCase: BubbleShowCase)
    fun onBackgroundDimClick(bubbleShowCase: BubbleShowCase)
    fun onBubbleClick(bubbleShowCase: BubbleShowCase)
}
