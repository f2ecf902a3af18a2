/*
 * Offers two static helpers: one builds a Google translation call from the Google Retrofit client,
 * the other reports whether the device has a connected active network.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.models.googleTranslation.GoogleTranslation;

import retrofit2.Call;

public class NetworkController {

    public static Call<GoogleTranslation> callGoogleTransApi(String txt, String to, String from, String key) {

        ApiInterface googleInterface = ApiClient
                .getGoogleRetrofit()
                .create(ApiInterface.class);
        // The caller's to becomes the target and format is fixed to text; the returned Call still
        // has to be enqueued or executed.
        return googleInterface.getGoogleTranslation(txt, to,"text", from, key);

    }


    public static boolean isOnline(Activity context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that into false.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        boolean res = netInfo != null && netInfo.isConnected();

        return res;
    }

}
