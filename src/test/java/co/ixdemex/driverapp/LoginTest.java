/*
 * Checks LoginActivity against the local server. A valid login starts MainActivity and stores the
 * driver's id and today's date; a refused login shows its reason in tvStatus. login builds a new
 * activity on each call, so every attempt starts from a fresh screen.
 */
package co.ixdemex.driverapp;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import co.ixdemex.driverapp.activity.LoginActivity;
import co.ixdemex.driverapp.activity.MainActivity;
import co.ixdemex.driverapp.support.Mobileuserid;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppHarness {

    /** Types the name and password and taps Login, the focus where the layout puts it. */
    private LoginActivity login(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtUsername)).setText(username);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        // Hands the shadow the view the layout has focused, as the activity's current focus.
        shadowOf(login).setCurrentFocus(login.getWindow().getDecorView().findFocus());
        click(login.findViewById(R.id.btnLogin));
        return login;
    }

    private static String status(LoginActivity login) {
        return ((TextView) login.findViewById(R.id.tvStatus)).getText().toString();
    }

    @Test
    public void driverLogsInAndReachesMain() {
        login("driver1", "secret1");

        // The next started activity must be MainActivity; classOf comes from AppHarness.
        assertEquals(MainActivity.class, classOf(shadowOf(app).getNextStartedActivity()));
        assertEquals(DRIVER, Mobileuserid.getString(app, "MobileUserId"));
        // Today's date is stored under DATE in the dateTime preferences.
        assertEquals(today(), app.getSharedPreferences("dateTime", Context.MODE_PRIVATE).getString("DATE", null));
    }

    @Test
    public void loginWorksWithNoViewFocused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtUsername)).setText("driver1");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("secret1");
        // With no focused view, login still goes on to MainActivity.
        shadowOf(login).setCurrentFocus(null);
        click(login.findViewById(R.id.btnLogin));

        assertEquals(MainActivity.class, classOf(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void refusedLoginsSayWhy() {
        // A wrong password and empty fields each get their own message.
        assertEquals("Invalid username or password", status(login("driver1", "wrong")));
        assertEquals("Username and password are required", status(login("", "")));

        // Once the server is stopped the request fails, the message asks the driver to check the
        // connection, and no MobileUserId is stored.
        server.stop();
        assertEquals("Please check your connection", status(login("driver1", "secret1")));
        assertEquals(null, Mobileuserid.getString(app, "MobileUserId"));
    }
}
