/*
 * Serves lookups from a read-only SQLite dictionary that ships in the app's assets. The
 * constructor fixes the databases folder under the app's data directory. createDataBase copies the
 * asset there only when checkDataBase cannot open an existing file. openDataBase must then run
 * before any query, because every query method uses the handle it stores. All queries read the
 * "words" table: getCursor, getExactWord and getMatchingStates return cursors over lang_from and
 * _id that the caller moves and closes, while getResult and getResult2 map one _id to its lang_to
 * or lang_from text.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseClassDictionary extends SQLiteOpenHelper {
    private static String DB_NAME = "dictionary.db";
    /**
     * Static, so each new instance overwrites it; it always ends with a slash so that DB_NAME can
     * be appended directly.
     */
    private static String DB_PATH;
    private final Context myContext;
    private SQLiteDatabase myDataBase;

    public DatabaseClassDictionary(Context context) {
        // Version 1 with empty onCreate and onUpgrade, so the helper builds no schema; the tables
        // exist only through the copied asset file.
        super(context, DB_NAME, null, 1);
        this.myContext = context;
        String dataDir = context.getApplicationInfo().dataDir;
        DB_PATH = dataDir + "/databases/";
        File root = new File(DB_PATH);
        // The folder must exist before copyDataBase's FileOutputStream can create the file inside
        // it.
        if (!root.exists()) {
            root.mkdirs();
        }
    }

    // Copies the bundled dictionary database from the assets into the databases folder.
    private void copyDataBase() {
        try {
            InputStream myInput = this.myContext.getAssets().open(DB_NAME);
            String outFileName = DB_PATH + DB_NAME;
            OutputStream myOutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[2048];
            while (true) {
                int read = myInput.read(buffer);
                // read returns -1 at end of stream; testing <= 0 also stops on a zero-length read.
                if (read <= 0) {
                    break;
                }
                myOutput.write(buffer, 0, read);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } catch (Exception e) {
            // The empty or partial file is removed, so the next createDataBase copies again, and
            // the failure goes on to createDataBase's catch.
            new File(DB_PATH + DB_NAME).delete();
            Toast.makeText(this.myContext, e.toString(), Toast.LENGTH_LONG).show();
            throw new RuntimeException(e);
        }
    }

    public void createDataBase() {
        if (!checkDataBase()) {
            // The helper opens, and so creates, the database at this path, and is closed again so
            // the file is not held open while copyDataBase overwrites it.
            getReadableDatabase();
            close();
            try {
                copyDataBase();
            } catch (Exception e) {
                // The copy failure, already shown in a toast, is rethrown as an Error, which
                // callers catching only Exception will not catch.
                throw new Error("Error copying database");
            }
        }
    }

    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            // Opening fails with SQLiteException when the file is absent or not a valid database;
            // checkDB then stays null and the method returns false, which triggers a copy.
            checkDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        }
        if (checkDB != null) {
            checkDB.close();
        }
        if (checkDB != null) {
            return true;
        }
        return false;
    }

    public void openDataBase() throws SQLException {
        this.myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.OPEN_READONLY);
    }

    public Cursor getCursor() {
        Cursor res = null;
        try {
            // All rows are returned with no filter; on any failure, such as myDataBase still being
            // null because openDataBase was not called, the result is null.
            res = this.myDataBase.query("words", new String[]{"lang_from", "_id"}, null, null, null, null, null);
        } catch (Exception e) {
            System.out.print(e);
        }
        return res;
    }

    public String getName(Cursor cursor) {
        return cursor.getString(0);
    }

    public Cursor getExactWord(String data) {
        String SQL = "lang_from=?";
        String[] columns = {"lang_from", "_id"};
        Cursor cursor = null;
        try {
            // Exact, case-sensitive equality on lang_from, with the word bound as an argument
            // rather than pasted into the SQL.
            cursor = this.myDataBase.query("words", columns, SQL, new String[]{String.valueOf(data)}, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    String name = getName(cursor);
                    System.out.print(name);
                }
            }
        } catch (Exception e) {
            System.out.print(e);
        }
        return cursor;
    }

    public Cursor getMatchingStates(String data) {
        String SQL = "lang_from like ?";
        String[] columns = {"lang_from", "_id"};
        Cursor cursor = null;
        try {
            // Appending "%" makes LIKE a prefix search, so "app" matches "apple" and
            // "application"; SQLite's LIKE ignores ASCII case.
            cursor = this.myDataBase.query("words", columns, SQL, new String[]{data + "%"}, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    String name = getName(cursor);
                    System.out.print(name);
                }
            }
        } catch (Exception e) {
            System.out.print(e);
        }
        return cursor;
    }

    public Cursor getMatchingStates(String data, int totCol) {
        String SQL = "lang_from like ?";
        String[] columns = {"lang_from", "_id"};
        Cursor cursor = null;
        try {
            // The LIMIT rides inside the orderBy string: totCol 20 gives "_id ASC LIMIT 20", so at
            // most 20 rows return, ordered by _id.
            cursor = this.myDataBase.query("words", columns, SQL, new String[]{data + "%"}, null, null, "_id ASC LIMIT " + totCol);
            if (cursor != null && cursor.getCount() > 0) {
                String name = getName(cursor);
                System.out.print(name);
            }
        } catch (Exception e) {
            System.out.print(e);
        }
        return cursor;
    }

    /**
     * Returns lang_to (column 2) for the row with this id, or null if there is no such row or on
     * error. The cursor is closed on every path.
     */
    public String getResult(long s_id) {
        String[] columns = {"_id", "lang_from", "lang_to"};
        Cursor cursor = null;
        try {
            // The long id is written straight into the selection, so "_id=" + 57 gives the clause
            // _id=57.
            cursor = this.myDataBase.query("words", columns, "_id=" + s_id, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // Moves from before the first row onto the first row; one row is expected for a
                // given _id.
                cursor.moveToNext();
                String translation = cursor.getString(2);
                cursor.close();
                return translation;
            }
        } catch (Exception e) {
            System.out.print(e);
        }
        if (cursor != null) cursor.close();
        return null;
    }

    /**
     * Same lookup as getResult, but it returns lang_from (column 1), or null when there is no such
     * row or on error; the cursor is closed on every path.
     */
    public String getResult2(long s_id) {
        String[] columns = {"_id", "lang_from", "lang_to"};
        Cursor cursor = null;
        try {
            cursor = this.myDataBase.query("words", columns, "_id=" + s_id, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToNext();
                String word = cursor.getString(1);
                cursor.close();
                return word;
            }
        } catch (Exception e) {
            System.out.print(e);
        }
        if (cursor != null) cursor.close();
        return null;
    }

    /**
     * Closes the database opened by openDataBase as well as the helper's own.
     */
    @Override
    public synchronized void close() {
        // Null until openDataBase has run, so close is also safe to call straight after the copy
        // in createDataBase.
        if (this.myDataBase != null) {
            this.myDataBase.close();
        }
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
