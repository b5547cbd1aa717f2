/*
 * Feeds completed-job rows to a RecyclerView, binding each AllJobCompleted's number, type, time,
 * phone, customer name, address lines and post code into a shared row holder. The shown rows come
 * from itemList, a copy of the constructor's list. animateTo reshapes itemList toward a new list
 * through single-item removes, inserts and moves, each with its matching notify call, then makes
 * it the search base. getFilter returns a Filter that matches customer names case-insensitively
 * against originalData, publishes the matches as both itemList and filteredData, and redraws every
 * row.
 */
package co.ixdemex.driverapp.rvadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.entity.AllJobCompleted;
import co.ixdemex.driverapp.support.RecyclerViewHolders;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RecyclerViewAllCompletedShipment extends RecyclerView.Adapter<RecyclerViewHolders> implements Filterable {

    private LayoutInflater mInflater;
    private List<AllJobCompleted> itemList;
    private Context context;
    private String value = "no_image.png";
    /**
     * Rows a search runs over: the caller's own list at first, then itemList after each animateTo.
     */
    private List<AllJobCompleted> originalData = null;
    private List<AllJobCompleted> filteredData = null;

    public RecyclerViewAllCompletedShipment(Context context, List<AllJobCompleted> itemList) {
        // Only itemList is a copy; filteredData and originalData keep the caller's list itself, so
        // later changes to that list reach searches but not the shown rows.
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
        AllJobCompleted alljobCompletedShipment = itemList.get(position);

        holder.primaryNo.setText(alljobCompletedShipment.getNumber());
        holder.job_type.setText(alljobCompletedShipment.getType());
        holder.time.setText(alljobCompletedShipment.getTime());
        holder.telp_numb.setText(alljobCompletedShipment.getTelp_numb());
        holder.cus_name.setText(alljobCompletedShipment.getCus_name());
        holder.line1.setText(alljobCompletedShipment.getLine1());
        holder.line2.setText(alljobCompletedShipment.getLine2());
        holder.post_code.setText(alljobCompletedShipment.getPost_code());
    }

    @Override
    public int getItemCount() {

        return this.itemList.size();
    }

    /**
     * The passes run as removals, then additions, then moves. For example, with shown rows [A,B,C]
     * and models [C,A,D], B is removed to give [A,C], D is inserted at 2 to give [A,C,D], and A
     * moves from 0 to 1, ending as [C,A,D].
     */
    public void animateTo(List<AllJobCompleted> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
        // Later searches run over the rows now shown.
        originalData = itemList;
    }

    private void applyAndAnimateRemovals(List<AllJobCompleted> newModels) {
        // Walks backwards so removing index i never shifts the indexes still to be visited.
        for (int i = itemList.size() - 1; i >= 0; i--) {
            final AllJobCompleted model = itemList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<AllJobCompleted> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final AllJobCompleted model = newModels.get(i);
            if (!itemList.contains(model)) {
                // With distinct models, index i stays in range, because every earlier model is
                // already in itemList by this step.
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<AllJobCompleted> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final AllJobCompleted model = newModels.get(toPosition);
            // indexOf yields -1 for a model not shown, and the check skips it.
            final int fromPosition = itemList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public AllJobCompleted removeItem(int position) {
        // The list changes before the notify call, so the RecyclerView reads the new count for the
        // same index.
        final AllJobCompleted model = itemList.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, AllJobCompleted model) {
        itemList.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Removing then inserting at toPosition leaves the row where notifyItemMoved says it ends.
        final AllJobCompleted model = itemList.remove(fromPosition);
        itemList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Reads filteredData, the rows of the last search; binding and getItemCount read itemList,
     * which a search sets to the same rows.
     */
    public int getCount() {
        return filteredData.size();
    }

    public Object getItem(int position) {
        return filteredData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a row's id changes when the row moves.
        return position;
    }

    @Override
    public Filter getFilter() {
        Log.d("TAG", "begin getFilter");
        Filter newFilter = new Filter() {


            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                Log.d("TAG", "publishResults");
                // The cast holds because performFiltering here returns a LinkedList. itemList then
                // shares that same object, so later add, remove and move calls change filteredData
                // too.
                filteredData = (LinkedList<AllJobCompleted>) results.values;
                itemList = filteredData;
                // Redraws every row at once, without the per-item animations animateTo gives.
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                Log.e("TAG", "performFiltering");

                // Lower-casing both sides makes matching case-insensitive. Filter runs this method
                // on a worker thread and publishResults on the UI thread.
                String filterString = constraint.toString().toLowerCase();

                FilterResults newFilterResults = new FilterResults();
                Log.e("TAG", "constraint : " + filterString);

                List<AllJobCompleted> matches = new LinkedList<AllJobCompleted>();

                // Filters originalData, all the rows, so a later search can widen the shown rows.
                for (int index = 0; index < originalData.size(); index++) {
                    AllJobCompleted job = originalData.get(index);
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
