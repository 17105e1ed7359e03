/*
 * Builds an update prompt in two stages. The Builder collects a title, a message and two button
 * texts with their DialogInterface listeners. create then inflates the caller's layout, fills in
 * the texts and binds each button, so its listener receives the dialog and the matching
 * DialogInterface button constant. create reads the fields once, so every setter must be called
 * before it.
 */
package com.syridex.driver.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.syridex.driver.R;

/**
 * Version update prompt, built with its Builder on a layout that holds tvVersionTitle,
 * tvVersionMessage, btVersionNegative and btVersionPositive.
 */
public class VersionUpdateDialog extends Dialog {

    public VersionUpdateDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String title, message, negativeText, positiveText;
        private DialogInterface.OnClickListener negativeListener, positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Each call builds a new dialog, so one Builder can produce several dialogs with the same
         * content. requestWindowFeature runs before setContentView, the order Android requires for
         * window features.
         */
        public VersionUpdateDialog create(int layoutRes) {
            final VersionUpdateDialog dialog = new VersionUpdateDialog(context, R.style.tools_dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Inflating with a null parent drops the root's layout params, so the window of the
            // dialog's theme sizes the content.
            View layout = LayoutInflater.from(context).inflate(layoutRes, null);
            ((TextView) layout.findViewById(R.id.tvVersionTitle)).setText(title);
            ((TextView) layout.findViewById(R.id.tvVersionMessage)).setText(message);
            setButton(dialog, (Button) layout.findViewById(R.id.btVersionNegative), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            setButton(dialog, (Button) layout.findViewById(R.id.btVersionPositive), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            dialog.setContentView(layout);
            return dialog;
        }

        private void setButton(final VersionUpdateDialog dialog, Button button, String text, final DialogInterface.OnClickListener listener, final int which) {
            button.setText(text);
            // The buttons never dismiss the dialog themselves. The listener gets the dialog and
            // which (BUTTON_NEGATIVE or BUTTON_POSITIVE) and must close it when needed.
            button.setOnClickListener(v -> listener.onClick(dialog, which));
        }
    }
}
