/*
 * Declares Retrofit endpoints for translation, word suggestions, Wikipedia search, Urban
 * Dictionary definitions, synonym lookup, translation feedback upload and Google translation. Each
 * method returns a Call that does nothing until the caller enqueues or executes it. Paths resolve
 * against the base URL of whichever Retrofit instance created the interface: paths starting with a
 * slash replace that base URL's path, while the two translate paths without one are appended to
 * it.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.network;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.Suggestion;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.detailActivity.urbanDictionary.Details;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.detailActivity.wikiPediaModel.WikiResult;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.googleTranslation.GoogleTranslation;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.translationActivity.Data;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.translationActivity.MicrosoftTranslator;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.detailScreen.WordRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * api-version=3.0 is fixed in the path; from and to are added as further query parameters, the
     * body list is serialized by the converter, and the content type and subscription key go out
     * as per-call headers.
     */
    @POST("translate?api-version=3.0")
    Call<List<MicrosoftTranslator>> getTranslation(@Query("from") String from,
                                                   @Query("to") String to


            , @Body List<Data> body,
                                                   @Header("Content-Type") String type,
                                                   @Header("Ocp-Apim-Subscription-Key") String subs

    );




    /**
     * Sends sp as a query parameter and expects a JSON array that maps to a list of suggestions.
     */
    @GET("/words")
    Call<List<Suggestion>> callSuggestions(@Query("sp") String sp);




    /**
     * All four query values are passed through as given, so the caller chooses the action, list,
     * search term and format.
     */
    @GET("/w/api.php")
    Call<WikiResult> getWikiResuls(@Query("action") String action,
                                   @Query("list") String list,
                                   @Query("srsearch") String srsearch,
                                   @Query("format") String format);

    /**
     * The two fixed headers are sent on every call; only the term varies.
     */
    @GET("/define")
    @Headers({
                    "X-RapidAPI-Host: mashape-community-urban-dictionary.p.rapidapi.com",
                    "X-RapidAPI-Key: YOUR_RAPIDAPI_KEY"

                    })
    Call<Details> getUrbanDetails(@Query("term") String term);

    /**
     * The key travels as a query parameter, so it appears in the request URL.
     */
    @GET("/thesaurus/v1")
    Call<WordRequest> getSynos(@Query("word") String word,
                               @Query("language") String language,
                               @Query("key") String key,
                               @Query("output") String output);



    /**
     * FormUrlEncoded is required for the Field parameters: the five values are posted as a form
     * body, and the reply is read as a String, which needs a converter able to produce String.
     */
    @FormUrlEncoded
    @POST("/dictionary/api/translationFeedbackIndex.php")
    Call<String> insertData(@Field("primaryID") String pId,
                                 @Field("inputWord") String inputWord,
                                 @Field("translatedWord") String translatedWord,
                                 @Field("sourceLanguage") String sourceLanguage,
                                 @Field("targetLanguage") String targetLanguage

    );



    /**
     * Every argument, including the text q, goes into the query string rather than a body, so
     * longer text makes the URL longer.
     */
    @POST("language/translate/v2")
    Call<GoogleTranslation> getGoogleTranslation(@Query("q") String q,
                                                 @Query("target") String target,@Query("format") String format,
                                                 @Query("source") String source,
                                                 @Query("key") String key);


}
