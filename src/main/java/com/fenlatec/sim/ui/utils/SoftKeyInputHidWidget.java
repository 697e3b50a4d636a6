/*
 * Resizes an activity's content view to the visible window area while the soft keyboard shows, and
 * reports each change in visible height. assistActivity attaches it through a global layout
 * listener on the content's first child, and that registration keeps the instance alive. The first
 * layout pass stores the full height. Later passes compare the visible frame with the root height.
 */
package com.fenlatec.sim.ui.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyInputHidWidget {

    private View contentView;
    private boolean isFirstLayout = true;
    private int statusBarHeight;
    private int visibleHeight;
    private int originalHeight;
    private FrameLayout.LayoutParams contentLayoutParams;

    public interface OnLayoutHeightChangeListener {
        void onLayoutChange(int keyboardHeight);
    }

    private OnLayoutHeightChangeListener listener;

    private SoftKeyInputHidWidget(Activity activity, OnLayoutHeightChangeListener listener) {
        this.listener = listener;
        statusBarHeight = getStatusBarHeight(activity);
        FrameLayout layout = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = layout.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The first pass records the untouched height, which is restored once the keyboard
                // hides.
                if (isFirstLayout) {
                    originalHeight = contentView.getHeight();
                    isFirstLayout = false;
                }
                adjustContentHeight();
            }
        });
        contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void assistActivity(Activity activity, OnLayoutHeightChangeListener listener) {
        new SoftKeyInputHidWidget(activity, listener);
    }

    private void adjustContentHeight() {
        int currentHeight = getVisibleHeight();
        if (currentHeight != visibleHeight) {
            // The listener gets the change, not the keyboard height. It is negative when the
            // visible area shrinks and positive when it grows. On the first call it is the full
            // visible height, because visibleHeight starts at 0.
            int visibleHeightChanged = currentHeight - visibleHeight;
            if (listener != null) {
                listener.onLayoutChange(visibleHeightChanged);
            }
            int rootViewHeight = contentView.getRootView().getHeight();
            int heightDifference = rootViewHeight - currentHeight;
            // A hidden part over a quarter of the root counts as the keyboard showing. E.g. root
            // 1920 and visible 1000 give 920, which is over 480, so the height becomes 1000, plus
            // the status bar height on API 19 and up.
            if (heightDifference > (rootViewHeight / 4)) {
                if (Build.VERSION.SDK_INT >= 19) {
                    contentLayoutParams.height = rootViewHeight - heightDifference + statusBarHeight;
                } else {
                    contentLayoutParams.height = rootViewHeight - heightDifference;
                }
            } else {
                contentLayoutParams.height = originalHeight;
            }
            contentView.requestLayout();
            // Stored only after a change, so layout passes without one do nothing.
            visibleHeight = currentHeight;
        }
    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return (rect.bottom - rect.top);
    }

    public static int getStatusBarHeight(Activity activity) {
        int sbid = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        sbid = activity.getResources().getDimensionPixelSize(resourceId);
        return sbid;
    }
}
