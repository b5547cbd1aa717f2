package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.AllPickup;
import co.ixdemex.driverapp.entity.PickupPending;
import co.ixdemex.driverapp.entity.PickupToDo;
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

    Context context;
    private HashMap<String, String> hashMap;
    private String mode;

    public AllPickupAsynctask(Context context, HashMap<String, String> hashMap) {
        this.context = context;
        this.hashMap = hashMap;

    }

    @Override
    protected List<AllPickup> doInBackground(Object... params) {
        List<PickupToDo> getdatatodo = new ArrayList<PickupToDo>();
        PickupToDo pickupToDo = new PickupToDo();

        String url_pickuptodo = " https://driver-api.example:8080/api/pickups/list/todo";
        final String result_pickuptodo = HttpOpenConnections.post(url_pickuptodo, hashMap);
        Log.e("SUKSES Pickup todo", result_pickuptodo);

        List<PickupPending> getdatapending = new ArrayList<PickupPending>();
        PickupPending pickupPending = new PickupPending();

        String url_pickuppending = " https://driver-api.example:8080/api/pickups/list/completed";

        final String result_pickuppending = HttpOpenConnections.post(url_pickuppending,hashMap);
        Log.e("SUKSES Pickup pending", result_pickuppending);

        List<AllPickup> getdataallpickup = new ArrayList<AllPickup>();
        AllPickup allpickup = new AllPickup();
        try {
            JSONObject parser = new JSONObject(result_pickuptodo);
            JSONObject parser2 = new JSONObject(result_pickuppending);

            String epickup = parser.has("error_code") ? parser.getString("error_code") : null;
            String message = parser.has("message") ? parser.getString("message") : null;

            if (result_pickuptodo != null && epickup != null && epickup.equalsIgnoreCase("000")) {

                /*****pickup to do*****/
                String datatodo = parser.has("data") ? parser.getString("data") : null;
                JSONArray j = new JSONArray(datatodo);

                /*****pickup pending*****/
                String datacom = parser2.has("data") ? parser2.getString("data") : null;

                Log.e("PICKUP", datatodo);
                Log.e("DELIVERY", datacom);

                /*******complete*******/
                JSONArray k = new JSONArray(datacom);


                /*****todo*******/
                for (int i = 0; i < j.length(); i++) {
                    JSONObject c = j.getJSONObject(i);

                    allpickup = new AllPickup();

                    pickup_numb = c.has("PICKUP_NO") ? c.getString("PICKUP_NO") : null;
                    time = c.has("TIME") ? c.getString("TIME") : null;
                    tel_no = c.has("S_TEL_NO1") ? c.getString("S_TEL_NO1") : null;
                    shipper_name = c.has("SHIPPER_NAME") ? c.getString("SHIPPER_NAME") : null;
                    line1 = c.has("S_LINE1") ? c.getString("S_LINE1") : null;
                    line2 = c.has("S_LINE2") ? c.getString("S_LINE2") : null;
                    post_code = c.has("S_POST_CODE") ? c.getString("S_POST_CODE") : null;
                    signature = c.has("SIGNATURE") ? c.getString("SIGNATURE") : null;

                    allpickup.setTime(time);
                    allpickup.setPickup_numb(pickup_numb);
                    allpickup.setTel_no(tel_no);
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
                for (int p = 0; p < k.length(); p++) {
                    JSONObject n = k.getJSONObject(p);

                    allpickup = new AllPickup();
                    pickup_numb = n.has("PICKUP_NO") ? n.getString("PICKUP_NO") : null;
                    time = n.has("TIME") ? n.getString("TIME") : null;
                    tel_no = n.has("S_TEL_NO1") ? n.getString("S_TEL_NO1") : null;
                    shipper_name = n.has("SHIPPER_NAME") ? n.getString("SHIPPER_NAME") : null;
                    line1 = n.has("S_LINE1") ? n.getString("S_LINE1") : null;
                    line2 = n.has("S_LINE2") ? n.getString("S_LINE2") : null;
                    post_code = n.has("S_POST_CODE") ? n.getString("S_POST_CODE") : null;
                    signature = n.has("SIGNATURE") ? n.getString("SIGNATURE") : null;

                    allpickup.setTime(time);
                    allpickup.setPickup_numb(pickup_numb);
                    allpickup.setTel_no(tel_no);
                    allpickup.setCustomer_code(shipper_name);
                    allpickup.setLine1(line1);
                    allpickup.setLine2(line2);
                    allpickup.setPost_code(post_code);
                    allpickup.setMessages(message);
                    allpickup.setType("Pending");
                    allpickup.setError_code(epickup);

                    getdataallpickup.add(allpickup);

                }


            } else {
                showToast(message);
            }

        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }

        return getdataallpickup;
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
