/*
 * Stores and reads two SQLite tables, favorites and languages, turning each row into a
 * FavoriteWordsEntity or LanguageModel and back through Room. The constructor builds every insert,
 * delete and update adapter and every shared statement once, against the single RoomDatabase held
 * in __db. Each public method then uses one of them inside a transaction that is committed only
 * when setTransactionSuccessful is reached, so an exception rolls the work back. Writes copy
 * entity getters into numbered placeholders, and reads look up columns by name and fill new
 * objects through setters. Booleans are stored as 1 or 0 and read back as true for any nonzero
 * value.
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

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.entity.FavoriteWordsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Apart from __db, every field is a prepared adapter or statement reused for the object's whole
 * life, so calls share no other state.
 */
public final class FavoriteDao_Impl implements FavoriteDao {
  private final RoomDatabase __db;

  /**
   * Uses OR ABORT conflict handling and is used only by insertAll.
   */
  private final EntityInsertionAdapter<FavoriteWordsEntity> __insertionAdapterOfFavoriteWordsEntity;

  /**
   * Has the same columns as the field above but uses OR REPLACE, and is used only by insert. A
   * single insert therefore overwrites a conflicting row, while a batch insert fails.
   */
  private final EntityInsertionAdapter<FavoriteWordsEntity> __insertionAdapterOfFavoriteWordsEntity_1;

  private final EntityInsertionAdapter<LanguageModel> __insertionAdapterOfLanguageModel;

