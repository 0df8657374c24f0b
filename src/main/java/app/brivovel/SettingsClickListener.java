/*
 * Handles a tap in the menu's settings column. It sets the menu's static focusColumn to 0, because
 * that field is shared by every OsdMenu. It then redraws the row at groupIndex so its highlight
 * matches, and restarts the hide delay through scheduleHide.
 */
package app.brivovel;

import android.view.View;

import com.player.views.RVListView;

// A tap on the settings column moves the menu's focus there; the settings adapter's click then applies the entry
public class SettingsClickListener implements RVListView.ItemListener {
    public OsdMenu menu;

    public SettingsClickListener(OsdMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        OsdMenu.focusColumn = 0;
        menu.groupAdapter.notifyItemChanged(OsdMenu.groupIndex);
        menu.scheduleHide();
    }
}
