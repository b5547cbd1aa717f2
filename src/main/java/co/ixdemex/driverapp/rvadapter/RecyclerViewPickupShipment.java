/*
 * Backs a RecyclerView list of pickup jobs. It uses the shared row layout and colours each row by
 * its checkpoint code, its status and whether its time of day has already passed. itemList holds
 * the shown rows. A search builds a new list from originalData by shipper name and swaps it in.
 * animateTo edits itemList in place to match a given list, sending a notice for each removed,
 * inserted or moved row, and then points originalData at it. A finger-down on a row's time view
 * asks the drag listener to start a drag, and each drag step swaps two rows and passes the list to
 * the pickup-change listener.
 */
package co.ixdemex.driverapp.rvadapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.entity.MobilePickups;
import co.ixdemex.driverapp.helper.ItemTouchHelperAdapter;
import co.ixdemex.driverapp.helper.OnDataListChangeListener;
import co.ixdemex.driverapp.helper.OnStartDragListener;
import co.ixdemex.driverapp.support.RecyclerViewHolders;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class RecyclerViewPickupShipment extends RecyclerView.Adapter<RecyclerViewHolders> implements
        Filterable,ItemTouchHelperAdapter {
    private String value="no_image.png";
    /**
     * Rows that each search scans. It starts as the same list object as itemList, so drag swaps
     * made before any search also reorder it.
     */
    private List<MobilePickups> originalData = null;
    /**
     * Set to each search result, after which it is the same list object as itemList.
     */
    private List<MobilePickups> filteredData = null;
    /**
     * Rows the RecyclerView shows. The animate and drag methods change it in place, and
     * publishResults replaces it.
     */
    private List<MobilePickups> itemList;
    private Context context;
    private List<MobilePickups> filterList;
    /**
     * Told to start a drag when a row's time view receives a finger-down.
     */
    private final OnStartDragListener mDragStartListener;
    /**
     * Given the whole shown list after each drag swap.
     */
    private OnDataListChangeListener mDataListChangeListener;
    private LayoutInflater mInflater;
    /**
     * These three are rebuilt at the start of every bind, so they only hold values from the most
     * recent bind.
     */
    String HourNow;
    SimpleDateFormat simpledateformat;
    Calendar calander;
    private List<String> dataset;


    public RecyclerViewPickupShipment(Context context, List<MobilePickups> itemList, OnStartDragListener dragListener, OnDataListChangeListener dataListChangeListener) {
        // Copied, so edits here never change the caller's list. filterList holds a second,
        // independent copy of the starting items. originalData, all the rows that searches run
        // over, is the first copy, so it keeps the dragged order.
        this.itemList = new ArrayList<>(itemList);
        this.context = context;
        this.filteredData = itemList;
        this.originalData = this.itemList;
        filterList = new ArrayList<MobilePickups>();
        this.mDragStartListener = dragListener;
        this.mDataListChangeListener = dataListChangeListener;
        for (int i=0;i<this.itemList.size();i++) {
            filterList.add(this.itemList.get(i));
        }
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the row root's layout_ attributes are not applied when it is inflated.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_list_row, null);
        return new RecyclerViewHolders(layoutView);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolders holder, final int position ) {
        // position indexes itemList, which may be the search result.
        MobilePickups pickup =  itemList.get(position);


        // Current clock time as two-digit hour and minute in the device's default time zone, e.g.
        // "14:05".
        simpledateformat = new SimpleDateFormat("HH:mm");
        calander = Calendar.getInstance();
        HourNow = simpledateformat.format(calander.getTime());

        // A new listener replaces any earlier one on every bind. Returning false leaves the event
        // unconsumed, so the view's usual touch handling still runs.
        holder.time.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });

        // Both times become HHMM integers by dropping the colon: "14:05" gives 1405 and "09:30"
        // gives 930. getTime() needs digits at positions 0-1 and 3-4, or parsing or substring
        // throws.
        String TimeNow1 = HourNow.substring(0,2);
        String TimeNow2 = HourNow.substring(3, 5);
        int TimeNow = Integer.parseInt(TimeNow1+TimeNow2);
        String TimeClient = pickup.getTime();
        String TimeClient1 = TimeClient.substring(0,2);
        String TimeClient2 = TimeClient.substring(3, 5);
        int TimePick = Integer.parseInt(TimeClient1+TimeClient2);

        // First match wins, and getCheckpointCode() must be non-null. An ASSIGNED row is "#ee1111"
        // only when its time is strictly earlier than now, so 930 at 1405 is late but 1405 at 1405
        // is not. A "23:50" row seen at 00:10 compares 10 > 2350 and stays black.
        if (pickup.getCheckpointCode().equalsIgnoreCase("ASSIGNED") && TimeNow > TimePick){
            // Every branch sets all eight colours because holders are recycled, and an unset
            // colour would keep the previous row's.
            holder.primaryNo.setTextColor(Color.parseColor("#ee1111"));
            holder.time.setTextColor(Color.parseColor("#ee1111"));
            holder.cus_name.setTextColor(Color.parseColor("#ee1111"));
            holder.telp_numb.setTextColor(Color.parseColor("#ee1111"));
            holder.line1.setTextColor(Color.parseColor("#ee1111"));
            holder.line2.setTextColor(Color.parseColor("#ee1111"));
            holder.post_code.setTextColor(Color.parseColor("#ee1111"));
            holder.job_type.setTextColor(Color.parseColor("#ee1111"));
        }
        else if (pickup.getCheckpointCode().equalsIgnoreCase("ASSIGNED")){
            holder.primaryNo.setTextColor(Color.BLACK);
            holder.time.setTextColor(Color.BLACK);
            holder.cus_name.setTextColor(Color.BLACK);
            holder.line1.setTextColor(Color.BLACK);
            holder.telp_numb.setTextColor(Color.BLACK);
            holder.line2.setTextColor(Color.BLACK);
            holder.post_code.setTextColor(Color.BLACK);
            holder.job_type.setTextColor(Color.BLACK);
        }
        else if (pickup.getCheckpointCode().equalsIgnoreCase("DLP")){
            // DLP rows use "#025C0D" whatever their status or time.
            holder.primaryNo.setTextColor(Color.parseColor("#025C0D"));
            holder.time.setTextColor(Color.parseColor("#025C0D"));
            holder.cus_name.setTextColor(Color.parseColor("#025C0D"));
            holder.telp_numb.setTextColor(Color.parseColor("#025C0D"));
            holder.line1.setTextColor(Color.parseColor("#025C0D"));
            holder.line2.setTextColor(Color.parseColor("#025C0D"));
            holder.post_code.setTextColor(Color.parseColor("#025C0D"));
            holder.job_type.setTextColor(Color.parseColor("#025C0D"));
        }else if (pickup.getStatus().equalsIgnoreCase("PENDING") && (pickup.getCheckpointCode().equalsIgnoreCase("CANCELLED") || pickup.getCheckpointCode().equalsIgnoreCase("DLC")|| pickup.getCheckpointCode().equalsIgnoreCase("REJECTED"))) {
            // Reached only for codes other than ASSIGNED and DLP, and getStatus() is read only for
            // these rows. A CANCELLED, DLC or REJECTED row whose status is not PENDING falls
            // through to black.
            holder.primaryNo.setTextColor(Color.parseColor("#ee1111"));
            holder.time.setTextColor(Color.parseColor("#ee1111"));
            holder.cus_name.setTextColor(Color.parseColor("#ee1111"));
            holder.telp_numb.setTextColor(Color.parseColor("#ee1111"));
            holder.line1.setTextColor(Color.parseColor("#ee1111"));
            holder.line2.setTextColor(Color.parseColor("#ee1111"));
            holder.post_code.setTextColor(Color.parseColor("#ee1111"));
            holder.job_type.setTextColor(Color.parseColor("#ee1111"));
        }else {
            // Default for every other checkpoint code, resetting any colour the recycled view
            // still carried.
            holder.primaryNo.setTextColor(Color.BLACK);
            holder.time.setTextColor(Color.BLACK);
            holder.cus_name.setTextColor(Color.BLACK);
            holder.line1.setTextColor(Color.BLACK);
            holder.telp_numb.setTextColor(Color.BLACK);
            holder.line2.setTextColor(Color.BLACK);
            holder.post_code.setTextColor(Color.BLACK);
            holder.job_type.setTextColor(Color.BLACK);

        }

        // All eight texts are set on every bind. job_type always gets the fixed label "PICKUP".
        holder.primaryNo.setText(pickup.getPickupNo());
        holder.time.setText(pickup.getTime());
        holder.telp_numb.setText(pickup.getSTelNo1());
        holder.cus_name.setText(pickup.getShipperName());
        holder.line1.setText(pickup.getSLine1());
        holder.line2.setText(pickup.getSLine2());
        holder.post_code.setText(pickup.getSPostCode());
        holder.job_type.setText("PICKUP");
    }
    /**
     * Removals, then additions, then moves. Trace: shown [A,B,C], models [C,A]. B is removed,
     * giving [A,C]; then A moves from 0 to 1, giving [C,A]. Rows are matched by equals through
     * contains and indexOf.
     */
    public void animateTo(List<MobilePickups> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
        // Later searches run over the rows now shown.
        originalData = itemList;
    }
    /**
     * Walks from the end, so removing row i never shifts rows still to be visited.
     */
    private void applyAndAnimateRemovals(List<MobilePickups> newModels) {
        for (int i = itemList.size() - 1; i >= 0; i--) {
            final MobilePickups model = itemList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    /**
     * Each missing model is inserted at its index in newModels. With no repeated models, every
     * earlier one is already present, so i never exceeds the size; the move pass corrects any
     * position that is still off.
     */
    private void applyAndAnimateAdditions(List<MobilePickups> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final MobilePickups model = newModels.get(i);
            if (!itemList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    /**
     * Current indexes are looked up afresh for each target position, since every move shifts other
     * rows. A model that is absent gives -1 and is skipped.
     */
    private void applyAndAnimateMovedItems(List<MobilePickups> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final MobilePickups model = newModels.get(toPosition);
            final int fromPosition = itemList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * The list is changed before the notice, so RecyclerView sees a count that already agrees.
     */
    public MobilePickups removeItem(int position) {
        final MobilePickups model = itemList.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, MobilePickups model) {
        itemList.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * toPosition indexes the list after the removal: for [A,B,C], moving 0 to 2 gives [B,C], then
     * [B,C,A].
     */
    public void moveItem(int fromPosition, int toPosition) {
        final MobilePickups model = itemList.remove(fromPosition);
        itemList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }
    @Override
    public int getItemCount() {
        // After a search this is the number of matches.
        return this.itemList.size();
    }

    @Override
    public Filter getFilter() {
        Log.d("TAG","begin getFilter");
        Filter newFilter=new Filter(){
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                Log.d("TAG","publishResults");
                // The matches list becomes both filteredData and itemList, and a full
                // notifyDataSetChanged follows. originalData is untouched, so the next search
                // still scans it.
                filteredData=(List<MobilePickups>) results.values;
                itemList = filteredData;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                Log.e("TAG", "performFiltering");
                // Case-insensitive substring match on the shipper name, over all the rows in
                // originalData, so a later search can widen the shown rows.
                String s = constraint.toString().toLowerCase();
                Log.e("TAG", "constraint : " + s);
                List<MobilePickups> matches = new LinkedList<MobilePickups>();



                for (int i = 0; i < originalData.size(); i++) {
                    MobilePickups pickup = originalData.get(i);
                    // Each shipper name must be non-null, or toLowerCase throws on the worker
                    // thread.
                    Log.e("TAG", "displayName : " + pickup.getShipperName().toLowerCase());
                    if (pickup.getShipperName().toLowerCase().contains(s)) {
                        Log.e("TAG", "equals : " + pickup.getShipperName());
                        matches.add(pickup);
                    }

                }
                FilterResults newFilterResults = new FilterResults();
                newFilterResults.count = matches.size();
                newFilterResults.values = matches;
                return newFilterResults;
            }

        };
        Log.e("TAG", "end getFilter");
        return newFilter;
    }
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Runs for each drag step: it swaps the two rows, hands the list to onPickupListChanged,
        // then sends notifyItemMoved. During a search only the matches list is reordered. Always
        // returns true.
        Collections.swap(itemList, fromPosition, toPosition);

        mDataListChangeListener.onPickupListChanged(itemList);

        notifyItemMoved(fromPosition, toPosition);
        return true;
    }
}
