/*
 * Fetches pickup jobs for a list chosen by the caller: the mode passed to the constructor is
 * appended to the pickups list path. doInBackground posts the parameter map there and turns each
 * element of the reply's data array into a MobilePickups. Each entry gets its array index as id,
 * job type "P", status "belum", and the address, contact, remark, checkpoint, HAWB and item-count
 * fields from the reply. A result equal to "timeout" shows a "Server Timeout" toast, and a
 * non-"000" error code shows the server message, both through showToast on the main thread. Parse
 * errors are logged, and the entries built before the error are returned.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.MobilePickups;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickupToDoAsynctask extends AsyncTask<Object, Integer, List<MobilePickups>> {

    /**
     * Needed only by showToast to build toasts.
     */
    Context context;
    /**
     * Request parameters posted unchanged to the server.
     */
    private HashMap<String, String> hashMap;
    /**
     * Scratch fields overwritten for every array element; each is reset to null before its lookup,
     * so values do not carry over between elements.
     */
    String pickup_numb, time, tel_no, shipper_name,  line1, line2, line3, line4, city;
    String hawbno, post_code, contact_person, remarks, checkpoint,numberofitems;
    String mobile_no, signature;
    /**
     * Last path segment of the list endpoint, set once in the constructor.
     */
    private String mode;


    /**
     * mode decides which list is fetched; it is concatenated into the URL without any checking.
     */
    public PickupToDoAsynctask(Context context, HashMap<String, String> hashMap, String mode) {
        this.context = context;
        this.hashMap = hashMap;
        this.mode = mode;
    }

    @Override
    protected List<MobilePickups> doInBackground(Object... objects) {

        List<MobilePickups> pickupShipmentslist = new ArrayList<>();
        MobilePickups pickupToDo = new MobilePickups();

        // For example, mode "completed" gives a path ending in list/completed.
        String url = " https://mobile.courier.example:8080/api/pickups/list/"+mode;

        // Blocking network call on the AsyncTask worker thread.
        String result = HttpOpenConnections.post(url, hashMap);
        Log.e("SUKSES", result);

        // A result equal to "timeout" (any case) skips parsing, and the returned list is empty.
        if (result.equalsIgnoreCase("timeout")) {
            showToast("Server Timeout");

        } else {

            try {
                JSONObject parser = new JSONObject(result);

                //--------------------------------------ERROR HANDLING SEPARATE--------------------------------
                String error_code = null;
                // Both envelope fields are optional; a missing key leaves the value null.
                if (parser.has("error_code")) {
                    error_code = parser.getString("error_code");
                }

                String message = null;
                if (parser.has("message")) {
                    message = parser.getString("message");

                    //--------------------------------------ERROR HANDLING END--------------------------------
                }

                // error_code is compared directly, so a reply without it throws here and the
                // generic catch below takes over, returning an empty list.
                if (result != null && error_code.equalsIgnoreCase("000")) {

                    //--------------------------------------KALAU ADA PICKUP----------------------
                    String data = null;
                    if (parser.has("data")) {
                        data = parser.getString("data");
                    }

                    // data is returned by getString as JSON text and needs a second parse into an
                    // array.
                    JSONArray jsonArray = new JSONArray(data);

                    // No per-element catch: any failing element ends the whole loop, leaving only
                    // the earlier entries in the list.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject dataObj = null;

                        dataObj = jsonArray.getJSONObject(i);

                        // A fresh object per element; reusing one would make all list entries
                        // share the last element's data.
                        pickupToDo = new MobilePickups();
                        //----------------------------------------------PICKUP--------------------------------------
                        pickup_numb = null;
                        // Each key is optional per element and maps to null when absent.
                        if (dataObj.has("PICKUP_NO")) {
                            pickup_numb = dataObj.getString("PICKUP_NO");
                        }


                        time = null;
                        if (dataObj.has("TIME")) {
                            time = dataObj.getString("TIME");
                        }

                        tel_no = null;
                        if (dataObj.has("S_TEL_NO1")) {
                            tel_no = dataObj.getString("S_TEL_NO1");
                        }

                        shipper_name = null;
                        if (dataObj.has("SHIPPER_NAME")) {
                            shipper_name = dataObj.getString("SHIPPER_NAME");
                        }

                        line1 = null;
                        if (dataObj.has("S_LINE1")) {
                            line1 = dataObj.getString("S_LINE1");
                        }

                        line2 = null;
                        if (dataObj.has("S_LINE2")) {
                            line2 = dataObj.getString("S_LINE2");
                        }

                        line3 = null;
                        if (dataObj.has("S_LINE3")) {
                            line3 = dataObj.getString("S_LINE3");
                        }

                        line4 = null;
                        if (dataObj.has("S_LINE4")) {
                            line4 = dataObj.getString("S_LINE4");
                        }

                        post_code = null;
                        if (dataObj.has("S_POST_CODE")) {
                            post_code = dataObj.getString("S_POST_CODE");
                        }

                        signature = null;
                        if (dataObj.has("SIGNATURE")) {
                            signature = dataObj.getString("SIGNATURE");
                        }

                        checkpoint = null;
                        if (dataObj.has("CHECKPOINT_CODE")) {
                            checkpoint = dataObj.getString("CHECKPOINT_CODE");
                        }

                        hawbno = null;
                        if (dataObj.has("HAWB_NO")) {
                            hawbno = dataObj.getString("HAWB_NO");
                        }

                        city = null;
                        if (dataObj.has("S_CITY")) {
                            city = dataObj.getString("S_CITY");
                        }

                        mobile_no = null;
                        if (dataObj.has("S_MOBILE_NO")) {
                            mobile_no = dataObj.getString("S_MOBILE_NO");
                        }

                        remarks = null;
                        if (dataObj.has("REMARKS")) {
                            remarks = dataObj.getString("REMARKS");
                        }

                        checkpoint = null;
                        if (dataObj.has("CHECKPOINT_CODE")) {
                            checkpoint = dataObj.getString("CHECKPOINT_CODE");
                        }

                        numberofitems = null;
                        // The item count is kept as the reply's string form and is not converted
                        // to a number here.
                        if (dataObj.has("NUMBER_OF_ITEMS")) {
                            numberofitems = dataObj.getString("NUMBER_OF_ITEMS");
                        }

                        // The id is the element's position as text, e.g. "0" for the first job, so
                        // it is unique only within one reply and follows the server's ordering.
                        pickupToDo.setId(String.valueOf(i));
                        pickupToDo.setPickupNo(pickup_numb);
                        pickupToDo.setHawbNo(hawbno);
                        pickupToDo.setTime(time);
                        pickupToDo.setShipperName(shipper_name);

                        pickupToDo.setSLine1(line1);
                        pickupToDo.setSLine2(line2);
                        pickupToDo.setSLine3(line3);
                        pickupToDo.setSLine4(line4);
                        pickupToDo.setSCity(city);
                        pickupToDo.setSPostCode(post_code);
                        pickupToDo.setSTelNo1(tel_no);
                        pickupToDo.setSMobileNo(mobile_no);
                        pickupToDo.setRemarks(remarks);
                        pickupToDo.setRemarks(remarks);
                        // Job type and status are fixed here, not read from the reply.
                        pickupToDo.setJobType("P");
                        pickupToDo.setCheckpointCode(checkpoint);
                        pickupToDo.setNumberOfItems(numberofitems);
                        pickupToDo.setStatus("belum");

                        // The reply-level message and error code are copied onto every entry.
                        pickupToDo.setMessages(message);
                        pickupToDo.setErrorCode(error_code);

                        pickupShipmentslist.add(pickupToDo);
                    }



                } else {
                    // Reached for any code other than "000"; the list stays empty and the message
                    // may be null.
                    showToast(message);
                }
            } catch (JSONException e) {
                // Failures are logged only; the caller still gets the list built so far.
                Log.e("JSONException", e.getMessage());
            } catch (Exception e) {
                Log.e("Exception", e.getMessage());

            }

        }
        return pickupShipmentslist;
    }

    // Toasts must be shown from the main thread
    private void showToast(final String text) {
        // Queues the toast on the main looper because the caller is the worker thread; the toast
        // shows after this returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
