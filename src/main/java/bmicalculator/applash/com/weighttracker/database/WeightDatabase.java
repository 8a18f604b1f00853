/*
 * Stores weight records in one SQLite table, tb_weightdata, through static methods that share a
 * single helper. That helper is created by init, which must run before any other call because
 * getDatabase dereferences it. Each method fetches the writable database, runs one insert, update,
 * delete or query, and reads cursor columns by position in the order the create statement declares
 * them: sno, record_dt, weight, isStartWeight, notes. Record dates are kept as MM/dd/yyyy text,
 * which getWeightsForPeriod parses to filter rows by their distance in days from today. The
 * aggregate readers return 0 when the table is empty or nothing matches.
 */
package bmicalculator.applash.com.weighttracker.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import bmicalculator.applash.com.weighttracker.model.WeightData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Shared helper, set once by init; later init calls keep the first one and ignore their context.
 */
public class WeightDatabase { private static WeightDatabase.DatabaseHelper dbHelper = null;
    private static final String[] TABLE_NAMES = new String[]{"tb_weightdata"};
    /**
     * Returns the helper's writable database; SQLiteOpenHelper reopens it when a previous caller
     * has closed it, so methods that close it still leave the next call working.
     */
    private static synchronized SQLiteDatabase getDatabase() {
        return dbHelper.getWritableDatabase();
    }

    /**
     * The helper is built only on the first call; the database file itself is opened lazily, the
     * first time getDatabase runs.
     */
    public static void init(Context context) {
        if (dbHelper == null) {
            Log.i("DBAdapter", context.toString());
            dbHelper = new WeightDatabase.DatabaseHelper(context);
        }


    }

    public static void insertWeight(WeightData dict) {
        SQLiteDatabase database = getDatabase();
        int sno = dict.getSno();
        // Only the date goes through escapeString, so a single quote inside it is stored doubled;
        // the other fields are stored as given.
        String recordDate = escapeString(dict.getRecordDate());
        float weight = dict.getWeight();
        int isStartWeight = dict.getIsStartWeight();
        String notes = dict.getNotes();
        ContentValues values = new ContentValues();
        // sno comes from the caller rather than being assigned by SQLite, so a sno already in the
        // table breaks the primary key; insert then returns -1, and that result is not checked.
        values.put("sno", sno);
        values.put("record_dt", recordDate);
        values.put("weight", weight);
        values.put("isStartWeight", isStartWeight);
        values.put("notes",notes);
        database.insert("tb_weightdata", null, values);
        database.close();
    }

