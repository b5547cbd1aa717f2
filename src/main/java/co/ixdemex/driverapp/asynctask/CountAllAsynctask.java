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

    public CountAllAsynctask(Context context, HashMap<String, String> hashMap) {
        this.context = context;
        this.hashMap = hashMap;
    }

    @Override
    protected AllCount doInBackground(Object... params) {

        AllCount c = new AllCount();
        String url = " https://driver-api.example:8080/api/counts/all";
        final String result = HttpOpenConnections.post(url,hashMap);
        Log.e("SUKSES", result);
        if (result.equalsIgnoreCase("timeout")) {
            showToast("Server Timeout");
        } else {
            try {
                JSONObject parser = new JSONObject(result);

                String e = null;
                String m = null;
                String d = null;

                e = parser.has("error_code") ? parser.getString("error_code") : null;
                m = parser.has("message") ? parser.getString("message") : null;
                d = parser.has("data") ? parser.getString("data") : null;

                if (e != null && e.equalsIgnoreCase("000")) {
                    JSONArray j = new JSONArray(d);
                    for (int i = 0; i < j.length(); i++) {

                        JSONObject b = j.getJSONObject(i);
                        c = new AllCount();
                        JSONObject deliveries = b.has("deliveries") ? b.getJSONObject("deliveries") : null;
                        JSONObject pickups = b.has("pickups") ? b.getJSONObject("pickups") : null;
                        JSONObject total = b.has("total") ? b.getJSONObject("total") : null;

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

                        c.setDeliverypending(deliverypending);
                        c.setDeliverycompleted(deliverycompleted);
                        c.setDeliveryfailed(deliveryfailed);

                        c.setPickuppending(pickuppending);
                        c.setPickupcompleted(pickupcompleted);
                        c.setPickupfailed(pickupfailed);

                        c.setTotalpending(allpending);
                        c.setTotalcompleted(allcompleted);
                        c.setTotalfailed(allfailed);

                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                Log.e("Exception",e.getMessage());
            }
        }

        return c;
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
