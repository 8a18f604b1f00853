/*
 * Shows an age calculator screen that reads a birth date and a "today" date from two text views in
 * day/month/year form, passes both to AgeDetails and writes its twelve results into text views,
 * then fills seven birthday rows using YearLabel and DateLabel. Two date picker dialogs fill those
 * text views through the listener fields, and the birth date is also stored through SettingsStore
 * under "DOB" so onCreate can restore it. A native ad is requested at creation only when the
 * stored "ADS" flag is set, rendered into a placeholder, and destroyed when replaced or when the
 * activity ends. onCreate must run first, because every handler uses the view fields it assigns.
 */
package bmicalculator.applash.com.bmicalculator;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Calendar;

public class AgeCalculator extends AppCompatActivity {

    /**
     * Both hold dates as day/month/year text with a one-based month, and calculateAge parses them
     * back by splitting on "/".
     */
    private TextView dobText, todayDateText;
    private Toolbar toolbar;
    private TextView resultValue1, resultValue2, resultValue3, resultValue4, resultValue5, resultValue6,
            resultValue7, resultValue8, resultValue9, resultValue10, resultValue11, resultValue12;
    private TextView birthdayDate1, birthdayDate2, birthdayDate3, birthdayDate4, birthdayDate5,
            birthdayDate6, birthdayDate7;
    private TextView birthdayDay1, birthdayDay2, birthdayDay3, birthdayDay4, birthdayDay5,
            birthdayDay6, birthdayDay7;
    private Button getAgeButton;
    private LinearLayout totalLayout, totalBirthdayLayout, birthdayLayout;
    private LinearLayout resultLayout;
    private LinearLayout dateLayout;
    /**
     * The ad currently on screen, kept so it can be destroyed when a newer ad arrives or in
     * onDestroy.
     */
    private UnifiedNativeAd nativeAd;
    private String currentDateString;
    /**
     * Filled by calculateAge from the two text views; months are one-based, as the listeners and
     * onCreate write them.
     */
    private int dobYear, dobMonth, dobDay;
    private int todayYear, todayMonth, todayDay;
    /**
     * Read from Calendar in onCreate, with the zero-based Calendar month shifted up by one.
     */
    private int currentYear, currentMonth, currentDay;

    /**
     * The picker reports a zero-based month, so one is added before display; e.g. day 7 and month
     * 0 produce "7/1/" followed by the year.
     */
    DatePickerFragment.DateSelectionListener todayDateListener = new DatePickerFragment.DateSelectionListener() {
        @Override
        public void onDateSelected(int year, int month, int day) {
            todayDateText.setText(day + "/" + (month + 1) + "/" + year);
        }
    };
    /**
     * Besides showing the date, the same text is saved under "DOB" so the next onCreate can put it
     * back into dobText.
     */
    DatePickerFragment.DateSelectionListener dobListener = new DatePickerFragment.DateSelectionListener() {
        @Override
        public void onDateSelected(int year, int month, int day) {
            dobText.setText(day + "/" + (month + 1) + "/" + year);
            SettingsStore.setAppText(AgeCalculator.this, day + "/" + (month + 1) + "/" + year, "DOB");
        }
    };

    /**
     * Builds seven rows of upcoming birthdays from a one-based month and a day; row i uses the
     * year currentYear + i + add, so the rows always cover seven consecutive years.
     */
    private void showBirthdayTables(int dob_month, int dob_day) {
        // The reference date comes from CurrentDate, not from todayDateText, so editing the today
        // field does not shift this table.
        CurrentDate currentDate = new CurrentDate();
        int curr_day = currentDate.getDay();
        int curr_month = currentDate.getMonth();
        int curr_year = currentDate.getYear();
        String birthdayDateString[] = new String[7];
        String birthdayDayString[] = new String[7];

        // the first listed birthday is next year's once this year's has passed
        int add = 1;
        // A birthday falling today counts as still ahead; e.g. current month 3 and birth month 5
        // give add 0 and the first row is this year, while current month 6 and birth month 5 give
        // add 1.
        if (curr_month < dob_month || (curr_month == dob_month && (curr_day < dob_day || curr_day == dob_day)))
            add = 0;
        for (int i = 0; i < 7; i++) {
            // YearLabel receives the month as a string, and its label sits between the day and the
            // year with two spaces on each side, e.g. day 9 gives "9  label  year".
            YearLabel yearLabel = new YearLabel(dob_month + "");
            String monthLabel = yearLabel.getLabel();
            int year = i + add + curr_year;
            birthdayDateString[i] = dob_day + "  " + monthLabel + "  " + year;
            // DateLabel receives the day, the one-based month and the row's year; its label goes
            // into the birthdayDay view of the same row.
            DateLabel dateLabel = new DateLabel(dob_day, dob_month, year);
            String weekDay = dateLabel.getLabel();
            birthdayDayString[i] = weekDay;
        }
        birthdayDate1.setText(birthdayDateString[0]);
        birthdayDate2.setText(birthdayDateString[1]);
        birthdayDate3.setText(birthdayDateString[2]);
        birthdayDate4.setText(birthdayDateString[3]);
        birthdayDate5.setText(birthdayDateString[4]);
        birthdayDate6.setText(birthdayDateString[5]);
        birthdayDate7.setText(birthdayDateString[6]);

        birthdayDay1.setText(birthdayDayString[0]);
        birthdayDay2.setText(birthdayDayString[1]);
        birthdayDay3.setText(birthdayDayString[2]);
        birthdayDay4.setText(birthdayDayString[3]);
        birthdayDay5.setText(birthdayDayString[4]);
        birthdayDay6.setText(birthdayDayString[5]);
        birthdayDay7.setText(birthdayDayString[6]);
    }

