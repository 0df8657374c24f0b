/*
 * Orders files by a leading number in their names. Files whose name contains the marker sort
 * before files without it. Two marked files compare by the integer parsed from the text before the
 * first separator.
 */
package app.playlist;

import java.io.File;
import java.util.Comparator;

import n.NPStringFog;

public class FileNameComparator implements Comparator<File> {
    public FileNameComparator(ChannelList channelList) {
    }

    @Override
    public int compare(File file1, File file2) {
        String marker1 = NPStringFog.decode(new byte[]{}, "", false, false);
        if (file1.getName().contains(marker1)) {
            String marker2 = NPStringFog.decode(new byte[]{}, "", -2114622161L);
            if (!file2.getName().contains(marker2)) {
                return -1;
            }
            String separator1 = NPStringFog.decode(new byte[]{}, "", true);
            String separator2 = NPStringFog.decode(new byte[]{}, "", 1745889980L);
            // Compares numbers rather than text, so a prefix of 9 sorts before 10; a prefix that
            // is not an integer throws NumberFormatException out of compare.
            return Integer.compare(Integer.parseInt(file1.getName().split(separator1)[0]), Integer.parseInt(file2.getName().split(separator2)[0]));
        }
        // When file1 is unmarked, a marked file2 puts file1 after it (1), and two unmarked files
        // compare equal (0).
        return file2.getName().contains(marker1) ? 1 : 0;
    }
}
