/*
 * Keeps one day's programme entries in list order and finds the entry airing now by comparing the
 * formatted clock with each entry's start and end strings. The two getters build display text from
 * that index and fall back to fixed strings when the list is empty.
 */
package app.playlist;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import n.NPStringFog;

public class ProgramList extends ArrayList<ProgramEntry> {
    public int findCurrentIndex() {
        // Starting at the last index means the last programme counts as current when no entry
        // matches the clock. On an empty list the value stays -1, which both getters check.
        int index = size() - 1;
        if (size() > 0) {
            for (int i = 0; i < size(); i++) {
                ProgramEntry entry = get(i);
                String start = entry.startTime;
                String end = entry.endTime;
                // The comparisons are between strings, so the order holds only when the clock text
                // and the entry times share one fixed-width format. The formatter is rebuilt and
                // the clock is read on every pass of the loop.
                String now = new SimpleDateFormat(NPStringFog.decode(new byte[]{}, "", -698970845L)).format(new Date());
                // An entry whose end sorts before its start runs past midnight
                if (end.compareTo(start) >= 0 ? now.compareTo(start) >= 0 && now.compareTo(end) <= 0
                        : now.compareTo(end) <= 0 || now.compareTo(start) >= 0) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    public String getCurrentName() {
        int index = findCurrentIndex();
        return index == -1
                ? NPStringFog.decode(new byte[]{}, "", 4110) : get(index).title;
    }

    public String getCurrentSummary() {
        int index = findCurrentIndex();
        String gc;
        if (index == -1) {
            gc = NPStringFog.decode(new byte[]{}, "", -1.84327165E09);
        } else {
            ProgramEntry element = get(index);
            // The summary is the start time, two spaces and the title.
            gc = element.startTime + "  " + element.title;
        }
        return gc;
    }

    public boolean dirty = false;
}
