package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    public static boolean containsWhiteSpace(String text) {
        return text.matches(".*\\s.*");
    }

    /**
     * Ids of dictionary.db words that the lock screen skips. The list is empty, so none is
     * skipped.
     */
    public static List<Integer> getOffensiveWordsList() {
        return new ArrayList<>();
    }
}
