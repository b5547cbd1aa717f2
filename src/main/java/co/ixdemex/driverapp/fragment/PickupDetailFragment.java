/*
 * Shows one stored pickup job and lets the driver map the sender's address, text or call the
 * sender, or go on to complete or fail the pickup. onCreateView only binds views and reads the
 * pickup number and barcode from the arguments. onStart loads the record from DBHelper by that
 * number, fills the views and attaches the listeners for its five clickable views, so all of this
 * is redone each time the fragment starts. The map, continue and fail actions each replace the
 * realtabcontent container with another fragment and push it on the back stack, passing values
 * from the record as arguments. The SMS and call dialogs store their EditTexts in shared fields
 * that sendSMSMessage and call read later.
 */
package co.ixdemex.driverapp.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.db.DBHandler;
import co.ixdemex.driverapp.db.DBHelper;
import co.ixdemex.driverapp.entity.MobilePickups;
import co.ixdemex.driverapp.support.CircleButton;
import co.ixdemex.driverapp.support.CustomProgressDialog;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class PickupDetailFragment extends Fragment {

    private SQLiteDatabase db;
    private static final int CALL_PHONE_PERMISSION = 1;
    private DBHelper dbhelper;
    /**
     * Loaded in onStart from pickupno and null until then; the map listener reads it only when
     * clicked.
     */
    private MobilePickups pickup;
    private ImageButton ib_call, ib_sms, bt_continue, bt_fail;
    private LinearLayout gomap;
    ImageView imSignature;
    private TextView sendername, pickuptime, remarks, address, phone, totparcel;
    /**
     * pickupno and barcode start from the arguments; onStart then replaces barcode with the stored
     * HAWB number and sets totalquantity, phoneno and mobilephoneno from the record.
     */
    private String pickupno, barcode, totalquantity, numberofitems, phoneno, mobilephoneno, imagename;

    private static FragmentManager fm;
    private TabHost tHost;
    private CustomProgressDialog progressDialog;
    private DBHandler dbHandler;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only views and arguments are set up here; the pickup record is read in onStart, which
        // runs after this method.
        final View view = inflater.inflate(R.layout.fragment_pickup_details, container, false);
        dbHandler = new DBHandler(getActivity());

        // The tab host belongs to the hosting activity's layout, not this fragment's, so it is
        // looked up through getActivity().
        tHost = getActivity().findViewById(R.id.tabhost);
        tHost.setCurrentTab(4);
        bt_continue = view.findViewById(R.id.bt_continue);

        gomap = view.findViewById(R.id.gomap);

        bt_fail = view.findViewById(R.id.bt_fail);
        ib_sms = view.findViewById(R.id.ib_sms);
        ib_call = view.findViewById(R.id.ib_call);
        // getArguments() must be non-null here; a missing "primaryNumber" key leaves pickupno null
        // for the query in onStart.
        pickupno = getArguments().getString("primaryNumber");
        barcode = getArguments().getString("hawb");
        dbhelper = new DBHelper(getActivity());
        totparcel = view.findViewById(R.id.jmltot);
        imSignature = view.findViewById(R.id.imSignature);
        pickuptime  = view.findViewById(R.id.pickup_time);
        remarks  = view.findViewById(R.id.remark_note);
        sendername  = view.findViewById(R.id.sendername_note);
        address = view.findViewById(R.id.address_note);

        phone  = view.findViewById(R.id.phone_note);
        return view;
    }

    /**
     * Geocodes a free-text address, asking Geocoder for up to five matches and keeping only the
     * first. It returns null when the geocoder gives no list, and also when anything throws: an
     * empty list makes get(0) fail, and a failed lookup throws too, and the catch leaves latlng
     * null. The map listener calls it on an AsyncTask's background thread.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {

        Geocoder coder = new Geocoder(context);
        List<Address> addresses;
        LatLng latlng = null;

        try {
            addresses = coder.getFromLocationName(strAddress, 5);
            if (addresses == null) {
                return null;
            }

            Address location = addresses.get(0);
            location.getLatitude();
            location.getLongitude();

            latlng = new LatLng(location.getLatitude(), location.getLongitude());

        } catch (Exception ex) {

            ex.printStackTrace();
        }
        Log.e("LONGLAT",String.valueOf(latlng));
        return latlng;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Pickup Job #"+pickupno);

        progressDialog = new CustomProgressDialog(getActivity());


        gomap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Context context = getActivity();
                // The geocoder may ask the network, so it runs off the main thread.
                new AsyncTask<String, Void, LatLng>() {
                @Override
                protected LatLng doInBackground(String... strAddress) {
                    return getLocationFromAddress(context, strAddress[0]);
                }

                @Override
                protected void onPostExecute(LatLng latlng) {
                // A screen left meanwhile opens no map.
                if (!isResumed()) {
                    return;
                }
                if(latlng != null) {

                    // MapsFragment receives the point as two doubles plus a "coordinate" string
                    // entry; the back stack entry lets Back return to this screen.
                    Fragment newFragment = new MapsFragment();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.realtabcontent, newFragment);
                    Bundle args = new Bundle();
                    args.putString("coordinate", "coordinate");
                    args.putDouble("latitude", latlng.latitude);
                    args.putDouble("longitude", latlng.longitude);

                    newFragment.setArguments(args);
                    transaction.addToBackStack(null);

                    transaction.commit();
                }else {
                    Toast.makeText(getActivity(), "Can not find address", Toast.LENGTH_SHORT).show();
                }
                }
                // This reads pickup when the view is clicked, not when the listener is
                // set, so it sees the record loaded further down in onStart. The address is the
                // same four joined lines shown on screen.
                }.execute(pickup.getSLine1()+", "+pickup.getSLine2()+", "+pickup.getSLine3()+", "+pickup.getSLine4());
            }
        });

        // The record is reloaded on every onStart, so changes stored while another screen was
        // shown appear on return. The lines below use the result without a null check, so
        // getMobilePickups must find a record for pickupno.
        pickup = dbhelper.getMobilePickups(pickupno);

        Log.e("PICKUPNONOH",pickup.getPickupNo());
        // totalquantity holds the item count that the continue button passes on as "Totparcel".
        totalquantity  = pickup.getNumberOfItems();

        totparcel.setText(pickup.getNumberOfItems());
        pickuptime.setText(pickup.getTime());
        remarks.setText(pickup.getRemarks());
        sendername.setText(pickup.getShipperName());
        address.setText(pickup.getSLine1()+", "+pickup.getSLine2()+", "+pickup.getSLine3()+", "+pickup.getSLine4());
        // The stored HAWB number replaces the "hawb" argument read in onCreateView; this barcode
        // goes into the SMS text and both outgoing fragments.
        barcode = pickup.getHawbNo();
        phone.setText(pickup.getSMobileNo());

        phoneno = pickup.getSTelNo1();
        mobilephoneno = pickup.getSMobileNo();

        // The mobile number wins when non-empty; otherwise a non-empty landline is shown, and if
        // both are empty or null the label keeps what the earlier setText left. For example, a
        // mobile number of "" and a landline of "555" show "555".
        if(mobilephoneno != null && !mobilephoneno.equalsIgnoreCase("")) {
            phone.setText(mobilephoneno);
        }else {
            if(phoneno != null && !phoneno.equalsIgnoreCase("")) {
                phone.setText(phoneno);
            }
        }

        // The dialog starts with the shown number and a two-line message of barcode and sender
        // name, both editable before sending.
        ib_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(PickupDetailFragment.this.getContext());
                dialog.setTitle("Sending Sms");
                dialog.setContentView(R.layout.fragment_sms);

                // These EditTexts go into fields, not locals, because sendSMSMessage reads them
                // from there.
                txtphoneNo = dialog.findViewById(R.id.txtPhoneNo);
                txtphoneNo.setText(phone.getText());

                txtMessage = dialog.findViewById(R.id.txtMessage);
                txtMessage.setText(barcode+"\n"+sendername.getText());

                Button dialogButton = dialog.findViewById(R.id.btnSendSMS);

                // The window attributes are copied and widened to fill the screen in both
                // directions before the dialog is shown.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;

                dialog.getWindow().setAttributes(lp);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes whether or not sending worked; sendSMSMessage reports
                        // the outcome by toast.
                        sendSMSMessage();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        ib_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(PickupDetailFragment.this.getContext());
                dialog.setTitle("Call Recipient");
                dialog.setContentView(R.layout.fragment_call);

                // call() reads the number through this field, including the retry after the
                // permission prompt, which uses whatever dialog set the field last.
                txtphoneNo = dialog.findViewById(R.id.txtPhoneNo);
                txtphoneNo.setText(phone.getText());

                CircleButton dialogButton = dialog.findViewById(R.id.buttoncall);
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        call();
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        bt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This runs on every press, before the transaction, so it has already happened
                // even if the user backs out of the next screen.
                dbHandler.dropTable();
                Fragment newFragment = new CompletePickupFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.realtabcontent, newFragment);

                Bundle args = new Bundle();
                // The receiving fragment must read these same keys: "Pickupno", "Totparcel" and
                // "Barcode".
                args.putString("Pickupno", pickupno);
                args.putString("Totparcel", totalquantity);
                args.putString("Barcode", barcode);

                newFragment.setArguments(args);
                transaction.addToBackStack(null);

                transaction.commit();

            }
        });

        bt_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment newFragment = new FailedPickup();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.realtabcontent, newFragment);

                Bundle args = new Bundle();
                args.putString("Pickupno", pickupno);
                // Remarks come from the label's current text, set in onStart from the record, and
                // the barcode goes under "hawbNo" here rather than "Barcode".
                args.putString("Remarks", remarks.getText().toString());
                args.putString("hawbNo",barcode);

                newFragment.setArguments(args);
                transaction.addToBackStack(null);

                transaction.commit();

            }
        });
    }

    /**
     * Set by whichever dialog was opened last and null until one is shown, so call and
     * sendSMSMessage rely on a dialog having set them.
     */
    EditText txtMessage,txtphoneNo;

    private void call(){
        String phoneNo = txtphoneNo.getText().toString();
        // ACTION_CALL dials at once instead of opening the dialer, and it needs the CALL_PHONE
        // permission. Until that is granted at run time, it is asked for, and
        // onRequestPermissionsResult places the call once it is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] {Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION);
            return;
        }
        Intent in= new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + phoneNo));
        try {
            startActivity(in);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity().getApplicationContext(), "yourActivity is not founded", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only this fragment's request code with a granted first result retries the call; a
        // denial, or an empty result from an interrupted prompt, does nothing.
        if (requestCode == CALL_PHONE_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            call();
        }
    }

    /**
     * Sends the dialog's text as one SMS with no sent or delivery PendingIntents, so "SMS sent."
     * only means sendTextMessage returned without throwing, not that the message arrived. An empty
     * number or message makes SmsManager throw IllegalArgumentException, and a missing SEND_SMS
     * permission throws SecurityException; both reach the catch and show the failure toast.
     */
    public void sendSMSMessage() {
        Log.i("Send SMS", "");

        String phoneNo = txtphoneNo.getText().toString();
        String message = txtMessage.getText().toString();

        try {

            SmsManager.getDefault().sendTextMessage(phoneNo, null, message, null, null);
            Toast.makeText(getActivity().getApplicationContext(), "SMS sent.",
                    Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getActivity().getApplicationContext(),
                    "SMS faild, please try again.", Toast.LENGTH_LONG).show();
            e.printStackTrace();

        }

    }
}
