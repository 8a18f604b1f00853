// Stand-in for the MPAndroidChart library, which no registry here serves: a renderer that keeps what it is given.
package com.github.mikephil.charting.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number helpers. */
public class Utils {

    /** Formats a number with the given count of decimals, with or without thousands separators. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        BigDecimal value = new BigDecimal(Float.toString(number)).setScale(digitCount, RoundingMode.HALF_UP);
        // Separators follow the default locale here; the library uses fixed characters.
        return String.format(separateThousands ? "%,." + digitCount + "f" : "%." + digitCount + "f", value);
    }
}
