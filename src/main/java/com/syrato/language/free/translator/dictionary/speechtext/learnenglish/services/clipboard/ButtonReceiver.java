/*
 * Handles a broadcast carrying a notificationId extra. For id 1 it opens MyAlertDialog and then
 * asks the system to close open system dialogs; any other id, or a missing extra read as 0, does
 * nothing.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.services.clipboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.widgets.MyAlertDialog;

public final class ButtonReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
      int notificationId = intent.getIntExtra("notificationId", 0);
      if (notificationId == 1) {
         Intent dialogIntent = new Intent(context.getApplicationContext(), MyAlertDialog.class);
         // A receiver's context is not an activity, so starting an activity from it needs the
         // new-task flag.
         dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(dialogIntent);
         context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
      }

   }
}
