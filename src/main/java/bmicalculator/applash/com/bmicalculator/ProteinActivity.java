/*
 * Estimates daily calories and macronutrient gram ranges from age, weight, height, gender and an
 * activity level. onCreate restores units, gender, activity level and inputs through
 * SettingsStore, then calls calculate once and attaches text watchers, unit and gender clicks and
 * a spinner listener that each call calculate again. calculate converts lbs and feet/inches to kg
 * and cm, computes a resting figure into maintenanceCalories, picks an activity factor and sets
 * isActive; showCalories and showMacros then read those fields to fill the result texts. The range
 * strings left in proteinRange, carbsRange and fatRange are reused by the share action, which
 * sends them only while the results layout is visible.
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

public class ProteinActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener
{
    private Toolbar toolbar;
    private EditText weightInput;
    private EditText ageInput;
    private EditText heightInput;
    private EditText heightInchInput;
    private TextView cmButton;
    private TextView feetButton;
    private TextView kgButton;
    private TextView lbsButton;
    private TextView carbsText;
    private TextView fatText;
    private TextView adaText;
    private TextView cdcText;
    private ImageView maleIcon;
    private ImageView femaleIcon;
    private LinearLayout nutrientLayout;

    /**
     * Holds one of the weightUnits entries; calculate divides the weight by 2.20462 only when this
     * equals the second entry, lbs.
     */
    private String selectedWeightUnit;
    private String selectedHeightUnit;
    /**
     * Fixed internal unit keys compared with equals and passed to SettingsStore; index 0 is the
     * metric unit in both arrays.
     */
    private String[] weightUnits;
    private String[] heightUnits;

    /**
     * Resting calorie figure written by calculate and read by showCalories, so showCalories gives
     * a current result only right after a calculate pass.
     */
    private double maintenanceCalories;
    /**
     * Internal keys that are compared and stored, while activityLabels holds the localized spinner
     * texts in the same order, so one spinner position indexes both arrays.
     */
    private String[] activityLevels;
    private String activityLevel;
    private String gender;
    private String[] activityLabels;
    private String[] genders;
    private Spinner methodSpinner;
    /**
     * Set by calculate, false only for the first activity level, and read by showMacros to choose
     * the protein-per-kg band.
     */
    private boolean isActive;

    private int dailyCalories;
    /**
     * Kept as fields because the share branch of onClick builds its message from the values of the
     * latest calculation.
     */
    private String proteinRange;
    private String carbsRange;
    private String fatRange;
    private TextView calorieText;
    private AdView adView;

    /**
     * Hides only the nutrient layout; the calorie text keeps whatever it last showed.
     */
    private void hideResults()
    {
        nutrientLayout.setVisibility(View.INVISIBLE);
    }
    /**
     * Clears the screen and the stored inputs, and puts the spinner and the stored activity level
     * back to the first level.
     */
    private void reset()
    {
        methodSpinner.setSelection(0);
        SettingsStore.setActivityLevel(this,activityLevels[0],"METHOD_MODE_PROTEIN");
        nutrientLayout.setVisibility(View.INVISIBLE);
        // Emptying these fields fires their text watchers, which find the inputs empty and take
        // the hideResults path.
        ageInput.setText("");
        weightInput.setText("");
        heightInput.setText("");
        calorieText.setVisibility(View.INVISIBLE);
        if(heightInchInput.getVisibility()==View.VISIBLE)
            heightInchInput.setText("");

        // The same keys are read back in onCreate and in the unit clicks, so blanking them here
        // keeps cleared values from returning on the next launch or unit switch.
        SettingsStore.storeText(this,"","WEIGHT");
        SettingsStore.storeAge(this,"","AGE_BMR");
        SettingsStore.storeValue(this,"","HEIGHTCM");
        SettingsStore.storeWeight(this,"","HEIGHTFT");
        SettingsStore.storeHeight(this,"","HEIGHTINCH");


    }
    /**
     * Runs only when age, height and weight are all filled in and neither number begins with a
     * dot; otherwise it returns without touching the results.
     */
    private void calculate()
    {
        String height=heightInput.getText().toString();
        String weight=weightInput.getText().toString();
        if(!ageInput.getText().toString().isEmpty() && !height.isEmpty()
                && !height.startsWith(".") && !weight.isEmpty() && !weight.startsWith("."))
        {
            // The age field is parsed outside the try block below.
            double age= Integer.parseInt(ageInput.getText().toString());

               double weight_input = 0;
               double h = 0;
               try {
                   // In feet mode this parse still runs on the feet field, so it acts as a numeric
                   // check before the value is replaced from feetAndInchesToCm.
                   h = Double.parseDouble(heightInput.getText().toString());
                   weight_input = Double.parseDouble(weightInput.getText().toString());
               }
               catch(NumberFormatException e)
               {
                   // A parse failure on height or weight clears every field and stored value
                   // rather than showing a partial result.
                   reset();
                   return;
               }

               if (selectedWeightUnit.equals(weightUnits[1])) {
                   // Converts pounds to kilograms, for example 154 lbs / 2.20462 = 69.85 kg.
                   weight_input = weight_input / 2.20462;
               }
               if (selectedHeightUnit.equals(heightUnits[1])) {

                   h = SettingsStore.feetAndInchesToCm(heightInput.getText().toString(), heightInchInput.getText().toString());
               }

            // Worked example for male, 70 kg, 175 cm, 30 years: 700 + 1093.75 - 150 + 5 = 1648.75;
            // the female branch subtracts 161 instead of adding 5, giving 1482.75 for the same
            // inputs.
            if (gender.equals(genders[0]))
            {
                 maintenanceCalories = (10 * weight_input + (6.25 * h) - (5 * age) +5);
            }
              else
             {
                   maintenanceCalories = (10 * weight_input + (6.25 * h) - (5 * age) -161);
             }

            // Results are shown before the activity factor is chosen; showCalories fills them in
            // straight after.
            nutrientLayout.setVisibility(View.VISIBLE);

               // Maps the six activityLevels entries to factors 1.2, 1.375, 1.55, 1.725 and 1.9,
               // and anything else to 2.4; every level but the first marks the user as active.
               double activityFactor;
               if (activityLevel.equals(activityLevels[0]))
               {
                 activityFactor = 1.2;
                  isActive=false;
               }
               else if (activityLevel.equals(activityLevels[1])) {
                    activityFactor = 1.375;
                    isActive = true;
               }
               else if (activityLevel.equals(activityLevels[2]))
               {

                   activityFactor = 1.55;
                   isActive = true;
               }
               else if (activityLevel.equals(activityLevels[3])) {

                   activityFactor = 1.725;
                   isActive = true;
               }
               else if (activityLevel.equals(activityLevels[4]))
               {

                   activityFactor = 1.9;
                   isActive = true;
               }
               else
               {

                   activityFactor = 2.4;
                   isActive = true;
               }

               // Passes the weight already converted to kilograms, which showMacros uses for the
               // per-kg protein band.
               showCalories(activityFactor, weight_input);
          }

    }
    /**
     * Scales the resting figure by the activity factor and rounds it, for example 1.2 × 1648.75 =
     * 1978.5, rounded to 1979.
     */
    public void showCalories(double activityFactor, double weight)
    {
        dailyCalories = (int) Math.round(activityFactor * maintenanceCalories);
        // Macros are computed from the rounded calorie count, not from the unrounded product.
        showMacros(dailyCalories,weight);
        calorieText.setVisibility(View.VISIBLE);
        calorieText.setText(getResources().getString(R.string.yourdailycalorie)+dailyCalories+
                getResources().getString(R.string.calorie));
    }
    /**
     * Turns the daily calorie count and the weight in kg into gram-range strings, stores three of
     * them in fields for sharing and writes all of them to the result texts.
     */
    public void showMacros(int dailyCalories, Double weight)
    {
      // Protein Calculation

        String ada;
        // Active users get 1.0–1.8 g per kg and sedentary users 0.8–1.0 g per kg; for 70 kg that
        // is "70 - 126" or "56 - 70".
        if(isActive)
            ada=Math.round(1.0*weight)+" - "+Math.round(1.8*weight);
        else
            ada=Math.round(0.8*weight)+" - "+Math.round(1.0*weight);


        // [Calories] / 4.09 * [10% to 35%]
        double minProteinCentile = 10;
        double maxProteinCentile = 35;
        double proteinPerGramCalories = 4.09;
        // Each range is calories divided by the per-gram figure, then taken at the low and high
        // percentage; for 1979 calories, 1979 / 4.09 = 483.86, giving "48 - 169".
        proteinRange = Math.round(dailyCalories / proteinPerGramCalories * minProteinCentile / 100) + " - " +
                Math.round(dailyCalories / proteinPerGramCalories * maxProteinCentile / 100)+
                getResources().getString(R.string.grams);

        //  Fats Calculation, replaced by the 8.8 based range below
        // [Calories] / 4.0 * [20% to 35%]
        double minFatCentile = 20;
        double maxFatCentile = 35;
        double fatPerGramCalories = 4.0;
        // This fatRange value is overwritten further down before anything reads it.
        fatRange = Math.round(dailyCalories / fatPerGramCalories * minFatCentile / 100) + " - " +
                Math.round(dailyCalories / fatPerGramCalories * maxFatCentile / 100)+
                getResources().getString(R.string.grams);

        //  Carbs Calculation
        // [Calories] / 3.75 * [40% to 65%]
        double minCarbsCentile = 40;
        double maxCarbsCentile = 65;
        double carbsPerGramCalories = 3.75;
        // For 1979 calories, 1979 / 3.75 = 527.73, so 40% and 65% give "211 - 343".
        carbsRange = Math.round(dailyCalories / carbsPerGramCalories * minCarbsCentile / 100) + " - " +
                Math.round(dailyCalories / carbsPerGramCalories * maxCarbsCentile / 100)+
                getResources().getString(R.string.grams);


        //Fat Subcategories
        // [Calories] / 8.8 * [20% to 35%], with limits at 10% and 7% of calories

        double subFatPerGramCalories = 8.8;

        // Reuses the 20% and 35% bounds with the 8.8 divisor; for 1979 calories, 1979 / 8.8 =
        // 224.89, giving "45 - 79".
        fatRange = Math.round(dailyCalories / subFatPerGramCalories * minFatCentile / 100) + " - " +
                Math.round(dailyCalories / subFatPerGramCalories * maxFatCentile / 100)+
                getResources().getString(R.string.grams);

        carbsText.setText(getResources().getString(R.string.CarbsAdc) + " " + carbsRange+".");
        adaText.setText(getResources().getString(R.string.ADA) + ada + getResources().getString(R.string.ADAgram));
        cdcText.setText(getResources().getString(R.string.CDC) + proteinRange + getResources().getString(R.string.CDCgram));
        // The two upper limits use the same divisor at 10% and 7%, which gives 22 and 16 for 1979
        // calories.
        fatText.setText(getResources().getString(R.string.FatAdc) + fatRange + ", < " +
                Math.round(dailyCalories / subFatPerGramCalories * 10 / 100) + getResources().getString(R.string.Fat10) + " < " +
                Math.round(dailyCalories / subFatPerGramCalories * 7 / 100) + getResources().getString(R.string.Fat7));
    }
    /**
     * Unit and gender cases break out of the switch so that calculate runs with the new setting;
     * the share case and unknown ids return without recalculating.
     */
    public void onClick(View view)
    {
        int vid = view.getId();
        switch (vid) {
            case R.id.female_Protein:
                maleIcon.setImageResource(R.drawable.ic_man_unselected);
                femaleIcon.setImageResource(R.drawable.ic_woman_selected);
                gender = genders[1];
                SettingsStore.setGender(this,gender,"GENDER_MODE");
                break;
            case R.id.male_Protein:
                maleIcon.setImageResource(R.drawable.ic_man_selected);
                femaleIcon.setImageResource(R.drawable.ic_woman_unselected);
                gender = genders[0];
                SettingsStore.setGender(this,gender,"GENDER_MODE");
                break;
            case R.id.ProteinweightKg:
                lbsButton.setBackgroundResource(R.drawable.btn_unselected);
                kgButton.setBackgroundResource(R.drawable.btn_selected);
                // The stored weight is reloaded as typed, not converted, so the same number is
                // read in the newly chosen unit.
                weightInput.setText(SettingsStore.getStoredText(this,"WEIGHT"));
                weightInput.setHint(getResources().getString(R.string.kg));
                selectedWeightUnit = weightUnits[0];
                SettingsStore.setWeightUnit(this,weightUnits[0],"WEIGHT_MODE");
                break;
            case R.id.ProteinweightLbs:
                lbsButton.setBackgroundResource(R.drawable.btn_selected);
                kgButton.setBackgroundResource(R.drawable.btn_unselected);
                weightInput.setText(SettingsStore.getStoredText(this,"WEIGHT"));
                weightInput.setHint(getResources().getString(R.string.lbs));
                selectedWeightUnit = weightUnits[1];
                SettingsStore.setWeightUnit(this,weightUnits[1],"WEIGHT_MODE");
                break;
            case R.id.ProteinheightCm:
                feetButton.setBackgroundResource(R.drawable.btn_unselected);
                cmButton.setBackgroundResource(R.drawable.btn_selected);
                heightInput.setHint(getResources().getString(R.string.cm));
                selectedHeightUnit = heightUnits[0];
                heightInchInput.setVisibility(View.GONE);
                // A five-character limit leaves room for values such as "180.5" in centimetres.
                heightInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                heightInput.setText(SettingsStore.getStoredValue(this,"HEIGHTCM"));
                SettingsStore.setHeightUnit(this,heightUnits[0],"HEIGHT_MODE");
                break;
            case R.id.ProteinheightFeet:
                feetButton.setBackgroundResource(R.drawable.btn_selected);
                cmButton.setBackgroundResource(R.drawable.btn_unselected);
                heightInput.setHint(getResources().getString(R.string.ft));
                selectedHeightUnit = heightUnits[1];
                heightInchInput.setVisibility(View.VISIBLE);
                // Feet mode allows a single character, so only whole feet from 0 to 9 can be
                // entered here, with inches in the second field.
                heightInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
                // Feet and inches are kept under separate keys from the centimetre value, so each
                // mode restores its own last input.
                heightInput.setText(SettingsStore.getStoredWeight(this,"HEIGHTFT"));
                heightInchInput.setText(SettingsStore.getStoredHeight(this,"HEIGHTINCH"));
                SettingsStore.setHeightUnit(this,heightUnits[1],"HEIGHT_MODE");
                break;
            case R.id.imageView_share_nutrient:
                try {
                    // Sharing is allowed only after a successful calculation has made the results
                    // visible; otherwise a short toast asks for a result first.
                    if (nutrientLayout.getVisibility() == View.VISIBLE) {
                        String ProteinResult = getResources().getString(R.string.my_Protein) + "\n" +getResources().getString(R.string.Protein)+ proteinRange + "\n" +
                                getResources().getString(R.string.carbs)+ carbsRange + "\n" +
                                getResources().getString(R.string.fat)+ fatRange + "\n" + getResources().getString(R.string.checkout) + "\n" +
                                getResources().getString(R.string.app_link) + getPackageName();

                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.Protein_calculator));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, ProteinResult);

                        // A chooser lets the user pick which app receives the plain-text result.
                        startActivity(Intent.createChooser(sendIntent, "choose one"));
                    } else
                        Toast.makeText(this, getResources().getString(R.string.get_Protein), Toast.LENGTH_SHORT).show();
                }
                catch(Exception e)
                {

                }

                return;
            default:
                return;
        }
        calculate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so the layout is inflated only after the stored language has
        // been applied.
        SettingsStore.setLocale(this, SettingsStore.getLanguage(this, "LANG"));

        setContentView(R.layout.activity_protien);

        // These internal keys must match the strings stored by SettingsStore for the equality
        // checks below to select the right unit, gender and level.
        weightUnits = new String[]{"kg", "lbs"};
        heightUnits = new String[]{"cm", "ft"};
        genders = new String[]{"male", "female"};
        activityLevels = new String[]{"Sedentary - little or no exercise", "Light Active - 1-3 times/week",
                "Moderate Active - 3-5 times/week", "Very Active - 6-7 times/week",
                "Extra Active - 2 times/day whole week", "professional athlete"};
        activityLabels = new String[]{getResources().getString(R.string.sedentary), getResources().getString(R.string.light),
                getResources().getString(R.string.moderate), getResources().getString(R.string.veryactive),
                getResources().getString(R.string.extraactive), getResources().getString(R.string.athlete)};


        // Defaults that are replaced by the stored settings further down.
        selectedWeightUnit = weightUnits[0];
        selectedHeightUnit = heightUnits[0];
        activityLevel = activityLevels[0];
        gender = genders[0];

        weightInput = findViewById(R.id.edittext_weight_Protein);
        ageInput = findViewById(R.id.edittext_age_Protein);
        heightInput = findViewById(R.id.edittext_height_Protein);
        heightInchInput = findViewById(R.id.edittext_heightinft_Protein);
        cmButton = findViewById(R.id.ProteinheightCm);
        feetButton = findViewById(R.id.ProteinheightFeet);
        kgButton = findViewById(R.id.ProteinweightKg);
        lbsButton = findViewById(R.id.ProteinweightLbs);
        femaleIcon = findViewById(R.id.female_Protein);
        maleIcon = findViewById(R.id.male_Protein);
        adaText = findViewById(R.id.textViewADA);
        cdcText = findViewById(R.id.textViewCDC);
        nutrientLayout = findViewById(R.id.layout_Nutrient);
        carbsText = findViewById(R.id.textViewCarbsValue);
        fatText = findViewById(R.id.textViewFatValue);
        calorieText = findViewById(R.id.textCalorieMaintain);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad is requested only when the stored ADS flag is true.
        boolean isAdPurchased = SettingsStore.getStoredBoolean(this, "ADS");
        if (isAdPurchased) {
            adView.loadAd(adRequest);
        }
        /* Set weight unit */
        selectedWeightUnit = SettingsStore.getWeightUnit(this, "WEIGHT_MODE");
        // Any stored weight unit other than kg is treated as lbs.
        if (selectedWeightUnit.equals(weightUnits[0])) {
            weightInput.setHint(getResources().getString(R.string.kg));
            kgButton.setBackgroundResource(R.drawable.btn_selected);
            lbsButton.setBackgroundResource(R.drawable.btn_unselected);
        } else {
            weightInput.setHint(getResources().getString(R.string.lbs));
            kgButton.setBackgroundResource(R.drawable.btn_unselected);
            lbsButton.setBackgroundResource(R.drawable.btn_selected);
        }

         /* Set height unit */
        selectedHeightUnit = SettingsStore.getHeightUnit(this, "HEIGHT_MODE");
        // Any stored height unit other than cm is treated as feet mode, which shows the inch field
        // and loads both feet and inches.
        if (selectedHeightUnit.equals(heightUnits[0])) {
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
            heightInput.setText(SettingsStore.getStoredWeight(this,"HEIGHTFT"));
            heightInchInput.setText(SettingsStore.getStoredHeight(this,"HEIGHTINCH"));
            heightInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        }

        //Gender

        gender = SettingsStore.getGender(this, "GENDER_MODE");
        // Any stored gender other than male is normalized to the female key.
        if (gender.equals(genders[0])) {
            maleIcon.setImageResource(R.drawable.ic_man_selected);
            femaleIcon.setImageResource(R.drawable.ic_woman_unselected);
            gender = genders[0];
        }
        else {
            maleIcon.setImageResource(R.drawable.ic_man_unselected);
            femaleIcon.setImageResource(R.drawable.ic_woman_selected);
            gender = genders[1];
        }



        //Method Spinner
        methodSpinner = findViewById(R.id.spinner_Protein_method);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, activityLabels);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        methodSpinner.setAdapter(dataAdapter);
        // The listener is attached before the restored selection is set, so a later selection
        // callback both saves the level and calls calculate.
        methodSpinner.setOnItemSelectedListener(this);
        activityLevel = SettingsStore.getActivityLevel(this, "METHOD_MODE_PROTEIN");

        // Maps the stored level string to its spinner position; an unrecognized value lands on the
        // last position.
        if(activityLevel.equals(activityLevels[0]))
        {
            methodSpinner.setSelection(0);
        }
        else if(activityLevel.equals(activityLevels[1]))
        {
            methodSpinner.setSelection(1);
        }
        else if(activityLevel.equals(activityLevels[2]))
        {
            methodSpinner.setSelection(2);
        }
        else if(activityLevel.equals(activityLevels[3]))
        {
            methodSpinner.setSelection(3);
        }
        else if(activityLevel.equals(activityLevels[4]))
        {
            methodSpinner.setSelection(4);
        }
        else
        {
            methodSpinner.setSelection(5);
        }

        //ageEditText

        ageInput.setText(SettingsStore.getStoredAge(this,"AGE_BMR"));
        heightInput.setText(SettingsStore.getStoredValue(this,"HEIGHTCM"));
        weightInput.setText(SettingsStore.getStoredText(this,"WEIGHT"));
        // In feet mode the centimetre value written just above is replaced by the stored feet and
        // inches.
        if(heightInchInput.getVisibility()==View.VISIBLE)
        {
            heightInput.setText(SettingsStore.getStoredWeight(this,"HEIGHTFT"));
            heightInchInput.setText(SettingsStore.getStoredHeight(this,"HEIGHTINCH"));
        }



        calculate();
         /* Input text change listener */
        weightInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Feet mode also requires the inch field.
                if (selectedHeightUnit.equals(heightUnits[1]))
                {
                    if (!ageInput.getText().toString().isEmpty() &&
                            !heightInput.getText().toString().isEmpty() && !heightInchInput.getText().toString().isEmpty() &&
                            !weightInput.getText().toString().isEmpty()) {
                        calculate();
                    } else
                        hideResults();

                } else {
                    if (!ageInput.getText().toString().isEmpty() &&
                            !heightInput.getText().toString().isEmpty() && !weightInput.getText().toString().isEmpty())
                    {
                        calculate();
                    } else
                        hideResults();
                }
                SettingsStore.storeText(ProteinActivity.this,weightInput.getText().toString(),"WEIGHT");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Height changes save the text under the key for the current mode, then recalculate or
        // hide; this check does not look at the inch field in feet mode.
        heightInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (selectedHeightUnit.equals(heightUnits[1])) {

                    SettingsStore.storeWeight(ProteinActivity.this,heightInput.getText().toString(),"HEIGHTFT");

                    if (!ageInput.getText().toString().isEmpty() &&
                            !heightInput.getText().toString().isEmpty() && !weightInput.getText().toString().isEmpty())
                    {
                        calculate();
                    } else {
                        hideResults();
                    }
                } else {

                    SettingsStore.storeValue(ProteinActivity.this,heightInput.getText().toString(),"HEIGHTCM");

                    if (!ageInput.getText().toString().isEmpty() &&
                            !heightInput.getText().toString().isEmpty() && !weightInput.getText().toString().isEmpty())
                    {
                        calculate();
                    }
                    else
                        hideResults();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Inch changes are always saved but only ever trigger a recalculation; an empty inch field
        // leaves the last results on screen.
        heightInchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                SettingsStore.storeHeight(ProteinActivity.this,heightInchInput.getText().toString(),"HEIGHTINCH");

                // Checked without regard to the height mode, though the inch field is only visible
                // in feet mode.
                if (!ageInput.getText().toString().isEmpty() &&
                        !heightInput.getText().toString().isEmpty() &&
                        !heightInchInput.getText().toString().isEmpty() && !weightInput.getText().toString().isEmpty()) {
                    calculate();

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Age changes follow the same mode-dependent completeness rule as weight changes before
        // saving the age text.
        ageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (selectedHeightUnit.equals(heightUnits[1])) {
                    if (!ageInput.getText().toString().isEmpty() &&
                            !heightInput.getText().toString().isEmpty() && !heightInchInput.getText().toString().isEmpty() &&
                            !weightInput.getText().toString().isEmpty()) {
                        calculate();
                    } else
                        hideResults();
                } else {
                    if (!ageInput.getText().toString().isEmpty() &&
                            !heightInput.getText().toString().isEmpty() && !weightInput.getText().toString().isEmpty())
                        calculate();
                    else
                        hideResults();
                }

                SettingsStore.storeAge(ProteinActivity.this,ageInput.getText().toString(),"AGE_BMR");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        /* Input text touch listener */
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
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);

        return true;
    }

    /**
     * Releases the ad view before the activity is torn down; the null check covers a view that was
     * never found.
     */
    @Override
    public void onDestroy() {
       if(adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Reads the position from the spinner itself and uses it as an index into activityLevels, so
     * the labels and levels arrays must stay the same length and order.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()) {
            case R.id.spinner_Protein_method:
                int selection = methodSpinner.getSelectedItemPosition();
                // Saved under the same key that onCreate reads and reset overwrites.
                activityLevel = activityLevels[selection];
                SettingsStore.setActivityLevel(ProteinActivity.this,activityLevel,
                        "METHOD_MODE_PROTEIN");
                // Recalculates at once; calculate returns early if any input is still missing.
                calculate();
                break;
        }


    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
    /**
     * Pauses the ad before the activity pauses, while onResume resumes it only after the activity
     * has resumed.
     */
    @Override
    public void onPause() {
        if(adView != null){
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if(adView != null){
            adView.resume();
        }
    }
    /**
     * Up navigation goes back and the reset item clears the screen; all other items fall through
     * to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        switch (item.getItemId())
        {

            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.action_reset:

                reset();
                return true;

        }


        return super.onOptionsItemSelected(item);
    }

}
