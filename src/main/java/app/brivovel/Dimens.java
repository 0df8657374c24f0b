/*
 * Derives every UI size from the display's real pixel size and stores the results in static fields
 * that any view can read. Each construction overwrites all of them. PlayerActivity builds one in
 * onCreate, and its onStop later sizes the floating window from screenSize.
 */
package app.brivovel;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Screen metrics in px, worked out once from the real display size and shared by all views.
 */
public class Dimens {
    public static Point screenSize;
    public static int textSize;
    public static int itemHeight;
    public static int rowHeight;
    public static int programItemHeight;
    public static int indicatorTextSize;
    public static int visibleItemCount;

    public Dimens(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        windowManager.getDefaultDisplay().getRealSize(size);
        screenSize = size;
        // Everything scales with the short side, so a TV screen gets thirty text lines.
        textSize = Math.max(1, Math.min(size.x, size.y) / 30);
        itemHeight = textSize * 2;
        rowHeight = textSize * 9 / 5;
        // A programme row holds a title line and a detail line.
        programItemHeight = textSize * 5 / 2;
        indicatorTextSize = textSize * 3 / 4;
        // This counts how many programme rows fit the full screen height; 1080/90 gives 12.
        visibleItemCount = size.y / programItemHeight;
    }
}
