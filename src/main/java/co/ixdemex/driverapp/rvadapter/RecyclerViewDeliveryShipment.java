/*
 * Backs a RecyclerView list of delivery jobs. It uses the shared row layout and colours each row
 * by its checkpoint code, its status and whether its time of day has already passed. itemList
 * holds the shown rows. A search builds a new list from originalData by contact name and swaps it
 * in. animateTo instead edits itemList in place to match a given list, sending a notice for each
 * removed, inserted or moved row, and then points originalData at it. A finger-down on a row's
 * time view asks the drag listener to start a drag, and each drag step swaps two rows and passes
 * the list to the data-change listener.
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
import co.ixdemex.driverapp.entity.MobileDeliveryDetails;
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

public class RecyclerViewDeliveryShipment extends RecyclerView.Adapter<RecyclerViewHolders> implements
        Filterable, ItemTouchHelperAdapter {
    private String value="no_image.png";
    /**
     * Rows that each search scans. It starts as the same list object as itemList, so a drag that
     * swaps itemList before any search also reorders it.
     */
    private List<MobileDeliveryDetails> originalData = null;
    /**
     * Set to each search result, so once a search has run it is the same list object as itemList.
     */
    private List<MobileDeliveryDetails> filteredData = null;
    /**
     * Rows the RecyclerView shows. getItemCount and onBindViewHolder read it, the animate and drag
     * methods change it in place, and publishResults replaces it with a new list.
     */
    private List<MobileDeliveryDetails> itemList;
    private Context context;
    /**
     * HourNow, simpledateformat and calander are rebuilt at the start of every bind, so they only
     * hold values from the most recent bind.
     */
    private String HourNow;
    private SimpleDateFormat simpledateformat;
    private Calendar calander;
    /**
     * Client time of the last bound row as an HHMM number, overwritten on each bind.
     */
    private int TimePick;
    /**
     * Told to start a drag when a row's time view receives a finger-down.
     */
    private final OnStartDragListener mDragStartListener;
    /**
     * Given the whole shown list after each drag swap.
     */
    private OnDataListChangeListener mDataListChangeListener;
    private LayoutInflater mInflater;

    public RecyclerViewDeliveryShipment(Context context, List<MobileDeliveryDetails> itemList, OnStartDragListener dragListener, OnDataListChangeListener dataListChangeListener) {
        // Copied, so removals, inserts and swaps here never change the caller's list. filteredData
        // still points at the caller's list itself; originalData, all the rows that searches run
        // over, is the copy, so it keeps the dragged order.
        this.itemList = new ArrayList<>(itemList);
        this.context = context;
        this.filteredData = itemList;
        this.originalData = this.itemList;
        this.mDragStartListener = dragListener;
        this.mDataListChangeListener = dataListChangeListener;

        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root the inflater has no parent to build layout params from, so the row
        // root's layout_ attributes are not applied when it is inflated.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_list_row, null);
        return new RecyclerViewHolders(layoutView);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolders holder, final int position) {
        // position indexes itemList, which may be the search result, so the same position can be a
        // different delivery once a search has run.
        MobileDeliveryDetails delivery = itemList.get(position);


        // Current clock time as two-digit hour and minute in the device's default time zone, e.g.
        // "14:05".
        simpledateformat = new SimpleDateFormat("HH:mm");
        calander = Calendar.getInstance();
        HourNow = simpledateformat.format(calander.getTime());

        // A new listener is set on every bind, replacing any earlier one on this view.
        holder.time.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) ==
                        MotionEvent.ACTION_DOWN) {
                    // Only a finger-down on the time view starts a drag. Returning false leaves
                    // the event unconsumed, so the view still gets its usual touch handling.
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });


        // Both times become HHMM integers by dropping the colon: "14:05" gives "14" + "05", so
        // 1405. Numeric order then matches clock order within one day, because minutes always have
        // two digits.
        String TimeNow1 = HourNow.substring(0, 2);
        String TimeNow2 = HourNow.substring(3, 5);
        int TimeNow = Integer.parseInt(TimeNow1 + TimeNow2);
        // getTime() must have digits at positions 0-1 and 3-4, as in "09:30", which gives 930.
        // "9:30" throws NumberFormatException and a string shorter than five characters throws
        // StringIndexOutOfBoundsException.
        String TimeClient = delivery.getTime();
        String TimeClient1 = TimeClient.substring(0, 2);
        String TimeClient2 = TimeClient.substring(3, 5);
        TimePick = Integer.parseInt(TimeClient1 + TimeClient2);

        // Branches are tried in order and the first match wins; getCheckpointCode() must be
        // non-null. An ASSIGNED row gets "#ee1111" only when its time is strictly earlier than
        // now: 930 against 1405 is late, but 1405 against 1405 is not. A row at "23:50" seen at
        // 00:10 compares 10 > 2350, so it stays black.
        if (delivery.getCheckpointCode().equalsIgnoreCase("ASSIGNED") && TimeNow > TimePick ) {
            // Every branch sets all eight text colours because holders are recycled, and any
            // colour left unset would keep whatever the view's previous row was given.
            holder.primaryNo.setTextColor(Color.parseColor("#ee1111"));
            holder.time.setTextColor(Color.parseColor("#ee1111"));
            holder.cus_name.setTextColor(Color.parseColor("#ee1111"));
            holder.telp_numb.setTextColor(Color.parseColor("#ee1111"));
            holder.line1.setTextColor(Color.parseColor("#ee1111"));
            holder.line2.setTextColor(Color.parseColor("#ee1111"));
            holder.post_code.setTextColor(Color.parseColor("#ee1111"));
            holder.job_type.setTextColor(Color.parseColor("#ee1111"));

        }else if (delivery.getCheckpointCode().equalsIgnoreCase("ASSIGNED")) {
            holder.primaryNo.setTextColor(Color.BLACK);
            holder.time.setTextColor(Color.BLACK);
            holder.cus_name.setTextColor(Color.BLACK);
            holder.line1.setTextColor(Color.BLACK);
            holder.telp_numb.setTextColor(Color.BLACK);
            holder.line2.setTextColor(Color.BLACK);
            holder.post_code.setTextColor(Color.BLACK);
            holder.job_type.setTextColor(Color.BLACK);



        }else if (delivery.getCheckpointCode().equalsIgnoreCase("DLP")) {
            // DLP rows use "#025C0D" whatever their status or time.
            holder.primaryNo.setTextColor(Color.parseColor("#025C0D"));
            holder.time.setTextColor(Color.parseColor("#025C0D"));
            holder.cus_name.setTextColor(Color.parseColor("#025C0D"));
            holder.telp_numb.setTextColor(Color.parseColor("#025C0D"));
            holder.line1.setTextColor(Color.parseColor("#025C0D"));
            holder.line2.setTextColor(Color.parseColor("#025C0D"));
            holder.post_code.setTextColor(Color.parseColor("#025C0D"));
            holder.job_type.setTextColor(Color.parseColor("#025C0D"));

        }else if (delivery.getStatus().equalsIgnoreCase("PENDING") && (delivery.getCheckpointCode().equalsIgnoreCase("FAILED") || delivery.getCheckpointCode().equalsIgnoreCase("DLC"))) {
            // Reached only when the checkpoint is neither ASSIGNED nor DLP, and getStatus() is
            // read only for such rows. A FAILED or DLC row whose status is not PENDING falls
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



        // All eight texts are set on every bind, for the same recycling reason as the colours.
        // job_type always gets the fixed label "DELIVERY".
        holder.primaryNo.setText(delivery.getHawbNo());
        holder.time.setText(delivery.getTime());
        holder.telp_numb.setText(delivery.getCTelNo1());
        holder.cus_name.setText(delivery.getCContctPerson());
        holder.line1.setText(delivery.getCLine1());
        holder.line2.setText(delivery.getCLine2());
        holder.post_code.setText(delivery.getCPostCode());
        holder.job_type.setText("DELIVERY");
    }
    /**
     * Removals, then additions, then moves. Trace: shown [A,B,C], models [C,A]. B is removed,
     * giving [A,C]; nothing is added; A then moves from 0 to 1, giving [C,A]. Rows are matched
     * through contains and indexOf, so by equals.
     */
    public void animateTo(List<MobileDeliveryDetails> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
        // Later searches run over the rows now shown.
        originalData = itemList;
    }

    /**
     * Walks from the end, so removing row i never shifts the rows still to be visited.
     */
    private void applyAndAnimateRemovals(List<MobileDeliveryDetails> newModels) {
        for (int i = itemList.size() - 1; i >= 0; i--) {
            final MobileDeliveryDetails model = itemList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    /**
     * By the time index i is reached, every earlier model is already in itemList, so if models has
     * no repeats, i never exceeds its size. The insert position may still be off, and the move
     * pass corrects it.
     */
    private void applyAndAnimateAdditions(List<MobileDeliveryDetails> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final MobileDeliveryDetails model = newModels.get(i);
            if (!itemList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    /**
     * Walks target positions from the end and looks up each model's current index afresh, since
     * every move shifts other rows. A model missing from itemList gives -1 and is skipped.
     */
    private void applyAndAnimateMovedItems(List<MobileDeliveryDetails> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final MobileDeliveryDetails model = newModels.get(toPosition);
            final int fromPosition = itemList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * The list is changed before the notice, so RecyclerView sees a count that already agrees. The
     * removed row is returned.
     */
    public MobileDeliveryDetails removeItem(int position) {
        final MobileDeliveryDetails model = itemList.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, MobileDeliveryDetails model) {
        itemList.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * toPosition indexes the list after the removal, as notifyItemMoved expects. For [A,B,C],
     * moving 0 to 2 removes A to give [B,C], then inserts it at 2, giving [B,C,A].
     */
    public void moveItem(int fromPosition, int toPosition) {
        final MobileDeliveryDetails model = itemList.remove(fromPosition);
        itemList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }
    @Override
    public int getItemCount() {
        // Counts the shown list, so after a search it is the number of matches.
        return this.itemList.size();
    }

    @Override
    public Filter getFilter() {
        Log.d("TAG", "begin getFilter");
        Filter newFilter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                Log.d("TAG", "publishResults");
                // The matches list becomes both filteredData and itemList. A full
                // notifyDataSetChanged is sent because rows may differ anywhere. originalData is
                // untouched, so the next search still scans it.
                filteredData = (List<MobileDeliveryDetails>) results.values;
                itemList = filteredData;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                Log.e("TAG", "performFiltering");
                // Matching is a case-insensitive substring test on the contact person name, over
                // all the rows in originalData, so a later search can widen the shown rows.
                String s = constraint.toString().toLowerCase();
                Log.e("TAG", "constraint : " + s);
                List<MobileDeliveryDetails> matches = new LinkedList<>();

                for (int i = 0; i < originalData.size(); i++) {
                    MobileDeliveryDetails delivery = originalData.get(i);
                    // Each row's contact person must be non-null, or toLowerCase throws on the
                    // worker thread.
                    Log.e("TAG", "displayName : " + delivery.getCContctPerson().toLowerCase());
                    if (delivery.getCContctPerson().toLowerCase().contains(s)) {
                        Log.e("TAG", "equals : " + delivery.getCContctPerson());
                        matches.add(delivery);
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
        // Runs for each step of a drag: it swaps the two rows, gives the reordered list to the
        // listener, then sends notifyItemMoved so the dragged view follows. During a search
        // itemList is the matches list, so only that list is reordered. Always returns true.
        Collections.swap(itemList, fromPosition, toPosition);

        mDataListChangeListener.onDeliveryListChanged(itemList);

        notifyItemMoved(fromPosition, toPosition);
        return true;
    }
}
