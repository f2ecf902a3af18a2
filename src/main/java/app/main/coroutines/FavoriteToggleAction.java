package app.main.coroutines;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

import app.dao.ActivityExtensionsKt;

import g.i_2;
import g.m.a.c_2;
import g.m.b.d_2;
import g.m.b.e_2;

public final class FavoriteToggleAction extends e_2 implements c_2 {
    public final MainActivity activity;

    public FavoriteToggleAction(MainActivity mainActivity) {
        super(2);
        this.activity = mainActivity;
    }

    @Override
    public Object c(Object historyArg, Object favoriteArg) {
        TranslationHistory translationHistory = (TranslationHistory) historyArg;
        boolean booleanValue = (Boolean) favoriteArg;
        d_2.e(translationHistory, "model");
        ActivityExtensionsKt.runInScope$default(null, new SetFavoriteRoutine(translationHistory, booleanValue, this.activity, null), 1, null);
        return i_2.a;
    }
}
