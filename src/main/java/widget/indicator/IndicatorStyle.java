/*
 * Holds default appearance and behavior settings for an indicator seek bar as public mutable
 * fields. Colors are parsed from strings when the object is created. The constructor then replaces
 * the size and spacing fields with pixel values scaled for the given Context's display.
 */
package widget.indicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.util.Utils;

import n.NPStringFog;

public class IndicatorStyle {
    public final Context context;

    public long animationDuration = 100;

    public long showDelay = 0;
    public long hideDelay = 0;
    public boolean showOnTouch = false;
    public boolean alwaysShow = false;
    public boolean autoHide = false;
    public boolean enabled = true;
    public boolean followThumb = false;
    public boolean visible;
    public boolean roundCorners = false;
    public boolean reversed;
    public boolean touchEnabled;

    public int arrowPadding = 2;
    /**
     * Color.parseColor throws IllegalArgumentException for an unparsable string, so construction
     * fails if any of these color strings is rejected.
     */
    public int textColor = Color.parseColor(NPStringFog.decode(new byte[]{}, "", true));
    public int trackColor = Color.parseColor(NPStringFog.decode(new byte[]{}, "", true, true));
    /**
     * Placeholder only; the constructor overwrites it with a pixel value.
     */
    public int textSize = 18;
    public View anchorView = null;
    public View parentView = null;
    public int paddingStart = 0;
    public int borderColor = Color.parseColor(NPStringFog.decode(new byte[]{}, "", 328178789L));
    public int paddingEnd = 0;
    public int backgroundColor = Color.parseColor(NPStringFog.decode(new byte[]{}, "", 1391544438L));
    public boolean tickVisible = false;
    public int tickColor = Color.parseColor(NPStringFog.decode(new byte[]{}, "", -1.0063043E08F));
    public boolean tickTextVisible = false;
    public int tickPadding = 0;
    public int thumbColor = Color.parseColor(NPStringFog.decode(new byte[]{}, "", -23388));
    public ColorStateList thumbTint = null;
    public Drawable backgroundDrawable = null;
    public int strokeColor = Color.parseColor(NPStringFog.decode(new byte[]{}, "", -3.33423868E08));
    public int textSizeSmall = 0;
    public String[] tickTexts = null;
    public Typeface typeface = Typeface.DEFAULT;
    public ColorStateList trackTint = null;
    public int textPaddingStart = 0;
    public int textPaddingEnd = 0;
    public int highlightColor = Color.parseColor(NPStringFog.decode(new byte[]{}, "", -926019595L));
    public int tickMargin = 0;
    public Drawable thumbDrawable = null;
    public ColorStateList iconTint = null;

    public IndicatorStyle(Context context) {
        this.context = context;
        // Converts 18 sp to pixels, rounded by +0.5 before the cast: scaledDensity 2 gives 36.5,
        // stored as 36.
        this.textSize = (int) (context.getResources().getDisplayMetrics().scaledDensity * 18.0f + 0.5f);
        // Paddings, tick margin and tick padding are given in density pixels and converted by
        // dpToPx.
        paddingStart = Utils.dpToPx(context, 2.0f);
        paddingEnd = Utils.dpToPx(context, 2.0f);
        tickMargin = Utils.dpToPx(context, 10.0f);
        // Same rounding for 13 sp: scaledDensity 2 gives 26.5, stored as 26.
        textSizeSmall = (int) (context.getResources().getDisplayMetrics().scaledDensity * 13.0f + 0.5f);
        tickPadding = Utils.dpToPx(context, 14.0f);
    }
}
