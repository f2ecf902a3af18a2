package app.network;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.network.models.Dictionary;

import i.j0.f_2;
import i.j0.y;

import java.util.List;

public interface DictionaryApi {
    /**
     * Takes the address to request as the url argument; the result carries a list of Dictionary
     * entries.
     */
    @f_2
    i.b_2<List<Dictionary>> fetchDictionary(@y String url);
}
