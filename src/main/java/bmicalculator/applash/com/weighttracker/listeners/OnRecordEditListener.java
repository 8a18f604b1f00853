/*
 * Callback that asks to edit a record, given its current values.
 */
package bmicalculator.applash.com.weighttracker.listeners;

public interface OnRecordEditListener {
    public void onEditRequested(int id, String date, float weight, int wtType, String notes);
}
