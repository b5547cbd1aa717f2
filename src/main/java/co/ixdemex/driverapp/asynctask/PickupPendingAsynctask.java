/*
 * Loads pickup entries into PickupPending objects in the background. It posts the caller's
 * parameter map to the pickups list endpoint whose path ends in "completed" and maps each element
 * of the reply's data array. A result equal to "timeout" (any case) skips parsing and shows a
 * "Server Timeout" toast. An error code other than "000" shows the server's message instead. Both
 * toasts go through showToast, which posts to the main thread. Any exception during parsing is
 * logged and stops the work, and the entries added before it are returned.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.PickupPending;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickupPendingAsynctask extends AsyncTask<Object, Integer, List<PickupPending>> {

    /**
     * Used only by showToast to create toasts.
     */
    Context context;
    /**
     * Request parameters sent as-is with the POST.
     */
    private HashMap<String, String> hashMap;
    /**
     * Per-element scratch fields, reset to null before each lookup inside the loop.
     */
    String pickup_numb,time,tel_no,shipper_name,line1,line2,line3,line4,city;
    String post_code,contact_person;
    String mobile_no,signature;
    private String mode;


    public PickupPendingAsynctask(Context context, HashMap<String, String> hashMap) {
        this.context = context;
        this.hashMap = hashMap;
        this.mode = mode;
    }

    @Override
    protected List<PickupPending> doInBackground(Object... objects) {

        List<PickupPending> pickupPendinglist = new ArrayList<>();
        // Replaced by a new object for each array element, so this first instance is never added.
        PickupPending pickupPending = new PickupPending();

        // The path is fixed and does not depend on any constructor argument.
        String url = " https://mobile.courier.example:8080/api/pickups/list/completed";

        // Blocking network call, made on the AsyncTask worker thread.
        String result = HttpOpenConnections.post(url, hashMap);
        Log.e("SUKSES", result);

        // A result equal to "timeout", ignoring case, bypasses JSON parsing entirely and the list
        // is returned empty.
        if(result.equalsIgnoreCase("timeout")){
            showToast("Server Timeout");

        }  else{

            try {
                JSONObject parser = new JSONObject(result);

                //--------------------------------------ERROR HANDLING SEPARATE--------------------------------
                String error_code = null;
                // error_code and message stay null when their keys are missing from the reply.
                if(parser.has("error_code")){
                    error_code = parser.getString("error_code");
                }

                String message = null;
                if (parser.has("message")) {
                    message = parser.getString("message");

                    //--------------------------------------ERROR HANDLING END--------------------------------
                }

                // error_code is compared directly here, so a reply lacking that key throws at this
                // point, and the generic catch below handles it with an empty list.
                if (result != null && error_code.equalsIgnoreCase("000")) {


                    //--------------------------------------KALAU ADA PICKUP----------------------
                    String data = null;
                    if (parser.has("data")) {
                        data = parser.getString("data");
                    }

                    // data arrives from getString as JSON text and is parsed again into an array;
                    // a missing data key leaves it null.
                    JSONArray jsonArray = new JSONArray(data);

                    // There is no per-element catch: one bad element aborts the whole loop,
                    // keeping only the entries added before it.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject dataObj = null;

                        dataObj = jsonArray.getJSONObject(i);

                        pickupPending = new PickupPending();
                        //----------------------------------------------PICKUP--------------------------------------
                        pickup_numb = null;
                        // Each lookup is preceded by a reset to null so a missing key gives null,
                        // not the previous element's value.
                        if (dataObj.has("PICKUP_NO")) {
                            pickup_numb = dataObj.getString("PICKUP_NO");
                        }

                        time = null;
                        if(dataObj.has("TIME")) {
                            time = dataObj.getString("TIME");
                        }

                        tel_no = null;
                        if (dataObj.has("S_TEL_NO1")) {
                            tel_no = dataObj.getString("S_TEL_NO1");
                        }

                        shipper_name = null;
                        if (dataObj.has("SHIPPER_NAME")) {
                            shipper_name = dataObj.getString("SHIPPER_NAME");
                        }

                        line1 = null;
                        if (dataObj.has("S_LINE1")) {
                            line1 = dataObj.getString("S_LINE1");
                        }

                        line2 = null;
                        if (dataObj.has("S_LINE2")) {
                            line2 = dataObj.getString("S_LINE2");
                        }

                        post_code = null;
                        if (dataObj.has("S_POST_CODE")) {
                            post_code = dataObj.getString("S_POST_CODE");
                        }

                        signature = null;
                        if (dataObj.has("SIGNATURE")) {
                            signature = dataObj.getString("SIGNATURE");
                        }

                        pickupPending.setTime(time);
                        pickupPending.setPickup_numb(pickup_numb);
                        pickupPending.setTel_no(tel_no);
                        // The shipper name is stored through setCustomer_code.
                        pickupPending.setCustomer_code(shipper_name);
                        pickupPending.setLine1(line1);
                        pickupPending.setLine2(line2);
                        pickupPending.setPost_code(post_code);

                        // The reply-level message and error code are copied onto each entry.
                        pickupPending.setMessages(message);
                        pickupPending.setError_code(error_code);

                        pickupPendinglist.add(pickupPending);
                    }
                }else{
                    // Reached for any code other than "000"; the message may be null if the reply
                    // had none.
                    showToast(message);
                }
            } catch (JSONException e) {
                // Parse failures are only logged; the caller receives the list as built so far.
                Log.e("JSONException", e.getMessage());
            } catch (Exception e){
                Log.e("Exception", e.getMessage());

            }

        }
        return pickupPendinglist;
    }

    // Toasts must be shown from the main thread
    private void showToast(final String text) {
        // Toast calls have to run on the UI thread, so the toast is queued on the main looper; the
        // call returns before it shows.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
