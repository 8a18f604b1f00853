/*
 * Feeds a RecyclerView with weight history rows. onCreateViewHolder inflates a row and wraps it in
 * a HistoryViewHolder, and onBindViewHolder fills it from the HistoryItem at that position. Each
 * bind reads the current unit from preferences, so rebinding after a unit change updates the
 * suffix. Tapping a row sends the item's id, date, numeric weight, start flag and notes to the
 * OnRecordEditListener given to the constructor. The adapter keeps the caller's list itself, not a
 * copy.
 */
package bmicalculator.applash.com.weighttracker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bmicalculator.applash.com.bmicalculator.R;
import bmicalculator.applash.com.weighttracker.listeners.OnRecordEditListener;
import bmicalculator.applash.com.weighttracker.model.HistoryItem;
import bmicalculator.applash.com.weighttracker.utils.PreferenceHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {

    private List<HistoryItem> items;
    private Context context;
    private OnRecordEditListener listener;
    /**
     * Overwritten on every bind and used only as the suffix of the difference text.
     */
    private String unit;

    public HistoryAdapter(List<HistoryItem> items, Context context, OnRecordEditListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((HistoryViewHolder) holder, position);
    }

    /**
     * All binding runs inside one try. An unparsable date or a non-numeric difference is printed
     * and stops binding there, so the later views keep whatever the recycled row last held.
     */
    public void bindItem(final HistoryViewHolder holder, int position) {

        try {

            unit = PreferenceHelper.getWeightType(context);

            final HistoryItem item = items.get(position);
            String inputDateString = item.getDate();
            // Dates are stored month-first and shown day-first, so "MM/dd/yyyy" text is rendered
            // as "dd/MM/yyyy".
            DateFormat inputDateFormat = new SimpleDateFormat("MM/dd/yyyy");
            DateFormat outputDateFormat = new SimpleDateFormat("dd/MM/yyyy");

            String outputDateString = outputDateFormat.format(inputDateFormat.parse(inputDateString));

            holder.title.setText(outputDateString);
            holder.genre.setText(item.getWeightText());


            // The difference is stored as text. A positive value turns red with a "+" added, for
            // example "1.2" becomes "+1.2 kg". A negative value turns green and keeps its own
            // minus, and zero is black and shown as a padded "0.0".
            if (Float.valueOf(item.getDifference()) > 0) {
                holder.year.setTextColor(context.getResources().getColor(R.color.colorred));
                holder.year.setText("+" + item.getDifference() + " " + unit);
            } else if (Float.valueOf(item.getDifference()) < 0) {
                holder.year.setTextColor(context.getResources().getColor(R.color.colorgreen));
                holder.year.setText(item.getDifference() + " " + unit);
            } else {
                holder.year.setTextColor(context.getResources().getColor(R.color.colorBlack));
                holder.year.setText("   0.0" + " " + unit);
            }

            // Only a start flag of exactly 1 shows the image. INVISIBLE, unlike GONE, keeps the
            // image's space so rows stay aligned.
            if (item.getStartFlag() == 1) {
                holder.imgStartFlag.setVisibility(View.VISIBLE);
            } else {
                holder.imgStartFlag.setVisibility(View.INVISIBLE);
            }

            PreferenceHelper.getAddNotes(context);

            // The notes row collapses completely when the notes are null or empty.
            if (item.getNotes() != null && item.getNotes().length() > 0) {
                holder.layoutNotes.setVisibility(View.VISIBLE);
                holder.tvNotes.setText(item.getNotes());
            } else {
                holder.layoutNotes.setVisibility(View.GONE);
            }

            // The click listener is replaced on every bind, so a recycled row always edits the
            // item it currently shows.
            holder.layoutHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Weight text must look like a number, a space and a unit. The number is the
                    // text before the first space, so "72.5 kg" gives 72.5.
                    String str = item.getWeightText().substring(0, item.getWeightText().indexOf(" ", 0));

                    listener.onEditRequested(item.getId(), item.getDate(), Float.valueOf(str.trim()), item.getStartFlag(), item.getNotes());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflating with the parent gives correct layout params. attachToRoot is false because the
     * RecyclerView attaches the row itself.
     */
    public HistoryViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_list_row, parent, false);

        return new HistoryViewHolder(itemView);
    }

    /**
     * Caches a row's views so binding avoids repeated lookups. title holds the date, genre the
     * weight text and year the difference.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title, genre;
        public TextView year;
        public LinearLayout layoutHistory;
        public ImageView imgStartFlag;
        public TextView tvNotes;
        public LinearLayout layoutNotes;

        public HistoryViewHolder(View view) {
            super(view);

            layoutHistory = view.findViewById(R.id.layoutHistory);
            title = view.findViewById(R.id.title);
            genre = view.findViewById(R.id.genre);
            year = view.findViewById(R.id.year);
            imgStartFlag = view.findViewById(R.id.imgStartFlag);
            layoutNotes = view.findViewById(R.id.layoutnotes);
            tvNotes = view.findViewById(R.id.tvnotes);
        }
    }


}
