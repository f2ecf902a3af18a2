/*
 * Registers a NetworkInfoReceiver for connectivity broadcasts, removes the active network, sends
 * the broadcast and checks that the listener heard exactly one change, with false.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoReceiverTest {

    @Test
    public void aConnectivityChangeReachesTheListener() {
        Context context = RuntimeEnvironment.getApplication();
        List<Boolean> changes = new ArrayList<>();
        NetworkInfoReceiver receiver = new NetworkInfoReceiver();
        receiver.setConnectivityReceiverListener(changes::add);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the receiver reports no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcast delivery is posted to the main looper, so the looper must drain before the
        // list is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), changes);
    }
}
