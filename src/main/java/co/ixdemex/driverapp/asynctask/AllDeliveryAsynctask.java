/*
 * Fetches the driver's to-do deliveries in the background and turns them into
 * MobileDeliveryDetails objects. doInBackground posts the form map given to the constructor
 * through HttpOpenConnections.post and parses the JSON reply. It builds one entry per element of
 * the reply's data array and returns the list to AsyncTask's result path. Values for each element
 * pass through instance fields that every loop pass overwrites. showToast is the only step that
 * reaches the main thread.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.MobileDeliveryDetails;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Object parameters are never read and no progress is published; the only output is the parsed
 * list.
 */
public class AllDeliveryAsynctask extends AsyncTask<Object, Integer, List<MobileDeliveryDetails>> {
    /**
     * Form fields sent as the POST body. The map is kept by reference, so a change the caller
     * makes before the task runs is part of the request.
     */
    private HashMap<String,String> hashMap;
    Context context;
    /**
     * Scratch storage for the element being parsed. Each pass of the loop rewrites these fields,
     * so they hold only the last element's values once the loop ends.
     */
    private String hawb_no;
    private String time;
    private String c_contact_person;
    private String c_line1;
    private String c_line2;
    private String c_line3;
    private String c_line4;
    private String c_city;
    private String c_country_code;
    private String c_mobile_no;
    private String c_post_code;
    private String c_state;
    private String c_tel_no1;
    private String c_tel_no2;
    private String c_email;
    private String checkpoint;
    private String remarks;
    private String jobtype;
    private String package_type;

    private String tos_mode;
    private String consignee_name;
    private String mode;
    private String manifest_no;
    private String total_quantity;
    /**
     * Only stores its arguments; no request is made until the task is executed.
     */
    public AllDeliveryAsynctask(Context context, HashMap<String, String> hashMap) {
        this.context = context;
        this.hashMap = hashMap;
    }
    @Override
    protected List<MobileDeliveryDetails> doInBackground(Object... params) {
        String url = " https://dispatch.example:8080/api/deliveries/list/todo";
        // Blocks the worker thread until the reply text comes back; the rest of the method works
        // from that text alone.
        String result = HttpOpenConnections.post(url, hashMap);
        Log.e("SUKSES", result);
        List<MobileDeliveryDetails> allDeliveries = new ArrayList<>();
        MobileDeliveryDetails allDelivery = new MobileDeliveryDetails();
        String message;
        String errorcode;
        String data;

        try {

            // Parsing happens before anything else, so a reply that is not a JSON object throws
            // straight into the catch blocks and an empty list is returned.
            JSONObject parser = new JSONObject(result);
            // A missing key yields null instead of an exception. The same error code and message
            // are copied into every entry built below.
            errorcode = parser.has("error_code") ? parser.getString("error_code") : null;
            message = parser.has("message") ? parser.getString("message") : null;

            if (result != null) {

                // The data value is read as text and parsed again as an array. If that text is not
                // a JSON array, parsing throws and no entries are added.
                data = parser.has("data") ? parser.getString("data") : null;
                JSONArray jsonArray = new JSONArray(data);
                // Each array element becomes one entry, in reply order. A bad element ends the
                // loop, and the entries already added are kept: if element 2 of 5 is not an
                // object, entries 0 and 1 are returned.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject dataObj = jsonArray.getJSONObject(i);

                    hawb_no = dataObj.has("HAWB_NO") ? dataObj.getString("HAWB_NO") : null;
                    time = dataObj.has("TIME") ? dataObj.getString("TIME") : null;
                    c_tel_no1 = dataObj.has("C_TEL_NO1") ? dataObj.getString("C_TEL_NO1") : null;
                    c_contact_person = dataObj.has("C_CONTACT_PERSON") ? dataObj.getString("C_CONTACT_PERSON") : null;
                    c_line1 = dataObj.has("C_LINE1") ? dataObj.getString("C_LINE1") : null;
                    c_line2 = dataObj.has("C_LINE2") ? dataObj.getString("C_LINE2") : null;
                    c_line3 = dataObj.has("C_LINE3") ? dataObj.getString("C_LINE3") : null;
                    c_line4 = dataObj.has("C_LINE4") ? dataObj.getString("C_LINE4") : null;
                    c_post_code = dataObj.has("C_POST_CODE") ? dataObj.getString("C_POST_CODE") : null;
                    checkpoint = dataObj.has("CHECKPOINT_CODE") ? dataObj.getString("CHECKPOINT_CODE") : null;
                    c_city = dataObj.has("C_CITY") ? dataObj.getString("C_CITY") : null;
                    c_mobile_no = dataObj.has("C_MOBILE_NO") ? dataObj.getString("C_MOBILE_NO") : null;
                    remarks = dataObj.has("REMARKS") ? dataObj.getString("REMARKS") : null;
                    total_quantity = dataObj.has("TOTAL_QUANTITY") ? dataObj.getString("TOTAL_QUANTITY") : null;

                    // A new object on each pass keeps list entries from sharing one instance.
                    allDelivery = new MobileDeliveryDetails();
                    allDelivery.setHawbNo(hawb_no);
                    // The id is the element's position in the reply, so the first element gets "0"
                    // and the third gets "2".
                    allDelivery.setId(String.valueOf(i));

                    allDelivery.setCContctPerson(c_contact_person);
                    allDelivery.setCLine1(c_line1);
                    allDelivery.setCLine2(c_line2);
                    allDelivery.setCLine3(c_line3);
                    allDelivery.setCLine4(c_line4);
                    allDelivery.setCCity(c_city);
                    allDelivery.setCPostCode(c_post_code);

                    allDelivery.setCTelNo1(c_tel_no1);
                    allDelivery.setCMobileNo(c_mobile_no);
                    allDelivery.setRemarks(remarks);
                    // Job type and status are the same fixed values for every entry rather than
                    // values read from the reply.
                    allDelivery.setJobType("D");
                    allDelivery.setCheckpointCode(checkpoint);
                    allDelivery.setMessages(message);
                    allDelivery.setErrorCode(errorcode);
                    allDelivery.setStatus("NEW");
                    Log.e("TIME", time);
                    allDelivery.setTime(time);
                    allDelivery.setTotalQuantity(total_quantity);


                    allDeliveries.add(allDelivery);

                }

            } else
                showToast(message);

        } catch (JSONException e) {
            // Parse failures are logged and swallowed, so the caller gets a list, possibly empty,
            // rather than an exception.
            Log.e("JSONException", e.getMessage());

        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
            // any other failure returns what was collected so far
        }


        return allDeliveries;
    }

    // Toasts must be shown from the main thread
    private void showToast(final String text) {
        // A Handler bound to the main Looper runs the Runnable on the UI thread, which lets a
        // Toast be shown from doInBackground.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
