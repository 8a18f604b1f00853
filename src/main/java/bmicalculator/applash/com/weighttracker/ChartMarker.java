/*
 * Shows a popup over a touched chart point. refreshContent fills two text views with the
 * highlighted entry's value and date, and getOffset places the popup. Callers may store a touch
 * position with setTouchX and setTouchY. When both values are positive, getOffset uses them
 * instead of centring the popup above the point.
 */
package bmicalculator.applash.com.weighttracker;

import android.content.Context;
import android.widget.TextView;

import bmicalculator.applash.com.bmicalculator.R;
import bmicalculator.applash.com.weighttracker.model.StringData;
import bmicalculator.applash.com.weighttracker.utils.PreferenceHelper;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChartMarker extends MarkerView {

    private TextView tvContent;
    private TextView tvContentDate;
    private float touchX;
    private float touchY;

    private Context context;

    public ChartMarker(Context context, int layoutResource) {
        super(context, layoutResource);
        this.context = context;
        tvContent = findViewById(R.id.tvContent);
        tvContentDate = findViewById(R.id.tvContentDate);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Candle entries show only their high value, with no decimals and with thousands
        // separators. The date view keeps whatever text it had before.
        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            tvContent.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
        } else {

            Object data = e.getData();

            // Entries without attached data leave both text views as the previous highlight set
            // them. Attached data must be a StringData, or the cast throws.
            if (data != null) {

                StringData itemData = (StringData) data;

                // "###.#" keeps at most one decimal and drops a trailing zero, so 72.46 shows as
                // "72.5" and 70.0 as "70". The separator follows the default locale.
                DecimalFormat df = new DecimalFormat("###.#");
                String formattedNumber = df.format(e.getY());


                tvContent.setText(formattedNumber + " " + PreferenceHelper.getWeightType(context));


                // The stored date text is read as month-first MM/dd/yyyy and shown as "dd MMM yy".
                // If parsing fails, the date view keeps its old text.
                String inputDateString = String.valueOf(itemData.getDate());
                Date inputDate = null;
                DateFormat inputDateFormat = new SimpleDateFormat("MM/dd/yyyy");
                DateFormat outputDateFormat = new SimpleDateFormat("dd MMM yy");

                try {
                    inputDate = inputDateFormat.parse(inputDateString);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                if (inputDate != null) {

                    String outputDateString = outputDateFormat.format(inputDate);

                    tvContentDate.setText("" + outputDateString);
                }


            }
        }

        // The superclass measures and lays out the marker again, so this call must come after the
        // texts change or the popup keeps its old size.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {

        // The default offset shifts left by half the width and up by the full height, which
        // centres the popup above the point. For example, a 200x80 view gives (-100, -80).
        MPPointF mOffset = new MPPointF(-(getWidth() / 2), -getHeight());

        // Both touch coordinates must be positive. A zero in either one, the field default, falls
        // back to the centred offset.
        if (touchX > 0 && touchY > 0) {
            mOffset = new MPPointF(-(touchX), -touchY);
        }
        return mOffset;
    }

    public float getTouchX() {
        return touchX;
    }

    public float getTouchY() {
        return touchY;
    }

    public void setTouchY(float touchY) {
        this.touchY = touchY;
    }

    public void setTouchX(float touchX) {
        this.touchX = touchX;
    }
}
