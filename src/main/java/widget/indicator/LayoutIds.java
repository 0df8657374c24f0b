/*
 * Exposes one of the app's layout resource ids as a static field.
 */
package widget.indicator;

import com.player.nxtv.R;

public final class LayoutIds {
    public static int isb_indicator = R.layout.isb_indicator;
}
