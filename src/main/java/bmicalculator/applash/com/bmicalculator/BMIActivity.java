/*
 * Turns the weight, height, age, gender and formula choice on one screen into a BMI, a body-fat
 * percentage and a highlighted category row, and recomputes after every edit. Text watchers, the
 * gender and unit buttons, and the formula spinner all lead to calculate. calculate converts the
 * inputs to kilograms and metres, computes the BMI and calls calculateBodyFat. It then passes BMI
 * times 100 to showBmiCategory for ages 2 to 20 or to showAdultCategory otherwise, and calls
 * updateRangeLabels to fill the range column. onCreate restores the current units, gender and
 * formula from SettingsStore before it fills the inputs, and attaches the watchers only after
 * that. Each category branch calls clearHighlights before painting its own row, so at most one row
 * is highlighted.
 */
package bmicalculator.applash.com.bmicalculator;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Single screen that computes BMI and a body-fat estimate from weight, height, age and gender,
 * highlights the matching category row, and saves every input to SettingsStore so it is restored on
 * the next launch.
 */
public class BMIActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener{

    /**
     * Unit literals: index 0 is the metric default (kg, cm) and index 1 the imperial one.
     * calculate converts only when the mode equals index 1, and these same strings are what is
     * saved under WEIGHT_MODE and HEIGHT_MODE.
     */
    private String[] weightUnits,heightUnits;
    EditText weightEdit, ageEdit,heightInchEdit;
    EditText heightEdit;
    TextView severeUnderweightLabel,verysevereUnderweightLabel, riskOverweightLabel,overweightLabel,obeseClassILabel;
    TextView obeseClassIILabel;
    TextView obeseClassIIILabel,fatValue;
    TextView bmiDescription;
    TextView bmiValue;
    TextView normalValue;
    TextView underweightValue;
    TextView severeUnderweightValue,verysevereUnderweightValue;
    TextView riskOverweightValue;
    TextView overweightValue;
    TextView obeseClassIValue;
    TextView obeseClassIIValue;
    TextView obeseClassIIIValue;
    TextView normalLabel;
    /**
     * Category suffix such as "(Healthy Weight)". It is set by showBmiCategory, by
     * showAdultCategory, or by calculate (empty for ages under 2), and the share action appends it
     * directly after the BMI number.
     */
    private String bmiCategory;
    TextView underweightLabel;
    /**
     * Currently selected units, compared against weightUnits and heightUnits. onCreate sets them
     * before the inputs are filled, and the height watcher uses heightMode to choose the key it
     * saves under (HEIGHTFT or HEIGHTCM).
     */
    private String weightMode, heightMode;
    private Button weightKgButton, weightLbsButton;
    private Button heightFeetButton, heightCmButton;
    private ImageView maleImage, femaleImage;
    private Spinner methodSpinner;
    private String[] methodNames;
    private String[] equationNames;
    /**
     * Saved name of the chosen formula, one of methodNames. Any value other than methodNames[0]
     * selects the 2.5-power formula in calculate.
     */
    private String method;
    /**
     * Created in every onCreate but loaded only when the ADS flag is set. onBackPressed shows it
     * only if loading has finished.
     */
    private InterstitialAd interstitialAd;
    private String gender;
    /**
     * Last body-fat estimate. Only calculateBodyFat writes and displays it, and it is clamped at
     * 0.
     */
    private double fatPercentage;
    /**
     * genders[0] ("male") selects maleTable and the male body-fat coefficients. Any other stored
     * gender is treated as female.
     */
    private String[] genders;
    /**
     * Row for the child-only Overweight Risk category. updateRangeLabels makes it visible for ages
     * 2 to 20 and hides it on the adult scale.
     */
    private RelativeLayout riskOverweightLayout;
    /**
     * Highlights a child category for a BMI given as BMI times 100, using the gender table row at
     * BMRAge - 2. BMRAge must therefore be 2 to 20 (19 rows), and calculate only calls it in that
     * range. Column 0 starts Healthy Weight, column 1 starts Overweight Risk and column 2 starts
     * Overweight. Example: a 10-year-old boy uses {1420, 1940, 2220}; a BMI of 20.5 becomes 2050,
     * which is at least 1940 and below 2220, so the Overweight Risk row is painted.
     */
    private void showBmiCategory(int BMRAge,int bmiInMillis){
        int[][] BMI_Boundaries;
        int m1,m2,m3;
        if (gender.equals(genders[0]))
            BMI_Boundaries = maleTable;
        else
            BMI_Boundaries = femaleTable;
        m1 =BMI_Boundaries[BMRAge - 2][0];
        m2 =BMI_Boundaries[BMRAge - 2][1];
        m3 =BMI_Boundaries[BMRAge - 2][2];

        // Shows the advice text and paints the bottom panel in the primary colour. calculate
        // undoes both when the inputs are invalid or the height is 0.
        bmiDescription.setVisibility(View.VISIBLE);
        findViewById(R.id.layout_bottom).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // The ranges are half-open: a value equal to a boundary goes to the higher category. For a
        // 10-year-old boy, exactly 1940 is therefore Overweight Risk, not Healthy Weight.
        if (bmiInMillis < m1) {
            clearHighlights();
            bmiCategory = "(Underweight)";
            findViewById(R.id.layout_Underweight).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            underweightLabel.setTextColor(Color.WHITE);
            underweightValue.setTextColor(Color.WHITE);
            bmiDescription.setText(getResources().getString(R.string.more_calories));
        } else if (bmiInMillis >= m1 && bmiInMillis < m2) {
            bmiCategory = "(Healthy Weight)";
            clearHighlights();
            normalLabel.setTextColor(Color.WHITE);
            normalValue.setTextColor(Color.WHITE);
            findViewById(R.id.layout_normal).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            bmiDescription.setText(getResources().getString(R.string.normal_bmi));
        } else if (bmiInMillis >= m2 && bmiInMillis <m3) {
            bmiCategory = "(Overweight Risk)";
            clearHighlights();
            riskOverweightLabel.setTextColor(Color.WHITE);
            riskOverweightValue.setTextColor(Color.WHITE);
            findViewById(R.id.layout_RiskOverweight).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            bmiDescription.setText(getResources().getString(R.string.riskoverweight));
        }else {
            bmiCategory = "(Overweight)";
            clearHighlights();
            overweightLabel.setTextColor(Color.WHITE);
            overweightValue.setTextColor(Color.WHITE);
            findViewById(R.id.layout_Overweight).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            bmiDescription.setText(getResources().getString(R.string.bmioverweight));
        }
    }

