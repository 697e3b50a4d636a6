/*
 * Result codes returned to the requesting app: zero for success and a distinct negative value for
 * each failure.
 */
package com.fenlatec.sim.ui.request.config;

public class ResultCode {
    public static final int OK = 0;   // 分享成功或者请求授权成功
    public static final int ERROR_PARAMS = -1;   // 参数错误
    public static final int ERROR_USER_CANCEL = -2;   // 取消
    public static final int ERROR_NO_ACTION_TYPE = -3;   // 没有传 ActionType
    public static final int ERROR_TOKEN_AUTH = -4;   // token认证失败
}
