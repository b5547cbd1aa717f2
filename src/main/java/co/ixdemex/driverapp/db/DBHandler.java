/*
 * Keeps a table of scanned barcodes, each with a quantity and keyed by its text, in its own SQLite
 * file through SQLiteOpenHelper. addBarcode inserts a row, updateBarcode and deleteBarcode find a
 * row by its text, and getBarcode and getAllBarcodes build Barcode objects from columns 1 and 2 of
 * each row. dropTable empties the table by recreating it. Each method gets its connection from the
 * helper, which opens the file on demand; addBarcode and deleteBarcode close that connection
 * afterwards.
 */
package co.ixdemex.driverapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import co.ixdemex.driverapp.entity.Barcode;

import java.util.ArrayList;

public class DBHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "driverapp";
    // Barcode table name
    private static final String TABLE_BARCODE = "barcode";
    // Barcode table column names
    private static final String KEY_ID = "id";
    /**
     * The column named "messages" holds the barcode text and is the primary key, so each barcode
     * can be stored at most once.
     */
    private static final String KEY_Barcode = "messages";
    /**
     * Holds the item quantity stored for a barcode.
     */
    private static final String KEY_IQuantity = "pnumber";


    public DBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order id, messages, pnumber fixes the indexes 1 and 2 that getBarcode and
        // getAllBarcodes read. id is a plain INTEGER rather than the key, and addBarcode never
        // sets it, so it stays NULL.
        String CREATE_BARCODE_TABLE = "CREATE TABLE " + TABLE_BARCODE + "("
                + KEY_ID + " INTEGER," + KEY_Barcode + " TEXT PRIMARY KEY,"
                + KEY_IQuantity + " INTEGER"
                +    ")";

        db.execSQL(CREATE_BARCODE_TABLE);
    }

    /**
     * Empties the table by dropping it and creating it again with the same schema as onCreate. The
     * two CREATE strings must stay identical, or the column indexes used when reading would no
     * longer match.
     */
    public void dropTable(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BARCODE);
        String CREATE_BARCODE_TABLE = "CREATE TABLE " + TABLE_BARCODE + "("
                + KEY_ID + " INTEGER," + KEY_Barcode + " TEXT PRIMARY KEY,"
                + KEY_IQuantity + " INTEGER"
                +    ")";
        db.execSQL(CREATE_BARCODE_TABLE);

    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rebuilding the table on a version change discards every stored barcode.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_BARCODE);

        onCreate(db);
    }

    // Adding new barcode
    public void addBarcode(Barcode barcode) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_Barcode, barcode.getMessages());
        values.put(KEY_IQuantity, barcode.getItemQuantity());
        // A barcode that is already stored breaks the primary key. insert then returns -1 without
        // throwing, and the old row keeps its quantity, so use updateBarcode to change a quantity.
        db.insert(TABLE_BARCODE, null, values);
        db.close(); // Closing database connection
    }

    // Getting single barcode
    public Barcode getBarcode(String messages) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Matches the exact text. String.valueOf turns a null argument into the text "null", so a
        // null lookup searches for that literal string.
        Cursor cursor = db.query(TABLE_BARCODE, new String[] {
                        KEY_ID,
                        KEY_Barcode,
                        KEY_IQuantity
                },
                KEY_Barcode + "=?",
                new String[] { String.valueOf(messages) },
                null, null, null, null);

        // With no matching row, moveToFirst is false and the method falls through to return null.
        // Because the key is unique, at most one row can match.
        if (cursor != null && cursor.moveToFirst()) {
            Barcode barcode = new Barcode(
                    cursor.getString(1),
                    cursor.getInt(2)
            );
            // return barcode
            cursor.close();
            return barcode;
        }
        // The no-match path also closes the cursor before returning null.
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    // Getting all barcodes
    public ArrayList<Barcode> getAllBarcodes() {
        ArrayList<Barcode> barcodeList = new ArrayList<Barcode>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_BARCODE;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // Each row becomes a Barcode made of its text and quantity; an empty table gives an
            // empty list, never null.
            do {
                Barcode barcode = new Barcode(
                        cursor.getString(1),
                        cursor.getInt(2)
                );
                // Adding barcode to list
                barcodeList.add(barcode);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return barcode list
        return barcodeList;
    }

    // Getting barcodes count
    public int getBarcodesCount() {
        // Counts by loading every row and reading the cursor size; for example, three stored
        // barcodes give 3.
        String countQuery = "SELECT  * FROM " + TABLE_BARCODE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    // Updating single barcode
    public int updateBarcode(Barcode barcode) {
        SQLiteDatabase db = this.getWritableDatabase();

        // The text is written back unchanged, so only the quantity really changes. update returns
        // the number of rows changed: 1 if the barcode is stored and 0 if not, since the key
        // allows no duplicates.
        ContentValues values = new ContentValues();
        values.put(KEY_Barcode, barcode.getMessages());
        values.put(KEY_IQuantity, barcode.getItemQuantity());

        // updating row
        return db.update(TABLE_BARCODE, values, KEY_Barcode + " = ?",
                new String[]{String.valueOf(barcode.getMessages())});
    }

    // Deleting single barcode
    public void deleteBarcode(Barcode barcode) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by barcode text alone, so the quantity in the passed object plays no part. A
        // text that is not stored deletes nothing.
        db.delete(TABLE_BARCODE, KEY_Barcode + " = ?",
                new String[] { String.valueOf(barcode.getMessages()) });
        db.close();
    }

}
