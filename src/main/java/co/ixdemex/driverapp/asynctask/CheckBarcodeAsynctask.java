package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.JobType;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background Asynchronous Task to gather the pickup no data.
 * By using barcode data.
 */
public class CheckBarcodeAsynctask extends AsyncTask<Object, Integer, List<JobType>> {

    private String totparcel, pickupno,error_code,jobtype,hawbno,totquantity;
    private Context context;
    private HashMap<String, String> hashMap;

    public CheckBarcodeAsynctask(Context context, HashMap<String, String> hashMap) {
        this.context = context;
        this.hashMap = hashMap;

    }

    @Override
    protected List<JobType> doInBackground(Object... params) {
        List<JobType> getdatapending = new ArrayList<JobType>();
        JobType jobtype_dia = new JobType();

        String url = " https://driver-api.example:8080/api/checkbarcode";

        final String result = HttpOpenConnections.post(url,hashMap);
        Log.e("Url", url);
        Log.e("RESULT", result);
        if (result.equalsIgnoreCase("timeout")) {
            showToast("Server Timeout");
        } else {

            try {
                JSONObject parser = new JSONObject(result);

                error_code = parser.has("error_code") ? parser.getString("error_code") : null;
                final String message = parser.has("message") ? parser.getString("message") : null;

                String data = parser.has("data") ? parser.getString("data") : null;
                JSONArray j = new JSONArray(data);

                for (int i = 0; i < j.length(); i++) {
                    JSONObject c = j.getJSONObject(i);
                    if (result != null && error_code.equalsIgnoreCase("000")) {

                        jobtype_dia = new JobType();
                        jobtype = c.has("JOB_TYPE") ? c.getString("JOB_TYPE") : null;
                        pickupno = c.has("PICKUP_NO") ? c.getString("PICKUP_NO") : null;
                        totparcel = c.has("NUMBER_OF_ITEMS") ? c.getString("NUMBER_OF_ITEMS") : null;
                        totquantity = c.has("TOTAL_QUANTITY") ? c.getString("TOTAL_QUANTITY") : null;

                    } else {
                        showToast(message);
                    }

                    Log.e("ERROR_CODe", error_code);
                    jobtype_dia.setJobtype(jobtype);
                    jobtype_dia.setTot_quantity(totquantity);
                    jobtype_dia.setNumber_of_item(totparcel);
                    jobtype_dia.setPickupno(pickupno);
                    jobtype_dia.setError_code(error_code);
                    getdatapending.add(jobtype_dia);


                }


            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                Log.e("Exception", e.getMessage());

            }
        }


        return getdatapending;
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
