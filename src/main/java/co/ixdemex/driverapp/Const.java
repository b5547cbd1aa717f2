/*
 * Collects shared constants: a developer-mode flag set to false, and integer codes for requests
 * and results.
 */
package co.ixdemex.driverapp;

public class Const {

    protected static final boolean DEVELOPER_MODE   = false;
    public static final int RESULT_QR_SCANNED       = 10000;
    public static final int REQUEST_SCAN_CODE       = 20010;
    public static final int REQUEST_TAKE_PHOTO      = 20020;
    public static final int REQUEST_TAKE_SIGNATURE  = 20030;

}
