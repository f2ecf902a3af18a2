/*
 * Handles a broadcast carrying an int extra "notificationId": only the value 1 acts, opening the
 * MyAlertDialog activity and then asking the system to close its open dialogs. Any other value, or
 * a missing extra (read as 0), does nothing.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.widgets.MyAlertDialog;

public class ButtonReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int notificationId = intent.getIntExtra("notificationId", 0);
        if (notificationId == 1) {
            Intent menuIntent = new Intent(context.getApplicationContext(), MyAlertDialog.class);
            // Required to start an activity from a receiver's context.
            menuIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(menuIntent);
            // Sent after the activity start, so the notification shade or other system dialog
            // closes and the new dialog is left in view.
            context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
        }
    }
}
