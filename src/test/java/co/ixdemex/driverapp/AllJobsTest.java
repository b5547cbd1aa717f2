/*
 * Robolectric tests of the pending, completed and failed job lists opened from the Home counters.
 * They cover opening a detail from a row, lists that arrive after the activity is destroyed, row
 * colours, and the two adapters' filter and animateTo. Each test logs in for today, starts
 * MainActivity against the seeded server, and reads rows through their view holders after rows()
 * has laid the list out. Expected numbers, names and counts come from that seed.
 */
package co.ixdemex.driverapp;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TextView;

import co.ixdemex.driverapp.activity.MainActivity;
import co.ixdemex.driverapp.db.DBHelper;
import co.ixdemex.driverapp.entity.AllJob;
import co.ixdemex.driverapp.entity.AllJobCompleted;
import co.ixdemex.driverapp.fragment.AllAvailablejobFragment;
import co.ixdemex.driverapp.fragment.AllCompletedjobFragment;
import co.ixdemex.driverapp.fragment.AllFailedjobFragment;
import co.ixdemex.driverapp.fragment.DeliveryDetailFragment;
import co.ixdemex.driverapp.fragment.PickupDetailFragment;
import co.ixdemex.driverapp.rvadapter.RecyclerViewAllCompletedShipment;
import co.ixdemex.driverapp.rvadapter.RecyclerViewAllJobShipment;
import co.ixdemex.driverapp.support.RecyclerViewHolders;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AllJobsTest extends AppHarness {

    /**
     * The adapter's colours, compared as ints with getCurrentTextColor.
     */
    private static final int GREEN = Color.parseColor("#025C0D");
    private static final int RED = Color.parseColor("#ee1111");

    @Test
    public void totalPendingListsDriversJobsAndOpensTheirDetails() {
        loggedIn(today());
        MainActivity main = startMain();

        // The clock is read before and after binding because the colour depends on the time of the
        // bind. The check at 505 accepts either reading, e.g. before = 829 and after = 831 allows
        // RED or BLACK.
        int before = nowHHmm();
        RecyclerView list = listFrom(main, R.id.tvTNew);
        int after = nowHHmm();

        assertTrue(shown(main) instanceof AllAvailablejobFragment);
        // The order follows the list as it arrives, not the numbers: PU1003 comes before PU1002.
        assertEquals(Arrays.asList("PU1001 Pickup", "PU1003 Pickup", "PU1002 Pickup", "HAWB1001 Delivery",
                "HAWB1002 Delivery", "HAWB1004 Delivery", "HAWB1003 Delivery"), shownRows(list));
        // DLP rows are green whatever the time; an ASSIGNED row turns red once its time has passed.
        assertEquals(GREEN, row(list, 1).primaryNo.getCurrentTextColor());
        // Row 5 is HAWB1004. The green covers the customer name as well as the number.
        assertEquals(GREEN, row(list, 5).cus_name.getCurrentTextColor());
        int hawb1001 = row(list, 3).primaryNo.getCurrentTextColor();
        assertTrue(hawb1001 == (before > 830 ? RED : Color.BLACK) || hawb1001 == (after > 830 ? RED : Color.BLACK));

        // Row 4 is HAWB1002. The click goes through RecyclerViewHolders.onClick, where "Delivery"
        // matches DELIVERY ignoring case.
        click(row(list, 4).itemView);
        assertTrue(shown(main) instanceof DeliveryDetailFragment);
        assertEquals("HAWB1002", shown(main).getArguments().getString("primaryNumber"));
        assertEquals("Dewi Lestari", text(main, R.id.sendername_note));

        // A fresh activity, because the first one now shows the delivery detail rather than Home.
        main = startMain();
        // Row 0 is PU1001, a pickup, so the pickup detail opens.
        click(row(listFrom(main, R.id.tvTNew), 0).itemView);
        assertTrue(shown(main) instanceof PickupDetailFragment);
        assertEquals("PU1001", shown(main).getArguments().getString("primaryNumber"));
        assertEquals("Jl. Fatmawati Raya No. 15, Gudang 2, Cilandak Barat, Cilandak, Jakarta Selatan",
                text(main, R.id.address_note));
    }

    @Test
    public void jobsTheServerListsButThePhoneNoLongerStoresOpenEmptyDetails() {
        loggedIn(today());
        MainActivity main = startMain();
        // Jobs the server lists that the phone has not stored, as when assigned after Home's fetch.
        new DBHelper(app).trunCate();

        // Row 3 is HAWB1001, still listed although its stored record is gone, so the detail shows
        // an empty sender.
        click(row(listFrom(main, R.id.tvTNew), 3).itemView);
        assertTrue(shown(main) instanceof DeliveryDetailFragment);
        assertEquals("", text(main, R.id.sendername_note));

        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(1);
        settle();
        click(row(rows(shown(main).getView().findViewById(R.id.recycler_view)), 0).itemView);
        assertTrue(shown(main) instanceof PickupDetailFragment);
        assertEquals("", text(main, R.id.sendername_note));
    }

    @Test
    public void totalCompletedListsDriversCompletedJobs() {
        loggedIn(today());
        MainActivity main = startMain();

        RecyclerView list = listFrom(main, R.id.tvTComplete);

        assertTrue(shown(main) instanceof AllCompletedjobFragment);
        // Three completed jobs, one pickup and two deliveries, in the order received.
        assertEquals(Arrays.asList("PU1004 Pickup", "HAWB1005 Delivery", "HAWB1006 Delivery"), shownRows(list));
        assertEquals("Hendra Kusuma", row(list, 1).cus_name.getText().toString());
    }

    @Test
    public void totalFailedListsDriversFailedJobs() {
        loggedIn(today());
        MainActivity main = startMain();

        RecyclerView list = listFrom(main, R.id.tvTException);

        assertTrue(shown(main) instanceof AllFailedjobFragment);
        assertEquals(Arrays.asList("PU1003 Pickup", "HAWB1004 Delivery"), shownRows(list));
        assertEquals("Maria Gunawan", row(list, 1).cus_name.getText().toString());
    }

    @Test
    public void listsArrivingAfterTheAppClosedDoNotCrashIt() {
        loggedIn(today());
        // The test passes when no exception is thrown while each list's answer lands after
        // destroy.
        leaveBeforeTheListArrives(R.id.tvTNew);
        leaveBeforeTheListArrives(R.id.tvTComplete);
        leaveBeforeTheListArrives(R.id.tvTException);
    }

    @Test
    public void aRecycledRowOfAnotherCheckpointIsBlack() {
        // A checkpoint other than DLP, with a time at the last minute of the day, so the row
        // should be black.
        AllJob other = job("J2", "Beta Shop");
        other.setCheckpoint("DLC");
        other.setTime("23:59");
        RecyclerViewAllJobShipment adapter = new RecyclerViewAllJobShipment(app, Arrays.asList(job("J1", "Alpha Store"), other));
        // One holder is bound twice, as when a row is recycled. The second bind must clear the
        // green set by the first.
        RecyclerViewHolders holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);

        adapter.onBindViewHolder(holder, 0);
        assertEquals(GREEN, holder.primaryNo.getCurrentTextColor());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(Color.BLACK, holder.primaryNo.getCurrentTextColor());
    }

    @Test
    public void allJobsAdapterAnimatesToGivenRowsAndFiltersByName() {
        loggedIn(today());
        MainActivity main = startMain();
        RecyclerView list = listFrom(main, R.id.tvTNew);
        RecyclerViewAllJobShipment adapter = (RecyclerViewAllJobShipment) list.getAdapter();

        // Matching ignores case and uses the customer name: "dEWI" hits one of the seven.
        filter(adapter.getFilter(), "dEWI");
        assertEquals(1, adapter.getCount());
        assertEquals(Arrays.asList("HAWB1002 Delivery"), shownRows(rows(list)));
        // "hawb" is in every delivery number but in no name, so nothing matches.
        filter(adapter.getFilter(), "hawb");
        assertEquals(0, adapter.getCount());
        // An empty filter brings back all 7 jobs.
        filter(adapter.getFilter(), "");
        assertEquals(7, adapter.getCount());

        AllJob a = job("J1", "Alpha Store"), b = job("J2", "Beta Shop"), c = job("J3", "Gamma Alpha");
        // animateTo replaces the 7 rows with exactly the 2 given.
        adapter.animateTo(Arrays.asList(a, b));
        assertEquals(2, adapter.getItemCount());
        assertEquals(Arrays.asList("J1 Delivery", "J2 Delivery"), shownRows(rows(list)));
        // The same jobs in a new order, plus one added, are shown in the order given.
        adapter.animateTo(Arrays.asList(b, c, a));
        assertEquals(Arrays.asList("J2 Delivery", "J3 Delivery", "J1 Delivery"), shownRows(rows(list)));

        // The filter works on the current rows and matches inside names: "Gamma Alpha" and "Alpha
        // Store" match, in their current order J3, J1.
        filter(adapter.getFilter(), "ALPHA");
        assertEquals(2, adapter.getCount());
        assertEquals(Arrays.asList("J3 Delivery", "J1 Delivery"), shownRows(rows(list)));
    }

    @Test
    public void completedAdapterAnimatesToGivenRowsAndFiltersByName() {
        loggedIn(today());
        MainActivity main = startMain();
        RecyclerView list = listFrom(main, R.id.tvTComplete);
        RecyclerViewAllCompletedShipment adapter = (RecyclerViewAllCompletedShipment) list.getAdapter();

        // "rINA" matches one completed customer, job HAWB1006, both in the data and on screen.
        filter(adapter.getFilter(), "rINA");
        assertEquals(1, adapter.getCount());
        assertEquals("HAWB1006", ((AllJobCompleted) adapter.getItem(0)).getNumber());
        assertEquals(Arrays.asList("HAWB1006 Delivery"), shownRows(rows(list)));
        // "jl." matches no customer name, so the count is 0.
        filter(adapter.getFilter(), "jl.");
        assertEquals(0, adapter.getCount());
        filter(adapter.getFilter(), "");
        assertEquals(3, adapter.getCount());

        AllJobCompleted a = completed("J1", "Alpha Store"), b = completed("J2", "Beta Shop"), c = completed("J3", "Gamma Alpha");
        // Three seeded rows become two, in the given order c, a.
        adapter.animateTo(Arrays.asList(c, a));
        assertEquals(2, adapter.getItemCount());
        assertEquals(Arrays.asList("J3 Pickup", "J1 Pickup"), shownRows(rows(list)));
        adapter.animateTo(Arrays.asList(a, b, c));
        assertEquals(Arrays.asList("J1 Pickup", "J2 Pickup", "J3 Pickup"), shownRows(rows(list)));

        // Filtering the rows a, b, c keeps a and c in that order, so J1 comes before J3.
        filter(adapter.getFilter(), "alpha");
        assertEquals(2, adapter.getCount());
        assertEquals("J1", ((AllJobCompleted) adapter.getItem(0)).getNumber());
        assertEquals("J3", ((AllJobCompleted) adapter.getItem(1)).getNumber());
    }

    /** Clicks a Home counter and returns the list it opens, laid out. */
    private RecyclerView listFrom(MainActivity main, int counter) {
        click(shown(main).getView().findViewById(counter));
        return rows(shown(main).getView().findViewById(R.id.recycler_view));
    }

    private static RecyclerViewHolders row(RecyclerView list, int position) {
        // Null for a position that was not laid out. rows() makes the list 4000 px tall so that
        // all the test's rows get views.
        return (RecyclerViewHolders) list.findViewHolderForAdapterPosition(position);
    }

    /** Each row's bound job number and type, e.g. "PU1001 Pickup". */
    private static List<String> shownRows(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        // Walks the adapter's count, so every item must have a laid-out holder or row() returns
        // null.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.add(row(list, i).primaryNo.getText() + " " + row(list, i).job_type.getText());
        }
        return shown;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) shown(main).getView().findViewById(id)).getText().toString();
    }

    /** Filters and lets the results reach the adapter. */
    private void filter(Filter filter, String text) {
        filter.filter(text);
        // Filter.filter returns before its results are published, so settle runs before the
        // adapter is read.
        settle();
    }

    private static int nowHHmm() {
        // Gives the time as a number, e.g. 14:05 becomes 1405 and 08:30 becomes 830 once parseInt
        // drops the leading zero.
        return Integer.parseInt(new SimpleDateFormat("HHmm").format(new Date()));
    }

    private static AllJob job(String number, String name) {
        AllJob job = new AllJob();
        job.setNumber(number);
        job.setType("Delivery");
        job.setCus_name(name);
        job.setTime("12:00");
        // DLP with a midday time makes every row from this helper green whatever the clock shows.
        job.setCheckpoint("DLP");
        return job;
    }

    private static AllJobCompleted completed(String number, String name) {
        AllJobCompleted job = new AllJobCompleted();
        job.setNumber(number);
        job.setType("Pickup");
        job.setCus_name(name);
        // No checkpoint is set. The completed adapter's colour is not checked.
        job.setTime("12:00");
        return job;
    }
}
