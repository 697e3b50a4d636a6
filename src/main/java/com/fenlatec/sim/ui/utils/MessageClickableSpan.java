/*
 * Clickable text span that opens its url through the app's router when tapped and draws in an
 * optional color.
 */
package com.fenlatec.sim.ui.utils;

import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * @Desc 描述：可点击的文本
 */

public class MessageClickableSpan extends ClickableSpan {

    /**
     * Sentinel for no color; passing Integer.MIN_VALUE as the color leaves the paint's color
     * unchanged.
     */
    private static final int UNSET_COLOR = Integer.MIN_VALUE;
    private int textColor = UNSET_COLOR;
    private String url;
    private Context context;

    public MessageClickableSpan(String url, int color, Context context) {
        super();
        this.textColor = color;
        this.url = url;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        // Clears the selection a press left on the text before routing. The widget must be a
        // TextView holding Spannable text.
        Selection.removeSelection((Spannable) ((TextView) widget).getText());
        IMUIHelper.jumpRouter(url,context);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so ClickableSpan's link color and underline are not applied.
        if (textColor != UNSET_COLOR) {
            ds.setColor(textColor);
        }

    }
}
