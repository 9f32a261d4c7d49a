/*
 * Reads wallpaper image entries of one type from a bundled SQLite database: the first call copies
 * the asset into the app's database path, then every call opens that copy read-only, collects the
 * img column of matching rows in rowid order and closes it.
 */
package com.galvitor.walter.e;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galvitor.walter.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The wallpaper list shipped as assets/bizhi.db, copied to the app's database folder on first use.
 */
public class SQLdm {
    private static final String DB_NAME = "bizhi.db";

    public static ArrayList<String> queryBizhiList(String type) throws IOException {
        File file = App.getContext().getDatabasePath(DB_NAME);
        // The copy is made only when no file exists yet, so later calls reuse it.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = App.getContext().getAssets().open(DB_NAME);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[4096];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            }
        }
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The type is bound as a parameter instead of being spliced into the SQL text; a type with
        // no rows yields an empty list.
        Cursor cursor = db.rawQuery("select img from bizhimodel where type = ? order by rowid", new String[]{type});
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return list;
    }
}
