/*
 * Robolectric tests of MagicTranslationActivity's consent flow and of SettingsGuideActivity's
 * default guide. consent opens the activity with magic_mode 1, which shows the disclosure.
 * continueToSettingsAndBack taps Continue and checks that the accessibility settings were started.
 * It then stops the activity, can enable ScreenReaderService in secure settings, and restarts and
 * resumes the activity as a returning user would. What the screen shows after that return depends
 * on whether the service is enabled and on the install source the package manager reports.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.magic

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInstaller
import android.provider.Settings
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ComposeTree
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presentation.magic.service.ScreenReaderService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The consent steps of the screen reader and the settings guide, as a user goes through them. */
@RunWith(RobolectricTestRunner::class)
class MagicScreensTest {
    /**
     * Used to resolve strings, to build the ComponentName and to reach the content resolver and
     * the package manager.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun consent(): ActivityController<MagicTranslationActivity> = Robolectric.buildActivity(
        MagicTranslationActivity::class.java, Intent(app, MagicTranslationActivity::class.java).putExtra("magic_mode", 1),
    ).setup().also { ComposeTree.settle() }

    /** Continue on the disclosure: the accessibility settings open, and the user comes back. */
    private fun continueToSettingsAndBack(controller: ActivityController<MagicTranslationActivity>, turnedOn: Boolean) {
        // The Continue button is found by its localized label.
        ComposeTree.click(controller.get().window.decorView, app.getString(R.string.v3_continue))
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(controller.get()).nextStartedActivity.action)
        // Pausing and stopping stand for the user leaving for the settings app.
        controller.pause().stop()
        if (turnedOn) {
            // The enabled-services setting holds flattened component names. Writing this app's
            // reader there marks it as turned on.
            val reader = ComponentName(app, ScreenReaderService::class.java).flattenToString()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, reader)
        }
        // restart and resume replay the return to the app. The assertions after this see what the
        // screen did on that return.
        controller.restart().resume()
        ComposeTree.settle()
    }

    @Test
    fun consentContinueOpensTheSettings_andAGrantedAccessOnReturnShowsTheToastAndFinishes() {
        val controller = consent()
        // The disclosure is the first step shown with magic_mode 1.
        assertTrue(ComposeTree.texts(controller.get().window.decorView).contains(app.getString(R.string.magic_disclosure_title)))

        continueToSettingsAndBack(controller, turnedOn = true)

        // With access granted, the toast carries the notification text and the screen closes.
        assertEquals(app.getString(R.string.magic_notification_text), ShadowToast.getTextOfLatestToast())
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun aSideloadedInstallComingBackWithoutAccess_getsTheRestrictedStep() {
        // The install source is recorded as a downloaded file; every other argument is null.
        shadowOf(app.packageManager).setInstallSourceInfo(
            app.packageName, null, null, null, null, null, PackageInstaller.PACKAGE_SOURCE_DOWNLOADED_FILE,
        )
        val controller = consent()

        // Coming back without the reader turned on.
        continueToSettingsAndBack(controller, turnedOn = false)

        // Instead of closing, the screen stays on the restricted step.
        assertFalse(controller.get().isFinishing)
        val screen = controller.get().window.decorView
        assertTrue(ComposeTree.texts(screen).contains(app.getString(R.string.magic_restricted_title)))
        ComposeTree.click(screen, app.getString(R.string.magic_open_app_info))
        // Open app info starts the app details settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(controller.get()).nextStartedActivity.action)
    }

    @Test
    fun theGuideWithoutAKind_orWithAnUnknownOne_isTheOverlayGuide() {
        // One intent without guide_kind and one with 7. Both must show the overlay guide.
        for (intent in listOf(Intent(app, SettingsGuideActivity::class.java), Intent(app, SettingsGuideActivity::class.java).putExtra("guide_kind", 7))) {
            val guide = Robolectric.buildActivity(SettingsGuideActivity::class.java, intent).setup().get()
            // Settling lets the guide's Compose content draw before its texts are read.
            ComposeTree.settle()
            assertTrue(ComposeTree.texts(guide.window.decorView).contains(app.getString(R.string.magic_guide_overlay_title)))
        }
    }
}
