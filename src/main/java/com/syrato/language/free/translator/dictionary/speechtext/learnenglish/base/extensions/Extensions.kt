/*
 * Hands the network check straight to app.dao.isInternetAvailable and returns its answer
 * unchanged.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.base.extensions

import android.content.Context
import app.dao.isInternetAvailable

fun isNetworkAvailable(context: Context): Boolean = isInternetAvailable(context)
