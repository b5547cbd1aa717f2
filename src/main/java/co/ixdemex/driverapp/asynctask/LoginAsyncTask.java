/*
 * Posts login parameters in the background and returns a Login entity built from the reply's
 * error_code, message and MobileUserId. The code and message are also wrapped in a ResultStatus
 * attached to that entity. Unlike the other tasks it shows no toast; a timeout is reported only
 * through the messages field. The result is never null.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.Login;
import co.ixdemex.driverapp.entity.ResultStatus;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAsyncTask extends AsyncTask<Object, Integer, Login> {

    private Context context;
    private HashMap<String, String> hashMap;
    private SharedPreferences sharedPref ;

    public LoginAsyncTask(Context context, HashMap<String, String> hashMap) {
        this.context = context;
        this.hashMap = hashMap;
        // Opens the private preferences file named "MobileUserId", so the context must be non-null
        // when the task is constructed.
        sharedPref = context.getSharedPreferences("MobileUserId", Context.MODE_PRIVATE);

    }

    @Override
    protected Login doInBackground(Object... params) {

        Login login = new Login();

        String url = " https://mobile.courier.example:8080/api/login";
        // only the parameter names are logged, never the credentials
        Log.e("HASHMAP" , String.valueOf(hashMap != null ? hashMap.keySet() : null));
        String result = HttpOpenConnections.post(url , hashMap);
        Log.e("SUKSES" , result);

        // The "timeout" text still reaches the JSON parse below, which fails and is logged, so the
        // returned Login keeps "Timeout" as its message.
        if(result.equalsIgnoreCase("timeout")){
            login.setMessages("Timeout");
        }

        if (result != null) {
            try {
                JSONObject json = new JSONObject(result);

                String error_code = json.has("error_code") ? json.getString("error_code") : null;
                String message = json.has("message") ? json.getString("message") : null;
                String MobileUserId = json.has("MobileUserId") ? json.getString("MobileUserId") : null;

                ResultStatus baseMessage = new ResultStatus();
                baseMessage.setError_code(error_code);
                baseMessage.setMessage(message);

                // A fresh Login replaces the first, so reply keys that are absent end up null on
                // the result.
                login = new Login();
                login.setMessages(message);
                login.setError_code(error_code);
                login.setMobileUserId(MobileUserId);
                login.setResultStatus(baseMessage);

            } catch (JSONException e) {
                // On a parse failure the initial Login is returned, with no error code set.
                Log.e("JSONException" , e.getMessage());
            } catch (Exception e) {
                Log.e("Exception" , e.getMessage());
            }
        }

        return login;
    }
}
