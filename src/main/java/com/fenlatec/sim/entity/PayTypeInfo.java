/*
 * Plain holder for one payment option: an int icon value, a display name and an int type code.
 * Setters do no validation, so unset fields read as 0 or null.
 */
package com.fenlatec.sim.entity;

public class PayTypeInfo {
    private int payTypeIcon;
    private String payName;
    private int payType;

    public int getPayType() {
        return payType;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public int getPayTypeIcon() {
        return payTypeIcon;
    }


    public void setPayTypeIcon(int payTypeIcon) {
        this.payTypeIcon = payTypeIcon;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
