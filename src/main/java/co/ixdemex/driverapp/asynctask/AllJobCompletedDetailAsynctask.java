/*
 * Sends the form map to the completed-job detail endpoints, for deliveries and then pickups. It
 * waits on each reply in turn on the worker thread and writes both to the log. Nothing from either
 * reply is parsed into the result.
 */
package co.ixdemex.driverapp.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.AllJobCompleted;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllJobCompletedDetailAsynctask extends AsyncTask<Object, Integer, List<AllJobCompleted>> {
    Context context;
    private HashMap<String, String> hashMap;

    private String line1;
    /**
     * Appended to both detail endpoint paths.
     */
    private String mode = "completed";
    private String line2;
    private String post_code;
    private String time;
    private String telp_numb;
    private String cus_name;

    public AllJobCompletedDetailAsynctask(Context context, HashMap<String, String> hashMapTemp) {
        this.context = context;
        this.hashMap = hashMapTemp;

    }

    @Override
    protected List<AllJobCompleted> doInBackground(Object... params) {
        String url_delivery = " https://dispatch.example:8080/api/deliveries/detail/" + mode;
        // Blocks until the delivery reply returns before the pickup request starts.
        String result_delivery = HttpOpenConnections.post(url_delivery, hashMap);
        Log.e("SUKSES DELIVERYnew", result_delivery);
        String url_pickup = " https://dispatch.example:8080/api/pickups/detail/" + mode;
        String result_pickup = HttpOpenConnections.post(url_pickup, hashMap);
        Log.e("SUKSESnew", result_pickup);
        List<AllJobCompleted> allJobCompletedList = new ArrayList<>();

        // the responses are only logged; the returned list stays empty
        return allJobCompletedList;
    }
}
