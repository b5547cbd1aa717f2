/*
 * Builds the driver's main screen. It inflates activity_main, makes its toolbar the action bar,
 * and wires a FragmentTabHost to the support fragment manager, so each tab's fragment is created
 * inside realtabcontent when that tab is picked.
 */
package co.ixdemex.driverapp.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.fragment.AllAvailablejobFragment;
import co.ixdemex.driverapp.fragment.DeliveryJobFragment;
import co.ixdemex.driverapp.fragment.HomeFragment;
import co.ixdemex.driverapp.fragment.PickupJobFragment;
import co.ixdemex.driverapp.fragment.SimpleScannerQA;

/**
 * Main screen: a toolbar and five tabs, Home, Jobs, Scan, Delivery and Pickup, whose fragments
 * are shown in R.id.realtabcontent.
 */
public class MainActivity extends AppCompatActivity {

    private FragmentTabHost tabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        tabHost = findViewById(R.id.tabhost);
        // setup must come before any addTab, because it binds the host to the fragment manager and
        // to the container that tab fragments go into.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        // Tabs appear in the order they are added, so home is the tab that opens first; the null
        // argument means each fragment starts with no arguments.
        tabHost.addTab(tabHost.newTabSpec("home").setIndicator("Home"), HomeFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("jobs").setIndicator("Jobs"), AllAvailablejobFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("scan").setIndicator("Scan"), SimpleScannerQA.class, null);
        tabHost.addTab(tabHost.newTabSpec("delivery").setIndicator("Delivery"), DeliveryJobFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec("pickup").setIndicator("Pickup"), PickupJobFragment.class, null);
    }
}
