/*
 * Holds one guide row. ProgramList compares startTime and endTime against the clock to find the
 * programme that is on now, and PlayerActivity turns startTime into epoch seconds for catch-up and
 * booking.
 */
package app.playlist;

// One programme of a day's guide. The guide gives only the start, so the entry's time and end are its start.
public class ProgramEntry {
    public String title;
    public String detail;
    public String startTime;
    public String endTime;
    public String time;

    public ProgramEntry(String title, String detail, String startTime) {
        this.title = title;
        this.detail = detail;
        this.startTime = startTime;
        this.endTime = startTime;
        this.time = startTime;
    }
}
