// Stand-in for appcompat-v7's ContextThemeWrapper (android.support.v7.view), which is not served
// here. Glide 4.9 names it when it loads a placeholder or error picture by resource id; without
// it the JVM cannot verify Glide's DrawableDecoderCompat and every such load throws. It wraps the
// context with the theme, as the platform's wrapper does.
package android.support.v7.view;

import android.content.Context;
import android.content.res.Resources;

public class ContextThemeWrapper extends android.view.ContextThemeWrapper {

    public ContextThemeWrapper(Context base, Resources.Theme theme) {
        super(base, theme);
    }
}
