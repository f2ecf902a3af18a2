/*
 * Gives this package its own names for three app.dao helpers: the network check, the
 * speech-language check and coroutine launching. Each call is forwarded unchanged, with no logic
 * added.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.helpers.extensions

import android.content.Context
import app.dao.isInternetAvailable
import app.dao.isSpeechSupported
import app.dao.runInCoroutine
import kotlinx.coroutines.CoroutineScope

fun isNetworkAvailable(context: Context): Boolean = isInternetAvailable(context)

fun isLanguageSupported(code: String?): Boolean = isSpeechSupported(code)

fun launchInScope(block: suspend CoroutineScope.() -> Unit) = runInCoroutine(block = block)
