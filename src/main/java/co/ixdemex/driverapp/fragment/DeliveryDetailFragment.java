/*
 * Shows one delivery job, looked up in the local database by its "primaryNumber" argument, and
 * offers the actions the driver can take on it: open it on a map, complete it, fail it, text or
 * call the contact. onCreateView only binds views and creates the DBHelper; onStart loads the
 * MobileDeliveryDetails record, fills the text views and attaches every click listener, so the
 * fields those listeners read are set before any click. Map, complete and fail each replace the
 * contents of R.id.realtabcontent with another fragment and add the step to the back stack. The
 * SMS and call dialogs store their phone field in txtphoneNo, which sendSMSMessage and call read
 * later, and a missing call permission is requested and then retried through
 * onRequestPermissionsResult.
 */
package co.ixdemex.driverapp.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import co.ixdemex.driverapp.db.DBHelper;
import co.ixdemex.driverapp.entity.MobileDeliveryDetails;
import co.ixdemex.driverapp.support.CircleButton;
import co.ixdemex.driverapp.support.CustomProgressDialog;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class DeliveryDetailFragment extends Fragment {


    /**
     * Belongs to the hosting activity's layout, not this fragment's view, so it is found through
     * getActivity().
     */
    private TabHost tHost;
    /**
     * Request code sent with the CALL_PHONE request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int CALL_PHONE_PERMISSION = 1;

    private LinearLayout gomap;
    private ImageButton bt_continue, bt_fail, ib_sms, ib_call;

    /**
     * Loaded in onStart and read later by the map listener to rebuild the address string.
     */
    private MobileDeliveryDetails delivery;
    private DBHelper dbhelper;
    /**
     * Job number: database key, title suffix, SMS text and argument passed on to the complete and
     * fail screens.
     */
    String hawbno;
    private String totalquantity;
    private TextView totparcel, pickuptime, address, sendername, remarks, phone;
    /**
     * Mobile number is shown in preference to the first telephone number; see onStart.
     */
    private String mobilephoneno, phoneno;
    private CustomProgressDialog progressDialog;
    ImageView imSignature;
    /**
     * Reassigned each time the SMS or call dialog opens, so call and sendSMSMessage read the field
     * of whichever dialog was opened last.
     */
    EditText txtphoneNo;
    String imagename;
    EditText txtMessage;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_delivery_detail, container, false);

        tHost = getActivity().findViewById(R.id.tabhost);
        // Tab indexes start at zero, so this selects the fourth tab.
        tHost.setCurrentTab(3);


        gomap = view.findViewById(R.id.gomap);
        bt_continue = view.findViewById(R.id.bt_continue);
        bt_fail = view.findViewById(R.id.bt_fail);
        ib_sms = view.findViewById(R.id.ib_sms);
        ib_call = view.findViewById(R.id.ib_call);
        // getArguments() must be non-null here; a fragment created without arguments fails with a
        // NullPointerException.
        hawbno = getArguments().getString("primaryNumber");
        imSignature = view.findViewById(R.id.imSignature);



        totparcel = view.findViewById(R.id.jmltot);
        pickuptime = view.findViewById(R.id.pickup_time);
        remarks = view.findViewById(R.id.remark_note);
        sendername = view.findViewById(R.id.sendername_note);
        address = view.findViewById(R.id.address_note);
        phone = view.findViewById(R.id.phone_note);

        // Created here but first queried in onStart, which the lifecycle runs after onCreateView.
        dbhelper = new DBHelper(getActivity());

        Log.e("HawbNo", hawbno);

        return view;
    }

    /**
     * Geocodes a free-text address and returns the first match, or null when nothing usable comes
     * back. It blocks on the lookup, which is why the map listener calls it from doInBackground.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {

        Geocoder coder = new Geocoder(context);
        List<Address> addresses;
        LatLng latlng = null;



        try {

            // May throw an IOException
            addresses = coder.getFromLocationName(strAddress, 5);
            if (addresses == null) {
                return null;
            }

            // An empty result list makes get(0) throw IndexOutOfBoundsException; the catch below
            // absorbs it and null is returned.
            Address location = addresses.get(0);


            latlng = new LatLng(location.getLatitude(), location.getLongitude());



        } catch (Exception ex) {

            // Any failure leaves latlng null, which the caller turns into a "Can not find address"
            // toast.
            ex.printStackTrace();
        }

        Log.e("LONGLAT", String.valueOf(latlng));
        return latlng;
    }

    @Override
    public void onStart() {
        super.onStart();


        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Delivery Job #" + hawbno);


        progressDialog = new CustomProgressDialog(getActivity());

        // Re-queried on every start, so returning from a back-stack fragment shows the current
        // database values.
        delivery = dbhelper.getMobileDeliveryDetails(hawbno);

        totalquantity = delivery.getTotalQuantity();
        mobilephoneno = delivery.getCMobileNo();
        phoneno = delivery.getCTelNo1();

        totparcel.setText(totalquantity);
        pickuptime.setText(delivery.getTime());
        remarks.setText(delivery.getRemarks());
        sendername.setText(delivery.getCContctPerson());
        // The four lines are always joined with ", ", so blank lines still leave separators, e.g.
        // "Main St, , , " for a one-line address; a null line appears as the text "null".
        address.setText(delivery.getCLine1() + ", " + delivery.getCLine2() + ", " +
                delivery.getCLine3() + ", " + delivery.getCLine4());

        // Falls back to the telephone number only when the mobile is null or empty; if both are,
        // the view keeps its layout text.
        if ((mobilephoneno != null) && !mobilephoneno.equalsIgnoreCase("")) {
            phone.setText(mobilephoneno);
        } else if ((phoneno != null) && !phoneno.equalsIgnoreCase("")) {
            phone.setText(phoneno);
        }

        gomap.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Captured on the main thread so the background task has a context without
                // touching the fragment from another thread.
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
                    // A null result from getLocationFromAddress means no match or a lookup error;
                    // either way only a toast is shown.
                    if (latlng != null) {


                        Fragment newFragment = new MapsFragment();
                        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.realtabcontent, newFragment);

                        Bundle args = new Bundle();
                        args.putString("coordinate", "coordinate");
                        // Coordinates travel as two doubles because a LatLng is not put in the
                        // bundle.
                        args.putDouble("latitude", latlng.latitude);
                        args.putDouble("longitude", latlng.longitude);


                        newFragment.setArguments(args);

                        // Back-stack entry lets the back button return to these details instead of
                        // leaving the tab.
                        transaction.addToBackStack(null);
                        transaction.commit();

                    } else {
                        Toast.makeText(getActivity(), "Can not find address", Toast.LENGTH_SHORT).show();
                    }
                }
                }.execute(delivery.getCLine1() + ", " + delivery.getCLine2() + ", " +
                        delivery.getCLine3() + ", " + delivery.getCLine4());
            }
        });


        bt_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment newFragment = new CompleteDeliveryFragment();
                final FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.realtabcontent, newFragment);

                Bundle args = new Bundle();
                // Keys "Hawbno" and "Totquantity" are what the completion screen is given to read.
                args.putString("Hawbno", hawbno);
                args.putString("Totquantity", totalquantity);

                newFragment.setArguments(args);

                transaction.addToBackStack(null);
                transaction.commit();
            }
        });


        ib_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getContext());
                dialog.setTitle("Sending Sms");
                dialog.setContentView(R.layout.fragment_sms);
                txtphoneNo = dialog.findViewById(R.id.txtPhoneNo);

                // Prefilled from the displayed number, so the fallback chosen in onStart applies
                // here too.
                txtphoneNo.setText(phone.getText());

                txtMessage = dialog.findViewById(R.id.txtMessage);
                // Default text is the job number and the sender name on separate lines; the driver
                // may edit both fields before sending.
                txtMessage.setText(hawbno + "\n" + sendername.getText());
                Button dialogButton = dialog.findViewById(R.id.btnSendSMS);

                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                // Copying the current attributes first keeps the dialog's other window settings
                // while only width and height change to full screen.
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialog.getWindow().setAttributes(lp);

                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendSMSMessage();
                        // The dialog closes whether or not sending succeeded; sendSMSMessage
                        // reports the outcome by toast.
                        dialog.dismiss();

                    }

                });

                dialog.show();

            }
        });



        ib_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(getContext());
                dialog.setTitle("Call Recipient");
                dialog.setContentView(R.layout.fragment_call);
                txtphoneNo = dialog.findViewById(R.id.txtPhoneNo);

                txtphoneNo.setText(phone.getText());

                CircleButton dialogButton = dialog.findViewById(R.id.buttoncall);

                // if button is clicked, close the custom dialog
                dialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // call() may only request permission and return; the dialog still closes,
                        // and the call is placed later from onRequestPermissionsResult.
                        call();
                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });

        bt_fail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Fragment newFragment = new FailedDelivery();
                final FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.realtabcontent, newFragment);

                Bundle args = new Bundle();
                args.putString("Hawbno", hawbno);
                // Remarks are taken from the text view, i.e. the value loaded from the database in
                // onStart.
                args.putString("Remarks", remarks.getText().toString());

                newFragment.setArguments(args);

                transaction.addToBackStack(null);
                transaction.commit();

            }
        });
    }

    private void call() {
        // Read before the permission check, but the retry from onRequestPermissionsResult reads
        // this same EditText again.
        String phoneNo = txtphoneNo.getText().toString();

        // ACTION_CALL places the call directly, without a dialer confirmation step, and needs the
        // CALL_PHONE permission. Until that is granted at run time, it is asked for, and
        // onRequestPermissionsResult places the call once it is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] {Manifest.permission.CALL_PHONE}, CALL_PHONE_PERMISSION);
            return;
        }
        // The number is appended to "tel:" unencoded, exactly as typed in the dialog.
        Intent in = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNo));

        try {
            startActivity(in);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(getActivity().getApplicationContext(), "yourActivity is not founded", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only one permission is requested, so only the first result is checked; a denial does
        // nothing further.
        if (requestCode == CALL_PHONE_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            call();
        }
    }

    /**
     * Sends the dialog's text as a single message without any user confirmation, using the default
     * SmsManager.
     */
    public void sendSMSMessage() {
        Log.i("Send SMS", "");

        String phoneNo = txtphoneNo.getText().toString();
        String message = txtMessage.getText().toString();

        try {
            // Null sent and delivery intents mean no status comes back, so "SMS sent." only means
            // the message was handed to the system; an empty number or message makes this throw
            // IllegalArgumentException, which lands in the catch below.
            SmsManager.getDefault().sendTextMessage(phoneNo, null, message, null, null);
            Toast.makeText(getActivity().getApplicationContext(), "SMS sent.", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(getActivity().getApplicationContext(),
                    "SMS faild, please try again.", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

}
