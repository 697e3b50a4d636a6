/*
 * Plain holder for one entry of an extended dialog: an int image value, a title and the click
 * listener to run. Getters and setters do no checks, so any unset field reads as 0 or null.
 */
package com.fenlatec.sim.entity;

import android.view.View;

/**
 * 描述：扩展对话框 item  实体类
 */
public class MessageOperationInfo {
    private int operationImage;
    private String operationTitle;
    private View.OnClickListener onClickListener;

    public int getOperationImage() {
        return operationImage;
    }

    public String getOperationTitle() {
        return operationTitle;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOperationImage(int operationImage) {
        this.operationImage = operationImage;
    }

    public void setOperationTitle(String operationTitle) {
        this.operationTitle = operationTitle;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
