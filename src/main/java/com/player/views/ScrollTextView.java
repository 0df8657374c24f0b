/*
 * A TextView forced onto one line and selected from the start, because a selected TextView runs
 * its marquee without holding focus.
 */
package com.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// Single-line text that scrolls (marquee) when its ellipsize is set to MARQUEE, without needing focus
public class ScrollTextView extends TextView {

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        // -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }
}
