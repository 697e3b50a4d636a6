/*
 * ViewHolder that keeps the item view in a public convertView field for adapters to reach.
 */
package com.fenlatec.sim.ui.main.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public View convertView;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        convertView = itemView;
    }
}
