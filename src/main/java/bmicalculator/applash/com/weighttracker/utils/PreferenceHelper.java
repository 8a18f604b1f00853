/*
 * Reads and writes small app settings in SharedPreferences. The weight unit lives in the
 * "sessionPref" file. The notes flag, goal weight and history-screen flag live in a file named by
 * the app_name string resource. Every method stores its context in the static appContext before
 * use, and every setter commits synchronously. When a key is missing, the getters return "kg",
 * "0", "0" and false.
 */
package bmicalculator.applash.com.weighttracker.utils;

import android.content.Context;
import android.content.SharedPreferences;

import bmicalculator.applash.com.bmicalculator.R;

public class PreferenceHelper {

    private static Context appContext;
    /**
     * MODE_PRIVATE restricts the preference files to this app.
     */
    private static int prefMode = Context.MODE_PRIVATE;

    public static String getWeightType(Context context){
        appContext = context;
        SharedPreferences pref = appContext.getSharedPreferences("sessionPref",prefMode);
        String weightType = pref.getString("WEIGHT_TYPE", "kg");
        return weightType;
    }

    public static void setWeightType(Context context, String type){
        appContext = context;
        SharedPreferences pref = appContext.getSharedPreferences("sessionPref", prefMode);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("WEIGHT_TYPE", type);
        // commit writes before returning, so a read made right after sees the new unit; its
        // boolean result is ignored.
        editor.commit();
    }

    public static void setAddNotes(Context context, boolean isAddNote){
        appContext = context;
        // A different file from "sessionPref"; each of these keys is read and written through the
        // same app_name file.
        SharedPreferences pref = appContext.getSharedPreferences(context.getString(R.string.app_name),prefMode);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("ADDNOTES", isAddNote);
        editor.commit();
    }

    public static String  getGoalWeight(Context context){
        appContext = context;
        SharedPreferences pref = appContext.getSharedPreferences(context.getString(R.string.app_name),prefMode);
        String goal = pref.getString("GOALWEIGHT", "0");
        return goal;
    }

    public static void setGoalWeight(Context context, String val){
        appContext = context;
        SharedPreferences pref = appContext.getSharedPreferences(context.getString(R.string.app_name), prefMode);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("GOALWEIGHT", val);
        editor.commit();
    }

    public static String  getIsHistoryScreen(Context context){
        appContext = context;
        SharedPreferences pref = appContext.getSharedPreferences(context.getString(R.string.app_name),prefMode);
        String goal = pref.getString("ISHISTORYSCREEN", "0");
        return goal;
    }

    public static void setIsHistoryScreen(Context context, String val){
        appContext = context;
        SharedPreferences pref = appContext.getSharedPreferences(context.getString(R.string.app_name), prefMode);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("ISHISTORYSCREEN", val);
        editor.commit();
    }

    public static boolean getAddNotes(Context context){
        appContext = context;
        SharedPreferences pref = appContext.getSharedPreferences(context.getString(R.string.app_name),prefMode);
        boolean isAddNote = pref.getBoolean("ADDNOTES", false);
        return isAddNote;
    }


}
