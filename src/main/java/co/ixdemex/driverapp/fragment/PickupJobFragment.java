/*
 * Shows the pending pickups from the local database as a reorderable list. onCreateView sorts the
 * rows by their numeric id, hands them to RecyclerViewPickupShipment and attaches an
 * ItemTouchHelper driven by SimpleItemTouchHelperCallback. This fragment is both listeners for the
 * adapter: onStartDrag starts a drag through the helper, and onPickupListChanged saves each row's
 * index as its id. position() then reads that index back as the sort key on the next load.
 */
package co.ixdemex.driverapp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.db.DBHelper;
import co.ixdemex.driverapp.entity.MobileDeliveryDetails;
import co.ixdemex.driverapp.entity.MobilePickups;
import co.ixdemex.driverapp.helper.OnDataListChangeListener;
import co.ixdemex.driverapp.helper.OnStartDragListener;
import co.ixdemex.driverapp.helper.SimpleItemTouchHelperCallback;
import co.ixdemex.driverapp.rvadapter.RecyclerViewPickupShipment;
import co.ixdemex.driverapp.support.SimpleDividerItemDecoration;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Pending pickups (ASSIGNED or DLP) from the local database, in the order of their stored id. A
 * new order is written back as each row's id.
 */
public class PickupJobFragment extends Fragment implements OnStartDragListener, OnDataListChangeListener {

    private RecyclerView rView;
    private RecyclerViewPickupShipment mAdapter;
    /**
     * Set in onCreateView. onStartDrag uses it, so a drag cannot begin before the view exists.
     */
    private ItemTouchHelper mItemTouchHelper;
    private DBHelper dbhelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        dbhelper = new DBHelper(getActivity());

        rView = view.findViewById(R.id.recycler_view);
        rView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        // Both trailing arguments are passed as null.
        List<MobilePickups> list = dbhelper.getAllMobilePickups("ASSIGNED", "DLP", null, null);
        // The query has no ORDER BY; id holds the position as text, and rows without one go last.
        Collections.sort(list, new Comparator<MobilePickups>() {
            @Override
            public int compare(MobilePickups a, MobilePickups b) {
                // Integer.compare avoids subtraction overflow with MAX_VALUE. For example, ids
                // "1", null and "0" sort as "0", "1", null.
                return Integer.compare(position(a), position(b));
            }
        });

        // The same fragment serves as the drag listener and as the list-change listener.
        mAdapter = new RecyclerViewPickupShipment(getActivity(), list, this, this);
        rView.setAdapter(mAdapter);

        mItemTouchHelper = new ItemTouchHelper(new SimpleItemTouchHelperCallback(mAdapter));
        mItemTouchHelper.attachToRecyclerView(rView);

        return view;
    }

    /**
     * parseInt throws NumberFormatException on null as well as on non-numeric text, so both sort
     * last. The stable sort keeps their query order.
     */
    private static int position(MobilePickups item) {
        try {
            return Integer.parseInt(item.getId());
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Pickup");
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Deliveries are not shown here, so their order changes are ignored.
     */
    @Override
    public void onDeliveryListChanged(List<MobileDeliveryDetails> deliveryDetails) {
    }

    @Override
    public void onPickupListChanged(List<MobilePickups> pickups) {
        // For example, a moved list [P3, P1] stores P3 as "0" and P1 as "1", keyed by pickup
        // number, so the next load shows the same order.
        for (int i = 0; i < pickups.size(); i++) {
            dbhelper.updateIdpMobilePickups(pickups.get(i).getPickupNo(), String.valueOf(i));
        }
    }
}
