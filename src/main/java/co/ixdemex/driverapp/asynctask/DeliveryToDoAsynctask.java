/*
 * Fetches the driver's to-do deliveries on a background thread and turns the reply into a list of
 * DeliveryToDo entities. doInBackground posts the caller's parameter map and then takes one of
 * three paths. On a "timeout" reply it shows a toast and returns an empty list. On an error code
 * it returns one entity carrying the server's code and message. On success it returns one entity
 * per element of the "data" array. showToast hands text to the main looper because doInBackground
 * runs off the UI thread. The per-item string fields are overwritten on every loop pass, so after
 * a run they hold only the last item's values.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.DeliveryToDo;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryToDoAsynctask extends AsyncTask<Object, Integer, List<DeliveryToDo>> {

    Context context;
    /**
     * Request parameters sent as the POST body. The constructor keeps the caller's map itself, so
     * changes the caller makes before execution reach the request.
     */
    private HashMap<String, String> hashMap;
    private String hawb_no;
    private String time;
    private String c_tel_no1;
    private String c_tel_no2;
    private String c_contact_person;
    private String c_line1;
    private String c_line2;
    private String c_line3;
    private String c_line4;
    private String c_mobile_no;
    private String c_post_code;
    private String package_type;
    private String c_country_code;
    private String tos_mode;
    private String consignee_name;
    private String c_city;
    private String c_state;
    private String c_email;
    private String manifest_no;
    private String mode;

    /**
     * Nothing is sent here; the request is made only when the task is executed and doInBackground
     * runs.
     */
    public DeliveryToDoAsynctask(Context context, HashMap<String, String> hashMap) {
        this.context = context;
        this.hashMap = hashMap;

        this.mode = mode;
    }

    @Override
    protected List<DeliveryToDo> doInBackground(Object... params) {
        // Starts empty and is returned as is after a timeout or a failed parse, so callers get an
        // empty list rather than null in those cases.
        List<DeliveryToDo> deliveries = new ArrayList<DeliveryToDo>();

        // Used only by the error branch; the success loop creates a new entity for each array
        // element.
        DeliveryToDo data = new DeliveryToDo();
        String url = " https://mobile.courier.example:8080/api/deliveries/list/todo";
        // The literal text "timeout" from post marks a timed-out request; any other reply is
        // parsed as a JSON object.
        String result = HttpOpenConnections.post(url, hashMap);
        Log.e("SUKSES", result);


        if (result.equalsIgnoreCase("timeout")) {
            showToast("Server Timeout");
        } else {
            try {
                JSONObject parser = new JSONObject(result);
                // Absent keys become null instead of throwing. A reply with no error_code then
                // fails in the comparison below and ends in the Exception catch, giving an empty
                // list.
                String error_code = parser.has("error_code") ? parser.getString("error_code") : null;
                String messages = parser.has("message") ? parser.getString("message") : null;

                // Any code other than "000" yields a one-element list holding that code and
                // message, so callers tell failure apart by reading the first element's error
                // code.
                if (result == null || !error_code.equalsIgnoreCase("000")) {
                    data.setError_code(error_code);
                    data.setMessages(messages);

                    deliveries.add(data);
                } else {
                    JSONArray jsonArray = new JSONArray(parser.has("data") ? parser.getString("data") : null);
                    // One entity per array element, in server order. For example, a "data" array
                    // of three objects gives a list of three entities.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataObj = jsonArray.getJSONObject(i);
                        data = new DeliveryToDo();
                        hawb_no = dataObj.has("HAWB_NO") ? dataObj.getString("HAWB_NO") : null;
                        time = dataObj.has("TIME") ? dataObj.getString("TIME") : null;
                        c_tel_no1 = dataObj.has("C_TEL_NO1") ? dataObj.getString("C_TEL_NO1") : null;
                        c_contact_person = dataObj.has("C_CONTACT_PERSON") ? dataObj.getString("C_CONTACT_PERSON") : null;
                        c_line1 = dataObj.has("C_LINE1") ? dataObj.getString("C_LINE1") : null;
                        c_line2 = dataObj.has("C_LINE2") ? dataObj.getString("C_LINE2") : null;
                        c_post_code = dataObj.has("C_POST_CODE") ? dataObj.getString("C_POST_CODE") : null;

                        data.setTime(time);
                        data.setHawb_no(hawb_no);
                        data.setTel_no(c_tel_no1);
                        data.setCustomer_code(c_contact_person);
                        data.setLine1(c_line1);
                        data.setLine2(c_line2);
                        data.setPost_code(c_post_code);
                        // Every item repeats the top-level message and the "000" code, so success
                        // items carry the same two fields as the error entity.
                        data.setMessages(messages);
                        data.setError_code(error_code);

                        Log.e("DELIVERYSHIPMENT", data.toString());
                        deliveries.add(data);
                    }
                }
            } catch (JSONException e) {
                // A parse failure is only logged. Items added before the failing element stay in
                // the returned list, so a bad element in the middle of the array leaves a partial
                // result.
                Log.e("JSONException", e.getMessage());
            } catch (Exception ex) {
                Log.e("Exception", ex.getMessage());
            }
        }
        return deliveries;
    }

    // Toasts must be shown from the main thread
    private void showToast(final String text) {
        // post returns at once, so doInBackground carries on without waiting for the toast to
        // appear.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
