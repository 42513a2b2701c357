/*
 * Stand-in for the com.lit.pal ORM's database connector (not the ORM's own code): opens one SQLite
 * database for the application; the models' tables are made when a model is first used.
 */
package com.lit.pal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lit.pal.LitPalApplication;

public class Connector {

    private static SQLiteOpenHelper helper;

    private static Context helperContext;

    public static synchronized SQLiteDatabase getDatabase() {
        Context context = LitPalApplication.getContext();
        if (helper == null || helperContext != context) {
            if (helper != null) {
                helper.close();
            }
            helperContext = context;
            helper = new SQLiteOpenHelper(context, "litpal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }
}
