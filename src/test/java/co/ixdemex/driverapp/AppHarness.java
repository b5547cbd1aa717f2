package co.ixdemex.driverapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import co.ixdemex.driverapp.activity.MainActivity;
import co.ixdemex.driverapp.support.Mobileuserid;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import courier.CourierServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the courier server stand-in, started afresh from its seed
 * for each test. The app's AsyncTasks queue on a paused executor; settle() runs them and the main
 * looper until nothing is left, so each step of a test sees the app at rest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    protected static final String DRIVER = "MU0001";

    protected Application app;
    protected CourierServer server;
    private PausedExecutorService background;
    private ActivityController<MainActivity> mainController;

    @Before
    public void startServer() {
        app = RuntimeEnvironment.getApplication();
        server = CourierServer.start(8080);
        background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    @After
    public void stopServer() {
        server.stop();
        ShadowPausedAsyncTask.reset();
        background.shutdownNow();
    }

    /** Runs the queued network tasks and what they post to the main thread, until all is done. */
    protected void settle() {
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (background.runAll() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The state a login today leaves: the driver's MobileUserId and today's DATE. */
    protected void loggedIn(String date) {
        Mobileuserid.store(app, "MobileUserId", DRIVER);
        app.getSharedPreferences("dateTime", Context.MODE_PRIVATE).edit().putString("DATE", date).commit();
    }

    protected static String today() {
        return new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    }

    protected MainActivity startMain() {
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        settle();
        return main;
    }

    /** The driver leaves the app started last, what was under way ends, and the driver comes back. */
    protected void leaveAndReturn() {
        mainController.pause().stop();
        settle();
        mainController.restart().resume();
        settle();
    }

    /** Taps the Home counter, then the app is closed before the list it opens arrives. */
    protected void leaveBeforeTheListArrives(int counter) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        controller.get().findViewById(counter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        settle();
    }

    /** Starts the activity that the app asked to start last, as Android would. */
    protected Activity startNext() {
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(
                classOf(next).asSubclass(Activity.class), next).setup().get();
        settle();
        return activity;
    }

    protected static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The user allows what the activity asked for last, and Android hands it the answer. */
    protected void allowAsked(Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[asked.requestedPermissions.length]);
        settle();
    }

    protected static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    protected void click(View view) {
        view.performClick();
        settle();
    }

    /** The list's rows, laid out as on a phone screen. */
    protected static RecyclerView rows(View list) {
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 4000);
        return recycler;
    }

    /**
     * The device's geocoder for the detail's blocking lookup, which Robolectric's ShadowGeocoder
     * leaves to the (absent) location service: it answers every name with the addresses in found.
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        static final List<Address> found = new ArrayList<>();
        static String asked;

        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            asked = name;
            return new ArrayList<>(found);
        }
    }
}
