/*
 * Retrofit interface that GETs a list of Dictionary entries from a full URL given on each call.
 */
package app.network;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.network.models.Dictionary;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

import java.util.List;

public interface DictionaryApi {
    @GET
    Call<List<Dictionary>> fetchDictionary(@Url String url);
}
