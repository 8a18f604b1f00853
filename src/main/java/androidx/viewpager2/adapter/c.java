package androidx.viewpager2.adapter;

import android.os.Parcelable;

/**
 * Adapter whose state is exchanged as a {@link Parcelable}.
 */
public interface c {
    /**
     * @param savedState a state to restore
     * @see #b_()
     */
    void a(Parcelable savedState);

    /**
     * @return the adapter's state
     * @see #a(Parcelable)
     */
    Parcelable b_();
}
