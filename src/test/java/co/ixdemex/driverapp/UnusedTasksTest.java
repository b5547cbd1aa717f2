/*
 * Runs each listed AsyncTask against the harness server and checks the parsed entities against
 * known seed values. run executes a task, settles, and returns its result through get; driver()
 * and page() build the form parameters. One test checks counts, lists and details. One checks that
 * a not-found answer and a server that never answers become toasts. One sends a DeliveryDetail
 * through a Parcel and back.
 */
package co.ixdemex.driverapp;

import android.os.AsyncTask;
import android.os.Parcel;

import co.ixdemex.driverapp.asynctask.AllPickupAsynctask;
import co.ixdemex.driverapp.asynctask.CheckBarcodeAsynctask;
import co.ixdemex.driverapp.asynctask.CountAllAsynctask;
import co.ixdemex.driverapp.asynctask.DeliveryDetailAsynctask;
import co.ixdemex.driverapp.asynctask.DeliveryPendingAsynctask;
import co.ixdemex.driverapp.asynctask.DeliveryToDoAsynctask;
import co.ixdemex.driverapp.asynctask.PickupCountAsynctask;
import co.ixdemex.driverapp.asynctask.PickupDetailAsynctask;
import co.ixdemex.driverapp.asynctask.PickupPendingAsynctask;
import co.ixdemex.driverapp.asynctask.TodayCountAsynctask;
import co.ixdemex.driverapp.entity.AllCount;
import co.ixdemex.driverapp.entity.AllPickup;
import co.ixdemex.driverapp.entity.DeliveryDetail;
import co.ixdemex.driverapp.entity.DeliveryPending;
import co.ixdemex.driverapp.entity.DeliveryToDo;
import co.ixdemex.driverapp.entity.JobType;
import co.ixdemex.driverapp.entity.PickupDetail;
import co.ixdemex.driverapp.entity.PickupPending;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The network tasks that no screen starts, each run once against the stand-in's seed for MU0001. */
public class UnusedTasksTest extends AppHarness {

    @Test
    public void tasksNoScreenUsesParseTheSeed() throws Exception {
        // Counts arrive as strings. Each total is the sum of delivery and pickup in its column,
        // for example pending 4 + 3 = 7, completed 2 + 1 = 3 and failed 1 + 1 = 2.
        AllCount all = run(new CountAllAsynctask(app, driver()));
        assertEquals(Arrays.asList("4", "2", "1"),
                Arrays.asList(all.getDeliverypending(), all.getDeliverycompleted(), all.getDeliveryfailed()));
        assertEquals(Arrays.asList("3", "1", "1"),
                Arrays.asList(all.getPickuppending(), all.getPickupcompleted(), all.getPickupfailed()));
        assertEquals(Arrays.asList("7", "3", "2"),
                Arrays.asList(all.getTotalpending(), all.getTotalcompleted(), all.getTotalfailed()));

        assertEquals("7", run(new TodayCountAsynctask(app, driver(), "todo")).getDatacount());
        assertEquals("3", run(new PickupCountAsynctask(app, driver(), "todo")).getDatacount());

        List<String> todo = new ArrayList<>();
        for (DeliveryToDo row : run(new DeliveryToDoAsynctask(app, page()))) {
            todo.add(row.getHawb_no());
        }
        // The row order is part of the expectation: HAWB1004 comes before HAWB1003.
        assertEquals(Arrays.asList("HAWB1001", "HAWB1002", "HAWB1004", "HAWB1003"), todo);

        List<DeliveryPending> pending = run(new DeliveryPendingAsynctask(app, page()));
        assertEquals(4, pending.size());
        assertEquals("HAWB1002", pending.get(1).getHawb_no());
        assertEquals("Dewi Lestari", pending.get(1).getCustomer_code());

        DeliveryDetail delivery = run(new DeliveryDetailAsynctask(app, driver(), "HAWB1001")).get(0);
        assertEquals("Andi Wijaya", delivery.getC_contact_person());
        assertEquals("Jl. Jend. Sudirman Kav. 52-53", delivery.getC_line1());
        assertEquals("2", delivery.getTotal_quantity());

        // PickupPendingAsynctask returns a single row, PU1004, the same pickup that
        // AllPickupAsynctask below tags Pending.
        List<PickupPending> completedPickups = run(new PickupPendingAsynctask(app, page()));
        assertEquals(1, completedPickups.size());
        assertEquals("PU1004", completedPickups.get(0).getPickup_numb());

        PickupDetail pickup = run(new PickupDetailAsynctask(app, driver(), "PU1001")).get(0);
        assertEquals("PT Batik Sekar Jagad", pickup.getShipper_name());
        assertEquals("HAWB5001", pickup.getHawbno());
        assertEquals("3", pickup.getNumber_of_items());

        List<String> allPickups = new ArrayList<>();
        for (AllPickup row : run(new AllPickupAsynctask(app, page()))) {
            allPickups.add(row.getPickup_numb() + " " + row.getType());
        }
        assertEquals(Arrays.asList("PU1001 Todo", "PU1003 Todo", "PU1002 Todo", "PU1004 Pending"), allPickups);

        // CheckBarcodeAsynctask takes the code under the HawbNo key. HAWB5002 resolves to pickup
        // PU1002 with job type P and 2 items.
        HashMap<String, String> barcode = new HashMap<>();
        barcode.put("HawbNo", "HAWB5002");
        JobType job = run(new CheckBarcodeAsynctask(app, barcode)).get(0);
        assertEquals("000", job.getError_code());
        assertEquals("P", job.getJobtype());
        assertEquals("PU1002", job.getPickupno());
        assertEquals("2", job.getNumber_of_item());
    }

