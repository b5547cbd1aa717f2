/*
 * Posts a failed-delivery update to deliveries/update/{mode} and returns an UpdateDeliveryFailed
 * entity. The constructor stores the request map and the mode. doInBackground builds the URL from
 * the mode and posts the map. On error_code "000" it copies values from the top level of the reply
 * into a fresh entity. In every other case, including timeout, an error code or a parse failure,
 * the empty entity created at the start is returned, so the result is never null.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.UpdateDeliveryFailed;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryUpdateFailedAsynctask extends AsyncTask<Object,Integer,UpdateDeliveryFailed> {

    private Context context;
    private HashMap<String, String> hashMap;
    /**
     * Hold values parsed from the latest reply; mode is the last segment of the request path.
     */
    private String BatchNo , HawbNo , MobileUserId , DisposeCode , ManifestNo , Lattitude , Longitude ,Remarks , ImageShot , InsertTimeZoneId , InsertUserId , mode ;

    public DeliveryUpdateFailedAsynctask(Context context, HashMap<String, String> hashMap, String mode){
        this.context = context;
        this.hashMap = hashMap;
        this.mode = mode;
    }

    @Override
    protected UpdateDeliveryFailed doInBackground(Object... params) {

        UpdateDeliveryFailed data = new UpdateDeliveryFailed();
        // The mode is appended as is; with mode "abc" the request goes to deliveries/update/abc.
        String url = " https://mobile.courier.example:8080/api/deliveries/update/" + mode;
        String result = HttpOpenConnections.post(url, hashMap);
        Log.e("SUKSES",result);

        if(result.equalsIgnoreCase("timeout")){
            showToast("Server Timeout");
        }else {
            try {
                JSONObject parser = new JSONObject(result);
                String error_code = parser.has("error_code") ? parser.getString("error_code") : null;
                String message = parser.has("message") ? parser.getString("message") : null;
                String dataJson = parser.has("data") ? parser.getString("data") : null;


                // A missing error_code makes this comparison throw, which ends in the Exception
                // catch with the empty entity returned.
                if(result != null && error_code.equalsIgnoreCase("000")) {
                    // Replaces the initial entity, so a success result carries only the keys
                    // present in the reply; absent keys stay null.
                    data = new UpdateDeliveryFailed();
                    // Keys are read from the top-level reply object, alongside error_code.
                    HawbNo = parser.has("HAWB_NO") ? parser.getString("HAWB_NO") : null;
                    MobileUserId = parser.has("MobileUserId") ? parser.getString("MobileUserId") : null;
                    DisposeCode = parser.has("DisposeCode") ? parser.getString("DisposeCode") : null;
                    ManifestNo = parser.has("MANIFEST_NO") ? parser.getString("MANIFEST_NO") : null;
                    BatchNo = parser.has("Batch_No") ? parser.getString("Batch_No") : null;
                    Lattitude = parser.has("Latitude") ? parser.getString("Latitude") : null;
                    Longitude = parser.has("Longitude") ? parser.getString("Longitude") : null;
                    Remarks = parser.has("REMARKS") ? parser.getString("REMARKS") : null;
                    ImageShot = parser.has("ImageShot") ? parser.getString("ImageShot") : null;
                    InsertTimeZoneId = parser.has("InsertTimeZoneId") ? parser.getString("InsertTimeZoneId") : null;
                    // The Id_No key fills the insert user id.
                    InsertUserId = parser.has("Id_No") ? parser.getString("Id_No") : null;


                    data.setBatchNo(BatchNo);
                    data.setHawbNo(HawbNo);
                    data.setMobileUserId(MobileUserId);
                    data.setDisposeCode(DisposeCode);
                    data.setManifestNo(ManifestNo);
                    data.setLattitude(Lattitude);
                    data.setLongitude(Longitude);
                    data.setRemarks(Remarks);
                    data.setImageShot(ImageShot);
                    data.setInsertTimeZoneId(InsertTimeZoneId);
                    data.setInsertUserId(InsertUserId);


                }


            } catch (JSONException e) {
                // The entity has no error-code field, so after a parse failure callers receive the
                // same empty entity as after a non-"000" reply.
                e.printStackTrace();
            } catch (Exception ex) {
                Log.e("Exception", ex.getMessage());
            }
        }
        return data;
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
