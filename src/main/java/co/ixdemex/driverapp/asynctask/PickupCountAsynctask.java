/*
 * Asks pickups/count/{mode} for a pickup count and returns a PickupCount whose datacount holds the
 * reply's "data" value as text. The entity is filled only when error_code is "000". After a
 * timeout, any other code, a missing code or bad JSON, the empty entity created at the start is
 * returned, so the result is never null.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.PickupCount;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PickupCountAsynctask extends AsyncTask<Object,Integer,PickupCount> {

    private Context context;
    private HashMap<String, String> hashMap;
    /**
     * Kept as text. For example, the reply {"error_code":"000","data":5} gives "5", because
     * getString converts numbers to strings.
     */
    private String datacount;
    private String mode;

    public PickupCountAsynctask(Context context, HashMap<String, String> hashMap, String mode){
        this.context = context;
        this.hashMap = hashMap;
        this.mode = mode;
    }

    @Override
    protected PickupCount doInBackground(Object... params) {

        PickupCount data = new PickupCount();
        // With mode "abc" the request goes to pickups/count/abc.
        String url = " https://mobile.courier.example:8080/api/pickups/count/" + mode;
        String result = HttpOpenConnections.post(url, hashMap);
        Log.e("SUKSES",result);

        if(result.equalsIgnoreCase("timeout")){
            showToast("Server Timeout");
        }else {
            try {
                JSONObject parser = new JSONObject(result);
                String error_code = parser.has("error_code") ? parser.getString("error_code") : null;
                String message = parser.has("message") ? parser.getString("message") : null;
                String dataJson = parser.has("data") ? parser.getString("data") : null;

                // A missing error_code throws in this comparison and ends in the Exception catch
                // with the empty entity.
                if(result != null && error_code.equalsIgnoreCase("000")) {
                    data = new PickupCount();
                    datacount = parser.has("data") ? parser.getString("data") : null;
                    data.setDatacount(datacount);
                }

            } catch (JSONException e) {
                // The empty entity is returned, so callers see a null count for a parse failure
                // too.
                e.printStackTrace();
            } catch (Exception ex) {
                Log.e("Exception", ex.getMessage());
            }
        }
        return data;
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
