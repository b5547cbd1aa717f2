/*
 * Fetches job counts in the background by posting the caller's parameter map to the counts
 * endpoint. It reads pending, completed and failed figures for deliveries, for pickups and for
 * their totals into one AllCount. A reply of "timeout" (ignoring case) produces a toast through
 * showToast and returns an unfilled AllCount. Counts are read only when error_code is "000", and
 * every value is kept as the text found in the reply.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.AllCount;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background Asynchronous Task to get all the count of data.
 * Pending, completed and failed job.
 */
public class CountAllAsynctask extends AsyncTask<Object, Integer, AllCount> {

    private String datacount;
    private Context context;
    private HashMap<String, String> hashMap;

    /**
     * The parameter map is posted unchanged; the context serves only to show toasts.
     */
    public CountAllAsynctask(Context context, HashMap<String, String> hashMap) {
        this.context = context;
        this.hashMap = hashMap;
    }

    @Override
    protected AllCount doInBackground(Object... params) {

        // Created up front so the method never returns null, even on timeout or error.
        AllCount allCount = new AllCount();
        String url = " https://driver-api.example:8080/api/counts/all";
        final String result = HttpOpenConnections.post(url,hashMap);
        Log.e("SUKSES", result);
        if (result.equalsIgnoreCase("timeout")) {
            showToast("Server Timeout");
        } else {
            try {
                JSONObject parser = new JSONObject(result);

                String errorCode = null;
                String message = null;
                String data = null;

                // Each top-level key defaults to null when absent, so a missing key does not throw
                // here.
                errorCode = parser.has("error_code") ? parser.getString("error_code") : null;
                message = parser.has("message") ? parser.getString("message") : null;
                data = parser.has("data") ? parser.getString("data") : null;

                // Any other code leaves allCount unfilled and shows no toast.
                if (errorCode != null && errorCode.equalsIgnoreCase("000")) {
                    JSONArray jsonArray = new JSONArray(data);
                    // Each element replaces allCount with a new object, so only the last element's
                    // figures are returned; with data [A, B] the result holds B's counts.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject dataObj = jsonArray.getJSONObject(i);
                        allCount = new AllCount();
                        // Each element should hold deliveries, pickups and total objects, each
                        // with pending, completed and failed keys.
                        JSONObject deliveries = dataObj.has("deliveries") ? dataObj.getJSONObject("deliveries") : null;
                        JSONObject pickups = dataObj.has("pickups") ? dataObj.getJSONObject("pickups") : null;
                        JSONObject total = dataObj.has("total") ? dataObj.getJSONObject("total") : null;

                        // getString returns a numeric value as its text, so a pending count of 3
                        // is stored as "3".
                        String deliverypending = deliveries.has("pending") ? deliveries.getString("pending") : null;
                        String deliverycompleted = deliveries.has("completed") ? deliveries.getString("completed") : null;
                        String deliveryfailed = deliveries.has("failed") ? deliveries.getString("failed") : null;

                        String pickuppending = pickups.has("pending") ? pickups.getString("pending") : null;
                        String pickupcompleted = pickups.has("completed") ? pickups.getString("completed") : null;
                        String pickupfailed = pickups.has("failed") ? pickups.getString("failed") : null;

                        String allpending = total.has("pending") ? total.getString("pending") : null;
                        String allcompleted = total.has("completed") ? total.getString("completed") : null;
                        String allfailed = total.has("failed") ? total.getString("failed") : null;

                        Log.e("ALLFAILED", allfailed);

                        // All setters come after all reads, so an exception while reading an
                        // element leaves the returned object as the new, empty one made for it.
                        allCount.setDeliverypending(deliverypending);
                        allCount.setDeliverycompleted(deliverycompleted);
                        allCount.setDeliveryfailed(deliveryfailed);

                        allCount.setPickuppending(pickuppending);
                        allCount.setPickupcompleted(pickupcompleted);
                        allCount.setPickupfailed(pickupfailed);

                        allCount.setTotalpending(allpending);
                        allCount.setTotalcompleted(allcompleted);
                        allCount.setTotalfailed(allfailed);

                    }

                }

            } catch (JSONException e) {
                // Errors are only logged; the caller gets the AllCount as it stood when parsing
                // stopped.
                e.printStackTrace();
            } catch (Exception e) {
                Log.e("Exception",e.getMessage());
            }
        }

        return allCount;
    }

    // Toasts must be shown from the main thread
    private void showToast(final String text) {
        // Queues the toast on the main looper without waiting, so it may show after the result
        // reaches onPostExecute.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
