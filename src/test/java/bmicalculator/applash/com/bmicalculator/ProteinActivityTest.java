/*
 * Runs ProteinActivity in Robolectric and reads its nutrient TextViews after age, weight and
 * height are typed in; results follow text entry. Spinner choices and reset only take visible
 * effect after the main looper is idled. Gender and unit buttons are clicked before entry, and a
 * second instance checks that inputs and results are restored. Share is checked both with results
 * and after reset.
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
public class ProteinActivityTest {

    private static ProteinActivity start() {
        ProteinActivity activity = Robolectric.buildActivity(ProteinActivity.class).setup().get();
        // Runs work that setup posted to the main looper before any test reads or changes the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void enter(ProteinActivity activity, String age, String weight, String height) {
        ((EditText) activity.findViewById(R.id.edittext_age_Protein)).setText(age);
        ((EditText) activity.findViewById(R.id.edittext_weight_Protein)).setText(weight);
        ((EditText) activity.findViewById(R.id.edittext_height_Protein)).setText(height);
    }

    private static String text(ProteinActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void nutrientsForAnActiveManAndShare() {
        ProteinActivity activity = start();
        enter(activity, "30", "70", "175");
        ((Spinner) activity.findViewById(R.id.spinner_Protein_method)).setSelection(2);
        // Spinner selection callbacks run through the main looper, so without this idle the
        // results would still use the earlier activity level.
        shadowOf(Looper.getMainLooper()).idle();

        // 1648.75 kcal x 1.55 = 2556 kcal.
        assertEquals("Your daily calories: 2556 kcal", text(activity, R.id.textCalorieMaintain));
        // 10 × 70 + 6.25 × 175 − 5 × 30 + 5 = 1648.75 kcal; for 70 kg, the protein bounds 70 and
        // 126 are 1.0 and 1.8 grams per kg.
        assertEquals("American Dietetic Association: 70 - 126 grams of protein a day", text(activity, R.id.textViewADA));
        assertEquals("Centers for Disease Control: 62 - 219 grams of protein a day", text(activity, R.id.textViewCDC));
        assertEquals("Carbohydrates a day: 273 - 443 grams.", text(activity, R.id.textViewCarbsValue));
        // Only the start of the fat line is pinned; the text after "< 29 " is not checked here.
        assertTrue(text(activity, R.id.textViewFatValue).startsWith("Fat a day: 58 - 102 grams, < 29 "));

        activity.findViewById(R.id.imageView_share_nutrient).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text uses the CDC protein range, not the ADA one, with carbs and fat in
        // grams, then the checkout text and app link.
        assertEquals("My daily nutrients\nProtein: 62 - 219 grams\nCarbs: 273 - 443 grams\nFat: 58 - 102 grams\n"
                + activity.getString(R.string.checkout) + "\n" + activity.getString(R.string.app_link)
                + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sedentaryWomanInPoundsAndFeetIsRestored() {
        ProteinActivity activity = start();
        activity.findViewById(R.id.female_Protein).performClick();
        activity.findViewById(R.id.ProteinweightLbs).performClick();
        activity.findViewById(R.id.ProteinheightFeet).performClick();
        // In feet mode the main height field holds the 5 feet, and edittext_heightinft_Protein
        // takes the 9 inches.
        enter(activity, "30", "154", "5");
        ((EditText) activity.findViewById(R.id.edittext_heightinft_Protein)).setText("9");
        // 1482.91 kcal x 1.2; the lower range per kg of 69.85 kg when sedentary.
        assertEquals("Your daily calories: 1779 kcal", text(activity, R.id.textCalorieMaintain));
        // 1482.91 × 1.2 = 1779.5, shown as 1779; 0.8 × 69.85 = 55.9 and 1.0 × 69.85 = 69.85 give
        // the 56 - 70 range.
        assertEquals("American Dietetic Association: 56 - 70 grams of protein a day", text(activity, R.id.textViewADA));

        ProteinActivity next = start();
        assertEquals("Your daily calories: 1779 kcal", text(next, R.id.textCalorieMaintain));
        // The restored instance gets back the inches text too, not only the computed calories.
        assertEquals("9", text(next, R.id.edittext_heightinft_Protein));
    }

    @Test
    public void resetHidesTheResultsAndShareIsRefused() {
        ProteinActivity activity = start();
        enter(activity, "30", "70", "175");
        // The results layout becomes visible as soon as all three fields hold values.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_Nutrient).getVisibility());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_reset));
        shadowOf(Looper.getMainLooper()).idle();
        // Reset uses INVISIBLE, not GONE, and also empties the stored "AGE_BMR" age.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout_Nutrient).getVisibility());
        assertEquals("", SettingsStore.getStoredAge(activity, "AGE_BMR"));

        activity.findViewById(R.id.imageView_share_nutrient).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With the results hidden, share starts nothing and shows the get_Protein toast.
        assertEquals(activity.getString(R.string.get_Protein), ShadowToast.getTextOfLatestToast());
    }
}
