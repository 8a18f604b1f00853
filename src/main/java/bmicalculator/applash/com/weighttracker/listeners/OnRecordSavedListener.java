/*
 * Callback that delivers a saved record's note, weight, start flag and days.
 */
package bmicalculator.applash.com.weighttracker.listeners;

public interface OnRecordSavedListener {
    public void onRecordSaved(String note, float weight, int startWeight, boolean isUpdate, String days);
}
