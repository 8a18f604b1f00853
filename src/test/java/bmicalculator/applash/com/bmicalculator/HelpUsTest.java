/*
 * Drives the HelpUs screen in Robolectric by clicking its email rows and unwrapping the intent
 * inside each chooser that a click starts, checking that it is a send-to email and reading its
 * subject line.
 */
package bmicalculator.applash.com.bmicalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpUsTest {

    @Test
    public void eachEmailRowStartsAChooserWithItsSubject() {
        HelpUs activity = Robolectric.buildActivity(HelpUs.class).setup().get();

        activity.findViewById(R.id.txt_add_translation).performClick();
        // The started activity is the chooser, so the email itself is read from its EXTRA_INTENT
        // extra.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("Request a translation", email.getStringExtra(Intent.EXTRA_SUBJECT));

        // Storing 2 under "POS" before the click is what makes the expected subject name Spanish,
        // so this value has to be written before the row is clicked.
        SettingsStore.storeInt(activity, 2, "POS");
        activity.findViewById(R.id.txt_translation_mistakes).performClick();
        email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("Spanish translation mistake", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
