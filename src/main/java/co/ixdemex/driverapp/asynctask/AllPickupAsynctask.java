package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.AllPickup;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background Asynchronous Task to get all the to-do and completed pickup.
 */
public class AllPickupAsynctask extends AsyncTask<Object, Integer, List<AllPickup>> {
    /**
     * Name relatives to the pickup data
     */
    String pickup_numb, time, tel_no, shipper_name, line1, line2, post_code, signature, mobile_no, contact_person,
            line3, line4, city;

    /**
     * Read only inside showToast's runnable, which runs on the main thread, possibly after
     * doInBackground has returned.
     */
    Context context;
    private HashMap<String, String> hashMap;
    private String mode;

    /**
     * The parameter map is sent unchanged with both requests.
     */
    public AllPickupAsynctask(Context context, HashMap<String, String> hashMap) {
        this.context = context;
        this.hashMap = hashMap;

    }

    @Override
    protected List<AllPickup> doInBackground(Object... params) {
        String url_pickuptodo = " https://driver-api.example:8080/api/pickups/list/todo";
        final String result_pickuptodo = HttpOpenConnections.post(url_pickuptodo, hashMap);
        Log.e("SUKSES Pickup todo", result_pickuptodo);

        String url_pickuppending = " https://driver-api.example:8080/api/pickups/list/completed";

        final String result_pickuppending = HttpOpenConnections.post(url_pickuppending,hashMap);
        Log.e("SUKSES Pickup pending", result_pickuppending);

        List<AllPickup> getdataallpickup = new ArrayList<AllPickup>();
        AllPickup allpickup = new AllPickup();
        // Both replies are parsed before anything else, so a reply that is not a JSON object ends
        // the task with an empty list and no toast.
        try {
            JSONObject parser = new JSONObject(result_pickuptodo);
            JSONObject parser2 = new JSONObject(result_pickuppending);

            String epickup = parser.has("error_code") ? parser.getString("error_code") : null;
            String message = parser.has("message") ? parser.getString("message") : null;

            if (result_pickuptodo != null && epickup != null && epickup.equalsIgnoreCase("000")) {

                /*****pickup to do*****/
                String datatodo = parser.has("data") ? parser.getString("data") : null;
                JSONArray todoArray = new JSONArray(datatodo);

                /*****pickup pending*****/
                String datacom = parser2.has("data") ? parser2.getString("data") : null;

                Log.e("PICKUP", datatodo);
                Log.e("DELIVERY", datacom);

                /*******complete*******/
                JSONArray completedArray = new JSONArray(datacom);


                /*****todo*******/
                for (int i = 0; i < todoArray.length(); i++) {
                    JSONObject todoObj = todoArray.getJSONObject(i);

                    // A fresh item per element keeps list entries distinct, since the shared
                    // fields are overwritten on each pass.
                    allpickup = new AllPickup();

                    // Any key missing from the element yields null for that field instead of
                    // throwing.
                    pickup_numb = todoObj.has("PICKUP_NO") ? todoObj.getString("PICKUP_NO") : null;
                    time = todoObj.has("TIME") ? todoObj.getString("TIME") : null;
                    tel_no = todoObj.has("S_TEL_NO1") ? todoObj.getString("S_TEL_NO1") : null;
                    shipper_name = todoObj.has("SHIPPER_NAME") ? todoObj.getString("SHIPPER_NAME") : null;
                    line1 = todoObj.has("S_LINE1") ? todoObj.getString("S_LINE1") : null;
                    line2 = todoObj.has("S_LINE2") ? todoObj.getString("S_LINE2") : null;
                    post_code = todoObj.has("S_POST_CODE") ? todoObj.getString("S_POST_CODE") : null;
                    signature = todoObj.has("SIGNATURE") ? todoObj.getString("SIGNATURE") : null;

                    allpickup.setTime(time);
                    allpickup.setPickup_numb(pickup_numb);
                    allpickup.setTel_no(tel_no);
                    // The shipper name is stored through setCustomer_code.
                    allpickup.setCustomer_code(shipper_name);
                    allpickup.setLine1(line1);
                    allpickup.setType("Todo");
                    allpickup.setLine2(line2);
                    allpickup.setPost_code(post_code);
                    allpickup.setMessages(message);
                    allpickup.setError_code(epickup);

                    getdataallpickup.add(allpickup);

                }

                /*******complete******/
                for (int p = 0; p < completedArray.length(); p++) {
                    JSONObject completedObj = completedArray.getJSONObject(p);

                    allpickup = new AllPickup();
                    pickup_numb = completedObj.has("PICKUP_NO") ? completedObj.getString("PICKUP_NO") : null;
                    time = completedObj.has("TIME") ? completedObj.getString("TIME") : null;
                    tel_no = completedObj.has("S_TEL_NO1") ? completedObj.getString("S_TEL_NO1") : null;
                    shipper_name = completedObj.has("SHIPPER_NAME") ? completedObj.getString("SHIPPER_NAME") : null;
                    line1 = completedObj.has("S_LINE1") ? completedObj.getString("S_LINE1") : null;
                    line2 = completedObj.has("S_LINE2") ? completedObj.getString("S_LINE2") : null;
                    post_code = completedObj.has("S_POST_CODE") ? completedObj.getString("S_POST_CODE") : null;
                    signature = completedObj.has("SIGNATURE") ? completedObj.getString("SIGNATURE") : null;

                    allpickup.setTime(time);
                    allpickup.setPickup_numb(pickup_numb);
                    allpickup.setTel_no(tel_no);
                    allpickup.setCustomer_code(shipper_name);
                    allpickup.setLine1(line1);
                    allpickup.setLine2(line2);
                    allpickup.setPost_code(post_code);
                    allpickup.setMessages(message);
                    // Entries from the completed list are labelled "Pending".
                    allpickup.setType("Pending");
                    allpickup.setError_code(epickup);

                    getdataallpickup.add(allpickup);

                }


            } else {
                showToast(message);
            }

        } catch (JSONException e) {
            // Parsing stops at the first error; items already added are still returned.
            Log.e("JSONException", e.getMessage());
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }

        return getdataallpickup;
    }

    // Toasts must be shown from the main thread
    private void showToast(final String text) {
        // Posting to a Handler on the main looper queues the toast and returns at once, so the
        // toast can appear after the task's result is delivered.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
