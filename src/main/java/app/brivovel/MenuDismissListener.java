/*
 * Calls the menu's resetFocus whenever the popup window it is set on is dismissed, whatever the
 * cause.
 */
package app.brivovel;

import android.widget.PopupWindow;

// Closing the menu stops its hide timer and resets its focus
public class MenuDismissListener implements PopupWindow.OnDismissListener {
    public OsdMenu menu;

    public MenuDismissListener(OsdMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onDismiss() {
        menu.resetFocus();
    }
}
