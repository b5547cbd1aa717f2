/*
 * Drives a logged-in driver's delivery screens in MainActivity from end to end: Home's counters,
 * the pending list, the detail screen with text, call and map, scanning and confirming a
 * completion, failing a job, and the server's result lists. Before every test, openHome logs in
 * for today and starts Home. The tests move between fragments with shown(main), click and settle
 * from AppHarness. Outcomes are checked three ways: on screen, in the local DBHelper tables and in
 * the server's lists read back through serverJob. The private steps at the bottom share the main
 * field and expect the screen the previous step left.
 */
package co.ixdemex.driverapp;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import co.ixdemex.driverapp.activity.MainActivity;
import co.ixdemex.driverapp.db.DBHelper;
import co.ixdemex.driverapp.entity.DisposeCode;
import co.ixdemex.driverapp.entity.MobileDeliveryDetails;
import co.ixdemex.driverapp.fragment.CompleteDeliveryFragment;
import co.ixdemex.driverapp.fragment.ConfirmationDeliveryFragment;
import co.ixdemex.driverapp.fragment.DeliveryDetailFragment;
import co.ixdemex.driverapp.fragment.DeliveryJobFragment;
import co.ixdemex.driverapp.fragment.DeliveryResultFragment;
import co.ixdemex.driverapp.fragment.FailedDelivery;
import co.ixdemex.driverapp.fragment.MapsFragment;
import co.ixdemex.driverapp.fragment.SimpleScannerFragmentDelivery;
import co.ixdemex.driverapp.rvadapter.RecyclerViewDeliveryShipment;
import co.ixdemex.driverapp.support.HttpOpenConnections;
import co.ixdemex.driverapp.support.Mobileuserid;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 4: a driver's delivery jobs, from Home's counters through detail, completion and failure. */
public class DeliveryJobsTest extends AppHarness {

    /**
     * The two colours the list adapters give rows, kept as parsed ints so they compare directly
     * with getCurrentTextColor.
     */
    private static final int RED = Color.parseColor("#ee1111");
    private static final int GREEN = Color.parseColor("#025C0D");

    /**
     * Set by openHome, and replaced when a test restarts Home to read its counters again.
     */
    private MainActivity main;

    @Before
    public void openHome() {
        loggedIn(today());
        main = startMain();
    }

    /**
     * HAWB1004 has a green time and sits third, ahead of HAWB1003. Dragging row 0 down one place
     * swaps the first two rows. The swapped order is still there when the list is opened again
     * after going back.
     */
    @Test
    public void deliveryListShowsPendingJobsAndKeepsTheDraggedOrder() {
        RecyclerView list = openDeliveries();
        assertEquals(Arrays.asList("HAWB1001", "HAWB1002", "HAWB1004", "HAWB1003"), hawbs(list));
        assertEquals(GREEN, ((TextView) row(list, "HAWB1004").findViewById(R.id.time)).getCurrentTextColor());

        drag(list, 0, 1);
        back();

        assertEquals(Arrays.asList("HAWB1002", "HAWB1001", "HAWB1004", "HAWB1003"), hawbs(openDeliveries()));
    }

    /**
     * The filter ignores case, so "dEWI" matches only HAWB1002's contact, and an empty filter
     * brings back all four rows in list order. Filter results are published later on the main
     * thread, so each filter call is followed by settle.
     */
    @Test
    public void searchingAContactNameShowsOnlyItsJobs() {
        RecyclerView list = openDeliveries();
        ((RecyclerViewDeliveryShipment) list.getAdapter()).getFilter().filter("dEWI");
        settle();
        assertEquals(Arrays.asList("HAWB1002"), hawbs(rows(list)));

        ((RecyclerViewDeliveryShipment) list.getAdapter()).getFilter().filter("");
        settle();
        assertEquals(Arrays.asList("HAWB1001", "HAWB1002", "HAWB1004", "HAWB1003"), hawbs(rows(list)));
    }