    /**
     * Fills the range text beside each category row for the scale that calculate will use with the
     * current age and gender. Child thresholds are the table entries divided by 100, and each
     * upper bound is shown as the next threshold minus 0.1. Example: a 10-year-old boy gets below
     * 14.2, healthy 14.2 to 19.3, risk 19.4 to 22.1 and overweight at or above 22.2, with each
     * pair joined by the emptystring resource.
     */
    private void updateRangeLabels() {
        double under, normal, overweight;
        // The age text is parsed again in each test. The branch order matches calculate, so the
        // range column and the highlighted row always come from the same scale.
        if (!ageEdit.getText().toString().isEmpty() && Integer.parseInt(ageEdit.getText().toString()) >= 2 && Integer.parseInt(ageEdit.getText().toString()) <= 20) {

            int BMRAge = Integer.parseInt(ageEdit.getText().toString());
            if (gender.equals(genders[0])) {

                under = maleTable[BMRAge - 2][0] / 100d;
                normal = maleTable[BMRAge - 2][1] / 100d;
                overweight = maleTable[BMRAge - 2][2]/100d;

            } else {

                under = femaleTable[BMRAge - 2][0] / 100d;
                normal = femaleTable[BMRAge - 2][1] / 100d;
                overweight = femaleTable[BMRAge - 2][2]/100d;
            }
            riskOverweightLayout.setVisibility(View.VISIBLE);
            riskOverweightValue.setText(normal+getResources().getString(R.string.emptystring)+String.format("%.1f", overweight-0.1));
            overweightValue.setText(" ≥ " + overweight);
            normalValue.setText(under+getResources().getString(R.string.emptystring)+String.format("%.1f", normal-0.1));
            underweightValue.setText(" < " + under);
            // The five adult-only rows have no child threshold, so their range text is blanked.
            verysevereUnderweightValue.setText(getResources().getString(R.string.emptystring));
            severeUnderweightValue.setText(getResources().getString(R.string.emptystring));
            obeseClassIValue.setText(getResources().getString(R.string.emptystring));
            obeseClassIIValue.setText(getResources().getString(R.string.emptystring));
            obeseClassIIIValue.setText(getResources().getString(R.string.emptystring));

        } else if (!ageEdit.getText().toString().isEmpty() && Integer.parseInt(ageEdit.getText().toString()) <= 20) {
            clearHighlights();
            clearRangeLabels();
        } else {
            // An empty age or an age above 20 gets the fixed adult scale, with the child-only risk
            // row hidden. The limits 16, 17, 18.5, 25, 30, 35 and 40 match the boundaries that
            // showAdultCategory takes from numbers.
            riskOverweightLayout.setVisibility(View.GONE);
            verysevereUnderweightValue.setText(" < 16");
            severeUnderweightValue.setText(16 + getResources().getString(R.string.emptystring) + 16.9);
            underweightValue.setText(17 + getResources().getString(R.string.emptystring) + 18.4);
            normalValue.setText(18.5 + getResources().getString(R.string.emptystring) + 24.9);
            overweightValue.setText(25 + getResources().getString(R.string.emptystring) + 29.9);
            obeseClassIValue.setText(30 + getResources().getString(R.string.emptystring) + 34.9);
            obeseClassIIValue.setText(35 + getResources().getString(R.string.emptystring) + 39.9);
            obeseClassIIIValue.setText(" > 40");

        }
    }

    /**
     * Blanks every input and result and writes empty strings under all five input keys. Clearing
     * the edit texts fires their watchers first. The age watcher's updateRangeLabels then fills in
     * the adult scale for the now-empty age, so clearRangeLabels and clearHighlights run last to
     * leave the range column and the rows blank.
     */
    private void resetFields() {
        ageEdit.setText("");
        weightEdit.setText("");
        heightEdit.setText("");
        fatValue.setText("0.0");
        String s = "";
        // The inch field is cleared only in feet mode, where it is visible. HEIGHTINCH is still
        // emptied below in either mode.
        if (heightInchEdit.getVisibility() == View.VISIBLE)
            heightInchEdit.setText("");

        // Hidden only after the edits above, because their watchers may have run calculate and
        // shown the description again.
        bmiDescription.setVisibility(View.INVISIBLE);
        findViewById(R.id.layout_bottom).setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        bmiDescription.setText("");
        bmiValue.setText("0.0");
        // Keys are paired with differently named SettingsStore methods, such as storeWeight for
        // HEIGHTFT and storeHeight for HEIGHTINCH. The same pairing must be used wherever these
        // keys are read back in onClick and onCreate.
        SettingsStore.storeText(this, s, "WEIGHT");
        SettingsStore.storeAge(this, s, "AGE_BMR");
        SettingsStore.storeValue(this, s, "HEIGHTCM");
        SettingsStore.storeWeight(this, s, "HEIGHTFT");
        SettingsStore.storeHeight(this, s, "HEIGHTINCH");
        clearRangeLabels();
        clearHighlights();

    }

