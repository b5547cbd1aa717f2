/*
 * Fetches the driver's failed jobs in the background. It posts the same parameter map to the
 * deliveries list endpoint and then to the pickups list endpoint, both in "failed" mode. Each
 * reply is parsed as a JSON object, and a reply whose error_code equals "000" (ignoring case) has
 * its data array turned into AllJobCompleted entries tagged "Pickup" or "Delivery". Pickup entries
 * are added before delivery entries, and every entry also carries its own reply's message and
 * error code. A parsing error is logged and ends the work early, so the returned list holds
 * whatever was added before it.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.AllJobCompleted;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background Asynchronous Task to get all the failed delivery and pickup.
 */
public class AllJobFailedAsynctask extends AsyncTask<Object, Integer, List<AllJobCompleted>> {

    /**
     * Scratch holders for the pickup loop; they are overwritten for each pickup element and keep
     * the last element's values afterwards.
     */
    private String telp_numb,cus_name,line1,line2,number,post_code,time;
    Context context;
    private HashMap<String, String> hashMap;
    /**
     * Appended to both list endpoints to select the failed list; nothing in this class changes it.
     */
    private String mode = "failed";

    /**
     * The parameter map is passed unchanged to both HTTP posts, so it must already hold everything
     * both endpoints need when the task runs.
     */
    public AllJobFailedAsynctask(Context context, HashMap<String, String> hashMap) {
        this.context = context;
        this.hashMap = hashMap;

    }

