/*
 * Marks one pickup as failed. The pickup number, the HAWB and any prefilled remarks come from the
 * arguments. The reasons are the "pickup" dispose codes from the local database, shown by
 * description in a spinner. The spinner index picks the code from disposeCodes. async sends the
 * pickup number, HAWB, user id, code and remarks through PickupUpdateFailedAsynctask.
 * onPostExecute reads the task's error code: "000" moves the local pickup to DLP and opens the
 * pickup list, and any other value shows the server's message or a generic failure.
 */
package co.ixdemex.driverapp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import co.ixdemex.driverapp.FieldName;
import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.asynctask.PickupUpdateFailedAsynctask;
import co.ixdemex.driverapp.db.DBHelper;
import co.ixdemex.driverapp.entity.DisposeCode;
import co.ixdemex.driverapp.entity.MobilePickups;
import co.ixdemex.driverapp.entity.UpdatePickupFailed;
import co.ixdemex.driverapp.support.CustomProgressDialog;
import co.ixdemex.driverapp.support.Mobileuserid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reports a pickup as failed with a dispose code and remarks. On success the local pickup becomes
 * DLP and the pickup list opens.
 */
public class FailedPickup extends Fragment {

    private Spinner spinner;
    private EditText edtRemarks;
    private Button btnSubmit;
    /**
     * hawbno is not shown on screen; it is only passed on in the request.
     */
    private String pickupno, remarks, hawbno;
    /**
     * Kept as a field so the click handler can turn a spinner position back into a code.
     */
    private List<DisposeCode> disposeCodes;
    private DBHelper dbhelper;
    private CustomProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_failed, container, false);
        dbhelper = new DBHelper(getActivity());
        progressDialog = new CustomProgressDialog(getActivity());

        // The keys "Pickupno", "Remarks" and "hawbNo" are case-sensitive. "hawbNo" is spelled
        // differently from the "Hawbno" key used by the delivery forms.
        pickupno = getArguments().getString("Pickupno");
        remarks = getArguments().getString("Remarks");
        hawbno = getArguments().getString("hawbNo");

        spinner = view.findViewById(R.id.spinner);
        edtRemarks = view.findViewById(R.id.edtRemarks);
        btnSubmit = view.findViewById(R.id.btnSubmit);

        // The spinner shows the descriptions; its position maps back to the code in this list.
        disposeCodes = dbhelper.getAllSDisposeCode("pickup");
        List<String> descriptions = new ArrayList<>();
        for (int i = 0; i < disposeCodes.size(); i++) {
            descriptions.add(disposeCodes.get(i).getDescription());
        }
        // descriptions is built in the same order as disposeCodes, which keeps index i of the
        // spinner equal to index i of the list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, descriptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        edtRemarks.setText(remarks);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is -1 when nothing is selected, for example when no "pickup"
                // dispose codes are stored.
                int position = spinner.getSelectedItemPosition();
                if (position < 0) {
                    Toast.makeText(getActivity(), "Please select a reason", Toast.LENGTH_SHORT).show();
                } else {
                    // For example, selecting position 0 sends the first stored pickup code,
                    // together with the text currently in the remarks field.
                    async(disposeCodes.get(position).getDispose_code(), edtRemarks.getText().toString());
                }
            }
        });

        return view;
    }

    /**
     * The parameter remarks shadows the prefill field, so the edited text is what gets sent.
     */
    private void async(String disposeCode, String remarks) {
        HashMap<String, String> hashMap = new HashMap<>();
        // Both numbers go into the request. The local lookup after success uses only pickupno.
        hashMap.put(FieldName.PickupNo, pickupno);
        hashMap.put(FieldName.HawbNo, hawbno);
        hashMap.put(FieldName.MobileUserId, Mobileuserid.getString(getContext(), FieldName.MobileUserId));
        hashMap.put(FieldName.DISPOSECODE, disposeCode);
        hashMap.put(FieldName.Remarks, remarks);

        new PickupUpdateFailedAsynctask(getActivity(), hashMap, "failed") {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected void onPostExecute(UpdatePickupFailed updatePickupFailed) {
                progressDialog.dismiss();
                // Putting the literal first means a null error code goes to the message branches
                // and does not throw.
                if ("000".equals(getErrorCode())) {
                    // Reads the local pickup, changes only its checkpoint code and writes it back.
                    MobilePickups row = dbhelper.getMobilePickups(pickupno);
                    // DLP keeps the pickup in the ASSIGNED/DLP set that PickupJobFragment loads.
                    row.setCheckpointCode("DLP");
                    dbhelper.updateCpMobilePickups(row);

                    Fragment newFragment = new PickupJobFragment();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.realtabcontent, newFragment);
                    // Pressing back from the list returns to this form.
                    transaction.addToBackStack(null);
                    // The answer may come after the app was left; the list is shown on return.
                    transaction.commitAllowingStateLoss();
                } else if (getMessage() != null) {
                    Toast.makeText(getActivity(), getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "Failed to update", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    @Override
    public void onStart() {
        // The title repeats on every onStart, including returns from the back stack.
        super.onStart();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Pickup Job #" + pickupno);
    }
}
