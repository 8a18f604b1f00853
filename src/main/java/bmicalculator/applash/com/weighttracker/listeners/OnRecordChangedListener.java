/*
 * Callback that reports an edited or deleted weight record with its new values.
 */
package bmicalculator.applash.com.weighttracker.listeners;

public interface OnRecordChangedListener {
    public void onRecordChanged(int id, String date, float weight, int wtTypeId, int wtType, boolean isUpdated, boolean isDeleted, String note);
}
