/*
 * Builds one to-do list of AllJob entries from two server lists, with pickups placed before
 * deliveries. doInBackground posts the same form map first to the delivery list endpoint and then
 * to the pickup list endpoint. It parses both replies and turns each data element into an AllJob
 * whose type is "Pickup" or "Delivery". A reply's entries are added only when its error_code
 * equals "000", ignoring case. Pickup values pass through instance fields, while delivery values
 * use locals.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.AllJob;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Object parameters are never read; the combined list is the task's result.
 */
public class AllJobAsynctask extends AsyncTask<Object, Integer, List<AllJob>> {
    Context context;
    /**
     * The same form map is sent as the body of both requests.
     */
    private HashMap<String,String> hashMap;

    private String line1;
    /**
     * Appended to both endpoint paths, so it decides which list each server call asks for.
     */
    private String mode = "todo";
    private String line2;
    private String post_code;
    private String number;
    private String time;
    private String telp_numb;
    private String cus_name;
    private String checkpoint;

    public AllJobAsynctask(Context context, HashMap<String, String> hashMapTemp) {
        this.context = context;
        this.hashMap = hashMapTemp;

    }
    @Override
    protected List<AllJob> doInBackground(Object... params) {
        String url_delivery= " https://dispatch.example:8080/api/deliveries/list/"+mode;
        // Requests run one after the other on the worker thread, delivery first. List order is set
        // by the parsing below, not by request order.
        String result_delivery = HttpOpenConnections.post(url_delivery, hashMap);
        Log.e("SUKSES DELIVERYnew", result_delivery);
        String url_pickup= " https://dispatch.example:8080/api/pickups/list/"+mode;
        String result_pickup = HttpOpenConnections.post(url_pickup, hashMap);
        Log.e("SUKSESnew", result_pickup);
        List<AllJob> allJobList = new ArrayList<>();
        AllJob allJob = new AllJob();
        String message_pickup;
        String errorcode_pickup;
        String data_pickup;

        try {
            // Both replies are parsed before either is used. A delivery reply that is not JSON
            // therefore throws before any pickup entry is added, and the list comes back empty.
            JSONObject parser_pickup = new JSONObject(result_pickup);
            JSONObject parser_delivery = new JSONObject(result_delivery);

            errorcode_pickup = parser_pickup.has("error_code") ? parser_pickup.getString("error_code") : null;
            message_pickup = parser_pickup.has("message") ? parser_pickup.getString("message") : null;
            String errorcode_delivery = parser_delivery.has("error_code") ? parser_delivery.getString("error_code") : null;
            String message_delivery = parser_delivery.has("message") ? parser_delivery.getString("message") : null;

            // Pickup entries are added only for an exact "000" code, ignoring case. A missing code
            // is null and skips the block, with no toast.
            if (result_pickup != null && errorcode_pickup != null && errorcode_pickup.equalsIgnoreCase("000")) {

                data_pickup = parser_pickup.has("data") ? parser_pickup.getString("data") : null;
                // The data text is parsed again as an array. If it does not parse, the catch
                // blocks end the method with whatever has been collected.
                JSONArray jsonArray = new JSONArray(data_pickup);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject dataObj = jsonArray.getJSONObject(i);
                    // A new AllJob on each pass gives every list entry its own object.
                    allJob = new AllJob();

                    // Pickup elements use S_-prefixed keys and PICKUP_NO. Missing keys are stored
                    // as null.
                    number = dataObj.has("PICKUP_NO") ? dataObj.getString("PICKUP_NO") : null;
                    time = dataObj.has("TIME") ? dataObj.getString("TIME") : null;
                    telp_numb = dataObj.has("S_TEL_NO1") ? dataObj.getString("S_TEL_NO1") : null;
                    cus_name = dataObj.has("SHIPPER_NAME") ? dataObj.getString("SHIPPER_NAME") : null;
                    line1 = dataObj.has("S_LINE1") ? dataObj.getString("S_LINE1") : null;
                    line2 = dataObj.has("S_LINE2") ? dataObj.getString("S_LINE2") : null;
                    post_code = dataObj.has("S_POST_CODE") ? dataObj.getString("S_POST_CODE") : null;
                    checkpoint = dataObj.has("CHECKPOINT_CODE") ? dataObj.getString("CHECKPOINT_CODE") : null;
                    allJob.setTime(time);
                    allJob.setNumber(number);
                    allJob.setCheckpoint(checkpoint);

                    allJob.setTelp_numb(telp_numb);
                    Log.e("PICKUPNAME", cus_name);
                    allJob.setCus_name(cus_name);
                    allJob.setType("Pickup");
                    allJob.setLine1(line1);
                    allJob.setLine2(line2);
                    allJob.setPost_code(post_code);
                    // Every pickup entry carries the whole pickup reply's message and code, not
                    // values for its own element.
                    allJob.setMessages(message_pickup);
                    allJob.setError_code(errorcode_pickup);
                    allJobList.add(allJob);

                }

            }
            // Checked independently of the pickup branch. If the pickup reply has code "000" with
            // 3 elements and the delivery reply has "001", the result is those 3 pickups plus a
            // toast.
            if (result_delivery != null && errorcode_delivery != null && errorcode_delivery.equalsIgnoreCase("000")) {

                String data_delivery;
                data_delivery = parser_delivery.has("data") ? parser_delivery.getString("data") : null;

                JSONArray jsonArray = new JSONArray(data_delivery);
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject dataObj = jsonArray.getJSONObject(j);
                    // Fresh object per delivery element, as in the pickup loop.
                    allJob = new AllJob();


                    // Delivery elements use C_-prefixed keys and HAWB_NO. These fill the same
                    // AllJob fields that the pickup loop fills, so only the type tells the two
                    // kinds apart.
                    String hawb_no = dataObj.has("HAWB_NO") ? dataObj.getString("HAWB_NO") : null;
                    String time1 = dataObj.has("TIME") ? dataObj.getString("TIME") : null;
                    String c_tel_no1 = dataObj.has("C_TEL_NO1") ? dataObj.getString("C_TEL_NO1") : null;
                    String c_contact_person = dataObj.has("C_CONTACT_PERSON") ? dataObj.getString("C_CONTACT_PERSON") : null;
                    String c_line1 = dataObj.has("C_LINE1") ? dataObj.getString("C_LINE1") : null;
                    String c_line2 = dataObj.has("C_LINE2") ? dataObj.getString("C_LINE2") : null;
                    String c_post_code = dataObj.has("C_POST_CODE") ? dataObj.getString("C_POST_CODE") : null;
                    String checkpoint1 = dataObj.has("CHECKPOINT_CODE") ? dataObj.getString("CHECKPOINT_CODE") : null;



                    allJob.setTime(time1);
                    allJob.setTelp_numb(c_tel_no1);
                    Log.e("DELIVERYNAME", c_contact_person);
                    allJob.setType("Delivery");
                    allJob.setNumber(hawb_no);
                    allJob.setCus_name(c_contact_person);
                    allJob.setCheckpoint(checkpoint1);

                    allJob.setLine1(c_line1);
                    allJob.setLine2(c_line2);
                    allJob.setPost_code(c_post_code);
                    allJob.setMessages(message_delivery);
                    allJob.setError_code(errorcode_delivery);
                    allJobList.add(allJob);



                }

            } else {
                // Only a rejected delivery reply produces a toast; a rejected pickup reply is
                // passed over without one.
                showToast(message_delivery);

            }


        } catch (JSONException e) {
            // A failure in the delivery loop keeps every pickup entry already added, because the
            // list is returned after the catch.
            Log.e("JSONException", e.getMessage());

        } catch (Exception e) {
            // any other failure returns what was collected so far
            Log.e("Exception", e.getMessage());
        }


        return allJobList;
    }

    // Toasts must be shown from the main thread
    private void showToast(final String text) {
        // Posting to the main Looper lets the Toast be created on the UI thread even though the
        // caller runs in the background.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
