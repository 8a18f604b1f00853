/*
 * Static helpers that persist user settings as key-value pairs in SharedPreferences, plus a locale
 * switch and two length conversions. Most values go to the "BMI_CALCULATOR" file, the language to
 * a separate "lang" file, and app text to a file named by the app_name string resource. Callers
 * supply every key, and many setter pairs differ only in the default their getter returns. So a
 * key written by one method in a file is seen by any other getter on that same file. Every write
 * uses commit(), which blocks the caller until the value is saved.
 */
package bmicalculator.applash.com.bmicalculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

public class SettingsStore {

	public static void setWeightUnit(Context context, String value, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		// commit() writes synchronously and returns a success flag that is ignored here; the other
		// setters in this class write the same way.
		sp.edit().putString(storeKey, value).commit();
	}
	
	public static String getWeightUnit(Context context, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		// With no stored value, a weight unit of "kg" is returned.
		return sp.getString(storeKey, "kg");
	}
	public static void setGender(Context context, String value, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		sp.edit().putString(storeKey, value).commit();
	}
	
	public static String getGender(Context context, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		// An unset gender reads as "male".
		return sp.getString(storeKey, "male");
	}
	
	public static void setHeightUnit(Context context, String value, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		sp.edit().putString(storeKey, value).commit();
	}
	
	public static String getHeightUnit(Context context, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		// An unset height unit reads as "cm".
		return sp.getString(storeKey, "cm");
	}

	public static void storeAge(Context context, String age, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		sp.edit().putString(storeKey, age).commit();
	}
	
	public static String getStoredAge(Context context, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		// A missing age comes back as an empty string rather than null, so callers never need a
		// null check; the weight, height, value and text getters behave the same way.
		return sp.getString(storeKey, "");
	}
	
	public static void storeWeight(Context context, String weight, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		sp.edit().putString(storeKey, weight).commit();
	}
	
	public static String getStoredWeight(Context context, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		return sp.getString(storeKey, "");
	}
	
	public static void storeHeight(Context context, String height, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		sp.edit().putString(storeKey, height).commit();
	}
	public static String getStoredHeight(Context context, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		return sp.getString(storeKey, "");
	}
	public static void storeValue(Context context, String value, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		sp.edit().putString(storeKey, value).commit();
	}
	
	public static String getStoredValue(Context context, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		return sp.getString(storeKey, "");
	}

	public static void storeText(Context context, String value, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		sp.edit().putString(storeKey, value).commit();
	}

	public static String getStoredText(Context context, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		return sp.getString(storeKey, "");
	}
	
	public static void setLanguage(Context context, String value, String storeKey) {
		// The language lives in its own "lang" file, so a key read here is separate from the same
		// key in "BMI_CALCULATOR"; an unset language reads as "en".
		SharedPreferences sp = context.getSharedPreferences("lang", Context.MODE_PRIVATE);
		sp.edit().putString(storeKey, value).commit();
	}
	
	public static String getLanguage(Context context, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("lang", Context.MODE_PRIVATE);
		return sp.getString(storeKey, "en");
	}
	
	public static String getAppText(Context context, String storeKey) {
		// The file name comes from the app_name resource on each call, so text stored with
		// setAppText is only visible to getAppText, not to getStoredText.
		SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
		return sp.getString(storeKey, "");
	}
	
	public static void setAppText(Context context, String text, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
		sp.edit().putString(storeKey, text).commit();
	}
	
	public static boolean getStoredBoolean(Context context, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		// An unset flag reads as true, so a boolean setting counts as on until it is explicitly
		// stored as false.
		return sp.getBoolean(storeKey, true);
	}
	public static void storeBoolean(Context context, Boolean value, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		sp.edit().putBoolean(storeKey, value).commit();
	}
	
	public static int getStoredInt(Context context, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		// An unset integer reads as 0; reading a key that was stored as a string through getInt
		// throws ClassCastException.
		return sp.getInt(storeKey, 0);
	}
	public static void storeInt(Context context, int value, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		sp.edit().putInt(storeKey, value).commit();
	}
	public static void setLocale(Context context, String lang) {

		// An empty code leaves the configuration unchanged; lang must be non-null, since isEmpty
		// is called on it.
		if (!lang.isEmpty()) {

			Locale myLocale = new Locale(lang);
			Resources res = context.getResources();
			DisplayMetrics dm = res.getDisplayMetrics();
			Configuration conf = res.getConfiguration();
			conf.locale = myLocale;
			// This changes the configuration of this context's Resources, so strings looked up
			// afterwards use the new locale, while text already set on views keeps its old value.
			res.updateConfiguration(conf, dm);
		}
	}
	public static void setStandardEquation(Context context, String equation, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		sp.edit().putString(storeKey, equation).commit();
	}
	
	public static String getStandardEquation(Context context, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		// The fallback is a string resource, so it is looked up in whatever locale is active at
		// the time of the call.
		return sp.getString(storeKey, context.getResources().getString(R.string.standard_equation));
	}

	public static void setActivityLevel(Context context, String value, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		sp.edit().putString(storeKey, value).commit();
	}
	
	public static String getActivityLevel(Context context, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		// Without a stored activity level, the "sedentary" resource string, in the current locale,
		// is returned.
		return sp.getString(storeKey, context.getResources().getString(R.string.sedentary));
	}
	public static void setBmrEquation(Context context, String value, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		sp.edit().putString(storeKey, value).commit();
	}
	
	public static String getBmrEquation(Context context, String storeKey) {
		SharedPreferences sp = context.getSharedPreferences("BMI_CALCULATOR", Context.MODE_PRIVATE);
		// The default BMR equation is the harris_equation resource string.
		return sp.getString(storeKey, context.getResources().getString(R.string.harris_equation));
	}
	public static double feetAndInchesToCm(String strFeet, String strInches) {
		double feet = 0;
		double inches = 0;
		try {
			// A null or blank part counts as 0, so a feet-only height still converts.
			if(strFeet != null && strFeet.trim().length() != 0) {
				feet = Double.parseDouble(strFeet);
			}
			if(strInches != null && strInches.trim().length() != 0) {
				inches = Double.parseDouble(strInches);
			}
		}catch(NumberFormatException nfe) {
		}
		// One foot is 30.48 cm and one inch is 2.54 cm; for example "5" and "10" give 152.4 + 25.4
		// = 177.8.
		return feet*30.48 + inches*2.54;
	}
	public static double cmToInches(String strCm) {
		double cm = 0;
		try {
			// strCm must be non-null; the catch handles only text that does not parse as a number,
			// which leaves cm at 0 and the result at 0.
			cm = Double.parseDouble(strCm);
		}catch(NumberFormatException nfe) {
		}
		// For example "180" gives 180 / 2.54 ≈ 70.87 inches.
		return cm/2.54;
	}
	
}
