/*
 * Handles a tap in the group column and holds the shared focus switch that the channel, programme
 * and right-panel handlers also call. The focus level and the selected indexes live in BrivoVel's
 * static fields. Each adapter draws its marked row from those fields, so every change must be
 * followed by a notify on the affected rows.
 */
package app.brivovel;

import android.view.View;

import com.player.views.RVListView;

// A tap on the group column moves the popup's focus there; the group adapter's click then opens the group
public class GroupItemListener implements RVListView.ItemListener {
    public BrivoVel popup;

    public GroupItemListener(BrivoVel popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        moveFocus(popup, 0);
        popup.resetDismissTimer();
    }

    // Focuses a column (0 groups, 1 channels, 2 days, 3 programmes) and redraws the marked rows of the old and new one
    static void moveFocus(BrivoVel popup, int level) {
        int old = BrivoVel.focusLevel;
        BrivoVel.focusLevel = level;
        // Both the old and the new column are refreshed, so the highlight leaves one and appears
        // in the other. When the old and new columns are the same, that row is rebound twice.
        // Levels outside 0–3 redraw nothing, and the programme column is skipped while its adapter
        // is null.
        for (int column : new int[]{old, level}) {
            if (column == 0) {
                popup.groupAdapter.notifyItemChanged(BrivoVel.groupIndex);
            } else if (column == 1) {
                popup.itemAdapter.notifyItemChanged(BrivoVel.itemIndex);
            } else if (column == 2) {
                popup.subAdapter.notifyItemChanged(BrivoVel.subIndex);
            } else if (column == 3 && popup.episodeAdapter != null) {
                popup.episodeAdapter.notifyItemChanged(BrivoVel.episodeIndex);
            }
        }
    }
}
