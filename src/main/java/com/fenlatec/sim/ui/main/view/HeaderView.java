/*
 * Builds a title bar with a centre title and left and right slots that callers fill at run time.
 * Construction inflates the bar, then empties and hides both slots. Each setLeft or setRight call
 * creates a new TextView or ImageView, appends it to its slot and makes that slot visible, so
 * calls stack rather than replace. clearLeftView and clearRightView reset a slot. Each slot takes
 * one click listener for the whole container.
 */
package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlatec.sim.R;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.CommonUtil;

public class HeaderView extends RelativeLayout {
    private Context context;
    private TextView titleView;
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;

    public HeaderView(Context context) {
        this(context,null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        this(context, attrs ,0);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.tt_layout_ttitle, this);
        titleView = (TextView) findViewById(R.id.tab_title);
        leftContainer = (LinearLayout) findViewById(R.id.tab_left);
        rightContainer = (LinearLayout) findViewById(R.id.tab_right);
        // Cleared here so each slot stays hidden until something is added, even if the inflated
        // layout placed views in it.
        clearLeftView();
        clearRightView();
    }

    /**
     * Removes every view in the slot and hides it. A listener set on the container stays attached.
     */
    public void clearLeftView() {
        leftContainer.removeAllViews();
        leftContainer.setVisibility(GONE);
    }

    public void clearRightView() {
        rightContainer.removeAllViews();
        rightContainer.setVisibility(GONE);
    }

    public void setTitle(String title) {
        if (null == title)
            return;

        // Titles over 12 characters keep the first 11 and gain an ellipsis: a 15-character title
        // becomes 11 characters plus "...", while a 12-character title is shown whole.
        if (title.length() > 12) {
            title = title.substring(0, 11) + "...";
        }

        titleView.setText(title);
    }

    public void addTitle(String title) {
    	if (null == title)
            return;

        if (title.length() > 12) {
            title = title.substring(0, 11) + "...";
        }
    	// Appends the truncated piece to the current text, so the combined title is not held to 12
    	// characters.
    	titleView.setText(titleView.getText() + title);
    }
    
    
    public TextView setLeftText(String text) {
        return setLeftText(text, 0);
    }

    /**
     * Returns null and adds nothing for null text. marginLeft and the padding of 15 on each side
     * go through CommonUtil.dip2px before use. The returned view lets callers style it further or
     * attach their own listener.
     */
    public TextView setLeftText(String text, int marginLeft) {
        if (null == text)
            return null;

        TextView leftText = new TextView(context);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        leftText.setTextColor(IMUIHelper.getColor(context, R.color.white));

        int padding = CommonUtil.dip2px(15,context);
        leftText.setPadding(padding, 0, padding, 0);

        // Full height with centre gravity keeps the label vertically centred in the bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = CommonUtil.dip2px(marginLeft, context);
        layoutParams.gravity = Gravity.CENTER;

        leftText.setText(text);
        leftContainer.addView(leftText, layoutParams);

        leftContainer.setVisibility(VISIBLE);

        return leftText;
    }

    public TextView setRightText(String text) {
        return setRightText(text, 0);
    }

    /**
     * Mirrors setLeftText. marginLeft sets the left margin of the new view, spacing it from
     * whatever is already in the right slot.
     */
    public TextView setRightText(String text, int marginLeft) {
        if (null == text)
            return null;

        TextView rightText = new TextView(context);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        rightText.setTextColor(IMUIHelper.getColor(context, R.color.white));

        int padding = CommonUtil.dip2px(15, context);
        rightText.setPadding(padding, 0, padding, 0);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = CommonUtil.dip2px(marginLeft,context);
        layoutParams.gravity = Gravity.CENTER;

        rightText.setText(text);
        rightContainer.addView(rightText, layoutParams);
        rightContainer.setVisibility(VISIBLE);

        return rightText;
    }

    public ImageView setLeftImage(int imageRes) {
        return setLeftImage(imageRes, 0);
    }

    /**
     * A resource id of 0 is treated as no image: null is returned and the slot is left as it is.
     */
    public ImageView setLeftImage(int imageRes, int marginLeft) {
        if (0 == imageRes)
            return null;

        ImageView leftImage = new ImageView(context);
        leftImage.setImageResource(imageRes);

        int padding = CommonUtil.dip2px(15, context);
        leftImage.setPadding(padding, 0, padding, 0);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = CommonUtil.dip2px(marginLeft, context);
        layoutParams.gravity = Gravity.CENTER;
        leftContainer.addView(leftImage, layoutParams);

        leftContainer.setVisibility(VISIBLE);

        return leftImage;
    }

    public ImageView setRightImage(int imageRes) {
        return setRightImage(imageRes, 0);
    }

    /**
     * Unlike the other setters this uses wrap-content height, so the image view is sized by its
     * content and centred by gravity instead of taking the bar's full height.
     */
    public ImageView setRightImage(int imageRes, int marginLeft) {
        if (0 == imageRes)
            return null;

        ImageView rightImage = new ImageView(context);
        rightImage.setImageResource(imageRes);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = CommonUtil.dip2px(marginLeft, context);

        int padding = CommonUtil.dip2px(15, context);
        rightImage.setPadding(padding, 0, padding, 0);

        layoutParams.gravity = Gravity.CENTER;
        rightContainer.addView(rightImage, layoutParams);

        rightContainer.setVisibility(VISIBLE);

        return rightImage;
    }

    /**
     * The listener is attached to the slot container, not to the views added to it, so it covers
     * the whole slot.
     */
    public void setLeftClickListener(View.OnClickListener onClickListener) {
        leftContainer.setOnClickListener(onClickListener);
    }

    public void setRightClickListener(View.OnClickListener onClickListener) {
        rightContainer.setOnClickListener(onClickListener);
    }

    public LinearLayout getLeftContainer() {
        return leftContainer;
    }

    public LinearLayout getRightContainer() {
        return rightContainer;
    }
}
