/*
 * Static helpers that build dialogs and hide the soft keyboard. Overloads that take resource ids
 * resolve them with context.getString and forward to String overloads, and those String overloads
 * hold the building logic. The progress and simple error helpers return dialogs without showing
 * them. Every showDialog overload shows its dialog before returning and sets setCancelable(false),
 * so back presses and outside touches do not close it. The themed showDialog and
 * showPermissionDialog also set the window type to TYPE_APPLICATION_OVERLAY, or TYPE_SYSTEM_ALERT
 * before Android O, which requires the draw-over-other-apps permission.
 */
package com.syrato.language.free.translator.dictionary.speechtext.learnenglish.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

public class DialogFactory {

    /**
     * Resolves the resource id to text and delegates, so both overloads produce the same dialog.
     */
    public static ProgressDialog createProgressDialog(Context context, int resId) {
        return createProgressDialog(context, context.getString(resId));
    }

    public static ProgressDialog createProgressDialog(Context context, String text) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        // The title is a fixed literal whatever the message is; because the dialog is not
        // cancelable and is returned unshown, the caller must both show it and dismiss it.
        progressDialog.setTitle("Processing...");
        progressDialog.setMessage(text);
        progressDialog.setCancelable(false);

        return progressDialog;
    }

    /**
     * The one-text variants use the literal title "ERROR", while the title-and-message variants
     * use the caller's title.
     */
    public static Dialog createSimpleOkErrorDialog(Context context, int resId) {
        return createSimpleOkErrorDialog(context, context.getString(resId));
    }

    public static Dialog createSimpleOkErrorDialog(Context context, int titleId, int messageId) {
        return createSimpleOkErrorDialog(context, context.getString(titleId), context.getString(messageId));
    }

    public static Dialog createSimpleOkErrorDialog(Context context, String text) {
        return new AlertDialog.Builder(context)
                .setTitle("ERROR")
                .setMessage(text)
                .setNeutralButton("OK", null)
                .create();
    }

    public static Dialog createSimpleOkErrorDialog(Context context, String title, String text) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setNeutralButton("OK", null)
                .create();
    }
    /**
     * Does nothing when no view in the activity has focus; use the overload that takes an explicit
     * view in that case.
     */
    public static final void hideKeyboard(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }
    public static final void hideKeyboard(Activity activity, View view) {

        // Any exception, such as a NullPointerException from a null view, is printed and
        // swallowed, so this call never throws to the caller.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Used through a method reference as the default negative-button listener; it only closes the
     * dialog.
     */
    static void dismissFirst(DialogInterface di, int i) {
        di.dismiss();
    }

    static void dismissSecond(DialogInterface di, int i) {
        di.dismiss();
    }

    public static android.app.AlertDialog showDialog(int theme, Context context,
                                         String message, String positiveButtonLabel, String negativeButtonLabel,
                                         DialogInterface.OnClickListener positiveButtonListener,
                                         DialogInterface.OnClickListener negativeButtonListener) {
        // The theme id is passed to the builder, so the caller controls the dialog's style only
        // through this overload and its forwarder.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context, theme);
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(positiveButtonLabel, positiveButtonListener);


        // A negative button is added only when both its label and its listener are non-null;
        // otherwise the dialog has a single positive button.
        if (negativeButtonLabel != null && negativeButtonListener != null) {

            builder.setNegativeButton(negativeButtonLabel, negativeButtonListener);

        }

        // Android O and later need TYPE_APPLICATION_OVERLAY for overlay windows; older versions
        // use TYPE_SYSTEM_ALERT.
        int ALERT_WINDOW_TYPE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        final android.app.AlertDialog alert = builder.create();
        // The window type must be set before show() attaches the window, which is why it comes
        // between create() and show().
        alert.getWindow().setType(ALERT_WINDOW_TYPE);
        alert.show();
        return alert;
    }

    /**
     * Example chain: the id becomes a String, the String overload adds a dismiss-only listener,
     * and the next overload adds the system OK label and a null negative label, giving a
     * one-button dialog.
     */
    public static android.app.AlertDialog showDialog(Context context, int errorMesageResId) {
        return showDialog(context, context.getString(errorMesageResId));
    }

    public static android.app.AlertDialog showDialog(Context context, int titleResId, int messageResId, int positiveButtonLabelId,
                                         DialogInterface.OnClickListener positiveButtonListener) {
        return showDialog(context, context.getString(titleResId), context.getString(messageResId),
                context.getString(positiveButtonLabelId), positiveButtonListener);
    }

    public static android.app.AlertDialog showDialog(Context context, int titleResId, int messageResId, int positiveButtonLabelId,
                                         DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener) {
        return showDialog(context, context.getString(titleResId), context.getString(messageResId),
                context.getString(positiveButtonLabelId), null, positiveButtonListener, negativeButtonListener);
    }

    /**
     * Uses the platform's own OK text as the label; the null negative label and listener leave a
     * single button.
     */
    public static android.app.AlertDialog showDialog(Context context, int errorStringResId, DialogInterface.OnClickListener listener) {

        String okLabel = context.getString(android.R.string.ok);
        return showDialog(context, context.getString(errorStringResId), okLabel, null, listener, null);
    }

    /**
     * Supplies dismissFirst as the negative listener, so a non-null negativeButtonLabel alone is
     * enough to show a negative button that just closes the dialog.
     */
    public static android.app.AlertDialog showDialog(Context context, int theme, String message,
                                         String positiveButtonLabel, String negativeButtonLabel,
                                         DialogInterface.OnClickListener positiveButtonListener) {
        return showDialog(theme, context, message, positiveButtonLabel, negativeButtonLabel,
                positiveButtonListener, DialogFactory::dismissFirst);
    }

    /**
     * The default positive action only dismisses, which makes this a plain acknowledgement dialog.
     */
    public static android.app.AlertDialog showDialog(Context context, String message) {
        return showDialog(context, message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    public static android.app.AlertDialog showDialog(Context context, String message,
                                         DialogInterface.OnClickListener positiveButtonListener) {
        return showDialog(context, message, context.getString(android.R.string.ok), null, positiveButtonListener,
                null);
    }

    /**
     * Produces a titled dialog; the null negative label means only the positive button is shown.
     */
    public static android.app.AlertDialog showDialog(Context context, String title, String message,
                                         String positiveButtonLabel,
                                         DialogInterface.OnClickListener positiveButtonListener) {
        return showDialog(context, title, message, positiveButtonLabel, null, positiveButtonListener,
                DialogFactory::dismissSecond);
    }

    /**
     * No title and the default window type, so unlike the themed overload this one must be called
     * with a context that can host an ordinary dialog.
     */
    public static android.app.AlertDialog showDialog(Context context, String message, String positiveButtonLabel,
                                         String negativeButtonLabel,
                                         DialogInterface.OnClickListener positiveButtonListener,
                                         DialogInterface.OnClickListener negativeButtonListener) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(positiveButtonLabel, positiveButtonListener);
        if (negativeButtonLabel != null && negativeButtonListener != null) {
            builder.setNegativeButton(negativeButtonLabel, negativeButtonListener);
        }

        // The shown dialog is returned so the caller can dismiss it later, which matters because
        // it is not cancelable.
        final android.app.AlertDialog alert = builder.create();
        alert.show();
        return alert;
    }

    public static android.app.AlertDialog showDialog(Context context,
                                         String title,
                                         String message,
                                         String positiveButtonLabel,
                                         String negativeButtonLabel,
                                         DialogInterface.OnClickListener positiveButtonListener,
                                         DialogInterface.OnClickListener negativeButtonListener) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(positiveButtonLabel, positiveButtonListener);

        if (negativeButtonLabel != null && negativeButtonListener != null) {
            builder.setNegativeButton(negativeButtonLabel, negativeButtonListener);
        }
        final android.app.AlertDialog alert = builder.create();
        alert.show();
        return alert;
    }

    /**
     * Returns nothing, so a caller cannot close this dialog in code; only the OK button closes it.
     */
    public static void showDialog(Context context, int titleId, int messageId,
                                  DialogInterface.OnClickListener positiveButtonListener) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage(messageId)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, positiveButtonListener);

        // Spice up the alert dialog a little bit
        builder.setTitle(titleId);

        final android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same as the resource-id variant above, but with the title and message already as strings.
     */
    public static void showDialog(Context context, String title, String message,
                                  DialogInterface.OnClickListener positiveButtonListener) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, positiveButtonListener);

        // Spice up the alert dialog a little bit
        builder.setTitle(title);

        final android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Custom dialog to show EditText; the positive listener finds it in the dialog under
     * android.R.id.edit.
     */
    public static void showEditTextDialog(Context context, String title, String hint,
                                          DialogInterface.OnClickListener positiveButtonListener) {

        // Uses the androidx AlertDialog, while the showDialog overloads use
        // android.app.AlertDialog, so styling may differ between them.
        AlertDialog.Builder alert = new AlertDialog.Builder(context);

        alert.setTitle(title);

        // Set an EditText view to get user input
        final EditText input = new EditText(context);
        input.setId(android.R.id.edit);
        input.setHint(hint);
        input.setSingleLine(true);
        input.setLines(5);
        input.setMaxLines(5);
        input.setGravity(Gravity.TOP | Gravity.LEFT);
        alert.setView(input);

        alert.setPositiveButton(android.R.string.ok, positiveButtonListener);

        // "Cancel" is a hard-coded label, unlike the OK button, which uses the platform string.
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
                dialog.dismiss();
            }
        });

        // The dialog is not returned, so the caller reaches the text only through the positive
        // listener.
        alert.create().show();
    }

    /**
     * Same layout as the untitled showDialog, plus the overlay window type of the themed overload,
     * without a theme argument.
     */
    public static android.app.AlertDialog showPermissionDialog(Context context, String message, String positiveButtonLabel,
                                                               String negativeButtonLabel,
                                                               DialogInterface.OnClickListener positiveButtonListener,
                                                               DialogInterface.OnClickListener negativeButtonListener) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(positiveButtonLabel, positiveButtonListener);

        if (negativeButtonLabel != null && negativeButtonListener != null) {
            builder.setNegativeButton(negativeButtonLabel, negativeButtonListener);
        }

        int ALERT_WINDOW_TYPE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        final  android.app.AlertDialog alert = builder.create();
        // As in the themed showDialog, the type is set before show() so the window is created as
        // an overlay.
        alert.getWindow().setType(ALERT_WINDOW_TYPE);
        alert.show();
        return alert;
    }

}
