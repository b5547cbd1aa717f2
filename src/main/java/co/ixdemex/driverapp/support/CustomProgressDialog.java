package co.ixdemex.driverapp.support;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Modal "Please wait..." spinner shown while a server call runs.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setMessage("Please wait...");
        setIndeterminate(true);
        setCancelable(false);
    }
}
