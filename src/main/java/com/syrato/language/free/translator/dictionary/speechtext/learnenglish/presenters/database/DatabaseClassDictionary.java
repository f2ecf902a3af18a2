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
import java.io.PrintStream;

/**
 * Serves a prebuilt, read-only word database that is copied from the app assets. There is no
 * schema of its own, which is why onCreate and onUpgrade are empty.
 */
public class DatabaseClassDictionary extends SQLiteOpenHelper {
    private static String DB_NAME = "dictionary.db";
    /**
     * This is static and set only by the constructor, so an instance must be built before any
     * path-based method runs.
     */
    private static String DB_PATH;
    private final Context myContext;
    private SQLiteDatabase myDataBase;

    public DatabaseClassDictionary(Context context) {
        super(context, DB_NAME, (SQLiteDatabase.CursorFactory) null, 1);
        this.myContext = context;
        String PACKAGE_NAME = context.getApplicationInfo().dataDir;
        // This resolves to the app's private databases folder, the same place SQLiteOpenHelper
        // keeps its files.
        DB_PATH = PACKAGE_NAME + "/databases/";
        File root = new File(DB_PATH);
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
                int length = read;
                if (read <= 0) {
                    break;
                }
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } catch (Exception e) {
            // The empty or partial file is removed, so the next createDataBase copies again, and
            // the failure goes on to createDataBase's catch.
            new File(DB_PATH + DB_NAME).delete();
            Context context = this.myContext;
            StringBuilder sb = new StringBuilder();
            StringBuilder append = sb.append("");
            StringBuilder append2 = append.append(e);
            Toast.makeText(context, append2.toString(), 1).show();
            throw new RuntimeException(e);
        }
    }

    /**
     * Copies the asset only when no openable file exists yet, so an existing copy is never
     * overwritten.
     */
    public void createDataBase() {
        if (!checkDataBase()) {
            // Opening and closing through the helper creates the databases folder and an empty
            // file, so the FileOutputStream that follows has a directory to write into.
            getReadableDatabase();
            close();
            try {
                copyDataBase();
            } catch (Exception e) {
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * The file is opened read-only (flag 1) just to probe it. A missing or unreadable file throws,
     * which is treated as "absent". The handle is closed before returning.
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            checkDB = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, (SQLiteDatabase.CursorFactory) null, 1);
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

    /**
     * Must be called before any query method. Until then myDataBase is null, so the queries fail
     * inside their catch blocks and return null.
     */
    public void openDataBase() throws SQLException {
        this.myDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, (SQLiteDatabase.CursorFactory) null, 1);
    }

    /**
     * Returns every word with its id, or null on failure. The caller owns the cursor and must
     * close it.
     */
    public Cursor getCursor() {
        Cursor res = null;
        try {
            res = this.myDataBase.query("words", new String[]{"lang_from", "_id"}, (String) null, (String[]) null, (String) null, (String) null, (String) null);
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            System.out.print(sb.append("").append(e).toString());
        }
        return res;
    }

    /**
     * Reads lang_from, which is column 0 in every projection used here, at the cursor's current
     * position.
     */
    public String getName(Cursor cursor) {
        String name = cursor.getString(0);
        return name;
    }

    /**
     * Exact match on lang_from, bound as a parameter. String.valueOf turns a null argument into
     * the text "null". The cursor is returned open, and the caller must close it.
     */
    public Cursor getExactWord(String data) {
        String SQL = "lang_from=?";
        String[] columns = {"lang_from", "_id"};
        Cursor cursor = null;
        try {
            Cursor cursor2 = this.myDataBase.query("words", columns, SQL, new String[]{String.valueOf(data)}, (String) null, (String) null, (String) null);
            cursor = cursor2;
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    String name = getName(cursor);
                    StringBuilder sb = new StringBuilder();
                    PrintStream printStream = System.out;
                    PrintStream printStream2 = printStream;
                    printStream2.print(sb.append("").append(name).toString());
                }
            }
        } catch (Exception e) {
            PrintStream printStream3 = System.out;
            StringBuilder sb2 = new StringBuilder();
            PrintStream printStream4 = printStream3;
            printStream4.print(sb2.append("").append(e).toString());
        }
        return cursor;
    }

    /**
     * Prefix search: "ab" becomes the pattern "ab%". Any % or _ in the input acts as a wildcard.
     * SQLite LIKE ignores ASCII case by default.
     */
    public Cursor getMatchingStates(String data) {
        String SQL = "lang_from like ?";
        String[] columns = {"lang_from", "_id"};
        Cursor cursor = null;
        try {
            Cursor cursor2 = this.myDataBase.query("words", columns, SQL, new String[]{data + "%"}, (String) null, (String) null, (String) null);
            cursor = cursor2;
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    String name = getName(cursor);
                    PrintStream printStream = System.out;
                    PrintStream printStream2 = printStream;
                    printStream2.print(new StringBuilder().append("").append(name).toString());
                }
            }
        } catch (Exception e) {
            PrintStream printStream3 = System.out;
            StringBuilder sb = new StringBuilder();
            PrintStream printStream4 = printStream3;
            printStream4.print(sb.append("").append(e).toString());
        }
        return cursor;
    }

    public Cursor getMatchingStates(String data, int totCol) {
        String SQL = "lang_from like ?";
        String[] columns = {"lang_from", "_id"};
        Cursor cursor = null;
        try {
            // The limit rides on the orderBy argument, e.g. totCol 20 gives "_id ASC LIMIT 20". A
            // value of 0 returns no rows, and a negative value means no limit in SQLite.
            Cursor cursor2 = this.myDataBase.query("words", columns, SQL, new String[]{data + "%"}, (String) null, (String) null, "_id ASC LIMIT " + totCol);
            cursor = cursor2;
            if (cursor != null && cursor.getCount() > 0) {
                String name = getName(cursor);
                PrintStream printStream = System.out;
                PrintStream printStream2 = printStream;
                printStream2.print(new StringBuilder().append("").append(name).toString());
            }
        } catch (Exception e) {
            PrintStream printStream3 = System.out;
            StringBuilder sb = new StringBuilder();
            printStream3.print(sb.append("").append(e).toString());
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
            cursor = this.myDataBase.query("words", columns, "_id=" + s_id, (String[]) null, (String) null, (String) null, (String) null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToNext();
                String s_toast = cursor.getString(2);
                cursor.close();
                return s_toast;
            }
        } catch (Exception e) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            StringBuilder append = sb.append("").append(e);
            printStream.print(append.toString());
        }
        if (cursor != null) cursor.close();
        return null;
    }

    /**
     * Same lookup as getResult, but returns lang_from (column 1).
     */
    public String getResult2(long s_id) {
        String[] columns = {"_id", "lang_from", "lang_to"};
        Cursor cursor = null;
        try {
            cursor = this.myDataBase.query("words", columns, "_id=" + s_id, (String[]) null, (String) null, (String) null, (String) null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToNext();
                String s_toast = cursor.getString(1);
                cursor.close();
                return s_toast;
            }
        } catch (Exception e) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            printStream.print(sb.append("").append(e).toString());
        }
        if (cursor != null) cursor.close();
        return null;
    }

    /**
     * Closes the database opened by openDataBase as well as the helper's own.
     */
    @Override
    public synchronized void close() {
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
