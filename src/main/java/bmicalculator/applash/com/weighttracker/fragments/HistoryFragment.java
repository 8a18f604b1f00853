/*
 * Shows the saved weight records as a list, rebuilding it from the database and turning each entry
 * into a display row with its weight text and its change from the row before it. The recycler
 * view, adapter, empty-state text and row list are static. The static loadRecords therefore works
 * only after onCreateView has set them and before onDestroyView releases them. A row's edit
 * request reaches onEditRequested, which opens EditHistoryDialog. The dialog reports back through
 * onRecordChanged, which writes to WeightDatabase and then reloads the whole list.
 */
package bmicalculator.applash.com.weighttracker.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bmicalculator.applash.com.weighttracker.adapter.HistoryAdapter;
import bmicalculator.applash.com.weighttracker.database.WeightDatabase;
import bmicalculator.applash.com.weighttracker.dialog.EditHistoryDialog;
import bmicalculator.applash.com.weighttracker.listeners.OnRecordChangedListener;
import bmicalculator.applash.com.weighttracker.listeners.OnRecordEditListener;
import bmicalculator.applash.com.weighttracker.model.HistoryItem;
import bmicalculator.applash.com.weighttracker.model.WeightData;
import bmicalculator.applash.com.weighttracker.utils.PreferenceHelper;

import com.github.mikephil.charting.data.Entry;

import android.database.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import bmicalculator.applash.com.bmicalculator.R;

/**
 * Acts as the adapter's edit target and as the dialog's result target; the host activity must
 * implement OnFragmentInteractionListener or attaching fails.
 */
public class HistoryFragment extends Fragment implements OnRecordEditListener, OnRecordChangedListener {

    /**
     * Static so that loadRecords can reach the views without an instance; set in onCreateView and
     * cleared in onDestroyView.
     */
    private static RecyclerView recyclerView;
    private static HistoryAdapter adapter;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place and
     * then announced with notifyDataSetChanged; assigning a new list would leave the adapter
     * showing the old one.
     */
    private static List<HistoryItem> records = new ArrayList<>();
    /**
     * Read from the argument keys "param1" and "param2" in onCreate.
     */
    private String param1;
    private String param2;
    private OnFragmentInteractionListener listener;
    /**
     * Unit label appended to each row's weight text, for example "78.0 kg"; onRecordChanged later
     * strips it off again to recover the number.
     */
    private static String weightUnit;
    private ArrayList<Entry> chartEntries = new ArrayList<>();
    private static TextView noDataView;
    /**
     * The edit dialog shown by onEditRequested, or the one found again by its tag in onCreate
     * after the fragment is recreated.
     */
    EditHistoryDialog updateDialog;
    /**
     * Unit read from preferences at the start of each onRecordChanged, used to find where the
     * number ends inside a row's weight text.
     */
    String weightType;

    public HistoryFragment() {
    }

