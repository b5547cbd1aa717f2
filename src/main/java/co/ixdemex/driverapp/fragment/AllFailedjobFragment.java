/*
 * Shows the failed jobs in a list. onCreateView starts a background fetch with only the driver id,
 * shows a progress dialog while it runs, and on completion builds a new adapter from the returned
 * list. Each newly created view sends a fresh request, because no data is kept between views.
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
import co.ixdemex.driverapp.asynctask.AllJobFailedAsynctask;
import co.ixdemex.driverapp.entity.AllJobCompleted;
import co.ixdemex.driverapp.rvadapter.RecyclerViewAllCompletedShipment;
import co.ixdemex.driverapp.support.CustomProgressDialog;
import co.ixdemex.driverapp.support.Mobileuserid;
import co.ixdemex.driverapp.support.SimpleDividerItemDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * The failed jobs, deliveries and pickups together, as the server lists them.
 */
public class AllFailedjobFragment extends Fragment {

    private RecyclerView rView;
    private RecyclerViewAllCompletedShipment mAdapter;
    private CustomProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);

        rView = view.findViewById(R.id.recycler_view);
        rView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        progressDialog = new CustomProgressDialog(getActivity());
        HashMap<String, String> hashMap = new HashMap<>();
        // Only the driver id is sent; unlike the open-jobs screen, no page number or page size is
        // given.
        hashMap.put(FieldName.MobileUserId, Mobileuserid.getString(getContext(), FieldName.MobileUserId));

        // The progress dialog is shown in onPreExecute and dismissed in onPostExecute, both on the
        // UI thread, around the worker's request.
        new AllJobFailedAsynctask(getActivity(), hashMap) {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected void onPostExecute(List<AllJobCompleted> list) {
                progressDialog.dismiss();
                // Failed jobs come back as AllJobCompleted objects, so the completed-jobs adapter
                // displays them unchanged.
                mAdapter = new RecyclerViewAllCompletedShipment(rView.getContext(), list);
                rView.setAdapter(mAdapter);
            }
        }.execute();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("All Failed");
    }
}
