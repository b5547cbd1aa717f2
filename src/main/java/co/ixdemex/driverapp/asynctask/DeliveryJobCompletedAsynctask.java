/*
 * Posts the caller's form fields to Urls.url plus Urls.getdeliverylist followed by the fixed mode
 * "completed". Each element of the reply's "data" array becomes a MobileDeliveryDetails. Every
 * entry is labelled job type "Delivery" and status "NEW" and carries the reply's top-level message
 * and error code. A missing or non-"000" code shows the message as a toast and yields an empty
 * list. There is no separate timeout test: a bare "timeout" reply is not a JSON object, so the
 * JSONObject constructor throws and the exception is logged.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.Urls;
import co.ixdemex.driverapp.entity.MobileDeliveryDetails;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryJobCompletedAsynctask extends AsyncTask<Object, Integer, List<MobileDeliveryDetails>> {
    Context context;
    /**
     * Path suffix that selects the completed-delivery list from the shared list endpoint.
     */
    private String mode = "completed";

    private HashMap<String, String> hashMap;
    private String number, telp_numb, time, line1, line2, cus_name, post_code;

    public DeliveryJobCompletedAsynctask(Context context, HashMap<String, String> hashMap) {
        this.context = context;
        this.hashMap = hashMap;
    }

    @Override
    protected List<MobileDeliveryDetails> doInBackground(Object... params) {
        String url_delivery = Urls.url + Urls.getdeliverylist + mode;
        String result_delivery = HttpOpenConnections.post(url_delivery, hashMap);
        Log.e("SUKSES DELIVERYnew", result_delivery);

        List<MobileDeliveryDetails> completedDeliveries = new ArrayList<>();
        // This first instance is replaced at the top of each loop pass, so only the per-row
        // objects reach the list.
        MobileDeliveryDetails completedDelivery = new MobileDeliveryDetails();

        try {
            JSONObject parser = new JSONObject(result_delivery);
            String errorCode = parser.has("error_code") ? parser.getString("error_code") : null;
            String messages = parser.has("message") ? parser.getString("message") : null;
            // The entries are built only when error_code is present and equals "000", ignoring
            // case.
            if (result_delivery != null && errorCode != null && errorCode.equalsIgnoreCase("000")) {
                String data = parser.has("data") ? parser.getString("data") : null;
                // "data" arrives as a string and is parsed again; a non-array value throws
                // JSONException and ends parsing.
                JSONArray jsonArray = new JSONArray(data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject dataObj = jsonArray.getJSONObject(i);
                    // A fresh object per row keeps the list entries independent.
                    completedDelivery = new MobileDeliveryDetails();
                    String number = dataObj.has("HAWB_NO") ? dataObj.getString("HAWB_NO") : null;
                    String time = dataObj.has("TIME") ? dataObj.getString("TIME") : null;
                    String telp_numb = dataObj.has("C_TEL_NO1") ? dataObj.getString("C_TEL_NO1") : null;
                    String cus_name = dataObj.has("C_CONTACT_PERSON") ? dataObj.getString("C_CONTACT_PERSON") : null;
                    String line1 = dataObj.has("C_LINE1") ? dataObj.getString("C_LINE1") : null;
                    String line2 = dataObj.has("C_LINE2") ? dataObj.getString("C_LINE2") : null;
                    String post_code = dataObj.has("C_POST_CODE") ? dataObj.getString("C_POST_CODE") : null;
                    // The checkpoint code is passed through as a string without interpretation.
                    String checkpoint_code = dataObj.has("CHECKPOINT_CODE") ? dataObj.getString("CHECKPOINT_CODE") : null;
                    completedDelivery.setTime(time);
                    completedDelivery.setCTelNo1(telp_numb);
                    Log.e("DELIVERYNAME", cus_name);
                    // Job type and status are constants set for every row, not read from the
                    // reply.
                    completedDelivery.setJobType("Delivery");
                    completedDelivery.setHawbNo(number);
                    completedDelivery.setCContctPerson(cus_name);
                    completedDelivery.setCLine1(line1);
                    completedDelivery.setCLine2(line2);
                    completedDelivery.setCPostCode(post_code);
                    completedDelivery.setStatus("NEW");
                    completedDelivery.setCheckpointCode(checkpoint_code);
                    // The same top-level message and code are copied onto every entry.
                    completedDelivery.setMessages(messages);
                    completedDelivery.setErrorCode(errorCode);

                    completedDeliveries.add(completedDelivery);
                }
            } else {
                // The toast is posted to the main thread; the returned list stays empty.
                showToast(messages);
            }
        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());


        }

        // The list is in the server's array order; after an exception it holds the rows added
        // before the failure.
        return completedDeliveries;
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
