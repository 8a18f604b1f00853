/*
 * Turns a chart axis value into a day/month label by using it as an index into the given weight
 * list and reformatting that entry's date. Dates are read as MM/dd/yyyy. On any failure with value
 * 0, the first entry is retried as dd/MM/yyyy. Any other failing value, or a null or empty list,
 * is labelled "0".
 */
package bmicalculator.applash.com.weighttracker.utils;

import android.util.Log;

import bmicalculator.applash.com.weighttracker.model.WeightData;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class WeightAxisFormatter extends ValueFormatter {

    ArrayList<WeightData> weights;
    public WeightAxisFormatter(ArrayList<WeightData> list) {
        weights = list;
    }
    @Override
    public String getFormattedValue(float value) {
        if(weights != null && weights.size()>0) {

            try {
                // The cast truncates, so 2.7 reads entry 2; an index outside the list throws into
                // the catch below.
                String date = weights.get((int) value).getDate();
                Log.e("MyXAxixFormatter", "format"+String.valueOf(value)+","+date);
                // Both patterns use the device's default locale.
                SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
                SimpleDateFormat newFormat = new SimpleDateFormat("dd/MM");
                String finalDate = newFormat.format(format.parse(date));
                return finalDate;
            }catch (Exception e)
            {
                if(value == 0) {
                    String date = weights.get(0).getDate();
                    try {
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                        SimpleDateFormat newFormat = new SimpleDateFormat("dd/MM");
                        String finalDate = newFormat.format(format.parse(date));
                        return  finalDate;
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }

                    // If the dd/MM/yyyy retry also fails, the raw stored date text becomes the
                    // label.
                    return date;
                }
                return "0";
            }

        }
        else
        {
            return "0";
        }

    }

}
