// Stand-in for OnePush (com.peng.one.push): the push service is not rebuilt; nothing registers,
// so there is no device token.
package com.peng.one.push;

public final class OnePush {
    /** Platform code reported when no push platform is registered. */
    private static final int NO_PLATFORM = 0;

    private OnePush() {
    }

    public static void bindAlias(String alias) {
    }

    /** Always null: the device never registered for push. */
    public static String getDeviceToken() {
        return null;
    }

    public static int getPushPlatFormCode() {
        return NO_PLATFORM;
    }
}
