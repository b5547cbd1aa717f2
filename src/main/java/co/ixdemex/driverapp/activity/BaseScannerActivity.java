/*
 * Base activity that gives scanner screens a toolbar with an Up arrow and decides where Up and
 * Back lead. A subclass must call setupToolbar after setting a layout that contains R.id.toolbar,
 * because that call both finds the toolbar and reads the BACK_HOME extra. Until setupToolbar runs,
 * backhome stays null and both exits just finish the screen. When the extra equals "main",
 * ignoring case, both exits first open MainActivity and then finish.
 */
package co.ixdemex.driverapp.activity;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import co.ixdemex.driverapp.FieldName;
import co.ixdemex.driverapp.R;

public class BaseScannerActivity extends AppCompatActivity {

    private Intent intent;
    private String backhome;

    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);

        intent = getIntent();
        backhome = intent.getStringExtra(FieldName.BACK_HOME);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The null check covers screens started without the extra. Values such as "Main"
                // or "MAIN" also match.
                if(backhome != null && backhome.equalsIgnoreCase("main")){
                    intent = new Intent(BaseScannerActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    finish();
                }
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    @Override
    public void onBackPressed() {
        if(backhome != null && backhome.equalsIgnoreCase("main")){
            intent = new Intent(BaseScannerActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }else {
            finish();
        }
    }

}
