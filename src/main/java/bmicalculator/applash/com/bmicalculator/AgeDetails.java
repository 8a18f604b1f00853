package bmicalculator.applash.com.bmicalculator;

import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;

/**
 * Age between a date of birth and today, with months running from 1 to 12. Details 1 to 3 are the
 * age in years, months and days; 4 and 5 the months and days to the next birthday; 6 to 12 the
 * totals in years, months, weeks, days, hours, minutes and seconds. Month ends, leap years and 29
 * February count as the calendar does: a 29 February birthday falls on 28 February in other years.
 */
public class AgeDetails {
    private final int years;
    private final Period sinceBirthday;
    private final Period toBirthday;
    private final long totalDays;

    public AgeDetails(int todayYear, int todayMonth, int todayDay, int dobYear, int dobMonth, int dobDay) {
        LocalDate today = LocalDate.of(todayYear, todayMonth, todayDay);
        LocalDate dob = LocalDate.of(dobYear, dobMonth, dobDay);
        // On the birthday itself this equals today, and it is kept. sinceBirthday is then zero.
        LocalDate lastBirthday = dob.withYear(todayYear);
        if (lastBirthday.isAfter(today)) {
            lastBirthday = dob.withYear(todayYear - 1);
        }
        years = lastBirthday.getYear() - dobYear;
        sinceBirthday = Period.between(lastBirthday, today);
        LocalDate nextBirthday = dob.withYear(todayYear);
        if (nextBirthday.isBefore(today)) {
            // On the birthday itself this stays today, so toBirthday is zero rather than a year.
            nextBirthday = dob.withYear(todayYear + 1);
        }
        toBirthday = Period.between(today, nextBirthday);
        // LocalDate.of above throws DateTimeException for an invalid day or month. A date of birth
        // after today gives a negative count.
        totalDays = ChronoUnit.DAYS.between(dob, today);
    }

    public int getDetail1() {
        return years;
    }

    public int getDetail2() {
        return sinceBirthday.getMonths();
    }

    public int getDetail3() {
        return sinceBirthday.getDays();
    }

    public int getDetail4() {
        return toBirthday.getMonths();
    }

    public int getDetail5() {
        return toBirthday.getDays();
    }

    public int getDetail6() {
        return years;
    }

    public int getDetail7() {
        // For example, 23 years and 9 months give 285.
        return years * 12 + sinceBirthday.getMonths();
    }

    public long getDetail8() {
        // Integer division truncates, so 10 days count as 1 week.
        return totalDays / 7;
    }

    public long getDetail9() {
        return totalDays;
    }

    public long getDetail10() {
        return totalDays * 24;
    }

    public long getDetail11() {
        return totalDays * 24 * 60;
    }

    public long getDetail12() {
        // The arithmetic is long because totalDays is long. For example, 10000 days give 864000000
        // seconds.
        return totalDays * 24 * 60 * 60;
    }
}
