/*
 * Runs the premium purchase screen. onCreate darkens the status bar, creates a BillingManager for
 * the product whose id is the in_app_key string, and wires the four text buttons to listeners.
 * BillingManager reports back through the BillingCallbacks methods here. Details for that product
 * are kept in premiumSkuDetails. Purchase lists from onInAppPurchases and onPurchasesUpdated both
 * go through handlePurchase. Premium status is the is_premium flag stored with AppUtils, the same
 * flag SplashActivity reads.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.activities.inApp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import app.billing.BillingCallbacks;
import app.billing.BillingManager;
import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class InAppActivity extends AppCompatActivity implements BillingCallbacks {
   public static final int DEFAULT_STATE = 0;
   /**
    * Details for the premium product, set by onInAppSkuDetails. It stays null until matching
    * details arrive.
    */
   public SkuDetails premiumSkuDetails;
   public BillingManager billingManager;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_in_app);
      Window window = this.getWindow();
      int statusBarColor = ContextCompat.getColor(this, R.color.color_in_app_status_bar);
      float[] hsv = new float[3];
      // Working in HSV lets only the brightness be scaled. For example, a value of 0.5 becomes 0.4
      // while hue and saturation stay the same.
      Color.colorToHSV(statusBarColor, hsv);
      // Darken the status bar color by 20%
      float value = hsv[2] * 0.8F;
      hsv[2] = value;
      window.setStatusBarColor(Color.HSVToColor(hsv));
      ArrayList<String> skuList = new ArrayList<>();
      skuList.add(this.getString(R.string.in_app_key));
      // The activity passes itself both as the context and as the BillingCallbacks receiver.
      this.billingManager = new BillingManager(this, this, skuList, null, false);
      ((TextView)this.findViewById(R.id.tv_not_now)).setOnClickListener(new InAppBackClickListener(this));
      ((TextView)this.findViewById(R.id.tv_terms_service)).setOnClickListener(new TermsClickListener(this));
      ((TextView)this.findViewById(R.id.tv_privacy)).setOnClickListener(new PrivacyPolicyClickListener(this));
      ((TextView)this.findViewById(R.id.btn_continue)).setOnClickListener(new BuyClickListener(this));
   }

   @Override
   public void onSubsPurchases(List<Purchase> purchases) {
   }

   @Override
   public void onInAppPurchases(List<Purchase> purchases) {
      // A null list is ignored. Otherwise each purchase is checked on its own, so one list can
      // grant premium through any of its entries.
      if (purchases != null) {
         for (Purchase purchase : purchases) {
            this.handlePurchase(purchase);
         }
      }

   }

   @Override
   public void onItemAlreadyOwned() {
      AppUtils.putBoolean(this, "is_premium", true);
   }

   @Override
   public void onUserCancelled() {
      AppUtils.putBoolean(this, "is_premium", false);
   }

   @Override
   public void onSubsSkuDetails(List<SkuDetails> skuDetails) {
   }

   @Override
   public void onBillingError(int errorCode) {
      // The error code is not shown. The toast text is fixed and uses duration 0.
      AppUtils.showToast(this, "billing failed to initialize", 0);
   }

   @Override
   public void onInAppSkuDetails(List<SkuDetails> skuDetails) {
      if (skuDetails != null) {
         for (SkuDetails details : skuDetails) {
            // If several entries share the premium id, the last one in the list is kept.
            if (Intrinsics.areEqual(details.getSku(), this.getString(R.string.in_app_key))) {
               this.premiumSkuDetails = details;
            }
         }
      }

   }

   @Override
   public void onPurchasesUpdated(List<Purchase> purchases) {
      if (purchases != null) {
         for (Purchase purchase : purchases) {
            this.handlePurchase(purchase);
         }
      }

   }

   /**
    * A purchase counts only when it includes the premium id and is PURCHASED. An unacknowledged
    * one is acknowledged through the manager's BillingClient, and PremiumPurchaseListener receives
    * the result. An already acknowledged one sets is_premium and applies the premium state at
    * once. Pending purchases and purchases of other products change nothing.
    */
   public final void handlePurchase(Purchase purchase) {
      for (String sku : purchase.getSkus()) {
         if (Intrinsics.areEqual(this.getString(R.string.in_app_key), sku) && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
               String purchaseToken = purchase.getPurchaseToken();
               // A missing token throws IllegalArgumentException, which leaves through whichever
               // callback called handlePurchase.
               if (purchaseToken == null) {
                  throw new IllegalArgumentException("Purchase token must be set");
               }

               AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                       .setPurchaseToken(purchaseToken).build();
               BillingManager manager = this.billingManager;
               // This throws if a purchase arrives while billingManager is still null.
               Intrinsics.checkNotNull(manager);
               BillingClient billingClient = manager.billingClient;
               // When the manager holds no client, the acknowledgement is skipped and is_premium
               // is left as it was.
               if (billingClient != null) {
                  billingClient.acknowledgePurchase(acknowledgeParams, new PremiumPurchaseListener(this));
               }
            } else {
               AppUtils.putBoolean(this, "is_premium", true);
               AppUtils.applyPremiumState(this);
            }
         }
      }
   }


}
