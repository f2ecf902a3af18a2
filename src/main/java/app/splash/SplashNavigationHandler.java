package app.splash;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.SplashActivity;

import app.util.AppUtils;

import g.i_2;
import g.m.b.e_2;

public final class SplashNavigationHandler extends e_2 implements g.m.a.a {
    public final SplashActivity activity;

    public SplashNavigationHandler(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }

    @Override
    public Object a() {
        // No check is made here, so every call to a() reaches AppUtils.openMainActivity.
        AppUtils.openMainActivity(this.activity);
        return i_2.a;
    }
}
