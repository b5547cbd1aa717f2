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
    private String BatchNo , HawbNo , MobileUserId , DisposeCode , ManifestNo , Lattitude , Longitude ,Remarks , ImageShot , InsertTimeZoneId , InsertUserId , mode ;

    public DeliveryUpdateFailedAsynctask(Context context, HashMap<String, String> hashMap, String mode){
        this.context = context;
        this.hashMap = hashMap;
        this.mode = mode;
    }

    @Override
    protected UpdateDeliveryFailed doInBackground(Object... params) {

        UpdateDeliveryFailed data = new UpdateDeliveryFailed();
        String url = " https://mobile.courier.example:8080/api/deliveries/update/" + mode;
        String result = HttpOpenConnections.post(url, hashMap);
        Log.e("SUKSES",result);

        if(result.equalsIgnoreCase("timeout")){
            showToast("Server Timeout");
        }else {
            try {
                JSONObject prodObj = new JSONObject(result);
                String error_code = prodObj.has("error_code") ? prodObj.getString("error_code") : null;
                String message = prodObj.has("message") ? prodObj.getString("message") : null;
                String dataJson = prodObj.has("data") ? prodObj.getString("data") : null;


                if(result != null && error_code.equalsIgnoreCase("000")) {
                    data = new UpdateDeliveryFailed();
                    HawbNo = prodObj.has("HAWB_NO") ? prodObj.getString("HAWB_NO") : null;
                    MobileUserId = prodObj.has("MobileUserId") ? prodObj.getString("MobileUserId") : null;
                    DisposeCode = prodObj.has("DisposeCode") ? prodObj.getString("DisposeCode") : null;
                    ManifestNo = prodObj.has("MANIFEST_NO") ? prodObj.getString("MANIFEST_NO") : null;
                    BatchNo = prodObj.has("Batch_No") ? prodObj.getString("Batch_No") : null;
                    Lattitude = prodObj.has("Latitude") ? prodObj.getString("Latitude") : null;
                    Longitude = prodObj.has("Longitude") ? prodObj.getString("Longitude") : null;
                    Remarks = prodObj.has("REMARKS") ? prodObj.getString("REMARKS") : null;
                    ImageShot = prodObj.has("ImageShot") ? prodObj.getString("ImageShot") : null;
                    InsertTimeZoneId = prodObj.has("InsertTimeZoneId") ? prodObj.getString("InsertTimeZoneId") : null;
                    InsertUserId = prodObj.has("Id_No") ? prodObj.getString("Id_No") : null;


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
