/*
 * Keeps a local SQLite store of test listings in three tables with the same seventeen columns:
 * favourites, a cart, and cached home-screen data grouped by test type. Callers build
 * ContentValues keyed by the KEY_ constants and pass them, with a table name, to the add methods.
 * The get methods read rows back through one shared column-to-setter mapping into testListModels
 * objects. Most lookup, delete and list methods open the database, run one statement and close it
 * again before returning, closing any cursor first. The home-data methods treat an empty test type
 * as meaning every row.
 */
package com.tools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.models.testListModels;

import java.util.ArrayList;

/**
 * Subclasses SQLiteOpenHelper so the framework creates or upgrades the schema the first time a
 * database handle is requested, using the name and version below.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade for an existing database file the
     * next time it is opened.
     */
    public static final int DATABASE_VERSION = 2;
    public static final String DATABASE_NAME = "qmarks_patho_fav.db";
    /**
     * All three tables share the column set defined by the KEY_ constants that follow, so one row
     * layout serves favourites, cart and home data.
     */
    public static final String TABLE_FAVOURITE_NAME = "favourite";
    public static final String TABLE_CART = "mycart";
    public static final String TABLE_HOME = "homedata";
    /**
     * Primary key column, declared INTEGER autoincrement; the ById lookups and deletes match
     * against it, and the readers copy it into the model's test id as a string.
     */
    public static final String KEY_ID = "idtest";
    public static final String KEY_NAME = "test_name";
    public static final String KEY_PICURL = "picurl";
    public static final String KEY_DESCR = "testd_descr";
    /**
     * Prices are stored as TEXT like every column except the key; getCartTotal parses offer_price
     * back into an integer.
     */
    public static final String KEY_MRP = "mrp";
    public static final String KEY_OFFER_PRICE = "offer_price";
    public static final String KEY_IDDEPT = "iddept";
    public static final String KEY_IDWING = "idwing";
    public static final String KEY_WING_NAME = "wing_name";
    public static final String KEY_WING_TYPE = "wing_type";
    public static final String KEY_DEPT_NAME = "dept_name";
    public static final String KEY_TEST_TYPE = "test_type";
    public static final String KEY_VIEW = "total_view";
    public static final String KEY_LIKES = "total_likes";
    public static final String KEY_RATING = "rating";
    public static final String KEY_REPORT_AFTER = "report_after";
    /**
     * Created in every table, but none of the reader methods copies it into the model.
     */
    public static final String KEY_EXTRA = "extra";

    /**
     * Passes a null CursorFactory so the framework's default cursors are used; no database is
     * opened until a get...Database call.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs when the database file does not yet exist, building the three tables from identical
     * column lists; the key autoincrements and every other column is TEXT, so numeric values
     * round-trip as strings.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_FAVOURITE_TABLE;
        String CREATE_CART_TABLE;
        String CREATE_HOME_TABLE;
        CREATE_FAVOURITE_TABLE = "CREATE TABLE " + TABLE_FAVOURITE_NAME + "("
                + KEY_ID + " INTEGER primary key autoincrement," + KEY_NAME + " TEXT,"
                + KEY_PICURL + " TEXT," + KEY_DESCR + " TEXT," + KEY_MRP + " TEXT," + KEY_OFFER_PRICE + " TEXT,"
                + KEY_IDDEPT + " TEXT," + KEY_IDWING + " TEXT," + KEY_WING_NAME + " TEXT," + KEY_WING_TYPE + " TEXT," + KEY_DEPT_NAME + " TEXT," + KEY_TEST_TYPE + " TEXT,"
                + KEY_VIEW + " TEXT," + KEY_LIKES + " TEXT," + KEY_RATING + " TEXT," + KEY_REPORT_AFTER + " TEXT,"
                + KEY_EXTRA + " TEXT" + ")";

        CREATE_CART_TABLE = "CREATE TABLE " + TABLE_CART + "("
                + KEY_ID + " INTEGER primary key autoincrement," + KEY_NAME + " TEXT,"
                + KEY_PICURL + " TEXT," + KEY_DESCR + " TEXT," + KEY_MRP + " TEXT," + KEY_OFFER_PRICE + " TEXT,"
                + KEY_IDDEPT + " TEXT," + KEY_IDWING + " TEXT," + KEY_WING_NAME + " TEXT," + KEY_WING_TYPE + " TEXT," + KEY_DEPT_NAME + " TEXT," + KEY_TEST_TYPE + " TEXT,"
                + KEY_VIEW + " TEXT," + KEY_LIKES + " TEXT," + KEY_RATING + " TEXT," + KEY_REPORT_AFTER + " TEXT,"
                + KEY_EXTRA + " TEXT" + ")";

        CREATE_HOME_TABLE = "CREATE TABLE " + TABLE_HOME + "("
                + KEY_ID + " INTEGER primary key autoincrement," + KEY_NAME + " TEXT,"
                + KEY_PICURL + " TEXT," + KEY_DESCR + " TEXT," + KEY_MRP + " TEXT," + KEY_OFFER_PRICE + " TEXT,"
                + KEY_IDDEPT + " TEXT," + KEY_IDWING + " TEXT," + KEY_WING_NAME + " TEXT," + KEY_WING_TYPE + " TEXT," + KEY_DEPT_NAME + " TEXT," + KEY_TEST_TYPE + " TEXT,"
                + KEY_VIEW + " TEXT," + KEY_LIKES + " TEXT," + KEY_RATING + " TEXT," + KEY_REPORT_AFTER + " TEXT,"
                + KEY_EXTRA + " TEXT" + ")";

        // Each table gets its own call because execSQL executes a single SQL statement.
        db.execSQL(CREATE_FAVOURITE_TABLE);
        db.execSQL(CREATE_CART_TABLE);
        db.execSQL(CREATE_HOME_TABLE);
    }

    /**
     * Called when DATABASE_VERSION exceeds the stored version; rows in favourite and cart are
     * discarded, with no migration, before onCreate is run again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVOURITE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CART);
        onCreate(db);
    }

    /**
     * Returns true when a favourite row with this key exists, because moveToFirst is true only if
     * the query produced at least one row. The id is bound as a parameter, so its text is not
     * spliced into the SQL.
     */
    public boolean getFavouriteById(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + KEY_ID + " FROM " + TABLE_FAVOURITE_NAME + " WHERE " + KEY_ID + "=? ", new String[]{id});
        boolean exists = (cursor.moveToFirst());
        cursor.close();
        db.close();
        return exists;
    }

    /**
     * Same existence check as getFavouriteById, run against the cart table.
     */
    public boolean getCartById(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT " + KEY_ID + " FROM " + TABLE_CART + " WHERE " + KEY_ID + "=? ", new String[]{id});
        boolean exists = (cursor.moveToFirst());
        cursor.close();
        db.close();
        return exists;
    }

    /**
     * Deletes at most one row, since the id is the primary key; an id with no match deletes
     * nothing and raises no error.
     */
    public void removeFavouriteById(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM  " + TABLE_FAVOURITE_NAME + " WHERE " + KEY_ID + " = ?", new Object[]{id});
        db.close();
    }

    public void removeCartById(String id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM  " + TABLE_CART + " WHERE " + KEY_ID + " = ?", new Object[]{id});
        db.close();
    }

    /**
     * Empties the cart with an unconditional DELETE; SQLite keeps the autoincrement counter, so
     * later keys continue upward rather than restarting.
     */
    public void removeCartAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM  " + TABLE_CART);
        db.close();
    }

    /**
     * An empty type deletes every home row; any other value deletes only the rows whose test_type
     * equals it. A null argument throws NullPointerException at isEmpty before any delete runs.
     */
    public void removeHomeDataByType(String test_type) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (test_type.isEmpty()) {
            db.execSQL("DELETE FROM  " + TABLE_HOME);
        } else {
            db.execSQL("DELETE FROM  " + TABLE_HOME + " where " + KEY_TEST_TYPE + "=?", new Object[]{test_type});
        }
        db.close();
    }

    /**
     * Inserts values into whichever table the caller names; wh is the nullColumnHack, needed only
     * when values is empty. Returns the new row id, or -1 if the insert fails, as
     * SQLiteDatabase.insert does. If values carry no idtest, SQLite assigns the key.
     */
    public long addFavourite(String table, ContentValues values, String wh) {
        SQLiteDatabase db = getWritableDatabase();
        long id = db.insert(table, wh, values);
        return id;
    }

    /**
     * Same body as addFavourite; the table argument, not the method name, decides where the row
     * lands.
     */
    public long addCart(String table, ContentValues values, String wh) {
        SQLiteDatabase db = getWritableDatabase();
        long id = db.insert(table, wh, values);
        return id;
    }

    /**
     * Same body as addFavourite; pass TABLE_HOME and include test_type so the type-filtered home
     * methods can find the row.
     */
    public long addHome(String table, ContentValues values, String wh) {
        SQLiteDatabase db = getWritableDatabase();
        long id = db.insert(table, wh, values);
        return id;
    }

    /**
     * Builds one testListModels per favourite row, looking up each column by name with
     * getColumnIndexOrThrow, so a missing column throws IllegalArgumentException instead of
     * reading the wrong field. Every value is read as a string, including the key. An empty table
     * yields an empty list, never null.
     */
    public ArrayList<testListModels> getFavourite() {
        ArrayList<testListModels> favoriteArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * " + " FROM " + TABLE_FAVOURITE_NAME, null);
        // When moveToFirst returns false there are no rows and the loop is skipped; otherwise the
        // do-while visits each row once.
        if (cursor.moveToFirst()) {
            do {
                testListModels fav = new testListModels();
                fav.setTestid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID)));
                fav.settestName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME)));
                fav.settestPic(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PICURL)));
                fav.settestDescr(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DESCR)));
                fav.setmrp(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MRP)));
                fav.setofferPice(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFER_PRICE)));
                fav.setidDept(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IDDEPT)));
                fav.setWingid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IDWING)));
                fav.setWingName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_WING_NAME)));
                fav.setWingType(cursor.getString(cursor.getColumnIndexOrThrow(KEY_WING_TYPE)));
                fav.setDeptName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DEPT_NAME)));
                fav.settestType(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TEST_TYPE)));
                fav.setView(cursor.getString(cursor.getColumnIndexOrThrow(KEY_VIEW)));
                fav.setLikes(cursor.getString(cursor.getColumnIndexOrThrow(KEY_LIKES)));
                fav.setRating(cursor.getString(cursor.getColumnIndexOrThrow(KEY_RATING)));
                fav.setreportAfter(cursor.getString(cursor.getColumnIndexOrThrow(KEY_REPORT_AFTER)));
                favoriteArrayList.add(fav);
            } while (cursor.moveToNext());
        }
        // Rows are copied into the list before the cursor and handle are closed, since a closed
        // cursor can no longer be read.
        cursor.close();
        db.close();
        return favoriteArrayList;
    }

    /**
     * Sums offer_price over all cart rows: for example, rows of 250 and 400 give 650, and an empty
     * cart gives 0. Each value must parse as a whole number; text such as 250.50 or a null column
     * makes Integer.valueOf throw NumberFormatException.
     */
    public Integer getCartTotal() {
        Integer total = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * " + " FROM " + TABLE_CART, null);
        if (cursor.moveToFirst()) {
            do {
                // The addition is plain int arithmetic, so a sum past Integer.MAX_VALUE wraps to a
                // negative value.
                total += Integer.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFER_PRICE)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return total;
    }

    /**
     * Applies the same row mapping as getFavourite to the cart table, so the two lists hold
     * identically shaped models.
     */
    public ArrayList<testListModels> getCart() {
        ArrayList<testListModels> cartArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * " + " FROM " + TABLE_CART, null);
        if (cursor.moveToFirst()) {
            do {
                testListModels fav = new testListModels();
                fav.setTestid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID)));
                fav.settestName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME)));
                fav.settestPic(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PICURL)));
                fav.settestDescr(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DESCR)));
                fav.setmrp(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MRP)));
                fav.setofferPice(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFER_PRICE)));
                fav.setidDept(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IDDEPT)));
                fav.setWingid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IDWING)));
                fav.setWingName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_WING_NAME)));
                fav.setWingType(cursor.getString(cursor.getColumnIndexOrThrow(KEY_WING_TYPE)));
                fav.setDeptName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DEPT_NAME)));
                fav.settestType(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TEST_TYPE)));
                fav.setView(cursor.getString(cursor.getColumnIndexOrThrow(KEY_VIEW)));
                fav.setLikes(cursor.getString(cursor.getColumnIndexOrThrow(KEY_LIKES)));
                fav.setRating(cursor.getString(cursor.getColumnIndexOrThrow(KEY_RATING)));
                fav.setreportAfter(cursor.getString(cursor.getColumnIndexOrThrow(KEY_REPORT_AFTER)));
                cartArrayList.add(fav);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return cartArrayList;
    }

    /**
     * For a non-empty type T, the query becomes SELECT * FROM homedata where test_type=? with T
     * bound as the argument. An empty type leaves where blank and whereArgs null, so every home
     * row is returned. A null type throws at isEmpty.
     */
    public ArrayList<testListModels> getHomeByType(String test_type) {
        ArrayList<testListModels> homeArrayList = new ArrayList<>();
        String where = "";
        String[] whereArgs = null;
        if (!test_type.isEmpty()) {
            where = " where " + KEY_TEST_TYPE + "=?";
            whereArgs = new String[]{test_type};
        }
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * " + " FROM " + TABLE_HOME + where, whereArgs);
        if (cursor.moveToFirst()) {
            do {
                testListModels fav = new testListModels();
                fav.setTestid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ID)));
                fav.settestName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME)));
                fav.settestPic(cursor.getString(cursor.getColumnIndexOrThrow(KEY_PICURL)));
                fav.settestDescr(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DESCR)));
                fav.setmrp(cursor.getString(cursor.getColumnIndexOrThrow(KEY_MRP)));
                fav.setofferPice(cursor.getString(cursor.getColumnIndexOrThrow(KEY_OFFER_PRICE)));
                fav.setidDept(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IDDEPT)));
                fav.setWingid(cursor.getString(cursor.getColumnIndexOrThrow(KEY_IDWING)));
                fav.setWingName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_WING_NAME)));
                fav.setWingType(cursor.getString(cursor.getColumnIndexOrThrow(KEY_WING_TYPE)));
                fav.setDeptName(cursor.getString(cursor.getColumnIndexOrThrow(KEY_DEPT_NAME)));
                fav.settestType(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TEST_TYPE)));
                fav.setView(cursor.getString(cursor.getColumnIndexOrThrow(KEY_VIEW)));
                fav.setLikes(cursor.getString(cursor.getColumnIndexOrThrow(KEY_LIKES)));
                fav.setRating(cursor.getString(cursor.getColumnIndexOrThrow(KEY_RATING)));
                fav.setreportAfter(cursor.getString(cursor.getColumnIndexOrThrow(KEY_REPORT_AFTER)));
                homeArrayList.add(fav);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return homeArrayList;
    }

    /**
     * Reports whether any home row matches the type, using the same rule as getHomeByType where an
     * empty type matches every row. It opens a readable handle and tests getCount rather than
     * moveToFirst.
     */
    public boolean isHomeDataExists(String test_type) {
        String where = "";
        String[] whereArgs = null;
        if (!test_type.isEmpty()) {
            where = " where " + KEY_TEST_TYPE + "=?";
            whereArgs = new String[]{test_type};
        }
        SQLiteDatabase db = this.getReadableDatabase();
        String selectString = "SELECT * FROM " + TABLE_HOME + where;

        // Execute the query
        Cursor cursor = db.rawQuery(selectString, whereArgs);

        boolean hasObject = false;
        Log.d("zzzzzz",cursor.getCount()+test_type);
        if (cursor.getCount() > 0) {
            // If the cursor returned is valid and has greater than 0 data, then there
            // is a data that matches the query.
            hasObject = true;
        }
        cursor.close();
        return hasObject;
    }

}
