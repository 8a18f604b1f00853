/*
 * Tests WeightDatabase's static queries directly against the application context, after clearing
 * its helper. WeightData rows are inserted with dates relative to today, written as MM/dd/yyyy.
 * The tests cover the period filters, the start, minimum, maximum, average and max-id values with
 * their zero results on an empty table, WeightData's date ordering, and HistoryActivity's list.
 */
package bmicalculator.applash.com.weighttracker;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import bmicalculator.applash.com.bmicalculator.R;
import bmicalculator.applash.com.weighttracker.database.WeightDatabase;
import bmicalculator.applash.com.weighttracker.model.WeightData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WeightDatabaseTest {

    @Before
    public void setUp() throws Exception {
        MainActivityTest.resetDatabase();
        // init runs after the reset, so each test queries a fresh database; queries depend on this
        // call.
        WeightDatabase.init(RuntimeEnvironment.getApplication());
    }

    /**
     * start is stored as given; a value of 1 marks that record as the start weight.
     */
    private static void insert(int sno, int daysFromToday, float weight, int start) {
        String date = LocalDate.now().plusDays(daysFromToday).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        WeightDatabase.insertWeight(new WeightData(sno, date, weight, start, ""));
    }

    @Test
    public void periodsCountDaysBothWaysFromToday() {
        insert(1, 0, 80, 0);
        insert(2, -14, 81, 0);
        insert(3, -15, 82, 0);
        insert(4, 3, 79, 0);
        insert(5, -400, 90, 0);
        // Period 1 keeps today, 14 days back and 3 days ahead but not 15 back. Period 2 adds the
        // 15-day record. Period 5 still leaves out the record 400 days back.
        assertEquals(3, WeightDatabase.getWeightsForPeriod(1).size());
        assertEquals(4, WeightDatabase.getWeightsForPeriod(2).size());
        assertEquals(4, WeightDatabase.getWeightsForPeriod(5).size());
        // Any other period keeps only today's records.
        assertEquals(1, WeightDatabase.getWeightsForPeriod(0).size());
        // getAllWeights does not filter, so it returns all five rows.
        assertEquals(5, WeightDatabase.getAllWeights().size());
    }

    @Test
    public void startWeightAndTheMinimumMaximumAndAverage() {
        assertEquals(0f, WeightDatabase.getStartWeight(), 0f);
        assertEquals(0f, WeightDatabase.getMaxWeight(), 0f);
        assertEquals(0, WeightDatabase.getAverageWeight());
        // On an empty table every aggregate returns zero instead of throwing.
        assertEquals(0, WeightDatabase.getMaxId());
        insert(1, -2, 80.5f, 0);
        insert(2, -1, 78f, 1);
        insert(3, 0, 79.2f, 0);
        // The 78 record carries the start flag, so it is the start weight even though it is
        // neither the oldest nor the latest.
        assertEquals(78f, WeightDatabase.getStartWeight(), 0.001f);
        String date = LocalDate.now().plusDays(-2).format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        assertEquals(80.5f, WeightDatabase.getWeightByDate(date).getWeight(), 0.001f);
        assertEquals(80.5f, WeightDatabase.getMaxWeight(), 0.001f);
        assertEquals(78f, WeightDatabase.getMinWeight(), 0.001f);
        // 79.23 rounds to 79.
        assertEquals(79, WeightDatabase.getAverageWeight());
        // The max id is the highest sno inserted.
        assertEquals(3, WeightDatabase.getMaxId());
        // Clearing every flag with 0 leaves no start record, so the start weight falls back to 0.
        WeightDatabase.setAllStartWeightFlag(0);
        assertEquals(0f, WeightDatabase.getStartWeight(), 0f);
    }

    @Test
    public void recordsSortByDateWithTheLatestLast() {
        ArrayList<WeightData> list = new ArrayList<>(Arrays.asList(
                new WeightData(1, "01/02/2024", 70, 0, ""),
                new WeightData(2, "12/31/2023", 71, 0, ""),
                new WeightData(3, "02/01/2023", 72, 0, "")));
        // Ordering follows the parsed MM/dd/yyyy date, not the text: 02/01/2023 sorts first,
        // though as a string 01/02/2024 would come first.
        Collections.sort(list);
        assertEquals(3, list.get(0).getSno());
        assertEquals(2, list.get(1).getSno());
        assertEquals(1, list.get(2).getSno());
    }

    @Test
    public void historyActivityOpensItsList() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The table is empty after setUp, yet the adapter reports one item.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
