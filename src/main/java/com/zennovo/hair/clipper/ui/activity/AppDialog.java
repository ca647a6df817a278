/*
 * Wraps a platform AlertDialog whose title, message and button texts are string resource ids set
 * on the Builder. The title, message, button texts and cancelable flag are read once, in the
 * constructor. The button callbacks are read from the Builder at each press. A press goes through
 * click, which hands the callback this AppDialog and the button pressed.
 */
package com.zennovo.hair.clipper.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A dialog with a title, a message and up to two buttons, built by its Builder.
 */
public class AppDialog {
    public final AlertDialog dialog;

    public AppDialog(Builder builder) {
        AlertDialog.Builder alert = new AlertDialog.Builder(builder.activity)
                .setTitle(builder.title)
                .setMessage(builder.content)
                .setCancelable(builder.cancelable);
        // A text id of 0 leaves that button out, so a Builder with neither text set gives a dialog
        // without buttons.
        if (builder.positiveText != 0) {
            alert.setPositiveButton(builder.positiveText, (d, which) -> click(builder.onPositive, DialogButton.POSITIVE));
        }
        if (builder.negativeText != 0) {
            alert.setNegativeButton(builder.negativeText, (d, which) -> click(builder.onNegative, DialogButton.NEGATIVE));
        }
        dialog = alert.create();
    }

    /**
     * A press whose callback is null does nothing beyond the platform's own dismissal of the
     * alert.
     */
    private void click(ButtonCallback callback, DialogButton which) {
        if (callback != null) {
            callback.onClick(this, which);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface ButtonCallback {
        void onClick(AppDialog dialog, DialogButton which);
    }

    public static class Builder {
        public final Activity activity;
        public int title;
        public int content;
        public int positiveText;
        public int negativeText;
        /**
         * True unless changed, so Back closes the dialog without calling either callback.
         */
        public boolean cancelable = true;
        /**
         * The callbacks and cancelable have no chaining setter; assign these fields directly
         * before building the AppDialog.
         */
        public ButtonCallback onPositive;
        public ButtonCallback onNegative;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder title(int title) {
            this.title = title;
            return this;
        }

        public Builder content(int content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder negativeText(int negativeText) {
            this.negativeText = negativeText;
            return this;
        }
    }
}