    /**
     * DeviceGeocoder replaces the platform geocoder for this test. Its static found list is what a
     * lookup returns, and asked records the address it was given.
     */
    @Test
    @Config(shadows = AppHarness.DeviceGeocoder.class)
    public void detailShowsTheJobAndTextsCallsAndMapsTheReceiver() {
        View detail = openDetail("HAWB1001").getView();
        assertEquals("2", text(detail, R.id.jmltot));
        assertEquals("08:30", text(detail, R.id.pickup_time));
        assertEquals("Leave at reception, ask for Pak Andi", text(detail, R.id.remark_note));
        assertEquals("Andi Wijaya", text(detail, R.id.sendername_note));
        String address = "Jl. Jend. Sudirman Kav. 52-53, Gedung Graha Niaga Lt. 12, Senayan, Kebayoran Baru, Jakarta Selatan";
        assertEquals(address, text(detail, R.id.address_note));
        assertEquals("+62 812 5550 1001", text(detail, R.id.phone_note));

        // The text dialog is filled with the HAWB number and sender name on two lines, and Send
        // goes to the phone number shown on the detail screen.
        click(detail.findViewById(R.id.ib_sms));
        Dialog sms = ShadowDialog.getLatestDialog();
        assertEquals("HAWB1001\nAndi Wijaya", text(sms.findViewById(R.id.txtMessage)));
        click(sms.findViewById(R.id.btnSendSMS));
        assertEquals("+62 812 5550 1001", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("HAWB1001\nAndi Wijaya", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());

        // Calling first asks for CALL_PHONE at runtime; only after allowAsked grants it is the
        // ACTION_CALL intent started, with a tel: URI of the shown number.
        click(detail.findViewById(R.id.ib_call));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.buttoncall));
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(app).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        allowAsked(main);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+62 812 5550 1001", call.getData().toString());

        // With found empty, the geocoder finds nothing. performClick is used instead of click, so
        // no queued work runs, and asked still being null shows the lookup runs after the tap
        // returns.
        DeviceGeocoder.found.clear();
        DeviceGeocoder.asked = null;
        detail.findViewById(R.id.gomap).performClick();
        assertNull("the tap does not wait for the geocoder", DeviceGeocoder.asked);
        settle();
        assertEquals(address, DeviceGeocoder.asked);
        assertEquals("Can not find address", ShadowToast.getTextOfLatestToast());
        // When nothing is found, the app shows a toast and stays on the detail screen.
        assertTrue(shown(main) instanceof DeliveryDetailFragment);

