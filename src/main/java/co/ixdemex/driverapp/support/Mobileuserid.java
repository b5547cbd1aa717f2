package co.ixdemex.driverapp.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps small strings, such as the MobileUserId of the logged-in driver, in the "MobileUserId"
 * preferences file. getString returns null for a key never stored.
 */
public class Mobileuserid {

    private static final String PREFERENCES = "MobileUserId";

    public static String getString(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, null);
    }

    public static void store(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }
}
