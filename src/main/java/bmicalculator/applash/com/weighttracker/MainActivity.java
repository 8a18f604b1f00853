/*
 * Hosts the weight tracker: on first start it opens the local database and shows the graph of
 * every record, and each change made later through a dialog is saved before the all-records graph
 * is rebuilt. onFilterSelected loads records, sorts them by date, turns them into chart entries
 * and hands both lists to a fresh MainFragment, which showFragment swaps into the container.
 * Dialog instances are kept in fields so their callbacks can dismiss them, and after recreation
 * they are found again by tag. The duration menu item is remembered once the menu exists and is
 * shown or hidden from the history-screen preference.
 */
package bmicalculator.applash.com.weighttracker;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import bmicalculator.applash.com.bmicalculator.R;
import bmicalculator.applash.com.weighttracker.database.WeightDatabase;
import bmicalculator.applash.com.weighttracker.dialog.AddRecordDialog;
import bmicalculator.applash.com.weighttracker.dialog.GoalWeightDialog;
import bmicalculator.applash.com.weighttracker.dialog.UnitPickerDialog;
import bmicalculator.applash.com.weighttracker.fragments.HistoryFragment;
import bmicalculator.applash.com.weighttracker.fragments.MainFragment;
import bmicalculator.applash.com.weighttracker.listeners.OnNotesChangedListener;
import bmicalculator.applash.com.weighttracker.listeners.OnRecordSavedListener;
import bmicalculator.applash.com.weighttracker.listeners.OnWeightChangedListener;
import bmicalculator.applash.com.weighttracker.model.StringData;
import bmicalculator.applash.com.weighttracker.model.WeightData;
import bmicalculator.applash.com.weighttracker.utils.PreferenceHelper;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Weight tracker host: shows the graph (MainFragment) or the records (HistoryFragment) in its
 * container, and opens the add-record, goal-weight and unit dialogs, whose results come back here.
 */
