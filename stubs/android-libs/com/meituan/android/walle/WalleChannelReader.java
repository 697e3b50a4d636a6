// Stand-in for Walle's channel reader (com.meituan.android.walle): there is no signed APK with a
// channel block here, so no channel is ever found.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /** Always null: no channel. */
    public static String getChannel(Context context) {
        return null;
    }
}
