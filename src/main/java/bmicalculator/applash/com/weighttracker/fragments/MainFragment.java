/*
 * Shows a weight summary (start, current, change, remaining and goal texts) and a line chart of
 * weight records, with average and goal limit lines and a row of duration filter buttons. onCreate
 * stores the hosting MainActivity in a static field, and onCreateView binds the views into static
 * fields and calls refreshSummary to fill the texts. onCreateView then takes the chart points,
 * records and filter id from the arguments and calls setupChartAxes, which sets the y range and
 * hands off to updateChartData. setupChartAxes reads the goal back from goalWeightView's text, so
 * it has to run after refreshSummary. Filter clicks pass ids 1 to 6 to
 * MainActivity.onFilterSelected, and highlightFilter styles the buttons for those same ids.
 */
package bmicalculator.applash.com.weighttracker.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import bmicalculator.applash.com.bmicalculator.R;
import bmicalculator.applash.com.weighttracker.ChartMarker;
import bmicalculator.applash.com.weighttracker.MainActivity;
import bmicalculator.applash.com.weighttracker.database.WeightDatabase;
import bmicalculator.applash.com.weighttracker.model.WeightData;
import bmicalculator.applash.com.weighttracker.utils.PreferenceHelper;
import bmicalculator.applash.com.weighttracker.utils.WeightAxisFormatter;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import android.database.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class MainFragment extends Fragment implements View.OnClickListener {
    /**
     * Static so the static refreshSummary can reach it; assigned in onCreateView, so
     * refreshSummary must not run before a view has been created.
     */
    private static LineChart chart;
    /**
     * Parsed from preferences in refreshSummary; if parsing fails it keeps whatever value it held
     * before, which starts at 0.
     */
    private static float goalWeight;
    /**
     * Bound in onCreateView and written by refreshSummary; setupChartAxes parses the goal number
     * back out of goalWeightView.
     */
    private static TextView startWeightView, currentWeightView, changeWeightView, remainWeightView, goalWeightView;
    private static LinearLayout filterLayout, newRecordLayout;
    /**
     * Set in onCreate; refreshSummary uses it to hide or show the activity's duration menus.
     */
    private static MainActivity mainActivity;
    private ChartMarker markerView;
    private static FloatingActionButton fab;
    private YAxis leftAxis;
    /**
     * Set in onCreateView from the stored start weight.
     */
    private static float initialWeight;
    private ArrayList<Entry> entries = new ArrayList<Entry>();
    /**
     * Points plotted by updateChartData; replaced by the "values" argument when the fragment has
     * arguments.
     */
    private ArrayList<Entry> chartEntries = new ArrayList<Entry>();
    /**
     * Records from the "weightdata" argument, passed to the x-axis formatter in setupChartAxes.
     */
    private ArrayList<WeightData> weightData=new ArrayList<>();
    private OnFragmentInteractionListener listener;
    private TextView twoWeeksButton, oneMonthButton, threeMonthsButton, sixMonthsButton, oneYearButton, allButton;
    private View filterRow;
    private TableLayout filterTable;
    private static String weightUnit;
    /**
     * From the "filterid" argument: 7 hides the filter table, and 1 to 6 pick the highlighted
     * button; it stays 0 when there are no arguments.
     */
    private int filterId;

    /**
     * Once the chart holds a data set, this swaps the points of its first set, so the styling
     * built in the else branch is kept across refreshes; only one data set is ever created here.
     */
    private void updateChartData() {
        // create a dataset and give it a type
        chart.getLegend().setEnabled(false);
        // On the first call getData() is null, which takes the else branch and builds the set.
        if (chart.getData() != null &&
                (chart.getData().getDataSetCount() > 0)) {
            LineDataSet lineDataSet = (LineDataSet) chart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(chartEntries);
            // Both notifications are needed: the first recomputes the data's bounds from the new
            // points, the second makes the chart recalculate before it redraws.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // The label is empty because the legend is disabled just above.
            LineDataSet dataset = new LineDataSet(chartEntries, "");
            dataset.setDrawHighlightIndicators(false);

            dataset.setCircleRadius(5f);
            dataset.setDrawCircles(true);
            // A one-element colour list gives every circle the same primary colour.
            ArrayList<Integer> circlecolors = new ArrayList<>();
            circlecolors.add(getResources().getColor(R.color.colorPrimary));
            dataset.setCircleColors(circlecolors);
            dataset.setColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            dataset.setLineWidth(3f);
            dataset.setValueTextSize(8f);
            // Point value labels are turned off, so the value text size and typeface set around
            // this line only matter if they are turned back on.
            dataset.setDrawValues(false);
            dataset.setDrawHighlightIndicators(false);
            dataset.setDrawCircleHole(false);
            // The font is loaded from assets on each call that builds a new data set.
            Typeface poppinsMedium = Typeface.createFromAsset(this.getActivity().getAssets(), "fonts/poppins_medium.ttf");
            dataset.setValueTypeface(poppinsMedium);
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataset);
            LineData data = new LineData(dataSets);
            data.setValueTextSize(11f);
            chart.setData(data);
        }
    }

    /**
     * Fills the summary texts in one of three cases: no records, records with a stored start
     * weight of 0, and records with a nonzero start weight. In every case the remaining weight is
     * goal minus latest weight. The views are static, so a caller needs only a Context, but
     * onCreateView and onCreate must already have bound the views and set mainActivity.
     */
    public static void refreshSummary(Context context) {
        float latestWeight = 0, changeWeight = 0, remainWeight = 0;
        try {
            goalWeight = Float.parseFloat(PreferenceHelper.getGoalWeight(context));
        } catch (NumberFormatException e) {

        }
        // Unit text appended after each number, e.g. "72.5 " followed by the unit.
        weightUnit=PreferenceHelper.getWeightType(context);
        // A point is always the separator, so the texts parse back below and in setupChartAxes.
        DecimalFormat decimalFormat = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));
        try {
            int weightCount = 0;
            ArrayList<WeightData> weightData = new ArrayList<>();
            // This local shadows the static field of the same name and holds the database average;
            // in the start-weight-0 branch it becomes the start text.
            float initialWeight= WeightDatabase.getAverageWeight();
            // A count of zero goes to the else branch near the end, which shows the new-record
            // layout instead of the chart.
            if (WeightDatabase.getWeightCount() != 0) {
                // The branch taken when records exist but the stored start weight is 0.
                if (WeightDatabase.getWeightCount()>0 && WeightDatabase.getStartWeight() == 0) {
                     String value;
                     filterLayout.setVisibility(View.VISIBLE);
                     mainActivity.hideDurationMenus();
                            weightCount = WeightDatabase.getWeightCount();
                            weightData = WeightDatabase.getAllWeights();
                            // Sorting uses WeightData's own ordering; after it the last element is
                            // taken as the current weight and the one before it as the previous
                            // weight.
                            Collections.sort(weightData);
                            fab.setVisibility(View.VISIBLE);
                            newRecordLayout.setVisibility(View.GONE);
                            chart.setVisibility(View.VISIBLE);
                            goalWeightView.setText(decimalFormat.format(goalWeight) + " " + weightUnit);
                            // With one record, the weight is formatted to one decimal and parsed
                            // back, so latestWeight is rounded: 72.46 becomes "72.5" and 72.5, and
                            // with a goal of 70 the remaining weight is -2.5.
                            if (weightCount == 1) {
                                value = decimalFormat.format(weightData.get(0).getWeight());
                                try {
                                    latestWeight = Float.parseFloat(value);
                                } catch (NumberFormatException e) {
                                }
                                startWeightView.setText(value + " " + weightUnit);
                                currentWeightView.setText(value + " " + weightUnit);
                                // With one record there is nothing to compare against, so the
                                // change is shown as 0.0 followed by the unit.
                                changeWeightView.setText(0.0 + " " + weightUnit);
                                remainWeight = goalWeight - latestWeight;
                            } else {
                                filterLayout.setVisibility(View.VISIBLE);
                                startWeightView.setText(decimalFormat.format(initialWeight) + " " + weightUnit);
                                currentWeightView.setText(decimalFormat.format(weightData.get(weightData.size() - 1).getWeight()) + " " + weightUnit);
                                try {
                                    // The change is the last sorted weight minus the one before
                                    // it, e.g. 71.2 after 72.0 gives -0.8. The formatter only adds
                                    // a minus sign, so positive values get "+" added by hand.
                                    changeWeight = Float.parseFloat(String.valueOf(weightData.get(weightData.size() - 1).getWeight())) - Float.parseFloat(String.valueOf(weightData.get(weightData.size() - 2).getWeight()));
                                    if (changeWeight > 0) {
                                        changeWeightView.setText("+" + decimalFormat.format(changeWeight) + " " + weightUnit);
                                    } else {
                                        changeWeightView.setText(decimalFormat.format(changeWeight) + " " + weightUnit);
                                    }
                                    // The goal is read back from the text set above, which always
                                    // has a space before the unit, so substring keeps just the
                                    // number. It is rounded to one decimal, e.g. a goal of 70.04
                                    // shows as "70.0" and 70.0 is used.
                                    String goalWeightText = goalWeightView.getText().toString();
                                    float goalWeightTextVal = Float.parseFloat(goalWeightText.substring(0, goalWeightText.indexOf(" ")));
                                    latestWeight = weightData.get(weightData.size() - 1).getWeight();
                                    remainWeight = goalWeightTextVal - latestWeight;
                                } catch (NumberFormatException e) {
                                }
                            }
                        } else  {

                         // This branch covers a nonzero stored start weight and shows it as the
                         // start text instead of the average.
                         filterLayout.setVisibility(View.VISIBLE);
                         mainActivity.hideDurationMenus();
                            weightCount = WeightDatabase.getWeightCount();
                          weightData = WeightDatabase.getAllWeights();
                            Collections.sort(weightData);
                            fab.setVisibility(View.VISIBLE);
                            newRecordLayout.setVisibility(View.GONE);
                            chart.setVisibility(View.VISIBLE);
                            goalWeightView.setText(decimalFormat.format(goalWeight) + " " + weightUnit);
                            if (weightCount == 1) {
                                // With one record, start and current both show the stored start
                                // weight, while the remaining weight uses the record itself.
                                startWeightView.setText(decimalFormat.format(WeightDatabase.getStartWeight()) + " " + weightUnit);
                                currentWeightView.setText(decimalFormat.format(WeightDatabase.getStartWeight()) + " " + weightUnit);
                         changeWeightView.setText(0.0 + " " + weightUnit);
                        remainWeight = goalWeight -   weightData.get(weightData.size() - 1).getWeight();
                            } else {
                                // With more than one record, the start text is the stored start weight.
                                startWeightView.setText(decimalFormat.format(WeightDatabase.getStartWeight()) + " " + weightUnit);
                        currentWeightView.setText(decimalFormat.format(weightData.get(weightData.size() - 1).getWeight()) + " " + weightUnit);
                            try {
                        // Same last-minus-previous change as in the first branch, with "+" added
                        // for gains.
                        changeWeight = Float.parseFloat(String.valueOf(weightData.get(weightData.size() - 1).getWeight())) - Float.parseFloat(String.valueOf(weightData.get(weightData.size() - 2).getWeight()));
                        if (changeWeight > 0) {
                        changeWeightView.setText("+" + decimalFormat.format(changeWeight) + " " + weightUnit);
                        } else {
                        changeWeightView.setText(decimalFormat.format(changeWeight) + " " + weightUnit);
                        }
                        String goalWeightText = goalWeightView.getText().toString();
                        // As in the first branch, the goal is parsed from the goal text, so it is
                        // the one-decimal rounded value.
                        float goalWeightTextVal = Float.parseFloat(goalWeightText.substring(0, goalWeightText.indexOf(" ")));
                        latestWeight = weightData.get(weightData.size() - 1).getWeight();
                                remainWeight = goalWeightTextVal-latestWeight;
                         } catch (NumberFormatException e) {

                         }

                            }
                        }
             }
                         else {
                    // Float concatenation always prints a point as the decimal separator, so
                    // setupChartAxes can still parse this goal text.
                    goalWeightView.setText(goalWeight + " " + weightUnit);
                    startWeightView.setText(0.0 + " " + weightUnit);
                    currentWeightView.setText(0.0+ " " + weightUnit);
                    changeWeightView.setText(0.0 + " " + weightUnit);
                    remainWeightView.setText("-");
                    // With no records the add button and filters are hidden, and only the
                    // new-record layout with its own button stays available.
                    fab.setVisibility(View.GONE);
                    filterLayout.setVisibility(View.INVISIBLE);
                    newRecordLayout.setVisibility(View.VISIBLE);
                        mainActivity.setDurationMenuVisible(false);
                    chart.setVisibility(View.GONE);
                }

            // A goal of 0 or less means no goal has been parsed, so a dash is shown instead of a
            // remaining weight.
            if (goalWeight <= 0)
                remainWeightView.setText("-");
            else
                remainWeightView.setText(decimalFormat.format(remainWeight) + " " + weightUnit);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // The inflated view is not attached to the container here; the fragment manager attaches
        // it after this method returns.
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // The chart is kept in a static field so refreshSummary can toggle its visibility.
        chart = rootView.findViewById(R.id.chart);

        chart.setTouchEnabled(true);
        chart.setPinchZoom(true);
        // The extra bottom offset leaves room below the plot for the x-axis labels.
        chart.setExtraBottomOffset(40);
        chart.getXAxis().setXOffset(0.5f);
        chart.getXAxis().setYOffset(0.5f);

        startWeightView = rootView.findViewById(R.id.tvStartWeight);
        currentWeightView = rootView.findViewById(R.id.tvCurrentWeight);
        changeWeightView = rootView.findViewById(R.id.tvChangeWeight);
        remainWeightView = rootView.findViewById(R.id.tvRemainWeight);
        goalWeightView = rootView.findViewById(R.id.tvGoalWeight);
        filterLayout = rootView.findViewById(R.id.llayoutFilter);
        filterTable = rootView.findViewById(R.id.layoutFilter);

        LayoutInflater inflater1 = LayoutInflater.from(getActivity());
        // The filter row is inflated without a parent and added to filterTable further down, only
        // when filterId is not 7.
        filterRow = inflater1.inflate(R.layout.filter_table_row, null, false);
        twoWeeksButton = filterRow.findViewById(R.id.btn2W);
        twoWeeksButton.setOnClickListener(this);
        oneMonthButton = filterRow.findViewById(R.id.btn1M);
        oneMonthButton.setOnClickListener(this);
        threeMonthsButton = filterRow.findViewById(R.id.btn3M);
        threeMonthsButton.setOnClickListener(this);
        sixMonthsButton = filterRow.findViewById(R.id.btn6M);
        sixMonthsButton.setOnClickListener(this);
        oneYearButton = filterRow.findViewById(R.id.btn1Y);
        oneYearButton.setOnClickListener(this);
        allButton = filterRow.findViewById(R.id.btnALL);
        allButton.setOnClickListener(this);

        newRecordLayout = rootView.findViewById(R.id.layout_new_record);
       weightUnit=PreferenceHelper.getWeightType(getActivity());
        try {

            initialWeight = WeightDatabase.getStartWeight();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // fab has to be bound before refreshSummary runs, because refreshSummary sets its
        // visibility.
        fab = rootView.findViewById(R.id.fab);
        refreshSummary(getActivity());
        // This button and the new-record button below both open the add-record dialog with the
        // same false argument.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).showAddRecordDialog(false);
            }

        });

        FloatingActionButton fabNewRecord = rootView.findViewById(R.id.fab_new_record);
        fabNewRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).showAddRecordDialog(false);
            }
        });

        // The marker shows details for a tapped point, since highlight-per-tap is enabled below.
        markerView = new ChartMarker(getActivity(), R.layout.custom_marker_view);
        markerView.setChartView(chart);
        chart.setMarker(markerView);
        chart.setTouchEnabled(true);
        chart.setHighlightPerTapEnabled(true);
        chart.getDescription().setEnabled(false);
        chart.getAxisRight().setDrawGridLines(false);
        chart.getAxisLeft().setDrawAxisLine(false);
        chart.getXAxis().setDrawAxisLine(false);
        chart.getXAxis().setDrawGridLines(false);

        leftAxis = chart.getAxisLeft();
        leftAxis.setTextSize(12f);
        Typeface poppinsMedium = Typeface.createFromAsset(this.getActivity().getAssets(), "fonts/poppins_medium.ttf");
        leftAxis.setTypeface(poppinsMedium);
        // This minimum of 0 is replaced by setupChartAxes, which sets the range from the stored
        // weights.
        leftAxis.setAxisMinimum(0f);
        chart.getAxisRight().setEnabled(false);
        try {
            // Without arguments, the chart points, records and filter id keep their initial
            // values; any exception while reading them is caught and printed.
            if (this.getArguments() != null) {
                weightData = this.getArguments().getParcelableArrayList("weightdata");
                chartEntries = this.getArguments().getParcelableArrayList("values");
                filterId = this.getArguments().getInt("filterid");
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // Id 7 hides the table but keeps its space in the layout. Otherwise every button first
        // gets its unselected border, with left and right end shapes on the outer buttons, and
        // highlightFilter then fills the selected one.
        if (filterId==7)
            filterTable.setVisibility(View.INVISIBLE);
        else {
            filterTable.setVisibility(View.VISIBLE);
            filterTable.addView(filterRow);
            Drawable border = getResources().getDrawable(R.drawable.button_border);
            Drawable border1 = getResources().getDrawable(R.drawable.textview_border);
            Drawable border2_left = getResources().getDrawable(R.drawable.button_border_left);
            Drawable border2_right = getResources().getDrawable(R.drawable.button_border_right);
            twoWeeksButton.setBackground(border2_left);
            oneMonthButton.setBackground(border1);
            threeMonthsButton.setBackground(border);
            sixMonthsButton.setBackground(border1);
            oneYearButton.setBackground(border);
            allButton.setBackground(border2_right);
            highlightFilter(filterId);
        }
        // This must run after refreshSummary, because it reads the goal from the goal text written
        // there.
        setupChartAxes(weightData);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener interface, or attaching the fragment fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()+ " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle("Graph");
        // The cast requires the host to be a MainActivity; refreshSummary and the click handlers
        // depend on it.
        mainActivity=(MainActivity)getActivity();
        // Marks the current screen as not the history screen in preferences.
        PreferenceHelper.setIsHistoryScreen(mainActivity,"0");
    }

    /**
     * Sets up the x axis with a formatter over the records, adds average and goal limit lines,
     * sets the y range from the database extremes widened to include the goal, and then updates
     * the chart data.
     */
    public void setupChartAxes(ArrayList<WeightData> weightData) {

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
        xAxis.setTextSize(12f);
        Typeface poppinsMedium = Typeface.createFromAsset(this.getActivity().getAssets(), "fonts/poppins_medium.ttf");
        xAxis.setTypeface(poppinsMedium);
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new WeightAxisFormatter(weightData));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        float maxWeight = 0;
        try {
            WeightDatabase.getStartWeight();
            // If this query throws, maxWeight stays 0 and the axis maximum becomes 5.
            maxWeight = WeightDatabase.getMaxWeight();
            WeightDatabase.getMinWeight();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The average is an int, so the average line sits on a whole number.
        int avgWeight = 0;
        try {
            avgWeight = WeightDatabase.getAverageWeight();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        LimitLine average = new LimitLine(avgWeight);
        average.setLineWidth(3f);
        average.enableDashedLine(10f, 5f, 0f);
        average.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
       average.setTextSize(10f);
        average.setTypeface(poppinsMedium);
        average.setLineColor(ContextCompat.getColor(getActivity(), R.color.coloraverage));

        float goalWeightTextVal = 0;
        try {
            // The goal comes from the goal text's number part; if that cannot be parsed the value
            // stays 0, and no goal line is added below.
            goalWeightTextVal = Float.parseFloat(goalWeightView.getText().toString().substring(0, goalWeightView.getText().toString().indexOf(" ")));
        } catch (NumberFormatException e1) {
        }
        LimitLine goal = new LimitLine(goalWeightTextVal);
        goal.setLineWidth(3f);
        goal.enableDashedLine(10f, 5f, 0f);
        goal.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        goal.setTextSize(10f);
        goal.setTypeface(poppinsMedium);
        goal.setLineColor(ContextCompat.getColor(getActivity(), R.color.colorgoal));

        // Limit lines are cleared first so repeated calls do not stack duplicate lines.
        leftAxis.removeAllLimitLines();
        float minAxis = 0;
        try {
            try {
                goalWeightTextVal = Float.parseFloat(goalWeightView.getText().toString().substring(0, goalWeightView.getText().toString().indexOf(" ")));
            } catch (NumberFormatException e1) {
            }
            // The minimum gets 5 subtracted here and 5 more at setAxisMinimum. For records from 68
            // to 75 with goal 60, minAxis is 63, the goal is below it, minAxis becomes 60, and the
            // axis runs from 55 to 80. With goal 80 the axis runs from 58 to 85, and with goal 70
            // from 58 to 80.
            minAxis = WeightDatabase.getMinWeight() - 5;
            // The average line is skipped only when the goal equals the whole-number average
            // exactly, e.g. goal 70.0 with average 70.
            if (goalWeightTextVal != avgWeight)
                leftAxis.addLimitLine(average);
            // stretch the axis range so that the goal line stays visible
            if (goalWeightTextVal > 0 && (goalWeightTextVal < minAxis)) {
                leftAxis.addLimitLine(goal);
                minAxis = goalWeightTextVal;
            } else if (goalWeightTextVal > 0 && (goalWeightTextVal >= maxWeight)) {
                leftAxis.addLimitLine(goal);
                maxWeight = goalWeightTextVal;
            } else if (goalWeightTextVal > 0 && (goalWeightTextVal >= minAxis && goalWeightTextVal < maxWeight)) {
                leftAxis.addLimitLine(goal);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Forcing 6 labels spaces them evenly from the axis minimum to the maximum.
        leftAxis.setLabelCount(6, true);
        leftAxis.setAxisMaximum(maxWeight+5);
        leftAxis.setAxisMinimum(minAxis-5);
        // Limit lines are drawn over the data line rather than behind it.
        leftAxis.setDrawLimitLinesBehindData(false);
        // The data update comes last, so the chart redraws with the new axis range and limit
        // lines.
        updateChartData();
    }

    /**
     * Ids 1 to 6 map in order to the 2W, 1M, 3M, 6M, 1Y and ALL buttons. The selected button gets
     * white text and a filled background, and the rest get black text and their unselected border.
     * Cases 1 to 5 fall through to the shared tail that resets ALL; case 6 returns early so the
     * tail does not undo the ALL highlight; any other id returns without changing anything.
     */
    public void highlightFilter(int i){


        Drawable border = getResources().getDrawable(R.drawable.button_border);
        Drawable border1 = getResources().getDrawable(R.drawable.textview_border);
        Drawable border3_filled = getResources().getDrawable(R.drawable.filled_border);
        Drawable border2_left = getResources().getDrawable(R.drawable.button_border_left);
        Drawable border2_right = getResources().getDrawable(R.drawable.button_border_right);
        switch(i){
            case 1:
                twoWeeksButton.setTextColor(getResources().getColor(R.color.white));
                twoWeeksButton.setBackground(border3_filled);
                oneMonthButton.setTextColor(getResources().getColor(R.color.colorBlack));
                oneMonthButton.setBackground(border1);
                threeMonthsButton.setTextColor(getResources().getColor(R.color.colorBlack));
                threeMonthsButton.setBackground(border);
                sixMonthsButton.setTextColor(getResources().getColor(R.color.colorBlack));
                sixMonthsButton.setBackground(border1);
                oneYearButton.setTextColor(getResources().getColor(R.color.colorBlack));
                oneYearButton.setBackground(border);
                break;
            case 2:
                twoWeeksButton.setTextColor(getResources().getColor(R.color.colorBlack));
                twoWeeksButton.setBackground(border2_left);
                oneMonthButton.setTextColor(getResources().getColor(R.color.white));
                oneMonthButton.setBackground(border3_filled);
                threeMonthsButton.setTextColor(getResources().getColor(R.color.colorBlack));
                threeMonthsButton.setBackground(border);
                sixMonthsButton.setTextColor(getResources().getColor(R.color.colorBlack));
                sixMonthsButton.setBackground(border1);
                oneYearButton.setTextColor(getResources().getColor(R.color.colorBlack));
                oneYearButton.setBackground(border);
                break;
            case 3:
                twoWeeksButton.setTextColor(getResources().getColor(R.color.colorBlack));
                twoWeeksButton.setBackground(border2_left);
                oneMonthButton.setTextColor(getResources().getColor(R.color.colorBlack));
                oneMonthButton.setBackground(border1);
                threeMonthsButton.setTextColor(getResources().getColor(R.color.white));
                threeMonthsButton.setBackground(border3_filled);
                sixMonthsButton.setTextColor(getResources().getColor(R.color.colorBlack));
                sixMonthsButton.setBackground(border1);
                oneYearButton.setTextColor(getResources().getColor(R.color.colorBlack));
                oneYearButton.setBackground(border);
                break;
            case 4:
                twoWeeksButton.setTextColor(getResources().getColor(R.color.colorBlack));
                twoWeeksButton.setBackground(border2_left);
                oneMonthButton.setTextColor(getResources().getColor(R.color.colorBlack));
                oneMonthButton.setBackground(border1);
                threeMonthsButton.setTextColor(getResources().getColor(R.color.colorBlack));
                threeMonthsButton.setBackground(border);
                sixMonthsButton.setTextColor(getResources().getColor(R.color.white));
                sixMonthsButton.setBackground(border3_filled);
                oneYearButton.setTextColor(getResources().getColor(R.color.colorBlack));
                oneYearButton.setBackground(border);
                break;
            case 5:
                twoWeeksButton.setTextColor(getResources().getColor(R.color.colorBlack));
                twoWeeksButton.setBackground(border2_left);
                oneMonthButton.setTextColor(getResources().getColor(R.color.colorBlack));
                oneMonthButton.setBackground(border1);
                threeMonthsButton.setTextColor(getResources().getColor(R.color.colorBlack));
                threeMonthsButton.setBackground(border);
                sixMonthsButton.setTextColor(getResources().getColor(R.color.colorBlack));
                sixMonthsButton.setBackground(border1);
                oneYearButton.setTextColor(getResources().getColor(R.color.white));
                oneYearButton.setBackground(border3_filled);
               break;
            case 6:
                twoWeeksButton.setTextColor(getResources().getColor(R.color.colorBlack));
                twoWeeksButton.setBackground(border2_left);
                oneMonthButton.setTextColor(getResources().getColor(R.color.colorBlack));
                oneMonthButton.setBackground(border1);
                threeMonthsButton.setTextColor(getResources().getColor(R.color.colorBlack));
                threeMonthsButton.setBackground(border);
                sixMonthsButton.setTextColor(getResources().getColor(R.color.colorBlack));
                sixMonthsButton.setBackground(border1);
                oneYearButton.setTextColor(getResources().getColor(R.color.colorBlack));
                oneYearButton.setBackground(border);
                allButton.setTextColor(getResources().getColor(R.color.white));
                allButton.setBackground(border3_filled);
                return;
            default:
                return;

        }
        // Reached only from cases 1 to 5, so ALL goes back to its unselected right-end border.
        allButton.setTextColor(getResources().getColor(R.color.colorBlack));
        allButton.setBackground(border2_right);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The listener reference is cleared when the fragment detaches from its host.
        listener = null;
    }
    /**
     * Has no methods; onAttach uses it only to check the host's type.
     */
    public interface OnFragmentInteractionListener {

    }
    @Override
    public void onClick(View view) {
        // Button ids map to the same 1 to 6 numbering that highlightFilter uses; MainActivity
        // decides how to apply the chosen filter.
        switch (view.getId()) {
            case R.id.btn2W:
                ((MainActivity) getActivity()).onFilterSelected(1);
                break;
            case R.id.btn1M:
                ((MainActivity) getActivity()).onFilterSelected(2);
                break;
            case R.id.btn3M:
                ((MainActivity) getActivity()).onFilterSelected(3);
                break;
            case R.id.btn6M:
                ((MainActivity) getActivity()).onFilterSelected(4);
                break;
            case R.id.btn1Y:
                ((MainActivity) getActivity()).onFilterSelected(5);
                break;
            case R.id.btnALL:
                ((MainActivity) getActivity()).onFilterSelected(6);
                break;
        }
    }
}
