/*
 * Shows a screen of history records in a vertical RecyclerView, with an edit callback for the
 * records. onCreate inflates the layout, installs the toolbar as the action bar, and builds a
 * HistoryAdapter over the activity's items list. It attaches that adapter to the RecyclerView and
 * then fills the list with one hardcoded HistoryItem. The options menu is inflated from
 * R.menu.history.
 */
package bmicalculator.applash.com.weighttracker;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bmicalculator.applash.com.bmicalculator.R;
import bmicalculator.applash.com.weighttracker.adapter.HistoryAdapter;
import bmicalculator.applash.com.weighttracker.listeners.OnRecordEditListener;
import bmicalculator.applash.com.weighttracker.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends AppCompatActivity
        implements OnRecordEditListener {

    private RecyclerView recyclerView;
    private HistoryAdapter adapter;
    /**
     * The list is created with the activity, so it is non-null before it is handed to the adapter
     * in onCreate.
     */
    private List<HistoryItem> items = new ArrayList<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        recyclerView = findViewById(R.id.recycler_view);

        // The activity is passed for both trailing arguments; because it implements
        // OnRecordEditListener, it can fill a listener parameter.
        adapter = new HistoryAdapter(items, this, this);

        // LinearLayoutManager defaults to vertical orientation, so rows stack top to bottom.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // The data is loaded only after setAdapter, so the change notification reaches an adapter
        // that is already attached.
        loadSampleData();
    }

    private void loadSampleData() {

        HistoryItem historyItem = new HistoryItem(1, "Mad Max: Fury Road", "Action & Adventure", "2015",0,"");
        items.add(historyItem);

        // notifyDataSetChanged makes the RecyclerView rebind every row, because items changed
        // after the adapter was built.
        adapter.notifyDataSetChanged();
    }

    public void btnUpdateChartData(View view) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.history, menu);
        // Returning true makes the inflated menu visible in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            // The settings item is consumed here, so it never reaches the superclass handler.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onEditRequested(int id, String date, float weight, int wtType, String notes) {

    }

}
