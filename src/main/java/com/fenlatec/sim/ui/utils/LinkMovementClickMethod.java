/*
 * A press on a link selects its text and stamps the time. A lift on a link fires the first span
 * found there only if less than CLICK_INTERVAL_MS has passed since that stamp, so a long press
 * does not open it. getInstance hands out one lazily made instance, so every text view using it
 * shares the stamp.
 */
package com.fenlatec.sim.ui.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 重写LinkMovementMethod
 * 按下后500毫秒内抬起才触发链接点击
 */
public class LinkMovementClickMethod extends LinkMovementMethod {
    private long lastClickTime;
    private static final long CLICK_INTERVAL_MS = 500;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Turns view coordinates into layout coordinates by subtracting padding and adding
            // scroll, e.g. x 120 with left padding 16 and scrollX 0 gives 104.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    long millis = System.currentTimeMillis();
                    if (millis - lastClickTime < CLICK_INTERVAL_MS) {
                        link[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                    lastClickTime = System.currentTimeMillis();
                }
                // Press and lift on a link are consumed here, so the base method does not also act
                // on them.
                return true;
            } else {
                // Off any link, the selection is cleared and the event goes on to the base method.
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    private static LinkMovementClickMethod instance;

    public static LinkMovementClickMethod getInstance() {
        if (instance == null) {
            instance = new LinkMovementClickMethod();
        }
        return instance;
    }

}
