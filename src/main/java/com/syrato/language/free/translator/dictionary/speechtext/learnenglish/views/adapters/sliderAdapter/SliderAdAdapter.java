/*
 * Fills a two-page auto image slider with native ads, one ad per page. Each page tries one ad
 * network and switches to the other when the first reports an error. Page 0 starts with Facebook
 * or AdMob depending on the priority flag given to the constructor, while page 1 starts with AdMob
 * and falls back to Facebook. Each view holder carries a container for each network, and the load
 * callbacks switch which one is visible. Per-page loaded and failed flags persist across binds,
 * and once both pages have failed on both networks the registered SlideAdInterface is notified.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.adapters.sliderAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.NativeAdLayout;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.interfaces.SlideAdInterface;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.AdmobClassic;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.FacebookAdsUtils;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.adsUtils.NativeAdsIdType;

public class SliderAdAdapter extends SliderViewAdapter<SliderAdAdapter.SliderAdapterVH> {

    /**
     * Context passed to every AdmobClassic and FacebookAdsUtils created during binding.
     */
    private Context context;
    private AdmobClassic firstAdmobClassic,secondAdmobClassic;
    private FacebookAdsUtils firstFacebookAdsUtils, secondFacebookAdsUtils;
    /**
     * A failed flag is set only when the fallback network of its page also errors. Each page's
     * last error callback checks the other page's flag, so the failure notification fires once,
     * after the second page fails.
     */
    boolean isFirstFailed = false;
    boolean isSecondFailed = false;
    boolean isFacebookPriority;
    /**
     * Both flags start false and are set by whichever network's success callback fires first for
     * that page. Together with the failed flags they block a fresh load when the slider binds the
     * page again.
     */
    boolean isFirstLoaded,isSecondLoaded = false;
    /**
     * Called directly from the final error callbacks, so it needs to be set through setAdInterface
     * before both pages can fail.
     */
    SlideAdInterface slideAdInterface;
    public SliderAdAdapter(Context context,boolean isFacebookPriority) {
        this.isFacebookPriority = isFacebookPriority;
        this.context = context;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflate = inflater.inflate(R.layout.ad_slider_layout, null);

        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {



        // The position picks which page's ad objects and flags are used. getCount limits positions
        // to 0 and 1.
        switch (position) {
            case 0:
                // A fresh pair of loaders is created on every bind of this page, even when the
                // flags below skip loading.
                firstAdmobClassic = new AdmobClassic(context);
                firstFacebookAdsUtils = new FacebookAdsUtils(context);
                // Loads only if page 0 has neither shown an ad nor exhausted both networks.
                if (!isFirstLoaded && !isFirstFailed) {
                    if (isFacebookPriority) {
                        // Facebook goes first here. Its error callback hands the same view holder
                        // to AdMob, so AdMob loads only after Facebook has failed.
                        firstFacebookAdsUtils.loadFacebookNativeAd(viewHolder.fbNativeAdLayout, R.layout.fb_native_ad_layout, NativeAdsIdType.MM_NATIVE_FB);
                        firstFacebookAdsUtils.setNativeFbListener(new FacebookAdsUtils.FacebookNativeAdListener() {
                            @Override
                            public void onFbNativeAdLoaded() {
                                viewHolder.fbNativeAdLayout.setVisibility(View.VISIBLE);
                                viewHolder.nativeAdmobLayout.setVisibility(View.INVISIBLE);
                                isFirstLoaded = true;


                            }

                            @Override
                            public void onFbNativeAdError() {
                                viewHolder.fbNativeAdLayout.setVisibility(View.INVISIBLE);
                                // Fallback to AdMob in the AdMob container, whose callbacks are
                                // registered just below.
                                firstAdmobClassic.loadNativeAd(viewHolder.nativeAdmobLayout, R.layout.ad_unified, NativeAdsIdType.MM_NATIVE_AM);

                            }
                        });
                        // With Facebook prioritised, this listener reacts only to the fallback
                        // load, so its error means page 0 has no ad from either network.
                        firstAdmobClassic.setNativeAdListener(new AdmobClassic.NativeAdListener() {
                            @Override
                            public void onNativeAdLoaded() {
                                viewHolder.nativeAdmobLayout.setVisibility(View.VISIBLE);
                                viewHolder.fbNativeAdLayout.setVisibility(View.INVISIBLE);
                                isFirstLoaded = true;


                            }

                            @Override
                            public void onNativeAdError() {
                                viewHolder.nativeAdmobLayout.setVisibility(View.INVISIBLE);
                                isFirstFailed = true;
                                // For example, if page 1 has already set isSecondFailed, this
                                // second failure triggers slideAddFailed.
                                if (isSecondFailed)
                                    slideAdInterface.slideAddFailed();


                            }

                        });

                    } else {
                        // AdMob goes first when Facebook is not prioritised, and its error
                        // callback starts the Facebook fallback.
                        firstAdmobClassic.loadNativeAd(viewHolder.nativeAdmobLayout, R.layout.ad_unified, NativeAdsIdType.MM_NATIVE_AM);
                        firstAdmobClassic.setNativeAdListener(new AdmobClassic.NativeAdListener() {
                            @Override
                            public void onNativeAdLoaded() {
                                viewHolder.nativeAdmobLayout.setVisibility(View.VISIBLE);
                                viewHolder.fbNativeAdLayout.setVisibility(View.INVISIBLE);
                                isFirstLoaded = true;

                            }

                            @Override
                            public void onNativeAdError() {
                                viewHolder.nativeAdmobLayout.setVisibility(View.INVISIBLE);
                                firstFacebookAdsUtils.loadFacebookNativeAd(viewHolder.fbNativeAdLayout, R.layout.fb_native_ad_layout, NativeAdsIdType.MM_NATIVE_FB);

                            }
                        });

                        firstFacebookAdsUtils.setNativeFbListener(new FacebookAdsUtils.FacebookNativeAdListener() {
                            @Override
                            public void onFbNativeAdLoaded() {
                                viewHolder.fbNativeAdLayout.setVisibility(View.VISIBLE);
                                viewHolder.nativeAdmobLayout.setVisibility(View.INVISIBLE);
                                isFirstLoaded = true;


                            }

                            @Override
                            public void onFbNativeAdError() {
                                // Here Facebook is the fallback, so its error ends page 0's
                                // attempts and marks the page failed.
                                viewHolder.fbNativeAdLayout.setVisibility(View.INVISIBLE);

                                isFirstFailed = true;
                                if (isSecondFailed)
                                    slideAdInterface.slideAddFailed();

                            }
                        });
                    }


                }


                break;

            case 1:
                // Page 1 ignores the priority flag and always tries AdMob before Facebook.
                secondAdmobClassic = new AdmobClassic(context);
                secondFacebookAdsUtils = new FacebookAdsUtils(context);
                if (!isSecondLoaded && !isSecondFailed) {
                    secondAdmobClassic.loadNativeAd(viewHolder.nativeAdmobLayout, R.layout.ad_unified, NativeAdsIdType.MM_NATIVE_AM);
                    secondAdmobClassic.setNativeAdListener(new AdmobClassic.NativeAdListener() {
                        @Override
                        public void onNativeAdLoaded() {
                            viewHolder.nativeAdmobLayout.setVisibility(View.VISIBLE);
                            viewHolder.fbNativeAdLayout.setVisibility(View.INVISIBLE);
                            isSecondLoaded = true;

                        }

                        @Override
                        public void onNativeAdError() {
                            viewHolder.nativeAdmobLayout.setVisibility(View.INVISIBLE);
                            // Fallback to Facebook in the same view holder after AdMob fails on
                            // page 1.
                            secondFacebookAdsUtils.loadFacebookNativeAd(viewHolder.fbNativeAdLayout, R.layout.fb_native_ad_layout, NativeAdsIdType.MM_NATIVE_FB);

                        }
                    });

                    secondFacebookAdsUtils.setNativeFbListener(new FacebookAdsUtils.FacebookNativeAdListener() {
                        @Override
                        public void onFbNativeAdLoaded() {
                            viewHolder.fbNativeAdLayout.setVisibility(View.VISIBLE);
                            viewHolder.nativeAdmobLayout.setVisibility(View.INVISIBLE);
                            isSecondLoaded = true;


                        }

                        @Override
                        public void onFbNativeAdError() {
                            viewHolder.fbNativeAdLayout.setVisibility(View.INVISIBLE);
                            // The last network for page 1 has failed; the interface is notified
                            // only if page 0 has failed as well.
                            isSecondFailed = true;
                            if (isFirstFailed)
                                slideAdInterface.slideAddFailed();


                        }
                    });
                }

                break;
        }








    }

    @Override
    public int getCount() {
        // Exactly two pages, matching the two cases handled in onBindViewHolder.
        return 2;
    }


    /**
     * Holds both ad containers for one slide. The callbacks hide the unused one with INVISIBLE,
     * which keeps its layout space.
     */
    public class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        private FrameLayout nativeAdmobLayout;
        private NativeAdLayout fbNativeAdLayout;
        public SliderAdapterVH(View itemView) {
            super(itemView);
            nativeAdmobLayout = itemView.findViewById(R.id.native_admob_container);
            fbNativeAdLayout = itemView.findViewById(R.id.native_ad_container);
        }
    }


    /**
     * Registers the receiver of the both-pages-failed notification. It replaces any earlier one
     * and may be called before or after binding, as long as it happens before the final error
     * callbacks.
     */
    public void setAdInterface(SlideAdInterface slideAdInterface) {
        this.slideAdInterface = slideAdInterface;
    }
}
