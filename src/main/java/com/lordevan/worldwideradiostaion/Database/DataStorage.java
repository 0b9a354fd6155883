/*
 * Reads and writes saved stations in the radio table through DBHelper, converting between rows and
 * FavoritereadModel objects. Each public method opens the database itself, runs one statement and
 * closes it before returning, so callers need no setup and hold no connection between calls.
 * Stations are found and deleted by name, and nothing in the table stops two rows from sharing a
 * name.
 */
package com.lordevan.worldwideradiostaion.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lordevan.worldwideradiostaion.Model.FavoritereadModel;

import java.util.ArrayList;

public class DataStorage {


    private DBHelper dbHelper;
    /**
     * Reassigned on every dbOpen call, so it only holds a usable handle between an open and the
     * matching close inside one method.
     */
    private SQLiteDatabase database;


    public DataStorage(Context context) {

        dbHelper = new DBHelper(context);
    }


    private void dbOpen()
    {
        database = dbHelper.getWritableDatabase();
    }

    private void dbClose()
    {
        dbHelper.close();
    }

    /**
     * Inserts one row from the model's four fields and lets SQLite assign the id. insert returns
     * the new row id, or -1 on failure, so the result is true only when a row was written.
     */
    public boolean insertProfile (FavoritereadModel favoritereadModel) {

        dbOpen();
        ContentValues cvProfileValue = new ContentValues();
        cvProfileValue.put(DBHelper.RADIO_COL_CAT, favoritereadModel.getFav_cat());
        cvProfileValue.put(DBHelper.RADIO_COL_NAME, favoritereadModel.getFav_name());
        cvProfileValue.put(DBHelper.RADIO_COL_LINK, favoritereadModel.getFav_link());
        cvProfileValue.put(DBHelper.RADIO_COL_IMAGE, favoritereadModel.getFav_img());

        long inserted = database.insert(DBHelper.TABLE_NAME_RADIO, null, cvProfileValue);

        dbClose();
        return inserted > 0;
    }

    //Get data select
    public ArrayList<FavoritereadModel>  getAllProfile() {

        ArrayList<FavoritereadModel> profileModels = new ArrayList<FavoritereadModel>();

        dbOpen();
        String selectQuery = "SELECT  * FROM " + DBHelper.TABLE_NAME_RADIO;

        Cursor cursor = database.rawQuery(selectQuery, null);
        // When the cursor has no rows the loop is skipped, and the method returns an empty list
        // rather than null.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            // Walks the rows by count, starting from moveToFirst and advancing with moveToNext at
            // the end of each pass. The id column is never read into the model.
            for (int i = 0; i < cursor.getCount(); i++) {

                String Fav_cat = cursor.getString(cursor.getColumnIndex(DBHelper.RADIO_COL_CAT));
                String Name = cursor.getString(cursor.getColumnIndex(DBHelper.RADIO_COL_NAME));
                String Link = cursor.getString(cursor.getColumnIndex(DBHelper.RADIO_COL_LINK));
                String Image = cursor.getString(cursor.getColumnIndex(DBHelper.RADIO_COL_IMAGE));


                FavoritereadModel profileModel = new FavoritereadModel(Fav_cat, Name,Link,Image);
                profileModels.add(profileModel);
                cursor.moveToNext();

            }
        }

        cursor.close();
        database.close();
        dbClose();

        return profileModels;
    }


    /**
     * Matches radioName against the radioName column and returns the first matching row. Returns null
     * when nothing matches or anything throws.
     */
    public String[] SelectFavData(String radioName) {
        // The array is sized by the cursor's column count, which is five for this table. Only the
        // first four slots are filled, by column position in creation order: id, category, name,
        // link. The image slot at index 4 stays null.
        String[] FavData = null;
        try {
            dbOpen();

            // The name is bound as a ? argument, not concatenated into the where clause.
            Cursor mCursor = database.query(DBHelper.TABLE_NAME_RADIO, new String[]{"*"},
                    DBHelper.RADIO_COL_NAME + "=?", new String[]{String.valueOf(radioName)}, null, null, null, null);

            if (mCursor != null && mCursor.moveToFirst()) {
                FavData = new String[mCursor.getColumnCount()];

                FavData[0] = mCursor.getString(0);
                FavData[1] = mCursor.getString(1);
                FavData[2] = mCursor.getString(2);
                FavData[3] = mCursor.getString(3);
            }

            mCursor.close();
            database.close();

        } catch (Exception e) {

            FavData = null;
        }
        return FavData;
    }


    /**
     * Removes every row whose name equals radioName and returns how many rows were removed. A
     * result of 0 means no match, and -1 means an exception was thrown.
     */
    public long DeleteData(String radioName) {

        long deleted = -1;
        try {
            dbOpen();
            deleted = database.delete(DBHelper.TABLE_NAME_RADIO, "radioName"
                    + "= ?", new String[]{String.valueOf(radioName)});
            database.close();
            dbClose();
        } catch (Exception e) {

            deleted = -1;
        }
        return deleted;
    }


}
