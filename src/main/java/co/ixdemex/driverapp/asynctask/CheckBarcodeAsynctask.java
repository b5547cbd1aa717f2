/*
 * Looks up the job linked to a scanned barcode by posting the caller's parameter map to the
 * barcode check endpoint and turning the reply into a list of JobType items. A reply equal to
 * "timeout" (ignoring case) is reported with a toast and yields an empty list. Otherwise each
 * element of the reply's data array is written into a JobType together with the reply's error
 * code. Toasts go through showToast, which posts them to the main thread.
 */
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

    /**
     * Values read from the current element; as fields, they persist from one loop iteration to the
     * next.
     */
    private String totparcel, pickupno,error_code,jobtype,hawbno,totquantity;
    private Context context;
    private HashMap<String, String> hashMap;

    public CheckBarcodeAsynctask(Context context, HashMap<String, String> hashMap) {
        this.context = context;
        this.hashMap = hashMap;

    }

    @Override
    protected List<JobType> doInBackground(Object... params) {
        List<JobType> jobTypeList = new ArrayList<JobType>();
        JobType jobType = new JobType();

        String url = " https://driver-api.example:8080/api/checkbarcode";

        final String result = HttpOpenConnections.post(url,hashMap);
        Log.e("Url", url);
        Log.e("RESULT", result);
        // A reply of "timeout" is handled before parsing, since that text is not a JSON object.
        if (result.equalsIgnoreCase("timeout")) {
            showToast("Server Timeout");
        } else {

            try {
                JSONObject parser = new JSONObject(result);

                error_code = parser.has("error_code") ? parser.getString("error_code") : null;
                final String message = parser.has("message") ? parser.getString("message") : null;

                String data = parser.has("data") ? parser.getString("data") : null;
                JSONArray jsonArray = new JSONArray(data);

                // The success check is made per element, so a non-"000" code shows one toast for
                // each element in data.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject dataObj = jsonArray.getJSONObject(i);
                    if (result != null && error_code.equalsIgnoreCase("000")) {

                        // A new JobType is made only on success; otherwise the previous object and
                        // the field values from the last successful element are reused and added
                        // again.
                        jobType = new JobType();
                        jobtype = dataObj.has("JOB_TYPE") ? dataObj.getString("JOB_TYPE") : null;
                        pickupno = dataObj.has("PICKUP_NO") ? dataObj.getString("PICKUP_NO") : null;
                        totparcel = dataObj.has("NUMBER_OF_ITEMS") ? dataObj.getString("NUMBER_OF_ITEMS") : null;
                        totquantity = dataObj.has("TOTAL_QUANTITY") ? dataObj.getString("TOTAL_QUANTITY") : null;

                    } else {
                        showToast(message);
                    }

                    Log.e("ERROR_CODe", error_code);
                    // These setters run for every element whatever the code, so each entry carries
                    // error_code for the caller to check.
                    jobType.setJobtype(jobtype);
                    jobType.setTot_quantity(totquantity);
                    jobType.setNumber_of_item(totparcel);
                    jobType.setPickupno(pickupno);
                    jobType.setError_code(error_code);
                    jobTypeList.add(jobType);


                }


            } catch (JSONException e) {
                // On a JSON error, the list keeps the items added before it.
                e.printStackTrace();
            } catch (Exception e) {
                Log.e("Exception", e.getMessage());

            }
        }


        return jobTypeList;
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
