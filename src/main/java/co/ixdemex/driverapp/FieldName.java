/*
 * Defines the string keys the app uses for request fields, response fields, stored preferences and
 * intent extras. LoginActivity uses USERNAME, PASSWORD, APPCODE and LANGCODE as keys in its POST
 * map. MobileUserId names the stored user id, and BACK_HOME names an extra read by the scanner
 * screens. Several constants differ only in letter case or share a value. Keys are compared as
 * exact strings, so each value must stay as written.
 */
package co.ixdemex.driverapp;

public interface FieldName {

    String USERNAME = "username";
    String PASSWORD = "password";
    String APPCODE  = "appcode";
    String LANGCODE = "langcode";
    String STATUS   = "status";
    String SESSION  = "session";
    String HASH     = "hash";
    String IMEI     = "imei";

    String SESSION_KEY = "session_key";
    String SESSION_KEY_EXP = "session_key_exp";
    String SESSION_LIMIT = "session_limit";
    String USER_ID = "user_id";
    String URL = "url";
    String type = "type";

    // News
    String DATA = "data";
    String MESSAGE = "message";
    String ERROR_CODE = "error_code";

    // Delivery
    String DELIVERIES = "deliveries";
    String PENDING = "pending";
    String COMPLETED = "completed";
    String FAILED = "failed";

    /**
     * Mixed-case values such as "PageSize" are separate keys from upper-case ones such as
     * "TOTAL_QUANTITY", because a HashMap lookup compares strings case-sensitively.
     */
    String PAGESIZE = "PageSize";
    String PAGENUMBER = "PageNumber";
    String ITEMQUANTITY = "ItemQuantity";
    String TOTAL = "total";
    String BARCODE = "Barcode";

    //getPickupList
    String PICKUPS = "pickups";
    String DISPOSECODE = "DisposeCode";
    String CUSTOMER_CODE = "CUSTOMER_CODE";
    String HawbNo = "HawbNo";
    String NUMBER_OF_ITEMS = "NUMBER_OF_ITEMS";
    String PickupNo = "PickupNo";
    String BATCH_NO = "Batch_No";
    String CODE_TYPE = "CODE_TYPE";
    String DESCRIPTION = "DESCRIPTION";
    String TOTAL_QUANTITY = "TOTAL_QUANTITY";
    String SIGNATURE = "SIGNATURE";
    String REMARKS = "REMARKS";
    String IMAGE_SHOT = "IMAGE_SHOT";
    String TOS_MODE = "TOS_MODE";
    String MANIFEST_NO = "MANIFEST_NO";

    //Update Pickup
    String DISPOSE_CODE = "DISPOSE_CODE";
    String PICKUP_NO = "PICKUP_NO";
    String HAWB_NO = "HAWB_NO";
    String SHIPPER_NAME = "SHIPPER_NAME";
    String JOB_TYPE = "JOB_TYPE";
    String PACKAGE_TYPE = "PACKAGE_TYPE";
    String Remarks = "Remarks";
    /**
     * INSERTUSERID and Id_No hold the same string, so both name one key. ID_NO differs from them
     * only in case and is therefore a different key.
     */
    String INSERTUSERID = "Id_No";
    String Id_No = "Id_No";
    String ID_NO = "ID_NO";
    String ID = "ID";
    String pHawbNo = "pHawbNo";
    String pPickupNo = "pPickupNo";

    //new fields for new api
    String DataHawbNo = "DataHawbNo";
    String IMAGESHOT = "ImageShot";
    String INSERTTIMEZONEID = "InsertTimeZoneId";
    /**
     * LoginActivity stores the signed-in user id through Mobileuserid under this key, and
     * SplashActivity reads it back under the same key to choose the first screen.
     */
    String MobileUserId = "MobileUserId";
    String AttemptNo = "AttemptNo";
    String LATITUDE = "Latitude";
    String LONGITUDE = "Longitude";

    //new fields for scanner
    String BACK_HOME = "backhome";

    //new fields for new delivery module
    String CONSIGNEE = "Consignee";
    String C_LINE1 = "C_LINE1";
    String C_LINE2 = "C_LINE2";
    String C_LINE3 = "C_LINE3";
    String C_LINE4 = "C_LINE4";
    String C_CONTACT_PERSON = "C_CONTACT_PERSON";
    String C_MOBILE_NO = "C_MOBILE_NO";
    String C_TEL_NO1 = "C_TEL_NO1";
    String C_TEL_NO2 = "C_TEL_NO2";
    String C_POST_CODE = "C_POST_CODE";
    String C_COUNTRY_CODE = "C_COUNTRY_CODE";
    String C_EMAIL = "C_EMAIL";
    String C_CITY = "C_CITY";
    String C_STATE = "C_STATE";

    String CHECKPOINT_CODE = "CHECKPOINT_CODE";

    /**
     * MESSAGES holds "MESSAGE" and MESSAGE holds "message", so the two constants name different
     * keys.
     */
    String MESSAGES = "MESSAGE";

    /**
     * CONSIGNEE1 holds upper-case "CONSIGNEE" and CONSIGNEE holds "Consignee", so the two
     * constants are not interchangeable.
     */
    String CONSIGNEE1 = "CONSIGNEE";

    String S_LINE1 = "S_LINE1";
    String S_LINE2 = "S_LINE2";
    String S_LINE3 = "S_LINE3";
    String S_LINE4 = "S_LINE4";
    String S_POST_CODE = "S_POST_CODE";
    String S_CITY = "S_CITY";
    String S_MOBILE_NO = "S_MOBILE_NO";
    String S_CONTACT_PERSON = "S_CONTACT_PERSON";
    String S_TEL_NO1 = "S_TEL_NO1";

    String CONSIGNEE_NAME = "CONSIGNEE_NAME";
    String TIME = "TIME";
    String DATE = "DATE";
}
