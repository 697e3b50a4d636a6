/*
 * Tracks the IM login state as one of three STATE_ values and tells the UI when it changes. The
 * values and the broadcast action match ConnectManager's, so listeners to that action hear about
 * both connection and login changes.
 */
package com.fenlatec.sim.core.local.manager;

import android.content.Intent;

import com.telvivio.swapshop.library.log.Log;
import com.fenlatec.sim.core.BaseManager;
import com.fenlatec.sim.ui.utils.IMUIHelper;

/**
 * im登录状态的处理
 */
public class LoginStateManager extends BaseManager {
    public final static int STATE_NONE = 1001;
    public final static int STATE_LOGINING = 1002;
    public final static int STATE_LOGIN_OK = 1003;
    private int loginState = STATE_NONE;
    private static LoginStateManager instance;

    private LoginStateManager() {

    }


    public static LoginStateManager getInstant() {
        if (instance == null) {
            instance = new LoginStateManager();
        }
        return instance;
    }






    public void reset() {
        loginState = STATE_NONE;
    }

    public int getLogin_state() {
        return loginState;
    }

    public void setLogin_state(int login_state) {
        Log.i("LoginStateManager#setLogin_state#now state:%d,new state:%d", this.loginState, login_state);
        // The log runs on every call, but the field update and the broadcast happen only when the
        // state differs. reset sets STATE_NONE without broadcasting.
        if (loginState != login_state) {
            loginState = login_state;
            IMUIHelper.sendEvent(new Intent("com.fenlatec.sim.connect.state.change"), context);
        }
    }
}
