// Stand-in for com.warkiz.widget.IndicatorStayLayout (IndicatorSeekBar library): the layout that holds a seek bar
// and, above it, the bar's indicator, always shown.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class IndicatorStayLayout extends LinearLayout {
    public IndicatorStayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildAt(0) instanceof IndicatorSeekBar) {
            addView(((IndicatorSeekBar) getChildAt(0)).indicator.rootView, 0,
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
