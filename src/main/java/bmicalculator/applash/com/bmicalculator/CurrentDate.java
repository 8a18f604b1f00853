/*
 * Reads the day, month and year from one Calendar captured at construction, so an instance keeps
 * that date even if it outlives midnight.
 */
package bmicalculator.applash.com.bmicalculator;

import java.util.Calendar;

/** Today's date, with the month counted from 1 to 12. */
public class CurrentDate {
    private final Calendar calendar = Calendar.getInstance();

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }
}
