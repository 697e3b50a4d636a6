package com.fenlatec.sim;

import android.app.Application;

import com.fenlatec.sim.config.ProtocolConstant;
import com.fenlatec.sim.config.SysConstant;
import com.fenlatec.sim.ui.utils.IMUIHelper;
import com.fenlatec.sim.util.SharePreferenceUtil;

public class BaseApplication extends Application {
    /** Whether the login screen's server switch (sp_is_test) chose the test server. */
    public static boolean isTest = false;

    public static String mPackageName = "com.fenlatec.sim";

    public static String WEIXIN_APP_ID = SysConstant.WEIXIN_APP_ID_RELEASE;

    /** The last clipboard text seen, including text the app copied itself. */
    public String globalClipboardContent = "";

    @Override
    public void onCreate() {
        super.onCreate();
        mPackageName = getPackageName();
        isTest = SharePreferenceUtil.getSharedPreferencesBoolean(false, "sp_data_file", "sp_is_test", this, false);
        ProtocolConstant.LOGIN_IP1 = isTest ? ProtocolConstant.LOGIN_IP_TEST : ProtocolConstant.LOGIN_IP_FORMAL;
        IMUIHelper.startService(this);
    }
}
