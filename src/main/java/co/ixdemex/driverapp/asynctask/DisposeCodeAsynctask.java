/*
 * Loads dispose codes for a job type from disposecodes/{mode} and returns them as DisposeCode
 * entities. A timeout shows a toast and returns an empty list. A non-"000" code returns one entity
 * carrying the server's code and message. Success returns one entity per element of the "data"
 * array, and each one is tagged with the request's mode as its job type. Parse failures are only
 * logged, and whatever was built before the failure is returned.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.DisposeCode;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisposeCodeAsynctask extends AsyncTask<Object, Integer, List<DisposeCode>> {

    private Context context;
    private HashMap<String, String> hashMap;
    /**
     * Used twice: as the last URL path segment and as the job type stamped on every returned
     * entity.
     */
    private String mode;
    private String description;
    private String dispose_code;
    private String code_type;

    public DisposeCodeAsynctask(Context context, HashMap<String, String> hashMap,String mode) {
        this.context = context;
        this.hashMap = hashMap;
        this.mode = mode;
    }

    @Override
    protected List<DisposeCode> doInBackground(Object... params) {
        List<DisposeCode> data = new ArrayList<DisposeCode>();

        // Only the error branch uses this instance; each success element gets its own entity.
        DisposeCode dispose = new DisposeCode();

        String url = " https://mobile.courier.example:8080/api/disposecodes/" + mode;
        String result = HttpOpenConnections.post(url, hashMap);
        Log.e("SUKSES", result);

        if (result.equalsIgnoreCase("timeout")) {
            showToast("Server Timeout");
        } else {
            try {
                JSONObject parser = new JSONObject(result);
                String error_code = parser.has("error_code") ? parser.getString("error_code") : null;
                String messages = parser.has("message") ? parser.getString("message") : null;

                // A reply with no error_code throws in this comparison and ends in the Exception
                // catch with an empty list.
                if (result == null || !error_code.equalsIgnoreCase("000")) {
                    dispose.setError_code(error_code);
                    dispose.setMessages(messages);

                    data.add(dispose);
                } else {
                    JSONArray jsonArray = new JSONArray(parser.has("data") ? parser.getString("data") : null);
                    // For example, a "data" array of two objects with mode "abc" gives two
                    // entities, both with job type "abc".
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataObj = jsonArray.getJSONObject(i);
                        dispose = new DisposeCode();
                        code_type = dataObj.has("CODE_TYPE") ? dataObj.getString("CODE_TYPE") : null;
                        description = dataObj.has("DESCRIPTION") ? dataObj.getString("DESCRIPTION") : null;
                        dispose_code = dataObj.has("DISPOSE_CODE") ? dataObj.getString("DISPOSE_CODE") : null;

                        dispose.setCode_type(code_type);
                        dispose.setDescription(description);
                        dispose.setDispose_code(dispose_code);
                        // The job type comes from the request, not from the reply.
                        dispose.setJobType(mode);


                        dispose.setMessages(messages);
                        dispose.setError_code(error_code);

                        data.add(dispose);
                    }
                }
            } catch (JSONException e) {
                // Elements parsed before the failure stay in the returned list.
                Log.e("JSONException", e.getMessage());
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
