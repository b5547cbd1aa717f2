/*
 * Completes one delivery: the HAWB, barcode and quantity come in as arguments and are shown, and
 * the typed receiver name is sent with them to the server. onCreateView fills the fields that
 * async and onStart read later, so it must run before either of them. A click checks the name and
 * calls async. That runs DeliveryCompletedAsynctask, and its onPostExecute uses the task's error
 * code and message to choose one of three outcomes: mark the local row and open the list, show the
 * server message, or show a generic failure.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import co.ixdemex.driverapp.FieldName;
import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.asynctask.DeliveryCompletedAsynctask;
import co.ixdemex.driverapp.db.DBHelper;
import co.ixdemex.driverapp.entity.MobileDeliveryDetails;
import co.ixdemex.driverapp.entity.UpdateDeliveryComplete;
import co.ixdemex.driverapp.support.CustomProgressDialog;
import co.ixdemex.driverapp.support.Mobileuserid;

import java.util.HashMap;

/**
 * Last step of a delivery: shows the HAWB, barcode and quantity, asks the receiver's name and
 * reports the delivery as completed. On success the local row becomes DLC and the delivery list
 * opens.
 */
public class ConfirmationDeliveryFragment extends Fragment {

    /**
     * Bound in onCreateView. They stay valid only while this fragment's view exists.
     */
    private TextView txtHawbno, txtBarcode, txtQuantity;
    private EditText edtConsignee;
    private Button btnSubmit;
    /**
     * Argument values. They are shown on screen, reused in the request map and used in the action
     * bar title.
     */
    private String hawbno, barcode, quantity;
    /**
     * Used only after a successful answer, to move the local row to its new checkpoint.
     */
    private DBHelper dbhelper;
    /**
     * One dialog, shown in onPreExecute and dismissed in onPostExecute of the same task.
     */
    private CustomProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirmation_delivery, container, false);
        dbhelper = new DBHelper(getActivity());
        progressDialog = new CustomProgressDialog(getActivity());

        // getArguments() must be non-null. The keys are case-sensitive, and a missing key gives a
        // null value.
        hawbno = getArguments().getString("Hawbno");
        barcode = getArguments().getString("Barcode");
        quantity = getArguments().getString("Quantity");

        txtHawbno = view.findViewById(R.id.txtHawbno);
        txtBarcode = view.findViewById(R.id.txtBarcode);
        txtQuantity = view.findViewById(R.id.txtQuantity);
        edtConsignee = view.findViewById(R.id.edtConsignee);
        btnSubmit = view.findViewById(R.id.btnSubmit);

        txtHawbno.setText(hawbno);
        txtBarcode.setText(barcode);
        txtQuantity.setText(quantity);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a name of only spaces count as empty. For example, "   " becomes
                // "" and the toast is shown.
                String consignee = edtConsignee.getText().toString().trim();
                if (consignee.equals("")) {
                    Toast.makeText(getActivity(), "Please fill receiver name", Toast.LENGTH_SHORT).show();
                } else {
                    async(consignee);
                }
            }
        });

        return view;
    }

    /**
     * The request map uses FieldName keys. The user id is read from Mobileuserid under the same
     * key name that it is sent with.
     */
    private void async(String consignee) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(FieldName.HawbNo, hawbno);
        hashMap.put(FieldName.MobileUserId, Mobileuserid.getString(getContext(), FieldName.MobileUserId));
        hashMap.put(FieldName.CONSIGNEE, consignee);
        hashMap.put(FieldName.ITEMQUANTITY, quantity);
        hashMap.put(FieldName.BARCODE, barcode);

        // execute() starts the task. onPreExecute and onPostExecute run on the UI thread, so they
        // can touch the dialog and the views.
        new DeliveryCompletedAsynctask(getActivity(), hashMap, "completed") {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog.show();
            }

            @Override
            protected void onPostExecute(UpdateDeliveryComplete updateDeliveryComplete) {
                progressDialog.dismiss();
                // Putting the literal first means a null error code falls through to the other
                // branches and does not throw.
                if ("000".equals(getErrorCode())) {
                    // Reads the full local row for this HAWB, changes only its checkpoint code and
                    // writes it back.
                    MobileDeliveryDetails row = dbhelper.getMobileDeliveryDetails(hawbno);
                    // The list opened next asks for ASSIGNED and DLP rows, so DLC takes this
                    // delivery out of that set.
                    row.setCheckpointCode("DLC");
                    dbhelper.updateCpMobileDeliveryDetails(row);
                    Toast.makeText(getActivity(), getMessage(), Toast.LENGTH_SHORT).show();

                    Fragment newFragment = new DeliveryJobFragment();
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
        // onStart runs again each time the fragment returns from the back stack, so the title is
        // restored. The cast requires an AppCompatActivity host that has an action bar.
        super.onStart();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Delivery Job #" + hawbno);
    }
}
