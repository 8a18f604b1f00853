package androidx.viewpager2.adapter;

import android.os.Parcelable;

/**
 * Adapter whose state is exchanged as a {@link Parcelable}.
 */
public interface ParcelableStateAdapter {
    /**
     * @param savedState a state to restore
     * @see #saveState()
     */
    void restoreState(Parcelable savedState);

    /**
     * @return the adapter's state
     * @see #restoreState(Parcelable)
     */
    Parcelable saveState();
}