    /**
     * Child BMI boundaries for boys, one row per age from 2 (row 0) to 20 (row 18), each value
     * being BMI times 100 in the order {healthy from, overweight risk from, overweight from}.
     * Example: row 0 (age 2) is {1480, 1820, 1930}, meaning 14.8, 18.2 and 19.3.
     */
    int[][] maleTable = new int[][]{{1480, 1820, 1930}, {1440, 1740, 1830}, {1400, 1690, 1800}, {1380, 1680, 1810}, {1370, 1700, 1860}, {1360, 1740, 1920},
            {1370, 1780, 2000}, {1400, 1860, 2110}, {1420, 1940, 2220}, {1450, 2000, 2320}, {1500, 2100, 2420}, {1550, 2180, 2540}, {1600, 2260, 2600}, {1650, 2350, 2680},
            {1710, 2420, 2770}, {1760, 2480, 2830}, {1830, 2560, 2900}, {1850, 2640, 2980}, {1850, 2720, 3070}};

    /**
     * Same layout as maleTable, for girls. It is selected whenever gender is not genders[0].
     */
    int[][] femaleTable = new int[][]{{1440, 1800, 1910}, {1400, 1720, 1830}, {1370, 1680, 1800}, {1350, 1680, 1830}, {1340, 1720, 1880}, {1350, 1760, 1960},
            {1360, 1840, 2060}, {1380, 1920, 2180}, {1400, 2000, 2300}, {1440, 2080, 2410}, {1480, 2170, 2520}, {1540, 2260, 2640}, {1580, 2340, 2720}, {1640, 2410, 2810},
            {1680, 2460, 2890}, {1720, 2520, 2960}, {1760, 2560, 3040}, {1780, 2620, 3100}, {1790, 2650, 3170}};

    /**
     * Adult BMI boundaries times 100. showAdultCategory reads the entries at indices 0, 2, 4, 6,
     * 8, 10 and 12: 1600, 1700, 1850, 2500, 3000, 3500 and 4000.
     */
    int[]  numbers = { 1600,1690,1700,1840,1850,  2490, 2500, 2990, 3000, 3490, 3500, 3990 ,4000};

    /**
     * Estimates body fat from the BMI and age, with separate coefficients for ages up to 18 and
     * above, and for male and female. At the same BMI and age, the female result is 3.6 points
     * higher for children and 10.8 points higher for adults. Example: a 40-year-old woman with a
     * BMI of 25 gets 1.2*25 + 0.23*40 - 5.4 = 33.8.
     */
    public void calculateBodyFat(double bmiValue) {
        if (!ageEdit.getText().toString().isEmpty()) {
            int age = Integer.parseInt(ageEdit.getText().toString());
            // An age of 0 only shows a toast; fatValue and fatPercentage keep their previous
            // values.
            if (age == 0)
                Toast.makeText(this, getResources().getString(R.string.valid_age), Toast.LENGTH_LONG).show();
            else {
                if (gender.equals(genders[0]))
                    if (age <=18)
                    fatPercentage = 1.51*bmiValue - 0.7*age - 2.2;
                    else
                    fatPercentage = 1.2*bmiValue + 0.23*age - 16.2;
                else if (age <= 18)
                    fatPercentage = 1.51*bmiValue - 0.7*age + 1.4;
                else
                    fatPercentage = 1.2*bmiValue + 0.23*age - 5.4 ;

                // Low BMI values can push the formulas below zero. For example, an 18-year-old boy
                // with a BMI of 9 gets 13.59 - 12.6 - 2.2 = -1.21, which is shown as 0.0.
                if (fatPercentage < 0)
                    fatPercentage = 0;
                fatValue.setText(String.format("%.1f", fatPercentage));

            }
        } else
            fatValue.setText("0.0");
    }

