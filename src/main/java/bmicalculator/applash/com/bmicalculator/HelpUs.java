/*
 * Shows a help screen whose buttons open an email chooser, either to ask for a new translation or
 * to report a translation error in the language stored under POS. When the stored ADS flag is set,
 * onCreate loads a banner and an interstitial ad. In that case onBackPressed shows the
 * interstitial if it has loaded, and the interstitial's close callback then finishes the activity.
 * Otherwise the back press closes the screen at once. The banner is paused, resumed and destroyed
 * along with the activity.
 */
package bmicalculator.applash.com.bmicalculator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class HelpUs extends Activity {



    private AdView adView;



    /**
     * Created only in onCreate, and only when the ADS flag is set there; onBackPressed reads the
     * flag again before using it, so the flag must not turn on while this screen is open.
     */
    private InterstitialAd mInterstitial;
     @Override
    public void onBackPressed() {
        if (SettingsStore.getStoredBoolean(HelpUs.this, "ADS")) {
            if (mInterstitial.isLoaded()) {
                mInterstitial.show();
            } else {
                // No ad is ready yet, so the screen closes here; when an ad is shown instead,
                // onAdClosed closes it.
                finish();
            }
        }else {
            super.onBackPressed();
        }
    }


    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.txt_add_translation: {

                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto: support@mail.example"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.requesttranslation));

                startActivity(Intent.createChooser(emailIntent, "Send email.."));

                break;
            }

            case R.id.txt_translation_mistakes: {

                // POS is used directly as an index into list_lang, so it must lie within that
                // array; the language name found there starts the subject line.
                int lang_number = SettingsStore.getStoredInt(this, "POS");
                String [] lang = getResources().getStringArray(R.array.list_lang);


                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto: support@mail.example"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,lang[lang_number]+" "+ getResources().getString(R.string.error_translation));

                startActivity(Intent.createChooser(emailIntent, "Send email.."));
                break;
            }
            default:
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so the layout is inflated after the stored language has been
        // applied.
        SettingsStore.setLocale(HelpUs.this, SettingsStore.getLanguage(this, "LANG"));

        setContentView(R.layout.activity_help_us);

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        if (SettingsStore.getStoredBoolean(HelpUs.this, "ADS")) {
            adView.loadAd(adRequest);

          mInterstitial = new InterstitialAd(this);
            mInterstitial.setAdUnitId(getResources().getString(R.string.inter_helpus));
            // Request for Ads
            AdRequest adRequest21 = new AdRequest.Builder().build();
            // Load ads into Interstitial Ads
            mInterstitial.loadAd(adRequest21);
            // Prepare an Interstitial Ad Listener
            mInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Closing the interstitial ends the screen, which completes the back press
                    // that showed the ad.
                    finish();
                }
            });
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
