/*
 * Handles a tap on a channel row. It moves focus to the channel column, redraws the previously
 * marked row and the new one, and passes the new position to the selection listener and the detail
 * pane. It then restarts the popup's hide timer and plays the channel through the static player
 * callback.
 */
package app.brivovel;

import android.view.View;

import com.player.activity.PlayerActivity;
import com.player.views.RVListView;

// A tap on a channel selects it and plays it, as OK does
public class ChannelItemListener implements RVListView.ItemListener {
    public BrivoVel popup;

    public ChannelItemListener(BrivoVel popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        GroupItemListener.moveFocus(popup, 1);
        // The old index is read before it is overwritten, so both the row losing the mark and the
        // row gaining it are rebound.
        int old = BrivoVel.itemIndex;
        BrivoVel.itemIndex = position;
        popup.itemAdapter.notifyItemChanged(old);
        popup.itemAdapter.notifyItemChanged(position);
        popup.selectionListener.onItemSelected(BrivoVel.groupIndex, position);
        popup.refreshDetail();
        popup.resetDismissTimer();
        // The static callback stays null until PlayerActivity builds the popup, so a tap before
        // then selects the row without playing it.
        if (BrivoVel.callback != null) {
            ((PlayerActivity.PopupCallback) BrivoVel.callback).playChannel(BrivoVel.groupIndex, position);
        }
    }
}