    /**
     * Highlights one of the eight adult rows for a BMI given as BMI times 100, using half-open
     * ranges between the boundaries 1600, 1700, 1850, 2500, 3000, 3500 and 4000. Example: 70 kg at
     * 1.75 m gives 22.857, passed in as 2285, which lies in [1850, 2500) and paints the Healthy
     * Weight row.
     */
    public void showAdultCategory(int bmiInMillis) {
        bmiDescription.setVisibility(View.VISIBLE);
        findViewById(R.id.layout_bottom).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        int m1, m3, m5, m7, m9, m11, m13;
        m1 = numbers[0];
        m3 = numbers[2];
        m5 = numbers[4];
        m7 = numbers[6];
        m9 = numbers[8];
        m11 = numbers[10];
        m13 = numbers[12];
        // A value equal to a boundary goes to the higher row: exactly 2500 is Overweight and
        // exactly 4000 is Obese Class III.
        if (bmiInMillis < m1) {
            clearHighlights();
            bmiCategory = "(Very Severe Underweight)";
            findViewById(R.id.layout_VerySevereUnderweight).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            verysevereUnderweightValue.setTextColor(Color.WHITE);
            verysevereUnderweightLabel.setTextColor(Color.WHITE);
            bmiDescription.setText(getResources().getString(R.string.more_calories));
        } else if (bmiInMillis >= m1 && bmiInMillis < m3) {
            clearHighlights();
            bmiCategory = "(Severe Underweight)";
            findViewById(R.id.layout_SevereUnderweight).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            severeUnderweightValue.setTextColor(Color.WHITE);
            severeUnderweightLabel.setTextColor(Color.WHITE);
            bmiDescription.setText(getResources().getString(R.string.more_calories));
        } else if (bmiInMillis >= m3 && bmiInMillis < m5) {
            clearHighlights();
            bmiCategory = "(Underweight)";
            findViewById(R.id.layout_Underweight).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            underweightValue.setTextColor(Color.WHITE);
            underweightLabel.setTextColor(Color.WHITE);
            bmiDescription.setText(getResources().getString(R.string.more_calories));
        } else if (bmiInMillis >= m5 && bmiInMillis < m7) {
            clearHighlights();
            bmiCategory = "(Healthy Weight)";
            findViewById(R.id.layout_normal).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            normalValue.setTextColor(Color.WHITE);
            normalLabel.setTextColor(Color.WHITE);
            bmiDescription.setText(getResources().getString(R.string.normal_bmi));
        } else if (bmiInMillis >= m7 && bmiInMillis < m9) {
            clearHighlights();
            bmiCategory = "(Overweight)";
            findViewById(R.id.layout_Overweight).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            overweightValue.setTextColor(Color.WHITE);
            overweightLabel.setTextColor(Color.WHITE);
            bmiDescription.setText(getResources().getString(R.string.bmioverweight));
        } else if (bmiInMillis >= m9 && bmiInMillis < m11) {
            clearHighlights();
            bmiCategory = "(Obese Class I)";
            findViewById(R.id.layout_Obese_Class_I).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            obeseClassILabel.setTextColor(Color.WHITE);
            obeseClassIValue.setTextColor(Color.WHITE);
            bmiDescription.setText(getResources().getString(R.string.obese));
        } else if (bmiInMillis >= m11 && bmiInMillis < m13) {
            bmiCategory = "(Obese Class II)";
            clearHighlights();
            findViewById(R.id.layout_Obese_Class_II).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            obeseClassIILabel.setTextColor(Color.WHITE);
            obeseClassIIValue.setTextColor(Color.WHITE);
            bmiDescription.setText(getResources().getString(R.string.obese));
        } else if (bmiInMillis >= m13) {
            clearHighlights();
            bmiCategory = "(Obese Class III)";
            findViewById(R.id.layout_Obese_Class_III).setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
            obeseClassIIILabel.setTextColor(Color.WHITE);
            obeseClassIIIValue.setTextColor(Color.WHITE);
            bmiDescription.setText(getResources().getString(R.string.obese));
        }
    }

    /**
     * Blanks the range text of all nine category rows with the emptystring resource. The
     * visibility of the risk row is left unchanged.
     */
    public void clearRangeLabels() {
        verysevereUnderweightValue.setText(getResources().getString(R.string.emptystring));
        severeUnderweightValue.setText(getResources().getString(R.string.emptystring));
        underweightValue.setText(getResources().getString(R.string.emptystring));
        normalValue.setText(getResources().getString(R.string.emptystring));
        overweightValue.setText(getResources().getString(R.string.emptystring));
        riskOverweightValue.setText(getResources().getString(R.string.emptystring));
        obeseClassIValue.setText(getResources().getString(R.string.emptystring));
        obeseClassIIValue.setText(getResources().getString(R.string.emptystring));
        obeseClassIIIValue.setText(getResources().getString(R.string.emptystring));
    }

    /**
     * Central recomputation, called by every watcher, button and the spinner. It validates the two
     * main fields, converts pounds to kilograms and feet/inches to whole centimetres and then to
     * metres. It then computes the BMI with the chosen formula, updates the body-fat and BMI text,
     * and picks the category scale from the age.
     */
    public void calculate() {
        // Perform input validation
        String cmHeight = heightEdit.getText().toString();
        String weightKg = weightEdit.getText().toString();
        // A leading dot is rejected here, before parsing. The description is hidden, but this
        // method leaves the BMI and fat text as they were.
        if (cmHeight.isEmpty() || cmHeight.startsWith(".") || weightKg.isEmpty() || weightKg.startsWith(".")) {
            // Fields are blank or invalid; hide the BMI description.
            bmiDescription.setVisibility(View.INVISIBLE);
            findViewById(R.id.layout_bottom).setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        } else {

            double height = 0;
            double weight = 0;

            // Parse the input into double values
            try {
                // Both parses share one try block. If either fails, resetFields clears the inputs
                // and saved values, and any value that did not parse stays 0.
                height = Double.parseDouble(heightEdit.getText().toString());
                weight = Double.parseDouble(weightEdit.getText().toString());
            } catch (NumberFormatException e) {
                resetFields();
            }
            if (weightMode.equals(weightUnits[1])) {
                // Pounds to kilograms: 154 lbs / 2.20462 is about 69.85 kg.
                weight = weight / 2.20462;
            }

            if (heightMode.equals(heightUnits[1])) {

                // In feet mode heightEdit holds the feet (its length filter allows one character)
                // and heightInchEdit holds the inches. The feet value parsed above is replaced by
                // the converted total, rounded to whole centimetres.
                height = SettingsStore.feetAndInchesToCm(heightEdit.getText().toString(), heightInchEdit.getText().toString());
                height = Math.round(height);

            }
            // Centimetres to metres, e.g. 175 becomes 1.75; both formulas below expect metres.
            height = height / 100.0;

            double bmiValue = 0;

            // Calculate the BMI from the height and weight values
            if (height == 0) {
                // A zero height shows a toast and leaves bmiValue at 0, so the BMI reads 0.0 and
                // the zero-height branch below clears the category.
                Toast.makeText(this, getResources().getString(R.string.valid_value), Toast.LENGTH_LONG).show();
            } else {
                if (method.equals(methodNames[0])) {
                    // Standard formula: 70 kg at 1.75 m is 70 / 3.0625 = 22.86, shown as 22.9.
                    bmiValue = weight / Math.pow(height, 2);
                } else {
                    // The other formula scales the weight by 1.3 and divides by height to the
                    // power 2.5. For 70 kg at 1.75 m this gives 91 / 4.051 = 22.46, shown as 22.5.
                    // The scaled weight is a local variable and is not saved.
                    weight = 1.3*weight;
                    bmiValue = weight / Math.pow(height, 2.5);
                }
            }

            // Runs before the category step, and also for a zero height, where it receives 0.
            calculateBodyFat(bmiValue);
            // Set BMI value
            this.bmiValue.setText(String.format("%.1f", bmiValue));
            // BMI times 100, as the category methods expect. The (int) casts below truncate, so
            // 24.999 becomes 2499 and stays Healthy Weight on the adult scale.
            double bmiInMillis = bmiValue * 100d;
            // A zero height gets no category. Ages 2 to 20 use the gender tables, ages under 2 get
            // no category, and an empty age or an age over 20 uses the adult table. The empty age
            // therefore falls to the adult branch.
            if (height == 0) {
                bmiDescription.setVisibility(View.INVISIBLE);
                findViewById(R.id.layout_bottom).setBackgroundColor(ContextCompat.getColor(this,R.color.white));
                clearHighlights();
            } else if (!ageEdit.getText().toString().isEmpty() && Integer.parseInt(ageEdit.getText().toString()) <= 20 && Integer.parseInt(ageEdit.getText().toString()) >= 2) {
                showBmiCategory(Integer.parseInt(ageEdit.getText().toString()), (int) bmiInMillis);
                // Runs after the highlight so the range column shows the same child thresholds
                // that chose the row.
                updateRangeLabels();
            } else if (!ageEdit.getText().toString().isEmpty() && Integer.parseInt(ageEdit.getText().toString()) < 2) {
                // Under age 2 there is no scale, so the share text gets no category suffix and the
                // range text is blanked.
                bmiCategory = "";
                clearRangeLabels();
            } else {
                showAdultCategory((int) bmiInMillis);
                updateRangeLabels();
            }
        }
        // Animate the description
        bmiDescription.clearAnimation();
        final Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        bmiDescription.startAnimation(animation);
    }

