/*
 * String keys for the intent extras that carry a request's action type, app id and key, package
 * name and data, and the result and reason sent back.
 */
package com.fenlatec.sim.ui.request.config;

public final class IntentKey {
    public static final String EXTRA_DATA = "extra_data";
    public static final String ACTION_TYPE = "actionType";
    public static final String RESULT = "result";
    public static final String REASON = "reason";
    public static final String ACTION_DATA = "actionData";
    public static final String APP_ID = "appId";
    public static final String APP_KEY = "appKey";
    public static final String PACKAGE_NAME = "packageName";
}
