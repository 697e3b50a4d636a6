package com.fenlatec.sim.ui.main.view;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlatec.sim.BaseActivity;
import com.fenlatec.sim.audio.AudioPlayer;
import com.fenlatec.sim.util.CommonUtil;

/**
 * Small dark bar of actions shown above a message bubble (below it when there is no room above).
 * Which actions appear depends on the menu type (1 text, 2 image, 3 voice) and the message state;
 * a tap closes the bar and calls the matching OnItemClickListener method.
 */
public class MessageOperatePopup implements View.OnClickListener {

    public interface OnItemClickListener {
        void onCopyClick();

        void onResendClick();

        void onSpeakerClick();

        void onReGetClick();
    }

    protected static final int ITEM_COPY = 1;
    protected static final int ITEM_RESEND = 2;
    protected static final int ITEM_SPEAKER = 3;
    protected static final int ITEM_REGET = 4;

    protected BaseActivity activity;
    /** The message list: gives the window token and the top limit for showing above. */
    protected View anchorView;
    protected PopupWindow popupWindow;
    protected LinearLayout itemLayout;
    protected OnItemClickListener onItemClickListener;

    public MessageOperatePopup(BaseActivity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
        itemLayout = new LinearLayout(activity);
        itemLayout.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6333333);
        background.setCornerRadius(CommonUtil.dip2px(4, activity));
        itemLayout.setBackgroundDrawable(background);

        popupWindow = new PopupWindow(itemLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * @param baseView  the message bubble the bar points at
     * @param menuType  1 text, 2 image, 3 voice
     * @param isFailed  the message is in the failed state (5)
     * @param isMine    the message was sent by the login user
     */
    public void show(View baseView, int menuType, boolean isFailed, boolean isMine) {
        itemLayout.removeAllViews();
        if (menuType == 1) {
            addItem("复制", ITEM_COPY);
        }
        if (menuType == 3) {
            // Mode 0 plays through the speaker, so the entry offers the earpiece, and the reverse.
            if (AudioPlayer.getInstant(activity).getCurrentMode() == 0) {
                addItem("听筒播放", ITEM_SPEAKER);
            } else {
                addItem("扬声器播放", ITEM_SPEAKER);
            }
        }
        if (isFailed) {
            if (isMine) {
                addItem("重发", ITEM_RESEND);
            } else if (menuType == 2 || menuType == 3) {
                // A failed incoming picture or voice failed to download.
                addItem("重新获取", ITEM_REGET);
            }
        }
        if (itemLayout.getChildCount() == 0) {
            return;
        }
        showAt(baseView);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    protected void addItem(String text, int itemId) {
        if (itemLayout.getChildCount() > 0) {
            View divider = new View(activity);
            divider.setBackgroundColor(0x66FFFFFF);
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(1, CommonUtil.dip2px(20, activity));
            dividerParams.gravity = Gravity.CENTER_VERTICAL;
            itemLayout.addView(divider, dividerParams);
        }
        TextView item = new TextView(activity);
        item.setText(text);
        item.setTag(itemId);
        item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        item.setTextColor(0xFFFFFFFF);
        item.setGravity(Gravity.CENTER);
        int horizontal = CommonUtil.dip2px(14, activity);
        int vertical = CommonUtil.dip2px(9, activity);
        item.setPadding(horizontal, vertical, horizontal, vertical);
        item.setOnClickListener(this);
        itemLayout.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Centres the bar horizontally on target, above it if it fits below the top of the anchor,
     * otherwise below it.
     */
    protected void showAt(View target) {
        View base = target != null ? target : anchorView;
        itemLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = itemLayout.getMeasuredWidth();
        int popupHeight = itemLayout.getMeasuredHeight();

        int[] baseLocation = new int[2];
        base.getLocationOnScreen(baseLocation);
        int[] anchorLocation = new int[2];
        anchorView.getLocationOnScreen(anchorLocation);

        int x = Math.max(0, baseLocation[0] + base.getWidth() / 2 - popupWidth / 2);
        int y = baseLocation[1] - popupHeight;
        if (y < anchorLocation[1]) {
            y = baseLocation[1] + base.getHeight();
        }
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (onItemClickListener == null || !(v.getTag() instanceof Integer)) {
            return;
        }
        int itemId = (Integer) v.getTag();
        if (itemId == ITEM_COPY) {
            onItemClickListener.onCopyClick();
        } else if (itemId == ITEM_RESEND) {
            onItemClickListener.onResendClick();
        } else if (itemId == ITEM_SPEAKER) {
            onItemClickListener.onSpeakerClick();
        } else if (itemId == ITEM_REGET) {
            onItemClickListener.onReGetClick();
        }
    }
}
