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

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5, job 6: the Scan tab looks a decoded HAWB up with definejob and opens its job. */
public class ScanTabTest extends AppHarness {

    @Test
    public void scannedHawbOpensItsDeliveryOrPickupAndAnUnknownOneIsRefused() {
        loggedIn(today());
        MainActivity main = startMain();

        Fragment shown = scan(main, "NOSUCH999");
        assertTrue(shown instanceof SimpleScannerQA);
        assertEquals("This HawbNo didn't record on database", ShadowToast.getTextOfLatestToast());

        shown = scan(main, "HAWB5001");
        assertTrue(shown instanceof CompletePickupFragment);
        assertEquals("PU1001", ((TextView) shown.getView().findViewById(R.id.txtPickupno)).getText().toString());
        assertEquals("3", shown.getArguments().getString("Totparcel"));

        shown = scan(main, "HAWB1001");
        assertTrue(shown instanceof CompleteDeliveryFragment);
        assertEquals("HAWB1001", shown.getArguments().getString("Hawbno"));
        assertEquals("2", shown.getArguments().getString("Totquantity"));
    }

    /** Selects the Scan tab, decodes the code there and returns the screen the app shows then. */
    private Fragment scan(MainActivity main, String code) {
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(2);
        settle();
        ((SimpleScannerQA) shown(main)).handleResult(new Result(code, null, null, BarcodeFormat.CODE_128));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle();
        return shown(main);
    }
}
