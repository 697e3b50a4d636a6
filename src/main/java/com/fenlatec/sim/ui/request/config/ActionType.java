/*
 * Codes for the kind of request an outside app makes: a share, or a sign-in authorization.
 */
package com.fenlatec.sim.ui.request.config;

public class ActionType {

    public static final int ACTION_TYPE_SHARE = 1;      // 分享
    public static final int ACTION_TYPE_LOGIN_IN = 2;     // 授权登录



}