    /**
     * With the ADS flag set, back shows the interstitial if it has loaded, and the listener set in
     * onCreate finishes the activity when the ad closes. If the ad has not loaded, the activity
     * finishes at once. Without the flag the default back handling runs. The toolbar's up arrow
     * also comes here.
     */
    @Override
    public void onBackPressed() {
       if (SettingsStore.getStoredBoolean(this,"ADS")) {
           if (interstitialAd.isLoaded()) {
               interstitialAd.show();
           } else {
               finish();
           }
       }else{
           super.onBackPressed();
       }
    }

    /**
     * Handles the gender images, the four unit buttons and the share image. Each case that ends in
     * break saves the new choice and falls through to the calculate call at the end. Share and
     * unknown views return without recalculating.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.male_bmi:
                maleImage.setImageResource(R.drawable.ic_man_selected);
                femaleImage.setImageResource(R.drawable.ic_woman_unselected);
                // Saving the choice lets onCreate restore it. updateRangeLabels refreshes the
                // child thresholds, which differ between maleTable and femaleTable.
                SettingsStore.setGender(this, genders[0],"GENDER_MODE");
                gender = genders[0];
                updateRangeLabels();
                break;
            case R.id.female_bmi:
                maleImage.setImageResource(R.drawable.ic_man_unselected);
                femaleImage.setImageResource(R.drawable.ic_woman_selected);
                SettingsStore.setGender(this, genders[1],"GENDER_MODE");
                gender = genders[1];
                updateRangeLabels();
                break;
            case R.id.bmiweightKg:
                weightLbsButton.setBackgroundResource(R.drawable.btn_unselected);
                weightKgButton.setBackgroundResource(R.drawable.btn_selected);
                // Both units share the single WEIGHT key, so the typed number is kept and
                // reinterpreted in the new unit rather than converted. setText fires the weight
                // watcher while weightMode still holds the old unit, so the calculate after the
                // switch is what shows the result in the new unit.
                String w = SettingsStore.getStoredText(this, "WEIGHT");
                weightEdit.setText(w);
                weightEdit.setHint(getResources().getString(R.string.kg));
                weightMode=weightUnits[0];
                SettingsStore.setWeightUnit(this, weightMode,"WEIGHT_MODE");
                break;
            case R.id.bmiweightLbs:
                weightLbsButton.setBackgroundResource(R.drawable.btn_selected);
                weightKgButton.setBackgroundResource(R.drawable.btn_unselected);
                String w1 = SettingsStore.getStoredText(this, "WEIGHT");
                weightEdit.setText(w1);
                weightEdit.setHint(getResources().getString(R.string.lbs));
                weightMode=weightUnits[1];
                SettingsStore.setWeightUnit(this,weightMode,"WEIGHT_MODE");
                break;
            case R.id.bmiHeightCm:
                // Five characters allow values such as 175.5. The filter is set before the saved
                // text is loaded into the field.
                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(5);
                heightEdit.setFilters(FilterArray);
                heightFeetButton.setBackgroundResource(R.drawable.btn_unselected);
                heightCmButton.setBackgroundResource(R.drawable.btn_selected);
                heightEdit.setHint(getResources().getString(R.string.cm));
                heightInchEdit.setVisibility(View.GONE);
                // heightMode is changed before setText, so the height watcher saves the loaded
                // value under HEIGHTCM and not HEIGHTFT.
                heightMode = heightUnits[0];
                heightEdit.setText(SettingsStore.getStoredValue(this, "HEIGHTCM"));
                String h = heightUnits[0];
                SettingsStore.setHeightUnit(this, h,"HEIGHT_MODE");
                break;
            case R.id.bmiHeightfeet:
                InputFilter[] FilterArray1 = new InputFilter[1];
                // A one-character filter limits the feet field to a single character; the inches
                // go into heightInchEdit.
                FilterArray1[0]= new InputFilter.LengthFilter(1);
                heightEdit.setFilters(FilterArray1);
                heightFeetButton.setBackgroundResource(R.drawable.btn_selected);
                heightCmButton.setBackgroundResource(R.drawable.btn_unselected);
                heightEdit.setHint(getResources().getString(R.string.ft));
                heightInchEdit.setVisibility(View.VISIBLE);
                // Set before the two setText calls so the watcher saves under HEIGHTFT, which lets
                // each unit keep its own saved height.
                heightMode = heightUnits[1];
                heightEdit.setText(SettingsStore.getStoredWeight(this, "HEIGHTFT"));
                heightInchEdit.setText(SettingsStore.getStoredHeight(this,"HEIGHTINCH"));
                String h1 = heightUnits[1];
                SettingsStore.setHeightUnit(this, h1, "HEIGHT_MODE");
                break;
            case R.id.imageView_share_bmi:
                try {
                    // An empty field or a BMI of 0.0 means there is no result yet, so only a toast
                    // is shown.
                    if (bmiValue.getText().toString().isEmpty() || bmiValue.getText().toString().equals("0.0"))
                        Toast.makeText(this,getResources().getString(R.string.get_bmi),Toast.LENGTH_SHORT).show();
                    else {
                        // The shared text is my_bmi, the BMI, the category suffix and checkout,
                        // then a newline, then app_link followed by the package name.
                        String shareData = getResources().getString(R.string.my_bmi) + " " + bmiValue.getText().toString() + bmiCategory + " " + getResources().getString(R.string.checkout) + '\n' + getResources().getString(R.string.app_link) +
                                getPackageName() ;
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.bmi_calculator));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, shareData);
                        startActivity(Intent.createChooser(sendIntent, "choose one"));
                    }
                } catch (Exception e) {
                    // Sharing failures are ignored
                }
                // Sharing changes no input, so it returns before the calculate call.
                return;
            default:
                return;
        }
// Reached after each case that breaks, so the screen reflects the new gender or unit.
calculate();

    }
    /**
     * Restores language, units, gender, formula and inputs from SettingsStore, builds the ad and
     * the spinner, and computes once. Only after that does it attach the text watchers and touch
     * listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so any locale it applies is in place when the layout and
        // its strings are inflated.
        SettingsStore.setLocale(this, SettingsStore.getLanguage(this, "LANG"));
        setContentView(R.layout.activity_bmi);
        Toolbar toolbar;
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Enables the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // These literals are compared with values held in SettingsStore, so they must match what was
        // stored earlier.
        weightUnits = new String[]{"kg", "lbs"};
        heightUnits = new String[]{"cm", "ft"};
        genders = new String[]{"male", "female"};
        methodNames=new String[]{"Standard formula","New Formula"};
        // methodNames are the values saved under METHOD_MODE_BMI and compared in calculate, while
        // equationNames are the localized spinner labels. Both arrays are in the same order, so a
        // spinner position maps straight to a method name.
        equationNames = new String[]{getResources().getString(R.string.standard_equation),getResources().getString(R.string.new_equation)};
        // Defaults that the saved choices overwrite below. They must be set before anything calls
        // calculate.
        weightMode = weightUnits[0];
        heightMode = heightUnits[0];
        gender = genders[0];
        weightEdit = findViewById(R.id.edittext_weight);
        ageEdit = findViewById(R.id.edittext_age);
        heightEdit = findViewById(R.id.edittext_height);
        heightInchEdit = findViewById(R.id.edittext_heightinft);
        bmiValue = findViewById(R.id.text_bmi_value);
        fatValue = findViewById(R.id.text_fat_value);
        normalValue = findViewById(R.id.text_normal_value);
        obeseClassIValue = findViewById(R.id.text_Obese_Class_I_value);
        obeseClassIIValue = findViewById(R.id.text_Obese_Class_II_value);
        obeseClassIIIValue = findViewById(R.id.text_Obese_Class_III_value);
        riskOverweightValue = findViewById(R.id.text_RiskOverweight_Value);
        riskOverweightLayout= findViewById(R.id.layout_RiskOverweight);
        overweightValue = findViewById(R.id.text_Overweight_value);
        underweightValue = findViewById(R.id.text_Underweight_value);
        severeUnderweightValue = findViewById(R.id.text_SevereUnderweight_value);
        verysevereUnderweightValue = findViewById(R.id.text_VerySevereUnderweight_value);
        bmiDescription = findViewById(R.id.text_bmi_description_shape);
        normalLabel = findViewById(R.id.text_normal);
        obeseClassILabel = findViewById(R.id.text_Obese_Class_I);
        obeseClassIILabel= findViewById(R.id.text_Obese_Class_II);
        obeseClassIIILabel = findViewById(R.id.text_Obese_Class_III);
        riskOverweightLabel = findViewById(R.id.text_RiskOverweight);
        overweightLabel = findViewById(R.id.text_Overweight);
        underweightLabel = findViewById(R.id.text_Underweight);
        severeUnderweightLabel = findViewById(R.id.text_SevereUnderweight);
        verysevereUnderweightLabel = findViewById(R.id.text_VerySevereUnderweight);
        heightCmButton = findViewById(R.id.bmiHeightCm);
        heightFeetButton = findViewById(R.id.bmiHeightfeet);
        weightKgButton = findViewById(R.id.bmiweightKg);
        weightLbsButton = findViewById(R.id.bmiweightLbs);
        femaleImage = findViewById(R.id.female_bmi);
        maleImage = findViewById(R.id.male_bmi);
        interstitialAd = new InterstitialAd(BMIActivity.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.inter_bmi));

        // The ad is requested only when ADS is set. Its close listener finishes the activity,
        // which completes the back press that showed the ad.
        if (SettingsStore.getStoredBoolean(this,"ADS")) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
        }
        // Keeps the keyboard hidden when the screen opens; the touch listeners below make the
        // cursor visible and the field focusable once it is tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        toolbar = findViewById(R.id.toolbar);
        methodSpinner = findViewById(R.id.spinner_bmi_method);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, equationNames);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        methodSpinner.setAdapter(spinnerArrayAdapter);
        methodSpinner.setOnItemSelectedListener(this);
        // The method is read from SettingsStore before the selection is set, so the spinner opens
        // on the saved formula. setSelection can fire onItemSelected once the spinner is laid out,
        // which saves the method again and recalculates.
        method=SettingsStore.getStandardEquation(this,"METHOD_MODE_BMI");

       // Any saved value other than methodNames[0] selects position 1.
       if (method.equals(methodNames[0])) {
            methodSpinner.setSelection(0);
       }else {
            methodSpinner.setSelection(1);
       }
        // The saved unit drives the hint and the button backgrounds; any value other than kg is
        // treated as lbs.
        weightMode = SettingsStore.getWeightUnit(this, "WEIGHT_MODE");
        if (weightMode.equals(weightUnits[0])) {
            weightEdit.setHint(getResources().getString(R.string.kg));
            weightKgButton.setBackgroundResource(R.drawable.btn_selected);
            weightLbsButton.setBackgroundResource(R.drawable.btn_unselected);
        } else {
            weightEdit.setHint(getResources().getString(R.string.lbs));
            weightKgButton.setBackgroundResource(R.drawable.btn_unselected);
            weightLbsButton.setBackgroundResource(R.drawable.btn_selected);
        }

        // Any saved value other than cm is treated as feet, which shows the inch field and sets a
        // one-character limit on the height field.
        heightMode = SettingsStore.getHeightUnit(this, "HEIGHT_MODE");
        if (heightMode.equals(heightUnits[0])) {
            heightEdit.setHint(getResources().getString(R.string.cm));
            heightInchEdit.setVisibility(View.GONE);
            heightCmButton.setBackgroundResource(R.drawable.btn_selected);
            heightFeetButton.setBackgroundResource(R.drawable.btn_unselected);
            heightEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        } else {
            heightEdit.setHint(getResources().getString(R.string.ft));
            heightInchEdit.setVisibility(View.VISIBLE);
            heightCmButton.setBackgroundResource(R.drawable.btn_unselected);
            heightFeetButton.setBackgroundResource(R.drawable.btn_selected);
            heightEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        }
        // Any saved value other than genders[0] shows the female image as selected.
        gender = SettingsStore.getGender(this, "GENDER_MODE");
        if (gender.equals(genders[0])) {
            maleImage.setImageResource(R.drawable.ic_man_selected);
            femaleImage.setImageResource(R.drawable.ic_woman_unselected);
        } else {
            maleImage.setImageResource(R.drawable.ic_man_unselected);
            femaleImage.setImageResource(R.drawable.ic_woman_selected);
        }

        // Inputs are restored before the watchers are attached, so these setText calls neither
        // save back nor trigger a recalculation.
        ageEdit.setText(SettingsStore.getStoredAge(this, "AGE_BMR"));

        // HEIGHTCM is loaded first and then replaced by the feet and inch values when the inch
        // field is visible, which happens only in feet mode.
        heightEdit.setText(SettingsStore.getStoredValue(this, "HEIGHTCM"));
        weightEdit.setText(SettingsStore.getStoredText(this, "WEIGHT"));
        if (heightInchEdit.getVisibility() == View.VISIBLE) {
            heightEdit.setText(SettingsStore.getStoredWeight(this, "HEIGHTFT"));
            heightInchEdit.setText(SettingsStore.getStoredHeight(this, "HEIGHTINCH"));
        }
        // The single initial computation from the restored values.
        calculate();
        // Weight watcher: recomputes when both main fields have text, otherwise resets the BMI and
        // fat text to 0.0 and clears the highlights. It always saves the text under WEIGHT, which
        // both units share.
        weightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //If the input fields are not blank then calculate BMI.
                if (heightEdit.getText().toString().isEmpty() || weightEdit.getText().toString().isEmpty()) {
                    // Fields are blank; set the BMI value and BMI category indicator to default values.
                    bmiValue.setText("0.0");
                    fatValue.setText("0.0");
                    clearHighlights();
                } else {
                    calculate();
                }

                SettingsStore.storeText(BMIActivity.this, weightEdit.getText().toString(), "WEIGHT");

            }
        });


        // Height watcher: saves under HEIGHTFT in feet mode or HEIGHTCM in centimetre mode, so
        // switching units brings back each unit's own value. Its recompute and reset logic matches
        // the weight watcher.
        heightEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!heightMode.isEmpty() && heightMode.equals(heightUnits[1])) {
                    SettingsStore.storeWeight(BMIActivity.this, heightEdit.getText().toString(), "HEIGHTFT");

                    if (!heightEdit.getText().toString().isEmpty() && !weightEdit.getText().toString().isEmpty())
                        calculate();

                    else {
                        // Fields are blank; set the BMI value and BMI category indicator to default values.
                        bmiValue.setText("0.0");
                        fatValue.setText("0.0");
                        clearHighlights();
                    }
                }else {
                    SettingsStore.storeValue(BMIActivity.this, heightEdit.getText().toString(), "HEIGHTCM");

                    if (!heightEdit.getText().toString().isEmpty() && !weightEdit.getText().toString().isEmpty())
                        calculate();

                    else {
                        // Fields are blank; set the BMI value and BMI category indicator to default values.
                        bmiValue.setText("0.0");
                        fatValue.setText("0.0");
                        clearHighlights();
                    }

                }

            }
        });
        // Inch watcher: saves under HEIGHTINCH and recomputes only when feet, inches and weight
        // all have text. Unlike the other watchers, it leaves the previous result on screen when a
        // field is empty.
        heightInchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                SettingsStore.storeHeight(BMIActivity.this, heightInchEdit.getText().toString(), "HEIGHTINCH");

                if (!heightEdit.getText().toString().isEmpty() && !heightInchEdit.getText().toString().isEmpty() && !weightEdit.getText().toString().isEmpty())
                    calculate();

            }
        });

        // Age watcher: recomputes when height and weight have text, saves the age, then refreshes
        // the range column.
        ageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if ((!heightEdit.getText().toString().isEmpty()) && (!weightEdit.getText().toString().isEmpty())) {
                    calculate();
                }
                SettingsStore.storeAge(BMIActivity.this, ageEdit.getText().toString(), "AGE_BMR");
                // Needed because calculate is skipped here when height or weight is empty, yet the
                // range column still has to follow the new age.
                updateRangeLabels();
            }
        });

        // Each of the four fields gets the same touch listener, which makes the cursor visible and
        // the field focusable when tapped. Returning false lets the EditText still handle the
        // touch itself, so it places the cursor and takes focus.
        ageEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                ageEdit.setCursorVisible(true);

                v.setFocusable(true);
                v.setFocusableInTouchMode(true);

                return false;

            }
        });
        weightEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                weightEdit.setCursorVisible(true);

                v.setFocusable(true);
                v.setFocusableInTouchMode(true);

                return false;


            }
        });
        heightInchEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                heightInchEdit.setCursorVisible(true);

                v.setFocusable(true);
                v.setFocusableInTouchMode(true);

                return false;

            }
        });
        heightEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                heightEdit.setCursorVisible(true);

                v.setFocusable(true);
                v.setFocusableInTouchMode(true);

                return false;

            }
        });

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true shows the inflated menu.
        return true;
    }
    /**
     * Reads the position from the spinner rather than from the argument, maps it to methodNames,
     * saves that name under METHOD_MODE_BMI and recomputes. The local method shadows the field and
     * only ever holds methodNames[0] or methodNames[1].
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        int spinnerId = ((Spinner) adapterView).getId();
        if (spinnerId == R.id.spinner_bmi_method ) {
            position = this.methodSpinner.getSelectedItemPosition();
            method = methodNames[position];
            String method;
            if (this.method.equals(methodNames[0]))
                method = methodNames[0];
            else
                method = methodNames[1];
            SettingsStore.setStandardEquation(this,method, "METHOD_MODE_BMI");
            calculate();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    /**
     * The up arrow goes through onBackPressed, so the interstitial rule applies. action_reset
     * clears all inputs and saved values, and any other item goes to the default handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }
        switch (item.getItemId()) {
            case R.id.action_reset: {
                resetFields();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Restores all nine category rows to a white background and their 18 label and value texts to
     * black. Each category branch calls it before painting its own row, and the watchers call it
     * when a field is emptied.
     */
    public void clearHighlights(){
        findViewById(R.id.layout_normal).setBackgroundColor(Color.WHITE);
        findViewById(R.id.layout_Obese_Class_I).setBackgroundColor(Color.WHITE);
        findViewById(R.id.layout_Obese_Class_II).setBackgroundColor(Color.WHITE);
        findViewById(R.id.layout_Obese_Class_III).setBackgroundColor(Color.WHITE);
        findViewById(R.id.layout_Underweight).setBackgroundColor(Color.WHITE);
        findViewById(R.id.layout_SevereUnderweight).setBackgroundColor(Color.WHITE);
        findViewById(R.id.layout_Overweight).setBackgroundColor(Color.WHITE);
        findViewById(R.id.layout_RiskOverweight).setBackgroundColor(Color.WHITE);
        findViewById(R.id.layout_VerySevereUnderweight).setBackgroundColor(Color.WHITE);
        verysevereUnderweightLabel.setTextColor(Color.BLACK);
        verysevereUnderweightValue.setTextColor(Color.BLACK);
        severeUnderweightValue.setTextColor(Color.BLACK);
        severeUnderweightLabel.setTextColor(Color.BLACK);
        underweightValue.setTextColor(Color.BLACK);
        underweightLabel.setTextColor(Color.BLACK);
        normalValue.setTextColor(Color.BLACK);
        normalLabel.setTextColor(Color.BLACK);
        overweightValue.setTextColor(Color.BLACK);
        riskOverweightLabel.setTextColor(Color.BLACK);
        riskOverweightValue.setTextColor(Color.BLACK);
        overweightLabel.setTextColor(Color.BLACK);
        obeseClassILabel.setTextColor(Color.BLACK);
        obeseClassIValue.setTextColor(Color.BLACK);
        obeseClassIILabel.setTextColor(Color.BLACK);
        obeseClassIIValue.setTextColor(Color.BLACK);
        obeseClassIIILabel.setTextColor(Color.BLACK);
        obeseClassIIIValue.setTextColor(Color.BLACK);
    }

}
