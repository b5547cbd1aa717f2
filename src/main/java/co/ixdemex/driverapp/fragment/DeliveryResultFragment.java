/*
 * Lists the finished deliveries for the stored mobile user, fetched from the server. The "type"
 * argument chooses between DeliveryJobFailedAsynctask and DeliveryJobCompletedAsynctask. Any other
 * value, including null, takes the completed path. Each task shows the progress dialog before it
 * runs and, on its result, dismisses it and calls showList. The RecyclerView has no adapter until
 * that happens. The same type is read again in onStart to pick the title.
 */
package co.ixdemex.driverapp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.ixdemex.driverapp.FieldName;
import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.asynctask.DeliveryJobCompletedAsynctask;
import co.ixdemex.driverapp.asynctask.DeliveryJobFailedAsynctask;
import co.ixdemex.driverapp.entity.MobileDeliveryDetails;
import co.ixdemex.driverapp.entity.MobilePickups;
import co.ixdemex.driverapp.helper.OnDataListChangeListener;
import co.ixdemex.driverapp.helper.OnStartDragListener;
import co.ixdemex.driverapp.rvadapter.RecyclerViewDeliveryShipment;
import co.ixdemex.driverapp.support.CustomProgressDialog;
import co.ixdemex.driverapp.support.Mobileuserid;
import co.ixdemex.driverapp.support.SimpleDividerItemDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * Completed or failed deliveries ("type" complete or failed) as the server lists them. The list
 * cannot be reordered: drags and order changes are ignored.
 */
public class DeliveryResultFragment extends Fragment implements OnStartDragListener, OnDataListChangeListener {

    private RecyclerView rView;
    private RecyclerViewDeliveryShipment mAdapter;
    /**
     * Shared by whichever task runs: shown in its onPreExecute and dismissed in its onPostExecute.
     */
    private CustomProgressDialog progressDialog;
    /**
     * Read once in onCreateView, and used both to choose the task and to choose the title.
     */
    private String type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        // getArguments() must be non-null. A missing "type" leaves null, which the checks below
        // treat as completed.
        type = getArguments().getString("type");

        rView = view.findViewById(R.id.recycler_view);
        rView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        progressDialog = new CustomProgressDialog(getActivity());
        HashMap<String, String> hashMap = new HashMap<>();
        // The only request field is the mobile user id.
        hashMap.put(FieldName.MobileUserId, Mobileuserid.getString(getContext(), FieldName.MobileUserId));

        // Calling equalsIgnoreCase on the literal keeps a null type safe. "FAILED" and "failed"
        // both choose the failed task.
        if ("failed".equalsIgnoreCase(type)) {
            new DeliveryJobFailedAsynctask(getActivity(), hashMap) {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    progressDialog.show();
                }

                @Override
                protected void onPostExecute(List<MobileDeliveryDetails> list) {
                    progressDialog.dismiss();
                    // The result is passed straight to the adapter, with no local sorting or
                    // filtering.
                    showList(list);
                }
            }.execute();
        } else {
            new DeliveryJobCompletedAsynctask(getActivity(), hashMap) {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    progressDialog.show();
                }

                @Override
                protected void onPostExecute(List<MobileDeliveryDetails> list) {
                    progressDialog.dismiss();
                    showList(list);
                }
            }.execute();
        }

        return view;
    }

    /**
     * A new adapter is built for each result. This fragment is passed as both listeners, and its
     * listener methods do nothing, which is how drags and reorders are ignored.
     */
    private void showList(List<MobileDeliveryDetails> list) {
        mAdapter = new RecyclerViewDeliveryShipment(rView.getContext(), list, this, this);
        rView.setAdapter(mAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses the same case-insensitive test as onCreateView, so the title always matches the
        // task that was run.
        if ("failed".equalsIgnoreCase(type)) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Delivery Failed");
        } else {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Delivery Completed");
        }
    }

    /**
     * Deliberately empty.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
    }

    /**
     * Deliberately empty.
     */
    @Override
    public void onDeliveryListChanged(List<MobileDeliveryDetails> deliveryDetails) {
    }

    /**
     * Deliberately empty.
     */
    @Override
    public void onPickupListChanged(List<MobilePickups> pickups) {
    }
}