        // With one address found, the map screen receives its latitude and longitude as arguments;
        // a delta of 0 demands the exact values.
        Address sudirman = new Address(Locale.US);
        sudirman.setLatitude(-6.2251);
        sudirman.setLongitude(106.8076);
        DeviceGeocoder.found.add(sudirman);
        click(detail.findViewById(R.id.gomap));
        assertTrue(shown(main) instanceof MapsFragment);
        assertEquals(-6.2251, shown(main).getArguments().getDouble("latitude"), 0);
        assertEquals(106.8076, shown(main).getArguments().getDouble("longitude"), 0);
    }

    /**
     * Continue with no barcode and Continue with another job's barcode are both refused with the
     * same toast.
     */
    @Test
    public void completeAcceptsOnlyTheJobsBarcodeInAnyCase() {
        click(openDetail("HAWB1001").getView().findViewById(R.id.bt_continue));
        assertTrue(shown(main) instanceof CompleteDeliveryFragment);
        assertEquals("2", text(shown(main).getView(), R.id.tot_scheduled));

        click(shown(main).getView().findViewById(R.id.continue_delivery));
        assertEquals("Please scan valid barcode", ShadowToast.getTextOfLatestToast());

        typeBarcode("HAWB1002");
        assertEquals("HAWB1002", text(shown(main).getView(), R.id.txtBarcode));
        // Clears the first toast so the next check cannot pass on it.
        ShadowToast.reset();
        click(shown(main).getView().findViewById(R.id.continue_delivery));
        assertEquals("Please scan valid barcode", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof CompleteDeliveryFragment);

        // A scanned lowercase "hawb1001" matches HAWB1001, and the confirmation screen shows the
        // job's number beside the barcode exactly as scanned.
        click(shown(main).getView().findViewById(R.id.scanbar));
        SimpleScannerFragmentDelivery scanner = (SimpleScannerFragmentDelivery) shown(main);
        scanner.handleResult(new Result("hawb1001", null, null, BarcodeFormat.CODE_128));
        settle();
        assertTrue(shown(main) instanceof CompleteDeliveryFragment);
        assertEquals("hawb1001", text(shown(main).getView(), R.id.txtBarcode));

        click(shown(main).getView().findViewById(R.id.continue_delivery));
        assertTrue(shown(main) instanceof ConfirmationDeliveryFragment);
        assertEquals("HAWB1001", text(shown(main).getView(), R.id.txtHawbno));
        assertEquals("hawb1001", text(shown(main).getView(), R.id.txtBarcode));
    }

    /**
     * An empty receiver name is refused. With another MobileUserId stored, the server refuses the
     * job, the refusal is shown in a toast and the local checkpoint stays ASSIGNED. With the
     * driver's id, the row becomes DLC, leaves the pending list and the server lists the receiver.
     * Home's completed counter then goes from 2 to 3.
     */
    @Test
    public void confirmationNeedsTheReceiverAndCompletesTheDeliveryOnTheServer() throws Exception {
        click(openDetail("HAWB1001").getView().findViewById(R.id.bt_continue));
        typeBarcode("HAWB1001");
        click(shown(main).getView().findViewById(R.id.continue_delivery));
        View confirm = shown(main).getView();

        click(confirm.findViewById(R.id.btnSubmit));
        assertEquals("Please fill receiver name", ShadowToast.getTextOfLatestToast());

        ((EditText) confirm.findViewById(R.id.edtConsignee)).setText("Pak Andi");
        Mobileuserid.store(app, "MobileUserId", "MU0002");
        click(confirm.findViewById(R.id.btnSubmit));
        assertEquals("Delivery HAWB1001 is not assigned to this driver", ShadowToast.getTextOfLatestToast());
        assertEquals("ASSIGNED", new DBHelper(app).getMobileDeliveryDetails("HAWB1001").getCheckpointCode());
        assertTrue(shown(main) instanceof ConfirmationDeliveryFragment);

        Mobileuserid.store(app, "MobileUserId", DRIVER);
        click(confirm.findViewById(R.id.btnSubmit));
        assertEquals("DLC", new DBHelper(app).getMobileDeliveryDetails("HAWB1001").getCheckpointCode());
        assertTrue(shown(main) instanceof DeliveryJobFragment);
        assertFalse(hawbs(rows(shown(main).getView().findViewById(R.id.recycler_view))).contains("HAWB1001"));
        assertEquals("Pak Andi", serverJob("completed", "HAWB1001").getString("CONSIGNEE"));

        main = startMain();
        assertEquals("3", text(main.findViewById(R.id.tvDComplete)));
    }

    @Test
    public void failedDeliveryIsReportedWithReasonAndRemarks() throws Exception {
        click(openDetail("HAWB1001").getView().findViewById(R.id.bt_fail));
        assertTrue(shown(main) instanceof FailedDelivery);
        View failed = shown(main).getView();
        // The remarks field starts out filled with the job's own remark.
        assertEquals("Leave at reception, ask for Pak Andi", text(failed, R.id.edtRemarks));

        Spinner reasons = (Spinner) failed.findViewById(R.id.spinner);
        // Selects the reason by its label rather than by its position.
        for (int i = 0; i < reasons.getCount(); i++) {
            if ("Refused by consignee".equals(reasons.getItemAtPosition(i))) {
                reasons.setSelection(i);
            }
        }
        ((EditText) failed.findViewById(R.id.edtRemarks)).setText("Refused at the door");
        click(failed.findViewById(R.id.btnSubmit));

        // The failure marks the row DLP, and the server stores dispose code RF for the chosen
        // reason together with the typed remarks; Home's failed counter goes from 1 to 2.
        assertEquals("DLP", new DBHelper(app).getMobileDeliveryDetails("HAWB1001").getCheckpointCode());
        assertTrue(shown(main) instanceof DeliveryJobFragment);
        JSONObject onServer = serverJob("failed", "HAWB1001");
        assertEquals("RF", onServer.getString("DISPOSE_CODE"));
        assertEquals("Refused at the door", onServer.getString("REMARKS"));

        main = startMain();
        assertEquals("2", text(main.findViewById(R.id.tvDException)));
    }

    /**
     * performClick submits without running the queued reply, and leaveAndReturn lets that reply
     * arrive while the activity is away; on return the pending list is shown. The second round
     * fails HAWB1002 with whatever reason and remarks the screen starts with, and DLP is still
     * stored.
     */
    @Test
    public void reportsAnsweredWhileTheAppIsLeftShowTheListOnReturn() {
        click(openDetail("HAWB1001").getView().findViewById(R.id.bt_continue));
        typeBarcode("HAWB1001");
        click(shown(main).getView().findViewById(R.id.continue_delivery));
        ((EditText) shown(main).getView().findViewById(R.id.edtConsignee)).setText("Pak Andi");
        shown(main).getView().findViewById(R.id.btnSubmit).performClick();
        leaveAndReturn();
        assertTrue(shown(main) instanceof DeliveryJobFragment);

        click(row(rows(shown(main).getView().findViewById(R.id.recycler_view)), "HAWB1002"));
        click(shown(main).getView().findViewById(R.id.bt_fail));
        shown(main).getView().findViewById(R.id.btnSubmit).performClick();
        leaveAndReturn();
        assertTrue(shown(main) instanceof DeliveryJobFragment);
        assertEquals("DLP", new DBHelper(app).getMobileDeliveryDetails("HAWB1002").getCheckpointCode());
    }

    /**
     * As the server returns them, the completed counter lists HAWB1005 and HAWB1006 and the failed
     * counter lists HAWB1004.
     */
    @Test
    public void homeResultCountersListTheServersCompletedAndFailedDeliveries() {
        click(main.findViewById(R.id.tvDComplete));
        assertTrue(shown(main) instanceof DeliveryResultFragment);
        assertEquals(Arrays.asList("HAWB1005", "HAWB1006"), hawbs(rows(shown(main).getView().findViewById(R.id.recycler_view))));
        back();

        click(main.findViewById(R.id.tvDException));
        assertTrue(shown(main) instanceof DeliveryResultFragment);
        assertEquals(Arrays.asList("HAWB1004"), hawbs(rows(shown(main).getView().findViewById(R.id.recycler_view))));
    }

    /**
     * Both result counters go through leaveBeforeTheListArrives, completed first and failed
     * second; the test passes if nothing throws.
     */
    @Test
    public void resultListsArrivingAfterTheAppClosedDoNotCrashIt() {
        leaveBeforeTheListArrives(R.id.tvDComplete);
        leaveBeforeTheListArrives(R.id.tvDException);
    }

    /**
     * Rows go straight into an adapter on a detached list. Expected colours: ASSIGNED at 00:00 is
     * overdue red, ASSIGNED at 23:59 is black and DLP is green. Any PENDING status is red whatever
     * the checkpoint, and DLC with NEW is black.
     */
    @Test
    public void deliveryRowsAreColouredByCheckpointStatusAndTime() {
        List<MobileDeliveryDetails> jobs = Arrays.asList(
                job("ASSIGNED", "NEW", "00:00"), job("ASSIGNED", "NEW", "23:59"), job("DLP", "NEW", "12:00"),
                job("FAILED", "PENDING", "12:00"), job("DLC", "PENDING", "12:00"), job("DLC", "NEW", "12:00"));
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        list.setAdapter(new RecyclerViewDeliveryShipment(main, jobs, null, null));
        // A row at 00:00 is overdue at any time of day but midnight itself.
        int overdue = new SimpleDateFormat("HH:mm").format(new Date()).equals("00:00") ? Color.BLACK : RED;
        // The result is unused; the call is made so the detached list has child rows for colours
        // to read.
        rows(list);

        assertEquals(Arrays.asList(overdue, Color.BLACK, GREEN, RED, RED, Color.BLACK), colours(list));
    }

    /**
     * Each visible row's number and job type must fit on one line: the view must be at least as
     * wide as Layout says the text needs with the view's own paint.
     */
    @Test
    public void listRowsShowTheWholeJobNumberAndType() {
        RecyclerView list = openDeliveries();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : new int[] {R.id.primaryNo, R.id.job_type}) {
                TextView field = (TextView) list.getChildAt(i).findViewById(id);
                float needed = Layout.getDesiredWidth(field.getText(), field.getPaint());
                assertTrue(field.getText() + " is cut", field.getWidth() >= needed && field.getLineCount() == 1);
            }
        }
    }

    /**
     * Each lookup on the empty tables returns null instead of throwing.
     */
    @Test
    public void lookupsNoScreenMakesReportNoneForRowsNotStored() {
        DBHelper db = new DBHelper(app);
        DisposeCode unknown = new DisposeCode();
        unknown.setDispose_code("XX");
        // Nothing is stored yet: no attempt, pickup detail, news or such dispose code.
        assertNull(db.getMobileTrans("HAWB1001"));
        assertNull(db.getMobileTransbyPickup("PU1001"));
        assertNull(db.getMobilePickupDetails(1001));
        assertNull(db.getNews(999));
        assertNull(db.getDisposeCode(unknown));
    }

    // ---- steps ----

    /** Home → the pending deliveries counter. */
    private RecyclerView openDeliveries() {
        click(main.findViewById(R.id.tvDNew));
        assertTrue(shown(main) instanceof DeliveryJobFragment);
        return rows(shown(main).getView().findViewById(R.id.recycler_view));
    }

    /**
     * Opens the pending list and taps the row that shows this HAWB.
     */
    private DeliveryDetailFragment openDetail(String hawb) {
        click(row(openDeliveries(), hawb));
        assertTrue(shown(main) instanceof DeliveryDetailFragment);
        return (DeliveryDetailFragment) shown(main);
    }

    /** On CompleteDeliveryFragment: Type HAWB, the text, Submit. */
    private void typeBarcode(String barcode) {
        // The barcode field appears only after Type HAWB is tapped, hence the visibility check
        // before typing.
        View complete = shown(main).getView();
        click(complete.findViewById(R.id.typehawb));
        assertEquals(View.VISIBLE, complete.findViewById(R.id.editbarcode).getVisibility());
        ((EditText) complete.findViewById(R.id.editbarcode)).setText(barcode);
        click(complete.findViewById(R.id.submit));
    }

    /** What ItemTouchHelper does while a row is dragged by its time view: one move per row passed. */
    private void drag(RecyclerView list, int from, int to) {
        // Moves one step at a time: drag(list, 0, 2) calls onItemMove(0, 1) and then onItemMove(1,
        // 2). When from is not less than to, nothing moves.
        for (int i = from; i < to; i++) {
            ((RecyclerViewDeliveryShipment) list.getAdapter()).onItemMove(i, i + 1);
        }
        settle();
    }

    /**
     * Pops the top fragment at once, then runs the work that follows the pop.
     */
    private void back() {
        main.getSupportFragmentManager().popBackStackImmediate();
        settle();
    }

    /**
     * Finds the laid-out row whose number text equals the HAWB; if no row matches, the test fails
     * naming the number.
     */
    private static View row(RecyclerView list, String hawb) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hawb.equals(text(list.getChildAt(i), R.id.primaryNo))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(hawb + " not listed");
    }

    /**
     * Reads only child views, so it lists just the rows that are laid out, in screen order.
     */
    private static List<String> hawbs(RecyclerView list) {
        List<String> hawbs = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            hawbs.add(text(list.getChildAt(i), R.id.primaryNo));
        }
        return hawbs;
    }

    /**
     * Collects the number's text colour for each child row, top to bottom.
     */
    private static List<Integer> colours(RecyclerView list) {
        List<Integer> colours = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            colours.add(((TextView) list.getChildAt(i).findViewById(R.id.primaryNo)).getCurrentTextColor());
        }
        return colours;
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * The HAWB joins the fields, for example "HAWB9DLPNEW12:00", so each row in a test has its own
     * number.
     */
    private static MobileDeliveryDetails job(String checkpoint, String status, String time) {
        MobileDeliveryDetails job = new MobileDeliveryDetails();
        job.setHawbNo("HAWB9" + checkpoint + status + time);
        job.setCheckpointCode(checkpoint);
        job.setStatus(status);
        job.setTime(time);
        return job;
    }

    /** The stand-in's delivery of the driver in the list of this mode ("completed", "failed"). */
    private static JSONObject serverJob(String mode, String hawb) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("MobileUserId", DRIVER);
        JSONArray jobs = new JSONObject(HttpOpenConnections.post(
                " https://mobile.courier.example:8080/api/deliveries/list/" + mode, params)).getJSONArray("data");
        for (int i = 0; i < jobs.length(); i++) {
            if (hawb.equals(jobs.getJSONObject(i).getString("HAWB_NO"))) {
                return jobs.getJSONObject(i);
            }
        }
        throw new AssertionError(hawb + " not in the server's " + mode + " list");
    }
}
