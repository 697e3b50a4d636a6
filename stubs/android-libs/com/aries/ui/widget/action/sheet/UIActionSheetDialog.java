// Stand-in for UIWidget's UIActionSheetDialog (com.aries.ui.widget.action.sheet): a bottom sheet
// with a list of items and a separate cancel row; choosing an item closes the sheet and reports
// its index.
package com.aries.ui.widget.action.sheet;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UIActionSheetDialog extends BasisDialog<UIActionSheetDialog> {

    public interface OnItemClickListener {
        void onClick(BasisDialog dialog, View itemView, int which);
    }

    UIActionSheetDialog(Context context) {
        super(context);
    }

    public static class ListSheetBuilder {
        private final Context context;
        private final List<CharSequence> items = new ArrayList<>();
        private int itemsTextColor = Color.BLACK;
        private CharSequence cancel;
        private int cancelMarginTop;
        private int cancelTextColor = Color.BLACK;
        private OnItemClickListener onItemClickListener;

        public ListSheetBuilder(Context context) {
            this.context = context;
        }

        public ListSheetBuilder addItems(String[] items) {
            this.items.addAll(Arrays.asList(items));
            return this;
        }

        public ListSheetBuilder addItems(List<String> items) {
            this.items.addAll(items);
            return this;
        }

        public ListSheetBuilder setItemsTextColorResource(int colorRes) {
            itemsTextColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /** Text of the cancel row, a string resource; without it the sheet has no cancel row. */
        public ListSheetBuilder setCancel(int textRes) {
            cancel = context.getText(textRes);
            return this;
        }

        /** Gap in pixels between the items and the cancel row. */
        public ListSheetBuilder setCancelMarginTop(int marginTop) {
            cancelMarginTop = marginTop;
            return this;
        }

        public ListSheetBuilder setCancelTextColorResource(int colorRes) {
            cancelTextColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public ListSheetBuilder setOnItemClickListener(OnItemClickListener listener) {
            onItemClickListener = listener;
            return this;
        }

        public UIActionSheetDialog create() {
            final UIActionSheetDialog dialog = new UIActionSheetDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);

            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < items.size(); i++) {
                if (i > 0) {
                    View divider = new View(context);
                    divider.setBackgroundColor(0xFFE5E5E5);
                    list.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                final int which = i;
                TextView item = row(items.get(i), itemsTextColor);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (onItemClickListener != null) {
                            onItemClickListener.onClick(dialog, v, which);
                        }
                    }
                });
                list.addView(item);
            }
            root.addView(list);

            if (cancel != null) {
                TextView cancelRow = row(cancel, cancelTextColor);
                cancelRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = cancelMarginTop;
                root.addView(cancelRow, params);
            }

            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        private TextView row(CharSequence text, int color) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(Color.WHITE);
            view.setMinHeight(dp(context, 50));
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }
    }
}
