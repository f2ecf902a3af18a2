/*
 * Fetches random rows from the `words` table and turns each into a TodaysWordEntity built from its
 * lang_from, lang_to and _id columns. The two methods differ only in their LIMIT, one row or five.
 * Each acquires a RoomSQLiteQuery, runs it through DBUtil.query against the shared database, maps
 * the rows in cursor order, then closes the cursor and releases the statement in a finally block.
 * Neither uses a transaction.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TodaysWordEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TodaysWordDaoImpl implements TodaysWordDao {
  // The database every query in this class runs against, set once in the constructor.
  public final RoomDatabase __db;

  public TodaysWordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<TodaysWordEntity> getRandomWord() {
    // ORDER BY RANDOM() shuffles every row before LIMIT keeps the first, so repeated calls can
    // return different words; an empty table gives an empty list, not null.
    final String _sql = "SELECT * FROM words ORDER BY RANDOM() LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order from SELECT * does not matter; a missing
      // column throws before any row is read.
      final int _cursorIndexOfLangFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_from");
      final int _cursorIndexOfLangTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_to");
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      // Sized from the row count, which is at most 1 here.
      final List<TodaysWordEntity> _result = new ArrayList<TodaysWordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TodaysWordEntity _item;
        final String _tmpLangFrom;
        // A NULL text column becomes a null field, never an empty string.
        if (_cursor.isNull(_cursorIndexOfLangFrom)) {
          _tmpLangFrom = null;
        } else {
          _tmpLangFrom = _cursor.getString(_cursorIndexOfLangFrom);
        }
        final String _tmpLangTo;
        if (_cursor.isNull(_cursorIndexOfLangTo)) {
          _tmpLangTo = null;
        } else {
          _tmpLangTo = _cursor.getString(_cursorIndexOfLangTo);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOf_id);
        _item = new TodaysWordEntity(_tmpLangFrom,_tmpLangTo,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before release(), and both run on every exit, including exceptions.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TodaysWordEntity> getRandomWords() {
    // Same mapping as getRandomWord, but up to five rows, and no row appears twice; a table
    // holding three rows yields a list of three.
    final String _sql = "SELECT * FROM words ORDER BY RANDOM() LIMIT 5";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLangFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_from");
      final int _cursorIndexOfLangTo = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_to");
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final List<TodaysWordEntity> _result = new ArrayList<TodaysWordEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TodaysWordEntity _item;
        final String _tmpLangFrom;
        if (_cursor.isNull(_cursorIndexOfLangFrom)) {
          _tmpLangFrom = null;
        } else {
          _tmpLangFrom = _cursor.getString(_cursorIndexOfLangFrom);
        }
        final String _tmpLangTo;
        if (_cursor.isNull(_cursorIndexOfLangTo)) {
          _tmpLangTo = null;
        } else {
          _tmpLangTo = _cursor.getString(_cursorIndexOfLangTo);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOf_id);
        _item = new TodaysWordEntity(_tmpLangFrom,_tmpLangTo,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
