/*
 * A settings row with a title label beside a SwitchView. The title can come from the ItemSwitch
 * XML attribute, which the constructor reads before inflating so that initViews can apply it.
 * setSwitchTitle can change it later. Switch state and the change listener are passed straight
 * through to the SwitchView.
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
public class ItemSwitchView extends LinearLayout {
    private Context context;

    private TextView titleView;
    private SwitchView switchView;

    private String title;

    public ItemSwitchView(Context context) {
        this(context,null);
    }

    public ItemSwitchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs ,0);
    }

    public ItemSwitchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Instances created in code have no attributes, so title stays null.
        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs , R.styleable.ItemSwitch);
            try {
                title = typedArray.getString(0);
            } finally {
                if(typedArray != null){
                    // Recycling in finally returns the TypedArray even if reading it throws.
                    typedArray.recycle();
                }
            }
        }
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.layout_switch,this);
        titleView = (TextView) findViewById(R.id.switch_title);
        switchView = (SwitchView) findViewById(R.id.switch_status);
        titleView.setText(title);

    }

    /**
     *  设置控件标题
     * @param title
     */
    public void setSwitchTitle(String title){
        titleView.setText(title);
    }

    /**
     *  设置Switch状态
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
        // Despite sharing a name with the boolean setter, this overload only registers a listener
        // and is not given a state.
        switchView.setOnStateChangedListener(onStateChangedListener);
    }
}
