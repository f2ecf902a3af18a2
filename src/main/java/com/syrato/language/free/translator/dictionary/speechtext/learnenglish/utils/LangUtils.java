/*
 * Two hard-coded language tables live here: a static lookup from display name to a short code, and
 * an instance method that builds an ordered list of Language objects, each carrying a name, an
 * image address, a tag and a code. Neither method keeps any state, and each call allocates and
 * fills a new collection, so a caller can change what it gets back without affecting later calls.
 * Both tables use the same display-name spellings, so a name read from a list entry can be used as
 * a key into the map. Nothing links the two tables in code, so they are edited separately.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.langModel.Language;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Has no fields and no explicit constructor, so the default public constructor is the only way to
 * get an instance for the non-static list method.
 */
public class LangUtils {

    /**
     * Returns a new HashMap keyed by exact display name. Lookup is case-sensitive and
     * character-exact: get("Hebrew") returns "iw", while get("hebrew") or any name not written
     * below returns null, so callers must handle a null result. HashMap iteration order is
     * unspecified, so this map cannot supply a display order; the list method is the ordered
     * source.
     */
    public static HashMap<String, String> getLangNameCodePair() {
        HashMap<String, String> map = new HashMap<>();
        // Every key appears once below, so no put overwrites an earlier one; adding a duplicate
        // name would silently replace its code rather than add a second entry.
        map.put("Afrikaans", "af");
        map.put("Albanian", "sq");
        map.put("Arabic", "ar");
        map.put("Armenian", "hy");
        map.put("Azerbaijani", "az");
        map.put("Basque", "eu");
        map.put("Bengali", "bn");
        map.put("Belarusian", "be");
        map.put("Bosnian", "bs");
        map.put("Bulgarian", "bg");
        map.put("Catalan", "ca");
        map.put("Cebuano", "ceb");
        map.put("Chichewa", "ny");
        // Codes are not all two letters: this one and the next carry a region suffix after a
        // hyphen, and others such as "ceb" and "hmn" are three letters. Code that parses, stores
        // or compares these values cannot assume a fixed length or format.
        map.put("Chinese Simplified", "zh-CN");
        map.put("Chinese Traditional", "zh-TW");
        map.put("Croatian", "hr");
        map.put("Czech", "cs");
        map.put("Danish", "da");
        map.put("Dutch", "nl");
        map.put("English", "en");
        map.put("Esperanto", "eo");
        map.put("Estonian", "et");
        map.put("Filipino", "tl");
        map.put("Finnish", "fi");
        map.put("French", "fr");
        map.put("Galician", "gl");
        map.put("Georgian", "ka");
        map.put("German", "de");
        map.put("Greek", "el");
        map.put("Gujarati", "gu");
        map.put("Haitian Creole", "ht");
        map.put("Hausa", "ha");
        // For Hebrew the map gives "iw". The list method's Hebrew entry uses "he-IL" as its third
        // argument and "iw" as its fourth, so this value lines up with the fourth argument, not
        // the third.
        map.put("Hebrew", "iw");
        map.put("Hindi", "hi");
        map.put("Hmong", "hmn");
        map.put("Hungarian", "hu");
        map.put("Icelandic", "is");
        map.put("Igbo", "ig");
        map.put("Indonesian", "id");
        map.put("Irish", "ga");
        map.put("Italian", "it");
        map.put("Japanese", "ja");
        map.put("Javanese", "jw");
        map.put("Kannada", "kn");
        map.put("Kazakh", "kk");
        map.put("Khmer", "km");
        map.put("Korean", "ko");
        map.put("Lao", "lo");
        map.put("Latin", "la");
        map.put("Latvian", "lv");
        map.put("Lithuanian", "lt");
        map.put("Macedonian", "mk");
        map.put("Malay", "ms");
        map.put("Maltese", "mt");
        map.put("Malagasy", "mg");
        map.put("Malayalam", "ml");
        map.put("Maori", "mi");
        map.put("Marathi", "mr");
        map.put("Mongolian", "mn");
        // The key is spelled exactly "Myanmar (Burnese)", parentheses included. Any caller that
        // looks it up must match that text character for character, or get null back.
        map.put("Myanmar (Burnese)", "my");
        map.put("Nepali", "ne");
        map.put("Norwegian", "no");
        map.put("Persian", "fa");
        map.put("Polish", "pl");
        map.put("Portuguese", "pt");
        map.put("Punjabi", "pa");
        map.put("Romanian", "ro");
        map.put("Russian", "ru");
        map.put("Serbian", "sr");
        map.put("Sesotho", "st");
        map.put("Sinhala", "si");
        map.put("Slovak", "sk");
        map.put("Slovenian", "sl");
        map.put("Somali", "so");
        map.put("Spanish", "es");
        map.put("Swahili", "sw");
        map.put("Swedish", "sv");
        map.put("Sundanese", "su");
        map.put("Tajik", "tg");
        map.put("Tamil", "ta");
        map.put("Telugu", "te");
        map.put("Thai", "th");
        map.put("Turkish", "tr");
        map.put("Ukrainian", "uk");
        map.put("Urdu", "ur");
        map.put("Uzbek", "uz");
        map.put("Vietnamese", "vi");
        map.put("Welsh", "cy");
        map.put("Yiddish", "yi");
        map.put("Yoruba", "yo");
        map.put("Zulu", "zu");
        return map;
    }

