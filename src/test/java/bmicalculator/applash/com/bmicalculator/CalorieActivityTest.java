/*
 * Robolectric tests of the calorie screen: age, weight and height give a daily maintenance figure
 * scaled by the chosen activity level, with loss and gain targets, a low-calorie warning, sharing,
 * restoration on the next start and reset. Spinner changes need the main looper idled before
 * results are read.
 */
package bmicalculator.applash.com.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalorieActivityTest {

    private static CalorieActivity start() {
        CalorieActivity activity = Robolectric.buildActivity(CalorieActivity.class).setup().get();
        // Idling after setup lets the spinner's first selection callback run before a test reads
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void enter(CalorieActivity activity, String age, String weight, String height) {
        ((EditText) activity.findViewById(R.id.edittext_age_calorie)).setText(age);
        ((EditText) activity.findViewById(R.id.edittext_weight_calorie)).setText(weight);
        ((EditText) activity.findViewById(R.id.edittext_height_calorie)).setText(height);
    }

    private static String text(CalorieActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Positions 0 to 5 are the activity levels; the assertions below show 0 as sedentary and 2 as
     * moderate.
     */
    private static void pick(CalorieActivity activity, int position) {
        ((Spinner) activity.findViewById(R.id.spinner_calorie_method)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dailyCaloriesWithTargetsWarningAndShare() {
        CalorieActivity activity = start();
        enter(activity, "30", "70", "175");
        // Mifflin-St Jeor for a man: 1648.75 kcal, x 1.2 when sedentary.
        assertEquals("1979 " + activity.getString(R.string.maintain_calorie), text(activity, R.id.maintain_calorie));
        // The targets are 500 and 1000 below maintenance and 1000 above it.
        assertEquals("1479 " + activity.getString(R.string.loose_pointfive_calorie_kg), text(activity, R.id.loose_five_calorie));
        assertEquals("979 " + activity.getString(R.string.loose_one_calorie_kg), text(activity, R.id.loose_one_calorie));
        assertEquals("2979 " + activity.getString(R.string.gain_one_calorie_kg), text(activity, R.id.gain_one_calorie));
        // 979 lies under the 1500 floor, so the warning shows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.calorie_warning).getVisibility());

        activity.findViewById(R.id.imageView_share_calories).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("My daily calorie need is 1979 calories"));
    }

    @Test
    public void eachActivityLevelHasItsFactor() {
        CalorieActivity activity = start();
        enter(activity, "30", "70", "175");
        // Divided by 1648.75 these give the factors 1.2, 1.375, 1.55, 1.725, 1.9 and 2.4; for
        // example 1648.75 × 1.9 = 3132.6, shown as 3133.
        int[] expected = {1979, 2267, 2556, 2844, 3133, 3957};
        for (int i = 0; i < expected.length; i++) {
            pick(activity, i);
            assertTrue(text(activity, R.id.maintain_calorie).startsWith(expected[i] + " "));
        }
        // Above the 1500 kcal floor once 1000 kcal are taken off.
        pick(activity, 2);
        // 2556 − 1000 = 1556 clears 1500, so the warning hides, and the level is stored by its
        // display name.
        assertEquals(View.GONE, activity.findViewById(R.id.calorie_warning).getVisibility());
        assertEquals(activity.getString(R.string.moderate), SettingsStore.getActivityLevel(activity, "METHOD_MODE_CALORIE"));
    }

    @Test
    public void womanInPoundsAndFeetWithHerOwnWarning() {
        CalorieActivity activity = start();
        activity.findViewById(R.id.female_calorie).performClick();
        activity.findViewById(R.id.calorieweightLbs).performClick();
        activity.findViewById(R.id.calorieheightFeet).performClick();
        // Units and gender are set before typing; height 5 goes into feet and 9 into inches.
        enter(activity, "30", "154", "5");
        ((EditText) activity.findViewById(R.id.edittext_heightinft_calorie)).setText("9");
        // 69.85 kg, 175.26 cm: 1482.91 kcal x 1.2.
        assertEquals("1779 " + activity.getString(R.string.maintain_calorie), text(activity, R.id.maintain_calorie));
        // The targets keep their numbers but take the pound wording: 779 is 1000 under 1779.
        assertEquals("779 " + activity.getString(R.string.loose_one_calorie_lb), text(activity, R.id.loose_one_calorie));
        // The warning text depends on both gender and weight unit.
        assertEquals(activity.getString(R.string.warning_calorie_female_lb), text(activity, R.id.calorie_warning));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.calorie_warning).getVisibility());

        // A new activity restores gender, units and inputs and shows the same figure.
        CalorieActivity next = start();
        assertTrue(text(next, R.id.maintain_calorie).startsWith("1779 "));
    }

    @Test
    public void resetClearsAndShareIsThenRefused() {
        CalorieActivity activity = start();
        enter(activity, "30", "70", "175");
        pick(activity, 3);
        // Reset after choosing level 3 puts the stored level back to sedentary and clears the
        // inputs.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_reset));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(activity, R.id.edittext_age_calorie));
        assertEquals(activity.getString(R.string.sedentary), SettingsStore.getActivityLevel(activity, "METHOD_MODE_CALORIE"));

        // Once reset, share starts nothing, as on a fresh screen.
        activity.findViewById(R.id.imageView_share_calories).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.get_calorie), ShadowToast.getTextOfLatestToast());
    }
}
