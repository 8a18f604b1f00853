/*
 * Drives the weight tracker's MainActivity end to end in Robolectric. Records go in through the
 * Add Record dialog fragment, land in the static WeightDatabase, and are read back from the
 * summary TextViews, the LineChart and the records RecyclerView. Dialogs are DialogFragments found
 * by tag and many updates are posted, so nearly every step idles the main looper before reading.
 * Each test clears the database helper first. Unit, goal and notes settings are changed through
 * menus, dialogs or PreferenceHelper directly.
 */
package bmicalculator.applash.com.weighttracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import bmicalculator.applash.com.bmicalculator.R;
import bmicalculator.applash.com.weighttracker.database.WeightDatabase;
import bmicalculator.applash.com.weighttracker.model.StringData;
import bmicalculator.applash.com.weighttracker.utils.PreferenceHelper;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The rotation test replaces this with the recreated instance, so the helpers always work on
     * the current activity.
     */
    private MainActivity activity;

    /** WeightDatabase keeps its helper in a static field; each test starts on a fresh database. */
    static void resetDatabase() throws Exception {
        // The field is private, so it is reached by reflection; setting it with a null target
        // works because it is static. Renaming dbHelper breaks every test here and in
        // WeightDatabaseTest with NoSuchFieldException.
        Field helper = WeightDatabase.class.getDeclaredField("dbHelper");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    @Before
    public void setUp() throws Exception {
        resetDatabase();
        // The activity is built after the reset, so its setup runs against the cleared helper.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog dialog(String tag) {
        // Idling first lets the fragment transaction commit and the dialog be created; an unknown
        // tag gives a NullPointerException on the cast.
        idle();
        return (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /**
     * The pattern matters: the add dialog takes dd/MM/yyyy, stored record dates are MM/dd/yyyy,
     * and the chart axis shows dd/MM.
     */
    private static String daysAgo(int days, String pattern) {
        return LocalDate.now().minusDays(days).format(DateTimeFormatter.ofPattern(pattern));
    }

    /** Opens the add dialog with the button and saves a weight of the day so many days ago. */
    private AlertDialog add(int daysAgo, String weight, String notes) {
        activity.findViewById(R.id.fab).performClick();
        AlertDialog dialog = dialog("Add Record");
        ((EditText) dialog.findViewById(R.id.txtData)).setText(weight);
        ((EditText) dialog.findViewById(R.id.txtDate)).setText(daysAgo(daysAgo, "dd/MM/yyyy"));
        ((EditText) dialog.findViewById(R.id.txtNotes)).setText(notes);
        // Clicking btnViewchart submits the dialog, and the idle that follows lets the summary and
        // chart refresh.
        dialog.findViewById(R.id.btnViewchart).performClick();
        idle();
        // The dialog is returned so callers can check whether it closed, or stayed open after
        // failed validation.
        return dialog;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private LineChart chart() {
        return activity.findViewById(R.id.chart);
    }

    private List<Entry> entries() {
        // The first data set of the chart holds the weight entries.
        return ((LineDataSet) chart().getData().getDataSetByIndex(0)).getValues();
    }

    private void menu(int id) {
        // Menu items go straight to onOptionsItemSelected, so no menu has to be inflated.
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        idle();
    }

    @Test
    public void addingRecordsUpdatesTheSummaryAndTheChart() {
        // With no records, the new-record layout is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_new_record).getVisibility());
        AlertDialog first = add(2, "80.5", "");
        assertFalse(first.isShowing());
        assertEquals("80.5 kg", text(R.id.tvStartWeight));
        // A single record is both start and current weight, so the change is 0.0.
        assertEquals("0.0 kg", text(R.id.tvChangeWeight));
        assertEquals(View.VISIBLE, chart().getVisibility());

        add(0, "79.8", "");
        assertEquals("79.8 kg", text(R.id.tvCurrentWeight));
        // 79.8 − 80.5 = −0.7; with no goal set, the remaining weight shows "-".
        assertEquals("-0.7 kg", text(R.id.tvChangeWeight));
        assertEquals("-", text(R.id.tvRemainWeight));
        // Entries in date order, each carrying its record date.
        List<Entry> entries = entries();
        assertEquals(2, entries.size());
        assertEquals(80.5f, entries.get(0).getY(), 0.001f);
        assertEquals(daysAgo(0, "MM/dd/yyyy"), ((StringData) entries.get(1).getData()).getDate());
        assertEquals(daysAgo(2, "dd/MM"), chart().getXAxis().getValueFormatter().getFormattedValue(0));
        // The axis runs 10 below the lightest and 5 above the heaviest; the average line is drawn.
        YAxis axis = chart().getAxisLeft();
        // Here 79.8 − 10 = 69.8 and 80.5 + 5 = 85.5.
        assertEquals(69.8f, axis.getAxisMinimum(), 0.001f);
        assertEquals(85.5f, axis.getAxisMaximum(), 0.001f);
        assertEquals(1, axis.getLimitLines().size());
        // The average line sits at 80, since (80.5 + 79.8) / 2 = 80.15 is rounded to a whole
        // number.
        assertEquals(80f, axis.getLimitLines().get(0).getLimit(), 0.001f);
    }

    @Test
    public void kgAndCancelInTheAddDialog() {
        // Setting lbs first makes the btnKg click show up as a change in the stored unit.
        PreferenceHelper.setWeightType(activity, "lbs");
        activity.findViewById(R.id.fab_new_record).performClick();
        AlertDialog dialog = dialog("Add Record");
        dialog.findViewById(R.id.btnKg).performClick();
        assertEquals("kg", PreferenceHelper.getWeightType(activity));
        dialog.findViewById(R.id.btnCancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog without saving anything.
        assertEquals(0, WeightDatabase.getWeightCount());
    }

    @Test
    public void aCommaDecimalLocaleSavesSumsAndEdits() {
        Locale previous = Locale.getDefault();
        // A German default locale uses a decimal comma, so this checks that dot-typed input still
        // parses and displays. The finally block restores the locale for the other tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            PreferenceHelper.setGoalWeight(activity, "75.5");
            add(2, "80.46", "");
            // 80.46 is stored as 80.5, so saving rounds to one decimal.
            assertEquals(80.5f, WeightDatabase.getAllWeights().get(0).getWeight(), 0.001f);
            // Remaining weight is goal minus current: 75.5 − 80.5 = −5.0, and after the second
            // record 75.5 − 79.8 = −4.3.
            assertEquals("-5.0 kg", text(R.id.tvRemainWeight));
            add(0, "79.8", "");
            assertEquals("-4.3 kg", text(R.id.tvRemainWeight));

            // The oldest record becomes the start weight, which the summary then shows.
            menu(R.id.action_records);
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            // An explicit measure and layout make the adapter bind rows, so getChildAt returns
            // them.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            // The list shows the latest first, so child 1 is the record from two days ago, the
            // 80.5.
            list.getChildAt(1).findViewById(R.id.layoutHistory).performClick();
            AlertDialog edit = dialog("Update Record");
            ((Switch) edit.findViewById(R.id.start_switch)).setChecked(true);
            edit.findViewById(R.id.btndata_edit).performClick();
            idle();
            assertEquals(80.5f, WeightDatabase.getStartWeight(), 0.001f);
            activity.onBackPressed();
            idle();
            assertEquals("80.5 kg", text(R.id.tvStartWeight));
        } finally {
            Locale.setDefault(previous);
        }
    }

    @Test
    public void openDialogsSurviveARotation() {
        // The controller is kept so recreate() can simulate a configuration change; recreate
        // returns a new instance, so the field is reassigned.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.fab_new_record).performClick();
        dialog("Add Record");
        activity = controller.recreate().get();
        // Finding the dialog by tag after recreation shows that the fragment manager restored it
        // along with the text fields.
        AlertDialog add = dialog("Add Record");
        ((EditText) add.findViewById(R.id.txtData)).setText("80");
        ((EditText) add.findViewById(R.id.txtDate)).setText(daysAgo(0, "dd/MM/yyyy"));
        add.findViewById(R.id.btnViewchart).performClick();
        idle();
        assertEquals(1, WeightDatabase.getWeightCount());

        menu(R.id.action_records);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.layoutHistory).performClick();
        dialog("Update Record");
        activity = controller.recreate().get();
        AlertDialog edit = dialog("Update Record");
        ((NumberPicker) edit.findViewById(R.id.weight_numberpicker)).setValue(79);
        edit.findViewById(R.id.btndata_edit).performClick();
        idle();
        assertEquals(79f, WeightDatabase.getAllWeights().get(0).getWeight(), 0.001f);
    }

    @Test
    public void notesAreRequiredWhileTheyAreOn() {
        // This menu item turns on required notes before the add dialog is opened.
        menu(R.id.action_add_notes);
        AlertDialog dialog = add(0, "80", "");
        assertEquals("Notes should not be empty", ShadowToast.getTextOfLatestToast());
        // Failed validation keeps the dialog open with its inputs, so the same dialog can be
        // corrected and submitted again.
        assertTrue(dialog.isShowing());
        assertEquals(0, WeightDatabase.getWeightCount());

        ((EditText) dialog.findViewById(R.id.txtNotes)).setText("after the holidays");
        dialog.findViewById(R.id.btnViewchart).performClick();
        idle();
        assertEquals("after the holidays", WeightDatabase.getAllWeights().get(0).getNotes());
    }

    @Test
    public void eachPeriodFilterShowsItsRecords() {
        // Records sit 200, 40, 20 and 0 days back. The two-week filter keeps only today's, one
        // month adds the 20-day record, and three months adds the 40-day one. Six months still
        // excludes the 200-day record, and one year and all include it.
        add(200, "84", "");
        add(40, "82", "");
        add(20, "81", "");
        add(0, "80", "");
        int[] buttons = {R.id.btn2W, R.id.btn1M, R.id.btn3M, R.id.btn6M, R.id.btn1Y, R.id.btnALL};
        int[] counts = {1, 2, 3, 3, 4, 4};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            idle();
            assertEquals(counts[i], entries().size());
            TextView selected = activity.findViewById(buttons[i]);
            // The selected filter button's text turns white, which marks it as active.
            assertEquals(activity.getResources().getColor(R.color.white), selected.getCurrentTextColor());
        }
    }

    @Test
    public void goalWeightAndUnitFromTheirDialogs() {
        add(2, "80.5", "");
        add(0, "79.8", "");
        menu(R.id.action_goal_weight);
        AlertDialog goal = dialog("Goal Weight");
        ((NumberPicker) goal.findViewById(R.id.weight_numberpicker)).setValue(75);
        ((NumberPicker) goal.findViewById(R.id.dweight_numberpicker)).setValue(5);
        goal.findViewById(R.id.btnPOk).performClick();
        idle();
        assertFalse(goal.isShowing());
        assertEquals("75.5 kg", text(R.id.tvGoalWeight));
        assertEquals("-4.3 kg", text(R.id.tvRemainWeight));
        List<LimitLine> lines = chart().getAxisLeft().getLimitLines();
        assertEquals(2, lines.size());
        // The goal line is added after the average line, so it is the second limit line.
        assertEquals(75.5f, lines.get(1).getLimit(), 0.001f);
        assertEquals(activity.getResources().getColor(R.color.colorgoal), lines.get(1).getLineColor());

        menu(R.id.action_unit);
        AlertDialog unit = dialog("Change Unit");
        // The unit dialog opens with the current unit, kg, already checked.
        assertTrue(((RadioButton) unit.findViewById(R.id.radioKg)).isChecked());
        ((RadioButton) unit.findViewById(R.id.radioLbs)).setChecked(true);
        unit.findViewById(R.id.btn_unitOk).performClick();
        idle();
        assertFalse(unit.isShowing());
        // Switching to lbs changes only the label, so the stored 79.8 is shown as 79.8 lbs.
        assertEquals("79.8 lbs", text(R.id.tvCurrentWeight));
    }

    @Test
    public void recordsListEditsAndDeletes() {
        add(4, "81", "");
        add(2, "80.5", "");
        add(0, "79.8", "");
        menu(R.id.action_records);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Latest first, each measured against its neighbour above.
        View oldest = list.getChildAt(2);
        assertEquals(daysAgo(4, "dd/MM/yyyy"), ((TextView) oldest.findViewById(R.id.title)).getText().toString());
        assertEquals("81.0 kg", ((TextView) oldest.findViewById(R.id.genre)).getText().toString());
        // The oldest row compares 81.0 with the 80.5 row above it: +0.5.
        assertEquals("+0.5 kg", ((TextView) oldest.findViewById(R.id.year)).getText().toString());

        // Make the oldest the start weight.
        oldest.findViewById(R.id.layoutHistory).performClick();
        AlertDialog edit = dialog("Update Record");
        ((Switch) edit.findViewById(R.id.start_switch)).setChecked(true);
        edit.findViewById(R.id.btndata_edit).performClick();
        idle();
        assertEquals(81f, WeightDatabase.getStartWeight(), 0.001f);
        // A fresh layout rebinds the rows, so the start flags show the edit that was just saved.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.imgStartFlag).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.imgStartFlag).getVisibility());

        // Delete the latest one.
        list.getChildAt(0).findViewById(R.id.layoutHistory).performClick();
        edit = dialog("Update Record");
        edit.findViewById(R.id.btndata_delete).performClick();
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        // The maximum is still 81, from the oldest record.
        assertEquals(80.5f, WeightDatabase.getMaxWeight() - 0.5f, 0.001f);

        // Back returns to the graph, which now starts from the start weight.
        activity.onBackPressed();
        idle();
        // Back clears the history-screen flag to "0" and shows the summary again, where the 80.5
        // is now the latest weight.
        assertEquals("0", PreferenceHelper.getIsHistoryScreen(activity));
        assertEquals("80.5 kg", text(R.id.tvCurrentWeight));
        // The update dialog fragment is gone after the delete and back.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("Update Record"));
    }
}
