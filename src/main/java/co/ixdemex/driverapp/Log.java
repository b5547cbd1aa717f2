package co.ixdemex.driverapp;

/**
 * Logging that reaches android.util.Log only while Const.DEVELOPER_MODE is set. A null message is
 * logged as "null".
 */
public class Log {

    public static void d(String tag, String msg) {
        if (Const.DEVELOPER_MODE) {
            android.util.Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (Const.DEVELOPER_MODE) {
            android.util.Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (Const.DEVELOPER_MODE) {
            android.util.Log.e(tag, String.valueOf(msg));
        }
    }
}
