/*
 * Scans a code, asks the server what job it belongs to, and from the reply switches the tab host
 * and opens a delivery or pickup completion screen. handleResult shows a toast and posts the
 * scanned Runnable 2000 ms later on handler, and that Runnable runs DefineJobAsynctask with the
 * decoded text. onPause stops the camera and removes that post while scanned keeps it, so onResume
 * posts it again. A reply that arrives after the fragment has left the resumed state opens
 * nothing, and a reply that is neither a delivery nor a pickup job shows a toast and rearms the
 * scanner.
 */
package co.ixdemex.driverapp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.asynctask.DefineJobAsynctask;
import co.ixdemex.driverapp.entity.JobType;
import co.ixdemex.driverapp.support.CustomProgressDialog;

import com.google.zxing.Result;

import java.util.List;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class SimpleScannerQA extends Fragment implements ZXingScannerView.ResultHandler {
    private ZXingScannerView mScannerView;
    /**
     * Looked up from the activity each time a job is opened, so the host layout must contain
     * R.id.tabhost.
     */
    private TabHost tHost;
    /**
     * pickupno is filled from the reply just before a pickup screen opens.
     */
    String type, pickupno, hawbno;
    private CustomProgressDialog progressDialog;
    private Handler handler = new Handler();
    /**
     * The pending delayed lookup: null once it runs, and kept by onPause so onResume can post it
     * again.
     */
    private Runnable scanned;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mScannerView = new ZXingScannerView(getActivity()); // Programmatically initialize the scanner view
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Barcode");

        // Shown while the job lookup runs and dismissed when its reply arrives.
        progressDialog = new CustomProgressDialog(getActivity());
        return mScannerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();

        // Hides the soft keyboard on each resume; getView() is the scanner view returned from
        // onCreateView.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

        // A scan whose delayed step onPause held back is looked up now.
        if (scanned != null) {
            handler.postDelayed(scanned, 2000);
        }
    }

    @Override
    public void handleResult(final Result rawResult) {
        Toast.makeText(getActivity(), "Contents = " + rawResult.getText() +
                ", Format = " + rawResult.getBarcodeFormat().toString(), Toast.LENGTH_SHORT).show();

        // Work is deferred by 2000 ms on the main thread after the toast appears, or to 2000 ms
        // after the next resume if the fragment pauses first.
        scanned = new Runnable() {
            public void run() {
                scanned = null;
                // The scanner stays disarmed while the lookup runs, so no second result starts
                // another one. It is rearmed when the lookup leaves this screen showing.
                // The server is sent getText(), the decoded contents.
                new DefineJobAsynctask(getActivity(), rawResult.getText()) {

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    progressDialog.show();
                }

                @Override
                protected void onPostExecute(List<JobType> jobTypeList) {
                    progressDialog.dismiss();
                    // A fragment that was left meanwhile opens nothing; onResume rearms the scanner.
                    if (!isResumed()) {
                        return;
                    }
                    Log.e("JOBTYPE", String.valueOf(jobTypeList));
                    // Success needs a non-empty list whose first entry has error code 000,
                    // compared ignoring case; only that entry is read.
                    if (jobTypeList.size() > 0 && jobTypeList.get(0).getError_code().equalsIgnoreCase("000")) {
                        // Job type D switches to tab 3 before replacing realtabcontent with the
                        // delivery screen.
                        if (jobTypeList.get(0).getJobtype().equalsIgnoreCase("D")) {
                            tHost = getActivity().findViewById(R.id.tabhost);
                            tHost.setCurrentTab(3);
                            Fragment newFragment = new CompleteDeliveryFragment();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.realtabcontent, newFragment);
                            transaction.addToBackStack(null);
                            Bundle bundle = new Bundle();
                            // The delivery screen gets the total quantity from the reply and the
                            // decoded text under both Barcode and Hawbno.
                            bundle.putString("Totquantity", jobTypeList.get(0).getTot_quantity());
                            bundle.putString("Barcode", rawResult.getText());
                            bundle.putString("Hawbno", rawResult.getText());
                            newFragment.setArguments(bundle);
                            transaction.commit();

                        } else if (jobTypeList.get(0).getJobtype().equalsIgnoreCase("P")) {
                            tHost = getActivity().findViewById(R.id.tabhost);
                            tHost.setCurrentTab(4);
                            Fragment newFragment = new CompletePickupFragment();
                            FragmentTransaction transaction = getFragmentManager().beginTransaction();
                            transaction.replace(R.id.realtabcontent, newFragment);
                            transaction.addToBackStack(null);
                            pickupno = jobTypeList.get(0).getPickupno();
                            Bundle bundle = new Bundle();
                            // Totparcel comes from the reply's item count, e.g. a reply with 5
                            // items opens the pickup screen with Totparcel 5.
                            bundle.putString("Totparcel", jobTypeList.get(0).getNumber_of_item());
                            bundle.putString("Pickupno", pickupno);
                            bundle.putString("Barcode", rawResult.getText());
                            newFragment.setArguments(bundle);
                            transaction.commit();

                        } else {
                            // Another job type leaves this screen showing, so the scanner is
                            // rearmed for the next code.
                            Toast.makeText(getActivity(), "This HawbNo didn't record on database", Toast.LENGTH_SHORT).show();
                            mScannerView.resumeCameraPreview(SimpleScannerQA.this);
                        }

                    } else {
                        // A failed reply also keeps this screen and rearms the scanner.
                        Toast.makeText(getActivity(), "This HawbNo didn't record on database", Toast.LENGTH_SHORT).show();
                        mScannerView.resumeCameraPreview(SimpleScannerQA.this);
                    }
                }
            }.execute();
            }
        };
        handler.postDelayed(scanned, 2000);

    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera(); // Stop camera on pause
        // Removes only the post; scanned keeps the step for the next onResume.
        handler.removeCallbacks(scanned);
    }
}
