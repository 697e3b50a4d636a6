// Stand-in for Umeng Share's WeChat callback activity (com.umeng.socialize.weixin.view): a plain
// Activity, since WeChat sign-in is not rebuilt.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
