// Stand-in for material-dialogs 0.9 MaterialDialog: a dialog of the builder's content text over a negative
// and a positive button in their colours; a tap closes it and tells the button's callback.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class MaterialDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    private MaterialDialog(Builder builder) {
        super(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 48, 48, 24);
        TextView content = new TextView(builder.context);
        content.setText(builder.content);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(builder.context);
        buttons.setGravity(Gravity.END);
        buttons.addView(button(builder, builder.negativeText, builder.negativeColorRes, builder.onNegative, DialogAction.NEGATIVE));
        buttons.addView(button(builder, builder.positiveText, builder.positiveColorRes, null, DialogAction.POSITIVE));
        root.addView(buttons);
        setContentView(root);
    }

    private TextView button(Builder builder, CharSequence text, int colorRes, SingleButtonCallback callback, DialogAction which) {
        TextView button = new TextView(builder.context);
        button.setText(text);
        button.setPadding(32, 24, 32, 24);
        if (colorRes != 0) button.setTextColor(ContextCompat.getColor(builder.context, colorRes));
        button.setOnClickListener(v -> {
            dismiss();
            if (callback != null) callback.onClick(this, which);
        });
        return button;
    }

    public static class Builder {
        private final Context context;
        private CharSequence content;
        private CharSequence negativeText;
        private CharSequence positiveText;
        private int negativeColorRes;
        private int positiveColorRes;
        private SingleButtonCallback onNegative;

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
            negativeColorRes = colorRes;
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
            positiveColorRes = colorRes;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