  /**
   * Matches rows by primaryId alone, so every other field of the entity passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<FavoriteWordsEntity> __deletionAdapterOfFavoriteWordsEntity;

  private final EntityDeletionOrUpdateAdapter<FavoriteWordsEntity> __updateAdapterOfFavoriteWordsEntity;

  /**
   * These three statements take no entity and are compiled once. Each call acquires one and
   * releases it again in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteLastInserted;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteWordsEntity = new EntityInsertionAdapter<FavoriteWordsEntity>(__db) {
      @Override
      public String createQuery() {
        // The nine column names here must stay in the same order as bind indices 1 to 9 below.
        // Adding or moving a column means changing both places.
        return "INSERT OR ABORT INTO `favorites` (`input`,`translated`,`isFavorite`,`targetLang`,`srcLang`,`srcCode`,`trCode`,`primaryId`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteWordsEntity value) {
        // Each nullable string gets an explicit bindNull branch, so a null getter value is stored
        // as SQL NULL in that column.
        if (value.getInputWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInputWord());
        }
        if (value.getTranslatedWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTranslatedWord());
        }
        final int _tmp;
        // true is written as 1 and false as 0. The readers turn these back with != 0.
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getTargetLang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTargetLang());
        }
        if (value.getSrcLang() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSrcLang());
        }
        if (value.getSrcCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSrcCode());
        }
        if (value.getTrCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTrCode());
        }
        if (value.getPrimaryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrimaryId());
        }
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    this.__insertionAdapterOfFavoriteWordsEntity_1 = new EntityInsertionAdapter<FavoriteWordsEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, SQLite deletes the conflicting row and inserts this one, so no value of
        // the old row survives unless the new entity carries it.
        return "INSERT OR REPLACE INTO `favorites` (`input`,`translated`,`isFavorite`,`targetLang`,`srcLang`,`srcCode`,`trCode`,`primaryId`,`isSelected`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteWordsEntity value) {
        if (value.getInputWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInputWord());
        }
        if (value.getTranslatedWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTranslatedWord());
        }
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getTargetLang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTargetLang());
        }
        if (value.getSrcLang() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSrcLang());
        }
        if (value.getSrcCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSrcCode());
        }
        if (value.getTrCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTrCode());
        }
        if (value.getPrimaryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrimaryId());
        }
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    this.__insertionAdapterOfLanguageModel = new EntityInsertionAdapter<LanguageModel>(__db) {
      @Override
      public String createQuery() {
        // languages rows also use REPLACE, so inserting a language that conflicts with a stored
        // row replaces it instead of throwing.
        return "INSERT OR REPLACE INTO `languages` (`languageName`,`languageCode`,`langMean`,`type`,`countryCode`,`header`,`b`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageModel value) {
        if (value.getLanguageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLanguageName());
        }
        if (value.getLanguageCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguageCode());
        }
        if (value.getLangMean() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLangMean());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getCountryCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCountryCode());
        }
        if (value.getHeader() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeader());
        }
        final int _tmp;
        // isB is stored in column b as 1 or 0.
        _tmp = value.isB() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__deletionAdapterOfFavoriteWordsEntity = new EntityDeletionOrUpdateAdapter<FavoriteWordsEntity>(__db) {
      @Override
      public String createQuery() {
        // A null primaryId is bound as NULL, and "= NULL" matches no row, so such an entity
        // deletes nothing.
        return "DELETE FROM `favorites` WHERE `primaryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteWordsEntity value) {
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryId());
        }
      }
    };
    this.__updateAdapterOfFavoriteWordsEntity = new EntityDeletionOrUpdateAdapter<FavoriteWordsEntity>(__db) {
      @Override
      public String createQuery() {
        // primaryId appears twice. Placeholder 8 sets it and placeholder 10 selects the row, and
        // both take the same getter value, so an update rewrites the key to its current value and
        // never moves a row to a new key.
        return "UPDATE OR ABORT `favorites` SET `input` = ?,`translated` = ?,`isFavorite` = ?,`targetLang` = ?,`srcLang` = ?,`srcCode` = ?,`trCode` = ?,`primaryId` = ?,`isSelected` = ? WHERE `primaryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteWordsEntity value) {
        if (value.getInputWord() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInputWord());
        }
        if (value.getTranslatedWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTranslatedWord());
        }
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getTargetLang() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTargetLang());
        }
        if (value.getSrcLang() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSrcLang());
        }
        if (value.getSrcCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSrcCode());
        }
        if (value.getTrCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTrCode());
        }
        if (value.getPrimaryId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrimaryId());
        }
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // This binds the WHERE key. If no row has this primaryId, the update changes nothing and
        // raises no error.
        if (value.getPrimaryId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrimaryId());
        }
      }
    };
    this.__preparedStmtOfDeleteLastInserted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The row with the greatest primaryId is chosen by SQLite's comparison of the stored
        // values. On an empty table the subquery yields NULL, and primaryId = NULL matches no row,
        // so nothing is deleted.
        final String _query = "DELETE FROM favorites WHERE primaryId = (SELECT MAX(primaryId) FROM favorites)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This matches with LIKE, not =. In the argument, '%' and '_' act as wildcards, and
        // SQLite's LIKE ignores ASCII case, so "ab_" removes both "abc" and "ABD".
        final String _query = "DELETE FROM favorites WHERE primaryId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorites";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FavoriteWordsEntity wordsEntity) {
    // Room throws here if the calling thread is inside a suspending transaction, where this
    // blocking call must not run.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in the
    // finally block rolls the insert back.
    __db.beginTransaction();
    try {
      // Uses the REPLACE adapter, so inserting an entity whose key already exists overwrites that
      // row rather than failing.
      __insertionAdapterOfFavoriteWordsEntity_1.insert(wordsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<FavoriteWordsEntity> wordsEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the ABORT adapter for the whole list inside one transaction. A conflict on any entity
      // throws and rolls back every row, including rows already inserted. An empty list inserts
      // nothing and commits.
      __insertionAdapterOfFavoriteWordsEntity.insert(wordsEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertLanguage(final LanguageModel languageModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses REPLACE, so calling this again for the same language keeps one row holding the latest
      // values.
      __insertionAdapterOfLanguageModel.insert(languageModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteWordsEntity wordsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted and the result is dropped here, so deleting an
      // entity that is not stored is silent.
      __deletionAdapterOfFavoriteWordsEntity.handle(wordsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FavoriteWordsEntity wordsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is dropped here too. An entity with no stored row changes
      // nothing.
      __updateAdapterOfFavoriteWordsEntity.handle(wordsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLastInserted() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction starts and released in the finally
    // block after endTransaction, so it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLastInserted.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLastInserted.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String primaryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null primaryId is bound as NULL. "LIKE NULL" evaluates to NULL, so no row is deleted.
    if (primaryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, primaryId);
    }
    // The argument is bound before the transaction starts. The finally block releases the
    // statement so the next acquire gets it back for new binding.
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
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every favorites row in one statement and leaves the languages table untouched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<FavoriteWordsEntity> getAll() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns rows, and
    // callers should not rely on insertion order.
    final String _sql = "SELECT * FROM favorites";
    // The argument count is 0 because the query has no placeholders. The pooled query object goes
    // back to the pool in the inner finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction so the whole cursor is filled from one view of the table,
    // even if another thread writes while the rows are read.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Column indices are looked up by name once, before the loop. If a column is missing,
        // getColumnIndexOrThrow throws instead of reading the wrong data.
        final int _cursorIndexOfInputWord = CursorUtil.getColumnIndexOrThrow(_cursor, "input");
        final int _cursorIndexOfTranslatedWord = CursorUtil.getColumnIndexOrThrow(_cursor, "translated");
        final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
        final int _cursorIndexOfTargetLang = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLang");
        final int _cursorIndexOfSrcLang = CursorUtil.getColumnIndexOrThrow(_cursor, "srcLang");
        final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "srcCode");
        final int _cursorIndexOfTrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trCode");
        final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
        final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
        // getCount sizes the list up front. A table with no rows gives an empty list, never null.
        final List<FavoriteWordsEntity> _result = new ArrayList<FavoriteWordsEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final FavoriteWordsEntity _item;
          _item = new FavoriteWordsEntity();
          final String _tmpInputWord;
          _tmpInputWord = _cursor.getString(_cursorIndexOfInputWord);
          _item.setInputWord(_tmpInputWord);
          final String _tmpTranslatedWord;
          _tmpTranslatedWord = _cursor.getString(_cursorIndexOfTranslatedWord);
          _item.setTranslatedWord(_tmpTranslatedWord);
          final boolean _tmpFavorite;
          final int _tmp;
          // Any nonzero stored value reads as true, so a stored 1 or 2 both mark the word as a
          // favorite.
          _tmp = _cursor.getInt(_cursorIndexOfFavorite);
          _tmpFavorite = _tmp != 0;
          _item.setFavorite(_tmpFavorite);
          final String _tmpTargetLang;
          _tmpTargetLang = _cursor.getString(_cursorIndexOfTargetLang);
          _item.setTargetLang(_tmpTargetLang);
          final String _tmpSrcLang;
          _tmpSrcLang = _cursor.getString(_cursorIndexOfSrcLang);
          _item.setSrcLang(_tmpSrcLang);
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
          _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
          _tmpIsSelected = _tmp_1 != 0;
          _item.setSelected(_tmpIsSelected);
          _result.add(_item);
        }
        // The transaction is marked successful only after every row is mapped. An exception while
        // mapping leaves it unmarked, and endTransaction ends it without a commit.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor is closed and the pooled query released before the outer finally block ends
        // the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FavoriteWordsEntity>> getAllFavorite() {
    final String _sql = "SELECT * FROM favorites";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // With inTransaction set to true, the callable runs again while the LiveData is observed and
    // the invalidation tracker reports a change to favorites. For example, each insert, update,
    // delete or deleteAll here triggers a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favorites"}, true, new Callable<List<FavoriteWordsEntity>>() {
      @Override
      public List<FavoriteWordsEntity> call() throws Exception {
        // The callable runs on Room's query executor rather than on the caller's thread, and each
        // run opens its own transaction.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfInputWord = CursorUtil.getColumnIndexOrThrow(_cursor, "input");
            final int _cursorIndexOfTranslatedWord = CursorUtil.getColumnIndexOrThrow(_cursor, "translated");
            final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfTargetLang = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLang");
            final int _cursorIndexOfSrcLang = CursorUtil.getColumnIndexOrThrow(_cursor, "srcLang");
            final int _cursorIndexOfSrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "srcCode");
            final int _cursorIndexOfTrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "trCode");
            final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryId");
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
            final List<FavoriteWordsEntity> _result = new ArrayList<FavoriteWordsEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final FavoriteWordsEntity _item;
              _item = new FavoriteWordsEntity();
              final String _tmpInputWord;
              _tmpInputWord = _cursor.getString(_cursorIndexOfInputWord);
              _item.setInputWord(_tmpInputWord);
              final String _tmpTranslatedWord;
              _tmpTranslatedWord = _cursor.getString(_cursorIndexOfTranslatedWord);
              _item.setTranslatedWord(_tmpTranslatedWord);
              final boolean _tmpFavorite;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfFavorite);
              _tmpFavorite = _tmp != 0;
              _item.setFavorite(_tmpFavorite);
              final String _tmpTargetLang;
              _tmpTargetLang = _cursor.getString(_cursorIndexOfTargetLang);
              _item.setTargetLang(_tmpTargetLang);
              final String _tmpSrcLang;
              _tmpSrcLang = _cursor.getString(_cursorIndexOfSrcLang);
              _item.setSrcLang(_tmpSrcLang);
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
              _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
              _tmpIsSelected = _tmp_1 != 0;
              _item.setSelected(_tmpIsSelected);
              _result.add(_item);
            }
            // Each rerun commits its own read transaction before handing the new list to
            // observers.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed here. The same bound query is reused on every rerun, so it
            // cannot be released after one pass.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Releases the shared query once, when the callable object is finalized, because every
        // recomputation runs that same query.
        _statement.release();
      }
    });
  }

  @Override
  public boolean isStared(final String primaryId) {
    // This uses LIKE, so wildcards in primaryId can match other rows. When several rows match, the
    // first row returned decides the result, and no ORDER BY fixes which row that is.
    final String _sql = "SELECT isFavorite FROM favorites WHERE primaryId LIKE ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (primaryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, primaryId);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final boolean _result;
        // No matching row gives false, so a word that is not stored and a stored word that is not
        // a favorite return the same value.
        if (_cursor.moveToFirst()) {
          final int _tmp;
          // Index 0 is the only selected column, isFavorite. Any nonzero value there gives true.
          _tmp = _cursor.getInt(0);
          _result = _tmp != 0;
        } else {
          _result = false;
        }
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
  public List<LanguageModel> getRecentUsedLang() {
    // Reads every languages row with no ORDER BY or LIMIT, so which entries count as recent
    // depends on the caller or on the stored fields.
    final String _sql = "SELECT * FROM languages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfLanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "languageName");
        final int _cursorIndexOfLanguageCode = CursorUtil.getColumnIndexOrThrow(_cursor, "languageCode");
        final int _cursorIndexOfLangMean = CursorUtil.getColumnIndexOrThrow(_cursor, "langMean");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
        final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
        // Column b is read by name and passed to setB as it is stored.
        final int _cursorIndexOfB = CursorUtil.getColumnIndexOrThrow(_cursor, "b");
        final List<LanguageModel> _result = new ArrayList<LanguageModel>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final LanguageModel _item;
          _item = new LanguageModel();
          final String _tmpLanguageName;
          _tmpLanguageName = _cursor.getString(_cursorIndexOfLanguageName);
          _item.setLanguageName(_tmpLanguageName);
          final String _tmpLanguageCode;
          _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
          _item.setLanguageCode(_tmpLanguageCode);
          final String _tmpLangMean;
          _tmpLangMean = _cursor.getString(_cursorIndexOfLangMean);
          _item.setLangMean(_tmpLangMean);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          _item.setType(_tmpType);
          final String _tmpCountryCode;
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
          _item.setCountryCode(_tmpCountryCode);
          final String _tmpHeader;
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
          _item.setHeader(_tmpHeader);
          final boolean _tmpB;
          final int _tmp;
          // b holds the 1 or 0 written by insertLanguage. Any nonzero value reads back as true.
          _tmp = _cursor.getInt(_cursorIndexOfB);
          _tmpB = _tmp != 0;
          _item.setB(_tmpB);
          _result.add(_item);
        }
        // The read transaction commits only after all language rows are mapped. An exception
        // before this point ends the transaction without a commit.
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
}
