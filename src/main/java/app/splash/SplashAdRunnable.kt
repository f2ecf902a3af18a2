package app.splash

import com.dev.bytes.adsmanager.InterAdPair
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.SplashActivity

/**
 * Runnable that shows the interstitial ad over the splash activity when run.
 */
class SplashAdRunnable(
    private val interAd: InterAdPair,
    private val splashActivity: SplashActivity
) : Runnable {

    override fun run() {
        interAd.showAd(splashActivity)
    }
}
