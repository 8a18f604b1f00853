/*
 * Computes ideal-weight figures from age, height and gender and shows them. Every result has a
 * weight range taken from a BMI band, and adults at least 59.84 inches tall also get four formula
 * estimates. The unit and gender buttons in onClick, the text watchers on the age, height and inch
 * fields, and onCreate all feed into calculateAndDisplayIdealWeight. That method reads the fields
 * together with the weightUnit, heightUnit and gender strings. Each input and mode choice is saved
 * through SettingsStore and restored in onCreate before the watchers are attached. A shown range
 * can be shared as text, and the menu's reset clears both the fields and the saved values.
 */
package bmicalculator.applash.com.bmicalculator;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class IdealWeightActivity extends AppCompatActivity {

    private TextView heightInput;
    private TextView robinsonValue;
    private TextView millerValue;
    private TextView hanwiValue;
    private TextView devineValue;
    private TextView bmiValue;
    private TextView ageInput;
    private TextView inchInput;
    private TextView methodValue;

    private ImageView maleImage;
    private ImageView femaleImage;

    private Button cmButton;
    private Button feetButton;
    private Button lbsButton;
    private Button kgButton;

    /**
     * Compared with equals against the arrays built in onCreate: index 0 stands for kg, cm and
     * male, and index 1 for lbs, ft and female.
     */
    private String weightUnit;
    private String heightUnit;
    private String [] genders;
    private String [] weightUnits;
    private String [] heightUnits;
    private String gender;
    private Toolbar toolbar;
    private AdView adView;

    /**
     * Rows are indexed by age minus 2, giving 19 rows for ages 2 to 20. Columns 0 and 1 are
     * divided by 100 and multiplied by the square of the height in metres to give the low and high
     * weight. For example, a 10-year-old male uses row {1420,1940,...}; at 1.6 m that gives 14.2 ×
     * 2.56 = 36.4 and 19.4 × 2.56 = 49.7 kg.
     */
    private int[][] maleTable ={{1480,1820,1930},{1440,1740,1830},{1400,1690,1800},{1380,1680,1810},{1370,1700,1860},{1360,1740,1920},{1370,1780,2000},{1400,1860,2110},{1420,1940,2220},{1450,2000,2320},{1500,2100,2420},{1550,2180,2540},{1600,2260,2600},{1650,2350,2680},{1710,2420,2770},{1760,2480,2830},{1830,2560,2900},{1850,2640,2980},{1850,2720,3070}};
    private int[][] femaleTable = {{1440,1800,1910},{1400,1720,1830},{1370,1680,1800},{1350,1680,1830},{1340,1720,1880},{1350,1760,1960},{1360,1840,2060},{1380,1920,2180},{1400,2000,2300},{1440,2080,2410},{1480,2170,2520},{1540,2260,2640},{1580,2340,2720},{1640,2410,2810},{1680,2460,2890},{1720,2520,2960},{1760,2560,3040},{1780,2620,3100},{1790,2650,3170}};


    /**
     * The first base and step are used for male and the second pair otherwise, adding one step for
     * each inch above 60; the caller then scales the result by unitMeasure. For example, a male of
     * 70 in with (52.0, 1.9) gives 52 + 1.9 × 10 = 71.0.
     */
    private double calculateDevineWeightForMale(double kgBase, double lbsBase, double kgDiff, double lbsDiff, double heightInches){

            return gender.equals(genders[0]) ? kgBase + (kgDiff * (heightInches - 60)) : lbsBase + (lbsDiff * (heightInches - 60));
    }

    private void calculateAndDisplayIdealWeight(){

        // With empty age or height text this method does nothing, not even clearing the results,
        // so the watchers clear old results themselves in that case.
        if(!ageInput.getText().toString().isEmpty() && !heightInput.getText().toString().isEmpty()){
            double heightInInchs = 0;
            int age = Integer.parseInt(ageInput.getText().toString());
            double maxBMI = 0;
            double minBMI = 0;
            double heightInCm = 0;
            // This parse also checks feet text; text that is not a number wipes both the fields
            // and the saved values through resetInputs.
            try {
                heightInCm = Double.parseDouble(heightInput.getText().toString());
            }
            catch (NumberFormatException e) {
                resetInputs();
                return;
            }
            // In feet mode the parsed value is replaced by the feet-and-inches conversion, and
            // inches are derived from it through 2.54. In cm mode the parsed centimetres stay, and
            // inches come from cmToInches.
            if(heightUnit.equals(heightUnits[1])){
                heightInCm = SettingsStore.feetAndInchesToCm((heightInput.getText().toString()), (inchInput.getText().toString()));
                heightInInchs= heightInCm/2.54;
            }else{
                heightInInchs = SettingsStore.cmToInches(heightInput.getText().toString());
            }
            double heightInMeteres = heightInCm / 100;
            // Weights are computed in kilograms and multiplied by 2.20462 when the unit is not kg,
            // so 71.0 kg shows as 156.5.
            double unitMeasure = weightUnit.equals(weightUnits[0])? 1 : 2.20462;
            // Ages 2 to 20 take their band from the table for the current gender. Other ages only
            // clear the results here; ages above 20 get a fixed band below, and ages under 2 show
            // nothing.
            if(age >= 2 && age <= 20){
                int minValue = 0;
                int maxValue = 0;
                if(gender.equals(genders[0])){
                    minValue = maleTable[age - 2][0];
                    maxValue = maleTable[age - 2][1];
                }else{
                    minValue = femaleTable[age - 2][0];
                    maxValue = femaleTable[age - 2][1];
                }
                maxBMI = (double)maxValue/100;
                maxBMI = maxBMI * Math.pow(heightInMeteres, 2);
                minBMI = (double)minValue/100;
                minBMI = minBMI * Math.pow(heightInMeteres, 2);
                clearResults();
                bmiValue.setText(String.format("%.1f",(minBMI * unitMeasure))+" - "+String.format("%.1f",(maxBMI * unitMeasure)));

            }else{
                clearResults();

            }
            // Ages 18 to 20 keep the table band set above. Older ages switch to a BMI of 18.5 to
            // 25, so a height of 1.8 m gives 18.5 × 3.24 = 59.9 and 25 × 3.24 = 81.0 kg.
            if(age >= 18){
                if(age > 20){
                    maxBMI = 25;
                    maxBMI = maxBMI * Math.pow(heightInMeteres, 2);
                    minBMI = 18.5;
                    minBMI = minBMI * Math.pow(heightInMeteres, 2);
                }

                // Below 59.84 inches no formula estimate is shown, and the formula fields are
                // cleared.
                if(heightInInchs >= 59.84){
                    robinsonValue.setVisibility(View.VISIBLE);
                    millerValue.setVisibility(View.VISIBLE);
                    hanwiValue.setVisibility(View.VISIBLE);
                    devineValue.setVisibility(View.VISIBLE);
                    // Each call passes a male base and step followed by a female base and step,
                    // and every estimate is scaled by unitMeasure in the same way.
                    double devineWeight = calculateDevineWeightForMale(52.0,49.0,1.9,1.7, heightInInchs);
                        robinsonValue.setText(String.format("%.1f",(devineWeight * unitMeasure)));
                    devineWeight = calculateDevineWeightForMale(56.2,53.1,1.41,1.36, heightInInchs);
                    millerValue.setText(String.format("%.1f",(devineWeight * unitMeasure)));
                    devineWeight = calculateDevineWeightForMale(48.0,45.5,2.7,2.2, heightInInchs);
                    hanwiValue.setText(String.format("%.1f",(devineWeight * unitMeasure)));
                    devineWeight = calculateDevineWeightForMale(50.0,45.5,2.3,2.3, heightInInchs);
                    devineValue.setText(String.format("%.1f",(devineWeight * unitMeasure)));
                }else{
                    clearResults();
                    bmiValue.setText(String.format("%.1f",(minBMI * unitMeasure))+" - "+String.format("%.1f",(maxBMI * unitMeasure)));
                    // A height of 0 makes both bounds 0, so the range is blanked and the final
                    // setText below is skipped.
                    if (maxBMI == 0 || minBMI == 0) {
                        bmiValue.setText(getResources().getString(R.string.emptystring));
                        return;
                    }
                }
                // This runs for every age of 18 or more, replacing any range text set in the
                // branch above.
                bmiValue.setText(String.format("%.1f",(minBMI * unitMeasure))+" - "+String.format("%.1f",(maxBMI * unitMeasure)));
            }
        }
    }

    /**
     * Overwrites the saved age and heights with empty strings so that onCreate later restores
     * blanks. The inch field is cleared only while it is shown, that is, in feet mode.
     */
    private void resetInputs(){
        ageInput.setText("");
        heightInput.setText("");
        if(inchInput.getVisibility() == View.VISIBLE) inchInput.setText("");
        SettingsStore.storeAge(IdealWeightActivity.this, "", "AGE_BMR");
        SettingsStore.storeValue(IdealWeightActivity.this, "", "HEIGHTCM");

        // Feet text is saved with storeWeight and read with getStoredWeight under HEIGHTFT. Inches
        // use storeHeight and getStoredHeight under HEIGHTINCH. Each save and read must use the
        // same pair.
        SettingsStore.storeWeight(IdealWeightActivity.this, "", "HEIGHTFT");
        SettingsStore.storeHeight(IdealWeightActivity.this, "", "HEIGHTINCH");
        clearResults();
    }

    /**
     * The share button checks bmiValue against emptystring to decide whether a result exists, so
     * clearing must set exactly that string.
     */
    public void clearResults(){
        robinsonValue.setText(getResources().getString(R.string.emptystring));
        millerValue.setText(getResources().getString(R.string.emptystring));
        hanwiValue.setText(getResources().getString(R.string.emptystring));
        devineValue.setText(getResources().getString(R.string.emptystring));
        bmiValue.setText(getResources().getString(R.string.emptystring));
    }

    /**
     * Each mode case saves the choice through SettingsStore and then recomputes, which keeps the
     * screen and the saved mode in step.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.kg:
                weightUnit = weightUnits[0];
                kgButton.setBackgroundResource(R.drawable.btn_selected);
                lbsButton.setBackgroundResource(R.drawable.btn_unselected);
                methodValue.setText(getResources().getString(R.string.kg));
                SettingsStore.setWeightUnit(this, weightUnits[0], "WEIGHT_MODE");

                calculateAndDisplayIdealWeight();
                break;

            case R.id.lbs: {
                weightUnit = weightUnits[1];
                kgButton.setBackgroundResource(R.drawable.btn_unselected);
                lbsButton.setBackgroundResource(R.drawable.btn_selected);
                methodValue.setText(getResources().getString(R.string.lbs));
                SettingsStore.setWeightUnit(this, weightUnits[1], "WEIGHT_MODE");

                calculateAndDisplayIdealWeight();
                break;
            }
            case R.id.Feet_idealweight: {
                feetButton.setBackgroundResource(R.drawable.btn_selected);
                cmButton.setBackgroundResource(R.drawable.btn_unselected);
                heightInput.setHint(getResources().getString(R.string.ft));
                heightUnit = heightUnits[1];
                inchInput.setVisibility(View.VISIBLE);
                // The feet field accepts a single character, and inches go in the separate field
                // shown above. Reloading the saved feet and inches fires their watchers, which
                // recompute.
                heightInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(1) });
                heightInput.setText(SettingsStore.getStoredWeight(IdealWeightActivity.this, "HEIGHTFT"));
                inchInput.setText(SettingsStore.getStoredHeight(IdealWeightActivity.this,"HEIGHTINCH"));
                SettingsStore.setHeightUnit(this, heightUnits[1], "HEIGHT_MODE");

                calculateAndDisplayIdealWeight();
                break;
            }
            case R.id.Cm_idealweight: {
                feetButton.setBackgroundResource(R.drawable.btn_unselected);
                cmButton.setBackgroundResource(R.drawable.btn_selected);
                inchInput.setVisibility(View.GONE);
                heightInput.setHint(getResources().getString(R.string.cm));
                heightUnit = heightUnits[0];
                // Centimetres allow up to five characters, for example "175.5". Setting the text
                // fires the height watcher, which saves the value under HEIGHTCM and recomputes.
                heightInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
                heightInput.setText(SettingsStore.getStoredValue(IdealWeightActivity.this, "HEIGHTCM"));

                SettingsStore.setHeightUnit(this, heightUnits[0], "HEIGHT_MODE");

                calculateAndDisplayIdealWeight();
                break;
            }
            case R.id.male: {
                maleImage.setImageResource(R.drawable.ic_man_selected);
                femaleImage.setImageResource(R.drawable.ic_woman_unselected);
                SettingsStore.setGender(this, genders[0], "GENDER_MODE");

                gender = genders[0];
                calculateAndDisplayIdealWeight();
                break;
            }
            case R.id.female: {
                maleImage.setImageResource (R.drawable.ic_man_unselected);
                femaleImage.setImageResource(R.drawable.ic_woman_selected);
                SettingsStore.setGender(this, genders[1], "GENDER_MODE");

                gender = genders[1];
                calculateAndDisplayIdealWeight();
                break;
            }


            case R.id.imageView_share_ideal:

                try {

                    // Shares only while a range is shown. The unit suffix is kg for the kg unit
                    // and lbs otherwise, and the app link text is joined with the package name.
                    if(!bmiValue.getText().toString().equals(getResources().getString(R.string.emptystring))) {


                        String unit = " " + getResources().getString(R.string.lbs);

                        if (weightUnit.equals(weightUnits[0])) {
                            unit = " " + getResources().getString(R.string.kg);
                        }

                        String result = getResources().getString(R.string.ideal_weight_range) + " " +
                                bmiValue.getText().toString() + unit
                                + "\n" + getResources().getString(R.string.checkout) + "\n" +
                                getResources().getString(R.string.app_link) + this.getPackageName();


                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");

// Add data to the intent, the receiving app will decide
// what to do with it.
                        share.putExtra(Intent.EXTRA_SUBJECT,
                                getResources().getString(R.string.ideal_weight_calculator));
                        share.putExtra(Intent.EXTRA_TEXT, result);

                        startActivity(Intent.createChooser(share, "choose one"));

                    }else {
                        Toast toast = Toast.makeText(this,
                                getResources().getString(R.string.get_ideal_weight), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } catch (Exception e) {
                }
                break;
            default:
                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SettingsStore.setLocale(IdealWeightActivity.this, SettingsStore.getLanguage(this, "LANG"));
        setContentView(R.layout.activity_ideal_weight);

        // Every mode check compares against these arrays, so they must exist before any lookup or
        // listener runs.
        weightUnits = new String[]{"kg", "lbs"};
        heightUnits = new String[]{"cm","ft"};
        genders = new String[]{"male","female"};
        // These defaults are replaced below by the values stored in SettingsStore.
        weightUnit =  weightUnits[0];
        heightUnit = heightUnits[0];
        gender = genders[0];

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        if (SettingsStore.getStoredBoolean(IdealWeightActivity.this, "ADS")) {
            adView.loadAd(adRequest);
        }
        // getSupportActionBar returns the toolbar set just above, so setSupportActionBar must come
        // before this line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The keyboard starts hidden; the touch listeners at the end turn the cursor and focus on
        // when a field is touched.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ageInput = findViewById(R.id.edittext_age_ideal_age);
        heightInput = findViewById(R.id.edittext_heightinft_ideal_weight);
        inchInput = findViewById(R.id.edittext_heightinInch_ideal_weight);
        bmiValue = findViewById(R.id.text_ideal_weight_value_bmi);
        robinsonValue = findViewById(R.id.text_ideal_weight_value_robinsan);
        millerValue = findViewById(R.id.text_ideal_weight_value_miller);
        devineValue = findViewById(R.id.text_ideal_weight_value_devine);
        hanwiValue = findViewById(R.id.text_ideal_weight_value_hanwi);
        methodValue = findViewById(R.id.TextViewMethodValue);
        cmButton = findViewById(R.id.Cm_idealweight);
        feetButton = findViewById(R.id.Feet_idealweight);
        kgButton = findViewById(R.id.kg);
        lbsButton = findViewById(R.id.lbs);
        femaleImage = findViewById(R.id.female);
        maleImage = findViewById(R.id.male);

        weightUnit = SettingsStore.getWeightUnit(this, "WEIGHT_MODE");
        if (weightUnit.equals(weightUnits[0])) {
            methodValue.setText(getResources().getString(R.string.kg));
            kgButton.setBackgroundResource(R.drawable.btn_selected);
            lbsButton.setBackgroundResource(R.drawable.btn_unselected);
        } else {
            methodValue.setText(getResources().getString(R.string.lbs));
            kgButton.setBackgroundResource(R.drawable.btn_unselected);
            lbsButton.setBackgroundResource(R.drawable.btn_selected);
        }
        gender = SettingsStore.getGender(this, "GENDER_MODE");

        if (gender.equals(genders[0])) {
            maleImage.setImageResource(R.drawable.ic_man_selected);
            femaleImage.setImageResource(R.drawable.ic_woman_unselected);
            gender = genders[0];

        } else {
            maleImage.setImageResource(R.drawable.ic_man_unselected);
            femaleImage.setImageResource(R.drawable.ic_woman_selected);
            gender = genders[1];

        }
        heightUnit = SettingsStore.getHeightUnit(this, "HEIGHT_MODE");
        if (heightUnit.equals(heightUnits[0])) {
            heightInput.setHint(getResources().getString(R.string.cm));

            cmButton.setBackgroundResource(R.drawable.btn_selected);
            feetButton.setBackgroundResource(R.drawable.btn_unselected);
            inchInput.setVisibility(View.GONE);
            heightInput.setText(SettingsStore.getStoredValue(IdealWeightActivity.this, "HEIGHTCM"));

            // This replaces the localized hint set a few lines above with the raw "cm" from
            // heightUnits.
            heightInput.setHint(heightUnits[0]);
            heightInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        } else {
            heightInput.setHint(getResources().getString(R.string.ft));

            feetButton.setBackgroundResource(R.drawable.btn_selected);
            cmButton.setBackgroundResource(R.drawable.btn_unselected);
            inchInput.setVisibility(View.VISIBLE);
            heightInput.setText(SettingsStore.getStoredWeight(IdealWeightActivity.this, "HEIGHTFT"));
            inchInput.setText(SettingsStore.getStoredHeight(IdealWeightActivity.this,"HEIGHTINCH"));

            heightInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        }
        // Order matters here. Height is first restored from HEIGHTCM, then overwritten with the
        // saved feet and inches when the inch field is visible, which is only in feet mode.
        ageInput.setText(SettingsStore.getStoredAge(IdealWeightActivity.this,"AGE_BMR"));
        heightInput.setText(SettingsStore.getStoredValue(IdealWeightActivity.this, "HEIGHTCM"));

        if (inchInput.getVisibility() == View.VISIBLE) {
            heightInput.setText(SettingsStore.getStoredWeight(IdealWeightActivity.this, "HEIGHTFT"));
            inchInput.setText(SettingsStore.getStoredHeight(IdealWeightActivity.this,"HEIGHTINCH"));

        }

        // The watchers are attached only after this call, so the restoring setText calls above do
        // not trigger them; this single call shows the first result.
        calculateAndDisplayIdealWeight();


        heightInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {}
            public void afterTextChanged(Editable s) {
                // In feet mode the text is saved as feet, otherwise as centimetres, before the
                // recompute.
                if (heightUnit.equals(heightUnits[1])) {

                    SettingsStore.storeWeight(IdealWeightActivity.this, heightInput.getText().toString(), "HEIGHTFT");

                    calculateAndDisplayIdealWeight();

                    // The recompute leaves old results on screen when a field is empty, so they
                    // are cleared explicitly afterwards.
                    if (heightInput.getText().toString().isEmpty() || heightInput.getText().toString().isEmpty() || ageInput.getText().toString().isEmpty()) {
                        clearResults();
                    }

                } else {
                    SettingsStore.storeValue(IdealWeightActivity.this, heightInput.getText().toString(), "HEIGHTCM");
                    calculateAndDisplayIdealWeight();
                    if (heightInput.getText().toString().isEmpty() || ageInput.getText().toString().isEmpty()) {
                        clearResults();
                    }
                }
            }
        });

        inchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {}
            public void afterTextChanged(Editable s) {

                // Saves the inches and recomputes, with no emptiness check of its own.
                SettingsStore.storeHeight(IdealWeightActivity.this,inchInput.getText().toString(),"HEIGHTINCH");
                calculateAndDisplayIdealWeight();
            }

        });

        ageInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {}
            // Checks for empty fields first, including inches in feet mode, so stale results are
            // cleared; the age is saved after any recompute.
            public void afterTextChanged(Editable s) {
                if(heightUnit.equals(heightUnits[1])) {
                    if (heightInput.getText().toString().isEmpty() || inchInput.getText().toString().isEmpty() || ageInput.getText().toString().isEmpty()) {
                        clearResults();
                    }else{
                        calculateAndDisplayIdealWeight();
                    }
                }else{
                    if (heightInput.getText().toString().isEmpty() || ageInput.getText().toString().isEmpty()) {
                        clearResults();
                    }else{
                        calculateAndDisplayIdealWeight();
                    }
                }
                SettingsStore.storeAge(IdealWeightActivity.this, ageInput.getText().toString(),"AGE_BMR");

            }

        });

        // Returning false lets the field still handle the touch in its normal way.
        ageInput.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ageInput.setCursorVisible(true);
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return false;
            }
        });

        heightInput.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                heightInput.setCursorVisible(true);
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return false;
            }
        });
        inchInput.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inchInput.setCursorVisible(true);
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
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            case R.id.action_reset:
                resetInputs();
                return true;
            // The toolbar's up arrow behaves the same as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
