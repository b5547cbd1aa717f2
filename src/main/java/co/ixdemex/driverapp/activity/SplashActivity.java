/*
 * Shows the splash layout in portrait. After about two seconds, or sooner after a touch, it opens
 * MainActivity if a mobile user id is stored and LoginActivity if not. Each onResume starts a
 * thread that sleeps in 100 ms steps. onPause clears the shared splashTread reference. A thread
 * started before a pause then finds it is no longer current and ends without navigating.
 */
package co.ixdemex.driverapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.Toast;

import co.ixdemex.driverapp.FieldName;
import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.support.Mobileuserid;

public class SplashActivity extends Activity {

    /**
     * A touch clears this flag, which ends the waiting loop at its next check.
     */
    protected boolean _active = true;
    protected int _splashTime = 2000;
    private WebView splash;
    private Intent intent;
    private Toast toast;
    private String mobileuserid;
    private Boolean isValid = false;
    /**
     * Marked volatile so the timer thread sees the null written by onPause and any newer thread
     * stored by onResume.
     */
    private volatile Thread splashTread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Change the screen orientation mode to portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            _active = false;
        }
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // thread for displaying the SplashScreen
        splashTread = new Thread() {
            @Override
            public void run() {
                int waited = 0;
                try {
                    // With _splashTime at 2000 and steps of 100, the loop sleeps 20 times before
                    // it ends. If a touch clears _active, counting stops and the loop exits after
                    // the current sleep.
                    while (_active && (waited < _splashTime)) {
                        sleep(100);
                        if (_active) {
                            waited += 100;
                        }
                    }
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // Only the thread of the latest resume opens the next screen; one started
                    // before a pause ends without it.
                    if (splashTread == this) {

                        // A null id means no successful login has stored one, so the login screen
                        // comes next.
                        mobileuserid = Mobileuserid.getString(SplashActivity.this, FieldName.MobileUserId);

                        if (mobileuserid != null) {
                            intent = new Intent(SplashActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            intent = new Intent(SplashActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }
        };
        splashTread.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        splashTread = null;
    }
}
