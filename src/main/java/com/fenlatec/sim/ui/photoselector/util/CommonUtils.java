/*
 * Static helpers for starting an activity for a result, testing whether text counts as empty, and
 * reading the screen width in pixels; the helpers share no state.
 */
package com.fenlatec.sim.ui.photoselector.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

public class CommonUtils {
    public static void launchActivityForResult(Activity activity, Bundle extras, Class<?> cls,
                                               int requestCode) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launchActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static boolean isNull(CharSequence sequence) {
        // True for null, for text that trims to empty, or for a String exactly equal to "null";
        // the "null" test is case-sensitive and untrimmed, so " null " gives false.
        return (sequence == null || "".equals(sequence.toString().trim()) ? true : "null"
                .equals(sequence)) ? true : false;
    }

    public static int getWidthPixels(Activity context) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;

    }

}
