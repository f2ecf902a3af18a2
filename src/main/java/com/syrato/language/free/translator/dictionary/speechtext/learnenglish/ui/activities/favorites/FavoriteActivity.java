/*
 * Lists the translations marked as favorite. It gets the database singleton, observes the DAO's
 * favorites LiveData with an observer tied to this activity, and fills a FavoriteAdapter on the
 * RecyclerView. Item taps reach the activity through the static itemClickHandler field on
 * TranslationCallbacks. That field is set at the end of onCreate and cleared in onDestroy. A tap
 * opens the translation unless it comes too soon after the previous accepted tap.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.favorites;

import android.os.Bundle;
import android.os.SystemClock;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.MyDataBase;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.dao.TranslationDao;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;
import app.favorites.adapter.FavoriteAdapter;
import app.util.AppUtils;
import app.util.TranslationCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FavoriteActivity extends AppCompatActivity {
   public static final int DEFAULT_STATE = 0;
   public FavoriteAdapter favoriteAdapter;
   public MyDataBase database;
   /**
    * elapsedRealtime of the last accepted item click. It starts at 0, so the first click passes.
    */
   public long lastClickTime;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_favorite);
      this.database = MyDataBase.getInstance(this);
      ((ImageView)this.findViewById(R.id.iv_back_favorite)).setOnClickListener(new FavoriteBackClickListener(this));
      this.favoriteAdapter = new FavoriteAdapter();
      ((RecyclerView)this.findViewById(R.id.rv_favorite)).setAdapter(this.favoriteAdapter);
      ((RecyclerView)this.findViewById(R.id.rv_favorite)).setNestedScrollingEnabled(false);
      // Each step is null-checked, so if any link is missing the list simply stays empty and
      // nothing throws.
      MyDataBase db = this.database;
      if (db != null) {
         TranslationDao dao = db.translationDao();
         if (dao != null) {
            LiveData favorites = dao.getFavorites(true);
            if (favorites != null) {
               // With this activity as the lifecycle owner, updates stop once the screen is
               // destroyed.
               favorites.observe(this, new FavoriteListObserver(this));
            }
         }
      }

      final class FavoriteItemClickHandler extends Lambda<Unit> implements Function1<TranslationHistory, Unit> {
         FavoriteItemClickHandler() {
            super(1);
         }

         @Override
         public Unit invoke(TranslationHistory history) {
            FavoriteActivity activity = FavoriteActivity.this;
            // Ignore clicks that come within a second of the last accepted one
            boolean clickAllowed;
            // Example: with the last accepted click at 5000 ms, a tap at 5600 ms is dropped and
            // leaves lastClickTime unchanged. A tap at 6000 ms opens the item and becomes the new
            // reference.
            if (SystemClock.elapsedRealtime() - activity.lastClickTime < 1000L) {
               clickAllowed = false;
            } else {
               activity.lastClickTime = SystemClock.elapsedRealtime();
               clickAllowed = true;
            }
            if (clickAllowed) {
               AppUtils.openTranslation(FavoriteActivity.this, history, "general");
            }
            return Unit.INSTANCE;
         }
      }

      // The field is static and holds one handler, so whichever screen sets it last receives the
      // clicks.
      TranslationCallbacks.itemClickHandler = new FavoriteItemClickHandler();

   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The static handler would keep this screen alive after it is gone.
      TranslationCallbacks.itemClickHandler = null;
   }

}
