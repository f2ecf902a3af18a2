/*
 * Declares the favorites operations. Writes take the entity, a list of entities or the String
 * primaryId. Reads return a plain List to the caller, or LiveData for observers. The same
 * interface also reaches the languages table through LanguageModel, inserting one language and
 * reading back the recently used ones.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.dao;

import androidx.lifecycle.LiveData;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.entity.FavoriteWordsEntity;

import java.util.List;

/**
 * Queries on the favorites and languages tables; FavoriteDao_Impl holds their SQL.
 */
public interface FavoriteDao {
    void insert(FavoriteWordsEntity wordsEntity);

    void insertAll(List<FavoriteWordsEntity> wordsEntities);

    void insertLanguage(LanguageModel languageModel);

    void delete(FavoriteWordsEntity wordsEntity);

    void update(FavoriteWordsEntity wordsEntity);

    void deleteLastInserted();

    void deleteById(String primaryId);

    void deleteAll();

    List<FavoriteWordsEntity> getAll();

    LiveData<List<FavoriteWordsEntity>> getAllFavorite();

    boolean isStared(String primaryId);

    List<LanguageModel> getRecentUsedLang();
}
