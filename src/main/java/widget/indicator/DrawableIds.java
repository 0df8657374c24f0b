/*
 * Exposes one of the app's drawable resource ids as a static field.
 */
package widget.indicator;

import com.player.nxtv.R;

public final class DrawableIds {
    public static int isb_indicator_rounded_corners = R.drawable.isb_indicator_rounded_corners;
}
