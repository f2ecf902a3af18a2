/*
 * Shows an introductory subscription offer and buys through an anjlab BillingProcessor created in
 * onCreate. onCreate binds the views, reads the "from" extra, logs an analytics event and builds
 * the processor. Its handler sets readyToPurchase once billing is ready and writes the is_premium
 * flag to TinyDB after purchases or restored history. The free-trial button subscribes only after
 * that flag is set, and onActivityResult must pass results to the same processor for a purchase to
 * complete.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.inAppActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.DictionaryApplication;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.TinyDB;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.main.MainActivity;

import java.util.Iterator;

public class FirstSampleActivity extends AppCompatActivity
{
    private static final String LOG_TAG = "iabv3";
    /**
     * Launch source taken from the intent's "from" extra; only the value "splash" changes what the
     * close button does.
     */
    String bundleFrom;
    private BillingProcessor bp;
    /**
     * Written by the billing callback and read by onClickFreeTrial; it starts false, so taps
     * before initialization only show a toast.
     */
    private boolean readyToPurchase = false;

    private void showToast(String message)
    {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The processor gets first claim on every result; only results it does not handle reach
        // the default handling. Relies on bp having been created in onCreate.
        if (!this.bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @OnClick({2131296502})
    public void onClickCross()
    {
        // Null-checked first because the extra may be absent. When launched from the splash
        // screen, MainActivity is started and this activity is finished instead of going back.
        if (this.bundleFrom != null && this.bundleFrom.equals("splash"))
        {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        onBackPressed();
    }

    @OnClick({2131296925})
    public void onClickFreeTrial()
    {
        if (!this.readyToPurchase)
        {
            showToast("Billing not initialized.");
            return;
        }
        // Starts the store subscription flow; its outcome comes back through onActivityResult and
        // then onProductPurchased.
        this.bp.subscribe(this, "free_trial_subscription");
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds views through the window.
        setContentView(R.layout.activity_first_sample);
        ButterKnife.bind(this);
        Bundle eventParams = new Bundle();
        // getExtras() is dereferenced directly, so this screen expects to be started with an
        // extras Bundle.
        this.bundleFrom = getIntent().getExtras().getString("from");
        DictionaryApplication.getFireBaseInstance().logEvent("before_first_iap", eventParams);
        // Only warns: the processor below is still created when the service is unavailable.
        if (!BillingProcessor.isIabServiceAvailable(this))
            showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
        this.bp = new BillingProcessor(this, "YOUR_PLAY_LICENSE_KEY", "YOUR_MERCHANT_ID", new BillingProcessor.IBillingHandler()
        {
            public void onBillingError(int errorCode, Throwable error)
            {
                Log.i("onBillingError", "" + errorCode);
            }

            public void onBillingInitialized()
            {
                FirstSampleActivity.this.readyToPurchase = true;
            }

            public void onProductPurchased(String productId, TransactionDetails details) {
                // Any purchased product ID marks the user premium; the ID is not checked here.
                TinyDB.getInstance(FirstSampleActivity.this).putBoolean("is_premium", true);
            }

            // Recomputes the premium flag from owned products and subscriptions.
            public void onPurchaseHistoryRestored() {
                Iterator<String> productIterator = FirstSampleActivity.this.bp.listOwnedProducts().iterator();
                while (productIterator.hasNext())
                {
                    String productId = productIterator.next();
                    if (productId.equals("remove_ads"))
                        TinyDB.getInstance(FirstSampleActivity.this).putBoolean("is_premium", true);
                    else
                        TinyDB.getInstance(FirstSampleActivity.this).putBoolean("is_premium", false);
                    Log.d("iabv3", "Owned Managed Product: " + productId);
                }
                Iterator<String> subscriptionIterator = FirstSampleActivity.this.bp.listOwnedSubscriptions().iterator();
                while (subscriptionIterator.hasNext())
                {
                    String subscriptionId = subscriptionIterator.next();
                    Log.d("iabv3", "Owned Subscription: " + subscriptionId);
                    // These IDs are the two subscriptions the offer screens start, plus
                    // month_subscription.
                    if ((subscriptionId.equals("free_trial_subscription")) || (subscriptionId.equals("month_subscription")) || (subscriptionId.equals("year_subscription_1")))
                        TinyDB.getInstance(FirstSampleActivity.this).putBoolean("is_premium", true);
                    else
                        TinyDB.getInstance(FirstSampleActivity.this).putBoolean("is_premium", false);
                }
            }
        });
    }
}
