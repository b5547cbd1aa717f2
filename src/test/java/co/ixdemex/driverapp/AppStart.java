/*
 * Runs the app's launch under Robolectric with a local CourierServer on port 8080, and prints what
 * the driver would see. main chooses the graphics mode, starts the server, runs the nested Launch
 * test through JUnitCore, stops the server whatever happens and turns the result into the exit
 * code. Launch builds the launcher activity and waits for the next activity it starts. It then
 * builds that activity, prints its visible texts with print and, when PICTURE holds, draws it to a
 * PNG. The graphics property is set first so it is in place before JUnitCore starts Robolectric.
 */
package co.ixdemex.driverapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import co.ixdemex.driverapp.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import courier.CourierServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app as Android does, with Robolectric as its host and the
 * courier server stand-in running. It launches the launcher activity, lets the splash run, then
 * reports the screen that it reaches and, where this machine's native graphics allow it, writes a
 * picture of it to target/start-screen.png.
 */
public class AppStart {

    /**
     * True only on Linux with os.arch exactly amd64 or x86_64, since matches needs the whole
     * string to fit the pattern; for example "aarch64" gives false, so no picture is drawn.
     */
    private static final boolean PICTURE = System.getProperty("os.arch").matches("amd64|x86_64")
            && System.getProperty("os.name").startsWith("Linux");

    public static void main(String[] args) {
        // NATIVE lets Bitmap and Canvas draw real pixels, while LEGACY keeps the run working on
        // machines without the native graphics runtime.
        System.setProperty("robolectric.graphicsMode", PICTURE ? "NATIVE" : "LEGACY");
        // The app's requests go to this server during the run, so it starts before the test, and
        // the finally block stops it even if runClasses throws.
        CourierServer server = CourierServer.start(8080);
        Result result;
        try {
            result = JUnitCore.runClasses(Launch.class);
        } finally {
            server.stop();
        }
        // runClasses prints nothing by itself, so each failure's full stack trace is printed here.
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Exit code 0 on success and 1 on any failure; System.exit also ends the JVM if the app
        // left threads running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Robolectric's runner supplies the Android environment, the application and its manifest,
     * which a plain main method does not have.
     */
    @RunWith(RobolectricTestRunner.class)
    public static class Launch {

        @Test
        public void launch() throws Exception {
            // The intent comes from the package manager, so the splash gets the same launcher
            // intent Android would send.
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // setup() takes the activity through create, start and resume and makes it visible.
            Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
            System.out.println("Started " + splash.getClass().getSimpleName());
            Intent next = null;
            // Robolectric records startActivity calls instead of running them, so the loop polls
            // the recorded starts up to 100 times with 50 ms pauses, about 5 s in all;
            // getNextStartedActivity removes the intent it returns.
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(50);
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // The recorded intent names the next activity's class, which is then built and set up
            // by hand with that same intent.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Runs the tasks already posted to the main looper, so the screen's posted updates are
            // in place before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            View root = screen.getWindow().getDecorView();
            System.out.println("Reached " + screen.getClass().getSimpleName() + ", showing:");
            print(root);
            if (PICTURE) {
                // The decor view has no real window size here, so it is measured and laid out at a
                // fixed 480 by 800 pixels before drawing; an ARGB_8888 bitmap of that size takes 4
                // bytes a pixel, 1,536,000 bytes.
                root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 480, 800);
                Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File png = new File("target/start-screen.png");
                // Creates target if it is missing, so the FileOutputStream can open the file.
                png.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("Picture: " + png.getPath());
            } else {
                System.out.println("No picture: this machine's native graphics runtime is not available");
            }
        }

        /**
         * Walks the tree depth first in child order. A view that is not VISIBLE returns at once,
         * so its whole subtree is skipped. Buttons and EditTexts are TextViews and print too. An
         * empty EditText with a hint prints the hint in brackets, so a hint of Password gives
         * "[Password]". An empty text with no hint prints nothing.
         */
        private static void print(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                String shown = text.getText().toString();
                if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) {
                    shown = "[" + text.getHint() + "]";
                }
                if (!shown.isEmpty()) {
                    System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i));
                }
            }
        }
    }
}
