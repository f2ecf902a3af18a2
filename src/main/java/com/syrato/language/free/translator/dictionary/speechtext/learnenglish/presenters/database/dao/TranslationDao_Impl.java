/*
 * Stores and reads translation history rows in the `translation` table of the given RoomDatabase,
 * implementing TranslationDao. Each TranslationHistory maps to ten columns and back. Writes use
 * one of two routes: entity adapters that insert, delete or update by `id`, or shared prepared
 * statements that set the favorite flag, clear the table or delete by `primaryId`. Every write is
 * bound, run inside a transaction that commits only if setTransactionSuccessful is reached, and
 * any shared statement is released in a finally block. Reads resolve column indexes by name and
 * rebuild one entity per cursor row. getAllHistory wraps that read in LiveData that reruns when
 * the table changes, while getAll and findByFavorite return a list at once.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.entity.TranslationHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds no per-call state beyond reusable statements, so every method starts from the same
 * database handle and the adapters built once in the constructor.
 */
public final class TranslationDao_Impl implements TranslationDao {
  /**
   * Shared by every adapter, statement and query below; all transactions begin and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds a whole entity into the INSERT built by its createQuery; it is reused for single and
   * batch inserts.
   */
  private final EntityInsertionAdapter<TranslationHistory> __insertionAdapterOfTranslationHistory;