    @Override
    protected List<AllJobCompleted> doInBackground(Object... params) {

        // The delivery request goes first and the pickup request second, one after the other on
        // the background thread, so the task lasts as long as both calls together.
        String url_delivery = " https://driver-api.example:8080/api/deliveries/list/" + mode;
        final String result_delivery = HttpOpenConnections.post(url_delivery,hashMap);
        Log.e("SUKSES DELIVERYnew", result_delivery);

        String url_pickup = " https://driver-api.example:8080/api/pickups/list/" + mode;

        final String result_pickup = HttpOpenConnections.post(url_pickup,hashMap);
        Log.e("SUKSESnew", result_pickup);

        // Entries are appended pickups first, then deliveries; with 2 failed pickups and 1 failed
        // delivery the list is [Pickup, Pickup, Delivery].
        List<AllJobCompleted> failedJobs = new ArrayList<AllJobCompleted>();
        AllJobCompleted failedJob = new AllJobCompleted();
        // Both replies are parsed before either loop runs, so if either reply is not a JSON
        // object, no entries at all are produced.
        try  {
            JSONObject parser = new JSONObject(result_pickup);
            JSONObject parser2 = new JSONObject(result_delivery);

            Log.e("JDEL", String.valueOf(parser2));
            String epickup = null,edeliv = null, messagedelivery = null, messagepickup = null;

            // A missing error_code or message key yields null rather than an exception.
            epickup = parser.has("error_code") ?  parser.getString("error_code") : null;
            Log.e("EPICKUP", epickup);

            messagepickup = parser.has("message") ?  parser.getString("message") : null;

            edeliv = parser2.has("error_code") ? parser2.getString("error_code") : null ;

            Log.e("EDELIV", edeliv);
            messagedelivery = parser2.has("message") ? parser2.getString("message") : null;


            // Only the code "000" counts as success; any other code, or none, skips the pickup
            // entries while the delivery reply is still processed.
            if (result_pickup != null && epickup != null && epickup.equalsIgnoreCase("000")) {

                String data = null;
                // The data value is read as text and parsed again as a JSONArray, so the entries
                // come from the array the reply holds under "data".
                data = parser.has("data") ? parser.getString("data") : null;

                JSONArray pickupArray = new JSONArray(data);

                for (int i = 0; i < pickupArray.length(); i++) {
                    JSONObject pickupObj = pickupArray.getJSONObject(i);
                    // A new object per element keeps each list entry distinct; reusing one object
                    // would make every entry show the last element's values.
                    failedJob = new AllJobCompleted();

                    // Pickup rows use the shipper-side S_ keys; any key absent from the element
                    // leaves its field null.
                    number = pickupObj.has("PICKUP_NO") ? pickupObj.getString("PICKUP_NO") : null;
                    time = pickupObj.has("TIME") ? pickupObj.getString("TIME") : null;
                    telp_numb = pickupObj.has("S_TEL_NO1") ? pickupObj.getString("S_TEL_NO1") : null;

                    cus_name = pickupObj.has("SHIPPER_NAME") ? pickupObj.getString("SHIPPER_NAME") : null;
                    line1 = pickupObj.has("S_LINE1") ? pickupObj.getString("S_LINE1") : null;
                    line2 = pickupObj.has("S_LINE2") ? pickupObj.getString("S_LINE2") : null;
                    post_code = pickupObj.has("S_POST_CODE") ? pickupObj.getString("S_POST_CODE") : null;



                    failedJob.setTime(time);
                    failedJob.setNumber(number);
                    failedJob.setTelp_numb(telp_numb);

                    Log.e("PICKUPNAME", cus_name);
                    failedJob.setType("Pickup");
                    failedJob.setCus_name(cus_name);
                    failedJob.setLine1(line1);
                    failedJob.setLine2(line2);
                    failedJob.setPost_code(post_code);

                    // Message and error code belong to the whole reply, so every pickup entry
                    // carries the same two values.
                    failedJob.setMessages(messagepickup);
                    failedJob.setError_code(epickup);


                    failedJobs.add(failedJob);

                }
            }


            // Checked independently of the pickup reply, so failed deliveries still appear when
            // the pickup reply reported an error.
            if (result_delivery != null && edeliv != null && edeliv.equalsIgnoreCase("000")) {

                String data2 = null;
                data2 = parser2.has("data") ? parser2.getString("data") : null;
                JSONArray deliveryArray = new JSONArray(data2);

                for (int p = 0; p < deliveryArray.length(); p++) {
                    JSONObject deliveryObj = deliveryArray.getJSONObject(p);
                    failedJob = new AllJobCompleted();

                    // Delivery rows use the C_ keys, take HAWB_NO as the job number and store
                    // C_CONTACT_PERSON as the customer name.
                    String hawb_no = deliveryObj.has("HAWB_NO") ? deliveryObj.getString("HAWB_NO") : null;
                    String time1 = deliveryObj.has("TIME") ? deliveryObj.getString("TIME") : null;
                    String c_tel_no1 = deliveryObj.has("C_TEL_NO1") ? deliveryObj.getString("C_TEL_NO1") : null;
                    String c_contact_person = deliveryObj.has("C_CONTACT_PERSON") ? deliveryObj.getString("C_CONTACT_PERSON") : null;
                    String c_line1 = deliveryObj.has("C_LINE1") ? deliveryObj.getString("C_LINE1") : null;
                    String c_line2 = deliveryObj.has("C_LINE2") ? deliveryObj.getString("C_LINE2") : null;
                    String c_post_code = deliveryObj.has("C_POST_CODE") ? deliveryObj.getString("C_POST_CODE") : null;


                    failedJob.setTime(time1);
                    failedJob.setTelp_numb(c_tel_no1);
                    Log.e("DELIVERYNAME", c_contact_person);
                    failedJob.setType("Delivery");

                    failedJob.setNumber(hawb_no);
                    failedJob.setCus_name(c_contact_person);
                    failedJob.setLine1(c_line1);
                    failedJob.setLine2(c_line2);
                    failedJob.setPost_code(c_post_code);

                    failedJob.setMessages(messagedelivery);
                    failedJob.setError_code(edeliv);

                    failedJobs.add(failedJob);

                }
            }

        } catch (JSONException e) {
            // Processing stops at the failing element; entries already added stay in the returned
            // list.
            Log.e("JSONException", e.getMessage());
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }

        // Never null; the list is empty when neither reply succeeded or both data arrays were
        // empty.
        return failedJobs;
    }
}
