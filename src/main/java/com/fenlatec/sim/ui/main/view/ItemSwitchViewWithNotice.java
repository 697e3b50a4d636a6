/*
 * A settings row with a title, a notice text and a SwitchView. Title and notice can come from the
 * ItemSwitchWithNotice XML attributes at indexes 0 and 1. The constructor reads them and applies
 * them once the layout is inflated. setSwitchTitle and setNotice replace them later, while state
 * and listener calls go straight to the SwitchView.
 */
package com.fenlatec.sim.ui.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlatec.sim.R;

/**
 *  自定义Switch View
 */
public class ItemSwitchViewWithNotice extends LinearLayout {
    private Context context;

    private TextView titleView;
    private TextView noticeView;
    private SwitchView switchView;

    private String title;
    private String notice;

    public ItemSwitchViewWithNotice(Context context) {
        this(context,null);
    }

    public ItemSwitchViewWithNotice(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs ,0);
    }

    public ItemSwitchViewWithNotice(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Without attributes, as when the view is built in code, both strings stay null until the
        // setters are used.
        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs , R.styleable.ItemSwitchWithNotice);
            try {
                title = typedArray.getString(0);
                notice = typedArray.getString(1);
            } finally {
                // Recycling in finally returns the TypedArray even when a read fails.
                if(typedArray != null){
                    typedArray.recycle();
                }
            }
        }
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_swtich_with_notice,this);
        titleView = (TextView) findViewById(R.id.switch_title);
        noticeView = (TextView) findViewById(R.id.switch_notice);
        switchView = (SwitchView) findViewById(R.id.switch_status);
        // These values exist only because the constructor read the attributes first, which is why
        // initViews is called last.
        titleView.setText(title);
        noticeView.setText(notice);
    }

    /**
     *  设置控件标题
     * @param title
     */
    public void setSwitchTitle(String title){
        titleView.setText(title);
    }

    /**
     * 设置Switch状态
     * @param status
     */
    public void setSwitchStatus(boolean status){
        switchView.setState(status);
    }

    /**
     * 设置Switch状态变化监听
     * @param onStateChangedListener
     */
    public void setSwitchStatus(SwitchView.OnStateChangedListener onStateChangedListener){
        // Same name as the boolean setter, but this overload registers the state-change listener.
        switchView.setOnStateChangedListener(onStateChangedListener);
    }

    /**
     * 设置提示
     * @param noticeStr
     */
    public void setNotice(String noticeStr) {
        noticeView.setText(noticeStr);
    }
}