    @Test
    public void serverErrorsAndTimeoutsReachTheDriverAsToasts() throws Exception {
        // An unknown HAWB yields an empty list rather than an exception, and the server's message
        // reaches the driver as a toast.
        assertEquals(0, run(new DeliveryDetailAsynctask(app, driver(), "HAWB9999")).size());
        assertEquals("Delivery HAWB9999 not found", ShadowToast.getTextOfLatestToast());

        server.stop();
        try (ServerSocket silent = new ServerSocket(8080, 5, InetAddress.getByName("127.0.0.1"))) {
            run(new CountAllAsynctask(app, driver()));
        }
        assertEquals("Server Timeout", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deliveryDetailKeepsConsigneeAndIdNoThroughAParcel() throws Exception {
        // Idno is set after the fetch, so the parcel check covers a field the app fills in as well
        // as the consignee that comes from the server.
        DeliveryDetail delivery = run(new DeliveryDetailAsynctask(app, driver(), "HAWB1005")).get(0);
        delivery.setIdno("3171");
        Parcel parcel = Parcel.obtain();
        delivery.writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed; otherwise CREATOR would start reading after the
        // written data.
        parcel.setDataPosition(0);

        DeliveryDetail arrived = DeliveryDetail.CREATOR.createFromParcel(parcel);
        assertEquals("Hendra Kusuma", arrived.getConsignee());
        assertEquals("3171", arrived.getIdno());
        assertEquals("HAWB1005", arrived.getHawb_no());
    }

    /**
     * settle runs before get so that main-thread work the task posts, such as its toasts, has run
     * before the caller asserts. get then returns the task's result.
     */
    private <T> T run(AsyncTask<Object, ?, T> task) throws Exception {
        task.execute();
        settle();
        return task.get();
    }

    private static HashMap<String, String> driver() {
        HashMap<String, String> params = new HashMap<>();
        params.put("MobileUserId", DRIVER);
        return params;
    }

    /**
     * Page 1 with a page size of 100 keeps every seeded row on one page.
     */
    private static HashMap<String, String> page() {
        HashMap<String, String> params = driver();
        params.put("PageNumber", "1");
        params.put("PageSize", "100");
        return params;
    }
}
