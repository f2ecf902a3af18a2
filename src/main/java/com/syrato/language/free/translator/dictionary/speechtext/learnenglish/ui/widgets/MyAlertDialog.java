package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.ui.widgets;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syrato.language.free.translator.dictionary.speechtext.learnenglish.R;

import app.util.AppUtils;

/**
 * Opened by the copy-to-translate notification's close button (ButtonReceiver): asks whether to
 * turn copy to translate off; "Turn off" does so, "Cancel" only closes.
 */
public final class MyAlertDialog extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_alert_dialog);
        setFinishOnTouchOutside(false);
        findViewById(R.id.btn_turn_off_dialog).setOnClickListener(v -> {
            AppUtils.putBoolean(this, "enable_copy", false);
            AppUtils.onCopyDisabled(this);
            finish();
        });
        findViewById(R.id.btn_cancel_dialog).setOnClickListener(v -> finish());
    }
}
