/*
 * Supplies a wheel's rows from an array, together with the text size in pixels. The wheel uses
 * that size for row height, measuring and drawing.
 */
package com.telvivio.swapshop.library.widget.spinnerwheel.adapters;

import android.content.Context;
import android.util.TypedValue;

/**
 * Wheel adapter over an array: each row shows String.valueOf(item).
 */
public class ArrayWheelAdapter<T> {

    private final Context context;
    private final T[] items;
    private float textSizePx;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
        // Text size starts at 18 sp, converted with the context's display metrics; a later
        // setTextSize replaces it.
        setTextSize(18);
    }

    /**
     * @param size in sp
     */
    public void setTextSize(int size) {
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.getResources().getDisplayMetrics());
    }

    public float getTextSizePx() {
        return textSizePx;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            // Out-of-range indices give an empty row instead of throwing; a null element becomes
            // the text null.
            return "";
        }
        return String.valueOf(items[index]);
    }
}
