/*
 * Wraps a ZXing camera view as a fragment that shows it. onCreateView builds the view and reads
 * the Hawbno argument, onResume hands decoding to this fragment and starts the camera, and onPause
 * stops it. The first decoded result swaps this fragment for CompleteDeliveryFragment in
 * realtabcontent and puts the swap on the back stack.
 */
package co.ixdemex.driverapp.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.R;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Camera scanner for a delivery. The decoded text goes back to CompleteDeliveryFragment as
 * "Barcode", together with the "Hawbno" this scanner was opened with.
 */
public class SimpleScannerFragmentDelivery extends Fragment implements ZXingScannerView.ResultHandler {
    private ZXingScannerView mScannerView;
    private String hawbno;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mScannerView = new ZXingScannerView(getActivity());
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Barcode");
        // The opener must pass arguments with "Hawbno". getArguments() is null when none were set,
        // and this line then throws.
        hawbno = getArguments().getString("Hawbno");
        return mScannerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered before startCamera so that every decoded frame reaches
        // handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void handleResult(Result rawResult) {
        Log.e("RESULT", rawResult.getText());

        Fragment newFragment = new CompleteDeliveryFragment();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.realtabcontent, newFragment);

        Bundle bundle = new Bundle();
        bundle.putString("Hawbno", hawbno);
        bundle.putString("Barcode", rawResult.getText());
        newFragment.setArguments(bundle);

        // Back pops the swap and returns to the scanner, whose onResume starts the camera again.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startCamera in onResume, so the camera is released whenever the fragment
        // leaves the front, including when handleResult replaces it.
        mScannerView.stopCamera();
    }
}
