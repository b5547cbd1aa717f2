package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.UpdatePickupComplete;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a completed pickup to pickups/update/{mode}. The server's error_code and message are kept
 * on the task (getErrorCode, getMessage) whatever their value; the entity is filled only on "000".
 */
public class PickupCompletedAsyncTask extends AsyncTask<Object,Integer,UpdatePickupComplete> {

    private Context context;
    private HashMap<String, String> hashMap;
    private String mode;
    private String errorCode, message;
    private String PickupNo, MobileUserId, DisposeCode, ShipperName, ManifestNo, BatchNo, Latitude, Longitude, ItemQuantity, Remarks, Barcode, Signature, InsertTimeZoneId, InsertUserId;

    public PickupCompletedAsyncTask(Context context, HashMap<String, String> hashMap, String mode){
        this.context = context;
        this.hashMap = hashMap;
        this.mode = mode;
    }

    @Override
    protected UpdatePickupComplete doInBackground(Object... params) {

        UpdatePickupComplete data = new UpdatePickupComplete();
        String url = " https://mobile.courier.example:8080/api/pickups/update/" + mode;
        String result = HttpOpenConnections.post(url, hashMap);
        Log.e("SUKSES",result);

        if(result.equalsIgnoreCase("timeout")){
            showToast("Server Timeout");
        }else {
            try {
                JSONObject prodObj = new JSONObject(result);
                errorCode = prodObj.has("error_code") ? prodObj.getString("error_code") : null;
                message = prodObj.has("message") ? prodObj.getString("message") : null;

                if(errorCode != null && errorCode.equalsIgnoreCase("000")) {
                    PickupNo = prodObj.has("PICKUP_NO") ? prodObj.getString("PICKUP_NO") : null;
                    MobileUserId = prodObj.has("MobileUserId") ? prodObj.getString("MobileUserId") : null;
                    DisposeCode = prodObj.has("DisposeCode") ? prodObj.getString("DisposeCode") : null;
                    ShipperName = prodObj.has("SHIPPER_NAME") ? prodObj.getString("SHIPPER_NAME") : null;
                    ManifestNo = prodObj.has("MANIFEST_NO") ? prodObj.getString("MANIFEST_NO") : null;
                    BatchNo = prodObj.has("Batch_No") ? prodObj.getString("Batch_No") : null;
                    Latitude = prodObj.has("Latitude") ? prodObj.getString("Latitude") : null;
                    Longitude = prodObj.has("Longitude") ? prodObj.getString("Longitude") : null;
                    ItemQuantity = prodObj.has("ItemQuantity") ? prodObj.getString("ItemQuantity") : null;
                    Remarks = prodObj.has("REMARKS") ? prodObj.getString("REMARKS") : null;
                    Barcode = prodObj.has("Barcode") ? prodObj.getString("Barcode") : null;
                    Signature = prodObj.has("SIGNATURE") ? prodObj.getString("SIGNATURE") : null;
                    InsertTimeZoneId = prodObj.has("InsertTimeZoneId") ? prodObj.getString("InsertTimeZoneId") : null;
                    InsertUserId = prodObj.has("Id_No") ? prodObj.getString("Id_No") : null;

                    data.setPickupNo(PickupNo);
                    data.setMobileUserId(MobileUserId);
                    data.setDisposeCode(DisposeCode);
                    data.setShipperName(ShipperName);
                    data.setManifestNo(ManifestNo);
                    data.setBatchNo(BatchNo);
                    data.setLatitude(Latitude);
                    data.setLongitude(Longitude);
                    data.setItemQuantity(ItemQuantity);
                    data.setRemarks(Remarks);
                    data.setBarcode(Barcode);
                    data.setSignature(Signature);
                    data.setInsertTimeZoneId(InsertTimeZoneId);
                    data.setInsertUserId(InsertUserId);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception ex) {
                Log.e("Exception", ex.getMessage());
            }
        }
        return data;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    // Toasts must be shown from the main thread
    private void showToast(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