    /**
     * Builds a new ArrayList of Language objects in the order they are added below. Callers such
     * as pickers get a stable sequence, unlike the map. Each Language receives four strings: the
     * display name, an image address, a tag that may be empty, and a short code. Because this
     * method is not static, it needs an instance of LangUtils.
     */
    public ArrayList<Language> getLanguagesList() {
        ArrayList<Language> arrayList = new ArrayList<>();
        // Argument order is name, image address, tag, code. Here the tag is "af-ZA" and the code
        // is "af", the same value the map returns for "Afrikaans". So a selected entry's name can
        // be turned back into a code through getLangNameCodePair().
        arrayList.add(new Language("Afrikaans", "https://www.countryflags.io/za/flat/64.png", "af-ZA", "af"));
        arrayList.add(new Language("Albanian", "https://www.countryflags.io/al/flat/64.png", "sq", "sq"));
        arrayList.add(new Language("Arabic", "https://www.countryflags.io/sa/flat/64.png", "ar-SA", "ar"));
        arrayList.add(new Language("Armenian", "https://www.countryflags.io/am/flat/64.png", "hy-AM", "hy"));
        arrayList.add(new Language("Azerbaijani", "https://www.countryflags.io/az/flat/64.png", "az-AZ", "az"));
        arrayList.add(new Language("Basque", "https://www.countryflags.io/es/flat/64.png", "eu-ES", "eu"));
        arrayList.add(new Language("Belarusian", "https://www.countryflags.io/by/flat/64.png", "be", "be"));
        arrayList.add(new Language("Bengali", "https://www.countryflags.io/bd/flat/64.png", "bn-BD", "bn"));
        arrayList.add(new Language("Bosnian", "https://www.countryflags.io/ba/flat/64.png", "bs", "bs"));
        arrayList.add(new Language("Bulgarian", "https://www.countryflags.io/bg/flat/64.png", "bg-BG", "bg"));
        arrayList.add(new Language("Catalan", "https://www.countryflags.io/ca/flat/64.png", "ca-ES", "ca"));
        // The third argument is an empty string here, and likewise for Hmong, Malagasy, "Myanmar
        // (Burnese)" and Sesotho. Code that reads this value cannot assume it is non-empty.
        arrayList.add(new Language("Cebuano", "https://www.countryflags.io/ph/flat/64.png", "", "ceb"));
        arrayList.add(new Language("Chichewa", "https://www.countryflags.io/zw/flat/64.png", "ny", "ny"));
        // The tag and the code can differ entirely in form. Here the tag is "cmn-Hans-CN" and the
        // code is "zh-CN". Chinese Traditional pairs "cmn-Hant-TW" with "zh-TW". Both entries pass
        // the same image address, so the address cannot tell entries apart.
        arrayList.add(new Language("Chinese Simplified", "https://www.countryflags.io/cn/flat/64.png", "cmn-Hans-CN", "zh-CN"));
        arrayList.add(new Language("Chinese Traditional", "https://www.countryflags.io/cn/flat/64.png", "cmn-Hant-TW", "zh-TW"));
        arrayList.add(new Language("Croatian", "https://www.countryflags.io/hr/flat/64.png", "hr-HR", "hr"));
        arrayList.add(new Language("Czech", "https://www.countryflags.io/cz/flat/64.png", "cs-CZ", "cs"));
        arrayList.add(new Language("Danish", "https://www.countryflags.io/dk/flat/64.png", "da-DK", "da"));
        arrayList.add(new Language("Dutch", "https://www.countryflags.io/nl/flat/64.png", "nl-NL", "nl"));
        arrayList.add(new Language("English", "https://www.countryflags.io/us/flat/64.png", "en-US", "en"));
        // The image address repeats the one passed for English. No entry should be identified by
        // its image; use the name or code instead.
        arrayList.add(new Language("Esperanto", "https://www.countryflags.io/us/flat/64.png", "eo", "eo"));
        arrayList.add(new Language("Estonian", "https://www.countryflags.io/ee/flat/64.png", "et", "et"));
        arrayList.add(new Language("Filipino", "https://www.countryflags.io/ph/flat/64.png", "fil-PH", "tl"));
        arrayList.add(new Language("Finnish", "https://www.countryflags.io/fi/flat/64.png", "fi-FI", "fi"));
        arrayList.add(new Language("French", "https://www.countryflags.io/fr/flat/64.png", "fr-FR", "fr"));
        arrayList.add(new Language("Galician", "https://www.countryflags.io/es/flat/64.png", "gl-ES", "gl"));
        arrayList.add(new Language("Georgian", "https://www.countryflags.io/ge/flat/64.png", "ka-GE", "ka"));
        arrayList.add(new Language("German", "https://www.countryflags.io/de/flat/64.png", "de-DE", "de"));
        arrayList.add(new Language("Greek", "https://www.countryflags.io/gr/flat/64.png", "el-GR", "el"));
        arrayList.add(new Language("Gujarati", "https://www.countryflags.io/in/flat/64.png", "gu-IN", "gu"));
        arrayList.add(new Language("Haitian Creole", "https://www.countryflags.io/fr/flat/64.png", "ht", "ht"));
        arrayList.add(new Language("Hausa", "https://www.countryflags.io/gh/flat/64.png", "ha", "ha"));
        // The tag "he-IL" and the code "iw" share no prefix. Code that needs one form must read
        // the matching argument's value and cannot derive it from the other.
        arrayList.add(new Language("Hebrew", "https://www.countryflags.io/il/flat/64.png", "he-IL", "iw"));
        arrayList.add(new Language("Hindi", "https://www.countryflags.io/in/flat/64.png", "hi-IN", "hi"));
        arrayList.add(new Language("Hmong", "https://www.countryflags.io/cn/flat/64.png", "", "hmn"));
        arrayList.add(new Language("Hungarian", "https://www.countryflags.io/hu/flat/64.png", "hu-HU", "hu"));
        arrayList.add(new Language("Icelandic", "https://www.countryflags.io/is/flat/64.png", "is-IS", "is"));
        arrayList.add(new Language("Igbo", "https://www.countryflags.io/ng/flat/64.png", "ig", "ig"));
        arrayList.add(new Language("Indonesian", "https://www.countryflags.io/id/flat/64.png", "id-ID", "id"));
        arrayList.add(new Language("Irish", "https://www.countryflags.io/ie/flat/64.png", "ga", "ga"));
        arrayList.add(new Language("Italian", "https://www.countryflags.io/it/flat/64.png", "it-IT", "it"));
        arrayList.add(new Language("Japanese", "https://www.countryflags.io/jp/flat/64.png", "ja-JP", "ja"));
        arrayList.add(new Language("Javanese", "https://www.countryflags.io/id/flat/64.png", "jv-ID", "jv"));
        arrayList.add(new Language("Kannada", "https://www.countryflags.io/in/flat/64.png", "kn-IN", "kn"));
        arrayList.add(new Language("Kazakh", "https://www.countryflags.io/tr/flat/64.png", "kk", "kk"));
        arrayList.add(new Language("Khmer", "https://www.countryflags.io/kh/flat/64.png", "km-KH", "km"));
        arrayList.add(new Language("Korean", "https://www.countryflags.io/kr/flat/64.png", "ko-KR", "ko"));
        arrayList.add(new Language("Lao", "https://www.countryflags.io/la/flat/64.png", "lo-LA", "lo"));
        arrayList.add(new Language("Latin", "https://www.countryflags.io/ro/flat/64.png", "la", "la"));
        arrayList.add(new Language("Latvian", "https://www.countryflags.io/lv/flat/64.png", "lv-LV", "lv"));
        arrayList.add(new Language("Lithuanian", "https://www.countryflags.io/lt/flat/64.png", "lt-LT", "lt"));
        arrayList.add(new Language("Macedonian", "https://www.countryflags.io/mk/flat/64.png", "mk", "mk"));
        arrayList.add(new Language("Malay", "https://www.countryflags.io/my/flat/64.png", "ms-MY", "ms"));
        arrayList.add(new Language("Maltese", "https://www.countryflags.io/it/flat/64.png", "mt", "mt"));
        arrayList.add(new Language("Malagasy", "https://www.countryflags.io/id/flat/64.png", "", "mg"));
        arrayList.add(new Language("Malayalam", "https://www.countryflags.io/in/flat/64.png", "ml", "ml"));
        arrayList.add(new Language("Maori", "https://www.countryflags.io/nz/flat/64.png", "mi-NZ", "mi"));
        arrayList.add(new Language("Marathi", "https://www.countryflags.io/in/flat/64.png", "mr-IN", "mr"));
        arrayList.add(new Language("Mongolian", "https://www.countryflags.io/ru/flat/64.png", "mn", "mn"));
        arrayList.add(new Language("Myanmar (Burnese)", "https://www.countryflags.io/mm/flat/64.png", "", "my"));
        arrayList.add(new Language("Nepali", "https://www.countryflags.io/np/flat/64.png", "ne-NP", "ne"));
        // The tag begins with "nb" while the code is "no". As with Hebrew, the two values for one
        // language are not always prefix-related.
        arrayList.add(new Language("Norwegian", "https://www.countryflags.io/no/flat/64.png", "nb-NO", "no"));
        arrayList.add(new Language("Persian", "https://www.countryflags.io/ir/flat/64.png", "fa-IR", "fa"));
        arrayList.add(new Language("Polish", "https://www.countryflags.io/pl/flat/64.png", "pl-PL", "pl"));
        arrayList.add(new Language("Portuguese", "https://www.countryflags.io/pt/flat/64.png", "pt-PT", "pt"));
        arrayList.add(new Language("Punjabi", "https://www.countryflags.io/in/flat/64.png", "pa", "pa"));
        arrayList.add(new Language("Romanian", "https://www.countryflags.io/ro/flat/64.png", "ro-RO", "ro"));
        arrayList.add(new Language("Russian", "https://www.countryflags.io/ru/flat/64.png", "ru-RU", "ru"));
        arrayList.add(new Language("Serbian", "https://www.countryflags.io/rs/flat/64.png", "sr-RS", "sr"));
        arrayList.add(new Language("Sesotho", "https://www.countryflags.io/mm/flat/64.png", "", "st"));
        arrayList.add(new Language("Sinhala", "https://www.countryflags.io/lk/flat/64.png", "si-LK", "si"));
        arrayList.add(new Language("Slovak", "https://www.countryflags.io/sk/flat/64.png", "sk-SK", "sk"));
        arrayList.add(new Language("Slovenian", "https://www.countryflags.io/si/flat/64.png", "sl-SI", "sl"));
        arrayList.add(new Language("Somali", "https://www.countryflags.io/so/flat/64.png", "so", "so"));
        arrayList.add(new Language("Spanish", "https://www.countryflags.io/es/flat/64.png", "es-ES", "es"));
        arrayList.add(new Language("Sundanese", "https://www.countryflags.io/id/flat/64.png", "su-ID", "su"));
        arrayList.add(new Language("Swahili", "https://www.countryflags.io/tz/flat/64.png", "sw-TZ", "sw"));
        arrayList.add(new Language("Swedish", "https://www.countryflags.io/se/flat/64.png", "sv-SE", "sv"));
        arrayList.add(new Language("Tajik", "https://www.countryflags.io/in/flat/64.png", "tg-IN", "tg"));
        arrayList.add(new Language("Tamil", "https://www.countryflags.io/in/flat/64.png", "ta-IN", "ta"));
        arrayList.add(new Language("Telugu", "https://www.countryflags.io/in/flat/64.png", "te-IN", "te"));
        arrayList.add(new Language("Thai", "https://www.countryflags.io/th/flat/64.png", "th-TH", "th"));
        arrayList.add(new Language("Turkish", "https://www.countryflags.io/tr/flat/64.png", "tr", "tr"));
        arrayList.add(new Language("Ukrainian", "https://www.countryflags.io/ua/flat/64.png", "uk-UA", "uk"));
        arrayList.add(new Language("Urdu", "https://www.countryflags.io/pk/flat/64.png", "ur-PK", "ur"));
        arrayList.add(new Language("Uzbek", "https://www.countryflags.io/uz/flat/64.png", "uz", "uz"));
        arrayList.add(new Language("Vietnamese", "https://www.countryflags.io/vn/flat/64.png", "vi", "vi"));
        arrayList.add(new Language("Welsh", "https://www.countryflags.io/gb/flat/64.png", "cy", "cy"));
        arrayList.add(new Language("Yiddish", "https://www.countryflags.io/il/flat/64.png", "yi", "yi"));
        arrayList.add(new Language("Yoruba", "https://www.countryflags.io/br/flat/64.png", "yo", "yo"));
        arrayList.add(new Language("Zulu", "https://www.countryflags.io/za/flat/64.png", "zu", "zu"));
        // The list is built fresh on each call. Sorting or removing items from it does not change
        // what later calls return.
        return arrayList;
    }
}
