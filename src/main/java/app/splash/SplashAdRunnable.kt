/*
 * Splash-screen Runnable that tries to show the interstitial ad and opens the main activity
 * directly when showAd reports it was not shown.
 */
package app.splash

import com.dev.bytes.adsmanager.InterAdPair
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.SplashActivity
import app.util.AppUtils

class SplashAdRunnable(
    private val interAd: InterAdPair,
    private val splashActivity: SplashActivity
) : Runnable {

    override fun run() {
        if (!interAd.showAd(splashActivity)) AppUtils.openMainActivity(splashActivity)
    }
}
