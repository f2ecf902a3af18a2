/*
 * Shows the launch screen. It hides the status bar, plays the logo animation and starts a Firebase
 * Remote Config fetch; for users not flagged is_premium it also asks the ad library to load a
 * splash interstitial, passing handlers built around this activity. A SplashCountDownTimer started
 * in onCreate runs for 8 or 2 seconds. The public fields splashTimer, resumeAdPending, timerPaused
 * and interstitialAd are shared state that onPause and onResume read to pause or resume the timer
 * and to show the ad again.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dev.bytes.adsmanager.ADUnitPlacements;
import com.dev.bytes.adsmanager.InterAdPair;
import com.dev.bytes.adsmanager.InterAdsManagerKt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.helpers.ads.AdHelper;
import app.splash.*;
import app.util.AppUtils;
import app.util.PausableCountDownTimer;

public final class SplashActivity extends AppCompatActivity {
   public static final int DEFAULT_STATE = 0;
   public PausableCountDownTimer splashTimer;
   public boolean resumeAdPending;
   public boolean timerPaused;
   public FirebaseRemoteConfig firebaseRemoteConfig;
   public InterAdPair interstitialAd;
   public final Handler handler = new Handler();

   /**
    * Does nothing unless an ad is held and reports it is loaded. Otherwise it shows the loading
    * overlay and posts SplashAdRunnable to run 1.5 seconds later on this activity's handler.
    */
   public final void showInterstitial() {
      InterAdPair ad = this.interstitialAd;
      if (ad != null && ad.isLoaded()) {

         ConstraintLayout loadingView = (ConstraintLayout)this.findViewById(R.id.splash_loading_view);
         loadingView.setVisibility(View.VISIBLE);
         this.handler.postDelayed(new SplashAdRunnable(ad, this), 1500L);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      this.setContentView(R.layout.activity_splash);
      if (!AppUtils.getBoolean(this, "is_premium")) {
         InterAdsManagerKt.loadInterstitialAd(this, ADUnitPlacements.SPLASH_INTER_AD, false, new InterAdLoadedHandler(this), new SplashNavigationHandler(this), null, 16);
      }

      FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
      this.firebaseRemoteConfig = remoteConfig;
      // A one-second minimum fetch interval lets each launch fetch fresh values instead of reusing
      // cached ones.
      FirebaseRemoteConfigSettings settings = (new FirebaseRemoteConfigSettings.Builder()).setMinimumFetchIntervalInSeconds(1L).build();
      remoteConfig.setConfigSettingsAsync(settings);
      // The defaults from the XML resource apply until a fetch activates remote values.
      remoteConfig.setDefaultsAsync(R.xml.firebase_config);
      remoteConfig.fetchAndActivate();

      // Free users wait longer so the splash interstitial has time to load
      long timerDuration = !AppUtils.getBoolean(this, "is_premium") && AdHelper.shouldShowSplashAd(this) ? 8000L : 2000L;

      ((LottieAnimationView)this.findViewById(R.id.splash_logo_anim)).playAnimation();

      // Example: a free user for whom shouldShowSplashAd returns true gets 8000 ms, while a
      // premium user always gets 2000 ms.
      PausableCountDownTimer timer = new SplashCountDownTimer(this, timerDuration);
      timer.resume();
      splashTimer = timer;
   }

   @Override
   public void onPause() {
      super.onPause();
      if(this.timerPaused) {
         PausableCountDownTimer timer = this.splashTimer;
         if (timer != null) {
            timer.pause();
         }

      }

      // Removing every queued callback cancels a SplashAdRunnable posted by showInterstitial, so
      // the ad is not shown while the screen is paused.
      this.handler.removeCallbacksAndMessages(null);
   }

   @Override
   public void onResume() {
      super.onResume();
      if (this.resumeAdPending) {
         // The pending ad is posted again here because onPause dropped the earlier post.
         this.timerPaused = false;
         this.showInterstitial();
      } else {
         if (this.timerPaused) {
            PausableCountDownTimer timer = this.splashTimer;
            if (timer != null) {
               timer.resume();
            }
         }

      }
   }


}
