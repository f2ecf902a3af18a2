/*
 * Static slots for Kotlin function callbacks, so that one component can register a handler and
 * another can call it without holding a reference to the first. Every field starts as null and is
 * set and read outside this class. Calling a slot that was never set throws NullPointerException,
 * and a new assignment replaces the earlier handler.
 */
package app.util;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;

/**
 * Static callback holders shared between components
 */
public final class TranslationCallbacks
{
    /**
     * Unlike the Unit-returning slots, this one and onLanguageSelected accept functions with any
     * return type.
     */
    public static kotlin.jvm.functions.Function1<? super TranslationHistory, ?> onRecentSearchClick;
    public static kotlin.jvm.functions.Function1<? super TranslationHistory, kotlin.Unit> onItemClick;
    public static kotlin.jvm.functions.Function1<? super TranslationHistory, kotlin.Unit> onItemSpeak;
    /**
     * The handler gets the history entry and the new favorite state as a boxed Boolean.
     */
    public static kotlin.jvm.functions.Function2<? super TranslationHistory, ? super Boolean, kotlin.Unit> onFavoriteChanged;
    public static kotlin.jvm.functions.Function2<? super String, ? super Integer, kotlin.Unit> onWordAction;
    /**
     * The handler gets the chosen language and an Integer whose meaning the caller decides.
     */
    public static kotlin.jvm.functions.Function2<? super LanguageModel, ? super Integer, ?>onLanguageSelected;
    public static kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onFlagOneChanged;
    public static kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onFlagTwoChanged;
    public static kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onFlagThreeChanged;
    public static kotlin.jvm.functions.Function1<? super TranslationHistory, kotlin.Unit> itemClickHandler;
    // The copy-to-translate and lock-screen switches changed elsewhere; the settings screen follows them.
    public static kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onCopyToggled;
    public static kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> lockScreenToggleCallback;
}
