/*
 * Robolectric tests of the BMI screen: typing age, weight and height updates the BMI, body-fat
 * value and highlighted category without a button, and the tests also cover the share intent,
 * values restored on the next start, adult and child category bounds, the second formula and the
 * reset menu. A category counts as highlighted when its background is a ColorDrawable in the
 * primary colour.
 */
package bmicalculator.applash.com.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BMIActivityTest {

    private BMIActivity start() {
        return Robolectric.buildActivity(BMIActivity.class).setup().get();
    }

    private static void type(BMIActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(BMIActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean highlighted(BMIActivity activity, int id) {
        // A background that is not a ColorDrawable makes the cast throw, failing the test rather
        // than returning false.
        int primary = ContextCompat.getColor(activity, R.color.colorPrimary);
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor() == primary;
    }

    private static void enter(BMIActivity activity, String age, String weight, String height) {
        type(activity, R.id.edittext_age, age);
        type(activity, R.id.edittext_weight, weight);
        type(activity, R.id.edittext_height, height);
    }

    @Test
    public void computesBmiAndFatHighlightsCategoryAndShares() {
        BMIActivity activity = start();
        enter(activity, "30", "70", "175");

        // 70 kg over 1.75 m squared is 22.857, shown as 22.9.
        assertEquals("22.9", text(activity, R.id.text_bmi_value));
        // 18.1 is 1.2 × 22.857 + 0.23 × 30 − 16.2 with the unrounded BMI; the rounded 22.9 would
        // give 18.2.
        assertEquals("18.1", text(activity, R.id.text_fat_value));
        assertTrue(highlighted(activity, R.id.layout_normal));
        assertEquals("18.5 - 24.9", text(activity, R.id.text_normal_value));

        activity.findViewById(R.id.imageView_share_bmi).performClick();
        // The share goes through a chooser, so the SEND intent itself is read from its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("My BMI is 22.9(Healthy Weight)"));
    }

    @Test
    public void shareIsRefusedBeforeABmiIsComputed() {
        BMIActivity activity = start();
        activity.findViewById(R.id.imageView_share_bmi).performClick();
        // Without a BMI no activity is started and only the toast appears.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.get_bmi), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inputsUnitsAndGenderAreRestoredOnTheNextStart() {
        BMIActivity activity = start();
        enter(activity, "30", "154", "5");
        activity.findViewById(R.id.female_bmi).performClick();
        // After switching to pounds and feet, the height is typed again as feet in one field and
        // inches in the other.
        activity.findViewById(R.id.bmiweightLbs).performClick();
        activity.findViewById(R.id.bmiHeightfeet).performClick();
        type(activity, R.id.edittext_height, "5");
        type(activity, R.id.edittext_heightinft, "9");
        // 154 lbs is 69.85 kg; 5 ft 9 in rounds to 175 cm.
        assertEquals("22.8", text(activity, R.id.text_bmi_value));

        // A second activity reads what the first stored, so fields, units and gender all come
        // back.
        BMIActivity next = start();
        assertEquals("30", text(next, R.id.edittext_age));
        assertEquals("154", text(next, R.id.edittext_weight));
        assertEquals("5", text(next, R.id.edittext_height));
        assertEquals("9", text(next, R.id.edittext_heightinft));
        // The inches field is visible only because the feet unit was restored.
        assertEquals(View.VISIBLE, next.findViewById(R.id.edittext_heightinft).getVisibility());
        assertEquals("22.8", text(next, R.id.text_bmi_value));
        // Female, over 18: 1.2 x 22.8 + 0.23 x 30 - 5.4.
        assertEquals("28.9", text(next, R.id.text_fat_value));
    }

    @Test
    public void adultCategoryBoundariesAreInclusiveBelow() {
        BMIActivity activity = start();
        // At 100 cm the BMI equals the weight.
        enter(activity, "30", "18.4", "100");
        // Each weight sits on one side of a bound: 18.4 under and 18.5 normal, 25 already
        // overweight, 15.9 the lowest band, 40 obese class III.
        assertTrue(highlighted(activity, R.id.layout_Underweight));
        type(activity, R.id.edittext_weight, "18.5");
        assertTrue(highlighted(activity, R.id.layout_normal));
        type(activity, R.id.edittext_weight, "25");
        assertTrue(highlighted(activity, R.id.layout_Overweight));
        type(activity, R.id.edittext_weight, "15.9");
        assertTrue(highlighted(activity, R.id.layout_VerySevereUnderweight));
        type(activity, R.id.edittext_weight, "40");
        assertTrue(highlighted(activity, R.id.layout_Obese_Class_III));
    }

    @Test
    public void childrenUseTheGenderTableByAge() {
        BMIActivity activity = start();
        // Age 10, boys' row: 14.2, 19.4, 22.2.
        enter(activity, "10", "19.5", "100");
        // 19.5 is at least 19.4 and below 22.2, so at risk of overweight; the label shows the
        // upper bound as 22.2 − 0.1 = 22.1.
        assertTrue(highlighted(activity, R.id.layout_RiskOverweight));
        assertEquals("19.4 - 22.1", text(activity, R.id.text_RiskOverweight_Value));
        activity.findViewById(R.id.female_bmi).performClick();
        // Girls' row for age 10: 14.0, 20.0, 23.0.
        assertTrue(highlighted(activity, R.id.layout_normal));
        assertEquals(" ≥ 23.0", text(activity, R.id.text_Overweight_value));
        // Fat for a girl of 18 or under: 1.51 x 19.5 - 0.7 x 10 + 1.4.
        assertEquals("23.8", text(activity, R.id.text_fat_value));
    }

    @Test
    public void newFormulaAndResetMenu() {
        BMIActivity activity = start();
        enter(activity, "30", "70", "175");
        Spinner method = activity.findViewById(R.id.spinner_bmi_method);
        // Position 1 is the formula stored as "New Formula", which is checked again after the
        // reset below.
        method.setSelection(1);
        // The spinner's selection callback runs only once the main looper is idled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // 22.5 is 1.3 × 70 / 1.75^2.5 = 91 / 4.051.
        assertEquals("22.5", text(activity, R.id.text_bmi_value));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_reset));
        assertEquals("", text(activity, R.id.edittext_weight));
        // Reset empties the inputs and their stored copies and shows a BMI of 0.0, but keeps the
        // chosen formula.
        assertEquals("0.0", text(activity, R.id.text_bmi_value));
        assertEquals("", SettingsStore.getStoredText(activity, "WEIGHT"));
        assertEquals("New Formula", SettingsStore.getStandardEquation(activity, "METHOD_MODE_BMI"));
    }
}
