/*
 * Keeps the app's local SQLite store as an SQLiteOpenHelper subclass, with six tables: deliveries,
 * pickups, pickup details, transaction records, dispose codes and news. Every table has methods to
 * create, look up, list, count and update rows, and all but the dispose codes also have a delete.
 * Writes go through ContentValues and reads through rawQuery cursors. Both map columns by the same
 * KEY_ constants that build the CREATE statements, so a column renamed in one place must be
 * renamed in all. Each data method gets its database from the helper, so callers need no open
 * step; closeDB closes the shared connection.
 */
package co.ixdemex.driverapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import co.ixdemex.driverapp.Log;
import co.ixdemex.driverapp.entity.DisposeCode;
import co.ixdemex.driverapp.entity.MobileDeliveryDetails;
import co.ixdemex.driverapp.entity.MobilePickupDetails;
import co.ixdemex.driverapp.entity.MobilePickups;
import co.ixdemex.driverapp.entity.MobileTrans;
import co.ixdemex.driverapp.entity.News;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DBHelper extends SQLiteOpenHelper
{
    /**
     * Tag passed with each logged query. It is built from the class's fully qualified name, so it
     * follows any rename or move of the class.
     */
    private static final String           LOG                                    = DBHelper.class.getName ();

    private static final String           NEW                                    = "NEW";
    private static final String           FAILED                                 = "FAILED";
    private static final String           DLC                                    = "DLC";
    private static final String           DLP                                    = "DLP";

    // Database Version
    private static final int              DATABASE_VERSION                       = 1;

    // Database Name
    private static final String           DATABASE_NAME                          = "contactsManager";

    // Table Names
    private static final String           TABLE_MOBILE_DELIVERY_DETAILS          = "MobileDeliveryDetails";
    /**
     * Table names are joined straight into SQL text throughout the class, so they must stay plain
     * identifiers with no spaces or quotes.
     */
    private static final String           TABLE_MOBILE_PICKUPS                   = "MobilePickups";
    private static final String           TABLE_MOBILE_PICKUP_DETAILS            = "MobilePickupDetails";
    private static final String           TABLE_MOBILE_TRANS                     = "MobileTrans";
    private static final String           TABLE_DISPOSECODE                      = "DisposeCode";
    private static final String           TABLE_NEWS                             = "News";

    // Column names
    private static final String           KEY_ID                                 = "id";
    private static final String           KEY_CREATED_AT                         = "created_at";
    /**
     * HawbNo is the primary key of the delivery, pickup detail and transaction tables, but an
     * ordinary column in the pickups table.
     */
    private static final String           KEY_HAWB_NO                            = "HawbNo";
    private static final String           KEY_MOBILE_USER_ID                     = "MobileUserId";
    private static final String           KEY_TRANS_DATE_TIME                    = "TransDateTime";
    /**
     * The C-prefixed columns exist only in the delivery table and the S-prefixed ones only in the
     * pickups table, so each entity's address fields never share storage.
     */
    private static final String           KEY_C_CONTACT_PERSON                   = "CContactPerson";
    private static final String           KEY_C_LINE1                            = "CLine1";
    private static final String           KEY_C_LINE2                            = "CLine2";
    private static final String           KEY_C_LINE3                            = "CLine3";
    private static final String           KEY_C_LINE4                            = "CLine4";
    private static final String           KEY_C_CITY                             = "CCity";
    private static final String           KEY_C_STATE                            = "CState";
    private static final String           KEY_C_POST_CODE                        = "CPostCode";
    private static final String           KEY_C_COUNTRY_CODE                     = "CCountryCode";
    private static final String           KEY_C_TEL_NO1                          = "CTelNo1";
    private static final String           KEY_C_MOBILE_NO                        = "CMobileNo";
    private static final String           KEY_REMARKS                            = "Remarks";
    /**
     * JobType is also the filter for the dispose code list and count queries, compared without
     * regard to letter case.
     */
    private static final String           KEY_JOB_TYPE                           = "JobType";
    /**
     * CheckPointCode is the filter column for the delivery and pickup list and count queries,
     * which always compare it through UPPER on both sides.
     */
    private static final String           KEY_CHECKPOINT_CODE                    = "CheckPointCode";
    private static final String           KEY_ERROR_CODE                         = "error_code";
    private static final String           KEY_MESSAGES                           = "messages";
    private static final String           KEY_TIME                               = "time";
    private static final String           KEY_TOTAL_QUANTITY                     = "TotalQuantity";
    /**
     * The status column is matched, ignoring case, by the status-based count methods for
     * deliveries and pickups.
     */
    private static final String           KEY_STATUS                             = "status";

    /**
     * PickupNo is the primary key of the pickups table and a plain, repeatable column in the
     * pickup detail and transaction tables, which is how those rows point back to a pickup.
     */
    private static final String           KEY_PICKUP_NO                          = "PickupNo";
    private static final String           KEY_SHIPPER_NAME                       = "ShipperName";
    private static final String           KEY_S_CONTACT_PERSON                   = "SContactPerson";
    private static final String           KEY_S_LINE1                            = "SLine1";
    private static final String           KEY_S_LINE2                            = "SLine2";
    private static final String           KEY_S_LINE3                            = "SLine3";
    private static final String           KEY_S_LINE4                            = "SLine4";
    private static final String           KEY_S_CITY                             = "SCity";
    private static final String           KEY_S_STATE                            = "SState";
    private static final String           KEY_S_POST_CODE                        = "SPostCode";
    private static final String           KEY_S_COUNTRY_CODE                     = "SCountryCode";
    private static final String           KEY_S_TEL_NO1                          = "STelNo1";
    private static final String           KEY_S_MOBILE_NO                        = "SMobileNo";
    /**
     * NumberOfItems is declared TEXT in the pickups table but INTEGER in the pickup details table,
     * so the same value can be stored as text in one and as a number in the other.
     */
    private static final String           KEY_NUMBER_OF_ITEMS                    = "NumberOfItems";
    /**
     * AttemptNoteNo, like the IdNo, DataHawbNo, Consignee, Signature, ImageShot, Latitude and
     * Longitude columns, appears only in the MobileTrans table.
     */
    private static final String           KEY_ATTEMPT_NOTE_NO                    = "AttemptNoteNo";

    /**
     * This upper-case key column belongs to the News table only; the other tables use the
     * lower-case id. SQLite treats column names without regard to case, so each names that table's
     * own id column.
     */
    private static final String           ID                                    = "ID";
    /**
     * PublishDate and ShortMessage appear only in the News table; PublishDate is declared
     * DATETIME.
     */
    private static final String           KEY_PUBLISH_DATE                       = "PublishDate";
    private static final String           KEY_SHORT_MESSAGE                      = "ShortMessage";

    private static final String           KEY_SIGNATURE                          = "Signature";
    private static final String           KEY_IMAGE_SHOT                         = "ImageShot";
    private static final String           KEY_LATITUDE                         = "Latitude";
    private static final String           KEY_LONGITUDE                         = "Longitude";
    private static final String           KEY_UPDATE_TIME_ZONE_ID                = "UpdateTimeZoneId";
    private static final String           KEY_UPDATE_USER_ID                     = "UpdateUserId";
    /**
     * The column and the table both use the text DisposeCode. The column also appears in
     * MobileTrans, where it holds the code chosen for a transaction.
     */
    private static final String           KEY_DISPOSE_CODE                       = "DisposeCode";
    private static final String           KEY_CODE_TYPE                          = "CodeType";
    private static final String           KEY_DESCRIPTION                        = "Description";
    private static final String           KEY_ID_NO                        = "IdNo";
    /**
     * DataHawbNo is a separate column from HawbNo in MobileTrans; the two are written and read
     * independently.
     */
    private static final String           KEY_DATA_HAWBNO                 = "DataHawbNo";
    private static final String           KEY_CONSIGNEE                              = "Consignee";

    // Table Create Statements
    // News table create statement
    private static final String           CREATE_TABLE_NEWS                      = "CREATE TABLE " + TABLE_NEWS + "(" + ID + " INTEGER PRIMARY KEY," + KEY_PUBLISH_DATE + " DATETIME," + KEY_SHORT_MESSAGE + " TEXT" + ")";

    /**
     * Dispose codes are keyed by their code text, so inserting an existing code is rejected. The
     * id column is never written by createDisposecode, so rows it creates hold NULL there.
     */
    private static final String           CREATE_TABLE_DISPOSE_CODE              = "CREATE TABLE " + TABLE_DISPOSECODE + "(" + KEY_ID + " INTEGER," + KEY_DISPOSE_CODE + " TEXT PRIMARY KEY," + KEY_DESCRIPTION + " TEXT," + KEY_JOB_TYPE + " TEXT," + KEY_CODE_TYPE + " TEXT" + ")";

    // Delivery table create statement
    private static final String           CREATE_TABLE_MOBILE_DELIVERY_DETAILS   = "CREATE TABLE " + TABLE_MOBILE_DELIVERY_DETAILS + "(" + KEY_ID + " TEXT," + KEY_HAWB_NO + " TEXT PRIMARY KEY," + KEY_MOBILE_USER_ID + " TEXT," + KEY_TRANS_DATE_TIME + " DATETIME," + KEY_C_CONTACT_PERSON + " TEXT," + KEY_C_LINE1 + " TEXT," + KEY_C_LINE2 + " TEXT," + KEY_C_LINE3 + " TEXT," + KEY_C_LINE4 + " TEXT," + KEY_C_CITY + " TEXT," + KEY_C_STATE + " TEXT," + KEY_C_POST_CODE + " TEXT," + KEY_MESSAGES + " TEXT," + KEY_C_COUNTRY_CODE + " TEXT," + KEY_C_TEL_NO1 + " TEXT," + KEY_C_MOBILE_NO + " TEXT," + KEY_REMARKS + " TEXT," + KEY_JOB_TYPE + " TEXT," + KEY_CHECKPOINT_CODE + " TEXT," + KEY_ERROR_CODE + " TEXT," + KEY_TIME + " TEXT," + KEY_TOTAL_QUANTITY + " TEXT," + KEY_STATUS + " TEXT" + ")";

    /**
     * Pickups are keyed by PickupNo. HawbNo here is ordinary, so several pickups may carry the
     * same HAWB, and NumberOfItems is kept as text.
     */
    private static final String           CREATE_TABLE_MOBILE_PICKUPS            = "CREATE TABLE " + TABLE_MOBILE_PICKUPS + "(" + KEY_ID + " TEXT," + KEY_PICKUP_NO + " TEXT PRIMARY KEY," + KEY_CHECKPOINT_CODE + " TEXT," + KEY_HAWB_NO + " TEXT," + KEY_TRANS_DATE_TIME + " DATETIME," + KEY_SHIPPER_NAME + " TEXT," + KEY_TIME + " TEXT," + KEY_S_CONTACT_PERSON + " TEXT," + KEY_S_LINE1 + " TEXT," + KEY_S_LINE2 + " TEXT," + KEY_S_LINE3 + " TEXT," + KEY_S_LINE4 + " TEXT," + KEY_S_CITY + " TEXT," + KEY_S_STATE + " TEXT," + KEY_S_POST_CODE + " TEXT," + KEY_S_COUNTRY_CODE + " TEXT," + KEY_S_TEL_NO1 + " TEXT," + KEY_S_MOBILE_NO + " TEXT," + KEY_REMARKS + " TEXT," + KEY_JOB_TYPE + " TEXT," + KEY_NUMBER_OF_ITEMS + " TEXT," + KEY_STATUS + " TEXT" + ")";

    /**
     * Detail rows are keyed by HawbNo while PickupNo repeats, giving one row per HAWB and many
     * rows per pickup. NumberOfItems has INTEGER affinity: the string "3" is stored as the number
     * 3, while non-numeric text stays text.
     */
    private static final String           CREATE_TABLE_MOBILE_PICKUP_DETAILS     = "CREATE TABLE " + TABLE_MOBILE_PICKUP_DETAILS + "(" + KEY_ID + " INTEGER," + KEY_PICKUP_NO + " TEXT," + KEY_HAWB_NO + " TEXT PRIMARY KEY," + KEY_NUMBER_OF_ITEMS + " INTEGER" + ")";

    // ATTEMPT table create statement
    private static final String           CREATE_TABLE_MOBILE_TRANS              = "CREATE TABLE " + TABLE_MOBILE_TRANS + "(" + KEY_ID + " INTEGER," + KEY_HAWB_NO + " TEXT PRIMARY KEY," + KEY_PICKUP_NO + " TEXT," + KEY_DISPOSE_CODE + " TEXT," + KEY_TRANS_DATE_TIME + " DATETIME," + KEY_LATITUDE + " TEXT," + KEY_LONGITUDE + " TEXT," + KEY_SIGNATURE + " TEXT," + KEY_IMAGE_SHOT + " TEXT," + KEY_REMARKS + " TEXT," + KEY_UPDATE_TIME_ZONE_ID + " TEXT," + KEY_UPDATE_USER_ID + " TEXT," + KEY_ATTEMPT_NOTE_NO + " TEXT," + KEY_ID_NO + " TEXT," + KEY_DATA_HAWBNO + " TEXT," + KEY_MOBILE_USER_ID + " TEXT," + KEY_JOB_TYPE + " TEXT," + KEY_CONSIGNEE + " TEXT" + ")";

    /**
     * Only records the database name and version. SQLiteOpenHelper does not open or create the
     * file until the first getReadableDatabase or getWritableDatabase call, and the null factory
     * selects the default cursor type.
     */
    public DBHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The helper calls this once, when the database file has no schema yet, and runs it inside its
     * own transaction. The six tables declare no foreign keys, so they can be created in any
     * order.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {

        // creating required tables
        db.execSQL(CREATE_TABLE_MOBILE_DELIVERY_DETAILS);

        db.execSQL(CREATE_TABLE_MOBILE_PICKUPS);

        db.execSQL(CREATE_TABLE_MOBILE_PICKUP_DETAILS);

        db.execSQL(CREATE_TABLE_MOBILE_TRANS);

        db.execSQL(CREATE_TABLE_DISPOSE_CODE);

        db.execSQL(CREATE_TABLE_NEWS);

    }

    /**
     * The helper calls this when the stored version is lower than DATABASE_VERSION. Every table is
     * dropped and rebuilt, so all rows on the device are lost. For example, raising the version
     * from 1 to 2 empties every pending delivery, pickup and transaction. IF EXISTS lets the drops
     * succeed even when a table is absent.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MOBILE_DELIVERY_DETAILS);

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MOBILE_PICKUPS);

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MOBILE_PICKUP_DETAILS);

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MOBILE_TRANS);

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DISPOSECODE);

        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS);

        // create new tables
        onCreate(db);
    }

    // [START trunCate]

    public void trunCate()
    {

        // DELETE with no WHERE removes every row but keeps the tables and columns, unlike
        // onUpgrade. The six statements run one after another outside a transaction, so if one
        // throws, the tables emptied before it stay empty.
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + TABLE_MOBILE_DELIVERY_DETAILS);
        db.execSQL("DELETE FROM " + TABLE_MOBILE_PICKUPS);
        db.execSQL("DELETE FROM " + TABLE_MOBILE_PICKUP_DETAILS);
        db.execSQL("DELETE FROM " + TABLE_MOBILE_TRANS);
        db.execSQL("DELETE FROM " + TABLE_DISPOSECODE);
        db.execSQL("DELETE FROM " + TABLE_NEWS);

    }

    // [END trunCate]

    // [START NEWS]
    /*
     * Creating a News
     */

    public News createNews(News news)
    {
        // Writes all three columns from the object. Because ID is an INTEGER PRIMARY KEY, a null
        // id lets SQLite assign the next rowid, and the returned object never learns that value.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_PUBLISH_DATE, news.getDate());
        values.put(KEY_SHORT_MESSAGE, news.getMessages());
        values.put(ID, news.getId());

        // insert row
        db.insert(TABLE_NEWS, null, values);

        // The argument comes back unchanged whether or not a row was added. insert reports a
        // failure, such as an ID already taken, by returning -1 rather than throwing, and that
        // value is not read here.
        return news;
    }

    /*
     * get single News
     */

    public News getNews(int news_id)
    {
        // A readable handle is enough for a SELECT; the helper may hand back the same connection
        // it uses for writes.
        SQLiteDatabase db = this.getReadableDatabase();

        // news_id is an int, so only digits can reach the SQL text. With no matching row, null is
        // returned.
        String selectQuery = "SELECT  * FROM " + TABLE_NEWS + " WHERE " + ID + " = " + news_id;

        Log.e(LOG, selectQuery);

        Cursor c = db.rawQuery(selectQuery, null);

        // moveToFirst is false only when the result is empty, so this branch handles a missing row
        // by closing the cursor and returning null. On a match, the cursor is already on the first
        // row for the reads below.
        if (c != null && !c.moveToFirst())
        {
            c.close();
            return null;
        }

        News news = new News();
        // Columns are found by name, so the order of SELECT * does not matter. A name missing from
        // the table gives index -1, and getString then fails.
        news.setDate(c.getString(c.getColumnIndex(KEY_PUBLISH_DATE)));
        news.setMessages(c.getString(c.getColumnIndex(KEY_SHORT_MESSAGE)));
        // The integer ID is read back as its decimal text, so for example an ID of 7 becomes "7"
        // in the object.
        news.setId(c.getString(c.getColumnIndex(ID)));
        c.close();

        return news;
    }

    /*
     * getting all News
     */

    public List<News> getAllNews()
    {
        // There is no ORDER BY, so rows come in whatever order SQLite scans them. An empty table
        // yields an empty list, never null.
        List<News> newses = new ArrayList<News>();
        String selectQuery = "SELECT  * FROM " + TABLE_NEWS;

        Log.e(LOG, selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // On an empty result moveToFirst is false, so the do-while body never reads a cursor that
        // has no current row.
        if (c.moveToFirst())
        {
            do
            {
                News news = new News();
                news.setDate(c.getString(c.getColumnIndex(KEY_PUBLISH_DATE)));
                news.setMessages(c.getString(c.getColumnIndex(KEY_SHORT_MESSAGE)));
                news.setId(c.getString(c.getColumnIndex(ID)));

                newses.add(news);
            }
            while (c.moveToNext());
        }
        // The cursor is closed on both the empty and the filled path, after the last row has been
        // copied.
        c.close();

        return newses;
    }

    /*
     * Getting News Count
     */

    public int getNewsCount()
    {
        // The count comes from fetching every row and asking the cursor for its size, so it always
        // equals what getAllNews would return for the same table state.
        String countQuery = "SELECT  * FROM " + TABLE_NEWS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    /*
     * Updating a News
     */

    public int updateNews(News news)
    {
        // Matches on ID and rewrites all three columns, writing ID back with its own value. It
        // returns the number of rows changed: 1 when the ID exists, 0 when it does not, and it
        // never inserts.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_PUBLISH_DATE, news.getDate());
        values.put(KEY_SHORT_MESSAGE, news.getMessages());
        values.put(ID, news.getId());

        // updating row
        return db.update(TABLE_NEWS, values, ID + " = ?", new String[] {String.valueOf(news.getId())});
    }

    /*
     * Deleting a News
     */
    public void deleteNews(int news_id)
    {
        // The int is bound as its decimal text; SQLite converts it back to a number against the
        // INTEGER key, so 7 deletes the row with ID 7. Nothing is returned, so the caller cannot
        // tell whether a row existed.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NEWS, ID + " = ?", new String[] {String.valueOf(news_id)});
    }

    // [END NEWS]

    // [START DisposeCode]
    /*
     * Creating a dispose code
     */

    public DisposeCode createDisposecode(DisposeCode disposecode)
    {
        // Only code type, description, code and job type are written. The code is the primary key,
        // so a second insert of the same code is rejected by insert with -1 instead of an
        // exception.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CODE_TYPE, disposecode.getCode_type());
        values.put(KEY_DESCRIPTION, disposecode.getDescription());
        values.put(KEY_DISPOSE_CODE, disposecode.getDispose_code());
        values.put(KEY_JOB_TYPE, disposecode.getJobType());

        // insert row
        db.insert(TABLE_DISPOSECODE, null, values);

        // Returns the same object it was given; no stored value is read back into it.
        return disposecode;
    }

    /*
     * get single dispose code
     */

    public DisposeCode getDisposeCode(DisposeCode disposecode)
    {
        // Only the code is read from the argument. It is matched exactly, letter case included,
        // unlike the job-type queries, which ignore case.
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT  * FROM " + TABLE_DISPOSECODE + " WHERE " + KEY_DISPOSE_CODE + " = ?";

        Log.e(LOG, selectQuery);

        // String.valueOf on a String-typed value turns null into the four-letter text "null", so a
        // null code looks for a row with that literal code instead of failing.
        Cursor c = db.rawQuery(selectQuery, new String[] {String.valueOf(disposecode.getDispose_code())});

        // With no row for the code, the result is null rather than an empty object.
        if (c != null && !c.moveToFirst())
        {
            c.close();
            return null;
        }

        DisposeCode selectdisposecode = new DisposeCode();
        selectdisposecode.setCode_type(c.getString(c.getColumnIndex(KEY_CODE_TYPE)));
        selectdisposecode.setDescription(c.getString(c.getColumnIndex(KEY_DESCRIPTION)));
        selectdisposecode.setDispose_code(c.getString(c.getColumnIndex(KEY_DISPOSE_CODE)));
        selectdisposecode.setJobType(c.getString(c.getColumnIndex(KEY_JOB_TYPE)));
        c.close();

        return selectdisposecode;
    }

    /**
     * Returns every dispose code whose JobType equals mode, ignoring letter case. For example, a
     * mode of "ab" matches stored "AB", "Ab" and "ab". SQLite's UPPER folds only ASCII letters, so
     * other characters must match exactly.
     */
    public List<DisposeCode> getAllSDisposeCode(String mode)
    {

        List<DisposeCode> disposecodes = new ArrayList<DisposeCode>();
        String selectQuery = "SELECT  * FROM " + TABLE_DISPOSECODE + " WHERE UPPER(" + KEY_JOB_TYPE + ") = UPPER(?)";

        Log.e(LOG, selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        // A null mode is bound as the text "null" by String.valueOf, so it only finds rows whose
        // JobType is that word in some letter case, never rows where JobType is NULL.
        Cursor c = db.rawQuery(selectQuery, new String[] {String.valueOf(mode)});

        // looping through all rows and adding to list
        if (c.moveToFirst())
        {
            do
            {

                DisposeCode disposecode = new DisposeCode();
                disposecode.setCode_type(c.getString(c.getColumnIndex(KEY_CODE_TYPE)));
                disposecode.setDescription(c.getString(c.getColumnIndex(KEY_DESCRIPTION)));
                disposecode.setDispose_code(c.getString(c.getColumnIndex(KEY_DISPOSE_CODE)));
                disposecode.setJobType(c.getString(c.getColumnIndex(KEY_JOB_TYPE)));

                disposecodes.add(disposecode);

            }
            while (c.moveToNext());
        }
        c.close();

        return disposecodes;
    }

    /*
     * getting all dispose codes
     */

    public List<DisposeCode> getAllDisposeCode()
    {

        // Unlike getAllSDisposeCode, there is no filter here: codes for every job type are
        // returned together.
        List<DisposeCode> disposecodes = new ArrayList<DisposeCode>();
        String selectQuery = "SELECT  * FROM " + TABLE_DISPOSECODE;

        Log.e(LOG, selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst())
        {
            do
            {

                DisposeCode disposecode = new DisposeCode();
                disposecode.setCode_type(c.getString(c.getColumnIndex(KEY_CODE_TYPE)));
                disposecode.setDescription(c.getString(c.getColumnIndex(KEY_DESCRIPTION)));
                disposecode.setDispose_code(c.getString(c.getColumnIndex(KEY_DISPOSE_CODE)));
                disposecode.setJobType(c.getString(c.getColumnIndex(KEY_JOB_TYPE)));

                disposecodes.add(disposecode);

            }
            while (c.moveToNext());
        }
        c.close();

        return disposecodes;
    }

    /*
     * Getting dispose code Count
     */

    public int getDisposeCodeCount(String mode)
    {
        // Uses the same WHERE clause and argument binding as getAllSDisposeCode. For the same mode
        // and an unchanged table, this count equals the size of that list.
        String countQuery = "SELECT  * FROM " + TABLE_DISPOSECODE + " WHERE UPPER(" + KEY_JOB_TYPE + ") = UPPER(?)";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[] {String.valueOf(mode)});

        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    /*
     * Updating a dispose code
     */

    public int updateDisposeCode(DisposeCode disposecode)
    {
        // Matches the row by its exact code and writes the code back to the same value, so the key
        // never changes. It returns 0 when no row has that code.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CODE_TYPE, disposecode.getCode_type());
        values.put(KEY_DESCRIPTION, disposecode.getDescription());
        values.put(KEY_DISPOSE_CODE, disposecode.getDispose_code());
        values.put(KEY_JOB_TYPE, disposecode.getJobType());

        // updating row
        return db.update(TABLE_DISPOSECODE, values, KEY_DISPOSE_CODE + " = ?", new String[] {String.valueOf(disposecode.getDispose_code())});
    }

    // [END DisposeCode]

    // [START Deliveries]
    /*
     * Creating a delivery
     */

    public MobileDeliveryDetails createMobileDeliveryDetails(MobileDeliveryDetails mobileDeliveryDetails)
    {
        // The delivery table is keyed by HawbNo, and a HAWB already stored makes insert return -1.
        // The messages and error_code columns are not part of this insert, so new rows hold NULL
        // in them.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, mobileDeliveryDetails.getId());
        values.put(KEY_HAWB_NO, mobileDeliveryDetails.getHawbNo());
        values.put(KEY_MOBILE_USER_ID, mobileDeliveryDetails.getMobileUserId());
        // SQLite gives a DATETIME column NUMERIC affinity. Text that reads as a number is stored
        // as a number, and any other text, such as a formatted date string, is stored as given.
        values.put(KEY_TRANS_DATE_TIME, mobileDeliveryDetails.getTransDateTime());
        values.put(KEY_C_CONTACT_PERSON, mobileDeliveryDetails.getCContctPerson());
        values.put(KEY_C_LINE1, mobileDeliveryDetails.getCLine1());
        values.put(KEY_C_LINE2, mobileDeliveryDetails.getCLine2());
        values.put(KEY_C_LINE3, mobileDeliveryDetails.getCLine3());
        values.put(KEY_C_LINE4, mobileDeliveryDetails.getCLine4());
        values.put(KEY_C_CITY, mobileDeliveryDetails.getCCity());
        values.put(KEY_C_STATE, mobileDeliveryDetails.getCState());
        values.put(KEY_C_POST_CODE, mobileDeliveryDetails.getCPostCode());
        values.put(KEY_C_COUNTRY_CODE, mobileDeliveryDetails.getCCountryCode());
        values.put(KEY_C_TEL_NO1, mobileDeliveryDetails.getCTelNo1());
        values.put(KEY_C_MOBILE_NO, mobileDeliveryDetails.getCMobileNo());
        values.put(KEY_REMARKS, mobileDeliveryDetails.getRemarks());
        values.put(KEY_JOB_TYPE, mobileDeliveryDetails.getJobType());
        values.put(KEY_CHECKPOINT_CODE, mobileDeliveryDetails.getCheckpointCode());
        values.put(KEY_STATUS, mobileDeliveryDetails.getStatus());
        values.put(KEY_TIME, mobileDeliveryDetails.getTime());
        values.put(KEY_TOTAL_QUANTITY, mobileDeliveryDetails.getTotalQuantity());

        // insert row
        db.insert(TABLE_MOBILE_DELIVERY_DETAILS, null, values);

        // The caller's object is returned as passed, even when insert added nothing.
        return mobileDeliveryDetails;
    }

    /*
     * get single delivery
     */

    public MobileDeliveryDetails getMobileDeliveryDetails(String hawb_no)
    {
        // Looks up one delivery by HAWB, ignoring letter case.
        SQLiteDatabase db = this.getReadableDatabase();

        // UPPER on both sides makes "ab1" find "AB1". The primary key itself is case-sensitive, so
        // "ab1" and "AB1" can both be stored and both match; only the first row the cursor yields
        // is read.
        String selectQuery = "SELECT  * FROM " + TABLE_MOBILE_DELIVERY_DETAILS + " WHERE UPPER(" + KEY_HAWB_NO + ") = UPPER(?)";
        Log.e(LOG, selectQuery);

        Cursor c = db.rawQuery(selectQuery, new String[] {String.valueOf(hawb_no)});

        // Unlike the News, DisposeCode and MobileTrans lookups, a miss here still returns an
        // object. A caller must therefore test a field such as the HAWB rather than compare the
        // result with null.
        if (c != null && !c.moveToFirst())
        {
            c.close();
            return new MobileDeliveryDetails();
        }

        MobileDeliveryDetails mobileDeliveryDetails = new MobileDeliveryDetails();
        // Only a stored HAWB reaches here; one not stored got an empty object, all fields null.
        mobileDeliveryDetails.setHawbNo(c.getString(c.getColumnIndex(KEY_HAWB_NO)));
        mobileDeliveryDetails.setMobileUserId(c.getString(c.getColumnIndex(KEY_MOBILE_USER_ID)));
        mobileDeliveryDetails.setTransDateTime(c.getString(c.getColumnIndex(KEY_TRANS_DATE_TIME)));
        mobileDeliveryDetails.setCContctPerson(c.getString(c.getColumnIndex(KEY_C_CONTACT_PERSON)));
        mobileDeliveryDetails.setCLine1(c.getString(c.getColumnIndex(KEY_C_LINE1)));
        mobileDeliveryDetails.setCLine2(c.getString(c.getColumnIndex(KEY_C_LINE2)));
        mobileDeliveryDetails.setCLine3(c.getString(c.getColumnIndex(KEY_C_LINE3)));
        mobileDeliveryDetails.setCLine4(c.getString(c.getColumnIndex(KEY_C_LINE4)));
        mobileDeliveryDetails.setCCity(c.getString(c.getColumnIndex(KEY_C_CITY)));
        mobileDeliveryDetails.setCState(c.getString(c.getColumnIndex(KEY_C_STATE)));
        mobileDeliveryDetails.setCPostCode(c.getString(c.getColumnIndex(KEY_C_POST_CODE)));
        mobileDeliveryDetails.setCCountryCode(c.getString(c.getColumnIndex(KEY_C_COUNTRY_CODE)));
        mobileDeliveryDetails.setCTelNo1(c.getString(c.getColumnIndex(KEY_C_TEL_NO1)));
        mobileDeliveryDetails.setCMobileNo(c.getString(c.getColumnIndex(KEY_C_MOBILE_NO)));
        mobileDeliveryDetails.setRemarks(c.getString(c.getColumnIndex(KEY_REMARKS)));
        mobileDeliveryDetails.setJobType(c.getString(c.getColumnIndex(KEY_JOB_TYPE)));
        mobileDeliveryDetails.setCheckpointCode(c.getString(c.getColumnIndex(KEY_CHECKPOINT_CODE)));
        mobileDeliveryDetails.setStatus(c.getString(c.getColumnIndex(KEY_STATUS)));
        mobileDeliveryDetails.setTime(c.getString(c.getColumnIndex(KEY_TIME)));
        mobileDeliveryDetails.setTotalQuantity(c.getString(c.getColumnIndex(KEY_TOTAL_QUANTITY)));
        // The id is set last, but setter order has no effect, because each setter reads its own
        // column from the same current row.
        mobileDeliveryDetails.setId(c.getString(c.getColumnIndex(KEY_ID)));
        c.close();

        return mobileDeliveryDetails;
    }

    /*
     * getting all deliveries
     */

    public List<MobileDeliveryDetails> getAllMobileDeliveryDetails()
    {

        // Returns every stored delivery with no filter. The four-argument overload below narrows
        // the list by checkpoint code.
        List<MobileDeliveryDetails> mobileDeliveryDetailsList = new ArrayList<MobileDeliveryDetails>();
        String selectQuery = "SELECT  * FROM " + TABLE_MOBILE_DELIVERY_DETAILS;

        Log.e(LOG, selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst())
        {
            do
            {

                MobileDeliveryDetails mobileDeliveryDetails = new MobileDeliveryDetails();
                mobileDeliveryDetails.setHawbNo(c.getString(c.getColumnIndex(KEY_HAWB_NO)));
                mobileDeliveryDetails.setMobileUserId(c.getString(c.getColumnIndex(KEY_MOBILE_USER_ID)));
                mobileDeliveryDetails.setTransDateTime(c.getString(c.getColumnIndex(KEY_TRANS_DATE_TIME)));
                mobileDeliveryDetails.setCContctPerson(c.getString(c.getColumnIndex(KEY_C_CONTACT_PERSON)));
                mobileDeliveryDetails.setCLine1(c.getString(c.getColumnIndex(KEY_C_LINE1)));
                mobileDeliveryDetails.setCLine2(c.getString(c.getColumnIndex(KEY_C_LINE2)));
                mobileDeliveryDetails.setCLine3(c.getString(c.getColumnIndex(KEY_C_LINE3)));
                mobileDeliveryDetails.setCLine4(c.getString(c.getColumnIndex(KEY_C_LINE4)));
                mobileDeliveryDetails.setCCity(c.getString(c.getColumnIndex(KEY_C_CITY)));
                mobileDeliveryDetails.setCState(c.getString(c.getColumnIndex(KEY_C_STATE)));
                mobileDeliveryDetails.setCPostCode(c.getString(c.getColumnIndex(KEY_C_POST_CODE)));
                mobileDeliveryDetails.setCCountryCode(c.getString(c.getColumnIndex(KEY_C_COUNTRY_CODE)));
                mobileDeliveryDetails.setCTelNo1(c.getString(c.getColumnIndex(KEY_C_TEL_NO1)));
                mobileDeliveryDetails.setCMobileNo(c.getString(c.getColumnIndex(KEY_C_MOBILE_NO)));
                mobileDeliveryDetails.setRemarks(c.getString(c.getColumnIndex(KEY_REMARKS)));
                mobileDeliveryDetails.setJobType(c.getString(c.getColumnIndex(KEY_JOB_TYPE)));
                mobileDeliveryDetails.setCheckpointCode(c.getString(c.getColumnIndex(KEY_CHECKPOINT_CODE)));
                mobileDeliveryDetails.setStatus(c.getString(c.getColumnIndex(KEY_STATUS)));
                mobileDeliveryDetails.setTime(c.getString(c.getColumnIndex(KEY_TIME)));
                mobileDeliveryDetails.setTotalQuantity(c.getString(c.getColumnIndex(KEY_TOTAL_QUANTITY)));
                mobileDeliveryDetails.setId(c.getString(c.getColumnIndex(KEY_ID)));

                mobileDeliveryDetailsList.add(mobileDeliveryDetails);

            }
            while (c.moveToNext());
        }
        c.close();

        return mobileDeliveryDetailsList;
    }

    /**
     * Returns deliveries whose CheckPointCode equals any of the four arguments, ignoring letter
     * case. To filter on fewer codes, repeat one, e.g. "A","A","B","B" selects only A and B. A row
     * matching several arguments still appears once.
     */
    public List<MobileDeliveryDetails> getAllMobileDeliveryDetails(String checkpointCode1, String checkpointCode2, String checkpointCode3, String checkpointCode4)
    {

        List<MobileDeliveryDetails> mobileDeliveryDetailsList = new ArrayList<MobileDeliveryDetails>();
        String selectQuery = "SELECT  * FROM " + TABLE_MOBILE_DELIVERY_DETAILS + " WHERE UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?) OR UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?) OR UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?) OR UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?)";

        Log.e(LOG, selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        // Each argument goes through String.valueOf, so a null code is bound as the text "null"
        // and matches only rows holding that word, not rows whose code is NULL.
        Cursor c = db.rawQuery(selectQuery, new String[] {String.valueOf(checkpointCode1), String.valueOf(checkpointCode2), String.valueOf(checkpointCode3), String.valueOf(checkpointCode4)});

        // looping through all rows and adding to list
        if (c.moveToFirst())
        {
            do
            {

                MobileDeliveryDetails mobileDeliveryDetails = new MobileDeliveryDetails();
                mobileDeliveryDetails.setHawbNo(c.getString(c.getColumnIndex(KEY_HAWB_NO)));
                mobileDeliveryDetails.setMobileUserId(c.getString(c.getColumnIndex(KEY_MOBILE_USER_ID)));
                mobileDeliveryDetails.setTransDateTime(c.getString(c.getColumnIndex(KEY_TRANS_DATE_TIME)));
                mobileDeliveryDetails.setCContctPerson(c.getString(c.getColumnIndex(KEY_C_CONTACT_PERSON)));
                mobileDeliveryDetails.setCLine1(c.getString(c.getColumnIndex(KEY_C_LINE1)));
                mobileDeliveryDetails.setCLine2(c.getString(c.getColumnIndex(KEY_C_LINE2)));
                mobileDeliveryDetails.setCLine3(c.getString(c.getColumnIndex(KEY_C_LINE3)));
                mobileDeliveryDetails.setCLine4(c.getString(c.getColumnIndex(KEY_C_LINE4)));
                mobileDeliveryDetails.setCCity(c.getString(c.getColumnIndex(KEY_C_CITY)));
                mobileDeliveryDetails.setCState(c.getString(c.getColumnIndex(KEY_C_STATE)));
                mobileDeliveryDetails.setCPostCode(c.getString(c.getColumnIndex(KEY_C_POST_CODE)));
                mobileDeliveryDetails.setCCountryCode(c.getString(c.getColumnIndex(KEY_C_COUNTRY_CODE)));
                mobileDeliveryDetails.setCTelNo1(c.getString(c.getColumnIndex(KEY_C_TEL_NO1)));
                mobileDeliveryDetails.setCMobileNo(c.getString(c.getColumnIndex(KEY_C_MOBILE_NO)));
                mobileDeliveryDetails.setRemarks(c.getString(c.getColumnIndex(KEY_REMARKS)));
                mobileDeliveryDetails.setJobType(c.getString(c.getColumnIndex(KEY_JOB_TYPE)));
                mobileDeliveryDetails.setCheckpointCode(c.getString(c.getColumnIndex(KEY_CHECKPOINT_CODE)));
                mobileDeliveryDetails.setStatus(c.getString(c.getColumnIndex(KEY_STATUS)));
                mobileDeliveryDetails.setTime(c.getString(c.getColumnIndex(KEY_TIME)));
                mobileDeliveryDetails.setTotalQuantity(c.getString(c.getColumnIndex(KEY_TOTAL_QUANTITY)));
                mobileDeliveryDetails.setId(c.getString(c.getColumnIndex(KEY_ID)));

                mobileDeliveryDetailsList.add(mobileDeliveryDetails);

            }
            while (c.moveToNext());
        }
        c.close();

        return mobileDeliveryDetailsList;
    }

    /*
     * Getting delivery Count
     */

    public int getMobileDeliveryDetailsCount(String checkpointCode1, String checkpointCode2, String checkpointCode3, String checkpointCode4)
    {
        // Uses the same four-way OR and binding as the matching list overload, so for equal
        // arguments the count equals that list's size.
        String countQuery = "SELECT  * FROM " + TABLE_MOBILE_DELIVERY_DETAILS + " WHERE UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?) OR UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?) OR UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?) OR UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?)";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[] {String.valueOf(checkpointCode1), String.valueOf(checkpointCode2), String.valueOf(checkpointCode3), String.valueOf(checkpointCode4)});

        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    /**
     * Counts rows with the given status and either of two codes. The parentheses are required
     * because AND binds tighter than OR. For status "X" and codes "A" and "B", a row (X, B) counts
     * but (Y, B) does not; without the parentheses (Y, B) would count too.
     */
    public int getPMobileDeliveryDetailsCount(String status, String checkpointCode1, String checkpointCode2)
    {
        String countQuery = "SELECT  * FROM " + TABLE_MOBILE_DELIVERY_DETAILS + " WHERE UPPER(" + KEY_STATUS + ") = UPPER(?) AND (UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?) OR UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?))";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[] {String.valueOf(status), String.valueOf(checkpointCode1), String.valueOf(checkpointCode2)});

        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    /**
     * Counts by status alone, whatever the checkpoint code, comparing without regard to letter
     * case.
     */
    public int getPMobileDeliveryDetailsCount2(String status)
    {
        String countQuery = "SELECT  * FROM " + TABLE_MOBILE_DELIVERY_DETAILS + " WHERE UPPER(" + KEY_STATUS + ") = UPPER(?)";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[] {String.valueOf(status)});

        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    /*
     * Updating a delivery
     */

    public int updateMobileDeliveryDetails(MobileDeliveryDetails mobileDeliveryDetails)
    {
        // Matches HawbNo exactly, letter case included, and overwrites every mapped column,
        // including id. A null field in the object sets its column to NULL. The messages and
        // error_code columns are left untouched, and the method returns 0 when the HAWB is absent.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_HAWB_NO, mobileDeliveryDetails.getHawbNo());
        values.put(KEY_MOBILE_USER_ID, mobileDeliveryDetails.getMobileUserId());
        values.put(KEY_TRANS_DATE_TIME, mobileDeliveryDetails.getTransDateTime());
        values.put(KEY_C_CONTACT_PERSON, mobileDeliveryDetails.getCContctPerson());
        values.put(KEY_C_LINE1, mobileDeliveryDetails.getCLine1());
        values.put(KEY_C_LINE2, mobileDeliveryDetails.getCLine2());
        values.put(KEY_C_LINE3, mobileDeliveryDetails.getCLine3());
        values.put(KEY_C_LINE4, mobileDeliveryDetails.getCLine4());
        values.put(KEY_C_CITY, mobileDeliveryDetails.getCCity());
        values.put(KEY_C_STATE, mobileDeliveryDetails.getCState());
        values.put(KEY_C_POST_CODE, mobileDeliveryDetails.getCPostCode());
        values.put(KEY_C_COUNTRY_CODE, mobileDeliveryDetails.getCCountryCode());
        values.put(KEY_C_TEL_NO1, mobileDeliveryDetails.getCTelNo1());
        values.put(KEY_C_MOBILE_NO, mobileDeliveryDetails.getCMobileNo());
        values.put(KEY_REMARKS, mobileDeliveryDetails.getRemarks());
        values.put(KEY_JOB_TYPE, mobileDeliveryDetails.getJobType());
        values.put(KEY_CHECKPOINT_CODE, mobileDeliveryDetails.getCheckpointCode());
        values.put(KEY_STATUS, mobileDeliveryDetails.getStatus());
        values.put(KEY_TIME, mobileDeliveryDetails.getTime());
        values.put(KEY_TOTAL_QUANTITY, mobileDeliveryDetails.getTotalQuantity());
        values.put(KEY_ID, mobileDeliveryDetails.getId());

        // updating row
        return db.update(TABLE_MOBILE_DELIVERY_DETAILS, values, KEY_HAWB_NO + " = ?", new String[] {String.valueOf(mobileDeliveryDetails.getHawbNo())});
    }

    /**
     * Changes only CheckPointCode and status, keeping the address, contact and id columns as
     * stored. The HAWB is matched exactly, letter case included.
     */
    public int updateCpMobileDeliveryDetails(MobileDeliveryDetails mobileDeliveryDetails)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CHECKPOINT_CODE, mobileDeliveryDetails.getCheckpointCode());
        values.put(KEY_STATUS, mobileDeliveryDetails.getStatus());

        // updating row
        return db.update(TABLE_MOBILE_DELIVERY_DETAILS, values, KEY_HAWB_NO + " = ?", new String[] {String.valueOf(mobileDeliveryDetails.getHawbNo())});
    }

    /**
     * Rewrites only the id column of the delivery whose HawbNo equals hawbno exactly, and returns
     * 1 or 0.
     */
    public int updateIdMobileDeliveryDetails(String hawbno, String id)
    { 
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, id);

        // updating row
        return db.update(TABLE_MOBILE_DELIVERY_DETAILS, values, KEY_HAWB_NO + " = ?", new String[] {String.valueOf(hawbno)});
    }

    /*
     * Deleting a delivery
     */
    public void deleteMobileDeliveryDetails(int hawb_no)
    {
        // The int is bound as its decimal text and compared as text. For example, 123 deletes a
        // HawbNo of exactly "123", but not "0123" or any HAWB containing letters.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_MOBILE_DELIVERY_DETAILS, KEY_HAWB_NO + " = ?", new String[] {String.valueOf(hawb_no)});
    }

    // [END Deliveries]

    // [START Pickups]
    /*
     * Creating a pickup
     */

    public MobilePickups createMobilePickups(MobilePickups mobilePickups)
    {
        // Pickups are keyed by PickupNo, so a repeated pickup number makes insert return -1.
        // HawbNo is stored as an ordinary field here.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, mobilePickups.getId());
        values.put(KEY_PICKUP_NO, mobilePickups.getPickupNo());
        values.put(KEY_HAWB_NO, mobilePickups.getHawbNo());
        values.put(KEY_TRANS_DATE_TIME, mobilePickups.getTransDateTime());
        values.put(KEY_SHIPPER_NAME, mobilePickups.getShipperName());
        values.put(KEY_S_CONTACT_PERSON, mobilePickups.getSContctPerson());
        values.put(KEY_S_LINE1, mobilePickups.getSLine1());
        values.put(KEY_S_LINE2, mobilePickups.getSLine2());
        values.put(KEY_S_LINE3, mobilePickups.getSLine3());
        values.put(KEY_S_LINE4, mobilePickups.getSLine4());
        values.put(KEY_S_CITY, mobilePickups.getSCity());
        values.put(KEY_S_STATE, mobilePickups.getSState());
        values.put(KEY_S_POST_CODE, mobilePickups.getSPostCode());
        values.put(KEY_S_COUNTRY_CODE, mobilePickups.getSCountryCode());
        values.put(KEY_S_TEL_NO1, mobilePickups.getSTelNo1());
        values.put(KEY_S_MOBILE_NO, mobilePickups.getSMobileNo());
        values.put(KEY_REMARKS, mobilePickups.getRemarks());
        values.put(KEY_JOB_TYPE, mobilePickups.getJobType());
        values.put(KEY_CHECKPOINT_CODE, mobilePickups.getCheckpointCode());
        values.put(KEY_STATUS, mobilePickups.getStatus());
        values.put(KEY_TIME, mobilePickups.getTime());
        // NumberOfItems goes into a TEXT column here, so it is stored as given, unlike the INTEGER
        // column in the pickup details table.
        values.put(KEY_NUMBER_OF_ITEMS, mobilePickups.getNumberOfItems());

        // insert row
        db.insert(TABLE_MOBILE_PICKUPS, null, values);

        return mobilePickups;
    }

    /*
     * get single pickup by pickup number
     */

    public MobilePickups getMobilePickups(String pickup_no)
    {
        // Looks up one pickup by its pickup number.
        SQLiteDatabase db = this.getReadableDatabase();

        // The argument is matched against PickupNo, ignoring case.
        // Only the first matching row is read; with none, an empty object is returned.
        String selectQuery = "SELECT  * FROM " + TABLE_MOBILE_PICKUPS + " WHERE UPPER(" + KEY_PICKUP_NO + ") = UPPER(?)";
        Log.e(LOG, selectQuery);

        // A null pickup_no becomes the text "null" through String.valueOf, so it only matches a
        // pickup whose number is that word.
        Cursor c = db.rawQuery(selectQuery, new String[] {String.valueOf(pickup_no)});

        // A miss returns a new, empty MobilePickups, the same way the delivery lookup does, rather
        // than null.
        if (c != null && !c.moveToFirst())
        {
            c.close();
            return new MobilePickups();
        }

        MobilePickups mobilePickups = new MobilePickups();
        mobilePickups.setPickupNo(c.getString(c.getColumnIndex(KEY_PICKUP_NO)));
        mobilePickups.setHawbNo(c.getString(c.getColumnIndex(KEY_HAWB_NO)));
        mobilePickups.setTransDateTime(c.getString(c.getColumnIndex(KEY_TRANS_DATE_TIME)));
        mobilePickups.setShipperName(c.getString(c.getColumnIndex(KEY_SHIPPER_NAME)));
        mobilePickups.setSContctPerson(c.getString(c.getColumnIndex(KEY_S_CONTACT_PERSON)));
        mobilePickups.setSLine1(c.getString(c.getColumnIndex(KEY_S_LINE1)));
        mobilePickups.setSLine2(c.getString(c.getColumnIndex(KEY_S_LINE2)));
        mobilePickups.setSLine3(c.getString(c.getColumnIndex(KEY_S_LINE3)));
        mobilePickups.setSLine4(c.getString(c.getColumnIndex(KEY_S_LINE4)));
        mobilePickups.setSCity(c.getString(c.getColumnIndex(KEY_S_CITY)));
        mobilePickups.setSState(c.getString(c.getColumnIndex(KEY_S_STATE)));
        mobilePickups.setSPostCode(c.getString(c.getColumnIndex(KEY_S_POST_CODE)));
        mobilePickups.setSCountryCode(c.getString(c.getColumnIndex(KEY_S_COUNTRY_CODE)));
        mobilePickups.setSTelNo1(c.getString(c.getColumnIndex(KEY_S_TEL_NO1)));
        mobilePickups.setSMobileNo(c.getString(c.getColumnIndex(KEY_S_MOBILE_NO)));
        mobilePickups.setRemarks(c.getString(c.getColumnIndex(KEY_REMARKS)));
        mobilePickups.setJobType(c.getString(c.getColumnIndex(KEY_JOB_TYPE)));
        mobilePickups.setCheckpointCode(c.getString(c.getColumnIndex(KEY_CHECKPOINT_CODE)));
        mobilePickups.setStatus(c.getString(c.getColumnIndex(KEY_STATUS)));
        mobilePickups.setTime(c.getString(c.getColumnIndex(KEY_TIME)));
        mobilePickups.setNumberOfItems(c.getString(c.getColumnIndex(KEY_NUMBER_OF_ITEMS)));
        // The id column is copied too, so an id set by updateIdpMobilePickups comes back here.
        mobilePickups.setId(c.getString(c.getColumnIndex(KEY_ID)));
        c.close();

        return mobilePickups;
    }

    /*
     * getting all pickups
     */

    public List<MobilePickups> getAllMobilePickups(String checkpointCode1, String checkpointCode2, String checkpointCode3, String checkpointCode4)
    {

        // Returns pickups whose CheckPointCode equals any of the four arguments, ignoring letter
        // case; a row that matches more than one argument is listed once. Repeating an argument
        // narrows the set to fewer codes.
        List<MobilePickups> mobilePickupsList = new ArrayList<MobilePickups>();
        String selectQuery = "SELECT  * FROM " + TABLE_MOBILE_PICKUPS + " WHERE UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?) OR UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?) OR UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?) OR UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?)";

        Log.e(LOG, selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        // Arguments are bound in the order of the four placeholders; because the clause is a plain
        // OR, their order does not change the result.
        Cursor c = db.rawQuery(selectQuery, new String[] {String.valueOf(checkpointCode1), String.valueOf(checkpointCode2), String.valueOf(checkpointCode3), String.valueOf(checkpointCode4)});

        // looping through all rows and adding to list
        if (c.moveToFirst())
        {
            do
            {

                MobilePickups mobilePickups = new MobilePickups();
                mobilePickups.setPickupNo(c.getString(c.getColumnIndex(KEY_PICKUP_NO)));
                mobilePickups.setHawbNo(c.getString(c.getColumnIndex(KEY_HAWB_NO)));
                mobilePickups.setTransDateTime(c.getString(c.getColumnIndex(KEY_TRANS_DATE_TIME)));
                mobilePickups.setShipperName(c.getString(c.getColumnIndex(KEY_SHIPPER_NAME)));
                mobilePickups.setSContctPerson(c.getString(c.getColumnIndex(KEY_S_CONTACT_PERSON)));
                mobilePickups.setSLine1(c.getString(c.getColumnIndex(KEY_S_LINE1)));
                mobilePickups.setSLine2(c.getString(c.getColumnIndex(KEY_S_LINE2)));
                mobilePickups.setSLine3(c.getString(c.getColumnIndex(KEY_S_LINE3)));
                mobilePickups.setSLine4(c.getString(c.getColumnIndex(KEY_S_LINE4)));
                mobilePickups.setSCity(c.getString(c.getColumnIndex(KEY_S_CITY)));
                mobilePickups.setSState(c.getString(c.getColumnIndex(KEY_S_STATE)));
                mobilePickups.setSPostCode(c.getString(c.getColumnIndex(KEY_S_POST_CODE)));
                mobilePickups.setSCountryCode(c.getString(c.getColumnIndex(KEY_S_COUNTRY_CODE)));
                mobilePickups.setSTelNo1(c.getString(c.getColumnIndex(KEY_S_TEL_NO1)));
                mobilePickups.setSMobileNo(c.getString(c.getColumnIndex(KEY_S_MOBILE_NO)));
                mobilePickups.setRemarks(c.getString(c.getColumnIndex(KEY_REMARKS)));
                mobilePickups.setJobType(c.getString(c.getColumnIndex(KEY_JOB_TYPE)));
                mobilePickups.setCheckpointCode(c.getString(c.getColumnIndex(KEY_CHECKPOINT_CODE)));
                mobilePickups.setStatus(c.getString(c.getColumnIndex(KEY_STATUS)));
                mobilePickups.setTime(c.getString(c.getColumnIndex(KEY_TIME)));
                mobilePickups.setNumberOfItems(c.getString(c.getColumnIndex(KEY_NUMBER_OF_ITEMS)));
                mobilePickups.setId(c.getString(c.getColumnIndex(KEY_ID)));

                mobilePickupsList.add(mobilePickups);

            }
            while (c.moveToNext());
        }
        c.close();

        return mobilePickupsList;
    }

    /*
     * Getting pickup Count
     */

    public int getMobilePickupsCount(String checkpointCode1, String checkpointCode2, String checkpointCode3, String checkpointCode4)
    {
        // Uses the same WHERE clause as getAllMobilePickups, so for the same four codes the count
        // equals that list's length.
        String countQuery = "SELECT  * FROM " + TABLE_MOBILE_PICKUPS + " WHERE UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?) OR UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?) OR UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?) OR UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?)";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[] {String.valueOf(checkpointCode1), String.valueOf(checkpointCode2), String.valueOf(checkpointCode3), String.valueOf(checkpointCode4)});

        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    /**
     * Status must match, and the code must equal either of the two given, all ignoring case. The
     * parentheses keep the OR inside the status test, because AND binds tighter than OR.
     */
    public int getPMobilePickupsCount(String status, String checkpointCode1, String checkpointCode2)
    {
        String countQuery = "SELECT  * FROM " + TABLE_MOBILE_PICKUPS + " WHERE UPPER(" + KEY_STATUS + ") = UPPER(?) AND (UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?) OR UPPER(" + KEY_CHECKPOINT_CODE + ") = UPPER(?))";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[] {String.valueOf(status), String.valueOf(checkpointCode1), String.valueOf(checkpointCode2)});

        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    /**
     * Counts pickups by status alone, ignoring letter case, across every checkpoint code.
     */
    public int getPMobilePickupsCount2(String status)
    {
        String countQuery = "SELECT  * FROM " + TABLE_MOBILE_PICKUPS + " WHERE UPPER(" + KEY_STATUS + ") = UPPER(?)";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[] {String.valueOf(status)});

        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    /*
     * Updating a pickup
     */

    public int updateMobilePickups(MobilePickups mobilePickups)
    {
        // Matches PickupNo exactly, letter case included, and rewrites every mapped column,
        // including HawbNo and id. A null field in the object writes NULL to its column. It
        // returns 0 when the pickup number is absent.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_PICKUP_NO, mobilePickups.getPickupNo());
        values.put(KEY_HAWB_NO, mobilePickups.getHawbNo());
        values.put(KEY_TRANS_DATE_TIME, mobilePickups.getTransDateTime());
        values.put(KEY_SHIPPER_NAME, mobilePickups.getShipperName());
        values.put(KEY_S_CONTACT_PERSON, mobilePickups.getSContctPerson());
        values.put(KEY_S_LINE1, mobilePickups.getSLine1());
        values.put(KEY_S_LINE2, mobilePickups.getSLine2());
        values.put(KEY_S_LINE3, mobilePickups.getSLine3());
        values.put(KEY_S_LINE4, mobilePickups.getSLine4());
        values.put(KEY_S_CITY, mobilePickups.getSCity());
        values.put(KEY_S_STATE, mobilePickups.getSState());
        values.put(KEY_S_POST_CODE, mobilePickups.getSPostCode());
        values.put(KEY_S_COUNTRY_CODE, mobilePickups.getSCountryCode());
        values.put(KEY_S_TEL_NO1, mobilePickups.getSTelNo1());
        values.put(KEY_S_MOBILE_NO, mobilePickups.getSMobileNo());
        values.put(KEY_REMARKS, mobilePickups.getRemarks());
        values.put(KEY_JOB_TYPE, mobilePickups.getJobType());
        values.put(KEY_CHECKPOINT_CODE, mobilePickups.getCheckpointCode());
        values.put(KEY_STATUS, mobilePickups.getStatus());
        values.put(KEY_TIME, mobilePickups.getTime());
        values.put(KEY_NUMBER_OF_ITEMS, mobilePickups.getNumberOfItems());
        values.put(KEY_ID, mobilePickups.getId());

        // updating row
        return db.update(TABLE_MOBILE_PICKUPS, values, KEY_PICKUP_NO + " = ?", new String[] {String.valueOf(mobilePickups.getPickupNo())});
    }

    /**
     * Only CheckPointCode and status change; the shipper, address, item and id columns keep their
     * stored values.
     */
    public int updateCpMobilePickups(MobilePickups mobilePickups)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CHECKPOINT_CODE, mobilePickups.getCheckpointCode());
        values.put(KEY_STATUS, mobilePickups.getStatus());

        // updating row
        return db.update(TABLE_MOBILE_PICKUPS, values, KEY_PICKUP_NO + " = ?", new String[] {String.valueOf(mobilePickups.getPickupNo())});

    }

    /**
     * Sets only the id column of the pickup whose PickupNo equals pickupno exactly, returning the
     * number of rows changed.
     */
    public int updateIdpMobilePickups(String pickupno, String id)
    {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_ID, id);

        // updating row
        return db.update(TABLE_MOBILE_PICKUPS, values, KEY_PICKUP_NO + " = ?", new String[] {String.valueOf(pickupno)});
    }

    /*
     * Deleting a pickup
     */
    public void deleteMobilePickups(int pickup_no)
    {
        // The int is turned into decimal text before matching, so 42 removes a PickupNo stored as
        // exactly "42" and nothing else.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_MOBILE_PICKUPS, KEY_PICKUP_NO + " = ?", new String[] {String.valueOf(pickup_no)});
    }

    // [END pickups]

    // [START Pickup Details]
    /*
     * Creating a pickup detail
     */

    public MobilePickupDetails createMobilePickupDetails(MobilePickupDetails mobilePickupDetails)
    {
        // Writes pickup number, HAWB and item count only, so the id column stays NULL. HawbNo is
        // the key, so a HAWB can sit under just one pickup in this table; a second insert for it
        // returns -1.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_PICKUP_NO, mobilePickupDetails.getPickupNo());
        values.put(KEY_HAWB_NO, mobilePickupDetails.getHawbNo());
        // An item count whose text reads as an integer is stored as a number because of the
        // column's INTEGER affinity.
        values.put(KEY_NUMBER_OF_ITEMS, mobilePickupDetails.getNumberOfItems());

        // insert row
        db.insert(TABLE_MOBILE_PICKUP_DETAILS, null, values);

        return mobilePickupDetails;
    }

    /*
     * get single pickup detail
     */

    public MobilePickupDetails getMobilePickupDetails(int pickup_no)
    {
        // Looks up the first detail row of a pickup, given the pickup number as an int.
        SQLiteDatabase db = this.getReadableDatabase();

        // The int is joined into the SQL as a bare number. SQLite applies the column's TEXT
        // affinity to it, so 42 is compared as "42" and matches only a PickupNo of exactly those
        // digits.
        String selectQuery = "SELECT  * FROM " + TABLE_MOBILE_PICKUP_DETAILS + " WHERE " + KEY_PICKUP_NO + " = " + pickup_no;

        Log.e(LOG, selectQuery);

        Cursor c = db.rawQuery(selectQuery, null);

        if (c != null && !c.moveToFirst())
        {
            c.close();
            return null;
        }

        // Reads only the first row, although a pickup can have several detail rows. With none,
        // null is returned above.
        MobilePickupDetails mobilePickupDetails = new MobilePickupDetails();
        mobilePickupDetails.setPickupNo(c.getString(c.getColumnIndex(KEY_PICKUP_NO)));
        mobilePickupDetails.setHawbNo(c.getString(c.getColumnIndex(KEY_HAWB_NO)));
        // getString on the INTEGER value returns its decimal text, so a stored 3 comes back as
        // "3".
        mobilePickupDetails.setNumberOfItems(c.getString(c.getColumnIndex(KEY_NUMBER_OF_ITEMS)));
        c.close();

        return mobilePickupDetails;
    }

    /*
     * getting all pickup details
     */

    public List<MobilePickupDetails> getAllMobilePickupDetails()
    {

        // Returns the detail rows of every pickup in one list; callers group them by pickup number
        // if needed.
        List<MobilePickupDetails> mobilePickupDetailsList = new ArrayList<MobilePickupDetails>();
        String selectQuery = "SELECT  * FROM " + TABLE_MOBILE_PICKUP_DETAILS;

        Log.e(LOG, selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst())
        {
            do
            {

                MobilePickupDetails mobilePickupDetails = new MobilePickupDetails();
                mobilePickupDetails.setPickupNo(c.getString(c.getColumnIndex(KEY_PICKUP_NO)));
                mobilePickupDetails.setHawbNo(c.getString(c.getColumnIndex(KEY_HAWB_NO)));
                mobilePickupDetails.setNumberOfItems(c.getString(c.getColumnIndex(KEY_NUMBER_OF_ITEMS)));

                mobilePickupDetailsList.add(mobilePickupDetails);

            }
            while (c.moveToNext());
        }
        c.close();

        return mobilePickupDetailsList;
    }

    /*
     * Getting pickup detail Count
     */

    public int getMobilePickupDetailsCount()
    {
        // Counts detail rows across all pickups, not the rows of one pickup.
        String countQuery = "SELECT  * FROM " + TABLE_MOBILE_PICKUP_DETAILS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    /*
     * Updating a pickup detail
     */

    public int updateMobilePickupDetails(MobilePickupDetails mobilePickupDetails)
    {
        // The WHERE clause uses PickupNo, which is not unique in this table, so every detail row
        // of that pickup is targeted and given the same three values. The return value is the
        // number of rows the update changed.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_PICKUP_NO, mobilePickupDetails.getPickupNo());
        values.put(KEY_HAWB_NO, mobilePickupDetails.getHawbNo());
        values.put(KEY_NUMBER_OF_ITEMS, mobilePickupDetails.getNumberOfItems());

        // updating row
        return db.update(TABLE_MOBILE_PICKUP_DETAILS, values, KEY_PICKUP_NO + " = ?", new String[] {String.valueOf(mobilePickupDetails.getPickupNo())});
    }

    /*
     * Deleting a pickup detail
     */
    public void deleteMobilePickupDetails(int pickup_no)
    {
        // Removes every detail row of the pickup, not just one, because many rows can share a
        // PickupNo. The int is matched as its decimal text.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_MOBILE_PICKUP_DETAILS, KEY_PICKUP_NO + " = ?", new String[] {String.valueOf(pickup_no)});
    }

    // [END Pickup Details]

    // [START Attempts]
    /*
     * Creating an Attempt
     */

    public MobileTrans createMobileTrans(MobileTrans mobileTrans)
    {
        // Writes every MobileTrans column except id, which stays NULL. HawbNo is the key, so each
        // HAWB holds one transaction record; a second insert for the same HAWB returns -1, and the
        // stored row is changed through updateMobileTrans instead.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_HAWB_NO, mobileTrans.getHawbNo());
        values.put(KEY_PICKUP_NO, mobileTrans.getPickupNo());
        values.put(KEY_DISPOSE_CODE, mobileTrans.getDisposeCode());
        values.put(KEY_TRANS_DATE_TIME, mobileTrans.getTransDateTime());
        values.put(KEY_LATITUDE, mobileTrans.getLatitude());
        values.put(KEY_LONGITUDE, mobileTrans.getLongitude());
        values.put(KEY_SIGNATURE, mobileTrans.getSignature());
        values.put(KEY_IMAGE_SHOT, mobileTrans.getImageShot());
        values.put(KEY_REMARKS, mobileTrans.getRemarks());
        values.put(KEY_UPDATE_TIME_ZONE_ID, mobileTrans.getUpdateTimeZoneId());
        values.put(KEY_UPDATE_USER_ID, mobileTrans.getUpdateUserId());
        values.put(KEY_ATTEMPT_NOTE_NO, mobileTrans.getAttemptNoteNo());
        values.put(KEY_ID_NO, mobileTrans.getIdNo());
        values.put(KEY_CONSIGNEE, mobileTrans.getConsignee());
        values.put(KEY_MOBILE_USER_ID, mobileTrans.getMobileUserId());
        values.put(KEY_JOB_TYPE, mobileTrans.getJobType());
        values.put(KEY_DATA_HAWBNO, mobileTrans.getDataHawbNo());

        // insert row
        db.insert(TABLE_MOBILE_TRANS, null, values);

        // The object passed in is returned as is; whether a row was added is not reported.
        return mobileTrans;
    }

    /*
     * get single Attempt
     */

    public MobileTrans getMobileTrans(String hawb_no)
    {
        // Looks up the transaction record for one HAWB.
        SQLiteDatabase db = this.getReadableDatabase();

        // Unlike the delivery and pickup lookups, this comparison is exact and case-sensitive, so
        // "ab1" does not find "AB1".
        String selectQuery = "SELECT  * FROM " + TABLE_MOBILE_TRANS + " WHERE " + KEY_HAWB_NO + " = ?";

        Log.e(LOG, selectQuery);

        // String.valueOf binds a null hawb_no as the text "null" instead of throwing.
        Cursor c = db.rawQuery(selectQuery, new String[] {String.valueOf(hawb_no)});

        // A missing HAWB gives null here, not an empty object as in the delivery and pickup
        // lookups.
        if (c != null && !c.moveToFirst())
        {
            c.close();
            return null;
        }

        MobileTrans mobileTrans = new MobileTrans();
        mobileTrans.setHawbNo(c.getString(c.getColumnIndex(KEY_HAWB_NO)));
        mobileTrans.setPickupNo(c.getString(c.getColumnIndex(KEY_PICKUP_NO)));
        mobileTrans.setTransDateTime(c.getString(c.getColumnIndex(KEY_TRANS_DATE_TIME)));
        mobileTrans.setLatitude(c.getString(c.getColumnIndex(KEY_LATITUDE)));
        mobileTrans.setLongitude(c.getString(c.getColumnIndex(KEY_LONGITUDE)));
        mobileTrans.setSignature(c.getString(c.getColumnIndex(KEY_SIGNATURE)));
        mobileTrans.setImageShot(c.getString(c.getColumnIndex(KEY_IMAGE_SHOT)));
        mobileTrans.setRemarks(c.getString(c.getColumnIndex(KEY_REMARKS)));
        mobileTrans.setUpdateTimeZoneId(c.getString(c.getColumnIndex(KEY_UPDATE_TIME_ZONE_ID)));
        mobileTrans.setUpdateUserId(c.getString(c.getColumnIndex(KEY_UPDATE_USER_ID)));
        mobileTrans.setAttemptNoteNo(c.getString(c.getColumnIndex(KEY_ATTEMPT_NOTE_NO)));
        mobileTrans.setIdNo(c.getString(c.getColumnIndex(KEY_ID_NO)));
        mobileTrans.setConsignee(c.getString(c.getColumnIndex(KEY_CONSIGNEE)));
        mobileTrans.setMobileUserId(c.getString(c.getColumnIndex(KEY_MOBILE_USER_ID)));
        mobileTrans.setJobType(c.getString(c.getColumnIndex(KEY_JOB_TYPE)));
        // Only the stored code text is copied; its description is not joined in, though
        // getDisposeCode can fetch it from the dispose code table.
        mobileTrans.setDisposeCode(c.getString(c.getColumnIndex(KEY_DISPOSE_CODE)));
        mobileTrans.setDataHawbNo(c.getString(c.getColumnIndex(KEY_DATA_HAWBNO)));
        c.close();

        return mobileTrans;
    }

    /**
     * Finds a transaction by pickup number, ignoring letter case. PickupNo is not unique in this
     * table, so several records may match; only the first is read, and without ORDER BY which one
     * that is depends on SQLite's scan order.
     */
    public MobileTrans getMobileTransbyPickup(String pickup_no)
    {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "SELECT  * FROM " + TABLE_MOBILE_TRANS + " WHERE UPPER(" + KEY_PICKUP_NO + ") = UPPER(?)";

        Log.e(LOG, selectQuery);

        Cursor c = db.rawQuery(selectQuery, new String[] {String.valueOf(pickup_no)});

        if (c != null && !c.moveToFirst())
        {
            c.close();
            // null is returned when no transaction carries the pickup number.
            return null;
        }

        MobileTrans mobileTrans = new MobileTrans();
        mobileTrans.setHawbNo(c.getString(c.getColumnIndex(KEY_HAWB_NO)));
        mobileTrans.setPickupNo(c.getString(c.getColumnIndex(KEY_PICKUP_NO)));
        mobileTrans.setTransDateTime(c.getString(c.getColumnIndex(KEY_TRANS_DATE_TIME)));
        mobileTrans.setLatitude(c.getString(c.getColumnIndex(KEY_LATITUDE)));
        mobileTrans.setLongitude(c.getString(c.getColumnIndex(KEY_LONGITUDE)));
        mobileTrans.setSignature(c.getString(c.getColumnIndex(KEY_SIGNATURE)));
        mobileTrans.setImageShot(c.getString(c.getColumnIndex(KEY_IMAGE_SHOT)));
        mobileTrans.setRemarks(c.getString(c.getColumnIndex(KEY_REMARKS)));
        mobileTrans.setUpdateTimeZoneId(c.getString(c.getColumnIndex(KEY_UPDATE_TIME_ZONE_ID)));
        mobileTrans.setUpdateUserId(c.getString(c.getColumnIndex(KEY_UPDATE_USER_ID)));
        mobileTrans.setAttemptNoteNo(c.getString(c.getColumnIndex(KEY_ATTEMPT_NOTE_NO)));
        mobileTrans.setIdNo(c.getString(c.getColumnIndex(KEY_ID_NO)));
        mobileTrans.setConsignee(c.getString(c.getColumnIndex(KEY_CONSIGNEE)));
        mobileTrans.setMobileUserId(c.getString(c.getColumnIndex(KEY_MOBILE_USER_ID)));
        mobileTrans.setJobType(c.getString(c.getColumnIndex(KEY_JOB_TYPE)));
        mobileTrans.setDisposeCode(c.getString(c.getColumnIndex(KEY_DISPOSE_CODE)));
        mobileTrans.setDataHawbNo(c.getString(c.getColumnIndex(KEY_DATA_HAWBNO)));
        c.close();

        return mobileTrans;
    }

    /*
     * getting all Attempt
     */

    public List<MobileTrans> getAllMobileTrans()
    {

        // Returns every transaction record, whether it is linked to a delivery HAWB or to a
        // pickup.
        List<MobileTrans> mobileTransList = new ArrayList<MobileTrans>();
        String selectQuery = "SELECT  * FROM " + TABLE_MOBILE_TRANS;

        Log.e(LOG, selectQuery);

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst())
        {
            do
            {

                MobileTrans mobileTrans = new MobileTrans();
                mobileTrans.setHawbNo(c.getString(c.getColumnIndex(KEY_HAWB_NO)));
                mobileTrans.setPickupNo(c.getString(c.getColumnIndex(KEY_PICKUP_NO)));
                mobileTrans.setTransDateTime(c.getString(c.getColumnIndex(KEY_TRANS_DATE_TIME)));
                mobileTrans.setLatitude(c.getString(c.getColumnIndex(KEY_LATITUDE)));
                mobileTrans.setLongitude(c.getString(c.getColumnIndex(KEY_LONGITUDE)));
                mobileTrans.setSignature(c.getString(c.getColumnIndex(KEY_SIGNATURE)));
                mobileTrans.setImageShot(c.getString(c.getColumnIndex(KEY_IMAGE_SHOT)));
                mobileTrans.setRemarks(c.getString(c.getColumnIndex(KEY_REMARKS)));
                mobileTrans.setUpdateTimeZoneId(c.getString(c.getColumnIndex(KEY_UPDATE_TIME_ZONE_ID)));
                mobileTrans.setUpdateUserId(c.getString(c.getColumnIndex(KEY_UPDATE_USER_ID)));
                mobileTrans.setAttemptNoteNo(c.getString(c.getColumnIndex(KEY_ATTEMPT_NOTE_NO)));
                mobileTrans.setIdNo(c.getString(c.getColumnIndex(KEY_ID_NO)));
                mobileTrans.setConsignee(c.getString(c.getColumnIndex(KEY_CONSIGNEE)));
                mobileTrans.setMobileUserId(c.getString(c.getColumnIndex(KEY_MOBILE_USER_ID)));
                mobileTrans.setJobType(c.getString(c.getColumnIndex(KEY_JOB_TYPE)));
                mobileTrans.setDisposeCode(c.getString(c.getColumnIndex(KEY_DISPOSE_CODE)));
                mobileTrans.setDataHawbNo(c.getString(c.getColumnIndex(KEY_DATA_HAWBNO)));

                mobileTransList.add(mobileTrans);

            }
            while (c.moveToNext());
        }
        c.close();

        return mobileTransList;
    }

    /*
     * Getting Attempt Count
     */

    public int getMobileTransCount()
    {
        // Counts all transaction rows, with no filter by HAWB, pickup or job type.
        String countQuery = "SELECT  * FROM " + TABLE_MOBILE_TRANS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    /*
     * Updating a Attempt
     */

    public int updateMobileTrans(MobileTrans mobileTrans)
    {
        // Matches HawbNo exactly and rewrites the other sixteen columns along with it, leaving
        // only id alone. A null field in the object writes NULL. It returns 0 when the HAWB has no
        // record.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_HAWB_NO, mobileTrans.getHawbNo());
        values.put(KEY_PICKUP_NO, mobileTrans.getPickupNo());
        values.put(KEY_DISPOSE_CODE, mobileTrans.getDisposeCode());
        values.put(KEY_TRANS_DATE_TIME, mobileTrans.getTransDateTime());
        values.put(KEY_LATITUDE, mobileTrans.getLatitude());
        values.put(KEY_LONGITUDE, mobileTrans.getLongitude());
        values.put(KEY_SIGNATURE, mobileTrans.getSignature());
        values.put(KEY_IMAGE_SHOT, mobileTrans.getImageShot());
        values.put(KEY_REMARKS, mobileTrans.getRemarks());
        values.put(KEY_UPDATE_TIME_ZONE_ID, mobileTrans.getUpdateTimeZoneId());
        values.put(KEY_UPDATE_USER_ID, mobileTrans.getUpdateUserId());
        values.put(KEY_ATTEMPT_NOTE_NO, mobileTrans.getAttemptNoteNo());
        values.put(KEY_ID_NO, mobileTrans.getIdNo());
        values.put(KEY_CONSIGNEE, mobileTrans.getConsignee());
        values.put(KEY_MOBILE_USER_ID, mobileTrans.getMobileUserId());
        values.put(KEY_JOB_TYPE, mobileTrans.getJobType());
        values.put(KEY_DATA_HAWBNO, mobileTrans.getDataHawbNo());

        // updating row
        return db.update(TABLE_MOBILE_TRANS, values, KEY_HAWB_NO + " = ?", new String[] {String.valueOf(mobileTrans.getHawbNo())});
    }

    /*
     * Deleting a Attempt
     */
    public void deleteMobileTrans(int hawb_no)
    {
        // The int is bound as decimal text, so only a HawbNo stored as exactly those digits is
        // removed.
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_MOBILE_TRANS, KEY_HAWB_NO + " = ?", new String[] {String.valueOf(hawb_no)});
    }

    // [END Attempts]

    // closing database
    public void closeDB()
    {
        // getReadableDatabase returns the helper's shared connection, opening it first if it was
        // closed. Every method in this class closes its cursor before returning, and a later
        // getReadableDatabase or getWritableDatabase call reopens the connection after this close.
        SQLiteDatabase db = this.getReadableDatabase();
        // The isOpen check skips close when the connection is already closed.
        if (db != null && db.isOpen())
        {
            db.close();
        }
    }

    /*
     * get datetime
     */
    private String getDateTime()
    {
        // Gives a 24-hour, zero-padded timestamp of 19 characters, year first. Building the
        // formatter on each call means no SimpleDateFormat instance, which is not thread-safe, is
        // shared between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // new Date() holds the current instant; the formatter renders it in the device's default
        // time zone.
        Date date = new Date();
        return dateFormat.format(date);
    }

}
