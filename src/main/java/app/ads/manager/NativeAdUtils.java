/*
 * Builds and fills the views that display an AdMob native ad. inflateAdView wraps an inflated
 * layout in a NativeAdView, and returns null when no layout is given or no Activity is available.
 * bindNativeAd looks up the asset views by their fixed ids and registers them with the ad view. It
 * then fills each one from the ad, hides the icon, body and advertiser views when their content is
 * missing, and finally attaches the ad. NativeImpressionLogger calls bindNativeAd on an ad view
 * that NativeAdLoadedListener got from inflateAdView.
 */
package app.ads.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

import app.dao.ActivityExtensionsKt;

import timber.log.Timber;

public final class NativeAdUtils {

    public static final NativeAdView inflateAdView(Context context, int layoutId) {

        // A layoutId of -1 returns null, so callers get no ad view and show nothing.
        if (layoutId == -1) {
            return null;
        }

        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }

        // Only an Activity's layout inflater is used. Any other Context, such as an application
        // context, returns null.
        if (activity == null || activity.getLayoutInflater() == null) {
            return null;
        }

        // The layout is inflated with no parent and is then added as the only child of a new
        // NativeAdView, which becomes the returned root.
        View inflatedView = activity.getLayoutInflater().inflate(layoutId, null);
        if (inflatedView == null) {
            return null;
        }

        NativeAdView view = new NativeAdView(context);
        view.addView(inflatedView);

        return view;
    }


    public static final void bindNativeAd(NativeAd nativeAd, NativeAdView adView) {

        // Every lookup uses an id from the inflated layout. A layout without that id gives null,
        // and each step below checks for null before using the result.
        MediaView imageView = ((MediaView) (adView.findViewById(R.id.ad_media)));
        if (imageView != null) {
            imageView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        FrameLayout mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        if (mediaView != null) {

            // The media view adds its image children later, so this listener applies center-crop
            // and adjusted bounds to each ImageView child as it arrives. It logs the parent and
            // child classes to every planted Timber tree.
            mediaView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View par, View child) {

                    if (child instanceof ImageView) {
                        ImageView childImage = (ImageView) child;

                        childImage.setAdjustViewBounds(true);
                        childImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }

                    String message = "parent " + ((par != null) ? (par.getClass()) : (null)) + " child " + ((child != null) ? (child.getClass()) : (null));
                    Object[] args = new Object[0];
                    for (Timber.Tree tree : Timber.forest()) {
                        tree.d(message, args);
                    }

                }

                @Override
                public void onChildViewRemoved(View parent, View child) {

                }
            });
        }

        // The asset views are registered here and filled below. setNativeAd comes last so the SDK
        // attaches the ad to views that are already registered and filled.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        FrameLayout mediaLayout = (MediaView) adView.findViewById(R.id.ad_media);
        if (mediaLayout != null) {
            mediaLayout.setVisibility(View.VISIBLE);
        }

        adView.setHeadlineView((TextView) adView.findViewById(R.id.ad_headline));

        adView.setBodyView((TextView) adView.findViewById(R.id.ad_body));

        adView.setCallToActionView((Button) adView.findViewById(R.id.ad_call_to_action));

        adView.setIconView((ImageView) adView.findViewById(R.id.ad_icon));


        // The instanceof test covers both a missing view and a view of another type, and in either
        // case the text is not set.
        TextView headlineView = null;
        View headline = adView.getHeadlineView();
        if (headline instanceof TextView) {
            headlineView = (TextView) headline;
        }


        if (headlineView != null) {
            headlineView.setText(nativeAd.getHeadline());
        }

        TextView bodyView = null;
        View body = adView.getBodyView();

        if (body instanceof TextView) {
            bodyView = (TextView) body;
        }

        if (bodyView != null) {
            bodyView.setText(nativeAd.getBody());
        }

        TextView callToActionView = null;
        View callToAction = adView.getCallToActionView();
        if (callToAction instanceof TextView) {
            callToActionView = (TextView) callToAction;
        }

        if (callToActionView != null) {
            callToActionView.setText(nativeAd.getCallToAction());
        }

        // The icon is hidden when nativeAd.getIcon() is null. Otherwise its drawable is shown.
        if (nativeAd.getIcon() == null) {
            View iconView = adView.getIconView();
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }
        } else {
            ImageView iconView = null;
            View icon = adView.getIconView();
            if (icon instanceof ImageView) {
                iconView = (ImageView) icon;
            }
            if (iconView != null) {
                iconView.setImageDrawable(nativeAd.getIcon().getDrawable());

            }

            View iconView1 = adView.getIconView();
            if (iconView1 != null) {
                iconView1.setVisibility(View.VISIBLE);
            }


        }

        // A body is blank when it is null or every character is whitespace. For example, " \t"
        // gives GONE, " a" stops at 'a' and gives VISIBLE, and null gives GONE.
        View bodyContainer = adView.getBodyView();
        if (bodyContainer != null) {
            String bodyText = nativeAd.getBody();
            // the body is hidden when its text is null or blank
            boolean isBlank = true;
            if (bodyText != null) {
                for (int index = 0; index < bodyText.length(); index++) {
                    if (!ActivityExtensionsKt.isWhitespaceChar(bodyText.charAt(index))) {
                        isBlank = false;
                        break;
                    }
                }
            }
            bodyContainer.setVisibility(isBlank ? View.GONE : View.VISIBLE);
        }

        TextView view = null;
        View bodyChild = adView.getBodyView();
        if (bodyChild instanceof TextView) {
            view = (TextView) bodyChild;
        }

        if (view != null) {
            view.setText(nativeAd.getBody());
        }


        // The advertiser view is hidden when getAdvertiser() is null, and otherwise filled and shown.
        if (nativeAd.getAdvertiser() == null) {
            View advertiserView = adView.getAdvertiserView();
            if (advertiserView != null) {
                advertiserView.setVisibility(View.GONE);
            }
        } else {
            TextView advertiserView = null;
            View advertiser = adView.getAdvertiserView();
            if (advertiser instanceof TextView) {
                advertiserView = (TextView) advertiser;
            }
            if (advertiserView != null) {
                advertiserView.setText(nativeAd.getAdvertiser());
            }

            View shownAdvertiserView = adView.getAdvertiserView();
            if (shownAdvertiserView != null) {
                shownAdvertiserView.setVisibility(View.VISIBLE);
            }

        }

        // This must follow all the registration and filling above, since it hands the finished
        // view to the SDK.
        adView.setNativeAd(nativeAd);


    }

}
