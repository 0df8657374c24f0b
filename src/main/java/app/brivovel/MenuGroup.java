/*
 * Plain holder; items starts empty, so callers can append entries without a null check.
 */
package app.brivovel;

import java.util.ArrayList;

// One column of the settings menu: its name and its entries
public class MenuGroup {
    public String name;
    public ArrayList<String> items = new ArrayList<>();
}
