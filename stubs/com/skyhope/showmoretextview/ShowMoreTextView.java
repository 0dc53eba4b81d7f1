// Stand-in for ShowMoreTextView (com.skyhope.showmoretextview), which no registry here serves: a
// TextView that, once laid out, cuts its text to the given number of lines and ends it with a
// clickable "show more" label; clicking shows the whole text with a "show less" label.
package com.skyhope.showmoretextview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ShowMoreTextView extends TextView {
    private int showingLine;
    private String showMore = "Show more";
    private String showLess = "Show less";
    private CharSequence full;

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addShowMoreText(String text) { showMore = text; }

    public void addShowLessText(String text) { showLess = text; }

    public void setShowingLine(int lines) {
        showingLine = lines;
        full = getText();
        setMovementMethod(LinkMovementMethod.getInstance());
        post(this::collapse);
    }

    private void collapse() {
        setText(full);
        Layout layout = getLayout();
        if (showingLine <= 0 || layout == null || layout.getLineCount() <= showingLine) return;
        int end = Math.max(0, layout.getLineEnd(showingLine - 1) - showMore.length() - 4);
        show(full.subSequence(0, end) + "... ", showMore, false);
    }

    private void show(CharSequence head, String label, boolean expanded) {
        SpannableStringBuilder text = new SpannableStringBuilder(head).append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (expanded) collapse();
                else show(new SpannableStringBuilder(full).append(' '), showLess, true);
            }
        }, head.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
