/*
 * SQLite helper for a local database with a single patient table. onCreate builds the table on
 * first open, and onUpgrade drops and rebuilds it.
 */
package com.ixroto;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LocalDatabase extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "qmarks_patho_local.db";

    public LocalDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // idpat is the local autoincrement key, and patid is a separate column that is stored as
        // given.
        db.execSQL("CREATE TABLE patient(idpat INTEGER primary key autoincrement, patid INTEGER, regno TEXT,"
                + " pname TEXT, email TEXT, mob TEXT, add1 TEXT, age INTEGER, longitude TEXT, latitude TEXT,"
                + " idcity INTEGER, catcode INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change deletes every stored patient row, so raising DATABASE_VERSION wipes
        // local data.
        db.execSQL("DROP TABLE IF EXISTS patient");
        onCreate(db);
    }
}
