package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenlatec.sim.ImTestSupport;
import com.fenlatec.sim.R;
import com.telvivio.swapshop.library.utils.Md5Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import imserver.ImData;

/** The group jobs J60-J74, each started from the screens a user reaches them by. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GroupJobsTest extends ImTestSupport {

    /** Logs in through the service and opens the app's main screen. */
    private MainActivity logIn(String phone) throws Exception {
        service.loginByProtoBuf(phone, 0, Md5Helper.encode("123456"), "");
        assertEquals(0, waitForEvent("com.fenlatec.sim.login.result").getIntExtra("result_code", -1));
        return (MainActivity) launchApp().get();
    }

    private static void clickHeaderRight(Activity activity) {
        ViewGroup right = activity.findViewById(R.id.tab_right);
        if (right.getChildCount() > 0 && right.getChildAt(0).hasOnClickListeners()) {
            right.getChildAt(0).performClick();
        } else {
            right.performClick();
        }
    }

    /** Clicks the row of a RecyclerView that shows the text. */
    private static void clickRow(Activity activity, int recyclerId, final String text) throws Exception {
        final RecyclerView list = activity.findViewById(recyclerId);
        final View[] row = new View[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (containsText(list.getChildAt(i), text)) {
                        row[0] = list.getChildAt(i);
                        return true;
                    }
                }
                return false;
            }
        });
        row[0].performClick();
    }

    private static boolean containsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (containsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void waitForText(final Activity activity, final String... texts) throws Exception {
        try {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    String shown = screenText(activity);
                    for (String text : texts) {
                        if (!shown.contains(text)) {
                            return false;
                        }
                    }
                    return true;
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("screen shows:\n" + screenText(activity));
        }
    }

    @Test
    public void j60CreateGroupFromThePlusMenuOpensItsChatAndTellsTheMembers() throws Exception {
        try (GroupPeer lisi = GroupPeer.login("13800000002")) {
            MainActivity main = logIn("13800000001");
            clickHeaderRight(main);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            popup.getContentView().findViewById(R.id.creategroup).performClick();
            Activity create = open(waitForStarted(CreateGroupActivity.class)).get();

            clickRow(create, R.id.activity_create_group_user_info, "李四");
            clickRow(create, R.id.activity_create_group_user_info, "王五");
            clickHeaderRight(create);

            Intent chat = waitForStarted(MessageActivity.class);
            final int groupId = chat.getIntExtra("uid", 0);
            assertEquals(1, chat.getIntExtra("contact_type", -1));
            synchronized (server.getData()) {
                ImData.Group group = server.getData().group(groupId);
                assertEquals(10001, group.ownerUid);
                assertEquals(3, group.members.size());
                assertEquals("张三、李四、王五", group.name);
            }
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return "\"张三\"邀请\"李四\"、\"王五\"加入了群聊".equals(lisi.lastNotice(groupId));
                }
            });
        }
    }
}
