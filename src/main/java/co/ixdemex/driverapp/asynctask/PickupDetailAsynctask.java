/*
 * Fetches the detail rows of one pickup from pickups/detail/{number} and maps each element of the
 * reply's "data" array to a PickupDetail. Unlike the delivery and dispose-code tasks, it adds no
 * error entity. A non-"000" code, a timeout or a parse failure ends in an empty or partial list,
 * and the server's message is not passed on. The "data" value is parsed as an array before the
 * code is checked. An error reply whose data is not array text therefore ends in the JSONException
 * catch, not in the code check; both paths return an empty list.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.PickupDetail;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickupDetailAsynctask extends AsyncTask<Object, Integer, List<PickupDetail>> {

    private Context context;
    private HashMap<String, String> hashMap;
    private String number_of_items;
    private String time;
    private String remarks;
    private String shipper_name;
    private String s_line1;
    private String s_line2;
    private String s_line3;
    private String s_line4;
    private String s_city;
    private String s_telp_no;
    private String s_mobile_no;
    private String s_post_code;
    private String s_contact_person;
    private String pickup_no;
    private String number;
    private String imageshot;
    private String signature;
    private String hawbno;

    /**
     * The number becomes the last segment of the request path.
     */
    public PickupDetailAsynctask(Context context, HashMap<String, String> hashMap, String number) {
        this.context = context;
        this.hashMap = hashMap;
        this.number = number;
    }

    @Override
    protected List<PickupDetail> doInBackground(Object... params) {
        List<PickupDetail> data = new ArrayList<PickupDetail>();

        PickupDetail detail = new PickupDetail();

        // With number "abc" the request goes to pickups/detail/abc.
        String url = " https://mobile.courier.example:8080/api/pickups/detail/" + number ;
        String result = HttpOpenConnections.post(url, hashMap);
        Log.e("SUKSES", result);

        if (result.equalsIgnoreCase("timeout")) {
            showToast("Server Timeout");
        } else {
            try {
                JSONObject parser = new JSONObject(result);
                String error_code = parser.has("error_code") ? parser.getString("error_code") : null;
                String message = parser.has("message") ? parser.getString("message") : null;
                String dataJson = parser.has("data") ? parser.getString("data") : null;
                JSONArray jsonArray = new JSONArray(dataJson);

                // Java assertions are off unless enabled at run time, so a missing error_code
                // normally reaches equals as null and ends in the Exception catch with an empty
                // list.
                assert error_code != null;
                if (error_code.equals("000")) {

                    // One entity per array element, in server order; for example, three rows give
                    // three entries.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataObj = jsonArray.getJSONObject(i);

                        // A new entity for each row keeps the list entries separate; reusing one
                        // instance would make every entry show the last row.
                        detail = new PickupDetail();
                        // Each key absent from a row leaves that field null instead of throwing.
                        number_of_items = dataObj.has("NUMBER_OF_ITEMS") ? dataObj.getString("NUMBER_OF_ITEMS") : null;
                        time = dataObj.has("TIME") ? dataObj.getString("TIME") : null;
                        remarks = dataObj.has("REMARKS") ? dataObj.getString("REMARKS") : null;
                        shipper_name = dataObj.has("SHIPPER_NAME") ? dataObj.getString("SHIPPER_NAME") : null;
                        s_line1 = dataObj.has("S_LINE1") ? dataObj.getString("S_LINE1") : null;
                        s_line2 = dataObj.has("S_LINE2") ? dataObj.getString("S_LINE2") : null;
                        s_line3 = dataObj.has("S_LINE3") ? dataObj.getString("S_LINE3") : null;
                        s_line4 = dataObj.has("S_LINE4") ? dataObj.getString("S_LINE4") : null;
                        pickup_no = dataObj.has("PICKUP_NO") ? dataObj.getString("PICKUP_NO") : null;
                        s_mobile_no = dataObj.has("S_MOBILE_NO") ? dataObj.getString("S_MOBILE_NO") : null;
                        s_post_code = dataObj.has("S_POST_CODE") ? dataObj.getString("S_POST_CODE") : null;
                        signature = dataObj.has("SIGNATURE") ? dataObj.getString("SIGNATURE") : null;
                        imageshot = dataObj.has("IMAGE_SHOT") ? dataObj.getString("IMAGE_SHOT") : null;
                        // The HAWB_NO key fills the entity's hawbno field.
                        hawbno = dataObj.has("HAWB_NO") ? dataObj.getString("HAWB_NO") : null;

                        detail.setTime(time);
                        detail.setHawbno(hawbno);
                        detail.setSignature(signature);
                        detail.setNumber_of_items(number_of_items);
                        detail.setRemarks(remarks);
                        detail.setShipper_name(shipper_name);
                        detail.setPickup_no(pickup_no);
                        detail.setS_mobile_no(s_mobile_no);
                        detail.setS_post_code(s_post_code);
                        detail.setS_line1(s_line1);
                        detail.setS_line2(s_line2);
                        detail.setS_line3(s_line3);
                        detail.setS_line4(s_line4);
                        detail.setImageshot(imageshot);
                        data.add(detail);
                    }
                }
            } catch (JSONException e) {
                // Rows parsed before the failure stay in the returned list.
                Log.e("JSONException", e.getMessage());
            } catch (Exception ex) {
                Log.e("Exception", ex.getMessage());
            }
        }
        return data;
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
