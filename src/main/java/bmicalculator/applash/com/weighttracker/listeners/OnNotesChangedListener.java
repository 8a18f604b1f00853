/*
 * Callback that receives a note's new text.
 */
package bmicalculator.applash.com.weighttracker.listeners;

public interface OnNotesChangedListener {
    public void onNotesChanged(String note);
}
