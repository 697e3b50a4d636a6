/*
 * Shows a centred vertical pair: a fixed grey label, and below it a larger balance text. The
 * balance text is formatted by TextUtils.getPrice from a value in cents. It starts at the price
 * for 0 and is replaced only by a non-null setWalletInfo value.
 */
package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvivio.swapshop.library.utils.TextUtils;

/**
 * Wallet balance block: the "我的零钱" label over the balance in yuan, e.g. 1234 cents shows
 * "￥12.34".
 */
public class WalletInfoView extends LinearLayout {
    /**
     * The only view changed after construction.
     */
    private TextView balanceView;

    public WalletInfoView(Context context) {
        this(context, null);
    }

    public WalletInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalletInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        TextView labelView = new TextView(context);
        labelView.setText("我的零钱");
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        labelView.setTextColor(0xFF666666);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        balanceView = new TextView(context);
        balanceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        balanceView.setTextColor(0xFF333333);
        // Shows a zero balance until the first setWalletInfo call, so the block is never blank.
        balanceView.setText(TextUtils.getPrice(0));
        addView(balanceView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param balance wallet balance in cents; null leaves the shown value unchanged
     */
    public void setWalletInfo(Integer balance) {
        // A null value keeps whatever balance is already shown, rather than clearing it.
        if (balance == null) {
            return;
        }
        balanceView.setText(TextUtils.getPrice(balance));
    }
}
