/*
 * Holds one row of the records list as display-ready strings plus the record id and notes; weight,
 * difference, type and notes can be replaced after construction, while id and date stay fixed.
 */
package bmicalculator.applash.com.weighttracker.model;

/**
 * One row of the records list: the weight as "number unit" text, the difference from the
 * neighbouring record as text, and the start-weight flag as its type.
 */
public class HistoryItem {
    private int id;
    private String date;
    private String weight;
    private String difference;
    private int weightType;
    private String notes;

    public HistoryItem(int id, String date, String weight, String difference, int weightType, String notes) {
        this.id = id;
        this.date = date;
        this.weight = weight;
        this.difference = difference;
        this.weightType = weightType;
        this.notes = notes;
    }

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * getWeight and getWeightText both return the stored weight text.
     */
    public String getWeightText() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getDifference() {
        return difference;
    }

    public void setDifference(String difference) {
        this.difference = difference;
    }

    public int getWeightType() {
        return weightType;
    }

    /**
     * Reads the same field as getWeightType, the start-weight flag.
     */
    public int getStartFlag() {
        return weightType;
    }

    public void setWeightType(int weightType) {
        this.weightType = weightType;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
