/*
 * Shows the privacy policy page inside a WebView. onCreate inflates the layout and loads a fixed
 * page. A progress bar stays visible until that page finishes loading, and the back icon goes
 * through the same back handling as the system key.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.views.activities.privacyPolicy;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

public class PrivacyPolicy extends AppCompatActivity
{
    ImageView ivBack;
    private ProgressBar mPolicyProBar;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API 23 the title bar is removed and the window is made full screen.
        // requestWindowFeature must run before setContentView, or the framework throws.
        if (Build.VERSION.SDK_INT < 23) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_privacy_policy);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPolicyProBar = findViewById(R.id.policy_pro_bar);
        ivBack=findViewById(R.id.iv_back_pp);
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl("https://www.freeprivacypolicy.com/privacy/view/50c5621471755f1548917ebbe5e90160");
        // The client's onPageFinished is the only place the progress bar is hidden, so the bar
        // stays on screen until a page completes.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mPolicyProBar.setVisibility(View.GONE);
            }
        });
        // The icon calls onBackPressed, which only defers to the default, so tapping it behaves
        // exactly like the system back key.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onBackPressed();
            }
        });
    }

}
