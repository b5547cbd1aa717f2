/*
 * Shows a delivery job's check screen, where the driver must confirm the shipment code before
 * going on. onCreateView reads Hawbno, Barcode and Totquantity from the fragment arguments, wires
 * the buttons and switches the activity's tab host. onStart then fills the title, the quantity and
 * the code label. The label is the single value checked: it starts from the Barcode argument or is
 * copied from the typed field via submit. Continue opens ConfirmationDeliveryFragment only when
 * that label equals the Hawbno, and each screen change replaces realtabcontent and joins the back
 * stack.
 */
package co.ixdemex.driverapp.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.barcode.CameraPreview;
import co.ixdemex.driverapp.barcode.HoverView;

public class CompleteDeliveryFragment extends Fragment {
    private ImageButton bt_cancel,bt_continue,bt_scanbar,bt_typehawb;
    private TabHost tHost;
    private EditText edTypehawb,editbarcode;
    private Button submit;

    private String hawbno;
    private String barcode;
    private String totqunatity,totalall;

    private TextView txtbarcode;
    private TextView txttotquantity;

    private CameraPreview mPreview;
    private HoverView mHoverView;
    private Class<?> mClss;

    private CameraManager mCameraManager;

    /**
     * Request code passed with the camera permission request so its result can be told apart from
     * others.
     */
    private static final int ZXING_CAMERA_PERMISSION = 1;
    static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complete_delivery, container, false);
        // The tab host belongs to the activity layout, not this fragment's view, so it is looked
        // up through getActivity; index 3 selects the fourth tab.
        tHost = getActivity().findViewById(R.id.tabhost);
        tHost.setCurrentTab(3);

        bt_cancel = view.findViewById(R.id.bt_cancel);
        bt_continue = view.findViewById(R.id.continue_delivery);
        bt_scanbar = view.findViewById(R.id.scanbar);
        txtbarcode = view.findViewById(R.id.txtBarcode);
        txttotquantity = view.findViewById(R.id.tot_scheduled);

        bt_typehawb = view.findViewById(R.id.typehawb);
        editbarcode = view.findViewById(R.id.editbarcode);
        submit = view.findViewById(R.id.submit);

        // getArguments must not be null here, so this fragment has to be created with an arguments
        // Bundle; a missing key just leaves the field null.
        hawbno = getArguments().getString("Hawbno");
        barcode = getArguments().getString("Barcode");
        totqunatity = getArguments().getString("Totquantity");

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the typed code into the label that continue checks, so typing alone is
                // not enough without pressing submit.
                txtbarcode.setText(editbarcode.getText().toString());
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment newFragment = new DeliveryJobFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.realtabcontent, newFragment);
                // Adding to the back stack lets the back button return to this screen.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        bt_scanbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment newFragment = new SimpleScannerFragmentDelivery();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.realtabcontent, newFragment);

                Bundle bundle = new Bundle();
                // Only the Hawbno is handed to the scanner screen; the current barcode and
                // quantity are not passed.
                bundle.putString("Hawbno", hawbno);

                newFragment.setArguments(bundle);

                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        bt_typehawb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reveals the typing field; the typed text reaches the check through submit.
                editbarcode.setVisibility(View.VISIBLE);
            }
        });

        bt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // An empty label shows the toast. Otherwise the label must match hawbno ignoring
                // case, so 'ab12' passes for 'AB12'. If hawbno is null, equalsIgnoreCase returns
                // false and every non-empty code is refused.
                if (txtbarcode.getText().toString() == null || txtbarcode.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(getActivity(), "Please scan valid barcode", Toast.LENGTH_SHORT).show();
                } else if (!txtbarcode.getText().toString().equalsIgnoreCase(hawbno)) {
                    Toast.makeText(getActivity(), "Please scan valid barcode", Toast.LENGTH_SHORT).show();
                } else {
                    Fragment newFragment = new ConfirmationDeliveryFragment();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.realtabcontent, newFragment);

                    Bundle bundle = new Bundle();
                    bundle.putString("Hawbno", hawbno);
                    bundle.putString("Barcode", txtbarcode.getText().toString());
                    // The incoming quantity was read under the key Totquantity but is passed on
                    // under Quantity.
                    bundle.putString("Quantity", totqunatity);

                    newFragment.setArguments(bundle);

                    transaction.addToBackStack(null);
                    transaction.commit();
                }

            }
        });

        return view;
    }

    private void async() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no Hawbno the title falls back to the Barcode argument; if that is null too, the
        // title reads 'Delivery Job null'.
        if (hawbno != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Delivery Job #" + this.hawbno);
        } else {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Delivery Job " + this.barcode);
        }
        if (totqunatity != null) {
            txttotquantity.setText(totqunatity);
        }

        // Runs on every start, so a code entered through submit is replaced by the Barcode
        // argument again whenever the fragment restarts.
        txtbarcode.setText(this.barcode);
    }

    // Asks for the camera permission first if it is not yet granted, otherwise starts the given activity
    public void launchActivity(Class<?> clss) {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED)
        {
            mClss=clss;
            // The request is asynchronous: no activity is started in this call, only the class is
            // kept.
            ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.CAMERA},ZXING_CAMERA_PERMISSION);
        }else
        {
            Intent intent = new Intent(getActivity(), clss);
            startActivity(intent);
        }
    }
}
