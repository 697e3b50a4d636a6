/*
 * Builds a bottom sheet entirely in code. A full-screen FrameLayout shade holds a vertical
 * LinearLayout pinned to the bottom, with one row per item, divider views between the rows, and
 * the cancel row last. All rows come from createRow, so they share the same 50dp height and style.
 * The window is full-screen and focusable, so the shade receives every tap outside the list.
 */
package com.fenlatec.sim.ui.main.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlatec.sim.util.CommonUtil;

import java.util.List;

/**
 * Bottom action sheet: one row per OperationItem, then "取消", over a dimmed full-screen shade.
 * Tapping a row closes the sheet and runs its listener; tapping the shade or "取消" only closes it.
 */
public class OperationListPopupWindow extends PopupWindow {

    /**
     * Plain holder. A null mOnClickListener makes the row just close the sheet.
     */
    public static class OperationItem {
        public String mItemName;
        public View.OnClickListener mOnClickListener;
    }

    public OperationListPopupWindow(Context context, List<OperationItem> items) {
        FrameLayout shade = new FrameLayout(context);
        shade.setBackgroundColor(0x66000000);
        shade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFEEEEEE);
        // Swallows taps between rows so they do not reach the shade.
        list.setClickable(true);

        // Half a dp, rounded down but never below 1px: dip2px of 1 giving 3 yields 1, and giving 1
        // yields 0, which is raised to 1.
        int dividerHeight = Math.max(1, CommonUtil.dip2px(1, context) / 2);
        // A null list leaves only the cancel row.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                final OperationItem item = items.get(i);
                // Dividers go only between item rows, never before the first. They have no colour,
                // so the list's grey background shows through as the line.
                if (i > 0) {
                    list.addView(new View(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight));
                }
                TextView row = createRow(context, item.mItemName);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sheet is dismissed before the item's listener runs, and the listener
                        // receives the row view.
                        dismiss();
                        if (item.mOnClickListener != null) {
                            item.mOnClickListener.onClick(v);
                        }
                    }
                });
                list.addView(row);
            }
        }

        TextView cancel = createRow(context, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The cast holds because createRow sets LinearLayout.LayoutParams. The 6dp gap shows the
        // grey background between the items and cancel.
        LinearLayout.LayoutParams cancelParams = (LinearLayout.LayoutParams) cancel.getLayoutParams();
        cancelParams.topMargin = CommonUtil.dip2px(6, context);
        list.addView(cancel);

        // Wrap-content height with bottom gravity keeps the list at the foot of the shade, however
        // many rows it has.
        shade.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        setContentView(shade);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Each row is a white, centred 16dp TextView, 50dp tall and as wide as the list.
     */
    private TextView createRow(Context context, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        row.setTextColor(0xFF333333);
        row.setBackgroundColor(Color.WHITE);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtil.dip2px(50, context)));
        return row;
    }
}
