// Stand-in for appcompat-v7's AppCompatResources (android.support.v7.content.res), which is not
// served here; Glide 4.9 calls it to load a drawable by resource id (see ContextThemeWrapper).
package android.support.v7.content.res;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class AppCompatResources {

    private AppCompatResources() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
