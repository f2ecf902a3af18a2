package app.settings.ui;

import android.app.Dialog;
import android.view.View;

import g.m.b.d_2;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        d_2.e(dialog, "$dialog");
        dialog.dismiss();
    }
}
