package bmicalculator.applash.com.bmicalculator;

import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.Locale;

/**
 * The weekday name of a date whose month runs from 1 to 12. A 29 February in another year counts
 * as 28 February, as in AgeDetails.
 */
public class DateLabel {
    private final int day, month, year;

    public DateLabel(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public String getLabel() {
        YearMonth yearMonth = YearMonth.of(year, month);
        // Day 31 in a 30-day month becomes 30. YearMonth.of throws for a month outside 1 to 12.
        // The name is in the default locale.
        return yearMonth.atDay(Math.min(day, yearMonth.lengthOfMonth())).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault());
    }
}
