/*
 * Drives a logged-in driver's pickup screens in MainActivity: the pending list and its drag order,
 * the detail screen's text, call and map actions, scanning parcels into CompletePickupFragment,
 * failing a pickup, and the server's result lists. Results are checked on screen, in DBHelper's
 * pickup rows, in DBHandler's barcode table and in what the server lists through serverList. Scans
 * go through SimpleScannerFragmentPickup's handleResult with a made-up decode; the main looper is
 * then advanced so the scan's delayed return runs. Most tests log in for today and start Home
 * through startLoggedIn.
 */
package co.ixdemex.driverapp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import co.ixdemex.driverapp.activity.MainActivity;
import co.ixdemex.driverapp.db.DBHandler;
import co.ixdemex.driverapp.db.DBHelper;
import co.ixdemex.driverapp.entity.Barcode;
import co.ixdemex.driverapp.entity.MobilePickups;
import co.ixdemex.driverapp.fragment.CompletePickupFragment;
import co.ixdemex.driverapp.fragment.FailedPickup;
import co.ixdemex.driverapp.fragment.PickupDetailFragment;
import co.ixdemex.driverapp.fragment.PickupJobFragment;
import co.ixdemex.driverapp.fragment.PickupResultFragment;
import co.ixdemex.driverapp.fragment.SimpleScannerFragmentPickup;
import co.ixdemex.driverapp.rvadapter.RecyclerViewPickupShipment;
import co.ixdemex.driverapp.support.HttpOpenConnections;
import co.ixdemex.driverapp.support.RecyclerViewHolders;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5, jobs 1-5: pickups from Home's counters through detail, scanning, completing and failing. */
public class PickupJobsTest extends AppHarness {

    /**
     * The colours the adapters give rows, kept as parsed ints for comparison with
     * getCurrentTextColor.
     */
    private static final int RED = Color.parseColor("#ee1111");
    private static final int GREEN = Color.parseColor("#025C0D");

    @Test
    public void pendingPickupsListAndKeepTheOrderDraggedByTime() {
        MainActivity main = startLoggedIn();
        RecyclerView list = openPendingPickups(main);
        assertEquals(Arrays.asList("PU1001", "PU1003", "PU1002"), numbers(list));

        // A down event at (5, 5) on the first row's time view starts a drag, which paints the row
        // light grey.
        RecyclerViewHolders first = (RecyclerViewHolders) list.findViewHolderForAdapterPosition(0);
        first.time.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue("the touch starts a drag", first.itemView.getBackground() instanceof ColorDrawable);
        assertEquals(Color.LTGRAY, ((ColorDrawable) first.itemView.getBackground()).getColor());

        ((RecyclerViewPickupShipment) list.getAdapter()).onItemMove(0, 1);
        main.onBackPressed();
        settle();
        assertEquals(Arrays.asList("PU1003", "PU1001", "PU1002"), numbers(openPendingPickups(main)));
    }

