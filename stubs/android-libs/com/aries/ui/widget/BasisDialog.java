// Stand-in for UIWidget's BasisDialog (com.aries.ui.widget): the base of the action sheet and the
// alert, a plain android.app.Dialog without a title.
package com.aries.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class BasisDialog<T extends BasisDialog<T>> extends Dialog {

    public BasisDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Dims what is behind the dialog by dimAmount (0 none .. 1 black). */
    @SuppressWarnings("unchecked")
    public T setDimAmount(float dimAmount) {
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(dimAmount);
        }
        return (T) this;
    }

    protected static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
