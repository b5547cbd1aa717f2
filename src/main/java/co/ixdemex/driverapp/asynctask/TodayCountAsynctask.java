/*
 * Fetches a single count in the background by posting the parameter map to the counts endpoint for
 * the given mode. The reply's data value is wrapped, as a string, in a TodayCount. A result equal
 * to "timeout" shows a "Server Timeout" toast through showToast on the main thread. In every other
 * failure case, including a code other than "000", the method returns a TodayCount on which
 * setDatacount was never called.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.TodayCount;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TodayCountAsynctask extends AsyncTask<Object, Integer, TodayCount> {


    private HashMap<String, String> hashMap;
    /**
     * datacount holds the data string between reading it and setting it on the result; mode is the
     * last path segment.
     */
    private String datacount,mode;
    private Context context;


    public TodayCountAsynctask(Context context, HashMap<String, String> hashMap, String mode) {
        this.context = context;
        this.hashMap = hashMap;
        this.mode = mode;
    }

    @Override
    protected TodayCount doInBackground(Object... params) {

        // Returned as it is when the call times out, fails to parse or reports a non-"000" code.
        TodayCount todayCount = new TodayCount();

        // For example, mode "completed" gives a path ending in counts/completed.
        String url = " https://mobile.courier.example:8080/api/counts/" +mode;

        String result = HttpOpenConnections.post(url, hashMap);
        Log.e("SUKSES", result);

        // A result equal to "timeout", ignoring case, skips parsing entirely.
        if(result.equalsIgnoreCase("timeout")){
            showToast("Server Timeout");

        }  else{

             try {
                 JSONObject parser = new JSONObject(result);

                 String error = null;
                 if(parser.has("error_code")) {
                     error = parser.getString("error_code");
                 }


                 String msg = null;
                 if (parser.has("message")) {
                     msg = parser.getString("message");
                 }

                 String data = null;
                 if (parser.has("data")) {
                     data = parser.getString("data");
                 }

                 // error_code is compared directly, so a reply lacking it throws and is handled by
                 // the generic catch, leaving the empty TodayCount.
                 if (result != null && error.equalsIgnoreCase("000")) {
                     todayCount = new TodayCount();
                     datacount = null;
                     if (parser.has("data")) {
                         // getString returns the data value as text whatever its JSON type, so a
                         // numeric count arrives as a string.
                         datacount = parser.getString("data");
                     }


                     todayCount.setDatacount(datacount);

                 }
             } catch (JSONException e) {
                 e.printStackTrace();
             } catch (Exception e) {
                 Log.e("Exception", e.getMessage());
             }
         }
        return todayCount;
    }

    // Toasts must be shown from the main thread
    private void showToast(final String text) {
        // Queues the toast on the main looper since this runs on the worker thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
