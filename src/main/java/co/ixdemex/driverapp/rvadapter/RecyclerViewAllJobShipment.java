/*
 * Feeds open-job rows to a RecyclerView and colors each row by its state: green when the
 * checkpoint is DLP, red when its HH:mm time is earlier than the current time of day, and black
 * otherwise. itemList, a copy of the constructor's list, holds the shown rows. animateTo edits
 * itemList one item at a time with matching notify calls, then makes it the search base.
 * getFilter's Filter matches customer names case-insensitively against originalData and publishes
 * the matches as both itemList and filteredData.
 */
package co.ixdemex.driverapp.rvadapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.entity.AllJob;
import co.ixdemex.driverapp.support.RecyclerViewHolders;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class RecyclerViewAllJobShipment extends RecyclerView.Adapter<RecyclerViewHolders> implements Filterable {

    private LayoutInflater mInflater;
    private List<AllJob> itemList;
    private Context context;
    private String value = "no_image.png";

    /**
     * originalData is what a search runs over: the caller's list at first, then itemList after
     * each animateTo. filteredData holds the last search's matches.
     */
    private List<AllJob> originalData = null;
    private List<AllJob> filteredData = null;

    /**
     * Scratch values rebuilt on every bind and read only inside onBindViewHolder.
     */
    Calendar calander;
    SimpleDateFormat simpledateformat;
    String HourNow;


    public RecyclerViewAllJobShipment(Context context, List<AllJob> itemList) {
        // Only itemList is a copy; filteredData and originalData are the caller's list itself.
        this.itemList = new ArrayList<>(itemList);
        this.context = context;
        this.filteredData = itemList;
        this.originalData = itemList;
        mInflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_list_row, null);
        return new RecyclerViewHolders(layoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, final int position) {

        AllJob alljobShipment = itemList.get(position);

        // Uses the 24-hour format, so a current time of 9:05 pm becomes "21:05".
        simpledateformat = new SimpleDateFormat("HH:mm");
        calander = Calendar.getInstance();
        HourNow = simpledateformat.format(calander.getTime());

        // Current time and job time as HHmm numbers, so they can be compared
        String TimeNow1 = HourNow.substring(0, 2);
        String TimeNow2 = HourNow.substring(3, 5);
        // For example, "21:05" gives "21" and "05", which are joined as "2105" and parsed to 2105.
        // A leading zero drops, so "09:05" gives 905, which still orders correctly.
        int TimeNow = Integer.parseInt(TimeNow1 +TimeNow2);
        String TimeClient = alljobShipment.getTime();

        // The job time must look like HH:mm, with digits at indexes 0-1 and 3-4 and at least five
        // characters, or substring or parseInt throws.
        String TimeClient1 = TimeClient.substring(0, 2);
        String TimeClient2 = TimeClient.substring(3, 5);
        int TimePick = Integer.parseInt(TimeClient1 + TimeClient2);



        // DLP takes precedence over overdue, and overdue over ASSIGNED and any other checkpoint,
        // which are black. Only times of day compare: at 00:10 (10) a 23:50 job (2350) is not
        // overdue.
        if (alljobShipment.getCheckpoint().equalsIgnoreCase("DLP")) {
            // Each branch sets all eight views, because holders are recycled and would otherwise
            // keep the previous row's color.
            holder.primaryNo.setTextColor(Color.parseColor("#025C0D"));
            holder.job_type.setTextColor(Color.parseColor("#025C0D"));
            holder.time.setTextColor(Color.parseColor("#025C0D"));
            holder.cus_name.setTextColor(Color.parseColor("#025C0D"));
            holder.telp_numb.setTextColor(Color.parseColor("#025C0D"));
            holder.line1.setTextColor(Color.parseColor("#025C0D"));
            holder.line2.setTextColor(Color.parseColor("#025C0D"));
            holder.post_code.setTextColor(Color.parseColor("#025C0D"));


        } else if (TimeNow > TimePick) {

            holder.primaryNo.setTextColor(Color.parseColor("#ee1111"));
            holder.job_type.setTextColor(Color.parseColor("#ee1111"));
            holder.time.setTextColor(Color.parseColor("#ee1111"));
            holder.cus_name.setTextColor(Color.parseColor("#ee1111"));
            holder.telp_numb.setTextColor(Color.parseColor("#ee1111"));
            holder.line1.setTextColor(Color.parseColor("#ee1111"));
            holder.line2.setTextColor(Color.parseColor("#ee1111"));
            holder.post_code.setTextColor(Color.parseColor("#ee1111"));

        } else {

            holder.primaryNo.setTextColor(Color.BLACK);
            holder.job_type.setTextColor(Color.BLACK);
            holder.time.setTextColor(Color.BLACK);
            holder.cus_name.setTextColor(Color.BLACK);
            holder.line1.setTextColor(Color.BLACK);
            holder.telp_numb.setTextColor(Color.BLACK);
            holder.line2.setTextColor(Color.BLACK);
            holder.post_code.setTextColor(Color.BLACK);

        }

        holder.primaryNo.setText(alljobShipment.getNumber());
        holder.job_type.setText(alljobShipment.getType());
        holder.time.setText(alljobShipment.getTime());
        holder.telp_numb.setText(alljobShipment.getTelp_numb());
        holder.cus_name.setText(alljobShipment.getCus_name());
        holder.line1.setText(alljobShipment.getLine1());
        holder.line2.setText(alljobShipment.getLine2());
        holder.post_code.setText(alljobShipment.getPost_code());
    }

    @Override
    public int getItemCount() {

        return this.itemList.size();
    }

    public void animateTo(List<AllJob> models) {
        // Same three passes as a plain diff: going from shown rows [A,B,C] to [C,A,D] removes B,
        // inserts D at 2, then moves A from 0 to 1, ending as [C,A,D].
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
        // Later searches run over the rows now shown.
        originalData = itemList;
    }

    private void applyAndAnimateRemovals(List<AllJob> newModels) {
        // Runs backwards, so each removal leaves the unvisited lower indexes where they were.
        for (int i = itemList.size() - 1; i >= 0; i--) {
            final AllJob model = itemList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<AllJob> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final AllJob model = newModels.get(i);
            if (!itemList.contains(model)) {
                // Insert position i is in range when models are distinct, since all earlier models
                // are already in itemList.
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<AllJob> newModels) {
        // A model not in itemList has index -1 and is skipped.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final AllJob model = newModels.get(toPosition);
            final int fromPosition = itemList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public AllJob removeItem(int position) {
        final AllJob model = itemList.remove(position);
        // The list changes first, so the view sees the new size when notified.
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, AllJob model) {
        itemList.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Removing then inserting leaves the row at toPosition, which is what notifyItemMoved
        // reports.
        final AllJob model = itemList.remove(fromPosition);
        itemList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    private List<AllJob> dictionaryWords;
    private List<AllJob> filteredList;

    /**
     * Reads filteredData, the rows of the last search; binding and getItemCount read itemList,
     * which a search sets to the same rows.
     */
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions, not jobs.
        return position;
    }

    @Override
    public Filter getFilter() {
        Log.d("TAG", "begin getFilter");
        Filter newFilter = new Filter() {


            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                Log.d("TAG", "publishResults");
                // performFiltering here returns a LinkedList, so the cast holds. itemList becomes
                // that same object, so later item edits also change filteredData.
                filteredData = (LinkedList<AllJob>) results.values;
                itemList = filteredData;
                // Full redraw with no per-item animation. performFiltering runs on a worker
                // thread, and this method runs on the UI thread.
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                Log.e("TAG", "performFiltering");

                // Lower-cased here and on each name, making the match case-insensitive.
                String filterString = constraint.toString().toLowerCase();

                FilterResults newFilterResults = new FilterResults();
                Log.e("TAG", "constraint : " + filterString);

                List<AllJob> matches = new LinkedList<AllJob>();

                // Filters originalData, all the rows, so a later search can widen the shown rows.
                for (int index = 0; index < originalData.size(); index++) {
                    AllJob job = originalData.get(index);
                    Log.e("TAG", "displayName : " + job.getCus_name().toLowerCase());
                    // Substring match: the search "ort" keeps "North Depot", and an empty search
                    // keeps every row.
                    if (job.getCus_name().toLowerCase().contains(filterString)) {
                        Log.e("TAG", "equals : " + job.getCus_name());
                        matches.add(job);
                    }
                }

                newFilterResults.count = matches.size();
                newFilterResults.values = matches;

                return newFilterResults;
            }
        };
        Log.e("TAG", "end getFilter");
        return newFilter;
    }
}
