/*
 * Fetches the driver's completed pickup jobs in the background. doInBackground posts the caller's
 * parameter map to the pickups list endpoint with the fixed mode "completed" and parses the JSON
 * reply. Each element of the reply's data array becomes a MobilePickups with job type "Pickup" and
 * status "NEW". Entries are built only when error_code is "000" (any case); otherwise the reply's
 * message is shown through showToast, which hands the toast to the main thread. Parse failures are
 * logged, and the method returns the entries built up to that point, or an empty list when none
 * were built.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.MobilePickups;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickupJobCompletedAsynctask extends AsyncTask<Object, Integer, List<MobilePickups>> {

    /**
     * Read only by showToast, which needs it to build the toast.
     */
    Context context;
    /**
     * Request parameters sent unchanged as the POST body fields; this class neither adds to them
     * nor alters them.
     */
    private HashMap<String, String> hashMap;
    /**
     * Per-element scratch values, reset to null and refilled on every loop pass in doInBackground;
     * outside one pass they hold only the last element's data.
     */
    private String telp_numb,cus_name,line1,line2,number,time,post_code,checkpointCode;
    /**
     * Path suffix that picks the completed-jobs list on the server.
     */
    private String mode = "completed";


    public PickupJobCompletedAsynctask(Context context, HashMap<String, String> hashMap) {
        this.context = context;
        this.hashMap = hashMap;
    }

    @Override
    protected List<MobilePickups> doInBackground(Object... objects) {

        List<MobilePickups> completedPickups = new ArrayList<>();

        // Appending mode gives a path ending in list/completed.
        String url_pickup = " https://mobile.courier.example:8080/api/pickups/list/" + mode;

        // Runs on the AsyncTask worker thread, so the blocking network call stays off the UI
        // thread.
        String result_pickup = HttpOpenConnections.post(url_pickup, hashMap);
        Log.e("SUKSESnew", result_pickup);

        // Replaced by a fresh object for every array element before anything is added, so this
        // first instance never reaches the list.
        MobilePickups completedPickup = new MobilePickups();

        try {
            JSONObject parser = new JSONObject(result_pickup);


            // error_code and message are optional in the reply; a missing key leaves the value
            // null, which sends control to the toast branch below.
            String error_code_pickup = null;
            if(parser.has("error_code")){
                error_code_pickup = parser.getString("error_code");
            }

            String message = null;
            if (parser.has("message")) {
                message = parser.getString("message");
            }

            // Success means the code equals "000" ignoring case; any other code, or none, shows
            // the message instead of building entries.
            if (result_pickup != null && error_code_pickup != null && error_code_pickup.equalsIgnoreCase("000")) {

                String data = null;
                if (parser.has("data")) {
                    data = parser.getString("data");
                }

                // getString returns the data array as JSON text, so it is parsed a second time
                // here to get the elements.
                JSONArray jsonArray = new JSONArray(data);

                Log.e("PICKUP",data);

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject dataObj = null;

                    try {
                        dataObj = jsonArray.getJSONObject(i);

                        // Each element needs its own object; reusing one would leave every list
                        // entry pointing at the same, last-filled job.
                        completedPickup = new MobilePickups();
                        //----------------------------------------------PICKUP--------------------------------------
                        number = null;
                        // Clearing each field first means a key missing from this element yields
                        // null, not the previous element's value.
                        if (dataObj.has("PICKUP_NO")) {
                            number = dataObj.getString("PICKUP_NO");
                        }

                        time = null;
                            if(dataObj.has("TIME")) {
                                time = dataObj.getString("TIME");
                            }

                        telp_numb = null;
                        if (dataObj.has("S_TEL_NO1")) {
                            telp_numb = dataObj.getString("S_TEL_NO1");
                        }

                        cus_name = null;
                        if (dataObj.has("SHIPPER_NAME")) {
                            cus_name = dataObj.getString("SHIPPER_NAME");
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

                        checkpointCode = null;
                        if (dataObj.has("CHECKPOINT_CODE")) {
                            checkpointCode = dataObj.getString("CHECKPOINT_CODE");
                        }

                        completedPickup.setTime(time);
                        completedPickup.setPickupNo(number);
                        completedPickup.setSTelNo1(telp_numb);
                        Log.e("PICKUPNAME",cus_name);
                        // Job type and status are constants rather than reply fields: every entry
                        // here is labelled "Pickup" and "NEW".
                        completedPickup.setJobType("Pickup");
                        completedPickup.setShipperName(cus_name);
                        completedPickup.setSLine1(line1);
                        completedPickup.setSLine2(line2);
                        completedPickup.setSPostCode(post_code);
                        completedPickup.setStatus("NEW");
                        completedPickup.setCheckpointCode(post_code);
                        completedPickup.setCheckpointCode(checkpointCode);
                        // The reply-level message and error code are copied onto every entry, so
                        // each item carries the overall response status.
                        completedPickup.setMessages(message);
                        completedPickup.setErrorCode(error_code_pickup);

                        completedPickups.add(completedPickup);


                    } catch (JSONException e) {
                        Log.e("JSONException", e.getMessage());
                        // A bad element ends the loop instead of being skipped: earlier entries
                        // stay in the list, later ones are dropped.
                        break;
                    } catch (Exception e){
                        Log.e("Exception", e.getMessage());
                        break;
                    }
                }

            }else{
                // The list stays empty on this path; the message shown may be null when the reply
                // had no message key.
                showToast(message);
            }

        } catch (JSONException e) {
            // Outer failures, such as a reply that is not a JSON object, are only logged, and the
            // caller gets whatever list was built.
            Log.e("JSONException", e.getMessage());
        } catch (Exception e){
            Log.e("Exception", e.getMessage());

        }


        return completedPickups;

    }

    // Toasts must be shown from the main thread
    private void showToast(final String text) {
        // A Handler on the main looper queues the toast for the UI thread; the call returns at
        // once and the toast shows later.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
