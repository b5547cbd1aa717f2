/*
 * Checks Home in MainActivity after login: the nine counters, the news list, refreshing and the
 * reset on a new day. counters joins the counter texts in three groups of three. So "421 311 732"
 * reads as deliveries 4 pending, 2 completed and 1 failed, then pickups 3, 1 and 1, then totals 7,
 * 3 and 2, each the sum of the two figures above it. Each test sets the stored login date with
 * loggedIn before starting Home.
 */
package co.ixdemex.driverapp;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import co.ixdemex.driverapp.activity.MainActivity;
import co.ixdemex.driverapp.db.DBHelper;
import co.ixdemex.driverapp.entity.MobileDeliveryDetails;
import co.ixdemex.driverapp.entity.News;
import co.ixdemex.driverapp.support.HttpOpenConnections;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppHarness {

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Delivery, pickup and total counters: pending, completed, failed. */
    private static String counters(MainActivity main) {
        return text(main, R.id.tvDNew) + text(main, R.id.tvDComplete) + text(main, R.id.tvDException) + " "
                + text(main, R.id.tvPpending) + text(main, R.id.tvPcomplete) + text(main, R.id.tvPexception) + " "
                + text(main, R.id.tvTNew) + text(main, R.id.tvTComplete) + text(main, R.id.tvTException);
    }

    @Test
    public void homeShowsTheDriversCountsAndNews() {
        loggedIn(today());

        MainActivity main = startMain();

        // Home also lists three news rows.
        assertEquals("421 311 732", counters(main));
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void newsArrivingAfterHomeIsGoneIsStillStored() {
        loggedIn(today());
        // Home is destroyed before the news reply is handled; after settle, the three news rows
        // are still in the table.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        settle();

        assertEquals(3, new DBHelper(app).getNewsCount());
    }

    @Test
    public void pullToRefreshFetchesAgain() throws Exception {
        loggedIn(today());
        MainActivity main = startMain();
        // Completing HAWB1001 directly on the server changes nothing on screen until a refresh.
        HashMap<String, String> done = new HashMap<>();
        done.put("HawbNo", "HAWB1001");
        done.put("MobileUserId", DRIVER);
        done.put("Consignee", "Front desk");
        HttpOpenConnections.post(" https://mobile.courier.example:8080/api/deliveries/update/completed", done);

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) main.findViewById(R.id.swipe);
        // The listener is read from SwipeRefreshLayout's private mListener field and called
        // directly, as a finished pull would call it; this ties the test to that field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        settle();

        // After the refresh, one delivery has moved from pending to completed: 4, 2, 1 becomes 3,
        // 3, 1, and the totals go from 7, 3, 2 to 6, 4, 2.
        assertEquals("331 311 642", counters(main));
    }

    @Test
    public void theFirstStartOfANewDayFetchesTheDaysJobsAgain() {
        loggedIn(today());
        startMain();
        // A stored date from another day makes the next start fetch the jobs again, and the
        // counters match the first start's.
        loggedIn("01/01/2020");

        assertEquals("421 311 732", counters(startMain()));
    }

    @Test
    public void countersCountTheJobsFetchedWhileNewsIsStored() {
        loggedIn(today());
        News news = new News();
        news.setMessages("Depot closes at 18:00");
        // A news row stored before the start leaves the counters unchanged.
        new DBHelper(app).createNews(news);

        assertEquals("421 311 732", counters(startMain()));
    }

    @Test
    public void anotherDaysDateEmptiesTheLocalTables() {
        MobileDeliveryDetails old = new MobileDeliveryDetails();
        old.setHawbNo("OLD1");
        old.setCheckpointCode("ASSIGNED");
        old.setTime("09:00");
        // The row is stored before the other day's date is set, so the start has to remove it.
        new DBHelper(app).createMobileDeliveryDetails(old);
        loggedIn("01/01/2020");

        startMain();

        for (MobileDeliveryDetails row : new DBHelper(app).getAllMobileDeliveryDetails()) {
            assertTrue(!"OLD1".equals(row.getHawbNo()));
        }
    }
}
