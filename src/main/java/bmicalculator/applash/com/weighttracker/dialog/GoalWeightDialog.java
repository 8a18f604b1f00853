/*
 * Lets the user pick a goal weight with a whole-number picker and a tenths picker, starting from
 * the goal stored in PreferenceHelper, and passes the chosen value to an OnWeightChangedListener
 * set through setListener. onCreateDialog builds the AlertDialog from the number-picker layout and
 * wires both buttons. onCreate swaps in the hosting activity as the context, so a rebuilt dialog
 * can still read preferences.
 */
package bmicalculator.applash.com.weighttracker.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import bmicalculator.applash.com.bmicalculator.R;
import bmicalculator.applash.com.weighttracker.listeners.OnWeightChangedListener;
import bmicalculator.applash.com.weighttracker.utils.PreferenceHelper;

public class GoalWeightDialog extends DialogFragment { private float goalWeight; private TextView tvGoalWeight; private Button btnPOk,btnPCancel; private NumberPicker mNoPicker1, dnoPicker; private Context context; private OnWeightChangedListener listener;

    public GoalWeightDialog() {
    }

    /**
     * The context given here is replaced by the activity in onCreate.
     */
    public GoalWeightDialog(Context context){
        this.context = context;
    }

    private void setupWindow() {
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.shadow_104023);
        window.setAttributes(window.getAttributes());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.numberpickerlayout,null,false);
        setupWindow();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog rebuilt after a rotation gets its activity back here.
        context = getActivity();
    }

    /**
     * Must be called before OK is pressed, because the click handler calls the listener directly.
     */
    public void setListener(OnWeightChangedListener listener){
        this.listener = listener;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.numberpickerlayout, null,false);
        mNoPicker1 = view.findViewById(R.id.weight_numberpicker);
        dnoPicker = view.findViewById(R.id.dweight_numberpicker);
        btnPOk = view.findViewById(R.id.btnPOk);
        btnPCancel = view.findViewById(R.id.btnPCancel);
        mNoPicker1.setMinValue(0);
        mNoPicker1.setMaxValue(1000);
        dnoPicker.setMinValue(0);
        dnoPicker.setMaxValue(9);
        // The pickers open at the stored goal weight, or at 60 while no goal is set.
        float storedGoal = Float.valueOf(PreferenceHelper.getGoalWeight(context)).floatValue();
        mNoPicker1.setValue(storedGoal > 0 ? Math.round(storedGoal * 10) / 10 : 60);
        dnoPicker.setValue(Math.round(storedGoal * 10) % 10);
        tvGoalWeight = view.findViewById(R.id.tvGoalWeight);
        tvGoalWeight.setText(PreferenceHelper.getWeightType(context));
        builder.setTitle("Goal Weight");
        btnPOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the pickers as text, so 65 and 3 give 65.3; this handler does not cancel
                // the dialog, it only hands the value to the listener.
                goalWeight = Float.valueOf(mNoPicker1.getValue() + "." + dnoPicker.getValue());
                listener.onWeightChanged(goalWeight);
            }
        });

        // Cancel closes the dialog without calling the listener.
        btnPCancel.setOnClickListener(new View.OnClickListener() {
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