    /**
     * Returns every row dated within a number of days of today, on either side, for a period index
     * from 1 to 5; any other index keeps only rows dated today.
     */
    public static ArrayList<WeightData> getWeightsForPeriod(int period) {
        ArrayList<WeightData> list = new ArrayList<>();
        SQLiteDatabase database = getDatabase();
        Cursor cursor = database.rawQuery("SELECT  * FROM tb_weightdata", null);

        try {
            // period index -> number of days back from today
            int day = 0;
            // For example, period 2 gives 31, so a record 10 days old (a difference of -10 days)
            // passes, and one 40 days old does not.
            switch (period){
                case 1:
                    day = 14;
                    break;
                case 2:
                    day = 31;
                    break;
                case 3:
                    day = 92;
                    break;
                case 4:
                    day = 183;
                    break;
                case 5:
                    day = 365;
                    break;
                default:
                    day = 0;
            }
            if(cursor.getCount() > 0) {
                for(int i = 0; i < cursor.getCount(); ++i) {
                    cursor.moveToPosition(i);
                    // Columns are read by index and parsed from text, so this mapping depends on
                    // the column order of the create statement.
                    int sno = Integer.parseInt(cursor.getString(0));
                    String date = cursor.getString(1);
                    float weight = Float.valueOf(cursor.getString(2)).floatValue();
                    int isStartWeight = Integer.parseInt(cursor.getString(3));
                    String notes = cursor.getString(4);
                    // Formatting today and parsing it back sets the time to midnight, the same
                    // time of day as the parsed record date, so the difference comes out in whole
                    // days.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                    long nvdate = System.currentTimeMillis();
                    String cudte = sdf.format(new Date(nvdate));
                    Date cd = sdf.parse(cudte);
                    Date datef = sdf.parse(date);
                    long diff = datef.getTime() - cd.getTime();
                    // The division runs in long arithmetic before widening to float, so partial
                    // days are cut toward zero; a difference of 1.5 days in milliseconds gives 1.
                    float numOfdays = diff / (1000 * 60 * 60 * 24);
                    // Math.abs lets future dates through at the same distance as past ones; with
                    // day at 0, only rows dated today pass.
                    if(Math.abs(numOfdays) <= day ||  numOfdays == 0){
                        WeightData dict = new WeightData();
                        dict.setSno(sno);
                        dict.setRecordDate(date);
                        dict.setWeight(weight);
                        dict.setIsStartWeight(isStartWeight);
                        dict.setNotes(notes);
                        list.add(dict);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("DBAdapter",e.getMessage());
        }
        cursor.close();
        return list;
    }

    /**
     * Returns the weight of the first row flagged as the start weight, or 0 when no row has the
     * flag.
     */
    public static float getStartWeight() {
        Cursor cursor = getDatabase().query("tb_weightdata", new String[]{"weight", "isStartWeight"}, "isStartWeight= 1", null, null, null, null, null);
        float v = 0.0f;
        if(cursor != null) {
            cursor.moveToFirst();
        }
        // With no matching row, moveToFirst fails, and the first getString throws
        // CursorIndexOutOfBoundsException, which is caught below and leaves v at 0.
        try {
            if(cursor.getString(0) != null && cursor.getString(0).length() > 0 && cursor.getString(1).equals("1")) {
                v = Float.valueOf(cursor.getString(0));
            }
        } catch (CursorIndexOutOfBoundsException cSIOOBException) {
            // no start weight recorded
        }
        cursor.close();

        return v;
    }

    /**
     * Matches the stored date text exactly, so day must be in the stored MM/dd/yyyy form; returns
     * the first match, or null when none exists.
     */
    public static WeightData getWeightByDate(String day){
        Cursor cursor = getDatabase().query("tb_weightdata",new String[]{"sno","record_dt","weight","isStartWeight","notes"},"record_dt=?",new String[]{String.valueOf(day)}, null, null, null, null);

        WeightData w = null;

        if(cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            w = new WeightData(Integer.parseInt(cursor.getString(0)), cursor.getString(1), Float.parseFloat(cursor.getString(2)), Integer.parseInt(cursor.getString(3)), cursor.getString(4));
        }
        cursor.close();

        return w;
    }

    /**
     * max over an empty table yields one row holding NULL, and the null check turns that into 0.
     */
    public static float getMaxWeight() {
        Cursor cursor = getDatabase().rawQuery("SELECT  max(weight) FROM tb_weightdata", null);
        float maxWeight = 0.0F;

        try {
            if(cursor.moveToFirst() && cursor.getString(0) != null) {
                maxWeight = Float.valueOf(cursor.getString(0)).floatValue();
            }
        } catch (CursorIndexOutOfBoundsException cSIOOBException) {
        }
        cursor.close();

        return maxWeight;
    }

    public static float getMinWeight() {
        Cursor cursor = getDatabase().rawQuery("SELECT  min(weight) FROM tb_weightdata", null);
        float minWeight = 0.0F;

        try {
            if(cursor.moveToFirst() && cursor.getString(0) != null) {
                minWeight = Float.valueOf(cursor.getString(0)).floatValue();
            }
        } catch (CursorIndexOutOfBoundsException cSIOOBException) {
        }
        cursor.close();

        return minWeight;
    }

    /**
     * AVG is rounded half up to an int; weights of 70 and 75 average 72.5 and give 73.
     */
    public static int getAverageWeight() {
        Cursor cursor = getDatabase().rawQuery("SELECT  AVG(weight) FROM tb_weightdata", null);
        int average = 0;

        try {
            if(cursor.moveToFirst() && cursor.getString(0) != null) {
                average = Math.round(Float.parseFloat(cursor.getString(0)));
            }
        } catch (CursorIndexOutOfBoundsException cSIOOBException) {
        }
        cursor.close();

        return average;
    }

    /**
     * Counts rows by loading every row into a cursor.
     */
    public static int getWeightCount() {
        Cursor cursor = getDatabase().rawQuery("SELECT  * FROM tb_weightdata", null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Largest sno in use, or 0 for an empty table.
     */
    public static int getMaxId() {
        Cursor cursor = getDatabase().rawQuery("SELECT  max(sno) FROM tb_weightdata", null);
        int maxId = 0;

        try {
            if(cursor.moveToFirst() && cursor.getString(0) != null) {
                maxId = Integer.parseInt(cursor.getString(0));
            }
        } catch (CursorIndexOutOfBoundsException cSIOOBException) {
        }
        cursor.close();

        return maxId;
    }

    /**
     * Reads every row in the order SQLite returns them, with no sorting.
     */
    public static ArrayList<WeightData> getAllWeights() {
        ArrayList<WeightData> list = new ArrayList<>();
        SQLiteDatabase database = getDatabase();
        Cursor cursor = database.rawQuery("SELECT  * FROM tb_weightdata", null);
        if(cursor.getCount() > 0) {
            for(int i = 0; i < cursor.getCount(); ++i) {
                cursor.moveToPosition(i);
                WeightData data = new WeightData();
                data.setSno(Integer.parseInt(cursor.getString(0)));
                data.setRecordDate(cursor.getString(1));
                data.setWeight(Float.valueOf(cursor.getString(2)).floatValue());
                data.setIsStartWeight(Integer.parseInt(cursor.getString(3)));
                data.setNotes(cursor.getString(4));
                list.add(data);
            }
        }
        cursor.close();

        return list;
    }

    public static void deleteAllWeights() {
        SQLiteDatabase database = getDatabase();
        database.delete("tb_weightdata", null, null);
        database.close();
    }

    /**
     * Deletes by sno alone; the other fields of dict are not consulted.
     */
    public static void deleteWeight(WeightData dict) {
        SQLiteDatabase database = getDatabase();
        database.delete("tb_weightdata", "sno = ?", new String[]{String.valueOf(dict.getSno())});
        database.close();
    }

    /**
     * Writes flag into isStartWeight on every row, with the int appended straight into the SQL
     * text.
     */
    public static void setAllStartWeightFlag(int flag) {
        SQLiteDatabase database = getDatabase();
        database.execSQL("update tb_weightdata set isStartWeight = " + flag);
    }

    /**
     * Rewrites the date, weight, flag and notes of the row with dict's sno, and returns how many
     * rows changed (0 when that sno is absent); the date is stored here without escapeString.
     */
    public static int updateWeight(WeightData dict) {
        SQLiteDatabase database = getDatabase();
        ContentValues values = new ContentValues();
        String recordDate = dict.getRecordDate();
        float weight = dict.getWeight();
        int isStartWeight = dict.getIsStartWeight();
        String notes = dict.getNotes();
        values.put("record_dt", recordDate);
        values.put("weight", weight);
        values.put("isStartWeight", isStartWeight);
        values.put("notes",notes);
        return database.update("tb_weightdata", values, "sno = ?", new String[]{String.valueOf(dict.getSno())});
    }

    // escapes the value and strips the surrounding quotes added by sqlEscapeString
    private static String escapeString(String value) {
        String result = "";
        if (value != null) {
            result = DatabaseUtils.sqlEscapeString(value);
            int length = result.length();
            // For example, it's becomes 'it''s' after escaping, and it''s once the outer quotes
            // are cut.
            result = result.substring(1, length - 1);
        }
        return result;
    }

    /**
     * Opens or creates the DB_sqllite database at schema version 1; raising that number makes
     * SQLiteOpenHelper run onUpgrade.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            super(context, "DB_sqllite", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            Log.i("DBAdapter", "new create");
            try {
                StringBuilder sql = new StringBuilder();
                // weight is declared integer, but SQLite's integer affinity keeps a value such as
                // 72.5 as a real, so tenths survive storage.
                sql.append(
                        "create table tb_weightdata( sno integer primary key , record_dt text not null, weight integer not null,isStartWeight integer not null,notes text);");
                database.execSQL(sql.toString());
                return;
            } catch (Exception e) {
                Log.i("DBAdapter", "Exception onCreate() exception");
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            Log.w("DBAdapter", "Upgrading database from version" + oldVersion + "to" + newVersion + "...");
            String[] tableNames = WeightDatabase.TABLE_NAMES;
            int count = tableNames.length;
            // Drops each listed table, then recreates the schema through onCreate once the index
            // passes the end, so every stored record is lost.
            for (int i = 0; ; i++) {
                if (i >= count) {
                    onCreate(database);
                    return;
                }
                String tableName = tableNames[i];
                database.execSQL("DROP TABLE IF EXISTS " + tableName);
            }
        }
    }
}
