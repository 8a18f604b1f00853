/*
 * Lets the user choose kg or lbs in a radio group and reports the choice through an
 * OnNotesChangedListener. onCreateDialog inflates the layout, pre-checks the button for the stored
 * unit and wires OK and Cancel. setListener must be called before OK is tapped. OK sends the
 * checked button's label text, so the layout's labels decide what the listener receives. OK leaves
 * closing to the listener, while Cancel closes the dialog without reporting anything.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import bmicalculator.applash.com.bmicalculator.R;
import bmicalculator.applash.com.weighttracker.listeners.OnNotesChangedListener;
import bmicalculator.applash.com.weighttracker.utils.PreferenceHelper;

public class UnitPickerDialog extends DialogFragment {


    private OnNotesChangedListener listener;
    private View dialogView;
    private RadioButton kgRadio, lbsRadio;
    private RadioGroup unitGroup;
    private Button cancelButton, okButton;
    private Context context;

    public UnitPickerDialog() {
    }

    /**
     * The context stored here is replaced by the hosting activity in onCreate.
     */
    public UnitPickerDialog(Context c) {
        context = c;
    }

    /**
     * Centres the window with the shadow background. The attributes are read and written back
     * unchanged.
     */
    private void setupWindow() {
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);

        window.setBackgroundDrawableResource(R.drawable.shadow_104023);

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        window.setAttributes(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.changeunitlayout, null, false);
        // Runs here because getDialog() already exists by the time onCreateView is called.
        setupWindow();
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A dialog rebuilt after a rotation gets its activity back here.
        context = getActivity();
    }

    public void setListener(OnNotesChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.changeunitlayout, null, false);
        cancelButton = dialogView.findViewById(R.id.btn_unitCancel);
        okButton = dialogView.findViewById(R.id.btn_unitOk);
        unitGroup = dialogView.findViewById(R.id.radioUnit);
        kgRadio = dialogView.findViewById(R.id.radioKg);
        lbsRadio = dialogView.findViewById(R.id.radioLbs);

        // Only "kg" and "lbs" pre-check a button. A null or any other value leaves both unchecked.
        String weightUnit = PreferenceHelper.getWeightType(context);
        if(weightUnit != null && weightUnit.equals("kg")) kgRadio.setChecked(true);
        else if(weightUnit != null && weightUnit.equals("lbs")) lbsRadio.setChecked(true);

        alertDialog.setTitle("Change Unit");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID of the checked button is looked up in dialogView, the view the radio
                // group was taken from.
                int selectedId = unitGroup.getCheckedRadioButtonId();

                RadioButton radioButton = dialogView.findViewById(selectedId);
                // Sends the visible label of the chosen button, not a fixed unit code.
                listener.onNotesChanged(radioButton.getText().toString());
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled only if it is still showing.
                if (getDialog() != null && getDialog().isShowing())
                    getDialog().cancel();
            }
        });

        alertDialog.setView(dialogView);
        return alertDialog.create();
    }
}
