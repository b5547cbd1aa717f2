/*
 * Stores drafts in a local SQLite table through Android's SQLiteOpenHelper. The constructor only
 * names the file and version, the helper calls onCreate the first time the file is opened and
 * onUpgrade when DATABASE_VERSION rises, and addPC opens a writable connection, inserts one row
 * and closes it. The table defines columns for a whole draft, but addPC fills only the columns it
 * puts values for, so the others are stored as NULL.
 */
package co.ixdemex.driverapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import co.ixdemex.driverapp.entity.Draft;

/**
 * Keeps drafts in their own database file, "driverapp_draft"; SQLiteOpenHelper runs onCreate only
 * when its file is new, so the draft table cannot share DBHandler's file.
 */
public class DBDraft extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "driverapp_draft";
    // Draft table name
    private static final String TABLE_DRAFT = "draft";
    // Draft table column names
    private static final String KEY_ID = "id";
    /**
     * Column names are also the ContentValues keys in addPC, so a rename here changes both the
     * schema and the insert. A file that already exists keeps the old names until onUpgrade
     * recreates the table.
     */
    private static final String KEY_DATAHAWBNO = "DataHawbNo";
    private static final String KEY_PICKUPNO = "PickupNo";
    private static final String KEY_MOBILEUSERID = "MobileUserId";
    private static final String KEY_LATITUDE = "Latitude";
    private static final String KEY_LONGITUDE = "Longitude";
    private static final String KEY_DISPOSECODE = "DisposeCode";
    private static final String KEY_REMARKS = "Remarks";
    private static final String KEY_SIGNATURE = "Signature";
    private static final String KEY_INSERTTIMEZONEID = "InsertTimeZoneId";
    private static final String KEY_IDNO = "Id_No";
    private static final String KEY_CONSIGNEE = "Consignee";
    private static final String KEY_ATTEMPTNO = "AttemptNo";
    private static final String KEY_HAWBNO = "HawbNo";
    private static final String KEY_IMAGESHOT = "ImageShot";
    private static final String KEY_TYPE = "Type";



    /**
     * Nothing touches the file here; it is opened the first time getWritableDatabase or
     * getReadableDatabase is called.
     */
    public DBDraft(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so a row inserted without
        // an id gets the next number, e.g. 1, 2, 3 on a fresh table.
        String CREATE_DRAFT_TABLE = "CREATE TABLE " + TABLE_DRAFT + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_MOBILEUSERID + " TEXT," + KEY_DISPOSECODE + " TEXT,"
                + KEY_LATITUDE + " TEXT,"+ KEY_LONGITUDE + " TEXT,"
                + KEY_REMARKS + " TEXT,"+ KEY_SIGNATURE + " TEXT,"
                + KEY_INSERTTIMEZONEID + " TEXT," + KEY_IDNO + " TEXT,"
                + KEY_CONSIGNEE + " TEXT," + KEY_ATTEMPTNO + " TEXT,"
                + KEY_HAWBNO + " TEXT," + KEY_IMAGESHOT + " TEXT,"
                + KEY_TYPE + " TEXT," + KEY_DATAHAWBNO + " TEXT,"
                + KEY_PICKUPNO + " INTEGER"+    ")";

        db.execSQL(CREATE_DRAFT_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored draft before the table is rebuilt, and no rows are
        // carried over.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DRAFT);

        onCreate(db);
    }

    // Adding new draft
    public void addPC(Draft draft) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_DATAHAWBNO, draft.getDataHawbNo());
        values.put(KEY_PICKUPNO, draft.getPickupNo());
        values.put(KEY_MOBILEUSERID, draft.getMobileUserId());
        values.put(KEY_LATITUDE, draft.getLatitude());
        values.put(KEY_LONGITUDE, draft.getLongitude());
        values.put(KEY_CONSIGNEE, draft.getConsignee());
        values.put(KEY_REMARKS, draft.getRemarks());
        values.put(KEY_INSERTTIMEZONEID, draft.getInsertTimeZoneId());
        values.put(KEY_IDNO, draft.getId_No());

        // insert returns the new rowid, or -1 if the insert fails; that result is discarded, so
        // the caller gets nothing back either way.
        db.insert(TABLE_DRAFT, null, values);

        // Because the connection is closed after each insert, the next call has the helper open
        // the file again.
        db.close(); // Closing database connection
    }

}
