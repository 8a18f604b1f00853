/*
 * Carries one weight record between the database, the activity and fragments: it is sorted by
 * parsed date before charting and passed in Bundles as a Parcelable. Several getters are aliases:
 * getId for sno, getDate for recordDate and getWeightType for isStartWeight.
 */
package bmicalculator.applash.com.weighttracker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * One weight record as stored in tb_weightdata. The record date is MM/dd/yyyy, and records order
 * by that date, so a sort puts the latest record last.
 */
public class WeightData implements Comparable<WeightData>, Parcelable {
    /**
     * The record id; MainActivity gives a new record the highest id plus one.
     */
    private int sno;
    private String recordDate;
    private float weight;
    /**
     * Kept as an int: 1 marks the start weight, 0 any other record.
     */
    private int isStartWeight;
    private String notes;

    public WeightData() {
    }

    public WeightData(int sno, String recordDate, float weight, int isStartWeight, String notes) {
        this.sno = sno;
        this.recordDate = recordDate;
        this.weight = weight;
        this.isStartWeight = isStartWeight;
        this.notes = notes;
    }

    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public int getId() {
        return sno;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getDate() {
        return recordDate;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getIsStartWeight() {
        return isStartWeight;
    }

    public void setIsStartWeight(int isStartWeight) {
        this.isStartWeight = isStartWeight;
    }

    public int getWeightType() {
        return isStartWeight;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public int compareTo(WeightData other) {
        // A new formatter is made on every call and both dates are parsed, so 02/01/2024 sorts
        // before 10/15/2024 by date.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        try {
            return format.parse(recordDate).compareTo(format.parse(other.recordDate));
        } catch (ParseException e) {
            // If either date fails to parse, the two strings are compared character by character
            // instead.
            return recordDate.compareTo(other.recordDate);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order createFromParcel reads them back; changing one side
        // without the other shifts values into the wrong fields.
        dest.writeInt(sno);
        dest.writeString(recordDate);
        dest.writeFloat(weight);
        dest.writeInt(isStartWeight);
        dest.writeString(notes);
    }

    public static final Creator<WeightData> CREATOR = new Creator<WeightData>() {
        @Override
        public WeightData createFromParcel(Parcel source) {
            // Values are read in constructor order: id, date, weight, flag, notes.
            return new WeightData(source.readInt(), source.readString(), source.readFloat(), source.readInt(), source.readString());
        }

        @Override
        public WeightData[] newArray(int size) {
            return new WeightData[size];
        }
    };
}
