/*
 * Fetches news items with a GET request and returns them as News entities. Unlike the delivery and
 * dispose-code tasks, it reports a non-"000" reply by toasting the server's message and returning
 * an empty list, not by adding an error entity. A timeout also toasts and returns an empty list.
 * On success, each element of the "data" array becomes one News with its message, date and id.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.News;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsAsynctask extends AsyncTask<Object, Integer, List<News>> {

    Context context;
    private HashMap<String, String> hashMap;
    private String error_code;
    private String messages;
    private String messages2;
    private String date;
    private String id;
    private String news;

    /**
     * Takes only a context, because the request is a GET with no body parameters.
     */
    public NewsAsynctask(Context context) {
        this.context = context;
        this.hashMap = hashMap;
    }

    @Override
    protected List<News> doInBackground(Object... params) {
        List<News> data = new ArrayList<News>();
        News news = new News();
        String url = " https://mobile.courier.example:8080/api/news";
        // Uses get with no parameters, unlike the other tasks, which post a map.
        String result = HttpOpenConnections.get(url);
        Log.e("SUKSES NEWS", result);

        if (result.equalsIgnoreCase("timeout")) {
            showToast("Server Timeout");
        } else {
            try {
                JSONObject parser = new JSONObject(result);
                String error_code = parser.has("error_code") ? parser.getString("error_code") : null;
                String message = parser.has("message") ? parser.getString("message") : null;

                // Any code other than "000" ends with only a toast of the server text. A reply
                // with no error_code throws here and ends in the Exception catch.
                if (result == null || !error_code.equalsIgnoreCase("000")) {
                    showToast(message);
                } else {
                    JSONArray jsonArray = new JSONArray(parser.has("data") ? parser.getString("data") : null);
                    // One News per array element, in server order; for example, two elements give
                    // two entries.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject dataObj = jsonArray.getJSONObject(i);
                        news = new News();
                        // The item's MESSAGE key fills the entity's messages field; absent keys
                        // become null.
                        messages = dataObj.has("MESSAGE") ? dataObj.getString("MESSAGE") : null;
                        date = dataObj.has("DATE") ? dataObj.getString("DATE") : null;
                        id = dataObj.has("ID") ? dataObj.getString("ID") : null;

                        news.setDate(date);
                        news.setId(id);

                        news.setMessages(messages);
                        data.add(news);
                    }
                }
            } catch (JSONException e) {
                // Items parsed before the failure stay in the returned list.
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
