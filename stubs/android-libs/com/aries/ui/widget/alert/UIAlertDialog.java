// Stand-in for UIWidget's UIAlertDialog (com.aries.ui.widget.alert): an iOS-like alert with a
// message above a row of two buttons split by dividers.
package com.aries.ui.widget.alert;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.widget.BasisDialog;

public class UIAlertDialog extends BasisDialog<UIAlertDialog> {
    private static final int DIVIDER_COLOR = 0xFFE5E5E5;
    private static final int BUTTON_COLOR = 0xFF007AFF;

    UIAlertDialog(Context context) {
        super(context);
    }

    public static class DividerIOSBuilder {
        private final Context context;
        private CharSequence message;
        private int messageTextColor = Color.BLACK;
        private int minHeight;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private int negativeTextColor = BUTTON_COLOR;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private int positiveTextColor = BUTTON_COLOR;

        public DividerIOSBuilder(Context context) {
            this.context = context;
        }

        public DividerIOSBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public DividerIOSBuilder setMessageTextColorResource(int colorRes) {
            messageTextColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /** Minimum height in pixels of the message area. */
        public DividerIOSBuilder setMinHeight(int minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        public DividerIOSBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public DividerIOSBuilder setNegativeButtonTextColorResource(int colorRes) {
            negativeTextColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public DividerIOSBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public DividerIOSBuilder setPositiveButtonTextColorResource(int colorRes) {
            positiveTextColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public UIAlertDialog create() {
            UIAlertDialog dialog = new UIAlertDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(messageTextColor);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            messageView.setGravity(Gravity.CENTER);
            messageView.setMinHeight(minHeight);
            int padding = dp(context, 16);
            messageView.setPadding(padding, padding, padding, padding);
            root.addView(messageView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (negativeText != null) {
                buttons.addView(button(dialog, negativeText, negativeTextColor, negativeListener,
                        DialogInterface.BUTTON_NEGATIVE));
            }
            if (negativeText != null && positiveText != null) {
                View divider = new View(context);
                divider.setBackgroundColor(DIVIDER_COLOR);
                buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (positiveText != null) {
                buttons.addView(button(dialog, positiveText, positiveTextColor, positiveListener,
                        DialogInterface.BUTTON_POSITIVE));
            }
            if (buttons.getChildCount() > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(DIVIDER_COLOR);
                root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                root.addView(buttons, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.75f),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        /** A button that calls its listener with the given which, then closes the dialog. */
        private TextView button(final UIAlertDialog dialog, CharSequence text, int color,
                                final DialogInterface.OnClickListener listener, final int which) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setGravity(Gravity.CENTER);
            view.setMinHeight(dp(context, 46));
            view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    dialog.dismiss();
                }
            });
            return view;
        }
    }
}
