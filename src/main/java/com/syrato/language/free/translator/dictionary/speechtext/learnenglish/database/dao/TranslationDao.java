/*
 * Declares the translation-history operations. Writes take the entity, a list of entities or the
 * String primaryId. Reads come back either as a plain List returned to the caller or as LiveData
 * that observers receive. The favorite lookups key on the int id instead of the String primaryId.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.dao;

import androidx.lifecycle.LiveData;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;

import java.util.List;

/**
 * Queries on the translation table; app.dao.TranslationDaoImpl is the generated implementation.
 */
public interface TranslationDao {
    void insert(TranslationHistory history);

    void insertAll(List<TranslationHistory> list);

    void update(TranslationHistory history);

    void delete(TranslationHistory history);

    int updateItem(String primaryId, boolean fav);

    void deleteAll();

    void deleteById(String primaryId);

    List<TranslationHistory> getAll();

    LiveData<List<TranslationHistory>> getAllHistory();

    boolean getFavoriteById(int id);

    LiveData<Boolean> getFavorite(int id);

    LiveData<List<TranslationHistory>> getFavorites(boolean isFavorite);
}
