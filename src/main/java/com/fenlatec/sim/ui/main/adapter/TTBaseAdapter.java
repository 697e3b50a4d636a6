/*
 * Base ListView adapter that keeps its items in a public list and answers count, item and id
 * queries from that list; subclasses supply getView.
 */
package com.fenlatec.sim.ui.main.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class TTBaseAdapter<T> extends BaseAdapter {

    protected Context context;

    public TTBaseAdapter(Context context) {
        this.context = context;
        this.adapterItems = new ArrayList<T>();
    }

    public List<T> adapterItems;

    @Override
    public int getCount() {
        if (adapterItems != null) {
            return adapterItems.size();
        }
        return 0;
    }

    @Override
    public T getItem(int position) {
        // Positions out of range, and a list set to null from outside, give null instead of
        // throwing.
        if (adapterItems != null && position > -1 && position < adapterItems.size()) {
            return adapterItems.get(position);
        }
        return null;
    }

    public void addItems(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        adapterItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the view; the change shows on the next
     * notifyDataSetChanged, such as the one addItems makes.
     */
    public void clearItem() {
        adapterItems.clear();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