    /**
     * Rebuilds every row from WeightDatabase.getAllWeights, sorted in reverse of WeightData's own
     * ordering, and switches between the list and the no-data text; a SQLException from the query
     * reaches the caller.
     */
    public static void loadRecords(Context context) throws SQLException {

        // Emptied in place rather than replaced, because the adapter holds this exact list.
        if (records != null && records.size()>0) {
            records.clear();
        }

        float diff =0;

        weightUnit = PreferenceHelper.getWeightType(context);
        ArrayList<WeightData> allWeights = WeightDatabase.getAllWeights();
        Collections.sort(allWeights,Collections.<WeightData>reverseOrder());

        if (allWeights != null && allWeights.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.INVISIBLE);
            for (int i = 0; i < allWeights.size(); i++) {
                WeightData obj = allWeights.get(i);
                // difference is taken against the preceding record, or the first one
                WeightData obj1 = obj;
                // Trace for weights 80, 78, 77: index 0 compares with itself and gives 0.0; index
                // 1 takes index 0 and gives -2.0; index 2 takes index 1 and gives -1.0.
                if(i-1 > 0)
                {
                    obj1 = allWeights.get(i - 1);
                }
                else
                    obj1 = allWeights.get(0);


                diff = obj.getWeight() - obj1.getWeight();


                // The US symbols keep a dot as the decimal separator on every device, so
                // Float.valueOf in onRecordChanged can parse the text back; "#0.0" always shows
                // one decimal, so 78 becomes "78.0".
                DecimalFormat form = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));
                String temp = form.format(diff);
                // The weight text has the shape number, space, unit, which the parsing in
                // onRecordChanged depends on.
                HistoryItem item = new HistoryItem(obj.getId(), obj.getDate(), String.valueOf(form.format(obj.getWeight()) + " " + weightUnit), temp, obj.getWeightType(),obj.getNotes());
                records.add(item);
            }
            // Both branches notify the adapter, so rows cleared above also disappear when the
            // database returns nothing.
            adapter.notifyDataSetChanged();


        } else {
            //no data
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.INVISIBLE);
            noDataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        weightUnit = PreferenceHelper.getWeightType(this.getActivity());
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        noDataView = view.findViewById(R.id.tvNoData);

        // The database is set up with the activity before the adapter is built and before
        // loadRecords queries it.
        WeightDatabase.init(getActivity());
        // Passing this registers the fragment as the adapter's OnRecordEditListener.
        adapter = new HistoryAdapter(records,getActivity(),this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        getActivity().setTitle("Records");

        // A failed first load is only printed; the view is still returned with the list left
        // empty.
        try {
            loadRecords(getActivity());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {


        super.onAttach(context);
        // Enforces the host contract at attach time with a RuntimeException naming the context.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Handles exactly one of update or delete, chosen by the two flags. It patches the in-memory
     * rows, writes the change to the database and then calls loadRecords, which rebuilds every row
     * from the database. Any exception in this method, including a failed number parse, is
     * swallowed, and the reload is then skipped.
     */
    @Override
    public void onRecordChanged(int id, String date, float weight, int wTypeId, int mainStartWeight, boolean isUpdated, boolean isDeleted, String notes) {




        weightType = PreferenceHelper.getWeightType(getActivity());
        try {


        //if item is updated
        if (isUpdated && !isDeleted) {
            // wTypeId 0 with mainStartWeight 1 makes this record the single start weight: it gets
            // type 1 and every other row gets 0.
            if (wTypeId == 0 && mainStartWeight == 1) {

                //record changed to startweight
                //remove record with mainstart weight and transfer to general

                for (int i = 0; i < records.size(); i++) {
                    HistoryItem obj = records.get(i);

                    if (obj.getId() == id) {
                        obj.setWeightType(1);
                        obj.setWeight(String.valueOf(weight + " " + weightUnit));
                        obj.setNotes(notes);
                    } else {
                        obj.setWeightType(0);
                    }
                    HistoryItem obj1 = obj;
                    if (i - 1 > 0) {
                        obj1 = records.get(i - 1);
                    } else
                        obj1 = records.get(0);

                    // Trace: for "78.0 kg" and unit "kg", indexOf gives 5, substring gives "78.0 "
                    // and trim gives "78.0"; if the unit text is absent, indexOf returns -1,
                    // substring throws, and the outer catch ends the call.
                    String temp = obj.getWeight().substring(0, obj.getWeight().indexOf(weightType.trim())).trim();

                    String temp1 = obj1.getWeight().substring(0, obj1.getWeight().indexOf(weightType.trim())).trim();

                    float diff = 0;
                    diff = Float.valueOf(temp) - Float.valueOf(temp1);
                    obj.setWeightType(obj.getWeightType());
                    // "###.#" drops a trailing zero, so -2.0 shows as "-2" here, unlike
                    // loadRecords' "-2.0"; the reload at the end replaces these texts.
                    DecimalFormat form = new DecimalFormat("###.#", DecimalFormatSymbols.getInstance(Locale.US));
                    obj.setDifference(String.valueOf(form.format(diff)));
                }

                WeightData wd = new WeightData(id, date, weight, 1,notes);
                try {
                    // Clearing the flag on every stored row before saving this one with 1 leaves
                    // exactly one start weight in the database.
                    WeightDatabase.setAllStartWeightFlag(0);
                    WeightDatabase.updateWeight(wd);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            } else if (wTypeId == 1 && mainStartWeight == 2) {
                for (int i = 0; i < records.size(); i++) {
                    HistoryItem obj = records.get(i);
                    if (obj.getId() == id) {
                        obj.setWeightType(0);
                        obj.setWeight(String.valueOf(weight + " " + weightUnit));
                        obj.setNotes(notes);
                    }
                    HistoryItem obj1 = obj;
                    if (i - 1 > 0) {
                        obj1 = records.get(i - 1);
                    } else
                        obj1 = records.get(0);

                    String temp = obj.getWeight().substring(0, obj.getWeight().indexOf(weightType.trim())).trim();

                    String temp1 = obj1.getWeight().substring(0, obj1.getWeight().indexOf(weightType.trim())).trim();

                    float diff = 0;
                    diff = Float.valueOf(temp) - Float.valueOf(temp1);
                    obj.setWeightType(obj.getWeightType());
                    DecimalFormat form = new DecimalFormat("###.#", DecimalFormatSymbols.getInstance(Locale.US));
                    obj.setDifference(String.valueOf(form.format(diff)));

                }

                WeightData wd = new WeightData(id, date, weight, 0,notes);
                try {
                    WeightDatabase.setAllStartWeightFlag(0);
                    WeightDatabase.updateWeight(wd);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

            } else {
                // In any other update case the given type is stored unchanged and no flags are
                // reset.
                for (int i = 0; i < records.size(); i++) {
                    HistoryItem obj = records.get(i);
                    if (obj.getId() == id) {
                        obj.setWeightType(wTypeId);
                        obj.setWeight(String.valueOf(weight + " " + weightUnit));
                        obj.setNotes(notes);
                    }
                    HistoryItem obj1 = obj;
                    if (i - 1 > 0) {
                        obj1 = records.get(i - 1);
                    } else
                        obj1 = records.get(0);

                    String temp = obj.getWeight().substring(0, obj.getWeight().indexOf(weightType.trim())).trim();

                    String temp1 = obj1.getWeight().substring(0, obj1.getWeight().indexOf(weightType.trim())).trim();

                    float diff = 0;
                    diff = Float.valueOf(temp) - Float.valueOf(temp1);
                    obj.setWeightType(obj.getWeightType());
                    DecimalFormat form = new DecimalFormat("###.#", DecimalFormatSymbols.getInstance(Locale.US));
                    obj.setDifference(String.valueOf(form.format(diff)));
                }

                WeightData wd = new WeightData(id, date, weight, wTypeId,notes);
                try {
                    WeightDatabase.updateWeight(wd);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } else if (!isUpdated && isDeleted) {

            // Deletion removes the matching row from the shared list before removing the record
            // from the database.
            for (int i = 0; i < records.size(); i++) {
                HistoryItem obj = records.get(i);
                if (obj.getId() == id) {
                    records.remove(i);
                }
            }
            WeightData wd = new WeightData(id, date, weight, wTypeId,notes);
            try {
                WeightDatabase.deleteWeight(wd);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            // Neither flag set, or both set: nothing is written and no reload happens.
            return;
        }

        // Reloading recomputes every difference from the database order, so the list matches what
        // was stored.
        loadRecords(getActivity());
        } catch(Exception e){
        }


    }

    @Override
    public void onEditRequested(int id, String date, float weight, int type, String notes) {
        // The tag "Update Record" must match the lookup in onCreate so a recreated fragment can
        // find this dialog again.
        updateDialog = new EditHistoryDialog(getActivity(),id,date,weight,type,notes);
        updateDialog.setListener(this);
        updateDialog.show(getActivity().getSupportFragmentManager(),"Update Record");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
        // Stores "1" under the history-screen preference key while this fragment is being created.
        PreferenceHelper.setIsHistoryScreen(getActivity(),"1");
        // An edit dialog restored after a rotation reports to this fragment again.
        updateDialog = (EditHistoryDialog) getActivity().getSupportFragmentManager().findFragmentByTag("Update Record");
        if (updateDialog != null) updateDialog.setListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared views and adapter are let go with this view, unless a newer view holds them.
        if (recyclerView == getView().findViewById(R.id.recycler_view)) {
            recyclerView = null;
            adapter = null;
            noDataView = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached fragment does not hold the activity.
        listener = null;
    }

    /**
     * Has no methods; only its implementation by the host is checked in onAttach.
     */
    public interface OnFragmentInteractionListener {
    }
}