  /**
   * Uses only the entity's id; every other field of the passed object is ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<TranslationHistory> __deletionAdapterOfTranslationHistory;

  /**
   * Rewrites all ten columns of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<TranslationHistory> __updateAdapterOfTranslationHistory;

  /**
   * Changes only the favorite flag, for every row whose primaryId matches the pattern bound at
   * call time.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Pattern-matched delete on primaryId, as opposed to the id-based deletion adapter above.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Builds the adapters and statements, but the SQL text is only requested from createQuery when a
   * statement is first needed, so construction itself does not touch the database.
   */
  public TranslationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslationHistory = new EntityInsertionAdapter<TranslationHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 does not write
        // an explicit 0. OR ABORT makes a constraint conflict fail this statement instead of
        // replacing an existing row.
        return "INSERT OR ABORT INTO `translation` (`id`,`input_word`,`translated_word`,`isFavorite`,`srcLang`,`targetLang`,`srcCode`,`trCode`,`primaryId`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslationHistory value) {
        // Placeholder numbers 1 to 10 follow the column list in createQuery; reordering either
        // side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getInputWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInputWord());
        }
        if (value.getTranslatedWord() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTranslatedWord());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. The read paths below turn any nonzero value back into
        // true.
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getSrcLang() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSrcLang());
        }
        if (value.getTargetLang() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTargetLang());
        }
        if (value.getSrcCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSrcCode());
        }
        if (value.getTrCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTrCode());
        }
        if (value.getPrimaryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrimaryId());
        }
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
    this.__deletionAdapterOfTranslationHistory = new EntityDeletionOrUpdateAdapter<TranslationHistory>(__db) {
      @Override
      public String createQuery() {
        // Removes at most the rows with this exact id. A row whose id differs from the entity's id
        // stays untouched even if every other field matches.
        return "DELETE FROM `translation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslationHistory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTranslationHistory = new EntityDeletionOrUpdateAdapter<TranslationHistory>(__db) {
      @Override
      public String createQuery() {
        // `id` appears both in SET and in WHERE, so the row is found and rewritten with the same
        // id. Changing an entity's id before update therefore targets a different row rather than
        // renumbering the old one.
        return "UPDATE OR ABORT `translation` SET `id` = ?,`input_word` = ?,`translated_word` = ?,`isFavorite` = ?,`srcLang` = ?,`targetLang` = ?,`srcCode` = ?,`trCode` = ?,`primaryId` = ?,`isSelected` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslationHistory value) {
        stmt.bindLong(1, value.getId());
        if (value.getInputWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInputWord());
        }
        if (value.getTranslatedWord() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTranslatedWord());
        }
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getSrcLang() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSrcLang());
        }
        if (value.getTargetLang() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTargetLang());
        }
        if (value.getSrcCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSrcCode());
        }
        if (value.getTrCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTrCode());
        }
        if (value.getPrimaryId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrimaryId());
        }
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // Parameter 11 is the WHERE key and gets the same value as parameter 1.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfUpdateItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE treats `%` and `_` inside the bound primaryId as wildcards, and in SQLite it
        // ignores ASCII case. One call can therefore change several rows, all of whom get the same
        // flag.
        final String _query = "UPDATE translation SET isFavorite= ? WHERE primaryId LIKE ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM translation";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same LIKE matching as the favorite update, so a primaryId of "a%" would delete every row
        // whose primaryId starts with a or A.
        final String _query = "DELETE FROM translation WHERE primaryId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TranslationHistory translationHistory) {
    // Room rejects this blocking call when it is made inside a suspending transaction. The
    // begin/try/finally shape means that if the insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTranslationHistory.insert(translationHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<TranslationHistory> translationHistories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction. If any row aborts on a constraint, the
      // exception skips the commit and the rows inserted before it in this call are rolled back
      // too. An empty list commits nothing.
      __insertionAdapterOfTranslationHistory.insert(translationHistories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TranslationHistory translationHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, but this method drops it, so callers cannot
      // tell whether a row with that id existed.
      __deletionAdapterOfTranslationHistory.handle(translationHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TranslationHistory translationHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row updates nothing and raises no error.
      __updateAdapterOfTranslationHistory.handle(translationHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateItem(final String primaryId, final boolean isFavorite) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, or a fresh one if it is in use. It is bound before
    // the transaction starts and must be released in the finally block below so later calls can
    // reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItem.acquire();
    int _argIndex = 1;
    final int _tmp = isFavorite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // A null primaryId binds SQL NULL. `primaryId LIKE NULL` is never true, so no row changes and
    // the method returns 0.
    if (primaryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, primaryId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows changed. For example, three rows whose primaryId matches the
      // pattern give 3, and no match gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // endTransaction runs before release, so the statement is handed back only after the commit
      // or rollback has finished.
      __preparedStmtOfUpdateItem.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Empties the table in one statement inside a transaction. Observers of getAllHistory see the
    // change only after the commit.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String primaryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // As in updateItem, a null argument matches nothing, so the delete becomes a no-op rather than
    // clearing the table.
    if (primaryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, primaryId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded here, unlike in updateItem.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<TranslationHistory>> getAllHistory() {
    // The query is acquired once with zero arguments and reused on every re-run of the Callable,
    // instead of being rebuilt each time.
    final String _sql = "SELECT * FROM translation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the `translation` table. The `false` means the Callable is not wrapped in a
    // transaction. Each invalidation while the LiveData is active runs call again and posts a new
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"translation"}, false, new Callable<List<TranslationHistory>>() {
      @Override
      public List<TranslationHistory> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name keeps mapping correct regardless of the column order that
          // `SELECT *` returns. A missing column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfInputWord = CursorUtil.getColumnIndexOrThrow(_cursor, "input_word");
          final int _cursorIndexOfTranslatedWord = CursorUtil.getColumnIndexOrThrow(_cursor, "translated_word");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfSrcLang = CursorUtil.getColumnIndexOrThrow(_cursor, "srcLang");
          final int _cursorIndexOfTargetLang = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLang");
          final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "srcCode");
          final int _cursorIndexOfTrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trCode");
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          // Sized to the row count, so an empty table yields an empty list, never null.
          final List<TranslationHistory> _result = new ArrayList<TranslationHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TranslationHistory _item;
            _item = new TranslationHistory();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpInputWord;
            // Text columns come back as null when the stored value is NULL, and the setters
            // receive that null unchanged.
            _tmpInputWord = _cursor.getString(_cursorIndexOfInputWord);
            _item.setInputWord(_tmpInputWord);
            final String _tmpTranslatedWord;
            _tmpTranslatedWord = _cursor.getString(_cursorIndexOfTranslatedWord);
            _item.setTranslatedWord(_tmpTranslatedWord);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            // Only 0 maps to false. A stored 1, or any other nonzero number, reads as true.
            _tmpIsFavorite = _tmp != 0;
            _item.setFavorite(_tmpIsFavorite);
            final String _tmpSrcLang;
            _tmpSrcLang = _cursor.getString(_cursorIndexOfSrcLang);
            _item.setSrcLang(_tmpSrcLang);
            final String _tmpTargetLang;
            _tmpTargetLang = _cursor.getString(_cursorIndexOfTargetLang);
            _item.setTargetLang(_tmpTargetLang);
            final String _tmpSrcCode;
            _tmpSrcCode = _cursor.getString(_cursorIndexOfSrcCode);
            _item.setSrcCode(_tmpSrcCode);
            final String _tmpTrCode;
            _tmpTrCode = _cursor.getString(_cursorIndexOfTrCode);
            _item.setTrCode(_tmpTrCode);
            final String _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
            _item.setPrimaryId(_tmpPrimaryId);
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            _item.setSelected(_tmpIsSelected);
            // Rows are added in cursor order. Without an ORDER BY, SQLite defines no particular
            // order.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is released back to Room only when this Callable is garbage collected,
        // because the LiveData may re-run it at any time before that.
        _statement.release();
      }
    });
  }

  @Override
  public List<TranslationHistory> getAll() {
    // A new query object is acquired per call and released in the inner finally, so it is not
    // shared with getAllHistory.
    final String _sql = "SELECT * FROM translation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reading inside a transaction keeps the row count used for sizing and the rows walked by the
    // cursor from the same database state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfInputWord = CursorUtil.getColumnIndexOrThrow(_cursor, "input_word");
        final int _cursorIndexOfTranslatedWord = CursorUtil.getColumnIndexOrThrow(_cursor, "translated_word");
        final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
        final int _cursorIndexOfSrcLang = CursorUtil.getColumnIndexOrThrow(_cursor, "srcLang");
        final int _cursorIndexOfTargetLang = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLang");
        final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "srcCode");
        final int _cursorIndexOfTrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trCode");
        final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
        // Mapping is identical to getAllHistory; any schema change must be mirrored in all three
        // read methods.
        final List<TranslationHistory> _result = new ArrayList<TranslationHistory>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TranslationHistory _item;
          _item = new TranslationHistory();
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpInputWord;
          _tmpInputWord = _cursor.getString(_cursorIndexOfInputWord);
          _item.setInputWord(_tmpInputWord);
          final String _tmpTranslatedWord;
          _tmpTranslatedWord = _cursor.getString(_cursorIndexOfTranslatedWord);
          _item.setTranslatedWord(_tmpTranslatedWord);
          final boolean _tmpIsFavorite;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
          _tmpIsFavorite = _tmp != 0;
          _item.setFavorite(_tmpIsFavorite);
          final String _tmpSrcLang;
          _tmpSrcLang = _cursor.getString(_cursorIndexOfSrcLang);
          _item.setSrcLang(_tmpSrcLang);
          final String _tmpTargetLang;
          _tmpTargetLang = _cursor.getString(_cursorIndexOfTargetLang);
          _item.setTargetLang(_tmpTargetLang);
          final String _tmpSrcCode;
          _tmpSrcCode = _cursor.getString(_cursorIndexOfSrcCode);
          _item.setSrcCode(_tmpSrcCode);
          final String _tmpTrCode;
          _tmpTrCode = _cursor.getString(_cursorIndexOfTrCode);
          _item.setTrCode(_tmpTrCode);
          final String _tmpPrimaryId;
          _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
          _item.setPrimaryId(_tmpPrimaryId);
          final boolean _tmpIsSelected;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpIsSelected = _tmp_1 != 0;
          _item.setSelected(_tmpIsSelected);
          _result.add(_item);
        }
        // The commit is marked only after every row is mapped. A mapping exception leaves the read
        // transaction to end without it, which changes no data.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The cursor closes and the query is released before the outer finally ends the
        // transaction.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TranslationHistory> findByFavorite(final boolean isFavorite) {
    // isFavorite is matched with LIKE against 1 or 0, comparing text forms. Passing true binds 1
    // and returns the rows storing 1; passing false binds 0 and returns the rows storing 0.
    final String _sql = "SELECT * FROM translation WHERE isFavorite LIKE ?";
    // The 1 reserves one argument slot, matching the single placeholder bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isFavorite ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The argument is bound before the thread check and the transaction. A rejected call therefore
    // still has a bound but unreleased statement only if assertNotSuspendingTransaction throws.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfInputWord = CursorUtil.getColumnIndexOrThrow(_cursor, "input_word");
        final int _cursorIndexOfTranslatedWord = CursorUtil.getColumnIndexOrThrow(_cursor, "translated_word");
        final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
        final int _cursorIndexOfSrcLang = CursorUtil.getColumnIndexOrThrow(_cursor, "srcLang");
        final int _cursorIndexOfTargetLang = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLang");
        final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "srcCode");
        final int _cursorIndexOfTrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trCode");
        final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
        final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
        // When no row matches the flag, the result is an empty list.
        final List<TranslationHistory> _result = new ArrayList<TranslationHistory>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TranslationHistory _item;
          _item = new TranslationHistory();
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpInputWord;
          _tmpInputWord = _cursor.getString(_cursorIndexOfInputWord);
          _item.setInputWord(_tmpInputWord);
          final String _tmpTranslatedWord;
          _tmpTranslatedWord = _cursor.getString(_cursorIndexOfTranslatedWord);
          _item.setTranslatedWord(_tmpTranslatedWord);
          final boolean _tmpIsFavorite;
          final int _tmp_1;
          // The flag is read from the row rather than reused from the argument, so each item
          // reflects the stored value.
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
          _tmpIsFavorite = _tmp_1 != 0;
          _item.setFavorite(_tmpIsFavorite);
          final String _tmpSrcLang;
          _tmpSrcLang = _cursor.getString(_cursorIndexOfSrcLang);
          _item.setSrcLang(_tmpSrcLang);
          final String _tmpTargetLang;
          _tmpTargetLang = _cursor.getString(_cursorIndexOfTargetLang);
          _item.setTargetLang(_tmpTargetLang);
          final String _tmpSrcCode;
          _tmpSrcCode = _cursor.getString(_cursorIndexOfSrcCode);
          _item.setSrcCode(_tmpSrcCode);
          final String _tmpTrCode;
          _tmpTrCode = _cursor.getString(_cursorIndexOfTrCode);
          _item.setTrCode(_tmpTrCode);
          final String _tmpPrimaryId;
          _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
          _item.setPrimaryId(_tmpPrimaryId);
          final boolean _tmpIsSelected;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpIsSelected = _tmp_2 != 0;
          _item.setSelected(_tmpIsSelected);
          _result.add(_item);
        }
        // As in getAll, the commit is marked only after every matching row has been mapped.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Ends the read transaction last, after the cursor and query have been released in the inner
      // finally.
      __db.endTransaction();
    }
  }
}
