/*
 * Reads and writes the `translation` table, mapping its ten columns to and from TranslationHistory
 * through the one RoomDatabase passed to the constructor. The constructor builds three entity
 * adapters (insert, delete by id, update by id) and three shared statements (set the favorite flag
 * by primaryId, delete every row, delete by primaryId). Each write method begins a transaction,
 * runs one of these, marks it successful and ends it in a finally block, so an exception leaves
 * the write uncommitted. getAll and getFavoriteById read once on the calling thread; the LiveData
 * methods give a Callable to the invalidation tracker, which reruns the query whenever
 * `translation` changes.
 */
package app.dao;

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

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.dao.TranslationDao;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslationDaoImpl implements TranslationDao {
  // Shared by every adapter and statement below, each of which receives it in its constructor.
  public final RoomDatabase __db;

  // Used by both insert and insertAll; the row is built from all ten fields of the object.
  public final EntityInsertionAdapter<TranslationHistory> __insertionAdapterOfTranslationHistory;

  // Matches the row by `id` alone; the other fields of the passed object are ignored.
  public final EntityDeletionOrUpdateAdapter<TranslationHistory> __deletionAdapterOfTranslationHistory;

  // Rewrites all ten columns of the row whose `id` matches the object's id.
  public final EntityDeletionOrUpdateAdapter<TranslationHistory> __updateAdapterOfTranslationHistory;

  // Each SharedSQLiteStatement is taken with acquire() and handed back with release(), so its
  // compiled statement can be reused across calls.
  public final SharedSQLiteStatement __preparedStmtOfUpdateItem;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public TranslationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslationHistory = new EntityInsertionAdapter<TranslationHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in `id` when the object's id is 0, leaving the key to the
        // table's own rule, and stores any other id as given; OR ABORT makes a constraint clash
        // stop this statement with an exception.
        return "INSERT OR ABORT INTO `translation` (`id`,`input_word`,`translated_word`,`isFavorite`,`srcLang`,`targetLang`,`srcCode`,`trCode`,`primaryId`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslationHistory value) {
        // Placeholder indexes 1 to 10 follow the column list in createQuery(); reordering columns there
        // means renumbering every bind here.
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
        // Booleans are stored as 1 or 0; every read in this class turns any nonzero value back
        // into true.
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
        // primaryId is a text column, and it is the key that updateItem and deleteById match
        // against.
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
        return "DELETE FROM `translation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslationHistory value) {
        // Only the key is bound; if no row has that id nothing is deleted and no error is raised.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTranslationHistory = new EntityDeletionOrUpdateAdapter<TranslationHistory>(__db) {
      @Override
      public String createQuery() {
        // `id` is bound twice, as the first SET value and as the WHERE key, both from getId(), so
        // this update never changes a row's id.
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
        // The eleventh placeholder is the WHERE key, bound to the same id as the first.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfUpdateItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE treats `%` and `_` in the argument as wildcards and, in SQLite's default, ignores
        // ASCII case, so "AB" also matches a primaryId of "ab".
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
        final String _query = "DELETE FROM translation WHERE primaryId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TranslationHistory history) {
    // Without setTransactionSuccessful, endTransaction discards the change, so a failed insert
    // leaves the table as it was.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTranslationHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<TranslationHistory> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One statement is rebound and run for each element instead of one per call.
      // An empty list runs nothing yet still commits; a null list throws NullPointerException.
      __insertionAdapterOfTranslationHistory.insert(list);
      // Reached only when every element went through; a failure skips it while endTransaction() still runs.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TranslationHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() returns how many rows changed; that count is dropped here, so updating a missing
      // id passes silently.
      __updateAdapterOfTranslationHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TranslationHistory history) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an object whose id is not in the table changes nothing and throws nothing.
      __deletionAdapterOfTranslationHistory.handle(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateItem(final String primaryId, final boolean fav) {
    __db.assertNotSuspendingTransaction();
    // Bound before the transaction begins; in the finally it ends before release(_stmt) hands the
    // statement back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItem.acquire();
    final int _tmp;
    _tmp = fav ? 1 : 0;
    _stmt.bindLong(1, _tmp);
    // A null primaryId binds NULL; LIKE NULL is never true, so no row changes and the method
    // returns 0.
    if (primaryId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, primaryId);
    }
    __db.beginTransaction();
    try {
      // The value from executeUpdateDelete() is returned unchanged to the caller.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateItem.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Empties the table in one statement; observers of the LiveData methods are then rerun by the
    // invalidation tracker.
    __db.assertNotSuspendingTransaction();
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
    // Same order as updateItem: bind, begin the transaction, then end it and release() in the finally.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // As in updateItem, a null primaryId matches no row, so nothing is deleted.
    if (primaryId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, primaryId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<TranslationHistory> getAll() {
    // Reads every row on the calling thread, in the order SQLite returns them; an empty table
    // gives an empty list.
    final String _sql = "SELECT * FROM translation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Unlike getAllHistory, the read sits between beginTransaction() and setTransactionSuccessful().
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are found by name, so the column order from SELECT * does not matter; a missing
        // column throws before mapping starts.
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
        // Presized from the row count so the list does not grow while rows are added.
        final List<TranslationHistory> _result = new ArrayList<TranslationHistory>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TranslationHistory _item;
          _item = new TranslationHistory();
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item.setId(_tmpId);
          final String _tmpInputWord;
          if (_cursor.isNull(_cursorIndexOfInputWord)) {
            _tmpInputWord = null;
          } else {
            _tmpInputWord = _cursor.getString(_cursorIndexOfInputWord);
          }
          _item.setInputWord(_tmpInputWord);
          final String _tmpTranslatedWord;
          if (_cursor.isNull(_cursorIndexOfTranslatedWord)) {
            _tmpTranslatedWord = null;
          } else {
            _tmpTranslatedWord = _cursor.getString(_cursorIndexOfTranslatedWord);
          }
          _item.setTranslatedWord(_tmpTranslatedWord);
          final boolean _tmpIsFavorite;
          final int _tmp;
          // isFavorite is read as an int and turned into true for any nonzero value, false for 0.
          _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
          _tmpIsFavorite = _tmp != 0;
          _item.setFavorite(_tmpIsFavorite);
          final String _tmpSrcLang;
          if (_cursor.isNull(_cursorIndexOfSrcLang)) {
            _tmpSrcLang = null;
          } else {
            _tmpSrcLang = _cursor.getString(_cursorIndexOfSrcLang);
          }
          _item.setSrcLang(_tmpSrcLang);
          final String _tmpTargetLang;
          if (_cursor.isNull(_cursorIndexOfTargetLang)) {
            _tmpTargetLang = null;
          } else {
            _tmpTargetLang = _cursor.getString(_cursorIndexOfTargetLang);
          }
          _item.setTargetLang(_tmpTargetLang);
          final String _tmpSrcCode;
          if (_cursor.isNull(_cursorIndexOfSrcCode)) {
            _tmpSrcCode = null;
          } else {
            _tmpSrcCode = _cursor.getString(_cursorIndexOfSrcCode);
          }
          _item.setSrcCode(_tmpSrcCode);
          final String _tmpTrCode;
          if (_cursor.isNull(_cursorIndexOfTrCode)) {
            _tmpTrCode = null;
          } else {
            _tmpTrCode = _cursor.getString(_cursorIndexOfTrCode);
          }
          _item.setTrCode(_tmpTrCode);
          final String _tmpPrimaryId;
          if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
            _tmpPrimaryId = null;
          } else {
            _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
          }
          _item.setPrimaryId(_tmpPrimaryId);
          final boolean _tmpIsSelected;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
          _tmpIsSelected = _tmp_1 != 0;
          _item.setSelected(_tmpIsSelected);
          _result.add(_item);
        }
        // Reached only after every row is mapped; a failure skips it, the cursor closes first,
        // then endTransaction() still runs.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TranslationHistory>> getAllHistory() {
    final String _sql = "SELECT * FROM translation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing false runs each read outside a transaction; the tracker runs call() when the
    // LiveData is observed and again after each change to `translation`, every time on the same
    // bound _statement.
    return __db.getInvalidationTracker().createLiveData(new String[]{"translation"}, false, new Callable<List<TranslationHistory>>() {
      @Override
      public List<TranslationHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same name-based column lookup as getAll, repeated on every rerun of the query.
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
          final List<TranslationHistory> _result = new ArrayList<TranslationHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TranslationHistory _item;
            _item = new TranslationHistory();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpInputWord;
            if (_cursor.isNull(_cursorIndexOfInputWord)) {
              _tmpInputWord = null;
            } else {
              _tmpInputWord = _cursor.getString(_cursorIndexOfInputWord);
            }
            _item.setInputWord(_tmpInputWord);
            final String _tmpTranslatedWord;
            if (_cursor.isNull(_cursorIndexOfTranslatedWord)) {
              _tmpTranslatedWord = null;
            } else {
              _tmpTranslatedWord = _cursor.getString(_cursorIndexOfTranslatedWord);
            }
            _item.setTranslatedWord(_tmpTranslatedWord);
            final boolean _tmpIsFavorite;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp != 0;
            _item.setFavorite(_tmpIsFavorite);
            final String _tmpSrcLang;
            if (_cursor.isNull(_cursorIndexOfSrcLang)) {
              _tmpSrcLang = null;
            } else {
              _tmpSrcLang = _cursor.getString(_cursorIndexOfSrcLang);
            }
            _item.setSrcLang(_tmpSrcLang);
            final String _tmpTargetLang;
            if (_cursor.isNull(_cursorIndexOfTargetLang)) {
              _tmpTargetLang = null;
            } else {
              _tmpTargetLang = _cursor.getString(_cursorIndexOfTargetLang);
            }
            _item.setTargetLang(_tmpTargetLang);
            final String _tmpSrcCode;
            if (_cursor.isNull(_cursorIndexOfSrcCode)) {
              _tmpSrcCode = null;
            } else {
              _tmpSrcCode = _cursor.getString(_cursorIndexOfSrcCode);
            }
            _item.setSrcCode(_tmpSrcCode);
            final String _tmpTrCode;
            if (_cursor.isNull(_cursorIndexOfTrCode)) {
              _tmpTrCode = null;
            } else {
              _tmpTrCode = _cursor.getString(_cursorIndexOfTrCode);
            }
            _item.setTrCode(_tmpTrCode);
            final String _tmpPrimaryId;
            if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
              _tmpPrimaryId = null;
            } else {
              _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
            }
            _item.setPrimaryId(_tmpPrimaryId);
            final boolean _tmpIsSelected;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp_1 != 0;
            _item.setSelected(_tmpIsSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; _statement must stay usable for the next
          // invalidation.
          _cursor.close();
        }
      }

      // call() can reuse _statement, so its release() is left to finalize() rather than after each
      // query.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public boolean getFavoriteById(final int id2) {
    // id2 is bound as an integer and carries no wildcard, so LIKE matches only an id with the same
    // text, e.g. 5 matches id 5 but not 15.
    final String _sql = "SELECT isFavorite FROM translation WHERE id LIKE ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id2);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // No matching row gives false, so a missing id and a row not marked favorite return the same
      // value.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // Column 0 is isFavorite, the only column selected.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Boolean> getFavorite(final int id2) {
    final String _sql = "SELECT isFavorite FROM translation WHERE id LIKE ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id2);
    // Unlike getFavoriteById, this keeps the missing case apart: the LiveData holds null when no
    // row matches.
    return __db.getInvalidationTracker().createLiveData(new String[]{"translation"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // A stored 1 or 2 gives true, 0 gives false, and a NULL column gives null.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TranslationHistory>> getFavorites(final boolean isFavorite) {
    // The flag is bound as 1 or 0, so the query returns either the favorite rows or the rest.
    final String _sql = "SELECT * FROM translation WHERE isFavorite LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isFavorite ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Unlike getAllHistory, this passes true and wraps each read in a transaction, as getAll
    // does.
    return __db.getInvalidationTracker().createLiveData(new String[]{"translation"}, true, new Callable<List<TranslationHistory>>() {
      @Override
      public List<TranslationHistory> call() throws Exception {
        // The transaction is opened inside call(), so each rerun reads within its own transaction.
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
            final List<TranslationHistory> _result = new ArrayList<TranslationHistory>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TranslationHistory _item;
              _item = new TranslationHistory();
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _item.setId(_tmpId);
              final String _tmpInputWord;
              if (_cursor.isNull(_cursorIndexOfInputWord)) {
                _tmpInputWord = null;
              } else {
                _tmpInputWord = _cursor.getString(_cursorIndexOfInputWord);
              }
              _item.setInputWord(_tmpInputWord);
              final String _tmpTranslatedWord;
              if (_cursor.isNull(_cursorIndexOfTranslatedWord)) {
                _tmpTranslatedWord = null;
              } else {
                _tmpTranslatedWord = _cursor.getString(_cursorIndexOfTranslatedWord);
              }
              _item.setTranslatedWord(_tmpTranslatedWord);
              final boolean _tmpIsFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
              _tmpIsFavorite = _tmp != 0;
              _item.setFavorite(_tmpIsFavorite);
              final String _tmpSrcLang;
              if (_cursor.isNull(_cursorIndexOfSrcLang)) {
                _tmpSrcLang = null;
              } else {
                _tmpSrcLang = _cursor.getString(_cursorIndexOfSrcLang);
              }
              _item.setSrcLang(_tmpSrcLang);
              final String _tmpTargetLang;
              if (_cursor.isNull(_cursorIndexOfTargetLang)) {
                _tmpTargetLang = null;
              } else {
                _tmpTargetLang = _cursor.getString(_cursorIndexOfTargetLang);
              }
              _item.setTargetLang(_tmpTargetLang);
              final String _tmpSrcCode;
              if (_cursor.isNull(_cursorIndexOfSrcCode)) {
                _tmpSrcCode = null;
              } else {
                _tmpSrcCode = _cursor.getString(_cursorIndexOfSrcCode);
              }
              _item.setSrcCode(_tmpSrcCode);
              final String _tmpTrCode;
              if (_cursor.isNull(_cursorIndexOfTrCode)) {
                _tmpTrCode = null;
              } else {
                _tmpTrCode = _cursor.getString(_cursorIndexOfTrCode);
              }
              _item.setTrCode(_tmpTrCode);
              final String _tmpPrimaryId;
              if (_cursor.isNull(_cursorIndexOfPrimaryId)) {
                _tmpPrimaryId = null;
              } else {
                _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
              }
              _item.setPrimaryId(_tmpPrimaryId);
              final boolean _tmpIsSelected;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelected);
              _tmpIsSelected = _tmp_1 != 0;
              _item.setSelected(_tmpIsSelected);
              _result.add(_item);
            }
            // Marked successful only after every row is mapped; an exception skips this, and
            // endTransaction in the outer finally still runs.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        // Releases the bound query once the Callable is finalized, as in getAllHistory.
        _statement.release();
      }
    });
  }
}
