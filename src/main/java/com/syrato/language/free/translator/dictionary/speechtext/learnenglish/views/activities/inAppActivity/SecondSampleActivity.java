/*
 * Shows a second subscription offer with a yearly plan and a week trial, both bought through a
 * BillingProcessor built in onCreate. The processor's handler sets readyToPurchase when billing is
 * ready and updates the is_premium flag in TinyDB after purchases and restored history.
 * onActivityResult hands store results back to that processor. Closing the screen logs an
 * analytics event, clears is_first_launch and restarts from SplashActivity.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.inAppActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.DictionaryApplication;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils.TinyDB;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.SplashActivity;

import java.util.Iterator;

public class SecondSampleActivity extends AppCompatActivity
{
    private static final String LOG_TAG = "iabv3";
    String bundleFrom;
    private BillingProcessor bp;

    /**
     * Filled by SecondSampleActivity_ViewBinding during ButterKnife.bind in onCreate and nulled by
     * its unbind.
     */
    @BindView(R.id.layout_week)
    RelativeLayout layoutWeek;

    @BindView(R.id.layout_year)
    RelativeLayout layoutYear;
    /**
     * Guards only onClickOneYear; onClickWeekTrial asks the processor directly.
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
        // Store results go to the processor first; bp must already exist, and onCreate creates it
        // before any purchase can start.
        if (!this.bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @OnClick({2131296502})
    public void onClickCancel()
    {
        Bundle eventParams = new Bundle();
        DictionaryApplication.getFireBaseInstance().logEvent("after_first_iap", eventParams);
        // Written before the restart, so the flag is already false when SplashActivity starts.
        TinyDB.getInstance(this).putBoolean("is_first_launch", false);
        startActivity(new Intent(this, SplashActivity.class));
        // Finished so that this offer does not stay under SplashActivity on the back stack.
        finish();
    }

    @OnClick({2131296721})
    public void onClickOneYear()
    {
        if (!this.readyToPurchase)
        {
            showToast("Billing not initialized.");
            return;
        }
        // Subscribes to year_subscription_1; the binding attaches this handler to the view with ID
        // rl_one_month.
        this.bp.subscribe(this, "year_subscription_1");
    }

    @OnClick({2131296723})
    public void onClickWeekTrial()
    {
        // Uses the processor's own isInitialized check instead of the readyToPurchase field, and
        // shows the same toast when it is false.
        if (!this.bp.isInitialized())
        {
            showToast("Billing not initialized.");
            return;
        }
        this.bp.subscribe(this, "free_trial_subscription");
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_sample);
        ButterKnife.bind(this);
        Bundle eventParams = new Bundle();
        DictionaryApplication.getFireBaseInstance().logEvent("second_in_app", eventParams);
        // Built before the availability check below, which only shows a warning and does not stop
        // setup.
        this.bp = new BillingProcessor(this, "YOUR_PLAY_LICENSE_KEY", "YOUR_MERCHANT_ID", new BillingProcessor.IBillingHandler() {
            public void onBillingError(int errorCode, Throwable error) {
                Log.i("onBillingError", "" + errorCode);
            }

            public void onBillingInitialized()
            {
                SecondSampleActivity.this.readyToPurchase = true;
            }

            public void onProductPurchased(String productId, TransactionDetails details) {
                // Marks the user premium for any purchased product ID without checking which one.
                TinyDB.getInstance(SecondSampleActivity.this).putBoolean("is_premium", true);
            }

            // Recomputes the premium flag from owned products and subscriptions.
            public void onPurchaseHistoryRestored() {
                Iterator<String> productIterator = SecondSampleActivity.this.bp.listOwnedProducts().iterator();
                while (productIterator.hasNext())
                {
                    String productId = productIterator.next();
                    if (productId.equals("remove_ads"))
                        TinyDB.getInstance(SecondSampleActivity.this).putBoolean("is_premium", true);
                    else
                        TinyDB.getInstance(SecondSampleActivity.this).putBoolean("is_premium", false);
                    Log.d("iabv3", "Owned Managed Product: " + productId);
                }
                Iterator<String> subscriptionIterator = SecondSampleActivity.this.bp.listOwnedSubscriptions().iterator();
                while (subscriptionIterator.hasNext())
                {
                    String subscriptionId = subscriptionIterator.next();
                    Log.d("iabv3", "Owned Subscription: " + subscriptionId);
                    // Checks the two IDs this class subscribes to plus month_subscription.
                    if ((subscriptionId.equals("free_trial_subscription")) || (subscriptionId.equals("month_subscription")) || (subscriptionId.equals("year_subscription_1")))
                        TinyDB.getInstance(SecondSampleActivity.this).putBoolean("is_premium", true);
                    else
                        TinyDB.getInstance(SecondSampleActivity.this).putBoolean("is_premium", false);
                }
            }
        });
        if (!BillingProcessor.isIabServiceAvailable(this))
            showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
    }
}
