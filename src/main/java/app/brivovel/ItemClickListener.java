/*
 * Receives the adapter position of a long-pressed ItemAdapter row.
 */
package app.brivovel;

public interface ItemClickListener {
    void onItemClick(int position);
}
