/*
 * Shows a full-screen ZXing camera view, and a decoded code is counted in the local barcode table
 * before CompletePickupFragment replaces this screen, carrying the pickup number, parcel total and
 * barcode this fragment was opened with. onCreateView reads those arguments, and onResume arms the
 * scanner and starts the camera. handleResult shows a toast at once and posts the table write and
 * navigation as the scanned Runnable, to run 2000 ms later. onPause stops the camera and removes
 * that post while scanned keeps it, so onResume posts it again. The private async method asks the
 * server about the code through CheckBarcodeAsynctask and applies the same write and navigation
 * unless a successful reply names another pickup number.
 */
package co.ixdemex.driverapp.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.FieldName;
import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.asynctask.CheckBarcodeAsynctask;
import co.ixdemex.driverapp.db.DBHandler;
import co.ixdemex.driverapp.entity.Barcode;
import co.ixdemex.driverapp.entity.JobType;
import co.ixdemex.driverapp.support.CustomProgressDialog;

import com.google.zxing.Result;

import java.util.HashMap;
import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class SimpleScannerFragmentPickup extends Fragment implements ZXingScannerView.ResultHandler {
    /**
     * Built in onCreateView and returned as the whole view, so the camera calls in onResume and
     * onPause need onCreateView to have run first.
     */
    private ZXingScannerView mScannerView;
    private DBHandler dbHandler;
    /**
     * contbarcode is set by the delayed step to String.valueOf of the scan result and is the key
     * both table writes use; pickupno and totalparcel come from the arguments and are passed on.
     */
    private String contbarcode, pickupno, totalparcel, list, arrayrawresult;
    /**
     * Count stored for a code seen for the first time; a repeat scan writes the stored count plus
     * one instead.
     */
    private int itemQuantity = 1;
    /**
     * fbarcode is the Barcode argument, forwarded unchanged rather than replaced by the scanned
     * code.
     */
    private String fbarcode, type;
    private CustomProgressDialog progressDialog;
    /**
     * Created with the fragment, so it posts to the Looper of the thread that constructed it, and
     * scanned runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * The pending delayed step: set in handleResult, set back to null when it runs, and left in
     * place by onPause so onResume can post it again.
     */
    private Runnable scanned;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mScannerView = new ZXingScannerView(getActivity()); // Programmatically initialize the scanner view
        dbHandler = new DBHandler(getActivity());
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Barcode");
        // The fragment must be given an arguments Bundle, otherwise getArguments() is null and
        // this line throws; a missing key reads as null.
        pickupno = getArguments().getString("Pickupno");
        fbarcode = getArguments().getString("Barcode");
        totalparcel = getArguments().getString("Totparcel");
        Log.e("TOOT", totalparcel);
        progressDialog = new CustomProgressDialog(getActivity());
        list = getArguments().getString("list");
        return mScannerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set before the camera starts so the first decode is delivered to
        // handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
        // A scan whose delayed step onPause held back is handled now.
        if (scanned != null) {
            // The 2000 ms wait starts again from this resume, not from the original scan.
            handler.postDelayed(scanned, 2000);
        }
    }

    /**
     * Runs once per decoded code. The toast shows at once, while the table write and the
     * navigation run 2000 ms later on the main thread, or 2000 ms after the next resume if the
     * fragment pauses first.
     */
    @Override
    public void handleResult(final Result rawResult) {
        // String.valueOf calls the Result's toString; the delayed step keys the table with that
        // same form, while the toast shows getText().
        Log.e("RESULT", String.valueOf(rawResult));
        Toast.makeText(getActivity(), "Contents = " + rawResult.getText() +
                ", Format = " + rawResult.getBarcodeFormat().toString(), Toast.LENGTH_SHORT).show();

        scanned = new Runnable() {
            public void run() {
                scanned = null;
                // The view delivers no further result after handleResult until this call rearms
                // it, and it runs before the table work and navigation.
                mScannerView.resumeCameraPreview(SimpleScannerFragmentPickup.this);
                contbarcode = String.valueOf(rawResult);
                // A stored row means the code was scanned before; null means it is new.
                Barcode stored = dbHandler.getBarcode(String.valueOf(rawResult));
                if (stored != null) {
                    // Overwrites the row with one more than stored, e.g. a stored count of 2
                    // becomes 3; the logs below still print the old row.
                    dbHandler.updateBarcode(new Barcode(String.valueOf(contbarcode), stored.getItemQuantity() + 1));
                    Log.e("Print", stored.getMessages());
                    Log.e("Quantity", String.valueOf(stored.getItemQuantity()));
                    // Replaces whatever is in realtabcontent and adds to the back stack, so Back
                    // returns to this scanner, which onResume rearms.
                    Fragment newFragment = new CompletePickupFragment();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.realtabcontent, newFragment);
                    transaction.addToBackStack(null);
                    // The same three keys this fragment was opened with, holding the same values,
                    // so CompletePickupFragment sees this pickup's data and not the scanned code.
                    Bundle bundle = new Bundle();
                    bundle.putString("Pickupno", pickupno);
                    Log.e("TOOT2", "totalparcel");
                    bundle.putString("Totparcel", totalparcel);
                    bundle.putString("Barcode", fbarcode);
                    Log.e("PICKCEK", pickupno);
                    newFragment.setArguments(bundle);
                    // Because onPause removes the posted step, this commit only runs between a
                    // resume and the next pause, before the state is saved.
                    transaction.commit();
                } else {
                    // First sight of this code: a new row with itemQuantity, which is 1.
                    dbHandler.addBarcode(new Barcode(String.valueOf(contbarcode), itemQuantity));
                    Fragment newFragment = new CompletePickupFragment();
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.replace(R.id.realtabcontent, newFragment);
                    transaction.addToBackStack(null);
                    Bundle bundle = new Bundle();
                    bundle.putString("Pickupno", pickupno);
                    Log.e("TOOT2", "totalparcel");
                    bundle.putString("Totparcel", totalparcel);
                    bundle.putString("Barcode", fbarcode);
                    Log.e("PICKCEK", pickupno);
                    newFragment.setArguments(bundle);
                    transaction.commit();
                }
            }
        };
        handler.postDelayed(scanned, 2000);
    }

    /**
     * Sends rawresult as the HawbNo field to CheckBarcodeAsynctask and, when the reply arrives,
     * writes the table and navigates the same way as the delayed step in handleResult.
     */
    private void async(final String rawresult) {
        HashMap<String, String> data = new HashMap<>();
        data.put(FieldName.HawbNo, String.valueOf(rawresult));
        new CheckBarcodeAsynctask(getActivity(), data) {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Shown before the request; onPostExecute dismisses it first on every path.
                progressDialog.show();
            }

            @Override
            protected void onPostExecute(List<JobType> jobTypeList) {
                progressDialog.dismiss();
                // A reply counts as a success only when the list is non-null and non-empty and its
                // first entry's error code equals 000 ignoring case; later entries are not read.
                if (jobTypeList != null && jobTypeList.size() > 0 && jobTypeList.get(0).getError_code().equalsIgnoreCase("000")) {
                    // On success the code must belong to this pickup; the comparison ignores case.
                    if (jobTypeList.get(0).getPickupno().equalsIgnoreCase(pickupno)) {
                        // Looked up by rawresult, while both writes below use the contbarcode
                        // field set by the delayed step in handleResult.
                        Barcode stored = dbHandler.getBarcode(String.valueOf(rawresult));
                        if (stored != null) {
                            dbHandler.updateBarcode(new Barcode(String.valueOf(contbarcode), stored.getItemQuantity() + 1));
                            Log.e("Print", stored.getMessages());
                            Log.e("Quantity", String.valueOf(stored.getItemQuantity()));
                            Fragment newFragment = new CompletePickupFragment();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.realtabcontent, newFragment);
                            transaction.addToBackStack(null);
                            Bundle bundle = new Bundle();
                            bundle.putString("Pickupno", pickupno);
                            Log.e("TOOT2", "totalparcel");
                            bundle.putString("Totparcel", totalparcel);
                            bundle.putString("Barcode", fbarcode);
                            Log.e("PICKCEK", pickupno);
                            newFragment.setArguments(bundle);
                            transaction.commit();

                        } else {
                            dbHandler.addBarcode(new Barcode(String.valueOf(contbarcode), itemQuantity));
                            Fragment newFragment = new CompletePickupFragment();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.realtabcontent, newFragment);
                            transaction.addToBackStack(null);
                            Bundle bundle = new Bundle();
                            bundle.putString("Pickupno", pickupno);
                            Log.e("TOOT2", "totalparcel");
                            bundle.putString("Totparcel", totalparcel);
                            bundle.putString("Barcode", fbarcode);
                            Log.e("PICKCEK", pickupno);
                            newFragment.setArguments(bundle);
                            transaction.commit();
                        }

                    } else {
                        // A code tied to another pickup gets only this toast: no table write and
                        // no navigation.
                        Toast.makeText(getActivity(), "Hawbno alredy in another pickupnumber", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any reply that is not a success, including null or empty, takes the same
                    // write and navigation as a matching pickup.
                    Barcode stored = dbHandler.getBarcode(String.valueOf(rawresult));
                    if (stored != null) {
                        dbHandler.updateBarcode(new Barcode(String.valueOf(contbarcode), stored.getItemQuantity() + 1));
                        Log.e("Print", stored.getMessages());
                        Log.e("Quantity", String.valueOf(stored.getItemQuantity()));
                        Fragment newFragment = new CompletePickupFragment();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.realtabcontent, newFragment);
                        transaction.addToBackStack(null);
                        Bundle bundle = new Bundle();
                        bundle.putString("Pickupno", pickupno);
                        bundle.putString("Totparcel", totalparcel);
                        bundle.putString("Barcode", fbarcode);
                        Log.e("PICKCEK", pickupno);
                        newFragment.setArguments(bundle);
                        transaction.commit();

                    } else {
                        dbHandler.addBarcode(new Barcode(String.valueOf(contbarcode), itemQuantity));
                        Fragment newFragment = new CompletePickupFragment();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.realtabcontent, newFragment);
                        transaction.addToBackStack(null);
                        Bundle bundle = new Bundle();
                        bundle.putString("Pickupno", pickupno);
                        bundle.putString("Totparcel", totalparcel);
                        bundle.putString("Barcode", fbarcode);
                        Log.e("PICKCEK", pickupno);
                        newFragment.setArguments(bundle);
                        transaction.commit();
                    }
                }
            }
        }.execute();
    }


    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera(); // Stop camera on pause
        // Only the post is removed; scanned still holds the step, so the next onResume posts it
        // again.
        handler.removeCallbacks(scanned);
    }
}
