package com.syvitra.custom

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnLayout
import com.syvitra.R

/**
 * A TextView for long texts (descriptions, notifications): text longer than three lines is cut to
 * three lines ending in a "Show more" link, which shows the whole text followed by "Show less".
 * Setting new text collapses it again.
 */
class ShowMoreTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * The text last set from outside. The collapsed and expanded forms are made from it.
     */
    private var fullText: CharSequence? = null

    override fun setText(text: CharSequence?, type: BufferType?) {
        fullText = text
        super.setText(text, type)
        // The line breaks are known only once the new text has been laid out.
        doOnLayout { collapse() }
    }

    private fun collapse() {
        val full = fullText ?: return
        val layout = layout ?: return
        if (layout.lineCount <= COLLAPSED_LINES) return
        val showMore = context.getString(R.string.show_more)
        // Room is left on the last line for the ellipsis and the link.
        val end = (layout.getLineEnd(COLLAPSED_LINES - 1) - showMore.length - 4).coerceAtLeast(0)
        show(SpannableStringBuilder(full, 0, end).append("… "), showMore) {
            show(SpannableStringBuilder(full).append(' '), context.getString(R.string.show_less)) {
                collapse()
            }
        }
    }

    /**
     * Shows head followed by link; tapping the link runs onLink.
     */
    private fun show(head: SpannableStringBuilder, link: String, onLink: () -> Unit) {
        val start = head.length
        head.append(link)
        head.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onLink()
        }, start, head.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkMovementMethod.getInstance()
        super.setText(head, BufferType.SPANNABLE)
    }

    private companion object {
        const val COLLAPSED_LINES = 3
    }
}