    /**
     * Every asset view is registered with the ad view first, so the getters below return them;
     * setNativeAd is called only after all assets are filled.
     */
    private void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Missing assets leave their views hidden.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        // Null text assets use INVISIBLE, which keeps their space in the layout, whereas a missing
        // icon below uses GONE and gives its space up.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Bind the populated view to the native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * The loader is built from the unit id in resources; the loaded callback swaps the new ad into
     * the placeholder, and a failed load does nothing, leaving the placeholder as it was.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.ADMOB_ADS_UNIT_ID));

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd loadedAd) {
                // Any ad held before is destroyed before its reference is replaced.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = loadedAd;
                FrameLayout frameLayout =
                        findViewById(R.id.fl_adplaceholder);
                // Inflated without a parent; the layout params come from the placeholder when the
                // view is added below.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified, null);
                populateAdView(nativeAd, adView);
                // Clearing first means the placeholder only ever holds the newest ad view.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });

        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();


        // With the flag unset no request is sent, so the loaded callback never runs and nativeAd
        // stays null.
        if (SettingsStore.getStoredBoolean(this, "ADS")) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * An empty birth date only shows a toast. Otherwise the button text acts as the screen state:
     * "Calculate" reveals the results and hides the date inputs, and any other text reverses that.
     * Both branches still re-parse and recompute the results.
     */
    public void calculateAge() {

        String str_dob = dobText.getText().toString();
        if (!str_dob.isEmpty()) {
            if (getAgeButton.getText().equals("Calculate")) {
                resultLayout.setVisibility(View.VISIBLE);
                birthdayLayout.setVisibility(View.VISIBLE);
                dateLayout.setVisibility(View.GONE);
                getAgeButton.setText("Re Calculate");
            } else {
                resultLayout.setVisibility(View.GONE);
                birthdayLayout.setVisibility(View.GONE);
                dateLayout.setVisibility(View.VISIBLE);
                getAgeButton.setText("Calculate");
            }
            {
                // Parts are read as day at index 0, month at index 1 and year at index 2. Text
                // without two slashes throws ArrayIndexOutOfBoundsException, and non-numeric parts
                // throw NumberFormatException.
                String dob[] = str_dob.split("/");
                dobYear = Integer.parseInt(dob[2]);
                dobMonth = Integer.parseInt(dob[1]);
                dobDay = Integer.parseInt(dob[0]);

                String str_todayDate = todayDateText.getText().toString();
                String todayDate[] = str_todayDate.split("/");
                todayYear = Integer.parseInt(todayDate[2]);
                todayMonth = Integer.parseInt(todayDate[1]);
                todayDay = Integer.parseInt(todayDate[0]);

                // The argument order is today's year, month and day, then the birth year, month
                // and day.
                AgeDetails details = new AgeDetails(todayYear, todayMonth, todayDay, dobYear, dobMonth, dobDay);
                resultValue1.setText(details.getDetail1() + "");
                resultValue2.setText(details.getDetail2() + "");
                resultValue3.setText(details.getDetail3() + "");
                resultValue4.setText(details.getDetail4() + "");
                resultValue5.setText(details.getDetail5() + "");
                resultValue6.setText(details.getDetail6() + "");
                resultValue7.setText(details.getDetail7() + "");
                resultValue8.setText(details.getDetail8() + "");
                resultValue9.setText(details.getDetail9() + "");
                resultValue10.setText(details.getDetail10() + "");
                resultValue11.setText(details.getDetail11() + "");
                resultValue12.setText(details.getDetail12() + "");
                // The month passed here is one-based, matching what showBirthdayTables compares
                // against CurrentDate.
                showBirthdayTables(dobMonth, dobDay);

            }
        }else{
            Toast.makeText(this, "Please Enter Date of Birth!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dispatches on the clicked view's id. The two arrow ids toggle a section between VISIBLE and
     * GONE. Both edit icons open a new picker, and only the listener differs, which decides which
     * text view is filled; both use the tag "Select DOB". Ids not listed are ignored.
     */
    public void onClick(View v) {
        DatePickerFragment newFragment;
        switch (v.getId()) {
            case R.id.arrow_down_age:
                if (totalLayout.getVisibility() == View.VISIBLE) {
                    totalLayout.setVisibility(View.GONE);
                } else totalLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.arrow_down_birthday:
                if (totalBirthdayLayout.getVisibility() == View.VISIBLE) {
                    totalBirthdayLayout.setVisibility(View.GONE);
                } else totalBirthdayLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ImgView_DOB_edit:
                newFragment = new DatePickerFragment();
                newFragment.setListener(dobListener);
                newFragment.show(getFragmentManager(), "Select DOB");
                break;
            case R.id.ImgView_today_date_edit:
                newFragment = new DatePickerFragment();
                newFragment.setListener(todayDateListener);
                newFragment.show(getFragmentManager(), "Select DOB");
                break;
            case R.id.buttonGetAge:
                calculateAge();
                break;
        }
    }

    /**
     * setContentView must come before the lookups, or findViewById would return null. The today
     * field starts at the Calendar date, and the birth date is restored from SettingsStore.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_calculator);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the up arrow, whose android.R.id.home click is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        todayDateText = findViewById(R.id.txtView_today_date_Value);
        dobText = findViewById(R.id.txtView_DOB_Value);

        resultLayout = findViewById(R.id.layout_result);
        birthdayLayout = findViewById(R.id.layout_birthday);
        totalBirthdayLayout = findViewById(R.id.layout_total_birthday);
        resultLayout = findViewById(R.id.layout_result);
        dateLayout = findViewById(R.id.layout_date);
        getAgeButton = findViewById(R.id.buttonGetAge);
        totalLayout = findViewById(R.id.layout_total);

        resultValue1 = findViewById(R.id.textview5);
        resultValue2 = findViewById(R.id.textview6);
        resultValue3 = findViewById(R.id.textview7);
        resultValue4 = findViewById(R.id.textview8);
        resultValue5 = findViewById(R.id.textview9);
        resultValue6 = findViewById(R.id.textview10);
        resultValue7 = findViewById(R.id.textview11);
        resultValue8 = findViewById(R.id.textview12);
        resultValue9 = findViewById(R.id.textview13);
        resultValue10 = findViewById(R.id.textview14);
        resultValue11 = findViewById(R.id.textview15);
        resultValue12 = findViewById(R.id.textview16);

        birthdayDate1 = findViewById(R.id.tvUBDateOne);
        birthdayDate2 = findViewById(R.id.tvUBDateTwo);
        birthdayDate3 = findViewById(R.id.tvUBDateThree);
        birthdayDate4 = findViewById(R.id.tvUBDateFour);
        birthdayDate5 = findViewById(R.id.tvUBDateFive);
        birthdayDate6 = findViewById(R.id.tvUBDateSix);
        birthdayDate7 = findViewById(R.id.tvUBDateSeven);

        birthdayDay1 = findViewById(R.id.tvUBDayOne);
        birthdayDay2 = findViewById(R.id.tvUBDayTwo);
        birthdayDay3 = findViewById(R.id.tvUBDayThree);
        birthdayDay4 = findViewById(R.id.tvUBDayFour);
        birthdayDay5 = findViewById(R.id.tvUBDayFive);
        birthdayDay6 = findViewById(R.id.tvUBDaySix);
        birthdayDay7 = findViewById(R.id.tvUBDaySeven);


        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        currentDateString = currentDay + "" + currentMonth + "" + currentYear;

        // Written in the same day/month/year form with a one-based month, so calculateAge can
        // split it like picker output.
        todayDateText.setText((currentDay + "") + "/" + (currentMonth + "") + "/" + (currentYear + ""));
        dobText.setText(SettingsStore.getAppText(AgeCalculator.this, "DOB"));

        // Ads are initialized before loadNativeAd builds its loader.
        MobileAds.initialize(this, getString(R.string.ADMOB_ADS_UNIT_ID));
        loadNativeAd();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the displayed ad before the activity's own teardown.
        if (nativeAd != null)
            nativeAd.destroy();
        super.onDestroy();
    }

}