public class MainActivity extends AppCompatActivity implements MainFragment.OnFragmentInteractionListener,
        HistoryFragment.OnFragmentInteractionListener, OnRecordSavedListener, OnWeightChangedListener,
        OnNotesChangedListener {

    private AddRecordDialog addRecordDialog;
    private GoalWeightDialog goalWeightDialog;
    private UnitPickerDialog unitPickerDialog;
    private MenuItem durationMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The database is opened before onFilterSelected runs below, since that call queries it at
        // once.
        WeightDatabase.init(this);
        if (savedInstanceState == null) {
            // 6 means all records; on recreation the fragment manager restores the shown fragment,
            // so no reload happens here.
            onFilterSelected(6);
        } else {
            // After a rotation the screen and any open dialog are restored; the dialogs report here.
            addRecordDialog = (AddRecordDialog) getSupportFragmentManager().findFragmentByTag("Add Record");
            goalWeightDialog = (GoalWeightDialog) getSupportFragmentManager().findFragmentByTag("Goal Weight");
            unitPickerDialog = (UnitPickerDialog) getSupportFragmentManager().findFragmentByTag("Change Unit");
            if (addRecordDialog != null) addRecordDialog.setListener(this);
            if (goalWeightDialog != null) goalWeightDialog.setListener(this);
            if (unitPickerDialog != null) unitPickerDialog.setListener(this);
        }
    }

    /**
     * Shows the graph for a period: 1 two weeks, 2 one month, 3 three months, 4 six months, 5 one
     * year, 6 all records. Entries are the records in date order, x being the index.
     */
    public void onFilterSelected(int filterId) {
        // Only 6 loads every record; any other value, even one outside 1 to 5, goes to the period
        // query.
        ArrayList<WeightData> weights = filterId == 6 ? WeightDatabase.getAllWeights() : WeightDatabase.getWeightsForPeriod(filterId);
        // Sorting uses WeightData.compareTo, so x = 0 is the earliest record: records dated 01/02,
        // 01/09 and 01/16 become entries at x 0, 1 and 2.
        Collections.sort(weights);
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < weights.size(); i++) {
            // Each entry keeps its record date in a StringData for the chart marker; x is the
            // position, not a date, so uneven gaps between records are drawn evenly spaced.
            values.add(new Entry(i, weights.get(i).getWeight(), new StringData(weights.get(i).getRecordDate())));
        }
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList("weightdata", weights);
        arguments.putParcelableArrayList("values", values);
        // The sorted records, their entries and the filter number travel to the fragment as
        // arguments under these keys.
        arguments.putInt("filterid", filterId);
        MainFragment fragment = new MainFragment();
        fragment.setArguments(arguments);
        showFragment(fragment);
    }

    private void showFragment(Fragment fragment) {
        // commitNow replaces whatever fragment is in the container synchronously, so the new
        // screen is in place when this returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
    }

    public void showAddRecordDialog(boolean isStartWeight) {
        // The field is set before show so onRecordSaved can dismiss this instance; the tag is what
        // onCreate searches for after recreation.
        addRecordDialog = new AddRecordDialog(this, isStartWeight);
        addRecordDialog.setListener(this);
        addRecordDialog.show(getSupportFragmentManager(), "Add Record");
    }

    public void hideDurationMenus() {
        setDurationMenuVisible(false);
    }

    public void setDurationMenuVisible(boolean visible) {
        // The item exists only after onCreateOptionsMenu has run, so earlier calls do nothing.
        if (durationMenu != null) {
            durationMenu.setVisible(visible);
        }
    }

    /**
     * AddRecordDialog passes the date, the weight, the current max id, the start-weight flag and
     * the notes; a null date is its cancel.
     */
    @Override
    public void onRecordSaved(String date, float weight, int maxId, boolean isStartWeight, String notes) {
        if (date == null) {
            addRecordDialog.dismiss();
            return;
        }
        if (isStartWeight) {
            // Clears the start flag on every stored record first, so the new record is the only
            // one flagged.
            WeightDatabase.setAllStartWeightFlag(0);
        }
        // The new id is one past the highest reported, e.g. maxId 7 gives 8; the flag is stored as
        // 1 or 0.
        WeightDatabase.insertWeight(new WeightData(maxId + 1, date, weight, isStartWeight ? 1 : 0, notes));
        // Returns to the graph of all records, whatever period was shown before.
        onFilterSelected(6);
    }

    @Override
    public void onWeightChanged(float weight) {
        // Saved as text, so 65.5 is stored as "65.5"; the all-records graph is then rebuilt.
        PreferenceHelper.setGoalWeight(this, String.valueOf(weight));
        goalWeightDialog.dismiss();
        onFilterSelected(6);
    }

    /** UnitPickerDialog reports the chosen unit through this listener. */
    @Override
    public void onNotesChanged(String unit) {
        // The unit string is saved as the weight type before the graph is rebuilt.
        PreferenceHelper.setWeightType(this, unit);
        unitPickerDialog.dismiss();
        onFilterSelected(6);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        durationMenu = menu.findItem(R.id.action_duration);
        // Visible only when the stored history-screen value is exactly "1"; a null or any other
        // value hides it.
        setDurationMenuVisible("1".equals(PreferenceHelper.getIsHistoryScreen(this)));
        menu.findItem(R.id.action_add_notes).setChecked(PreferenceHelper.getAddNotes(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_records:
                showFragment(new HistoryFragment());
                // Showing the records also reveals the duration item.
                setDurationMenuVisible(true);
                return true;
            case R.id.action_goal_weight:
                goalWeightDialog = new GoalWeightDialog(this);
                goalWeightDialog.setListener(this);
                goalWeightDialog.show(getSupportFragmentManager(), "Goal Weight");
                return true;
            case R.id.action_unit:
                unitPickerDialog = new UnitPickerDialog(this);
                unitPickerDialog.setListener(this);
                unitPickerDialog.show(getSupportFragmentManager(), "Change Unit");
                return true;
            case R.id.action_add_notes:
                // The check state is flipped by hand and the new state is then saved.
                item.setChecked(!item.isChecked());
                PreferenceHelper.setAddNotes(this, item.isChecked());
                return true;
            // The six duration items map in order to filter numbers 1 to 6.
            case R.id.duration_two_weeks:
                onFilterSelected(1);
                return true;
            case R.id.duration_one_month:
                onFilterSelected(2);
                return true;
            case R.id.duration_three_months:
                onFilterSelected(3);
                return true;
            case R.id.duration_six_months:
                onFilterSelected(4);
                return true;
            case R.id.duration_one_year:
                onFilterSelected(5);
                return true;
            case R.id.duration_all:
                onFilterSelected(6);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /** Back from the records returns to the graph. */
    @Override
    public void onBackPressed() {
        // The screen is read from the saved preference, not from the fragment in the container;
        // any value other than "1" lets the activity handle Back normally.
        if ("1".equals(PreferenceHelper.getIsHistoryScreen(this))) {
            onFilterSelected(6);
        } else {
            super.onBackPressed();
        }
    }
}
