package bmicalculator.applash.com.bmicalculator;

import java.text.DateFormatSymbols;

/** The short name of a month given as its number, 1 to 12: "3" gives "Mar". */
public class YearLabel {
    private final String month;

    public YearLabel(String month) {
        this.month = month;
    }

    public String getLabel() {
        // "0" or "13" throws ArrayIndexOutOfBoundsException, and a non-number throws
        // NumberFormatException. Names follow the default locale.
        return DateFormatSymbols.getInstance().getShortMonths()[Integer.parseInt(month) - 1];
    }
}
