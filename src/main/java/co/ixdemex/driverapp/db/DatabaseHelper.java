package co.ixdemex.driverapp.db;

import android.content.Context;

/**
 * Holds only constants. The constructor ignores its context and opens nothing.
 */
public class DatabaseHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "DriverApp";

    public DatabaseHelper(Context context) {

    }

}
