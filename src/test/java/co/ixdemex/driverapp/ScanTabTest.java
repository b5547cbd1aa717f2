/*
 * Tests the Scan tab of MainActivity under Robolectric. Each test selects tab index 2, gives a
 * decoded Result to the SimpleScannerQA fragment shown there, runs the main looper, and checks
 * which fragment is shown afterwards. The first test covers three codes: an unknown one (toast,
 * scanner stays), a pickup HAWB and a delivery HAWB. The second leaves and re-enters the activity
 * around a scan. The third drives the ZXingScannerView's handler by reflection to check that the
 * scanner takes no second code while a lookup runs.
 */
package co.ixdemex.driverapp;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TabHost;
import android.widget.TextView;

import co.ixdemex.driverapp.activity.MainActivity;
import co.ixdemex.driverapp.fragment.CompleteDeliveryFragment;
import co.ixdemex.driverapp.fragment.CompletePickupFragment;
import co.ixdemex.driverapp.fragment.SimpleScannerQA;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.lang.reflect.Field;
import java.time.Duration;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5, job 6: the Scan tab looks a decoded HAWB up with definejob and opens its job. */
public class ScanTabTest extends AppHarness {

    @Test
    public void scannedHawbOpensItsDeliveryOrPickupAndAnUnknownOneIsRefused() {
        loggedIn(today());
        MainActivity main = startMain();

        // NOSUCH999 is refused: the scanner fragment stays shown, and the toast text is compared
        // word for word.
        Fragment shown = scan(main, "NOSUCH999");
        assertTrue(shown instanceof SimpleScannerQA);
        assertEquals("This HawbNo didn't record on database", ShadowToast.getTextOfLatestToast());

        // HAWB5001 resolves to a pickup, so the pickup screen opens showing PU1001 and carries a
        // parcel total of 3 in its arguments.
        shown = scan(main, "HAWB5001");
        assertTrue(shown instanceof CompletePickupFragment);
        assertEquals("PU1001", ((TextView) shown.getView().findViewById(R.id.txtPickupno)).getText().toString());
        assertEquals("3", shown.getArguments().getString("Totparcel"));

        // HAWB1001 resolves to a delivery, whose screen gets the HAWB and a quantity of 2 as
        // arguments.
        shown = scan(main, "HAWB1001");
        assertTrue(shown instanceof CompleteDeliveryFragment);
        assertEquals("HAWB1001", shown.getArguments().getString("Hawbno"));
        assertEquals("2", shown.getArguments().getString("Totquantity"));
    }

    @Test
    public void aScanOrItsLookupThatTheAppLeavesOpensNothingUntilTheAppIsBack() {
        loggedIn(today());
        // An explicit ActivityController is used instead of startMain so the same activity can be
        // paused, stopped, restarted and resumed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = controller.get();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(2);
        settle();
        ((SimpleScannerQA) shown(main)).handleResult(new Result("HAWB1001", null, null, BarcodeFormat.CODE_128));

        // The activity is stopped before the looper runs, so the scan is still pending when the
        // app is left. Two seconds of looper time then give any posted lookup the chance to show
        // its dialog.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse("no lookup while the app is left", ShadowDialog.getLatestDialog().isShowing());
        settle();

        // On return, the held scan must be looked up, which shows as a dialog that is showing.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("the held scan is looked up", ShadowDialog.getLatestDialog().isShowing());
        // Leaving again while that lookup's dialog is up, then returning, must bring back the
        // scanner rather than the delivery screen.
        controller.pause().stop();
        settle();
        controller.restart().resume();
        settle();
        assertTrue(shown(main) instanceof SimpleScannerQA);
    }

    @Test
    public void theScannerTakesNoCodeWhileALookupRuns() throws Exception {
        loggedIn(today());
        MainActivity main = startMain();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(2);
        settle();
        // The scanner fragment's root view is the camera view, which decode needs in order to
        // reach its handler.
        ZXingScannerView camera = (ZXingScannerView) shown(main).getView();
        // This is the back-stack depth before any scan. The test ends by checking that exactly one
        // screen was added, so the repeated HAWB1001 opened nothing twice.
        int screens = main.getSupportFragmentManager().getBackStackEntryCount();

        assertTrue(decode(camera, "NOSUCH999"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        // A refused code must re-arm the camera; otherwise decode would find no handler and return
        // false.
        assertTrue("a refused code leaves the scanner armed", decode(camera, "HAWB1001"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Its return value is ignored: whether or not this second code is taken, only the final
        // back-stack count matters.
        decode(camera, "HAWB1001");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();

        assertTrue(shown(main) instanceof CompleteDeliveryFragment);
        assertEquals(screens + 1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** What the camera view does with a decoded frame: hands it over if armed, then disarms. */
    private static boolean decode(ZXingScannerView camera, String code) throws Exception {
        // mResultHandler is the private field in which ZXingScannerView holds the handler for the
        // next decoded frame.
        Field armed = ZXingScannerView.class.getDeclaredField("mResultHandler");
        armed.setAccessible(true);
        ZXingScannerView.ResultHandler handler = (ZXingScannerView.ResultHandler) armed.get(camera);
        // The field is cleared before the handler runs, so a handler that re-arms the camera
        // inside handleResult is not wiped out afterwards.
        armed.set(camera, null);
        if (handler != null) {
            handler.handleResult(new Result(code, null, null, BarcodeFormat.CODE_128));
        }
        // False means the camera was disarmed and the code was dropped.
        return handler != null;
    }

    /** Selects the Scan tab, decodes the code there and returns the screen the app shows then. */
    private Fragment scan(MainActivity main, String code) {
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(2);
        // The tab switch must settle first so that shown returns the scanner fragment the next
        // line casts.
        settle();
        ((SimpleScannerQA) shown(main)).handleResult(new Result(code, null, null, BarcodeFormat.CODE_128));
        // Two seconds of looper time run first, so work posted with a delay after the result also
        // runs before the shown screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        return shown(main);
    }
}