    /**
     * DeviceGeocoder replaces the geocoder, so the test can set found and read asked.
     */
    @Test
    @Config(shadows = AppHarness.DeviceGeocoder.class)
    public void pickupDetailShowsThePickupAndLeadsToTextCallMapCompleteAndFail() {
        MainActivity main = startLoggedIn();
        View detail = openPickup(main, "PU1001");
        assertEquals("PT Batik Sekar Jagad", text(detail, R.id.sendername_note));
        assertEquals("09:30", text(detail, R.id.pickup_time));
        assertEquals("3", text(detail, R.id.jmltot));
        assertEquals("Jl. Fatmawati Raya No. 15, Gudang 2, Cilandak Barat, Cilandak, Jakarta Selatan",
                text(detail, R.id.address_note));
        assertEquals("+62 812 5550 3001", text(detail, R.id.phone_note));
        assertEquals("Parcels ready at the warehouse door", text(detail, R.id.remark_note));

        // The text dialog sends the shipment number and shipper name on two lines to the shown
        // phone number.
        click(detail.findViewById(R.id.ib_sms));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSendSMS));
        assertEquals("+62 812 5550 3001", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("HAWB5001\nPT Batik Sekar Jagad", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());

        // The call first asks for CALL_PHONE; once allowAsked grants it, ACTION_CALL is started
        // with a tel: URI of the shown number.
        click(detail.findViewById(R.id.ib_call));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttoncall));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        allowAsked(main);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+62 812 5550 3001", call.getDataString());

        // An empty found list means no address is found. performClick returns before the lookup
        // runs, and after settle the app shows a toast.
        DeviceGeocoder.found.clear();
        DeviceGeocoder.asked = null;
        detail.findViewById(R.id.gomap).performClick();
        assertNull("the tap does not wait for the geocoder", DeviceGeocoder.asked);
        settle();
        assertEquals("Can not find address", ShadowToast.getTextOfLatestToast());

        // A barcode left over from earlier is stored first; opening CompletePickupFragment empties
        // the table, so each pickup's scans start from zero.
        new DBHandler(app).addBarcode(new Barcode("LEFT-OVER", 1));
        click(detail.findViewById(R.id.bt_continue));
        assertTrue(shown(main) instanceof CompletePickupFragment);
        assertEquals(0, new DBHandler(app).getBarcodesCount());

        // Back returns to the detail screen, whose fail button opens FailedPickup.
        main.onBackPressed();
        settle();
        click(shown(main).getView().findViewById(R.id.bt_fail));
        assertTrue(shown(main) instanceof FailedPickup);
    }

    @Test
    public void scannedParcelsAreCountedAndTheCompletedPickupIsSent() throws Exception {
        MainActivity main = startLoggedIn();
        click(openPickup(main, "PU1001").findViewById(R.id.bt_continue));
        click(shown(main).getView().findViewById(R.id.btnSubmit));
        assertEquals("Please scan barcode", ShadowToast.getTextOfLatestToast());
        assertNull(serverList("completed", "PU1001"));

        // A repeated code is counted, not listed twice. PARCEL-A twice and PARCEL-B once give two
        // rows with counts 2 and 1, and the total reads 3 of the 3 parcels the pickup expects.
        scan(main, "PARCEL-A");
        scan(main, "PARCEL-A");
        scan(main, "PARCEL-B");
        View complete = shown(main).getView();
        Map<String, String> counted = new HashMap<>();
        counted.put("PARCEL-A", "2");
        counted.put("PARCEL-B", "1");
        assertEquals(counted, barcodeRows(complete));
        assertEquals("3 / 3", text(complete, R.id.txtTotal));

        // Submitting marks the pickup DLC, empties the barcode table and returns to the pending
        // list without PU1001. The server receives the distinct codes joined by commas and a
        // quantity of 3, the sum 2 + 1.
        click(complete.findViewById(R.id.btnSubmit));
        assertEquals("DLC", new DBHelper(app).getMobilePickups("PU1001").getCheckpointCode());
        assertEquals(0, new DBHandler(app).getBarcodesCount());
        assertTrue(shown(main) instanceof PickupJobFragment);
        assertFalse(numbers(rows(shown(main).getView().findViewById(R.id.recycler_view))).contains("PU1001"));
        JSONObject sent = serverList("completed", "PU1001");
        assertEquals("PARCEL-A,PARCEL-B", sent.getString("BARCODE"));
        assertEquals("3", sent.getString("ITEM_QUANTITY"));
    }

    @Test
    public void searchingAShipperNameShowsOnlyItsPickups() {
        RecyclerView list = openPendingPickups(startLoggedIn());
        ((RecyclerViewPickupShipment) list.getAdapter()).getFilter().filter("bATIK");
        settle();
        assertEquals(Arrays.asList("PU1001"), numbers(rows(list)));

        ((RecyclerViewPickupShipment) list.getAdapter()).getFilter().filter("");
        settle();
        assertEquals(Arrays.asList("PU1001", "PU1003", "PU1002"), numbers(rows(list)));
    }

    @Test
    public void reportsAnsweredWhileTheAppIsLeftShowTheListOnReturn() {
        MainActivity main = startLoggedIn();
        click(openPickup(main, "PU1001").findViewById(R.id.bt_continue));
        scan(main, "PARCEL-A");
        shown(main).getView().findViewById(R.id.btnSubmit).performClick();
        leaveAndReturn();
        assertTrue(shown(main) instanceof PickupJobFragment);

        click(rows(shown(main).getView().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView);
        click(shown(main).getView().findViewById(R.id.bt_fail));
        shown(main).getView().findViewById(R.id.btnSubmit).performClick();
        leaveAndReturn();
        assertTrue(shown(main) instanceof PickupJobFragment);
    }

    @Test
    public void failedPickupIsReportedWithAPickupDisposeCode() throws Exception {
        MainActivity main = startLoggedIn();
        click(openPickup(main, "PU1001").findViewById(R.id.bt_fail));
        View failed = shown(main).getView();
        Spinner reasons = (Spinner) failed.findViewById(R.id.spinner);
        // The reason is chosen by its label through position; the server stores SC for it along
        // with the typed remarks.
        reasons.setSelection(position(reasons, "Shipper closed"));
        ((EditText) failed.findViewById(R.id.edtRemarks)).setText("Shutters down at 09:40");
        click(failed.findViewById(R.id.btnSubmit));

        assertEquals("DLP", new DBHelper(app).getMobilePickups("PU1001").getCheckpointCode());
        assertTrue(shown(main) instanceof PickupJobFragment);
        JSONObject sent = serverList("failed", "PU1001");
        assertEquals("SC", sent.getString("DISPOSE_CODE"));
        assertEquals("Shutters down at 09:40", sent.getString("REMARKS"));
    }

    @Test
    public void homeCountersOpenTheServersCompletedAndFailedPickups() {
        MainActivity main = startLoggedIn();
        click(shown(main).getView().findViewById(R.id.tvPcomplete));
        assertTrue(shown(main) instanceof PickupResultFragment);
        assertEquals(Arrays.asList("PU1004"), numbers(rows(shown(main).getView().findViewById(R.id.recycler_view))));

        main.onBackPressed();
        settle();
        click(shown(main).getView().findViewById(R.id.tvPexception));
        assertTrue(shown(main) instanceof PickupResultFragment);
        assertEquals(Arrays.asList("PU1003"), numbers(rows(shown(main).getView().findViewById(R.id.recycler_view))));
    }

    @Test
    public void resultListsArrivingAfterTheAppClosedDoNotCrashIt() {
        // Both pickup result counters go through leaveBeforeTheListArrives; the test passes if
        // nothing throws.
        loggedIn(today());
        leaveBeforeTheListArrives(R.id.tvPcomplete);
        leaveBeforeTheListArrives(R.id.tvPexception);
    }

    @Test
    public void pickupRowsAreColouredByCheckpointStatusAndTime() {
        // A row at 00:00 is overdue at any minute of the day but the first.
        int midnight = "00:00".equals(new SimpleDateFormat("HH:mm").format(new Date())) ? Color.BLACK : RED;
        // Rows go to an adapter on a detached list. ASSIGNED at 00:00 is overdue red, ASSIGNED at
        // 23:59 is black and DLP is green. Any PENDING status is red whatever the checkpoint, and
        // DLC with "belum" is black.
        List<MobilePickups> pickups = Arrays.asList(
                pickup("ASSIGNED", "belum", "00:00"),
                pickup("ASSIGNED", "belum", "23:59"),
                pickup("DLP", "belum", "12:00"),
                pickup("DLC", "PENDING", "12:00"),
                pickup("CANCELLED", "PENDING", "12:00"),
                pickup("REJECTED", "PENDING", "12:00"),
                pickup("DLC", "belum", "12:00"));
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(new RecyclerViewPickupShipment(app, pickups, null, null));

        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < pickups.size(); i++) {
            // Each position is read after rows lays the list out, through the holder's primaryNo.
            colours.add(((RecyclerViewHolders) rows(list).findViewHolderForAdapterPosition(i)).primaryNo.getCurrentTextColor());
        }
        assertEquals(Arrays.asList(midnight, Color.BLACK, GREEN, RED, RED, RED, Color.BLACK), colours);
    }

    @Test
    public void aScanWaitsWhileTheAppIsLeftAndIsCountedOnReturn() {
        loggedIn(today());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = controller.get();
        click(openPickup(main, "PU1001").findViewById(R.id.bt_continue));
        click(shown(main).getView().findViewById(R.id.btnScan));
        ((SimpleScannerFragmentPickup) shown(main)).handleResult(new Result("PARCEL-A", null, null, BarcodeFormat.CODE_128));

        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, new DBHandler(app).getBarcodesCount());

        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertTrue(shown(main) instanceof CompletePickupFragment);
        assertEquals(1, new DBHandler(app).getBarcodesCount());
    }

    private MainActivity startLoggedIn() {
        loggedIn(today());
        return startMain();
    }

    private RecyclerView openPendingPickups(MainActivity main) {
        click(shown(main).getView().findViewById(R.id.tvPpending));
        assertTrue(shown(main) instanceof PickupJobFragment);
        return rows(shown(main).getView().findViewById(R.id.recycler_view));
    }

    /** Taps the pickup's row in the pending list and returns the detail screen. */
    private View openPickup(MainActivity main, String pickupNo) {
        RecyclerView list = openPendingPickups(main);
        // The row is found by its index in numbers, which is also its adapter position.
        click(list.findViewHolderForAdapterPosition(numbers(list).indexOf(pickupNo)).itemView);
        assertTrue(shown(main) instanceof PickupDetailFragment);
        return shown(main).getView();
    }

    /** From CompletePickupFragment: Scan, a decoded code, and back with the counts. */
    private void scan(MainActivity main, String code) {
        click(shown(main).getView().findViewById(R.id.btnScan));
        ((SimpleScannerFragmentPickup) shown(main)).handleResult(new Result(code, null, null, BarcodeFormat.CODE_128));
        // idleFor moves the main looper's clock on by 2 s, so work posted with a delay of up to
        // that runs; settle then runs whatever that work queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        assertTrue(shown(main) instanceof CompletePickupFragment);
    }

    private static List<String> numbers(RecyclerView list) {
        List<String> numbers = new ArrayList<>();
        // Reads every adapter position through its view holder, so every row has to be laid out.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            numbers.add(((RecyclerViewHolders) list.findViewHolderForAdapterPosition(i)).primaryNo.getText().toString());
        }
        return numbers;
    }

    /**
     * Maps each barcode row's code, shown in tvMessages, to its count, shown in tvDate.
     */
    private static Map<String, String> barcodeRows(View complete) {
        RecyclerView list = rows(complete.findViewById(R.id.rvBarcode));
        Map<String, String> counts = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            counts.put(text(row, R.id.tvMessages), text(row, R.id.tvDate));
        }
        return counts;
    }

    /**
     * Returns the index of the first item equal to the label; if the label is not offered, the
     * test fails.
     */
    private static int position(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                return i;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The driver's pickup as the stand-in lists it in this mode, or null. */
    private static JSONObject serverList(String mode, String pickupNo) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("MobileUserId", DRIVER);
        JSONArray rows = new JSONObject(HttpOpenConnections.post(
                " https://mobile.courier.example:8080/api/pickups/list/" + mode, params)).getJSONArray("data");
        for (int i = 0; i < rows.length(); i++) {
            if (pickupNo.equals(rows.getJSONObject(i).getString("PICKUP_NO"))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    private static MobilePickups pickup(String checkpoint, String status, String time) {
        MobilePickups pickup = new MobilePickups();
        // The number joins the fields, for example "PU-DLP-belum-12:00", so each row is distinct;
        // every pickup gets the same fixed shipper name.
        pickup.setPickupNo("PU-" + checkpoint + "-" + status + "-" + time);
        pickup.setCheckpointCode(checkpoint);
        pickup.setStatus(status);
        pickup.setTime(time);
        pickup.setShipperName("Shipper");
        return pickup;
    }
}
