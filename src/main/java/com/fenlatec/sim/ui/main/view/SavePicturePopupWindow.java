/*
 * Builds a save-picture menu entirely in code as a PopupWindow that fills the window. The content
 * is a dimmed full-screen frame with a vertical sheet pinned to its bottom, holding a save row and
 * a cancel row separated by a small gap. Every tap path calls dismiss first. Only the save row
 * then posts SAVE_PICTURE to the handler, so nothing about the picture happens inside this class.
 */
package com.fenlatec.sim.ui.main.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom sheet with "保存图片" and "取消" over a dimmed shade. "保存图片" closes the sheet and sends
 * SAVE_PICTURE to the handler given at construction, whose owner saves the shown picture. The shade
 * and "取消" only close it.
 */
public class SavePicturePopupWindow extends PopupWindow {
    /** Message what sent to the handler when "保存图片" is tapped. */
    public static final int SAVE_PICTURE = 1;

    public SavePicturePopupWindow(Activity activity, final Handler handler) {
        FrameLayout shade = new FrameLayout(activity);
        // ARGB colour: an alpha of 0x66 over black gives a translucent dim, so the screen
        // underneath stays visible.
        shade.setBackgroundColor(0x66000000);
        shade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(0xFFEEEEEE);
        // Swallows taps between rows so they do not reach the shade.
        sheet.setClickable(true);

        TextView save = createRow(activity, "保存图片");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is closed before the message is posted, so it is already gone when the
                // handler's owner reacts. With a null handler the tap only closes the sheet.
                dismiss();
                if (handler != null) {
                    handler.sendEmptyMessage(SAVE_PICTURE);
                }
            }
        });
        // Each row is 50dp high at full width. For example, at density 2.75 the dp helper turns
        // this into 138 pixels.
        sheet.addView(save, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 50)));

        TextView cancel = createRow(activity, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(activity, 50));
        // The 6dp top margin lets the grey sheet background show through as a band between the two
        // white rows.
        cancelParams.topMargin = dp(activity, 6);
        sheet.addView(cancel, cancelParams);

        // Gravity.BOTTOM with a WRAP_CONTENT height pins the sheet to the bottom edge. The rest of
        // the shade stays exposed above it, where a tap dismisses.
        shade.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        setContentView(shade);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full width and height make the shade cover the whole window instead of only the sheet's
        // area.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // PopupWindow needs a non-null background to handle back presses and outside touches
        // itself. It is transparent so only the shade's own colour shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView createRow(Activity activity, String text) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        row.setTextColor(Color.BLACK);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        return row;
    }

    private static int dp(Activity activity, float value) {
        // Multiplies by the display density and adds 0.5 before truncating, which rounds to the
        // nearest pixel. For example, 6dp at density 2.75 gives 16.5 + 0.5 = 17.
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
