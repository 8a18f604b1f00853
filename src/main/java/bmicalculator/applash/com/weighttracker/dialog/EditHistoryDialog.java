/*
 * Shows an edit dialog for one stored weight record, given its id, date, weight, start flag and
 * notes, and reports the user's choice to an OnRecordChangedListener. That listener comes through
 * setListener and must be set before a button is pressed. The record fields are written to the
 * saved state and read back in onCreate, so a dialog rebuilt after rotation shows the same record.
 * onCreateDialog inflates the layout, fills the pickers, switch and notes from those fields, and
 * wires the edit, delete and cancel buttons. Edit and delete send the record back with flags
 * saying which one was chosen, then close the dialog.
 */
package bmicalculator.applash.com.weighttracker.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Date;

import bmicalculator.applash.com.bmicalculator.R;
import bmicalculator.applash.com.weighttracker.listeners.OnRecordChangedListener;
import bmicalculator.applash.com.weighttracker.utils.PreferenceHelper;

/**
 * type holds the record's start-weight flag as opened (1 for the start weight), and change_type
 * holds the transition worked out when edit is pressed.
 */
public class EditHistoryDialog extends DialogFragment { private TextInputEditText txtwNotes; private TextView tvGoalWeight; private LinearLayout layoutweightnotes; private Switch start_switch; private String notes; private Button btndata_edit,btndata_cancel,btndata_delete; private int recordId=0; private String date=""; private int type=0; private float weight=0; private OnRecordChangedListener listener; private NumberPicker mNoPicker2, fdecimal; private Context context; private int weightInteger = 0; private int weightDecimal = 0; private String[] entries = new String[200]; private int change_type=0;

    public EditHistoryDialog() {
    }

    /**
     * The context passed here is replaced by the hosting activity in onCreate.
     */
    public EditHistoryDialog(Context context, int id, String date, float weight, int type, String notes){
        this.context=context;
        this.recordId=id;
        this.date=date;
        this.weight=weight;
        this.type=type;
        this.notes = notes;
    }

    /**
     * getDialog must already exist here, which holds because DialogFragment builds the dialog in
     * onCreateDialog before onCreateView runs.
     */
    private void setupWindow() {
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.shadow_104023);
        window.setAttributes(window.getAttributes());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The controls wired in onCreateDialog are looked up on the copy of the layout inflated
        // there, not on this one.
        View view = inflater.inflate(R.layout.edithistorylayout,null,false);
        setupWindow();
        return view;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog rebuilt after a rotation gets its activity and record back here.
        context = getActivity();
        // State is restored only when it exists; a first launch keeps the values from the
        // constructor.
        if (savedInstanceState != null) {
            recordId = savedInstanceState.getInt("recordId");
            date = savedInstanceState.getString("date");
            weight = savedInstanceState.getFloat("weight");
            type = savedInstanceState.getInt("type");
            notes = savedInstanceState.getString("notes");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("recordId", recordId);
        outState.putString("date", date);
        outState.putFloat("weight", weight);
        outState.putInt("type", type);
        outState.putString("notes", notes);
    }

    public void setListener(OnRecordChangedListener listener){
        this.listener = listener;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.edithistorylayout,null,false);
        start_switch = view.findViewById(R.id.start_switch);
        mNoPicker2 = view.findViewById(R.id.weight_numberpicker);
        fdecimal =  view.findViewById(R.id.fweight_numberpicker);
        btndata_edit = view.findViewById(R.id.btndata_edit);
        btndata_cancel = view.findViewById(R.id.btndata_cancel);
        btndata_delete = view.findViewById(R.id.btndata_delete);
        layoutweightnotes = view.findViewById(R.id.layoutweightnotes);
        txtwNotes = view.findViewById(R.id.txtwNotes);
        mNoPicker2.setMinValue(0);
        mNoPicker2.setMaxValue(1000);
        fdecimal.setMinValue(0);
        fdecimal.setMaxValue(9);
        tvGoalWeight = view.findViewById(R.id.tvGoalWeight);
        tvGoalWeight.setText(PreferenceHelper.getWeightType(context));
        // The stored date is month first and the title shows it day first; if parsing fails, the
        // title stays empty.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
        String dateds  = "";
        try{
            Date d = formatter.parse(date);
            formatter = new SimpleDateFormat("dd/MM/yyyy");
            dateds = formatter.format(d);
        }catch (Exception e){
            Log.e("EditHistory",e.getMessage());
        }

        builder.setTitle(dateds);
        // The start-weight record can't be deleted here; INVISIBLE hides the button but keeps its
        // space in the layout.
        if(type == 1){
            start_switch.setChecked(true);
            btndata_delete.setVisibility(View.INVISIBLE);
        }else{
            btndata_delete.setVisibility(View.VISIBLE);
        }
        // split the weight into its integer and decimal parts for the two pickers
        Log.e("EditHistory","ee:" + weight);
        // The pickers take the weight rounded to tenths, so 72.5 gives 72 and 5, and 72.06 gives
        // 72 and 1.
        weightInteger = Math.round(weight * 10) / 10;
        weightDecimal = Math.round(weight * 10) % 10;
        Log.e("EditHistory","ee:" + weightDecimal);
        mNoPicker2.setValue(weightInteger);
        fdecimal.setValue(weightDecimal);
        // Notes are shown, and required, only when the add-notes preference is on.
        boolean addNotes = PreferenceHelper.getAddNotes(context);
        if(addNotes){
            layoutweightnotes.setVisibility(View.VISIBLE);
            txtwNotes.setText(notes);
        }else{
            layoutweightnotes.setVisibility(View.GONE);
        }
        btndata_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1: record became the start weight, 2: record is no longer the start weight
                if(type==0 && start_switch.isChecked()){
                    change_type = 1;
                }
                else if(type == 1 && !start_switch.isChecked()){
                    change_type = 2;
                }
                else {
                    change_type = 0;
                }
                weightInteger = mNoPicker2.getValue();
                weightDecimal = fdecimal.getValue();
                // Joins the two pickers as text, so 72 and 5 give "72.5", parsed to 72.5f.
                float weight_data = Float.valueOf(weightInteger + "." + weightDecimal);

                // With notes enabled, an empty note shows a toast and keeps the dialog open
                // without calling the listener.
                if(addNotes){
                    if(txtwNotes.getText() != null && txtwNotes.getText().toString().length() > 0){
                        notes = txtwNotes.getText().toString();
                        // The flags (true, false) mark an edit; the original date and type go back
                        // unchanged, and change_type tells the listener how the start flag moved.
                        listener.onRecordChanged(recordId,date,weight_data,type,change_type,true,false,notes);
                        if(getDialog() != null && getDialog().isShowing()){
                            getDialog().cancel();
                        }
                    }else{
                        Toast.makeText(context,"Notes should not be empty",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    listener.onRecordChanged(recordId,date,weight_data,type,change_type,true,false,notes);
                    if(getDialog() != null && getDialog().isShowing()){
                        getDialog().cancel();
                    }
                }

            }
        });

        btndata_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A delete sends the weight as opened, not the picker values, with flags (false,
                // true); change_type stays 0 unless edit was pressed before.
                listener.onRecordChanged(recordId,date,weight,type,change_type,false,true,notes);
                if(getDialog() != null && getDialog().isShowing()){
                    getDialog().cancel();
                }
            }
        });

        btndata_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getDialog() != null && getDialog().isShowing()){
                    getDialog().cancel();
                }
            }
        });

        builder.setView(view);
        return builder.create();
    }
}
