/*
 * Checks against the test server that the settings' blacklist screen lists the users the logged-in
 * account has blocked, and drops one once it is unblocked from that user's profile. Two users are
 * put into the server-side blacklist of 200001 before login. The test then goes through the third
 * tab and the settings to the blacklist and opens 赵六's profile. There it taps the button labelled
 * 移出黑名单 (remove from blacklist) and watches the blacklist screen, which stays open underneath.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenlatec.sim.ContactsTestSupport;
import com.fenlatec.sim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The blacklist screen of the settings lists the blocked users. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BlacklistTest extends ContactsTestSupport {

    @Test
    public void theBlacklistShowsTheBlockedUsersAndForgetsOneRemovedFromItsProfile() throws Exception {
        addUser(100001, "13900000001", "赵六", 200001);
        addUser(100002, "13900000002", "孙七");
        // Both ids are in the blocked set before login, so the list the app fetches already holds
        // both names.
        server.getData().user(200001).blacklist.add(100001);
        server.getData().user(200001).blacklist.add(100002);
        MainActivity main = logIn("13800000001");
        main.findViewById(R.id.tabbutton_thirdPage).performClick();
        main.findViewById(R.id.setting).performClick();
        Activity settings = open(waitForStarted(SettingActivity.class)).get();
        settings.findViewById(R.id.setting_blacklist).performClick();
        final Activity blacklist = open(waitForStarted(BlacklistActivity.class)).get();

        waitForText(blacklist, "黑名单", "赵六", "孙七");
        tapText(blacklist, "赵六");
        Activity profile = open(waitForStarted(UserInfoActivity.class)).get();
        waitForText(profile, "账号:100001", "移出黑名单");
        profile.findViewById(R.id.add_blacklist).performClick();

        // The wait passes only if the open blacklist screen refreshes itself after the profile
        // change. 孙七 must remain, and the server must keep exactly one of the two entries.
        waitUntil(() -> !screenText(blacklist).contains("赵六"));
        assertTrue(screenText(blacklist).contains("孙七"));
        assertEquals(1, server.getData().user(200001).blacklist.size());
    }
}
