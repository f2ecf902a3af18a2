/*
 * Runs once a translation result arrives: it stores the translation and a key on the input
 * activity, then either shows an interstitial ad or saves history. History is saved on every path
 * except a loaded ad whose showAd returns a non-null result.
 */
package app.input.core

import app.util.AppUtils
import billing.client.util.TextFormatUtils
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.input.InputActivity

internal class InputResultTask(
    private val activity: InputActivity,
    private val text: String?,
    private val input: String
) : Runnable {
    override fun run() {
        activity.translatedWord = text!!
        // The key is built from the input, the source language name, the target language name and
        // the translation, in that order.
        activity.primaryId = TextFormatUtils.newBuilderWith(input).append(activity.sourceLanguageName).append(activity.targetLanguageName).append(activity.translatedWord).toString()
        if (!AppUtils.getBoolean(activity, "is_premium")) {
            // A search count below 1 turns ads off. With a count of 3, the counter goes from 1 to
            // 2 and then to 3, and on the third search this branch runs and resets the counter to
            // 1.
            if (1 <= activity.interAdSearchCount && activity.interAdSearchCount <= activity.interAdCounter) {
                activity.interAdCounter = 1
                if (activity.interAdPair != null) {
                    if (activity.interAdPair!!.isLoaded) {
                        // fall back to saving when no ad result is returned
                        if (activity.interAdPair!!.showAd(activity) == null) {
                            activity.saveHistory()
                        }
                    } else {
                        activity.saveHistory()
                    }
                } else {
                    activity.saveHistory()
                }
            } else {
                // The counter only grows on searches that show no ad, and premium users never
                // change it.
                ++activity.interAdCounter
                activity.saveHistory()
            }
        } else {
            activity.saveHistory()
        }
    }
}
