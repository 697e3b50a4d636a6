/*
 * Long-click callback that, unlike the item-click callback, passes the data before the position.
 */
package com.fenlatec.sim.clicklistener;

public interface RecyclerViewLongClickListener <T>{
    void onLongClickListener(T data, int position);
}
