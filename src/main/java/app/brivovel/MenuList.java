/*
 * Builds the menu as a list of named groups of display strings and keeps one shared instance,
 * reached through buildMenu. The constructor fills fixed groups from decoded strings and two
 * optional groups from ChannelList.categoryNames and Startup.urlList. The optional groups are
 * added only when their source is non-empty. buildMenu refills group 0 from the caller's list on
 * every call, while every other group keeps what it held when the instance was first built. Code
 * that finds groups by index must allow for the optional groups shifting the later ones.
 */
package app.brivovel;

import app.lookup.Startup;
import app.playlist.ChannelList;

import java.util.ArrayList;
import java.util.List;

import n.NPStringFog;

public class MenuList extends ArrayList<MenuGroup> {
    /**
     * Created lazily by buildMenu and reused afterwards; setting it to null makes the next
     * buildMenu call build a fresh menu that re-reads categoryNames and urlList.
     */
    public static MenuList instance;

    public MenuList() {
        MenuGroup g0, g1, g2, g3, g4, g5, g6, g7, g8;

        // Group 0 gets only a name here; buildMenu supplies its items.
        g0 = new MenuGroup();
        g0.name = NPStringFog.decode(new byte[]{}, "",
                33333026L);

        g1 = new MenuGroup();
        g1.name = NPStringFog.decode(new byte[]{},
                "", -1.88826816E08);
        g1.items.add(NPStringFog.decode(new byte[]{},
                "", false));
        g1.items.add(NPStringFog.decode(new byte[]{}, "",
                -9.604717E08F));
        g1.items.add(NPStringFog.decode(new byte[]{}, "", -999234518L));
        g1.items.add(NPStringFog.decode(new byte[]{}, "", true, false));

        g2 = new MenuGroup();
        g2.name = NPStringFog.decode(new byte[]{}, "",
                1.904416494E09);
        g2.items.add(NPStringFog.decode(new byte[]{}, "", 1.078142834E09));
        g2.items.add(NPStringFog.decode(new byte[]{}, "", 1728700095L));
        g2.items.add(NPStringFog.decode(new byte[]{}, "", 489737598L));
        g2.items.add(NPStringFog.decode(new byte[]{}, "", 7.741471E08F));
        g2.items.add(NPStringFog.decode(new byte[]{}, "", -1.0401337E09F));

        g3 = new MenuGroup();
        g3.name = NPStringFog.decode(new byte[]{}, "",
                true, true);
        g3.items.add(NPStringFog.decode(new byte[]{}, "", -4.4346934E08F));
        g3.items.add(NPStringFog.decode(new byte[]{}, "", 2.0616259E09F));
        g3.items.add(NPStringFog.decode(new byte[]{}, "", true));
        g3.items.add(NPStringFog.decode(new byte[]{}, "", 1.708647854E09));
        g3.items.add(NPStringFog.decode(new byte[]{}, "", false, false));
        g3.items.add(NPStringFog.decode(new byte[]{}, "", 1.5459589E07));

        // Always built, but only added below when categoryNames has entries.
        g4 = new MenuGroup();
        g4.name = NPStringFog.decode(new byte[]{}, "",
                -22558);

        // Copies the category names in order at construction, so later changes to
        // ChannelList.categoryNames do not reach an existing instance.
        for (int i = 0; i < ChannelList.categoryNames.size(); i++) {
            g4.items.add(ChannelList.categoryNames.get(i));
        }

        g5 = new MenuGroup();
        g5.name = NPStringFog.decode(new byte[]{}, "",
                true, true);
        g5.items.add(NPStringFog.decode(new byte[]{}, "",
                3563));
        g5.items.add(NPStringFog.decode(new byte[]{}, "", -716605852L));
        g5.items.add(NPStringFog.decode(new byte[]{}, "",
                -1072512663L));
        g5.items.add(NPStringFog.decode(new byte[]{}, "", 302));
        g5.items.add(NPStringFog.decode(new byte[]{},
                "", false));
        g5.items.add(NPStringFog.decode(new byte[]{}, "",
                -42813448L));

        g6 = new MenuGroup();
        g6.name = NPStringFog.decode(new byte[]{}, "", 754615819L);
        g6.items.add(NPStringFog.decode(new byte[]{}, "", true, false));
        g6.items.add(NPStringFog.decode(new byte[]{}, "", false, false));
        g6.items.add(NPStringFog.decode(new byte[]{}, "", true, false));

        g7 = new MenuGroup();
        g7.name = NPStringFog.decode(new byte[]{},
                "", false, false);
        g7.items.add(NPStringFog.decode(new byte[]{}, "",
                true, false));
        g7.items.add(NPStringFog.decode(new byte[]{},
                "", -1000330104L));
        g7.items.add(NPStringFog.decode(new byte[]{},
                "", -1483640745L));
        g7.items.add(NPStringFog.decode(new byte[]{}, "", -1.068253218E09));
        g7.items.add(NPStringFog.decode(new byte[]{}, "",
                1.479643071E09));
        g7.items.add(NPStringFog.decode(new byte[]{}, "",
                true, false));
        g7.items.add(NPStringFog.decode(new byte[]{}, "",
                -1836165322L));
        g7.items.add(NPStringFog.decode(new byte[]{},
                "", true));
        g7.items.add(NPStringFog.decode(new byte[]{},
                "", 1.428660791E09));

        g8 = new MenuGroup();
        g8.name = NPStringFog.decode(new byte[]{}, "",
                -852021364L);
        g8.items.add(NPStringFog.decode(new byte[]{}, "",
                -1.543179E09F));
        g8.items.add(NPStringFog.decode(new byte[]{},
                "", true));
        g8.items.add(NPStringFog.decode(new byte[]{},
                "", -1.769462829E09));
        g8.items.add(NPStringFog.decode(new byte[]{},
                "", -1.8092781E09F));
        g8.items.add(NPStringFog.decode(new byte[]{}, "",
                1.1510676E09F));
        g8.items.add(NPStringFog.decode(new byte[]{},
                "", 7.880139E07));
        g8.items.add(NPStringFog.decode(new byte[]{}, "",
                4.4133498E08F));
        g8.items.add(NPStringFog.decode(new byte[]{},
                "", -874054090L));
        g8.items.add(NPStringFog.decode(new byte[]{}, "",
                20057));

        // Final order is groups 0 to 3, then the category group, then the URL group, then groups 5
        // to 8. With both optional groups present there are 10 groups and g5 sits at index 6; with
        // neither there are 8 and g5 sits at index 4.
        add(g0);
        add(g1);
        add(g2);
        add(g3);

        if (ChannelList.categoryNames.size() > 0) {
            add(g4);
        }
        if (Startup.urlList.size() > 0) {
            // Built only when there are URLs, with every URL entry appended as an item.
            MenuGroup g9 = new MenuGroup();
            g9.name = NPStringFog.decode(new byte[]{},
                    "", 1.161382914E09);
            g9.items.addAll(Startup.urlList);
            add(g9);
        }

        add(g5);
        add(g6);
        add(g7);
        add(g8);
    }

    /**
     * Precondition: input and each of its elements are non-null, since isEmpty is called on every
     * element.
     */
    public static MenuList buildMenu(List<String> input) {
        if (instance == null) {
            instance = new MenuList();
        }
        // Clearing first keeps group 0 equal to the latest input instead of piling up items across
        // calls.
        instance.get(0).items.clear();

        for (int i = 0; i < input.size(); i++) {
            // An empty entry is replaced by a decoded label followed by its one-based position.
            // Input ["", "A"] yields that label with "1" appended, then "A".
            if (input.get(i).isEmpty()) {
                instance.get(0).items
                        .add(NPStringFog.decode(new byte[]{}, "", -11575) + (i + 1));
            } else {
                instance.get(0).items.add(input.get(i));
            }
        }

        // Returns the shared instance, so every caller sees the same object and the same changes.
        return instance;
    }
}
