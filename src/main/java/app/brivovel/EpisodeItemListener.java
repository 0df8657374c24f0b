/*
 * Handles a tap on a programme row. It moves focus to column 3, moves the marked programme index
 * to the tapped row and redraws the old and new rows. It then restarts the popup's hide timer.
 */
package app.brivovel;

import android.view.View;

import com.player.views.RVListView;

// A tap on a programme selects it; the programme adapter's click then plays or books it
public class EpisodeItemListener implements RVListView.ItemListener {
    public BrivoVel popup;

    public EpisodeItemListener(BrivoVel popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        GroupItemListener.moveFocus(popup, 3);
        int old = BrivoVel.episodeIndex;
        BrivoVel.episodeIndex = position;
        popup.episodeAdapter.notifyItemChanged(old);
        popup.episodeAdapter.notifyItemChanged(position);
        popup.resetDismissTimer();
    }
}
