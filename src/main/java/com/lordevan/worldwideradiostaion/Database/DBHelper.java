/*
 * Creates and versions the SQLite database that stores saved radio stations in a single table of
 * category, name, stream link and image. Android calls onCreate the first time the database is
 * opened, and onUpgrade when DATABASE_VERSION is higher than the version stored on the device.
 * DataStorage builds its queries from the column constants declared here.
 */
package com.lordevan.worldwideradiostaion.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {


    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "radiostation";
    public static final String TABLE_NAME_RADIO = "radio";
    public static final String RADIO_COL_ID= "id";
    public static final String RADIO_COL_CAT = "radioCat";
    public static final String RADIO_COL_NAME = "radioName";
    public static final String RADIO_COL_LINK= "radioLink";
    public static final String RADIO_COL_IMAGE = "radioImage";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The id column is INTEGER PRIMARY KEY, so SQLite assigns it whenever an insert leaves it out.
     * Only the image column may hold null.
     */
    static final String CREATE_TABLE_RADIO = "CREATE TABLE " + TABLE_NAME_RADIO +
            " ( " + RADIO_COL_ID + " INTEGER PRIMARY KEY," +
            RADIO_COL_CAT + " TEXT NOT NULL,"+
            RADIO_COL_NAME + " TEXT NOT NULL,"+
            RADIO_COL_LINK + " TEXT NOT NULL," +
            RADIO_COL_IMAGE + " TEXT )";

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_RADIO);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops every saved row instead of migrating it, then recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_RADIO);
        onCreate(db);
    }
}
