// Stand-in for the MPAndroidChart library, which no registry here serves: a renderer that keeps what it is given.
package com.github.mikephil.charting.data;

import android.os.Parcel;
import android.os.Parcelable;

/** One point: x, y and the data object the app attaches to it. */
public class Entry implements Parcelable {
    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    /** The y value. */
    public float getY() {
        return y;
    }

    /** The attached data object. */
    public Object getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
        // The library throws on data that is not Parcelable; writeValue here accepts more types.
        dest.writeValue(data);
    }

    public static final Creator<Entry> CREATOR = new Creator<Entry>() {
        @Override
        public Entry createFromParcel(Parcel source) {
            return new Entry(source.readFloat(), source.readFloat(), source.readValue(Entry.class.getClassLoader()));
        }

        @Override
        public Entry[] newArray(int size) {
            return new Entry[size];
        }
    };
}
