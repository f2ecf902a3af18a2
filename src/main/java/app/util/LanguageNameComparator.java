/*
 * Orders LanguageModel objects by language name with case ignored, through one shared INSTANCE.
 */
package app.util;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.LanguageModel;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageNameComparator implements Comparator {
    public static final LanguageNameComparator INSTANCE = new LanguageNameComparator();

    @Override
    public final int compare(Object a, Object b) {
        // Arguments of any other type throw ClassCastException.
        LanguageModel o1 = (LanguageModel) a;
        LanguageModel o2 = (LanguageModel) b;
        String firstNameLang = o1.getLanguageName();
        // A null language name on either side throws instead of sorting first or last.
        Intrinsics.checkNotNullExpressionValue(firstNameLang, "o1.languageName");
        String secondNameLang = o2.getLanguageName();
        Intrinsics.checkNotNullExpressionValue(secondNameLang, "o2.languageName");
        Intrinsics.checkNotNullParameter(firstNameLang, "$this$compareTo");
        Intrinsics.checkNotNullParameter(secondNameLang, "other");
        // For example, "english" and "English" compare as 0, and "arabic" sorts before "English"
        // because a comes before e.
        return firstNameLang.compareToIgnoreCase(secondNameLang);
    }
}
