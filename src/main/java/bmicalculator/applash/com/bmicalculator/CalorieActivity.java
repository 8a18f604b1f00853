/*
 * Estimates daily calorie needs from age, weight, height, gender and activity level, and shows
 * maintain, lose and gain targets. The unit, gender and activity choices and each typed value are
 * saved through SettingsStore and restored in onCreate, so the screen reopens with the last inputs
 * and result. Text watchers, the unit and gender clicks and the spinner selection all lead to
 * calculateCalories. That method converts the inputs to kilograms and centimetres, computes bmr
 * and passes an activity multiplier to showCalorieTargets. resetResults zeroes the shown numbers
 * while inputs are incomplete, and resetForm clears the inputs and their stored values from the
 * reset menu item. A banner ad is loaded only when the stored "ADS" flag is true, and it follows
 * the activity lifecycle.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Acts as the item listener for the activity-level spinner, and dispatches its own onClick on the
 * clicked view's id.
 */
public class CalorieActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Keys passed to SettingsStore for the saved weight unit, height unit, gender and activity
     * level.
     */
    private static final String WEIGHT_MODE = "WEIGHT_MODE";
    private static final String HEIGHT_MODE = "HEIGHT_MODE";
    private static final String GENDER_MODE = "GENDER_MODE";
    private static final String METHOD_MODE = "METHOD_MODE_CALORIE";

    private TextView cmButton, feetButton, lbsButton, kgButton;
    private EditText weightInput, ageInput, heightInput, heightInchInput;
    private String weightUnit, heightUnit, gender;
    /**
     * Fixed lookup arrays filled in onCreate. Index 0 is the default (kg, cm, male, sedentary),
     * and all unit, gender and level comparisons test against these entries.
     */
    private String weightunit[];
    private String heightunit[];
    private String genderunit[];
    /**
     * activity holds the fixed English values that are saved and compared. methodlabel holds the
     * localized spinner labels at the same indexes, so a stored level does not depend on the
     * display language.
     */
    private String activity[];
    private String methodlabel[];
    private ImageView femaleImage, maleImage;

    private LinearLayout resultLayout;
    private TextView maintainView, looseOneView, gainOneView, looseFiveView, gainFiveView, warningView;

    private Spinner methodSpinner;
    private String activityLevel;

    private AdView adView;
    /**
     * bmr is set by calculateCalories and read by showCalorieTargets. maintainCalories is the last
     * rounded maintenance value, and the share action reuses it.
     */
    private double bmr;
    private int maintainCalories;
    private Toolbar toolbar;

    /**
     * Shows zero in every result line, with the wording for the current weight unit, and hides the
     * warning. The result layout stays visible. The leading "0" is what the share action treats as
     * having no result.
     */
    private void resetResults() {

        maintainView.setText("0 " + getResources().getString(R.string.maintain_calorie));
        if (weightUnit.equals(weightunit[0])) {
            looseOneView.setText("0 " + getResources().getString(R.string.loose_one_calorie_kg));
            looseFiveView.setText("0 " + getResources().getString(R.string.loose_pointfive_calorie_kg));
            gainFiveView.setText("0 " + getResources().getString(R.string.gain_pointfive_calorie_kg));
            gainOneView.setText("0 " + getResources().getString(R.string.gain_one_calorie_kg));
        } else {
            looseOneView.setText("0 " + getResources().getString(R.string.loose_one_calorie_lb));
            looseFiveView.setText("0 " + getResources().getString(R.string.loose_pointfive_calorie_lb));
            gainFiveView.setText("0 " + getResources().getString(R.string.gain_pointfive_calorie_lb));
            gainOneView.setText("0 " + getResources().getString(R.string.gain_one_calorie_lb));
        }
        warningView.setVisibility(View.GONE);

    }

    /**
     * Restores the sedentary level and clears every input and its stored value. Clearing the
     * fields fires their text watchers, which already store empty text. The explicit stores at the
     * end also clear the keys of the inactive height unit.
     */
    private void resetForm() {

        methodSpinner.setSelection(0);
        SettingsStore.setActivityLevel(this, activity[0], METHOD_MODE);
        // Hidden rather than zeroed, unlike resetResults, so nothing shows until a later
        // calculation makes the layout visible again.
        resultLayout.setVisibility(View.INVISIBLE);
        ageInput.setText("");
        weightInput.setText("");
        heightInput.setText("");
        maintainView.setText("");
        // The inch field is cleared only in feet mode, but its stored value is cleared below in
        // either mode.
        if (heightInchInput.getVisibility() == View.VISIBLE) {
            heightInchInput.setText("");
        }
        warningView.setVisibility(View.GONE);
        SettingsStore.storeText(this, "", "WEIGHT");
        SettingsStore.storeAge(this, "", "AGE_BMR");
        SettingsStore.storeValue(this, "", "HEIGHTCM");
        SettingsStore.storeWeight(this, "", "HEIGHTFT");
        SettingsStore.storeHeight(this, "", "HEIGHTINCH");
    }

    /**
     * Reads the inputs, converts them to kilograms and centimetres, computes bmr and shows the
     * targets for the current activity level. It returns without changing the display when age,
     * height or weight is empty, or when height or weight starts with a dot.
     */
    private void calculateCalories() {

        String finalage, finalheight, finalweight;

        String heightdata = heightInput.getText().toString();
        String finalfeet = heightdata;
        String finalinch;
        String weight = weightInput.getText().toString();

        if (ageInput.getText().toString().isEmpty() || heightdata.isEmpty() || heightdata.startsWith(".") || weight.isEmpty()
                || weight.startsWith(".")) {
            return;
        }else {

            finalage = ageInput.getText().toString();
            int age = Integer.parseInt(finalage);

            double weightf = 0.0, heightf = 0.0;

            // If height or weight still fails to parse, resetForm clears the whole form, including
            // the stored values.
            try {
                finalheight = heightInput.getText().toString();
                heightf = Double.parseDouble(finalheight);
                finalweight = weightInput.getText().toString();
                weightf = Double.parseDouble(finalweight);
            } catch (NumberFormatException e) {
                resetForm();
                return;
            }
            // Converts pounds to kilograms; for example, 154 lbs / 2.20462 gives about 69.85 kg.
            if (weightUnit.equals(weightunit[1])) {

                double lbs;
                lbs = weightf / 2.20462;
                weightf = lbs;
            }
            // In feet mode the height field holds only the feet, so the heightf parsed above is
            // replaced by the combined feet-and-inches height in centimetres from SettingsStore.
            if (heightUnit.equals(heightunit[1])) {

                finalinch = heightInchInput.getText().toString();

                double heightcm = SettingsStore.feetAndInchesToCm(finalfeet, finalinch);
                heightf = heightcm;
            }

            // Male adds 5 and female subtracts 161; the weight, height and age terms are the same
            // for both. Example: a male of 70 kg, 175 cm and age 30 gives 700 + 1093.75 - 150 + 5
            // = 1648.75.
            if (gender.equals(genderunit[0])) {

                bmr = (weightf * 10) + (heightf * 6.25) - (age * 5) + 5;
            } else {

                bmr = (weightf * 10) + (heightf * 6.25) - (age * 5) - 161;
            }
            resultLayout.setVisibility(View.VISIBLE);
            // The multiplier follows the index in activity. Any value that matches none of the
            // first five, including activity[5], gets 2.4. Example: 1648.75 × 1.2 = 1978.5, which
            // Math.round turns into 1979.
            if (activityLevel.equals(activity[0])) {
                showCalorieTargets(1.2);
            } else if (activityLevel.equals(activity[1])) {
                showCalorieTargets(1.375);
            } else if (activityLevel.equals(activity[2])) {
                showCalorieTargets(1.55);
            } else if (activityLevel.equals(activity[3])) {
                showCalorieTargets(1.725);
            } else if (activityLevel.equals(activity[4])) {
                showCalorieTargets(1.9);
            } else {
                showCalorieTargets(2.4);
            }
        }
    }

    /**
     * Rounds factor × bmr to the maintenance figure and derives the other lines by fixed offsets:
     * ±500 for the half-unit lines and ±1000 for the one-unit lines. The kg or lb wording follows
     * weightUnit. It relies on calculateCalories having set bmr first.
     */
    public void showCalorieTargets(double factor) {

        maintainCalories = (int) Math.round((factor * bmr));

        maintainView.setText(maintainCalories + " " + getResources().getString(R.string.maintain_calorie));

        // The warning shows when the lose-one target reaches the gender's floor. For male the
        // floor is 1500, which means maintenance up to 2500; for female it is 1200, up to 2200.
        // Example: male maintenance 1979 gives 979, so the warning shows.
        if (gender.equals(genderunit[0])) {
            if ((maintainCalories - 1000) <= 1500) {
                warningView.setVisibility(View.VISIBLE);
            } else {
                warningView.setVisibility(View.GONE);
            }
            if (weightUnit.equals(weightunit[0])) {
                warningView.setText(getResources().getString(R.string.warning_calorie));

            } else {
                warningView.setText(getResources().getString(R.string.warning_calorie_lb));

            }

        } else {
            if ((maintainCalories - 1000) <= 1200) {

                warningView.setVisibility(View.VISIBLE);
            } else {
                warningView.setVisibility(View.GONE);
            }
            if (weightUnit.equals(weightunit[0])) {
                warningView.setText(getResources().getString(R.string.warning_calorie_female));

            } else {
                warningView.setText(getResources().getString(R.string.warning_calorie_female_lb));

            }
        }

        if (weightUnit.equals(weightunit[0])) {
            looseFiveView.setText((maintainCalories - 500) + " " + getResources().getString(R.string.loose_pointfive_calorie_kg));
            looseOneView.setText((maintainCalories - 1000) + " " + getResources().getString(R.string.loose_one_calorie_kg));
            gainOneView.setText((maintainCalories + 1000) + " " + getResources().getString(R.string.gain_one_calorie_kg));
            gainFiveView.setText((maintainCalories + 500) + " " + getResources().getString(R.string.gain_pointfive_calorie_kg));
        } else {
            looseFiveView.setText((maintainCalories - 500) + " " + getResources().getString(R.string.loose_pointfive_calorie_lb));
            looseOneView.setText((maintainCalories - 1000) + " " + getResources().getString(R.string.loose_one_calorie_lb));
            gainOneView.setText((maintainCalories + 1000) + " " + getResources().getString(R.string.gain_one_calorie_lb));
            gainFiveView.setText((maintainCalories + 500) + " " + getResources().getString(R.string.gain_pointfive_calorie_lb));
        }
    }

    /**
     * Handles the unit and gender selectors and the share icon. The unit and gender cases update
     * the highlight, the hint and the stored choice, then break out to recalculate. Share and
     * unknown ids return without recalculating.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.calorieweightLbs:
                kgButton.setBackgroundResource(R.drawable.btn_unselected);
                lbsButton.setBackgroundResource(R.drawable.btn_selected);
                // Both weight units reload the same stored "WEIGHT" text, so switching units keeps
                // the number as typed without converting it.
                weightInput.setText(SettingsStore.getStoredText(this, "WEIGHT"));
                weightInput.setHint(getResources().getString(R.string.lbs));
                weightUnit = weightunit[1];
                SettingsStore.setWeightUnit(this, weightUnit, WEIGHT_MODE);
                break;

            case R.id.calorieweightKg:
                lbsButton.setBackgroundResource(R.drawable.btn_unselected);
                kgButton.setBackgroundResource(R.drawable.btn_selected);
                weightInput.setText(SettingsStore.getStoredText(this, "WEIGHT"));
                weightInput.setHint(getResources().getString(R.string.kg));
                weightUnit = weightunit[0];
                SettingsStore.setWeightUnit(this, weightUnit, WEIGHT_MODE);
                break;

            case R.id.calorieheightFeet:
                feetButton.setBackgroundResource(R.drawable.btn_selected);
                cmButton.setBackgroundResource(R.drawable.btn_unselected);
                heightInput.setHint(getResources().getString(R.string.ft));
                // heightUnit is updated before the field text is replaced, so the height watcher
                // that fires on setText stores the restored value under the new unit's key.
                heightUnit = heightunit[1];
                heightInchInput.setVisibility(View.VISIBLE);

                // Feet mode limits the height field to one character, so feet are entered as a
                // single digit. The cm case below allows five characters, such as "175.5".
                heightInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});

                // Each height unit has its own stored keys (HEIGHTFT and HEIGHTINCH, or HEIGHTCM),
                // so switching units restores what was last typed in that unit.
                heightInput.setText(SettingsStore.getStoredWeight(this, "HEIGHTFT"));
                heightInchInput.setText(SettingsStore.getStoredHeight(this, "HEIGHTINCH"));
                SettingsStore.setHeightUnit(this, heightunit[1], HEIGHT_MODE);
                break;

            case R.id.calorieheightCm:
                feetButton.setBackgroundResource(R.drawable.btn_unselected);
                cmButton.setBackgroundResource(R.drawable.btn_selected);
                heightInput.setHint(getResources().getString(R.string.cm));
                heightUnit = heightunit[0];
                heightInchInput.setVisibility(View.GONE);
                heightInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                heightInput.setText(SettingsStore.getStoredValue(this, "HEIGHTCM"));
                SettingsStore.setHeightUnit(this, heightunit[0], HEIGHT_MODE);
                break;

            case R.id.female_calorie:
                femaleImage.setImageResource(R.drawable.ic_woman_selected);
                maleImage.setImageResource(R.drawable.ic_man_unselected);
                gender = genderunit[1];

                // Any stored gender other than "male" is restored as female in onCreate.
                SettingsStore.setGender(this, gender, GENDER_MODE);
                break;

            case R.id.male_calorie:
                femaleImage.setImageResource(R.drawable.ic_woman_unselected);
                maleImage.setImageResource(R.drawable.ic_man_selected);
                gender = genderunit[0];

                SettingsStore.setGender(this, gender, GENDER_MODE);
                break;

            case R.id.imageView_share_calories:

                try {
                    String text = maintainView.getText().toString();
                    // A result exists only when the maintenance text is non-empty and does not
                    // start with "0". resetResults writes "0 …" and resetForm writes an empty
                    // string.
                    if (!text.startsWith("0") && !text.isEmpty()) {

                        // The message contains maintainCalories and appends the package name to
                        // the app_link string.
                        String share = getResources().getString(R.string.my_calorie) + " " + maintainCalories
                                + " " + getResources().getString(R.string.calories) + "\n" + getResources().getString(R.string.checkout)
                                + "\n" + getResources().getString(R.string.app_link) + getPackageName();

                        Intent i = new Intent(android.content.Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_SUBJECT,
                                getResources().getString(R.string.calorie_calculator));
                        i.putExtra(Intent.EXTRA_TEXT, share);
                        startActivity(Intent.createChooser(i, "choose one"));
                    }else {
                        Toast.makeText(this, getResources().getString(R.string.get_calorie), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // sharing is best effort; failures are ignored
                }

                // Returns rather than breaks, so sharing does not trigger a recalculation.
                return;

            default:
                return;
        }
        calculateCalories();
    }

    /**
     * Order matters here. The stored language is applied before setContentView, so resources and
     * the layout use it. The lookup arrays are built before any stored value is compared with
     * them. The text watchers are attached only after the stored inputs are written back, so
     * restoring them neither stores them again nor runs intermediate calculations.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String lang = SettingsStore.getLanguage(this, "LANG");
        SettingsStore.setLocale(this, lang);

        setContentView(R.layout.activity_calorie);

        weightunit = new String[]{"kg", "lbs"};
        heightunit = new String[]{"cm", "ft"};
        genderunit = new String[]{"male", "female"};
        activity = new String[]{"Sedentary - little or no exercise", "Light Active - 1-3 times/week",
                "Moderate Active - 3-5 times/week", "Very Active - 6-7 times/week",
                "Extra Active - 2 times/day whole week", "professional athlete"};

        methodlabel = new String[]{getResources().getString(R.string.sedentary),
                getResources().getString(R.string.light),
                getResources().getString(R.string.moderate),
                getResources().getString(R.string.veryactive),
                getResources().getString(R.string.extraactive),
                getResources().getString(R.string.athlete)};

        // Defaults, replaced below by the stored unit, gender and activity choices.
        weightUnit = weightunit[0];
        heightUnit = heightunit[0];
        activityLevel = activity[0];
        gender = genderunit[0];

        weightInput = findViewById(R.id.edittext_weight_calorie);
        ageInput = findViewById(R.id.edittext_age_calorie);
        heightInput = findViewById(R.id.edittext_height_calorie);
        heightInchInput = findViewById(R.id.edittext_heightinft_calorie);
        cmButton = findViewById(R.id.calorieheightCm);
        feetButton = findViewById(R.id.calorieheightFeet);
        kgButton = findViewById(R.id.calorieweightKg);
        lbsButton = findViewById(R.id.calorieweightLbs);
        femaleImage = findViewById(R.id.female_calorie);
        maleImage = findViewById(R.id.male_calorie);

        resultLayout = findViewById(R.id.layout_calorie);
        maintainView = findViewById(R.id.maintain_calorie);
        looseOneView = findViewById(R.id.loose_one_calorie);
        gainOneView = findViewById(R.id.gain_one_calorie);
        warningView = findViewById(R.id.calorie_warning);
        looseFiveView = findViewById(R.id.loose_five_calorie);
        gainFiveView = findViewById(R.id.gain_Point_five_calorie);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar supplies the action bar used here. The up arrow arrives as
        // android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adView = findViewById(R.id.adView);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();

        // The request is built either way, but the banner loads only when the stored "ADS" flag is
        // true.
        boolean isAdEnabled = SettingsStore.getStoredBoolean(CalorieActivity.this,
                "ADS");

        if (isAdEnabled) {
            adView.loadAd(request);
        }

        // Any stored weight unit other than kg is treated as lbs. Height and gender below follow
        // the same rule, with cm and male as the tested values.
        weightUnit = SettingsStore.getWeightUnit(this, WEIGHT_MODE);
        if (weightUnit.equals(weightunit[0])) {
            weightInput.setHint(getResources().getString(R.string.kg));
            kgButton.setBackgroundResource(R.drawable.btn_selected);
            lbsButton.setBackgroundResource(R.drawable.btn_unselected);
        } else {
            weightInput.setHint(getResources().getString(R.string.lbs));
            kgButton.setBackgroundResource(R.drawable.btn_unselected);
            lbsButton.setBackgroundResource(R.drawable.btn_selected);
        }

        heightUnit = SettingsStore.getHeightUnit(this, HEIGHT_MODE);
        if (heightUnit.equals(heightunit[0])) {
            heightInput.setHint(getResources().getString(R.string.cm));
            cmButton.setBackgroundResource(R.drawable.btn_selected);
            feetButton.setBackgroundResource(R.drawable.btn_unselected);
            heightInchInput.setVisibility(View.GONE);
            heightInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});

        } else {
            heightInput.setHint(getResources().getString(R.string.ft));
            feetButton.setBackgroundResource(R.drawable.btn_selected);
            cmButton.setBackgroundResource(R.drawable.btn_unselected);
            heightInchInput.setVisibility(View.VISIBLE);
            heightInput.setText(SettingsStore.getStoredWeight(this, "HEIGHTFT"));
            heightInchInput.setText(SettingsStore.getStoredHeight(this, "HEIGHTINCH"));
            heightInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        }

        gender = SettingsStore.getGender(this, GENDER_MODE);
        if (gender.equals(genderunit[0])) {
            maleImage.setImageResource(R.drawable.ic_man_selected);
            femaleImage.setImageResource(R.drawable.ic_woman_unselected);
            gender = genderunit[0];
        } else {
            maleImage.setImageResource(R.drawable.ic_man_unselected);
            femaleImage.setImageResource(R.drawable.ic_woman_selected);
            gender = genderunit[1];
        }

        methodSpinner = findViewById(R.id.spinner_calorie_method);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, methodlabel);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        methodSpinner.setAdapter(dataAdapter);

        // The listener is attached before the stored level selects an item, so that selection can
        // reach onItemSelected, which stores the level and recalculates.
        methodSpinner.setOnItemSelectedListener(this);

        activityLevel = SettingsStore.getActivityLevel(this, METHOD_MODE);

        // Maps the stored activity string back to its spinner index; a value that matches none
        // selects the last entry.
        if (activityLevel.equals(activity[0])) {
            methodSpinner.setSelection(0);
        } else if (activityLevel.equals(activity[1])) {
            methodSpinner.setSelection(1);
        } else if (activityLevel.equals(activity[2])) {
            methodSpinner.setSelection(2);
        } else if (activityLevel.equals(activity[3])) {
            methodSpinner.setSelection(3);
        } else if (activityLevel.equals(activity[4])) {
            methodSpinner.setSelection(4);
        } else {
            methodSpinner.setSelection(5);
        }

        ageInput.setText(SettingsStore.getStoredAge(this, "AGE_BMR"));
        // The cm value is written first. When the inch field is visible, which happens only in
        // feet mode, the stored feet and inches replace it below.
        heightInput.setText(SettingsStore.getStoredValue(this, "HEIGHTCM"));

        weightInput.setText(SettingsStore.getStoredText(this, "WEIGHT"));

        if (heightInchInput.getVisibility() == View.VISIBLE) {
            heightInput.setText(SettingsStore.getStoredWeight(this, "HEIGHTFT"));
            heightInchInput.setText(SettingsStore.getStoredHeight(this, "HEIGHTINCH"));
        }
        // Runs one calculation with the restored values; it does nothing if a required field is
        // empty.
        calculateCalories();

        // Recalculates when every field required by the current height unit has text, and
        // otherwise zeroes the results. It stores the weight text in either case.
        weightInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                boolean validityCheck = false;
                if (heightUnit.equals(heightunit[1])) {
                    validityCheck = ageInput.getText().toString().isEmpty() || heightInput.getText().toString().isEmpty()
                            || heightInchInput.getText().toString().isEmpty() || weightInput.getText().toString().isEmpty();
                } else {
                    validityCheck = ageInput.getText().toString().isEmpty() || heightInput.getText().toString().isEmpty()
                            || weightInput.getText().toString().isEmpty();
                }
                if (validityCheck) {
                    resetResults();
                } else {
                    calculateCalories();
                }
                SettingsStore.storeText(CalorieActivity.this, weightInput.getText().toString(), "WEIGHT");
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Stores the text under the key of the current height unit. The completeness check here
        // covers age, height and weight, but not the inch field.
        heightInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (heightUnit.equals(heightunit[1])) {

                    SettingsStore.storeWeight(CalorieActivity.this, heightInput.getText().toString(), "HEIGHTFT");
                    if (!ageInput.getText().toString().isEmpty() && !heightInput.getText().toString().isEmpty()
                            && !weightInput.getText().toString().isEmpty()) {

                        calculateCalories();
                    } else {
                        resetResults();
                    }
                } else {
                    SettingsStore.storeValue(CalorieActivity.this, heightInput.getText().toString(), "HEIGHTCM");
                    if (!ageInput.getText().toString().isEmpty() && !heightInput.getText().toString().isEmpty() &&
                            !weightInput.getText().toString().isEmpty()) {

                        calculateCalories();
                    } else {
                        resetResults();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Stores the inches and recalculates only when all four fields are filled. Unlike the
        // other watchers, it leaves the results as they are when a field is empty.
        heightInchInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                SettingsStore.storeHeight(CalorieActivity.this, heightInchInput.getText().toString(), "HEIGHTINCH");
                if (!ageInput.getText().toString().isEmpty() && !heightInput.getText().toString().isEmpty() && !heightInchInput.getText().toString().isEmpty()
                        && !weightInput.getText().toString().isEmpty()) {
                    calculateCalories();
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Same completeness rule as the weight watcher; the age text is stored under "AGE_BMR".
        ageInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                boolean validityCheck = false;
                if (heightUnit.equals(heightunit[1])) {
                    validityCheck = ageInput.getText().toString().isEmpty() || heightInput.getText().toString().isEmpty()
                            || heightInchInput.getText().toString().isEmpty() || weightInput.getText().toString().isEmpty();
                } else {
                    validityCheck = ageInput.getText().toString().isEmpty() || heightInput.getText().toString().isEmpty()
                            || weightInput.getText().toString().isEmpty();
                }
                if (validityCheck) {
                    resetResults();
                } else {
                    calculateCalories();
                }
                SettingsStore.storeAge(CalorieActivity.this, ageInput.getText().toString(), "AGE_BMR");
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Each input field turns on its cursor and focusability when touched. Returning false
        // leaves the touch to the EditText's own handling.
        ageInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ageInput.setCursorVisible(true);
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return false;
            }
        });

        weightInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                weightInput.setCursorVisible(true);
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return false;
            }
        });

        heightInchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                heightInchInput.setCursorVisible(true);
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

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Releases the ad view before the activity is torn down. In pause and resume below, the ad
     * pauses before super.onPause and resumes after super.onResume.
     */
    @Override
    public void onDestroy() {
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    /**
     * Takes the spinner's current position to pick from activity, so the stored value is the fixed
     * English string rather than the localized label.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()) {
            case R.id.spinner_calorie_method:
                int selectedPosition = methodSpinner.getSelectedItemPosition();
                activityLevel = activity[selectedPosition];
                SettingsStore.setActivityLevel(this, activityLevel, METHOD_MODE);
                calculateCalories();
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Home goes back, and the reset item clears the inputs and stored values through resetForm.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_reset:
                resetForm();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }
}
