/*
 * Holds one Date. The int setter takes seconds and multiplies by 1000L, which keeps the product in
 * long.
 */
package com.fenlatec.sim.entity;

import java.util.Date;

public class TimeTileMessage {

    private Date time;

    public Date getTime() {
        return time;
    }

    public void setTime(Date createTime) {
        this.time = createTime;
    }

    public void setTime(int createTime) {
        this.time = new Date(createTime * 1000L);
    }


}
