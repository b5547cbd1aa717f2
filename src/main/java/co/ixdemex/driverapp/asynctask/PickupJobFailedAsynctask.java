/*
 * Fetches the driver's failed pickup jobs in the background by posting the caller's parameter map
 * to the pickups list endpoint with the fixed mode "failed". Each element of the reply's data
 * array becomes a MobilePickups with job type "Pickup" and status "NEW", and also carries the
 * element's HAWB_NO. Entries are built only for an error_code of "000" (any case). For any other
 * reply the message is written to the log and no toast is shown. The list returned holds the
 * entries parsed before any failure, or is empty.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.MobilePickups;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickupJobFailedAsynctask extends AsyncTask<Object, Integer, List<MobilePickups>> {

    Context context;
    /**
     * Request parameters passed straight to HttpOpenConnections.post as the request fields.
     */
    private HashMap<String, String> hashMap;
    /**
     * Scratch values, cleared and refilled for each array element; they are meaningful only inside
     * one loop pass.
     */
    private String telp_numb,cus_name,line1,line2,number,time,post_code,checkpointcode,hawbNo;
    /**
     * Path suffix that selects the failed-jobs list.
     */
    private String mode = "failed";

    public PickupJobFailedAsynctask(Context context, HashMap<String, String> hashMap) {
        this.context = context;
        this.hashMap = hashMap;
    }

    @Override
    protected List<MobilePickups> doInBackground(Object... objects) {

        List<MobilePickups> failedPickups = new ArrayList<>();

        // With mode appended, the path ends in list/failed.
        String url_pickup = " https://mobile.courier.example:8080/api/pickups/list/" + mode;

        // Blocking network call, made on the AsyncTask worker thread.
        String result_pickup = HttpOpenConnections.post(url_pickup, hashMap);
        Log.e("SUKSESnew", result_pickup);

        // Overwritten with a new object for each element before any add, so this initial instance
        // is never returned.
        MobilePickups failedPickup = new MobilePickups();

        try {
            JSONObject parser = new JSONObject(result_pickup);


            // Both envelope fields may be absent; each then stays null and steers control to the
            // logging branches below.
            String error_code_pickup = null;
            if(parser.has("error_code")){
                error_code_pickup = parser.getString("error_code");
            }

            String message = null;
            if (parser.has("message")) {
                message = parser.getString("message");
            }

            // Only an error code of "000", compared ignoring case, counts as success and leads to
            // parsing the data array.
            if (result_pickup != null && error_code_pickup != null && error_code_pickup.equalsIgnoreCase("000")) {

                String data = null;
                if (parser.has("data")) {
                    data = parser.getString("data");
                }

                // The data value comes back from getString as JSON text and must be parsed again
                // into an array.
                JSONArray jsonArray = new JSONArray(data);

                Log.e("PICKUP",data);

                // Entries are added in the same order as the array elements in the reply.
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject dataObj = null;

                    try {
                        dataObj = jsonArray.getJSONObject(i);

                        // A fresh object per element keeps list entries independent of each other.
                        failedPickup = new MobilePickups();
                        //----------------------------------------------PICKUP--------------------------------------
                        number = null;
                        // Each field is reset before its lookup so a key absent from this element
                        // gives null instead of the prior element's value.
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

                        checkpointcode = null;
                        if (dataObj.has("CHECKPOINT_CODE")) {
                            checkpointcode = dataObj.getString("CHECKPOINT_CODE");
                        }

                        hawbNo = null;
                        // HAWB_NO is read here but not by the completed-jobs task, so only failed
                        // entries carry it.
                        if (dataObj.has("HAWB_NO")) {
                            hawbNo = dataObj.getString("HAWB_NO");
                        }

                        failedPickup.setTime(time);
                        failedPickup.setPickupNo(number);
                        failedPickup.setSTelNo1(telp_numb);
                        // Job type and status are fixed values, not taken from the reply.
                        failedPickup.setJobType("Pickup");
                        failedPickup.setShipperName(cus_name);
                        failedPickup.setSLine1(line1);
                        failedPickup.setSLine2(line2);
                        failedPickup.setSPostCode(post_code);
                        failedPickup.setCheckpointCode(checkpointcode);
                        failedPickup.setHawbNo(hawbNo);
                        failedPickup.setStatus("NEW");
                        // The reply-level message and error code are stamped onto every entry.
                        failedPickup.setMessages(message);
                        failedPickup.setErrorCode(error_code_pickup);

                        failedPickups.add(failedPickup);


                    } catch (JSONException e) {
                        Log.e("JSONException", e.getMessage());
                        // A malformed element stops the loop: entries before it are kept, the rest
                        // of the array is ignored.
                        break;
                    } catch (Exception e){
                        Log.e("Exception", e.getMessage());
                        break;
                    }
                }

            }else if(result_pickup != null && error_code_pickup == null){

                Log.e("KOSONG",message);
            }else{
                Log.e("KOSONG",message);
            }

        } catch (JSONException e) {
            // A reply that is not a JSON object lands here; the failure is logged and the empty or
            // partial list is still returned.
            Log.e("JSONException", e.getMessage());
        } catch (Exception e){
            Log.e("Exception", e.getMessage());

        }


        return failedPickups;

    }
}
