/*
 * Posts the caller's form fields to the delivery update endpoint, choosing the endpoint by mode,
 * and maps the JSON reply onto an UpdateDeliveryComplete. doInBackground returns the entity it
 * creates at the start. Its fields are set only when the reply carries code "000"; they stay unset
 * after a timeout or a parse failure. errorCode and message are written on the worker thread.
 * Callers should read them through the getters only once the task has finished, for example in
 * onPostExecute; before then, or after a timeout, both are null.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.UpdateDeliveryComplete;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a completed delivery to deliveries/update/{mode}. The server's error_code and message are
 * kept on the task (getErrorCode, getMessage) whatever their value; the entity is filled only on
 * "000".
 */
public class DeliveryCompletedAsynctask extends AsyncTask<Object,Integer,UpdateDeliveryComplete> {

    private Context context;
    /**
     * Form fields for the POST body, supplied by the caller and passed unchanged to
     * HttpOpenConnections.post.
     */
    private HashMap<String, String> hashMap;
    /**
     * Used as the last path segment of the request URL, so it picks which update the server
     * applies.
     */
    private String mode;
    /**
     * Written by doInBackground and read through getErrorCode and getMessage; a missing key leaves
     * the matching field null.
     */
    private String errorCode, message;
    /**
     * Staging fields that hold each parsed value before it is copied onto the returned entity.
     */
    private String HawbNo, MobileUserId, ManifestNo, BatchNo, Latitude, Longitude, ItemQuantity, Remarks, Barcode, Signature, InsertTimeZoneId, InsertUserId;

    public DeliveryCompletedAsynctask(Context context, HashMap<String, String> hashMap, String mode){
        this.context = context;
        this.hashMap = hashMap;
        this.mode = mode;
    }

    @Override
    protected UpdateDeliveryComplete doInBackground(Object... params) {

        UpdateDeliveryComplete data = new UpdateDeliveryComplete();
        // mode is concatenated without encoding.
        String url = " https://mobile.courier.example:8080/api/deliveries/update/" + mode;
        String result = HttpOpenConnections.post(url, hashMap);
        Log.e("SUKSES",result);

        // A reply equal to "timeout", ignoring case, skips parsing, so errorCode and message keep
        // their previous values, null on a fresh task.
        if(result.equalsIgnoreCase("timeout")){
            showToast("Server Timeout");
        }else {
            try {
                JSONObject parser = new JSONObject(result);
                // All keys here are read from the top level of the reply, not from a nested "data"
                // array.
                errorCode = parser.has("error_code") ? parser.getString("error_code") : null;
                message = parser.has("message") ? parser.getString("message") : null;

                // The null check stops a reply without error_code from throwing here; such a
                // reply, like any code other than "000", returns the entity with no fields set.
                if(errorCode != null && errorCode.equalsIgnoreCase("000")) {
                    HawbNo = parser.has("HAWB_NO") ? parser.getString("HAWB_NO") : null;
                    MobileUserId = parser.has("MobileUserId") ? parser.getString("MobileUserId") : null;
                    ManifestNo = parser.has("MANIFEST_NO") ? parser.getString("MANIFEST_NO") : null;
                    BatchNo = parser.has("Batch_No") ? parser.getString("Batch_No") : null;
                    Latitude = parser.has("Latitude") ? parser.getString("Latitude") : null;
                    Longitude = parser.has("Longitude") ? parser.getString("Longitude") : null;
                    ItemQuantity = parser.has("ItemQuantity") ? parser.getString("ItemQuantity") : null;
                    Remarks = parser.has("REMARKS") ? parser.getString("REMARKS") : null;
                    Barcode = parser.has("Barcode") ? parser.getString("Barcode") : null;
                    Signature = parser.has("SIGNATURE") ? parser.getString("SIGNATURE") : null;
                    InsertTimeZoneId = parser.has("InsertTimeZoneId") ? parser.getString("InsertTimeZoneId") : null;
                    // The insert user id is taken from the "Id_No" key, not from a key named after
                    // the field.
                    InsertUserId = parser.has("Id_No") ? parser.getString("Id_No") : null;

                    data.setHawbNo(HawbNo);
                    data.setMobileUserId(MobileUserId);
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

    /**
     * Returns null until a reply with an error_code has been parsed.
     */
    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    // Toasts must be shown from the main thread
    private void showToast(final String text) {
        // Posting to a Handler on the main Looper lets the worker thread request the toast without
        // touching the UI itself.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
