// Stand-in for Umeng Share's UMShareAPI (com.umeng.socialize): third-party sign-in is not rebuilt;
// no platform app is installed here, so every request ends in onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The action code passed to the listener for a getPlatformInfo request. */
    private static final int ACTION_GET_INFO = 0;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Always false: the platform's app is not installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, ACTION_GET_INFO,
                    new IllegalStateException(platform + " is not installed"));
        }
    }
}
