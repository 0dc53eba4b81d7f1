package com.syvitra.custom.walkthrough

import android.app.Activity
import android.view.View

/**
 * Collects one step of the walkthrough and shows it. Every part is optional except targetView;
 * texts that are not given are hidden.
 */
class BubbleShowCaseBuilder(internal val activity: Activity) {
    internal var heading: String? = null
    internal var steps: String? = null
    internal var title: String? = null
    internal var description: String? = null
    internal var nextBtn: String? = null
    internal var hideSkipBtn = false
    internal var targetView: View? = null
    internal var arrowPosition: BubbleShowCase.ArrowPosition? = null
    internal var listener: BubbleShowCaseListener? = null

    fun heading(heading: String) = apply { this.heading = heading }

    /** The progress label, e.g. "3/6". */
    fun steps(steps: String) = apply { this.steps = steps }

    fun title(title: String) = apply { this.title = title }

    fun description(description: String) = apply { this.description = description }

    /** The next button's label; "Next" when not given. */
    fun nextBtn(nextBtn: String) = apply { this.nextBtn = nextBtn }

    /** The last step has no skip label. */
    fun hideSkipBtn(hideSkipBtn: Boolean) = apply { this.hideSkipBtn = hideSkipBtn }

    fun targetView(targetView: View) = apply { this.targetView = targetView }

    /**
     * Where the arrow sits on the bubble: TOP puts the bubble below the target. When not given, the
     * bubble goes to the side of the target with more room.
     */
    fun arrowPosition(arrowPosition: BubbleShowCase.ArrowPosition) =
        apply { this.arrowPosition = arrowPosition }

    fun listener(listener: BubbleShowCaseListener) = apply { this.listener = listener }

    fun show() = BubbleShowCase(this).also { it.show() }
}
