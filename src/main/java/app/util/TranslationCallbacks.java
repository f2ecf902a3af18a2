package app.util;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;

/**
 * Static callback holders shared between components
 */
public final class TranslationCallbacks
{
    /**
     * Static fields start null and hold one callback each; assigning replaces the previous one.
     * Whatever a callback captures stays reachable until the field is cleared.
     */
    public static kotlin.jvm.functions.Function1<? super TranslationHistory, ?> onItemDelete;
    public static g.m.a.b_2<? super TranslationHistory, g.i_2> onItemClick;
    public static g.m.a.b_2<? super TranslationHistory, g.i_2> onItemSpeak;
    public static g.m.a.c_2<? super TranslationHistory, ? super Boolean, g.i_2> onFavoriteChanged;
    public static g.m.a.c_2<? super String, ? super Integer, g.i_2> onWordAction;
    public static g.m.a.c_2<? super LanguageModel, ? super Integer, ?>onLanguageSelected;
    public static g.m.a.b_2<? super Boolean, g.i_2> onFlagOneChanged;
    public static g.m.a.b_2<? super Boolean, g.i_2> onFlagTwoChanged;
    public static g.m.a.b_2<? super Boolean, g.i_2> onFlagThreeChanged;
    public static kotlin.jvm.functions.Function1<? super TranslationHistory, kotlin.Unit> itemClickHandler;
    // The copy-to-translate and lock-screen switches changed elsewhere; the settings screen follows them.
    public static g.m.a.b_2<? super Boolean, g.i_2> onCopyToggled;
    public static g.m.a.b_2<? super Boolean, g.i_2> lockScreenToggleCallback;
}
