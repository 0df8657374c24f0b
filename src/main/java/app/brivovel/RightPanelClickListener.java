/*
 * Returns focus to the channel column, but only from the day or programme columns (levels 2 and
 * 3); from groups or channels the focus stays. It then shows the channel panels and restarts the
 * hide timer.
 */
package app.brivovel;

import android.view.View;

// The right panel leads back from the programme guide to the group and channel columns
public class RightPanelClickListener implements View.OnClickListener {
    public BrivoVel popup;

    public RightPanelClickListener(BrivoVel popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        if (BrivoVel.focusLevel > 1) {
            GroupItemListener.moveFocus(popup, 1);
        }
        popup.showChannelPanels();
        popup.resetDismissTimer();
    }
}
