// Stand-in for material-dialogs 0.9.x MaterialDialog: a message with a negative and a positive button; a
// button runs its callback, then the dialog closes.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

public class MaterialDialog {
    private final AlertDialog dialog;

    private MaterialDialog(Builder b) {
        dialog = new AlertDialog.Builder(b.context)
                .setMessage(b.content)
                .setNegativeButton(b.negativeText, (d, w) -> {
                    if (b.onNegative != null) b.onNegative.onClick(this, DialogAction.NEGATIVE);
                })
                .setPositiveButton(b.positiveText, (d, w) -> {
                    if (b.onPositive != null) b.onPositive.onClick(this, DialogAction.POSITIVE);
                })
                .create();
        dialog.setOnShowListener(d -> {
            if (b.negativeColor != 0) dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(b.context.getResources().getColor(b.negativeColor));
            if (b.positiveColor != 0) dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(b.context.getResources().getColor(b.positiveColor));
        });
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {
        private final Context context;
        private CharSequence content;
        private CharSequence negativeText;
        private CharSequence positiveText;
        private int negativeColor;
        private int positiveColor;
        private SingleButtonCallback onNegative;
        private SingleButtonCallback onPositive;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder negativeColorRes(int colorRes) {
            negativeColor = colorRes;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            positiveColor = colorRes;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
