/*
 * Posts the caller's form fields to Urls.url plus Urls.getdeliverydetails followed by the given
 * number. When the reply's error_code is exactly "000", each element of its "data" array becomes a
 * DeliveryDetail. Any other code shows the server's message as a toast; a timeout shows "Server
 * Timeout". JSON and other exceptions are only logged, so on failure the caller receives the list
 * built so far, usually empty. Values for each row pass through instance fields before being set
 * on a fresh DeliveryDetail.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.Urls;
import co.ixdemex.driverapp.entity.DeliveryDetail;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryDetailAsynctask extends AsyncTask<Object, Integer, List<DeliveryDetail>> {
    private Context context;
    /**
     * Per-row staging fields are overwritten on every loop pass; number is the one value set by
     * the constructor and is used only to build the URL.
     */
    private String total_quantity, c_contact_person, c_line1, c_line2, c_line3, c_line4, hawb_no, remarks, number,
            imageshot, c_mobile_no, c_tel_no1, consignee, c_post_code, time, idno, signature, c_city, shipper_name;
    private HashMap<String, String> hashMap;
    /**
     * number is appended directly to the details endpoint path; hashMap becomes the POST form
     * body.
     */
    public DeliveryDetailAsynctask(Context context, HashMap<String, String> hashMap, String number) {
        this.context = context;
        this.hashMap = hashMap;
        this.number = number;
    }

    @Override
    protected List<DeliveryDetail> doInBackground(Object... params) {
        List<DeliveryDetail> deliveryDetailList = new ArrayList<>();
        String url = Urls.url + Urls.getdeliverydetails+number;
        String result = HttpOpenConnections.post(url, hashMap);
        Log.e("SUKSES", result);
        // The timeout check ignores case; on timeout the returned list is empty.
        if (result.equalsIgnoreCase("timeout")) {
            showToast("Server Timeout");
        } else {
            try {
                JSONObject parser = new JSONObject(result);
                String errorCode = parser.has("error_code") ? parser.getString("error_code") : null;
                String message = parser.has("message") ? parser.getString("message") : null;
                 assert errorCode != null;
                 // This is a case-sensitive match, so a code of "000" in any other form takes the
                 // toast branch.
                 if(errorCode.equals("000")){
                     // The "data" value is read as a string and parsed again as an array; a value
                     // that is not a JSON array throws JSONException, which is logged below.
                     String data = parser.has("data") ? parser.getString("data") : null;
                     JSONArray jsonArray = new JSONArray(data);
                        for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataObj = jsonArray.getJSONObject(i);
                        // Each row gets its own DeliveryDetail, so the list entries share no
                        // state.
                        DeliveryDetail deliveryDetail = new DeliveryDetail();
                        total_quantity = dataObj.has("TOTAL_QUANTITY") ? dataObj.getString("TOTAL_QUANTITY") : null;
                        time = dataObj.has("TIME") ? dataObj.getString("TIME") : null;
                        remarks = dataObj.has("REMARKS") ? dataObj.getString("REMARKS") : null;
                        c_contact_person = dataObj.has("C_CONTACT_PERSON") ? dataObj.getString("C_CONTACT_PERSON") : null;
                        c_line1 = dataObj.has("C_LINE1") ? dataObj.getString("C_LINE1") : null;
                        c_line2 = dataObj.has("C_LINE2") ? dataObj.getString("C_LINE2") : null;
                        c_line3 = dataObj.has("C_LINE3") ? dataObj.getString("C_LINE3") : null;
                        c_line4 = dataObj.has("C_LINE4") ? dataObj.getString("C_LINE4") : null;
                        hawb_no = dataObj.has("HAWB_NO") ? dataObj.getString("HAWB_NO") : null;
                        c_tel_no1 = dataObj.has("C_TEL_NO1") ? dataObj.getString("C_TEL_NO1") : null;
                        c_post_code = dataObj.has("C_POST_CODE") ? dataObj.getString("C_POST_CODE") : null;
                        signature = dataObj.has("SIGNATURE") ? dataObj.getString("SIGNATURE") : null;
                        imageshot = dataObj.has("IMAGE_SHOT") ? dataObj.getString("IMAGE_SHOT") : null;
                        consignee = dataObj.has("CONSIGNEE") ? dataObj.getString("CONSIGNEE") : null;
                        // The "ID_NO" value is stored through setIdno, alongside the signature and
                        // image shot read just above.
                        idno = dataObj.has("ID_NO") ? dataObj.getString("ID_NO") : null;
                        // Setter order does not matter; each setter copies one staged field onto
                        // the new entity.
                        deliveryDetail.setImageshot(imageshot);
                        deliveryDetail.setTime(time);
                        deliveryDetail.setConsignee(consignee);
                        deliveryDetail.setIdno(idno);
                        deliveryDetail.setSignature(signature);
                        deliveryDetail.setTotal_quantity(total_quantity);
                        deliveryDetail.setRemarks(remarks);
                        deliveryDetail.setC_contact_person(c_contact_person);
                        deliveryDetail.setHawb_no(hawb_no);
                        deliveryDetail.setC_post_code(c_post_code);
                        deliveryDetail.setC_line1(c_line1);
                        deliveryDetail.setC_line2(c_line2);
                        deliveryDetail.setC_line3(c_line3);
                        deliveryDetail.setC_line4(c_line4);
                        deliveryDetail.setC_tel_no1(c_tel_no1);
                        // The list keeps the server's array order.
                        deliveryDetailList.add(deliveryDetail);
                    }
                 }else {
                    // The server's message is shown as it was sent; no entries are added on this
                    // path.
                    showToast(message);
                }
            } catch (JSONException e) {
                // The exception message is logged and the list built so far is returned.
                Log.e("JSONException",e.getMessage());
            } catch (Exception e) {
                Log.e("Exception", e.getMessage());


            }
        }
        // Delivered to onPostExecute on the main thread.
        return deliveryDetailList;
    }

    // Toasts must be shown from the main thread
    private void showToast(final String text) {
        // The Handler is bound to the main Looper, so the Runnable runs on the UI thread even
        // though it is created on the worker thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
