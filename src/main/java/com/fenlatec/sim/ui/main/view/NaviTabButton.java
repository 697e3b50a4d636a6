/*
 * Builds a tab button in code as a FrameLayout holding a centred icon-over-title column, with a
 * count badge laid on top of it. The selected flag and the two image resource ids are shared
 * state: each of their setters calls updateState, which picks the icon and title colour from all
 * three, so they can be set in any order. A tap walks the context chain up to MainActivity and
 * asks it to show the tab at this button's index, which must be set with setIndex beforehand.
 */
package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.main.MainActivity;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

/**
 * Bottom tab of MainActivity: icon, title and an unread badge. The icon and title colour follow
 * the selected state; a tap switches MainActivity to this tab's index.
 */
public class NaviTabButton extends FrameLayout implements View.OnClickListener {
    private ImageView iconView;
    private TextView titleView;
    private TextView unreadView;

    /**
     * Tab position passed to MainActivity.setFragmentIndicator on tap; stays 0 until setIndex is
     * called.
     */
    private int index;
    /**
     * Drawable resource ids; 0 means not set, and updateState then leaves the current icon as it
     * is.
     */
    private int selectImg;
    private int unselectImg;
    private boolean selected;

    public NaviTabButton(Context context) {
        this(context, null);
    }

    public NaviTabButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NaviTabButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        iconView = new ImageView(context);
        int iconSize = CommonUtil.dip2px(24, context);
        content.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        titleView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = CommonUtil.dip2px(2, context);
        content.addView(titleView, titleParams);

        // Added before the badge, so the badge, added later, is drawn on top of it by the
        // FrameLayout.
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The badge sits at the top right of the icon.
        unreadView = new TextView(context);
        unreadView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        unreadView.setTextColor(0xFFFFFFFF);
        unreadView.setGravity(Gravity.CENTER);
        unreadView.setBackgroundResource(R.drawable.tt_count_tips_bg);
        unreadView.setMinWidth(CommonUtil.dip2px(16, context));
        int badgePadding = CommonUtil.dip2px(4, context);
        unreadView.setPadding(badgePadding, 0, badgePadding, 0);
        // CENTER_HORIZONTAL with a 22dp leftMargin shifts the badge 22dp right of the frame's
        // centre; the 24dp icon is centred, so its right edge lies 12dp from centre, and a
        // 16dp-wide badge then starts 14dp right of centre, just past the icon's corner.
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, CommonUtil.dip2px(16, context), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        badgeParams.leftMargin = CommonUtil.dip2px(22, context);
        badgeParams.topMargin = CommonUtil.dip2px(2, context);
        addView(unreadView, badgeParams);
        // Hidden until setUnreadNotify gets a positive count.
        unreadView.setVisibility(GONE);

        setOnClickListener(this);
        // Runs once here so the unselected grey title colour applies before any setter is called;
        // no icon is set yet because both ids are still 0.
        updateState();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSelectDefaultImg(int resId) {
        selectImg = resId;
        updateState();
    }

    public void setUnselectDefaultImg(int resId) {
        unselectImg = resId;
        updateState();
    }

    public void setSelectedButton(boolean selected) {
        this.selected = selected;
        updateState();
    }

    /**
     * 0 hides the badge; above 99 shows "99+".
     */
    public void setUnreadNotify(int count) {
        if (count <= 0) {
            unreadView.setVisibility(GONE);
            return;
        }
        // For example 5 shows "5", 99 shows "99" and 100 shows "99+"; negative counts were already
        // hidden like 0.
        unreadView.setText(count > 99 ? "99+" : Integer.toString(count));
        unreadView.setVisibility(VISIBLE);
    }

    private void updateState() {
        int img = selected ? selectImg : unselectImg;
        if (img != 0) {
            iconView.setImageResource(img);
        }
        if (selected) {
            // The selected colour comes from a colour resource through IMUIHelper; the unselected
            // one is a fixed grey.
            titleView.setTextColor(IMUIHelper.getColor(getContext(), R.color.tab_text_press_color));
        } else {
            titleView.setTextColor(0xFF999999);
        }
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        // The view's context may be a ContextWrapper around the activity, so base contexts are
        // unwrapped until a MainActivity or a plain Context is reached.
        while (context instanceof ContextWrapper && !(context instanceof MainActivity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            // Stops when a wrapper returns itself as its base, which would otherwise loop forever.
            if (base == context) {
                break;
            }
            context = base;
        }
        // Outside a MainActivity the tap does nothing; the tap itself never changes selected, only
        // setSelectedButton does.
        if (context instanceof MainActivity) {
            ((MainActivity) context).setFragmentIndicator(index);
        }
    }
}
