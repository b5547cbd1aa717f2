package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.AllJobCompleted;
import co.ixdemex.driverapp.entity.DeliveryToDo;
import co.ixdemex.driverapp.entity.PickupToDo;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllJobCompletedAsynctask extends AsyncTask<Object, Integer, List<AllJobCompleted>> {
    Context context;
    private HashMap<String,String> hashMap;

    private String line1;
    private String mode="completed";
    private String line2;
    private String post_code;
    private String number;
    private String time;
    private String telp_numb;
    private String cus_name;

    public AllJobCompletedAsynctask(Context context, HashMap<String, String> hashMapTemp) {
        this.context = context;
        this.hashMap = hashMapTemp;

    }
    @Override
    protected List<AllJobCompleted> doInBackground(Object... params) {
        List<DeliveryToDo> alljobs = new ArrayList<>();
        DeliveryToDo job = new DeliveryToDo();
        String url1= " https://dispatch.example:8080/api/deliveries/list/"+mode;
        String result1 = HttpOpenConnections.post(url1, hashMap);
        Log.e("SUKSES DELIVERYnew", result1);
        List<PickupToDo> allPJobs = new ArrayList<>();
        PickupToDo pick = new PickupToDo();
        String url= " https://dispatch.example:8080/api/pickups/list/"+mode;
        String result = HttpOpenConnections.post(url, hashMap);
        Log.e("SUKSESnew", result);
        List<AllJobCompleted> aln = new ArrayList<>();
        AllJobCompleted alnew = new AllJobCompleted();
        String message;
        String errorcode;
        String data;

        try {
            JSONObject parser1 = new JSONObject(result);
            JSONObject parser2 = new JSONObject(result1);

            errorcode = parser1.has("error_code") ? parser1.getString("error_code") : null;
            message = parser1.has("message") ? parser1.getString("message") : null;
            String errorcode1 = parser2.has("error_code") ? parser2.getString("error_code") : null;
            String message1 = parser2.has("message") ? parser2.getString("message") : null;

            if (result != null && errorcode != null && errorcode.equalsIgnoreCase("000")) {

                data = parser1.has("data") ? parser1.getString("data") : null;
                JSONArray jsonArray = new JSONArray(data);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject dataObj = jsonArray.getJSONObject(i);
                    DeliveryToDo job1 = new DeliveryToDo();
                    alnew = new AllJobCompleted();

                    number = dataObj.has("PICKUP_NO") ? dataObj.getString("PICKUP_NO") : null;
                    time = dataObj.has("TIME") ? dataObj.getString("TIME") : null;
                    telp_numb = dataObj.has("S_TEL_NO1") ? dataObj.getString("S_TEL_NO1") : null;
                    cus_name = dataObj.has("SHIPPER_NAME") ? dataObj.getString("SHIPPER_NAME") : null;
                    line1 = dataObj.has("S_LINE1") ? dataObj.getString("S_LINE1") : null;
                    line2 = dataObj.has("S_LINE2") ? dataObj.getString("S_LINE2") : null;
                    post_code = dataObj.has("S_POST_CODE") ? dataObj.getString("S_POST_CODE") : null;
                    alnew.setTime(time);
                    alnew.setNumber(number);

                    alnew.setTelp_numb(telp_numb);
                    Log.e("PICKUPNAME", cus_name);
                    alnew.setCus_name(cus_name);
                    alnew.setType("Pickup");
                    alnew.setLine1(line1);
                    alnew.setLine2(line2);
                    alnew.setPost_code(post_code);
                    alnew.setMessages(message);
                    alnew.setError_code(errorcode);
                    aln.add(alnew);

                }

            }
            if (result1 != null && errorcode1 != null && errorcode1.equalsIgnoreCase("000")) {

                String data1;
                data1 = parser2.has("data") ? parser2.getString("data") : null;

                JSONArray jsonArray = new JSONArray(data1);
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject dataObj = jsonArray.getJSONObject(j);
                    alnew = new AllJobCompleted();


                    String hawb_no = dataObj.has("HAWB_NO") ? dataObj.getString("HAWB_NO") : null;
                    String time1 = dataObj.has("TIME") ? dataObj.getString("TIME") : null;
                    String c_tel_no1 = dataObj.has("C_TEL_NO1") ? dataObj.getString("C_TEL_NO1") : null;
                    String c_contact_person = dataObj.has("C_CONTACT_PERSON") ? dataObj.getString("C_CONTACT_PERSON") : null;
                    String c_line1 = dataObj.has("C_LINE1") ? dataObj.getString("C_LINE1") : null;
                    String c_line2 = dataObj.has("C_LINE2") ? dataObj.getString("C_LINE2") : null;
                    String c_post_code = dataObj.has("C_POST_CODE") ? dataObj.getString("C_POST_CODE") : null;



                    alnew.setTime(time1);
                    alnew.setTelp_numb(c_tel_no1);
                    Log.e("DELIVERYNAME", c_contact_person);
                    alnew.setType("Delivery");
                    alnew.setNumber(hawb_no);
                    alnew.setCus_name(c_contact_person);

                    alnew.setLine1(c_line1);
                    alnew.setLine2(c_line2);
                    alnew.setPost_code(c_post_code);
                    alnew.setMessages(message1);
                    alnew.setError_code(errorcode1);
                    aln.add(alnew);



                }

            } else {
                showToast(message1);

            }


        } catch (JSONException e) {
            Log.e("JSONException", e.getMessage());

        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
            // any other failure returns what was collected so far
        }


        return aln;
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
