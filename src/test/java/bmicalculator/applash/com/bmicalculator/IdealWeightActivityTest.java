/*
 * Exercises IdealWeightActivity only through its views. Each test builds the activity, types age
 * and height, and at once reads the result TextViews, so results follow text entry with no
 * separate calculate step. Gender and unit buttons are clicked before values are entered. A second
 * instance built afterwards shows that inputs and units carry over between instances. Share and
 * reset are checked through the chooser intent and the toasts.
 */
package bmicalculator.applash.com.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IdealWeightActivityTest {

    private static IdealWeightActivity start() {
        return Robolectric.buildActivity(IdealWeightActivity.class).setup().get();
    }

    /**
     * Fills only the age field and the main height field; in feet mode that field takes feet, and
     * the inches field has to be set separately.
     */
    private static void enter(IdealWeightActivity activity, String age, String height) {
        ((EditText) activity.findViewById(R.id.edittext_age_ideal_age)).setText(age);
        ((EditText) activity.findViewById(R.id.edittext_heightinft_ideal_weight)).setText(height);
    }

    private static String text(IdealWeightActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rangeAndFormulasForAnAdultAndShare() {
        IdealWeightActivity activity = start();
        enter(activity, "30", "175");
        // BMI 18.5 to 25 at 1.75 m; 175 cm is 8.9 inches above 5 ft.
        assertEquals("56.7 - 76.6", text(activity, R.id.text_ideal_weight_value_bmi));
        // The range above is 18.5 × 1.75² = 56.66 and 25 × 1.75² = 76.56, each rounded to one
        // decimal; the four formula values below all work from the 8.9 inches over five feet.
        assertEquals("68.9", text(activity, R.id.text_ideal_weight_value_robinsan));
        assertEquals("68.7", text(activity, R.id.text_ideal_weight_value_miller));
        assertEquals("72.0", text(activity, R.id.text_ideal_weight_value_hanwi));
        // Devine for a man, for example, is 50 + 2.3 × 8.9 = 70.47, shown as 70.5.
        assertEquals("70.5", text(activity, R.id.text_ideal_weight_value_devine));

        activity.findViewById(R.id.imageView_share_ideal).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text carries the BMI range with "kg", then the checkout string, then the app
        // link followed directly by the package name.
        assertEquals("My ideal weight range is 56.7 - 76.6 kg\n" + activity.getString(R.string.checkout) + "\n"
                + activity.getString(R.string.app_link) + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void womanInPoundsAndFeetIsRestored() {
        IdealWeightActivity activity = start();
        // The unit and gender choices are clicked before typing, so the fields are read as pounds
        // and feet from the start.
        activity.findViewById(R.id.female).performClick();
        activity.findViewById(R.id.lbs).performClick();
        activity.findViewById(R.id.Feet_idealweight).performClick();
        enter(activity, "30", "5");
        ((EditText) activity.findViewById(R.id.edittext_heightinInch_ideal_weight)).setText("9");
        // 69 inches: Devine for a woman 45.5 + 2.3 x 9 = 66.2 kg = 145.9 lbs.
        assertEquals("145.9", text(activity, R.id.text_ideal_weight_value_devine));
        // 69 inches is 1.7526 m, so the range is 18.5 × 3.0716 = 56.82 kg and 25 × 3.0716 = 76.79
        // kg; at about 2.2046 lbs per kg these show as 125.3 and 169.3.
        assertEquals("125.3 - 169.3", text(activity, R.id.text_ideal_weight_value_bmi));

        // This instance has nothing typed into it, yet it shows the earlier result and the "lbs"
        // label, so both are restored when the activity is created.
        IdealWeightActivity next = start();
        assertEquals("145.9", text(next, R.id.text_ideal_weight_value_devine));
        assertEquals("lbs", text(next, R.id.TextViewMethodValue));
    }

    @Test
    public void childrenUseTheTableAndShortAdultsGetNoFormulas() {
        IdealWeightActivity activity = start();
        // Boys of 10: BMI 14.2 to 19.4 at 1.40 m.
        enter(activity, "10", "140");
        // At 1.40 m, 14.2 × 1.96 = 27.83 and 19.4 × 1.96 = 38.02; for a child, " - " replaces each
        // formula value.
        assertEquals("27.8 - 38.0", text(activity, R.id.text_ideal_weight_value_bmi));
        assertEquals(" - ", text(activity, R.id.text_ideal_weight_value_devine));

        ((EditText) activity.findViewById(R.id.edittext_age_ideal_age)).setText("30");
        // Changing only the age recomputes the range, now with the adult bounds: 18.5 × 1.96 =
        // 36.26 and 25 × 1.96 = 49.0.
        assertEquals("36.3 - 49.0", text(activity, R.id.text_ideal_weight_value_bmi));
        // 140 cm is about 55.1 inches, below the five feet that the formulas count from, so they
        // show " - " even for an adult.
        assertEquals(" - ", text(activity, R.id.text_ideal_weight_value_robinsan));
    }

    @Test
    public void shareIsRefusedOnAFreshScreenAndAfterReset() {
        IdealWeightActivity activity = start();
        activity.findViewById(R.id.imageView_share_ideal).performClick();
        // No chooser is started when there is no result; only the toast is shown.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.get_ideal_weight), ShadowToast.getTextOfLatestToast());

        enter(activity, "30", "175");
        // Reset is delivered straight to onOptionsItemSelected and empties the stored "HEIGHTCM"
        // value.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_reset));
        assertEquals("", SettingsStore.getStoredValue(activity, "HEIGHTCM"));
        activity.findViewById(R.id.imageView_share_ideal).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A count of two proves that this click raised a new toast and that the earlier toast is
        // not simply read again.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.get_ideal_weight), ShadowToast.getTextOfLatestToast());
    }
}
