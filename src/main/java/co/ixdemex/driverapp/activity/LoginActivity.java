/*
 * Runs the sign-in screen. A button click hides the keyboard, then builds a form from the typed
 * username and password plus fixed app and language codes. It sends the form through
 * LoginAsyncTask while a progress dialog is shown. On error code "000" it clears the local
 * database, saves today's date in the "dateTime" preferences and stores the returned mobile user
 * id, then moves to MainActivity. Otherwise it shows the server message, or a connection hint when
 * there is no message. Back must be pressed twice within two seconds to leave.
 */
package co.ixdemex.driverapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import co.ixdemex.driverapp.FieldName;
import co.ixdemex.driverapp.R;
import co.ixdemex.driverapp.asynctask.LoginAsyncTask;
import co.ixdemex.driverapp.db.DBHelper;
import co.ixdemex.driverapp.entity.Login;
import co.ixdemex.driverapp.support.CustomProgressDialog;
import co.ixdemex.driverapp.support.Mobileuserid;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class LoginActivity extends AppCompatActivity {
    private static final String TAG = "LoginActivity";
    /**
     * onActivityResult compares against this code and finishes the screen when a matching request
     * returns RESULT_OK.
     */
    private static final int REQUEST_SIGNUP = 0;
    private EditText _usernameText;
    private EditText _passwordText;
    private Button _loginButton;
    private CustomProgressDialog progressDialog;
    private Toast toast;
    private String username;
    private String password;
    private Intent intent;
    private Login login;
    private TextView tvStatus;
    private String mobileuserid;
    private String first_name;
    private int country_lang;
    private Context context;
    private SharedPreferences sharedPreferences;
    private String date;
    private DBHelper dbHelper;
    /**
     * The first Back press sets this flag and a posted Runnable clears it two seconds later. A
     * second press inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        progressDialog = new CustomProgressDialog(this);

        // The private "dateTime" file holds the date written under "DATE" after a successful
        // sign-in.
        sharedPreferences = getSharedPreferences("dateTime", MODE_PRIVATE);

        dbHelper = new DBHelper(LoginActivity.this);
        _usernameText = findViewById(R.id.edtUsername);
        _passwordText = findViewById(R.id.edtPassword);
        _loginButton = findViewById(R.id.btnLogin);
        tvStatus = findViewById(R.id.tvStatus);

        _loginButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                login();
            }
        });
    }

    public void login() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus returns null when no view has focus. In that case there is no window
        // token to pass, so the keyboard is left alone and the method only logs.
        if (getCurrentFocus() == null || getCurrentFocus().getWindowToken() == null) {
            Log.d(TAG, "Login");
        } else imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // If validate rejects the input, a failure toast is shown and no request is sent.
        if (!validate()) {
            onLoginFailed();
            return;
        }

        username = _usernameText.getText().toString();
        password = _passwordText.getText().toString();

        HashMap<String, String> postData = new HashMap<String, String>();
        postData.put(FieldName.USERNAME, username);
        postData.put(FieldName.PASSWORD, password);
        // The app and language codes are fixed, so only the two typed fields change from one
        // attempt to the next.
        postData.put(FieldName.APPCODE, "DRIVERAPPS");
        postData.put(FieldName.LANGCODE, "English");

        new LoginAsyncTask(LoginActivity.this, postData) {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                progressDialog.show();
            }

            @Override
            protected void onPostExecute(Login result) {
                progressDialog.dismiss();

                // A null result means the task produced no Login object. The dialog is closed and
                // no message is shown.
                if (result != null) {

                    Log.e("RESULT", String.valueOf(result));
                    Log.e("STATUS LOGIN", String.valueOf(result.getError_code()));

                    // Only the code "000" counts as success. A null error code falls through to
                    // the message branches below.
                    if (result.getError_code() != null && result.getError_code().equalsIgnoreCase("000")) {

                        // Remove all data
                        dbHelper.trunCate();

                        // The pattern gives a two-digit day, a two-digit month and a four-digit
                        // year separated by slashes. The local variable date shadows the field of
                        // the same name, which is never assigned.
                        SimpleDateFormat tanggal = new SimpleDateFormat("dd/MM/yyyy");
                        String date = tanggal.format(new Date());
                        Log.e("DATENYA", String.valueOf(date));
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        Log.e("SDF", String.valueOf(tanggal));

                        // Simpan date di Shared Preference
                        editor.putString("DATE", date);

                        Log.e("USERNAME", username);

                        // Commit change di shared preference
                        editor.apply();

                        mobileuserid = result.getMobileUserId();

                        Log.e("MOBILEUSERID", String.valueOf(mobileuserid));

                        // The id is stored only when the server returned one. SplashActivity reads
                        // this same key on the next launch and skips the login screen if it finds
                        // a value.
                        if (mobileuserid != null) {
                            Mobileuserid.store(LoginActivity.this, FieldName.MobileUserId, mobileuserid);
                        }

                        // Move to main activity
                        tvStatus.setText(result.getMessages());

                        intent = new Intent(LoginActivity.this, MainActivity.class);

                        startActivity(intent);

                        // finish removes the login screen from the back stack, so pressing Back in
                        // MainActivity does not return here.
                        finish();

                    } else if (result.getMessages() == null) {
                        Toast.makeText(LoginActivity.this, "Please check your connection", Toast.LENGTH_SHORT).show();
                        tvStatus.setText("Please check your connection");
                    } else {
                        tvStatus.setText(result.getMessages());
                        Toast.makeText(LoginActivity.this, result.getMessages(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    progressDialog.dismiss();
                }
            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SIGNUP) {
            if (resultCode == RESULT_OK) {
                this.finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            // new Handler() binds to the main thread's looper here, so the flag reset runs on the
            // UI thread two seconds after the first press.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Re-enables the login button and closes the screen.
     */
    public void onLoginSuccess() {
        _loginButton.setEnabled(true);
        finish();
    }

    public void onLoginFailed() {
        Toast.makeText(getBaseContext(), "Login failed", Toast.LENGTH_LONG).show();

        _loginButton.setEnabled(true);
    }

    /**
     * Accepts every input, so login always sends the request, even when both fields are empty.
     */
    public boolean validate() {
        return true;
    }

    public void back(View view) {
    }
}
