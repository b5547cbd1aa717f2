/*
 * Posts the caller's form fields to Urls.url plus Urls.getdeliverylistpending and returns one
 * DeliveryPending for each element of the reply's "data" array. On code "000" each entry carries
 * its row's number, time, phone, contact person, address lines and post code, plus the shared
 * message and code. On any other code the list instead holds a single entry with only error_code
 * and messages set. Callers therefore tell success from failure by the entry's error code, not by
 * list size alone. A timeout shows a toast and returns an empty list.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.Urls;
import co.ixdemex.driverapp.entity.DeliveryPending;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryPendingAsynctask extends AsyncTask<Object, Integer, List<DeliveryPending>> {

    Context context;
    private HashMap<String, String> hashMap;
    private String mode;
    /**
     * Per-row staging fields, overwritten on each loop pass before being copied onto the entity.
     */
    private String hawb_no, time, c_tel_no1,c_tel_no2,c_mobile_no,c_contact_person,c_city,c_state,c_line1,c_line2,c_line3,c_line4;
    private String c_post_code,c_country_code, c_email, tos_mode,package_type,manifest_no;
    private String consignee_name;

    public DeliveryPendingAsynctask(Context context, HashMap<String, String> hashMap) {
        this.context = context;
        this.hashMap = hashMap;
        this.mode = this.mode;
    }

    @Override
    protected List<DeliveryPending> doInBackground(Object... params) {
        List<DeliveryPending> deliveryPendingList = new ArrayList<>();
        // Created up front but added only on the non-"000" path, where it is the sole list entry.
        DeliveryPending errorEntry = new DeliveryPending();
        String url = Urls.url + Urls.getdeliverylistpending;
        String result = HttpOpenConnections.post(url, hashMap);
        Log.e("SUKSES", result);
        // A reply of "timeout", in any case, skips parsing entirely.
        if (result.equalsIgnoreCase("timeout")) {
            showToast("Server Timeout");
        } else {
            try {
                JSONObject parser = new JSONObject(result);
            String  errorCode = parser.has("error_code") ? parser.getString("error_code") : null;
            String  message = parser.has("message") ? parser.getString("message") : null;
                // Code comparison ignores case, so "000" is the only value that produces data
                // rows.
                if (result != null && errorCode.equalsIgnoreCase("000")) {
            String    data = parser.has("data") ? parser.getString("data") : null;
                // The "data" string is parsed again as an array; a non-array value throws
                // JSONException, which is logged below.
                JSONArray jsonArray = new JSONArray(data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject dataObj = jsonArray.getJSONObject(i);
                    // Each row gets its own DeliveryPending, so entries do not share fields.
                    DeliveryPending deliverypending = new DeliveryPending();
                    hawb_no = dataObj.has("HAWB_NO") ? dataObj.getString("HAWB_NO") : null;
                    time = dataObj.has("TIME") ? dataObj.getString("TIME") : null;
                    c_tel_no1 = dataObj.has("C_TEL_NO1") ? dataObj.getString("C_TEL_NO1") : null;
                    c_contact_person = dataObj.has("C_CONTACT_PERSON") ? dataObj.getString("C_CONTACT_PERSON") : null;
                    c_line1 = dataObj.has("C_LINE1") ? dataObj.getString("C_LINE1") : null;
                    c_line2 = dataObj.has("C_LINE2") ? dataObj.getString("C_LINE2") : null;
                    c_post_code = dataObj.has("C_POST_CODE") ? dataObj.getString("C_POST_CODE") : null;
                    deliverypending.setTime(time);
                    deliverypending.setHawb_no(hawb_no);
                    deliverypending.setTel_no(c_tel_no1);
                    // The contact person value is stored through setCustomer_code; later readers
                    // of that field receive the contact name.
                    deliverypending.setCustomer_code(c_contact_person);
                    deliverypending.setLine1(c_line1);
                    deliverypending.setLine2(c_line2);
                    deliverypending.setPost_code(c_post_code);
                    // The same top-level message and code go onto every data entry, matching what
                    // the error entry carries on failure.
                    deliverypending.setMessages(message);
                    deliverypending.setError_code(errorCode);
                    // Logs each entry through its toString.
                    Log.e("DELIVERYSHIPMENT", deliverypending.toString());
                    deliveryPendingList.add(deliverypending);
                }
            } else {
                   // Example: a reply {"error_code":"001","message":"x"} returns a one-item list
                   // whose entry has code "001" and message "x".
                   errorEntry.setError_code(errorCode);
                    errorEntry.setMessages(message);
                   deliveryPendingList.add(errorEntry);
            }
        } catch (JSONException e) {
            Log.e("JSONException",e.getMessage());
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());


            }
        }
        // Holds rows, the single error entry, or nothing after a timeout or an early parse
        // failure.
        return deliveryPendingList;
    }

    // Toasts must be shown from the main thread
    private void showToast(final String text) {
        // The toast is queued on the main Looper because doInBackground runs on a worker thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
