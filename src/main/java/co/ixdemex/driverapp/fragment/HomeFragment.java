/*
 * Runs the driver's home dashboard: it shows how many delivery and pickup jobs are pending, failed
 * and complete, with a news list, all read from the local database that DBHelper wraps.
 * onCreateView starts a server fetch for each table it finds empty, and each async task writes its
 * results into the database when it completes. fetchNews is started last, and its completion
 * recomputes every counter and rebuilds the news list. onStart compares today with the stored
 * "DATE" preference, empties the database and fetches again when the day differs, then redraws the
 * counters and wires each counter to its detail screen.
 */
package co.ixdemex.driverapp.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import co.ixdemex.driverapp.FieldName;
import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.activity.LoginActivity;
import co.ixdemex.driverapp.asynctask.AllDeliveryAsynctask;
import co.ixdemex.driverapp.asynctask.DeliveryJobCompletedAsynctask;
import co.ixdemex.driverapp.asynctask.DisposeCodeAsynctask;
import co.ixdemex.driverapp.asynctask.NewsAsynctask;
import co.ixdemex.driverapp.asynctask.PickupJobCompletedAsynctask;
import co.ixdemex.driverapp.asynctask.PickupToDoAsynctask;
import co.ixdemex.driverapp.db.DBHelper;
import co.ixdemex.driverapp.entity.DisposeCode;
import co.ixdemex.driverapp.entity.MobileDeliveryDetails;
import co.ixdemex.driverapp.entity.MobilePickups;
import co.ixdemex.driverapp.entity.News;
import co.ixdemex.driverapp.rvadapter.RecyclerViewNews;
import co.ixdemex.driverapp.support.CustomProgressDialog;
import co.ixdemex.driverapp.support.Mobileuserid;
import co.ixdemex.driverapp.support.SimpleDividerItemDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends Fragment {
    public int Pickupcom;
    public int Pickupfail;
    public int Pickpend;
    public int Deliverycom;
    public int Deliveryfail;
    public int Deliverypend;
    public int Todaycom;
    public int Todayfail;
    public int Todaypend;

    private RecyclerView rView;
    private LinearLayoutManager lLayout;
    private RecyclerViewNews mAdapter;
    private SwipeRefreshLayout swipe;

    /**
     * Created in onCreateView and shared by every fetch callback, the refresh listener and
     * onStart, so none of them may run before onCreateView.
     */
    private DBHelper dbhelper;
    /**
     * Reassigned by most fetch methods, but only fetchNews shows and dismisses it.
     */
    private CustomProgressDialog progressDialog;
    private TabHost tHost;
    private String date;
    /**
     * Preferences file "dateTime"; onStart reads its "DATE" entry to decide whether the stored
     * jobs belong to today.
     */
    private SharedPreferences sharedPreferences;
    private String mode;
    /**
     * A grid of counters: D for deliveries, P for pickups, T for the totals of both, each split
     * into pending, failed (exception) and complete.
     */
    private TextView tvDcomplete,tvDfailed,tvDpending,tvPcomplete,tvPfailed,tvPpending,tvTcomplete,tvTfailed,tvTpending;
    String ant;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("CREATE","CREATE");
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The tab host belongs to the activity layout, not to this fragment's view, and the first
        // tab is selected each time this view is created.
        tHost = getActivity().findViewById(R.id.tabhost);
        tHost.setCurrentTab(0);
        tvDpending = view.findViewById(R.id.tvDNew);
        tvDcomplete = view.findViewById(R.id.tvDComplete);
        tvDfailed = view.findViewById(R.id.tvDException);
        sharedPreferences = getActivity().getSharedPreferences("dateTime", Context.MODE_PRIVATE);
        swipe = view.findViewById(R.id.swipe);
        dbhelper = new DBHelper(getActivity());
        tvPpending = view.findViewById(R.id.tvPpending);
        tvPcomplete = view.findViewById(R.id.tvPcomplete);
        tvPfailed = view.findViewById(R.id.tvPexception);
        tvTpending = view.findViewById(R.id.tvTNew);
        tvTcomplete = view.findViewById(R.id.tvTComplete);
        tvTfailed = view.findViewById(R.id.tvTException);

        // Uses the application context, so the layout manager holds no reference to the activity.
        lLayout = new LinearLayoutManager(getActivity().getApplicationContext());
        rView = view.findViewById(R.id.recycler_view);
        rView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        assert rView != null;
        rView.setLayoutManager(lLayout);

        // Becomes true when any job table is fetched, so that the news fetch below runs too and
        // later refreshes the counters from the new rows.
        boolean fetching = false;
        // The same four count queries decide what the counters show: ("ASSIGNED","DLP") is
        // pending, ("DLP") is failed and ("DLC") is complete. An empty pending or completed table
        // here triggers its fetch.
        if (dbhelper.getMobileDeliveryDetailsCount("ASSIGNED", "DLP",null,null) < 1) {
            fetchDeliveriesToDo();
            fetching = true;
        }
        if (dbhelper.getMobilePickupsCount("ASSIGNED", "DLP",null,null) < 1) {
            fetchPickupsToDo();
            fetching = true;
        }
        if (dbhelper.getMobileDeliveryDetailsCount("DLC", null, null,null) < 1) {
            fetchCompletedDeliveries();
            fetching = true;
        }
        if (dbhelper.getMobilePickupsCount("DLC", null, null,null) < 1) {
            fetchCompletedPickups();
            fetching = true;
        }

        // Dispose codes are fetched when missing but leave fetching unchanged, because the
        // counters do not depend on them.
        if (dbhelper.getDisposeCodeCount("delivery") < 1) {
            fetchDeliveryDisposeCodes();

        }
        if (dbhelper.getDisposeCodeCount("pickup") < 1) {
            fetchPickupDisposeCodes();
        }
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Rows counted as "PENDING" by these two queries block a reload. The user is asked
                // to synchronize first, and nothing is fetched.
                int countpickupswipe = dbhelper.getPMobilePickupsCount2("PENDING");
                int countdeliveryswipe = dbhelper.getPMobileDeliveryDetailsCount2("PENDING");
                if (countpickupswipe >0||countdeliveryswipe>0) {
                    Toast.makeText(getActivity(),"You Have Temporary data Please Synchronize",Toast.LENGTH_SHORT).show();
                }else {
                    fetchAll();
                }

                // Runs right after the fetches are started, so the spinner stops before their
                // results arrive; the counters change later, when the news task completes.
                swipe.setRefreshing(false);

            }


        });


        // When news is already stored and no job fetch runs, the list is built from the database
        // with no network call. Otherwise fetchNews() fetches it and, queued after the job fetches,
        // fills the counters once they are stored.
        if (dbhelper.getNewsCount() < 1 || fetching) {
            fetchNews();
        } else {
            // The news is already stored and no job fetch is running, so the counters keep the
            // values onStart gave them.
            List<News> dbnewsList = dbhelper.getAllNews();
            mAdapter = new RecyclerViewNews(getActivity().getApplicationContext(), dbnewsList);
            rView.setAdapter(mAdapter);

        }

        return view;
    }

    /**
     * Starts all seven fetches, news last so that its completion sets the counters.
     */
    private void fetchAll() {
        // Called from the swipe refresh and from onStart when the stored day differs from today.
        fetchDeliveriesToDo();
        fetchPickupsToDo();
        fetchCompletedDeliveries();
        fetchCompletedPickups();
        fetchDeliveryDisposeCodes();
        fetchPickupDisposeCodes();
        fetchNews();
    }

    /**
     * Downloads the completed deliveries for the logged-in user and stores them. A null result
     * stores nothing and changes no counter until the next news completion.
     */
    public void fetchCompletedDeliveries() {
        HashMap<String, String> hashMap = new HashMap<>();
        progressDialog = new CustomProgressDialog(getActivity());
        // The user id is read from storage through Mobileuserid and sent as the only request
        // parameter.
        hashMap.put(FieldName.MobileUserId, Mobileuserid.getString(getContext(), FieldName.MobileUserId));
        DeliveryJobCompletedAsynctask deliveryCompletedAsyncTask = new DeliveryJobCompletedAsynctask(getActivity(), hashMap) {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(List<MobileDeliveryDetails> deliveryCompletedList) {
                if (deliveryCompletedList != null) {
                    for (int i = 0; i < deliveryCompletedList.size(); i++) {
                        // Every item goes through createMobileDeliveryDetails first; the update
                        // pass below starts only after all creates are done.
                        dbhelper.createMobileDeliveryDetails(deliveryCompletedList.get(i));
                    }//end for loop
                    for (int i = 0; i < deliveryCompletedList.size(); i++) {
                        // A second full pass passes the same items to updateMobileDeliveryDetails,
                        // so each downloaded item is given to the database twice.
                        dbhelper.updateMobileDeliveryDetails(deliveryCompletedList.get(i));
                    }
                    // end for loop
                }

            }
        };
        deliveryCompletedAsyncTask.execute();
    }

    /**
     * Same as fetchCompletedDeliveries, for completed pickups.
     */
    public void fetchCompletedPickups() {
        HashMap<String, String> hashMap = new HashMap<>();
        progressDialog = new CustomProgressDialog(getActivity());
        hashMap.put(FieldName.MobileUserId, Mobileuserid.getString(getContext(), FieldName.MobileUserId));

        PickupJobCompletedAsynctask pickupCompletedAsyncTask = new PickupJobCompletedAsynctask(getActivity(), hashMap) {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(List<MobilePickups> pickupCompletedList) {
                if (pickupCompletedList != null) {
                    for (int i = 0; i < pickupCompletedList.size(); i++) {
                        co.ixdemex.driverapp.Log.e("NAMA", pickupCompletedList.get(i).getShipperName());
                        dbhelper.createMobilePickups(pickupCompletedList.get(i));
                    }//end for loop

                    for (int i = 0; i < pickupCompletedList.size(); i++) {
                        dbhelper.updateMobilePickups(pickupCompletedList.get(i));
                    }
                    // end for loop
                }

            }
        };
        pickupCompletedAsyncTask.execute();
    }

    /**
     * Downloads the deliveries still to do and stores them with the same create-then-update passes
     * as the completed ones.
     */
    public void fetchDeliveriesToDo() {
        HashMap<String, String> hashMap = new HashMap<>();
        progressDialog = new CustomProgressDialog(getActivity());
        hashMap.put(FieldName.MobileUserId, Mobileuserid.getString(getContext(), FieldName.MobileUserId));
        // Only page 1 is requested, with a page size of 100. Any jobs beyond one page are not
        // fetched here.
        hashMap.put(FieldName.PAGENUMBER, "1");
        hashMap.put(FieldName.PAGESIZE, "100");
        mode = null;
        mode = "todo";
        AllDeliveryAsynctask allDeliveryToDoAsyncTask = new AllDeliveryAsynctask(getActivity(), hashMap) {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(List<MobileDeliveryDetails> deliveryToDoList) {
                // An empty list stores nothing and leaves the existing rows as they are.
                if (deliveryToDoList.size() > 0) {
                    for (int i = 0; i < deliveryToDoList.size(); i++) {
                        dbhelper.createMobileDeliveryDetails(deliveryToDoList.get(i));
                    }//end for loop
                    for (int i = 0; i < deliveryToDoList.size(); i++) {
                        dbhelper.updateMobileDeliveryDetails(deliveryToDoList.get(i));
                    }
                    // end for loop

                }

            }
        };
        allDeliveryToDoAsyncTask.execute();
    }

    public void fetchPickupsToDo() {
        progressDialog = new CustomProgressDialog(getActivity());
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Home");

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(FieldName.MobileUserId, Mobileuserid.getString(getContext(), FieldName.MobileUserId));
        hashMap.put(FieldName.PAGENUMBER, "1");
        hashMap.put(FieldName.PAGESIZE, "100");
        // This local variable shadows the mode field; the task receives this value.
        String mode = "todo";
        //Pickup ToDo Async Task instantiated here...
        PickupToDoAsynctask pickupToDoAsyncTask = new PickupToDoAsynctask(getActivity(), hashMap, mode) {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected void onPostExecute(List<MobilePickups> pickupShipmentslist) {
                if (pickupShipmentslist.size() > 0) {
                    for (int i = 0; i < pickupShipmentslist.size(); i++) {
                        dbhelper.createMobilePickups(pickupShipmentslist.get(i));
                    }//end for loop

                    for (int i = 0; i < pickupShipmentslist.size(); i++) {
                        dbhelper.updateMobilePickups(pickupShipmentslist.get(i));
                    }
                    // end for loop

                }

            }
        };
        //Pickup To Do List AsyncTask execution...
        pickupToDoAsyncTask.execute();
    }

    /**
     * Downloads the pickup dispose codes and stores them. The request map stays empty, and the
     * kind of code is chosen by the third constructor argument.
     */
    private void fetchPickupDisposeCodes() {
        HashMap<String, String> hashMap = new HashMap<>();


        DisposeCodeAsynctask disposeCodeAsyncTask = new DisposeCodeAsynctask(getActivity(), hashMap, "pickup") {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected void onPostExecute(List<DisposeCode> disposeCodeList) {
                if (disposeCodeList.size() > 0) {

                    for (int i = 0; i < disposeCodeList.size(); i++) {
                        // Codes are only created, with no update pass, unlike the job and news
                        // lists.
                        dbhelper.createDisposecode(disposeCodeList.get(i));
                    }
                    // end for loop

                }

            }
        };
        disposeCodeAsyncTask.execute();

    }

    /**
     * Same as fetchPickupDisposeCodes, for the "delivery" dispose codes.
     */
    private void fetchDeliveryDisposeCodes() {
        HashMap<String, String> hashMap = new HashMap<>();
        //DisposeCode Async Task instantiated here...
        DisposeCodeAsynctask disposeCodeAsyncTask = new DisposeCodeAsynctask(getActivity(), hashMap, "delivery") {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected void onPostExecute(List<DisposeCode> disposeCodeList) {
                if (disposeCodeList.size() > 0) {

                    for (int i = 0; i < disposeCodeList.size(); i++) {
                        dbhelper.createDisposecode(disposeCodeList.get(i));
                    }
                    // end for loop

                }

            }
        };
        //Delivery Dispose Code List AsyncTask execution...
        disposeCodeAsyncTask.execute();
    }

    /**
     * Downloads the news, stores it, then recomputes all nine counters from the database and
     * rebuilds the list. Because it is started after the job fetches, its completion is what shows
     * their stored results.
     */
    public void fetchNews() {
        HashMap<String, String> hashMap = new HashMap<>();
        progressDialog = new CustomProgressDialog(getActivity());
        hashMap.put(FieldName.MobileUserId, Mobileuserid.getString(getContext(), FieldName.MobileUserId));
        //News Async Task instantiated here...
        NewsAsynctask newsAsynctask = new NewsAsynctask(getActivity()) {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // onPreExecute runs on the main thread during execute(), so the dialog shown is
                // the one assigned just above.
                progressDialog.show();
            }

            @Override
            protected void onPostExecute(List<News> newsList) {
                progressDialog.dismiss();
                // Counters are read before the news is stored, since they come only from the job
                // tables.
                int cdelivery = dbhelper.getMobileDeliveryDetailsCount("ASSIGNED", "DLP",null,null);
                int cfDelivery = dbhelper.getMobileDeliveryDetailsCount("DLP",null,null,null);
                int ccDelivery = dbhelper.getMobileDeliveryDetailsCount("DLC",null,null,null);
                tvDpending.setText(String.valueOf(cdelivery));
                tvDfailed.setText(String.valueOf(cfDelivery));
                tvDcomplete.setText(String.valueOf(ccDelivery));

                int cpickup = dbhelper.getMobilePickupsCount("ASSIGNED", "DLP",null,null);
                int cfPickup = dbhelper.getMobilePickupsCount("DLP",null,null,null);
                int ccPickup= dbhelper.getMobilePickupsCount("DLC",null,null,null);

                tvPpending.setText(String.valueOf(cpickup));
                tvPcomplete.setText(String.valueOf(ccPickup));
                tvPfailed.setText(String.valueOf(cfPickup));

                // Each total is the delivery count plus the pickup count. For example, 3 pending
                // deliveries and 2 pending pickups show 5 pending in total.
                int tpending = cdelivery +cpickup;
                int tfailed = cfDelivery + cfPickup;
                int tcomplete = ccDelivery + ccPickup ;
                tvTfailed.setText(String.valueOf(tfailed));
                tvTpending.setText(String.valueOf(tpending));
                tvTcomplete.setText(String.valueOf(tcomplete));


                for (int i = 0; i < newsList.size(); i++) {
                    // News items get the same two passes as jobs: every item is created, then
                    // every item is updated.
                    dbhelper.createNews(newsList.get(i));
                }//end for loop
                for (int i = 0; i < newsList.size(); i++) {
                    dbhelper.updateNews(newsList.get(i));
                }
                // end for loop
                List<News> dbnewsList = dbhelper.getAllNews();
                // The list's own context still holds when the fragment was detached meanwhile.
                mAdapter = new RecyclerViewNews(rView.getContext().getApplicationContext(), dbnewsList);
                rView.setAdapter(mAdapter);
            }
        };
        newsAsynctask.execute();
    }

    /**
     * Runs after onCreateView each time the fragment becomes visible, so a first start can begin
     * fetches both there and here.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Gives the same synchronize warning as the swipe refresh, but only as a notice; it does
        // not block the date check below.
        int countpickupswipe = dbhelper.getPMobilePickupsCount2("PENDING");
        int countdeliveryswipe = dbhelper.getPMobileDeliveryDetailsCount2("PENDING");
        if (countpickupswipe >0||countdeliveryswipe>0) {
            Toast.makeText(getActivity(),"You Have Temporary data Please Synchronize",Toast.LENGTH_SHORT).show();
        }


        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getView() is available because onStart follows onCreateView, which returned the inflated
        // view.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);

        // Missing on a fresh install or after the entry is cleared, which sends the user to login
        // below.
        date = sharedPreferences.getString("DATE", null);

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date cdate = new Date();
        String currentdate = sdf.format(cdate);

        try {
            // Formatting today as dd/MM/yyyy and parsing it back drops the time of day, so the
            // result is today's midnight. This lets it compare equal to a stored date of the same
            // day.
            Date cmpDate = sdf.parse(currentdate);
            // parse(String) either returns a Date or throws, so this branch depends on date alone.
            if (date!=null&&cmpDate!=null){
                Date strDate = sdf.parse(date);
                // A stored date after today or before today empties the database. Only an exact
                // match keeps it; for example, a stored date one day before today gives a
                // compareTo result above 0, which truncates and then fetches again.
                if (cmpDate.compareTo(strDate) < 0) {
                    Log.e("Hari ini lebih","lebih");
                    dbhelper.trunCate();
                }else if(cmpDate.compareTo(strDate) == 0){
                    Log.e("Hari ini sama","sama");

                }else if(cmpDate.compareTo(strDate) > 0){
                    Log.e("Hari ini kurang","kurang");
                    dbhelper.trunCate();
                }
                // Emptied tables are fetched again.
                if (cmpDate.compareTo(strDate) != 0) {
                    fetchAll();
                }
            }else {
                // Login is started, but the rest of this method still runs and sets the counters
                // and listeners.
                Intent intent = new Intent(getContext(),LoginActivity.class);
                startActivity(intent);
            }


        } catch (ParseException e) {
            e.printStackTrace();
            // A stored value that does not match dd/MM/yyyy is treated like a missing one and
            // leads to login.
            Intent intent = new Intent(getContext(),LoginActivity.class);
            startActivity(intent);
        }


        // Counters are drawn at once from whatever is stored. After a truncate they show the
        // emptied tables until fetchNews completes and draws them again.
        int cdelivery = dbhelper.getMobileDeliveryDetailsCount("ASSIGNED", "DLP",null,null);
        int cpickup = dbhelper.getMobilePickupsCount("ASSIGNED", "DLP",null,null);
        int cfDelivery = dbhelper.getMobileDeliveryDetailsCount("DLP",null,null,null);
        int cfPickup = dbhelper.getMobilePickupsCount("DLP",null,null,null);
        int ccDelivery = dbhelper.getMobileDeliveryDetailsCount("DLC",null,null,null);
        int ccPickup= dbhelper.getMobilePickupsCount("DLC",null,null,null);
        int tpending = cdelivery +cpickup;
        int tfailed = cfDelivery + cfPickup;
        int tcomplete = ccDelivery + ccPickup ;
        //pending
        tvDpending.setText(String.valueOf(cdelivery));
        tvPpending.setText(String.valueOf(cpickup));
        tvTpending.setText(String.valueOf(tpending));
        //exception
        tvDfailed.setText(String.valueOf(cfDelivery));
        tvPfailed.setText(String.valueOf(cfPickup));
        tvTfailed.setText(String.valueOf(tfailed));
        //complete
        tvDcomplete.setText(String.valueOf(ccDelivery));
        tvPcomplete.setText(String.valueOf(ccPickup));
        tvTcomplete.setText(String.valueOf(tcomplete));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Home");

        // Listeners are set on every start; setOnClickListener replaces the previous one, so they
        // do not accumulate.
        tvTcomplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment newFragment = new AllCompletedjobFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // Replaces the tab's content area and adds the change to the back stack, so Back
                // returns to this dashboard.
                transaction.replace(R.id.realtabcontent, newFragment);
                transaction.addToBackStack(null);
                Bundle args = new Bundle();
                // The arguments are attached before commit, which is enough because the
                // transaction only runs after commit schedules it. "all" asks the destination for
                // both jobs kinds.
                args.putString("type","all");
                newFragment.setArguments(args);
                transaction.commit();

            }
        });


        tvPcomplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment newFragment = new PickupResultFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.realtabcontent, newFragment);
                transaction.addToBackStack(null);
                Bundle args = new Bundle();
                // PickupResultFragment and DeliveryResultFragment serve both the complete and
                // failed counters, selected by this "type" value.
                args.putString("type","complete");
                newFragment.setArguments(args);
                transaction.commit();
            }
        });

        tvDcomplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment newFragment = new DeliveryResultFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.realtabcontent, newFragment);
                transaction.addToBackStack(null);
                Bundle args = new Bundle();
                args.putString("type","complete");
                newFragment.setArguments(args);
                transaction.commit();
            }
        });
        // The pending screens receive no arguments.
        tvTpending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment newFragment = new AllAvailablejobFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.realtabcontent, newFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        tvDpending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment newFragment = new DeliveryJobFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.realtabcontent, newFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        tvPpending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment newFragment = new PickupJobFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.realtabcontent, newFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        tvTfailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment newFragment = new AllFailedjobFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.realtabcontent, newFragment);
                transaction.addToBackStack(null);
                Bundle args = new Bundle();
                args.putString("type","all");
                newFragment.setArguments(args);
                transaction.commit();
            }
        });
        tvPfailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment newFragment = new PickupResultFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.realtabcontent, newFragment);
                transaction.addToBackStack(null);
                Bundle args = new Bundle();
                // Same destination as the pickup complete counter, with "failed" in place of
                // "complete".
                args.putString("type","failed");
                newFragment.setArguments(args);
                transaction.commit();
            }
        });
        tvDfailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment newFragment = new DeliveryResultFragment();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.realtabcontent, newFragment);
                transaction.addToBackStack(null);
                Bundle args = new Bundle();
                // Same destination as the delivery complete counter, with "failed" in place of
                // "complete".
                args.putString("type","failed");
                newFragment.setArguments(args);
                transaction.commit();
            }
        });
    }

}
