/*
 * Lets a driver finish a pickup. Scanned barcodes are read through DBHandler and listed with a
 * running total against the expected count. Scan swaps in the scanner fragment and passes it the
 * same three arguments, so it can come back to this pickup. Submit sends every code as one
 * comma-joined string with the summed quantity. On a "000" reply, the local pickup row is marked
 * DLC through DBHelper, the scan table is dropped, and the pickup list replaces this screen.
 */
package co.ixdemex.driverapp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import co.ixdemex.driverapp.FieldName;
import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.asynctask.PickupCompletedAsyncTask;
import co.ixdemex.driverapp.db.DBHandler;
import co.ixdemex.driverapp.db.DBHelper;
import co.ixdemex.driverapp.entity.Barcode;
import co.ixdemex.driverapp.entity.MobilePickups;
import co.ixdemex.driverapp.entity.UpdatePickupComplete;
import co.ixdemex.driverapp.rvadapter.RecyclerViewBarcode;
import co.ixdemex.driverapp.support.CustomProgressDialog;
import co.ixdemex.driverapp.support.Mobileuserid;
import co.ixdemex.driverapp.support.SimpleDividerItemDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * The barcodes scanned for a pickup, counted against its expected parcels. Submit reports the
 * pickup completed with those barcodes; on success the pickup becomes DLC and the scans are
 * cleared.
 */
public class CompletePickupFragment extends Fragment {
    private TextView txtPickupno, txtTotal;
    private RecyclerView rView;
    private Button btnScan, btnSubmit;

    private DBHelper dbhelper;
    private DBHandler dbHandler;
    private CustomProgressDialog progressDialog;

    private String pickupno, totparcel, barcode;
    private List<Barcode> barcodeList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complete_pickup, container, false);
        dbhelper = new DBHelper(getActivity());
        dbHandler = new DBHandler(getActivity());
        progressDialog = new CustomProgressDialog(getActivity());

        // getArguments must not be null: this screen expects Pickupno, Totparcel and Barcode from
        // whoever opens it, and the scan button passes the same keys onward.
        pickupno = getArguments().getString("Pickupno");
        totparcel = getArguments().getString("Totparcel");
        barcode = getArguments().getString("Barcode");

        txtPickupno = view.findViewById(R.id.txtPickupno);
        txtTotal = view.findViewById(R.id.txtTotal);
        btnScan = view.findViewById(R.id.btnScan);
        btnSubmit = view.findViewById(R.id.btnSubmit);

        rView = view.findViewById(R.id.rvBarcode);
        rView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        // The list is loaded each time the view is created, including when the back stack returns
        // here from the scanner, so new scans appear then.
        barcodeList = dbHandler.getAllBarcodes();
        rView.setAdapter(new RecyclerViewBarcode(getActivity(), barcodeList));

        txtPickupno.setText(pickupno);
        // Example: two barcodes with quantities 3 and 2 and a Totparcel of 10 show "5 / 10".
        txtTotal.setText(scannedQuantity() + " / " + totparcel);

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment newFragment = new SimpleScannerFragmentPickup();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // replace puts the scanner in the tab container; with addToBackStack, pressing
                // back returns here and rebuilds this view.
                transaction.replace(R.id.realtabcontent, newFragment);

                Bundle bundle = new Bundle();
                bundle.putString("Pickupno", pickupno);
                bundle.putString("Totparcel", totparcel);
                bundle.putString("Barcode", barcode);
                newFragment.setArguments(bundle);

                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit is blocked only when nothing was scanned; a total below Totparcel is
                // still sent.
                if (barcodeList.size() < 1) {
                    Toast.makeText(getActivity(), "Please scan barcode", Toast.LENGTH_SHORT).show();
                } else {
                    async();
                }
            }
        });

        return view;
    }

    /**
     * Sums the item quantities rather than counting list entries, so one barcode scanned three
     * times counts as 3; an empty list gives 0.
     */
    private int scannedQuantity() {
        int total = 0;
        for (int i = 0; i < barcodeList.size(); i++) {
            total += barcodeList.get(i).getItemQuantity();
        }
        return total;
    }

    private void async() {
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < barcodeList.size(); i++) {
            // A comma goes before every code but the first, so codes A1, B2 and C3 become
            // "A1,B2,C3" with no trailing comma.
            if (i > 0) {
                codes.append(",");
            }
            codes.append(barcodeList.get(i).getMessages());
        }

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(FieldName.PickupNo, pickupno);
        hashMap.put(FieldName.MobileUserId, Mobileuserid.getString(getContext(), FieldName.MobileUserId));
        hashMap.put(FieldName.ITEMQUANTITY, String.valueOf(scannedQuantity()));
        hashMap.put(FieldName.BARCODE, codes.toString());

        // "completed" is the mode handed to the task; getErrorCode and getMessage are read in
        // onPostExecute, after the worker has set them.
        new PickupCompletedAsyncTask(getActivity(), hashMap, "completed") {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected void onPostExecute(UpdatePickupComplete updatePickupComplete) {
                progressDialog.dismiss();
                // Putting the constant first keeps a null error code, from a timeout or an
                // unparsable reply, in the failure branches without throwing.
                if ("000".equals(getErrorCode())) {
                    // The local row is marked DLC and the scans are dropped only on success, so a
                    // failed submit keeps the scans for another try.
                    MobilePickups row = dbhelper.getMobilePickups(pickupno);
                    row.setCheckpointCode("DLC");
                    dbhelper.updateCpMobilePickups(row);
                    dbHandler.dropTable();
                    Toast.makeText(getActivity(), getMessage(), Toast.LENGTH_SHORT).show();

                    Fragment newFragment = new PickupJobFragment();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.realtabcontent, newFragment);
                    transaction.addToBackStack(null);
                    // The answer may come after the app was left; the list is shown on return.
                    transaction.commitAllowingStateLoss();
                } else if (getMessage() != null) {
                    // The server's message is shown when there is one; otherwise a generic text is
                    // shown.
                    Toast.makeText(getActivity(), getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "Failed to update", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Pickup Job #" + pickupno);
    }
}
