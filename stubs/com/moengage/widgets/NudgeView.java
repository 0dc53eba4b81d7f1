// Stand-in for MoEngage's NudgeView (com.moengage.widgets), which no registry here serves: a
// marketing/push service stand-in that records and sends nothing. An empty view in the layouts; no
// nudge is shown.
package com.moengage.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NudgeView extends FrameLayout {
    public NudgeView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void initialiseNudgeView(Activity activity) {}
}
