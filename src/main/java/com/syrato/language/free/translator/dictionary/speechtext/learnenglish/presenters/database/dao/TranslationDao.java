/*
 * Declares the older screens' translation-history operations on
 * presenters.database.entity.TranslationHistory. Writes take the entity, a list or the String
 * primaryId. Reads come back as LiveData for observers, as a full plain List, or as a plain List
 * filtered on the favorite flag.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.dao;

import androidx.lifecycle.LiveData;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.entity.TranslationHistory;

import java.util.List;

/**
 * Queries on the translation table; TranslationDao_Impl holds their SQL.
 */
public interface TranslationDao {
    void insert(TranslationHistory translationHistory);

    void insertAll(List<TranslationHistory> translationHistories);

    void delete(TranslationHistory translationHistory);

    void update(TranslationHistory translationHistory);

    int updateItem(String primaryId, boolean isFavorite);

    void deleteAll();

    void deleteById(String primaryId);

    LiveData<List<TranslationHistory>> getAllHistory();

    List<TranslationHistory> getAll();

    List<TranslationHistory> findByFavorite(boolean isFavorite);
}
