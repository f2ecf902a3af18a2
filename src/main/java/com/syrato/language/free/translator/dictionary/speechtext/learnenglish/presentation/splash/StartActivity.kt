/*
 * Decides, from how the app was launched and whether a live splash screen exists, whether to do
 * nothing, open the main screen, bring back or restart the splash, or run a full start sequence.
 * It reads the current splash through a weak reference, parses the deep link once, and passes four
 * facts to LaunchModeResolver. The resolved ordinal then picks a branch, and every branch except
 * the fallback ends by finishing this activity.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.splash

import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import androidx.core.content.edit
import com.hm.admanagerx.FirstClickInterBypass
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.main.MainActivity
import unnamed.AnalyticsTracker
import unnamed.AppComponents
import unnamed.AppLogger
import unnamed.BaseActivity
import unnamed.ColdStartDetector
import unnamed.ContextInitializer
import unnamed.CurrentActivityRef
import unnamed.DeepLinkParser
import unnamed.DeviceChecker
import unnamed.FallbackRouter
import unnamed.LaunchModeResolver
import unnamed.NextScreenResolver
import unnamed.PremiumChecker
import unnamed.SessionPrefs
import unnamed.SplashChecks

class StartActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so initialization is complete by the time the base class's
        // creation code runs.
        ContextInitializer.initialize(this@StartActivity)
        super.onCreate(savedInstanceState)
        // True when this activity is not its task's root but was started as a plain launcher
        // entry, meaning a relaunch into an existing task.
        val launchedFromHistory = !isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action == Intent.ACTION_MAIN
        val splash = CurrentActivityRef.ref.get() as SplashActivity?
        val liveSplash = splash?.takeIf { !it.isFinishing && !it.isDestroyed }
        val liveSplashTaskId = liveSplash?.taskId
        val hasSavedTaskId = liveSplashTaskId != null
        // Parse any deep link once; most branches below forward it.
        val deepLink = DeepLinkParser.parse(intent)

        // Branches follow the declaration order of the resolved launch mode.
        when (LaunchModeResolver.resolve(launchedFromHistory, ColdStartDetector.detect(), hasSavedTaskId, PremiumChecker.isPremium(this@StartActivity) || !DeviceChecker.isSupported(this@StartActivity)).ordinal) {
            0 -> Unit
            1 -> startActivity(Intent(this@StartActivity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).let { c -> if (deepLink != null) DeepLinkParser.applyTo(c, deepLink, DeepLinkParser.buildExtras(this@StartActivity, deepLink)) else c })
            2 -> if (deepLink == null) {
                // With no deep link, this brings forward the app task whose id matches the live
                // splash's task. A task whose info is null or throws never matches, and if no task
                // matches, a fresh splash is started.
                getSystemService(ActivityManager::class.java).appTasks.firstOrNull { task ->
                    runCatching { task.taskInfo?.let { info -> LaunchModeResolver.taskIdOf(info) } }.getOrNull() == liveSplashTaskId
                }?.moveToFront() ?: startActivity(Intent(this@StartActivity, SplashActivity::class.java))
            } else startActivity(Intent(this@StartActivity, SplashActivity::class.java).addFlags(872415232).let { DeepLinkParser.applyTo(it, deepLink, DeepLinkParser.buildExtras(this@StartActivity, deepLink)) })
            3 -> run {
                // True only for free users with no deep link.
                val allowedAds = !PremiumChecker.isPremium(this@StartActivity) && deepLink == null

                SplashChecks.check(allowedAds)

                // The pass flag is cleared so each full start sequence begins with it unset.
                if (FirstClickInterBypass.passUsed) {
                    FirstClickInterBypass.passUsed = false
                    AppLogger.log("first-click interstitial pass reset for a new session", "FirstClickInterBypass")
                }

                val prefs = AppComponents.components(this@StartActivity).prefs
                // The counter starts at 0 when absent, so the first launch stores 1.
                val appOpenCount = prefs.getInt("app_open_count", 0) + 1
                prefs.edit { putInt("app_open_count", appOpenCount) }
                val isNewSession = SessionPrefs.resetAllInterAdsOnce(this@StartActivity)

                // When the deep link resolves to no screen, the fallback chooses one based on
                // whether this is a new session.
                val next = NextScreenResolver.resolve(deepLink)
                    ?: NextScreenResolver.fallback(this@StartActivity, isNewSession)

                if (NextScreenResolver.needsReset(deepLink)) {
                    SessionPrefs.markSplashNextResetCompleted(this@StartActivity)
                }

                AnalyticsTracker.init(AppComponents.tracker(this@StartActivity))
                // Logs next.key() as the target even when a deep link is what gets opened below.
                AppComponents.tracker(this@StartActivity).logEvent("splash_end", mapOf("next" to next.key()))

                if (deepLink != null) {
                    AppComponents.openDeepLink(this@StartActivity, deepLink)
                } else {
                    NextScreenResolver.navigate(this@StartActivity, next)
                }
            }
            // With a deep link, the intent gets FLAG_ACTIVITY_NEW_TASK and the parsed extras;
            // otherwise a bare splash intent is started.
            4 -> startActivity(Intent(this@StartActivity, SplashActivity::class.java).also { c ->
                if (deepLink != null) c.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.let { c -> if (deepLink != null) DeepLinkParser.applyTo(c, deepLink, DeepLinkParser.buildExtras(this@StartActivity, deepLink)) else c })
            else -> {
                FallbackRouter.route()
                // Returns early so this activity is not finished after fallback routing.
                return
            }
        }

        // Runs after every numbered branch, including the no-op case 0.
        finish()
    }
}
