/*
 * Robolectric tests that drive the age calculator screen through its date pickers and buttons,
 * then check the age, the totals, the upcoming birthdays and the toggling of sections; the last
 * two tests call AgeDetails, DateLabel and YearLabel directly on month-end, year-end and leap-day
 * dates.
 */
package bmicalculator.applash.com.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AgeCalculatorTest {

    private static AgeCalculator start() {
        return Robolectric.buildActivity(AgeCalculator.class).setup().get();
    }

    private static String text(AgeCalculator activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the edit button and picks a date in the DatePickerFragment it opens (month from 0). */
    private static void pick(AgeCalculator activity, int editButton, int year, int month, int day) {
        activity.findViewById(editButton).performClick();
        // Idling the main looper lets the picker fragment be added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // Both edit buttons open a picker under this same tag, so the lookup finds whichever was
        // just opened.
        DatePickerFragment picker = (DatePickerFragment) activity.getFragmentManager().findFragmentByTag("Select DOB");
        // The month is zero-based, so 4 sets May.
        picker.onDateSet(null, year, month, day);
        picker.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedDatesGiveTheAgeTotalsAndBirthdays() {
        AgeCalculator activity = start();
        pick(activity, R.id.ImgView_DOB_edit, 1990, 4, 15);
        // Month 2 is March here, so today becomes 1 March 2024.
        pick(activity, R.id.ImgView_today_date_edit, 2024, 2, 1);
        assertEquals("15/5/1990", text(activity, R.id.txtView_DOB_Value));
        activity.findViewById(R.id.buttonGetAge).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_result).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_date).getVisibility());
        // From 15 May 1990 to 1 March 2024: 33 years 9 months 15 days, the next birthday in 2
        // months 14 days, 405 months, 12344 days, 1763 whole weeks, then 12344 × 24 hours, × 60
        // minutes and × 60 seconds.
        String[] expected = {"33", "9", "15", "2", "14", "33", "405", "1763", "12344", "296256", "17775360", "1066521600"};
        int[] views = {R.id.textview5, R.id.textview6, R.id.textview7, R.id.textview8, R.id.textview9, R.id.textview10,
                R.id.textview11, R.id.textview12, R.id.textview13, R.id.textview14, R.id.textview15, R.id.textview16};
        for (int i = 0; i < views.length; i++) {
            assertEquals(expected[i], text(activity, views[i]));
        }

        // The birthdays count from the real today.
        LocalDate today = LocalDate.now();
        // If today is 15 May the date stays in this year, since it is not before today.
        LocalDate first = LocalDate.of(today.getYear(), 5, 15);
        if (first.isBefore(today)) {
            first = first.plusYears(1);
        }
        assertEquals("15  May  " + first.getYear(), text(activity, R.id.tvUBDateOne));
        // The seventh upcoming birthday is six years after the first.
        assertEquals("15  May  " + (first.getYear() + 6), text(activity, R.id.tvUBDateSeven));
        assertEquals(first.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault()), text(activity, R.id.tvUBDayOne));

        // Each arrow tap flips its section; after one tap the totals show and the birthday list is
        // hidden.
        activity.findViewById(R.id.arrow_down_age).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_total).getVisibility());
        activity.findViewById(R.id.arrow_down_birthday).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.layout_total_birthday).getVisibility());

        // A second tap on the same button goes back to the date entry.
        activity.findViewById(R.id.buttonGetAge).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_date).getVisibility());

        // A fresh activity shows the date of birth picked above, so the choice outlives the
        // activity.
        assertEquals("15/5/1990", text(start(), R.id.txtView_DOB_Value));
    }

    @Test
    public void anEmptyDateOfBirthOnlyShowsItsToast() {
        AgeCalculator activity = start();
        activity.findViewById(R.id.buttonGetAge).performClick();
        assertEquals("Please Enter Date of Birth!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_result).getVisibility());
    }

    @Test
    public void ageDetailsAcrossMonthAndYearEnds() {
        // 31 December to 1 March of a leap year: two months and a day.
        AgeDetails details = new AgeDetails(2024, 3, 1, 2023, 12, 31);
        assertEquals(0, details.getDetail1());
        assertEquals(2, details.getDetail2());
        assertEquals(1, details.getDetail3());
        // Next birthday 31 December 2024: 9 months to 1 December, then 30 days; the 61 days are 31
        // + 29 + 1 across the leap February.
        assertEquals(9, details.getDetail4());
        assertEquals(30, details.getDetail5());
        assertEquals(61, details.getDetail9());

        // The birthday itself: whole years, nothing left to the next one.
        details = new AgeDetails(2024, 5, 15, 1990, 5, 15);
        assertEquals(34, details.getDetail1());
        assertEquals(0, details.getDetail2());
        assertEquals(0, details.getDetail3());
        assertEquals(0, details.getDetail4());
        assertEquals(0, details.getDetail5());
    }

    @Test
    public void aLeapDayBirthdayFallsOnTheTwentyEighthInOtherYears() {
        // withYear turns 29 February into 28 February 2025, which is today, so the last birthday
        // is today: 25 years, 300 months, no days left.
        AgeDetails details = new AgeDetails(2025, 2, 28, 2000, 2, 29);
        assertEquals(25, details.getDetail1());
        assertEquals(0, details.getDetail3());
        assertEquals(0, details.getDetail5());
        assertEquals(300, details.getDetail7());
        assertEquals(9131, details.getDetail9());
        // A day earlier, 28 February 2025 is still ahead, so the last birthday is 29 February 2024
        // and one day remains.
        details = new AgeDetails(2025, 2, 27, 2000, 2, 29);
        assertEquals(24, details.getDetail1());
        assertEquals(1, details.getDetail5());
        // DateLabel clamps day 29 to the 28 days of February 2025; YearLabel maps "2" to array
        // index 1.
        assertEquals("Friday", new DateLabel(29, 2, 2025).getLabel());
        assertEquals("Feb", new YearLabel("2").getLabel());
    }
}
