/*
 * On each broadcast it receives, the receiver checks connectivity and passes the result to a
 * single registered listener. Broadcasts that arrive before setConnectivityReceiverListener is
 * called are dropped.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkInfoReceiver extends BroadcastReceiver {
    /**
     * Holds only one listener; a later setConnectivityReceiverListener call replaces the earlier
     * one.
     */
    ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isOnline(context));
        }


    }

    /**
     * A null ConnectivityManager raises NullPointerException, which is logged and reported as
     * offline; appending the empty string keeps Log.e from receiving a null message.
     */
    private boolean isOnline(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();

            return (netInfo != null && netInfo.isConnected());
        } catch (NullPointerException e) {
            Log.e("online", e.getMessage() + "");
            return false;
        }
    }


    public void setConnectivityReceiverListener(ConnectivityReceiverListener listener) {
        this.connectivityReceiverListener = listener;
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
