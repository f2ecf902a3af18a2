/*
 * Lists the favorite words stored in the database and lets the user open one in the detail screen,
 * or long-press into a selection mode and delete the chosen rows. The adapter's selection state
 * drives two icons: the delete icon shows while anything is selected, and the ads icon hides then,
 * unless the TinyDB flag is_premium is set. A billing processor sells the remove_ads product, and
 * a purchase sets that flag, which initAds and showAds read to skip all ad work. Ads fall back
 * from an AdMob interstitial to a Facebook interstitial, then to a native-ad dialog.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.favoriteWords;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.DictionaryApplication;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces.FavoriteWordsInterface;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces.OnSelectionChangeListener;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.MyDataBase;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.presenters.database.entity.FavoriteWordsEntity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.DialogFactory;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.TinyDB;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.AdmobClassic;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.FacebookAdsUtils;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.InterAdsIdType;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.NativeAdsIdType;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.database.entities.TranslationHistory;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.detailView.DetailActivity;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.adapters.favoriteWordsAdapter.FavoriteWordsAdapter;

import java.util.Collections;
import java.util.List;

public class FavoriteWords extends AppCompatActivity implements OnSelectionChangeListener, FavoriteWordsInterface, AdmobClassic.AdmobListener, FacebookAdsUtils.FacebookListner {
    @BindView(R.id.recycler_view_favorite)
    RecyclerView recyclerViewFavorite;
    @BindView(R.id.iv_delete_word)
    ImageView ivDeleteWord;
    @BindView(R.id.iv_back_favorite)
    ImageView ivBackFavorite;
    @BindView(R.id.recycler_view_layout)
    RelativeLayout recyclerLayout;
    @BindView(R.id.layout_favorite_words)
    RelativeLayout layoutFavoriteWords;
    @BindView(R.id.tv_no_record)
    TextView tvNoRecord;
    @BindView(R.id.tv_header_recycler_favorite)
    TextView tvHeaderRecyclerFavorite;
    /**
     * Tapping it runs showAds; it hides while rows are selected and stays hidden for premium
     * users.
     */
    @BindView(R.id.iv_ads)
    ImageView ivAds;
    @BindView(R.id.iv_upgrade_favorite)
    ImageView ivUpGrade;

    /**
     * Set in onCreate before setFavorite, because getData reads it to register the list observer,
     * and deletes go through it too.
     */
    private MyDataBase myDataBase;
    /**
     * Created in setFavorite; owns the rows and the selection state that the click callbacks
     * query.
     */
    FavoriteWordsAdapter adapter;
    boolean isFacebookPriority;


    /**
     * Loads the banner in initAds; it stays null for premium users, like the other ad helpers.
     */
    AdmobClassic admobClassic;
    /**
     * First dialog fallback in showAds; FavoriteWordsNativeAdListener sets it to null when its
     * native ad fails, so showAds then skips it.
     */
    Dialog admobPriorityDialog;
    /**
     * Replaced in onInterstitialAdFailed by an instance that reports its interstitial events to
     * this screen.
     */
    FacebookAdsUtils facebookAdUtils;
    /**
     * Second dialog fallback in showAds; set to null when its native ad fails, so showAds skips
     * it.
     */
    Dialog facebookNotPriorityDialog;
    private BillingProcessor bp;
    /**
     * Stays false until onBillingInitialized finds one-time purchases supported; onClickUpgrade
     * checks it before starting a purchase.
     */
    private boolean readyToPurchase = false;
    /**
     * Interstitial helper built with this screen as its AdMob listener; showAds tries it first.
     */
    AdmobClassic adMobUtil;

    @Override
    protected void onDestroy() {
        if (bp != null) {
            bp.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_words);
        // Binding must come before setFavorite and initAds, which both use the bound views.
        ButterKnife.bind(this);
        Bundle bundle = new Bundle();
        DictionaryApplication.getFireBaseInstance().logEvent("favorite_words_activity", bundle);
        myDataBase = MyDataBase.getInstance(this);
        isFacebookPriority = FirebaseRemoteConfig.getInstance().getBoolean("is_fb_ad_priority");
        initBillingProcess();
        setFavorite();

        initAds();
    }

    public void initBillingProcess() {
        // Purchases and restores write is_premium in TinyDB, the flag that initAds, showAds and
        // the icon handlers read; setAfterPurchased updates only the upgrade icon, and nothing
        // here hides the ads icon or the banner.
        bp = new BillingProcessor(this, "YOUR_LICENSE_KEY", "YOUR_MERCHANT_ID", new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                TinyDB.getInstance(FavoriteWords.this).putBoolean("is_premium", true);
                setAfterPurchased(true);
            }

            @Override
            public void onPurchaseHistoryRestored() {
                for (String sku : bp.listOwnedProducts())
                    if (sku.equals("remove_ads")) {
                        TinyDB.getInstance(FavoriteWords.this).putBoolean("is_premium", true);
                        setAfterPurchased(true);
                    } else {
                        TinyDB.getInstance(FavoriteWords.this).putBoolean("is_premium", false);
                        setAfterPurchased(false);
                    }
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
            }

            @Override
            public void onBillingInitialized() {
                readyToPurchase = bp.isOneTimePurchaseSupported();
            }
        });
    }

    ///purchased method
    private void setAfterPurchased(boolean isPurchased) {
        ivUpGrade.setVisibility(isPurchased ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSingleClickFavorite(int position, String inputWord, String output, String srcLang, String trLang, String srcLangCode, String trLangCode) {
        // In selection mode a tap goes to setChecked for that row instead of opening the details.
        if (!adapter.isSelection()) {
            // the stored favorite's id is built from the word, both languages and the translation
            String primaryId = inputWord + srcLang + trLang + output;
            setTranslationResultView(inputWord, output, primaryId, srcLang, trLang, srcLangCode, trLangCode);
        } else {
            adapter.setChecked(position);
        }
    }

    private void setTranslationResultView(String inputWord, String output, String primaryId, String srcLang, String trLang, String srcLangCode, String trLangCode) {
        // The same values travel twice, as separate string extras and bundled in detail_item;
        // is_from and origin both carry favorite_words.
        Intent intent = new Intent(FavoriteWords.this, DetailActivity.class);
        intent.putExtra("is_from", "favorite_words");
        intent.putExtra("inputword", inputWord);
        intent.putExtra("output", output);
        intent.putExtra("primaryId", primaryId);
        intent.putExtra("src_lang", srcLang);
        intent.putExtra("src_lang_code", srcLangCode);
        intent.putExtra("tr_lang", trLang);
        intent.putExtra("tr_lang_code", trLangCode);
        // The detail screen reads the word as one TranslationHistory.
        TranslationHistory detailItem = new TranslationHistory();
        detailItem.setInputWord(inputWord);
        detailItem.setTranslatedWord(output);
        detailItem.setPrimaryId(primaryId);
        detailItem.setSrcLang(srcLang);
        detailItem.setSrcCode(srcLangCode);
        detailItem.setTargetLang(trLang);
        detailItem.setTrCode(trLangCode);
        // Passing a TranslationHistory as an extra compiles only because the class is Serializable
        // or Parcelable.
        intent.putExtra("detail_item", detailItem);
        intent.putExtra("origin", "favorite_words");
        startActivity(intent);
    }

    private void setFavorite() {
        // Registers this screen for selection changes and for word taps, which is how
        // onSingleClickFavorite, onLongClickFavorite and onSelectionChange get called.
        adapter = new FavoriteWordsAdapter();
        adapter.setSelectionChangeListener(this);
        adapter.setWordsInterface(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewFavorite.setLayoutManager(linearLayoutManager);
        recyclerViewFavorite.setAdapter(adapter);
        getData(myDataBase);

    }

    private void getData(MyDataBase myDataBase) {
        LiveData<List<FavoriteWordsEntity>> allFavorite = myDataBase.favoriteDao().getAllFavorite();
        // Observing with this activity as lifecycle owner stops updates once the screen is
        // destroyed; each call to onChanged receives the whole list again.
        allFavorite.observe(this, new Observer<List<FavoriteWordsEntity>>() {
            @Override
            public void onChanged(List<FavoriteWordsEntity> words) {
                // Reverses the list in place before handing it on, so the row the query returns
                // last appears at the top.
                Collections.reverse(words);
                Log.i("List size", words.size() + "");
                // An empty list hides the list layout and shows the no-record text; zero rows
                // gives GONE for the layout and VISIBLE for the text.
                layoutFavoriteWords.setVisibility(words.size() > 0 ? View.VISIBLE : View.GONE);
                tvNoRecord.setVisibility(words.size() > 0 ? View.GONE : View.VISIBLE);
                adapter.setFavoriteWords(words);
            }
        });
    }

    @OnClick(R.id.iv_delete_word)
    public void onClickDelete() {
        DialogFactory.showDialog(this, "Do you want to remove word from the list ?", "Yes", "Cancel", (dialogInterface, i) -> {
            // Deletes one row per selected entity by its stored primary id; the adapter is not
            // edited here, and the screen relies on the observer in getData to deliver the new
            // list.
            List<FavoriteWordsEntity> favoriteWordsEntities = adapter.getAllSelectedItems();
            for (FavoriteWordsEntity entity : favoriteWordsEntities) {
                String primaryId = entity.getPrimaryId();
                deleteItem(myDataBase, primaryId);
            }
            // Both icons are recomputed from the adapter's current selection after the deletes.
            ivDeleteWord.setVisibility(adapter.isAnyItemSelected() ? View.VISIBLE : View.GONE);
            if (!TinyDB.getInstance(this).getBoolean("is_premium"))
                ivAds.setVisibility(adapter.isAnyItemSelected() ? View.GONE : View.VISIBLE);
            Bundle bundle = new Bundle();
            DictionaryApplication.getFireBaseInstance().logEvent("delete_favorite_word", bundle);
        }, (dialogInterface, i) -> {
            // Cancel drops the selection, so the delete icon hides and a non-premium user sees the
            // ads icon again.
            adapter.clearSelection();
            ivDeleteWord.setVisibility(adapter.isAnyItemSelected() ? View.VISIBLE : View.GONE);
            if (!TinyDB.getInstance(this).getBoolean("is_premium"))
                ivAds.setVisibility(adapter.isAnyItemSelected() ? View.GONE : View.VISIBLE);
        });


    }

    private void deleteItem(MyDataBase myDataBase, String primaryId) {
        myDataBase.favoriteDao().deleteById(primaryId);

    }

    @Override
    public void onLongClickFavorite(int position) {
        // Enters selection mode first if needed, so the setChecked that follows applies within
        // that mode.
        if (!adapter.isSelection())
            adapter.setSelection(true);
        adapter.setChecked(position);
        ivDeleteWord.setVisibility(adapter.isAnyItemSelected() ? View.VISIBLE : View.GONE);
        // The ads icon is touched only while is_premium is false, so premium users never see it.
        if (!TinyDB.getInstance(this).getBoolean("is_premium"))
            ivAds.setVisibility(adapter.isAnyItemSelected() ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onSelectionChange(boolean isSelected) {
        // Only leaving selection is handled here; entering it happens in onLongClickFavorite.
        if (!isSelected) {
            ivDeleteWord.setVisibility(View.GONE);
            if (!TinyDB.getInstance(this).getBoolean("is_premium"))
                ivAds.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_back_favorite)
    public void onClickBack() {
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.iv_upgrade_favorite)
    public void onClickUpgrade() {
        // Before billing initializes, or when one-time purchases are unsupported, the tap only
        // shows a toast.
        if (readyToPurchase) {
            bp.purchase(this, "remove_ads");
        } else {
            makeToast("Billing not initialized.");
        }
    }

    public void showAds() {
        // Premium users return here, which also matters because initAds creates adMobUtil and
        // facebookAdUtils only for non-premium users.
        if (TinyDB.getInstance(this).getBoolean("is_premium"))
            return;

        // Sources are tried in turn: AdMob interstitial, then Facebook interstitial, then the
        // AdMob dialog, then the Facebook dialog; the next source is tried only when a show call
        // returns false or a dialog field is null.
        if (!adMobUtil.showInterstitialAd()) {
            if (!facebookAdUtils.showFbInterstitialAd()) {
                if (admobPriorityDialog != null) {
                    admobPriorityDialog.show();
                } else if (facebookNotPriorityDialog != null) {
                    facebookNotPriorityDialog.show();
                }
            }
        }
    }

    private void initAds() {
        if (!TinyDB.getInstance(this).getBoolean("is_premium")) {
            admobClassic = new AdmobClassic(this);
            facebookAdUtils = new FacebookAdsUtils(this);
            adMobUtil = new AdmobClassic(this);
            adMobUtil = new AdmobClassic(this, this, InterAdsIdType.INTER_AM);
            // Only the banner loads here; interstitials come through adMobUtil, built with this
            // screen as listener.
            admobClassic.loadBannerAd(findViewById(R.id.ad_view_banner));
            ivAds.setVisibility(View.VISIBLE);
        } else {
            // Premium users get neither the ads icon nor the upgrade icon.
            ivAds.setVisibility(View.GONE);
            ivUpGrade.setVisibility(View.GONE);
        }
    }

    private void loadAdmobPriorityDialog() {


    }

    final void loadNotPriorityFbDialog() {
        FacebookAdsUtils facebookAdsUtils = new FacebookAdsUtils(FavoriteWords.this);
        // The dialog is built first so its cross button and ad container can be looked up inside
        // it.
        facebookNotPriorityDialog = facebookAdsUtils.initDialogNative(R.layout.native_fb_dialog_layout, R.style.customDialogNative);
        ImageView ivCancel = facebookNotPriorityDialog.findViewById(R.id.cross_image);
        ivCancel.setOnClickListener(v -> {
            if (facebookNotPriorityDialog != null)
                facebookNotPriorityDialog.dismiss();
        });
        facebookAdsUtils.loadFacebookNativeAd(facebookNotPriorityDialog.findViewById(R.id.native_ad_container),
                R.layout.fb_native_ad_layout_splash, NativeAdsIdType.MM_NATIVE_FB);
        facebookAdsUtils.setNativeFbListener(new FacebookAdsUtils.FacebookNativeAdListener() {
            @Override
            public void onFbNativeAdLoaded() {

            }

            @Override
            public void onFbNativeAdError() {
                // Clearing the field means showAds skips this dialog rather than showing it
                // without an ad.
                facebookNotPriorityDialog = null;

            }
        });
    }

    public void makeToast(String text) {
        Toast toast = Toast.makeText(FavoriteWords.this, text, Toast.LENGTH_LONG);
        // Centers the long toast on the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @OnClick(R.id.iv_ads)
    public void onClickAds() {
        showAds();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing processor handles the result first so its purchase flow completes; other
        // results fall through to the default handling.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onInterstitialAdFailed() {
        // After an AdMob interstitial fails, a new Facebook helper is built with this screen as
        // its listener and the INTER_FB id type, so the onFbInterstitial callbacks come back here.
        facebookAdUtils = new FacebookAdsUtils(getApplicationContext(), this, InterAdsIdType.INTER_FB);
    }

    @Override
    public void onInterstitialAdClose() {

    }

    @Override
    public void onInterstitialAdLoaded() {

    }

    @Override
    public void onFbInterstitialAdLoaded() {

    }

    @Override
    public void onFbInterstitialAdClose() {

    }

    @Override
    public void onFbInterstitialAdFailed() {
        loadAdmobPriorityDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
