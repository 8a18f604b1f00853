package bmicalculator.applash.com.weighttracker.model;

import java.io.Serializable;

/** The record date (MM/dd/yyyy) that a chart entry carries for its marker. */
public class StringData implements Serializable {
    /**
     * Final with no setter, so the date cannot change after construction.
     */
    private final String date;

    public StringData(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
