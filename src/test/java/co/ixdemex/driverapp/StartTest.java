/*
 * Tests the launch flow from SplashActivity under Robolectric. afterSplash polls up to 100 times
 * at 50 ms (about five seconds of real time) until the splash has started its next activity, then
 * returns what startNext gives. The tests cover a splash that is paused and resumed, the login
 * form when no driver is saved, and the Home tab after loggedIn.
 */
package co.ixdemex.driverapp;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;

import co.ixdemex.driverapp.activity.LoginActivity;
import co.ixdemex.driverapp.activity.MainActivity;
import co.ixdemex.driverapp.activity.SplashActivity;
import co.ixdemex.driverapp.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppHarness {

    private Activity afterSplash() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
        }
        return startNext();
    }

    @Test
    public void splashPausedAndResumedOpensTheNextScreenOnce() throws Exception {
        // getNextStartedActivity removes what it returns, so a null on the second read proves that
        // pause and resume started LoginActivity only once.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().resume();
        Thread.sleep(3000);

        assertEquals(LoginActivity.class, classOf(shadowOf(app).getNextStartedActivity()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutSavedDriverSplashLeadsToLogin() throws Exception {
        Activity login = afterSplash();

        assertTrue(login instanceof LoginActivity);
        assertTrue(login.findViewById(R.id.edtUsername).isShown());
        assertTrue(login.findViewById(R.id.edtPassword).isShown());
        assertTrue(login.findViewById(R.id.btnLogin).isShown());
    }

    @Test
    public void withSavedDriverSplashLeadsToHomeTab() throws Exception {
        loggedIn(today());

        Activity main = afterSplash();

        assertTrue(main instanceof MainActivity);
        assertEquals(0, ((TabHost) main.findViewById(R.id.tabhost)).getCurrentTab());
        assertTrue(shown((MainActivity) main) instanceof HomeFragment);
    }
}
