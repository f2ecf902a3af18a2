/*
 * Runs as a sticky started service that, once created, listens for screen broadcasts and launches
 * LockScreenActivity. A screen-off hands off to a short-lived thread, which posts messages to a
 * Handler. The Handler reads the target language and ad flag from TinyDB and starts the activity
 * with them as extras. A user-present event on a secure keyguard instead sends a broadcast scoped
 * to this package. onCreate opens the dictionary database and registers the receiver, and
 * onDestroy undoes both.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.services.lockScreen;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.DatabaseClassDictionary;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.lockScreen.LockScreenActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.Constants;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.TinyDB;

import java.util.Random;

/**
 * Listens for screen events while running. Each screen-off opens LockScreenActivity with the stored
 * target language.
 */
public class LockScreenService extends Service {
    DatabaseClassDictionary dictionaryDB;
    /**
     * This flag and the two language fields below are reread from TinyDB on every handled message,
     * so a settings change takes effect at the next screen-off.
     */
    boolean isLockSreenAd;
    String selectedWord;
    String trLangCodeOnline;
    String trLangName;
    /**
     * Created with no Looper argument, so it binds to the thread that constructs the service,
     * which is the main thread; messages posted from the background thread in
     * startWallpaperInBackground are handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // No word is drawn here: LockScreenActivity takes its own from TodaysWordsDatabase, and
                // drawing ids up to 36793 in the small bundled dictionary.db took thousands of queries.
                LockScreenService.this.trLangCodeOnline = TinyDB.getInstance(LockScreenService.this).getString("target_language_code_online");
                LockScreenService.this.trLangName = TinyDB.getInstance(LockScreenService.this).getString("target_language_name_online");
                LockScreenService.this.isLockSreenAd = TinyDB.getInstance(LockScreenService.this).getBoolean("is_lock_screen_ad");
                // The code and the name fall back independently: a null or empty code becomes fr,
                // and a null or empty name becomes French, so a stored code with no stored name is
                // sent paired with French.
                if (LockScreenService.this.trLangCodeOnline == null || LockScreenService.this.trLangCodeOnline.equals("")) {
                    LockScreenService.this.trLangCodeOnline = "fr";
                }
                if (LockScreenService.this.trLangName == null || LockScreenService.this.trLangName.equals("")) {
                    LockScreenService.this.trLangName = "French";
                }
                Intent intent = new Intent(LockScreenService.this, LockScreenActivity.class);
                // A Service has no task of its own, so NEW_TASK is needed to start an activity
                // from it; EXCLUDE_FROM_RECENTS keeps the activity out of the recent apps list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.putExtra("target_code", LockScreenService.this.trLangCodeOnline);
                intent.putExtra("target_name", LockScreenService.this.trLangName);
                intent.putExtra("is_lock_screen_ad", LockScreenService.this.isLockSreenAd);
                LockScreenService.this.startActivity(intent);
            }
            super.handleMessage(msg);
        }
    };
    private BroadcastReceiver lockScreenReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Screen-on is received but does nothing; only screen-off and user-present lead to
            // work.
            if (!Intent.ACTION_SCREEN_ON.equals(action)) {
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    Log.i("screen", "service screen off");
                    LockScreenService.this.startWallpaperInBackground();
                } else if (Intent.ACTION_USER_PRESENT.equals(action) && ((KeyguardManager) LockScreenService.this.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure()) {
                    Intent broadcast = new Intent("com.syrato.language.free.translator.dictionary.speechtext.learnenglish.lockscreen");
                    broadcast.setPackage(LockScreenService.this.getPackageName());
                    LockScreenService.this.sendBroadcast(broadcast);
                }
            }
        }
    };

    // Picks a random word id in [min, max], skipping ids listed as offensive.
    private static int getFilteredRandomNumberInRange(int min, int max) {
        if (min < max) {
            // nextInt(n) returns 0 to n-1, so adding min gives an inclusive range; for (1, 36793)
            // that is nextInt(36793) plus 1, so 1 to 36793. An offensive id causes another draw,
            // adding one stack frame per retry. Passing min equal to max throws.
            int nextInt = new Random().nextInt((max - min) + 1) + min;
            return Constants.getOffensiveWordsList().contains(Integer.valueOf(nextInt)) ? getFilteredRandomNumberInRange(min, max) : nextInt;
        }
        throw new IllegalArgumentException("max must be greater than min");
    }

    /**
     * Draws ids until getResult2 returns a string that is non-null, non-empty and not the literal
     * text null, then stores it in selectedWord; each miss recurses. With no database, nothing is
     * drawn and selectedWord keeps its old value.
     */
    private void getTodayWordsFromDb() {
        int filteredRandomNumberInRange = getFilteredRandomNumberInRange(1, 36793);
        DatabaseClassDictionary databaseClassDictionary = this.dictionaryDB;
        if (databaseClassDictionary != null) {
            String result2 = databaseClassDictionary.getResult2(filteredRandomNumberInRange);
            if (result2 != null && !result2.isEmpty() && !result2.equals("null")) {
                this.selectedWord = result2;
            } else {
                getTodayWordsFromDb();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.dictionaryDB = new DatabaseClassDictionary(this);
        try {
            // Any failure to create the database becomes an Error, which aborts service creation
            // instead of running without a dictionary.
            this.dictionaryDB.createDataBase();
        } catch (Exception e) {
            throw new Error("Unable to create database");
        }
        DatabaseClassDictionary databaseClassDictionary = this.dictionaryDB;
        if (databaseClassDictionary != null) {
            databaseClassDictionary.openDataBase();
        }
        try {
            // Screen on and off broadcasts reach only receivers registered at runtime, so the
            // filter is built here. An exception while registering is swallowed, and the service
            // stays up without screen events.
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_USER_PRESENT);
            intentFilter.setPriority(10000000);
            registerReceiver(this.lockScreenReceiver, intentFilter);
        } catch (Exception unused) {
        }
    }

    @Override
    public void onDestroy() {
        Log.i("Service", "destroyed");
        // Unregistering first stops new screen events before the database is closed.
        unregisterReceiver(this.lockScreenReceiver);
        this.dictionaryDB.close();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY: if the process is killed, the system recreates the service and calls
        // this method with a null intent.
        return START_STICKY;
    }

    public void sendWallpaperMessage() {
        Message obtainMessage = this.handler.obtainMessage();
        obtainMessage.what = 0;
        obtainMessage.obj = "";
        this.handler.sendMessage(obtainMessage);
    }

    /**
     * Locks on the service instance only while obtaining and sending; the message still joins the
     * same handler queue as the unsynchronized one.
     */
    public synchronized void sendWallpaperMessageSynchronized() {
        Message obtainMessage = this.handler.obtainMessage();
        obtainMessage.what = 0;
        this.handler.sendMessage(obtainMessage);
    }

    /**
     * Each screen-off posts two what == 0 messages, one of them through the synchronized method.
     * Every handled message starts LockScreenActivity.
     */
    public void startWallpaperInBackground() {
        // A new thread is started for each screen-off; it only posts messages and ends, while the
        // activity launch itself runs on the handler's thread.
        new Thread() {
            public void run() {
                LockScreenService.this.sendWallpaperMessage();
                LockScreenService.this.sendWallpaperMessageSynchronized();
            }
        }.start();
    }
}
