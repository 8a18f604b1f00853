/*
 * Collects a date, a weight and optional notes for a weight record in a dialog and hands them to
 * an OnRecordSavedListener. onCreateDialog builds the view and wires the date pickers, the kg
 * button and the save, cancel and close buttons. setListener must be called before save or cancel
 * is tapped, because both call the listener. The start-weight flag from the constructor is saved
 * in the instance state. Save turns the picked day-first date into MM/dd/yyyy, rounds the weight
 * to one decimal and passes WeightDatabase.getMaxId() as the days value.
 */
package bmicalculator.applash.com.weighttracker.dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputEditText;

import bmicalculator.applash.com.bmicalculator.R;
import bmicalculator.applash.com.weighttracker.database.WeightDatabase;
import bmicalculator.applash.com.weighttracker.listeners.OnRecordSavedListener;
import bmicalculator.applash.com.weighttracker.utils.PreferenceHelper;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AddRecordDialog extends DialogFragment {


    /**
     * Passed unchanged to every listener call.
     */
    private boolean isStartWeight;
    private View dialogView;
    private DatePickerDialog datePickerDialog;
    private TextInputEditText notesInput;
    private TextInputEditText weightInput;
    private TextInputEditText dateInput;
    private Button calendarButton;
    private Button cancelButton;
    private TextView kgButton;
    private TextView lbsButton;
    private Button viewChartButton;
    private Button closeButton;
    private OnRecordSavedListener listener;
    private Context context;
    private LinearLayout notesLayout;

    /**
     * The framework re-creates fragments through this no-argument constructor. The context and the
     * flag then come from onCreate.
     */
    public AddRecordDialog() {
    }

    public AddRecordDialog(Context c, boolean isstartweight) {
        context = c;
        isStartWeight = isstartweight;
    }

    /**
     * Places the window at the bottom left with the shadow background and full width and height.
     * It needs getDialog(), so it can only run once the dialog has been created.
     */
    private void setupWindow() {
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);

        window.setBackgroundDrawableResource(R.drawable.shadow_104023);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.copyFrom(window.getAttributes());

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(layoutParams);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.chartdatalayout, null, false);
        setupWindow();
        return view;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A dialog rebuilt after a rotation gets its activity and flag back here.
        context = getActivity();
        if (bundle != null)
            isStartWeight = bundle.getBoolean("isStartWeight");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read back in onCreate.
        outState.putBoolean("isStartWeight", isStartWeight);
    }

    public void setListener(OnRecordSavedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.chartdatalayout, null, false);
        Rect displayRectangle = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The minimum width is 90% of the visible window frame, so a 1080 px wide frame gives 972
        // px.
        dialogView.setMinimumWidth((int) (displayRectangle.width() * 0.9f));

        kgButton = dialogView.findViewById(R.id.btnKg);
        lbsButton = dialogView.findViewById(R.id.btnLbs);
        viewChartButton = dialogView.findViewById(R.id.btnViewchart);
        cancelButton = dialogView.findViewById(R.id.btnCancel);
        closeButton = dialogView.findViewById(R.id.btnDataClose);
        calendarButton = dialogView.findViewById(R.id.btnCalendar);
        weightInput = dialogView.findViewById(R.id.txtData);
        notesInput = dialogView.findViewById(R.id.txtNotes);
        notesLayout = dialogView.findViewById(R.id.chartlayoutnotes);

        // The icon follows the stored unit. Only the exact value "kg" gets the kg icon, and any
        // other value gets the lb icon.
        if(PreferenceHelper.getWeightType(context).equals("kg")) {
            weightInput.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_weight, 0);
        }
        else {
            weightInput.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_weight_lb, 0);
        }

        dateInput = dialogView.findViewById(R.id.txtDate);

        // TYPE_NULL keeps the keyboard from opening, so the date can only come from the picker.
        dateInput.setInputType(InputType.TYPE_NULL);

        dateInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The picker opens on today. Calendar months are 0-based, as the picker expects.
                Calendar c = Calendar.getInstance();
                int day = c.get(Calendar.DAY_OF_MONTH);
                int month = c.get(Calendar.MONTH);
                int year = c.get(Calendar.YEAR);

                datePickerDialog = new DatePickerDialog(context, R.style.MyDatePickerStyle,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // Writes day/month/year with no zero padding and the month shifted
                                // by one. For example, day 5 with month index 2 gives "5/3/"
                                // followed by the year. The dd/MM/yyyy parse in save accepts
                                // single digits.
                                dateInput.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                            }
                        }, year, month, day);

                // Blocks any date later than now.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                datePickerDialog.show();
                // The button colours are set after show(), because getButton returns the buttons
                // only once the dialog has been created.
                datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));

            }
        });

        // Opens the same picker as tapping the date field.
        calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                Calendar c = Calendar.getInstance();
                int day = c.get(Calendar.DAY_OF_MONTH);
                int month = c.get(Calendar.MONTH);
                int year = c.get(Calendar.YEAR);

                datePickerDialog = new DatePickerDialog(context, R.style.MyDatePickerStyle,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                dateInput.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                            }
                        }, year, month, day);
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

                datePickerDialog.show();


                datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
                datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
            }
        });

        dateInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {


            }
        });


        // Read once when the dialog is built. When it is on, save requires non-empty notes.
        final boolean addnotes = PreferenceHelper.getAddNotes(context);

        if (addnotes) {
            notesLayout.setVisibility(View.VISIBLE);
        } else {
            notesLayout.setVisibility(View.GONE);
        }


        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog without calling the listener.
                getDialog().dismiss();
            }
        });

        kgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The kg choice is written to preferences right away, not when the record is
                // saved.
                kgButton.setBackgroundResource(R.drawable.circle_selected);
                lbsButton.setBackgroundResource(R.drawable.circle_unselected);
                PreferenceHelper.setWeightType(context, "kg");
            }
        });

        viewChartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dateInput.getText().toString() != null || dateInput.getText().toString().length() > 0) {
                    try {
                        String dateInputString = dateInput.getText().toString();


                        // Reverses the picker's order, so "5/3/yyyy" (day 5, month 3) becomes
                        // "03/05/yyyy".
                        DateFormat inputDateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        DateFormat outputDateFormat = new SimpleDateFormat("MM/dd/yyyy");


                        String outputDateString = outputDateFormat.format(inputDateFormat.parse(dateInputString));


                        DecimalFormat df = new DecimalFormat("###.#", DecimalFormatSymbols.getInstance(Locale.US));
                        // Float.valueOf accepts only a point as the decimal separator. A comma or
                        // an empty field throws into the catch below.
                        float weight = Float.valueOf(weightInput.getText().toString());
                        int days = WeightDatabase.getMaxId();

                        // Rounds to one decimal by formatting and parsing again, e.g. 70.26
                        // becomes 70.3. The format always uses a point, so it parses back.
                        float weightResult = Float.valueOf(df.format(weight));

                        // With notes turned on, empty notes show a toast and the dialog stays
                        // open. With notes off, "" is passed.
                        if (addnotes) {
                            if (notesInput.getText() != null && notesInput.getText().toString().length() > 0) {
                                String notesInputString = notesInput.getText().toString();

                                listener.onRecordSaved(outputDateString, weightResult, days, isStartWeight, notesInputString);
                                // The dialog is cancelled only if it is still showing. cancel()
                                // runs any cancel callbacks before dismissing.
                                if (getDialog() != null && getDialog().isShowing())
                                    getDialog().cancel();
                            } else {
                                Toast.makeText(context, "Notes should not be empty", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            listener.onRecordSaved(outputDateString, weightResult, days, isStartWeight, "");
                            if (getDialog() != null && getDialog().isShowing())
                                getDialog().cancel();
                        }

                    } catch (Exception e) {
                        // Parse errors, a non-numeric weight and listener failures all end up here,
                        // and the dialog stays open with a message.
                        Log.e("ChartDialog", "eee" + e.getMessage());
                        Toast.makeText(context, "Enter a date and a weight", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Reports a cancel as a null date, zero weight and zero days, so the listener must
                // treat a null date as "no record". This handler leaves closing the dialog to the
                // listener.
                listener.onRecordSaved(null, 0.0f, 0, isStartWeight, "");

            }
        });




        // DialogFragment shows the AlertDialog returned here.
        alertDialog.setView(dialogView);
        return alertDialog.create();
    }
}
