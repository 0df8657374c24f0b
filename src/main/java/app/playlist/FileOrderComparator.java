/*
 * Orders playlist files so that names containing a decoded marker come first. Marked names are
 * then ordered by the integer before a separator, and unmarked names compare equal. The
 * ChannelList argument is ignored.
 */
package app.playlist;

import java.io.File;
import java.util.Comparator;

import n.NPStringFog;

public class FileOrderComparator implements Comparator {
    public FileOrderComparator(ChannelList list) {}

    @Override
    public int compare(Object obj1, Object obj2) {
        File f1 = (File) obj1;
        File f2 = (File) obj2;
        boolean marked1 = f1.getName().contains(NPStringFog.decode(new byte[]{},
                "",false));
        boolean marked2 = f2.getName().contains(NPStringFog.decode(new byte[]{}, "", -457931898L));
        // A marked name whose prefix is not an integer makes parseInt throw NumberFormatException
        // while sorting.
        return marked1 != marked2 ? (marked1 ? -1 : 1) : !marked1 ? 0
                : Integer.compare(Integer.parseInt(f1.getName().split(NPStringFog.decode(new byte[]{}, "", true, false))[0]), Integer.parseInt(f2.getName().split(NPStringFog.decode(new byte[]{}, "",false))[0]));
    }
}
