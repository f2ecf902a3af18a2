package app.main.coroutines;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

import app.util.AppUtils;

import g.i_2;
import g.m.a.b_2;
import g.m.b.d_2;
import g.m.b.e_2;

public final class HistoryItemClickAction extends e_2 implements b_2 {
    public final MainActivity activity;

    public HistoryItemClickAction(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public Object g(Object historyArg) {
        TranslationHistory translationHistory = (TranslationHistory) historyArg;
        d_2.e(translationHistory, "it");
        AppUtils.navigateToWord(this.activity, translationHistory, "general");
        return i_2.a;
    }
}
