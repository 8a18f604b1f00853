/*
 * Callback that reports a new weight value as a float.
 */
package bmicalculator.applash.com.weighttracker.listeners;

public interface OnWeightChangedListener {
    public void onWeightChanged(float weight);
}
