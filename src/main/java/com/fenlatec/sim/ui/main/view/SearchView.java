/*
 * Draws a search-box look-alike, built in code, as a horizontal LinearLayout. It holds a platform
 * search icon followed by a single-line grey text, all centred on a white rounded background. The
 * box is clickable and accepts no typing. The only thing a caller can change is the shown text.
 */
package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 搜索框样式的入口: a rounded box with a search icon and a hint text. It takes no input itself;
 * the owner sets a click listener that opens the real search screen.
 */
public class SearchView extends LinearLayout {

    private TextView contentView;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The icon and text are not clickable, so touches fall through to this layout. The owner's
        // click listener therefore fires anywhere in the box.
        setClickable(true);
        int padding = dp(8);
        setPadding(padding, padding, padding, padding);

        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(4));
        setBackgroundDrawable(background);

        ImageView icon = new ImageView(context);
        // Uses a built-in platform drawable, so no app resource is needed.
        icon.setImageResource(android.R.drawable.ic_menu_search);
        LayoutParams iconParams = new LayoutParams(dp(18), dp(18));
        iconParams.rightMargin = dp(4);
        addView(icon, iconParams);

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentView.setTextColor(0xFF999999);
        contentView.setSingleLine(true);
        addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the grey text shown beside the icon. It is single-line, so a long value is cut to one
     * line.
     */
    public void setSearchFriendContent(String content) {
        contentView.setText(content);
    }

    private int dp(float value) {
        // The dp helper truncates rather than rounds. For example, 4dp at density 1.5 is 6 pixels,
        // while 1dp at 1.5 gives 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
