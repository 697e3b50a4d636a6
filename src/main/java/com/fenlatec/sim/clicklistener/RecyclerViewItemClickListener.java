/*
 * Item-click callback typed by the item class T, so handlers receive the data without casting.
 */
package com.fenlatec.sim.clicklistener;

import android.view.View;

public interface RecyclerViewItemClickListener <T>{
    void onItemClick(View view, int position, T data);
}
