/*
 * Toggles whether the current translation is a favorite when the star is tapped, reading and
 * updating shared fields of the wallpaper activity. Nothing is saved until isResultOk is set;
 * before that a short toast asks the user to wait. An unstarred word is inserted off the main
 * thread, while a starred one is deleted by primaryId and the star is reset to its outline icon.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.wallpaperActivity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class FavoriteClickListener implements View.OnClickListener {
    final WallpaperActivity wallpaperActivity;

    FavoriteClickListener(WallpaperActivity wallpaperActivity) {
        this.wallpaperActivity = wallpaperActivity;
    }

    @Override
    public void onClick(View view) {
        if (wallpaperActivity.isResultOk) {
            if (!wallpaperActivity.isStared) {
                // The insert runs on the io scheduler and showInfo runs back on the main thread
                // once it returns; a failure only writes a log line, so showInfo is not called.
                Single.fromCallable(() -> wallpaperActivity.insertFavorite(wallpaperActivity.selectedWord, wallpaperActivity.outputWord, wallpaperActivity.srcLangNameOnline, wallpaperActivity.trLangNameOnline,
                                wallpaperActivity.srcLangCodeOnline, wallpaperActivity.trLangCodeOnline)).
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(bool -> wallpaperActivity.showInfo(), throwable -> {
                            Log.e("ERROR", "error");
                        });
            } else {
                wallpaperActivity.myDataBase.favoriteDao().deleteById(wallpaperActivity.primaryId);
                wallpaperActivity.isStared = false;
                wallpaperActivity.ivFavorite.setImageResource(R.drawable.ic_star_border_white_24dp);
            }
        } else {
            Toast.makeText(wallpaperActivity, "Wait. Searching meaning yet.", Toast.LENGTH_SHORT).show();
        }
    }
}
