/*
 * Drives the one-to-one chat's details screen under Robolectric against the in-process test
 * server, and checks each action by what the server's data, the app's caches or the toasts hold
 * afterwards. Most tests start from openDetails: 李四 writes, 张三 logs in and opens the chat, and
 * then the details screen opens over it. The chat stays in a field so later steps can check the
 * screen still open underneath. Activity results are handed back by hand through the shadow. A
 * content provider registered under the media store's authority serves a screenshot row when the
 * app queries for pictures.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.fenlatec.sim.ChatTestSupport;
import com.fenlatec.sim.R;
import com.fenlatec.sim.TestMediaStore;
import com.fenlatec.sim.cache.MessageCache;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.ui.main.adapter.MessageAdapter;
import com.fenlatec.sim.ui.main.view.HeaderView;
import com.fenlatec.sim.ui.main.view.SwitchView;
import com.fenlatec.sim.ui.photoselector.ui.PhotoSelectorActivity;
import com.telvivio.aoelailiao.protobuf.MsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import imserver.ChatData;
import imserver.ChatPeer;
import imserver.ImData;

/** The one-to-one chat's details screen and what it leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ChatSettingsTest extends ChatTestSupport {

    /**
     * Set by openDetails and by the tests that open a chat themselves; read inside wait callbacks
     * after the details screen has opened over it.
     */
    private MessageActivity chat;

    /** 李四 writes first; 张三 opens the chat and then its details screen. */
    private Activity openDetails(String... lisiSays) throws Exception {
        // Every given text goes from 李四 to 200001 before login, so the chat list has a row named
        // 李四 to open.
        ChatPeer lisi = peer("13800000002");
        for (String text : lisiSays) {
            lisi.sendText(200001, 0, text);
        }
        chat = openChatFromList("13800000001", "李四");
        waitForText(chat, "李四");
        header(chat).getRightContainer().performClick();
        Activity details = open(waitForStarted(RecentMessageInfoActivity.class)).get();
        waitForText(details, "聊天详情");
        // The uid comes from the intent the chat was started with, and 0 is the default when it is
        // absent. The tests then click switches whose state depends on those details reaching
        // UserCache.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // the friend's details (with the switches) have come in
                return UserCache.getInstance().getUserDetailInfo(chat.getIntent().getIntExtra("uid", 0)) != null;
            }
        });
        // Runs what the details' arrival posted to the main looper, so the screen shows them
        // before it is returned.
        idle();
        return details;
    }

    private static HeaderView header(Activity activity) {
        return find(activity.getWindow().getDecorView(), HeaderView.class);
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match in child order. It returns null when nothing in the tree matches; a view that is not a
     * ViewGroup ends its branch.
     */
    private static <T extends View> T find(View view, Class<T> cls) {
        if (cls.isInstance(view)) {
            return cls.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The first uid is 张三's, the one whose settings these are; the screenshot test uses the
     * reverse order to set 李四's settings about 张三.
     */
    private ImData.FriendSettings mySettingsAboutLisi() {
        return server.getData().friendSettings(200001, 200002);
    }

    @Test
    public void theFourSwitchesChangeWhatTheServerKeepsAboutTheFriend() throws Exception {
        Activity details = openDetails("在吗");

        // One click on each of the four switches (top, mute, burn after reading, screenshot
        // notice) must end with all four server fields at 1.
        details.findViewById(R.id.message_user_info_set_first_status).performClick();
        details.findViewById(R.id.message_user_info_set_mute_status).performClick();
        details.findViewById(R.id.message_user_info_burn_after_reading_status).performClick();
        // The screenshot notice row holds a SwitchView, so the row's subtree is searched for it
        // and that view is clicked, not the row.
        find(details.findViewById(R.id.message_user_screen_shot_notice), SwitchView.class).performClick();

        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ImData.FriendSettings s = mySettingsAboutLisi();
                return s.msgTop == 1 && s.msgMute == 1 && s.destoryReaded == 1 && s.msgScreenShotNotify == 1;
            }
        });
        // A second click on mute must bring the server's value back to 0, which shows the switch
        // toggles rather than only setting.
        details.findViewById(R.id.message_user_info_set_mute_status).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return mySettingsAboutLisi().msgMute == 0;
            }
        });
    }

    @Test
    public void aSwitchAboutSomeoneWhoIsNoFriendIsRefusedWithTheServersReason() throws Exception {
        // The new user is added while holding the server data's lock, as the other direct changes
        // to it in these tests are.
        synchronized (server.getData()) {
            server.getData().addUser("13800000009", "123456", "赵六");
        }
        // 赵六 writing first gives 张三 a chat with someone who is not a friend. openDetails is not
        // used, because it waits for friend details.
        peer("13800000009").sendText(200001, 0, "你好，我是赵六");
        chat = openChatFromList("13800000001", "赵六");
        header(chat).getRightContainer().performClick();
        Activity details = open(waitForStarted(RecentMessageInfoActivity.class)).get();
        waitForText(details, "聊天详情");

        details.findViewById(R.id.message_user_info_set_first_status).performClick();

        // The toast must carry the server's refusal text, 对方不是你的好友 ("the other side is not your
        // friend").
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "对方不是你的好友".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void clearingTheHistoryEmptiesTheChat() throws Exception {
        Activity details = openDetails("在吗", "明天见");
        waitForText(chat, "明天见");

        // Clearing asks for confirmation. Only after 确定 is tapped must the chat screen below lose
        // the text.
        details.findViewById(R.id.clear_user_message).performClick();
        tapDialogButton("确定");

        waitForNoText(chat, "明天见");
        // The cache must hold no messages for uid 200002, and the recent-contact row must show an
        // empty last message, not the one cleared.
        assertTrue(MessageCache.getInstant().getMessages(200002).isEmpty());
        assertEquals("", MessageCache.getInstant().getRecentContact(200002).getLastMessageContent());
    }

    @Test
    public void searchingTheHistoryFindsAMessageAndOpensTheChatThere() throws Exception {
        // Twenty-two messages in all: 在吗, 明天去爬山, 第1句 to 第19句, then 爬山带水. The newest 20 run from
        // 第1句 to 爬山带水, so the hit 明天去爬山 lies just before the window a reopened chat loads, and 在吗
        // matches nothing.
        ChatPeer lisi = peer("13800000002");
        lisi.sendText(200001, 0, "在吗");
        lisi.sendText(200001, 0, "明天去爬山");
        for (int i = 1; i < 20; i++) {
            lisi.sendText(200001, 0, "第" + i + "句");
        }
        lisi.sendText(200001, 0, "爬山带水");
        chat = openChatFromList("13800000001", "爬山带水");
        chat.finish();
        // the app starts again: the chat loads the newest 20 messages, the oldest hit is before them
        MessageCache.getInstant().reset(chat);
        Activity main = launchApp().get();
        waitForText(main, "爬山带水");
        rowWithText(main, "爬山带水").performClick();
        chat = (MessageActivity) open(waitForStarted(MessageActivity.class)).get();
        header(chat).getRightContainer().performClick();
        Activity details = open(waitForStarted(RecentMessageInfoActivity.class)).get();

        details.findViewById(R.id.message_user_info_message_search).performClick();
        Activity search = open(waitForStarted(SearchMessageActivity.class)).get();
        // Choosing the search closes the details screen as the search screen opens.
        assertTrue(details.isFinishing());
        ((EditText) search.findViewById(R.id.search_friend_content)).setText("爬山");

        waitForText(search, "明天去爬山", "爬山带水");
        assertFalse(screenText(search).contains("在吗"));
        rowWithText(search, "明天去爬山").performClick();
        Intent opened = waitForStarted(MessageActivity.class);
        assertEquals(200002, opened.getIntExtra("uid", 0));
        // The chat opened from a hit is given that message's sequence number as an extra, and it
        // must be positive.
        assertTrue(opened.getLongExtra("msg_seq_num", 0) > 0);
        Activity found = open(opened).get();
        waitForText(found, "明天去爬山");
        // the hit and what follows it, each once: not 在吗, and not the 20 the chat held twice
        RecyclerView rows = (RecyclerView) found.findViewById(R.id.message_list);
        // Worked count: 明天去爬山 plus the 20 messages after it makes 21 ids. With 22, 在吗 was loaded
        // too; with more, the held 20 were added again.
        assertEquals(21, ((MessageAdapter) rows.getAdapter()).getMessageUUid().size());
    }

    @Test
    public void aSystemPictureBecomesTheChatsBackground() throws Exception {
        Activity details = openDetails("在吗");
        // Before any choice the chat's refresh layout has no background, so the non-null check at
        // the end shows the change.
        assertNull(chat.findViewById(R.id.message_list_refresh).getBackground());

        details.findViewById(R.id.message_group_info_background).performClick();
        Activity settings = open(waitForStarted(MessageBackgroundSettingActivity.class)).get();
        settings.findViewById(R.id.choose_system).performClick();
        final Activity pictures = open(waitForStarted(SystemPhotoActivity.class)).get();
        // The system pictures are listed in a RecyclerView found by type. The wait for four
        // children makes sure the list is filled before the third is tapped.
        final ViewGroup grid = (ViewGroup) find(pictures.getWindow().getDecorView(), android.support.v7.widget.RecyclerView.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getChildCount() == 4;
            }
        });
        grid.getChildAt(2).performClick();
        // The header's right button confirms the chosen picture.
        header(pictures).getRightContainer().performClick();

        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return pictures.isFinishing();
            }
        });
        String chosen = ChatData.of(server.getData()).systemBackgrounds.get(1);
        assertEquals("设置背景成功", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        // A successful choice shows 设置背景成功 and closes the picture list, the background settings
        // and the details screen, leaving the chat in front.
        assertTrue(details.isFinishing());
        // the chat asks for its background again and shows the chosen picture
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return chat.findViewById(R.id.message_list_refresh).getBackground() != null;
            }
        });
    }

    @Test
    public void anAlbumPictureIsUploadedAndBecomesTheChatsBackground() throws Exception {
        // The media store helper is installed and one 720 by 1280 photo is put in the album before
        // the picker opens, so the album has a picture to list.
        TestMediaStore.install();
        MediaChatTestSupport.takePhotoIntoAlbum(720, 1280, 0x88aa66);
        Activity details = openDetails("在吗");

        details.findViewById(R.id.message_group_info_background).performClick();
        Activity settings = open(waitForStarted(MessageBackgroundSettingActivity.class)).get();
        settings.findViewById(R.id.choose_photo).performClick();
        Intent pick = waitForStarted(PhotoSelectorActivity.class);
        // The picker is asked for one photo at most, which matches the 完成(1/1) label tapped below.
        assertEquals(1, pick.getIntExtra("photo_cnt", 0));
        Activity picker = open(pick).get();
        final GridView album = find(picker.getWindow().getDecorView(), GridView.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting for more than one adapter entry makes sure position 1, the one clicked,
                // exists.
                return album.getAdapter().getCount() > 1;
            }
        });
        album.performItemClick(album.getChildAt(1), 1, 1);
        clickUp(viewWithText(picker.getWindow().getDecorView(), "完成(1/1)"));
        // Robolectric does not pass one activity's result to another by itself. So the picker's
        // result code and intent are handed to the settings screen together with the request
        // intent.
        shadowOf(settings).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return settings.isFinishing();
            }
        });
        assertEquals("设置背景成功", ShadowToast.getTextOfLatestToast());
        String url;
        synchronized (server.getData()) {
            // The uploaded background's address is kept under the key 200001:0:200002 and is read
            // under the data lock.
            url = ChatData.of(server.getData()).backgrounds.get("200001:0:200002");
        }
        assertTrue(url, url.startsWith("http://file.chatservice.example:8281/"));
        // The address must point at the test file server, and a download from it must return
        // bytes, so the upload itself happened.
        assertTrue(MediaChatTestSupport.download(url).length > 0);
    }

    @Test
    public void aScreenshotInTheChatIsReportedToTheFriend() throws Exception {
        synchronized (server.getData()) {
            // The notice is switched on in 李四's settings about 张三; 张三's own settings are left as
            // they are.
            server.getData().friendSettings(200002, 200001).msgScreenShotNotify = 1;
        }
        ChatPeer lisi = peer("13800000002");
        lisi.sendText(200001, 0, "在吗");
        chat = openChatFromList("13800000001", "在吗");
        // Queries the app makes under the media store authority now reach
        // MediaStoreWithAScreenshot.
        Robolectric.setupContentProvider(MediaStoreWithAScreenshot.class, MediaStore.AUTHORITY);

        // This change notice on the external images URI is the only trigger the test gives. The
        // app must query the store in response and find the screenshot row.
        chat.getContentResolver().notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null);

        MsgInfo notice = null;
        // Polls for up to 20 seconds of wall time, each round running 500 ms of main-looper time.
        // It takes a message with show type 2 from what 李四 received; a later match in the same
        // round replaces an earlier one.
        long end = System.currentTimeMillis() + 20000;
        while (notice == null && System.currentTimeMillis() < end) {
            idleFor(500);
            for (MsgInfo m : lisi.received) {
                if (m.msg_show_type == 2) {
                    notice = m;
                }
            }
        }
        assertNotNull(notice);
        // The notice text reads: "张三" took a screenshot in the chat.
        assertEquals("\"张三\"在聊天中截屏了", notice.msg_content.string_content);
    }

    @Test
    public void reportingTheFriendWithAListedReasonShowsTheResultScreen() throws Exception {
        Activity details = openDetails("在吗");

        details.findViewById(R.id.message_group_info_report).performClick();
        Activity report = open(waitForStarted(ReportActivity.class)).get();
        ListView reasons = (ListView) report.findViewById(R.id.tt_report_ground_list);
        // Tapping list item 1 must send a report at once, which the server keeps with type 1 and
        // that item's reason text as explanation.
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);

        waitForStarted(ReportResultActivity.class);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // The first kept report names 200001 as reporter and 200002, 李四, as the reported object.
        ChatData.Report kept = ChatData.of(server.getData()).reports.get(0);
        assertEquals(200001, kept.reporterUid);
        assertEquals(1, kept.type);
        assertEquals(200002, kept.objectId);
        assertEquals("恶意传播广告", kept.explanation);
    }

    @Test
    public void aTypedReportReasonIsNeededBeforeItIsSent() throws Exception {
        Activity details = openDetails("在吗");
        details.findViewById(R.id.message_group_info_report).performClick();
        Activity report = open(waitForStarted(ReportActivity.class)).get();
        ListView reasons = (ListView) report.findViewById(R.id.tt_report_ground_list);
        // The last item of the list is the typed reason. It opens the input screen instead of
        // sending.
        int other = reasons.getAdapter().getCount() - 1;
        reasons.performItemClick(reasons.getChildAt(other), other, other);
        Activity input = open(waitForStarted(ReportInputActivity.class)).get();

        // Confirming with the field empty must send nothing: after one second of looper time the
        // server has no report and the input screen is still open.
        input.findViewById(R.id.confirm).performClick();
        idleFor(1000);
        assertTrue(ChatData.of(server.getData()).reports.isEmpty());
        assertFalse(input.isFinishing());

        ((EditText) input.findViewById(R.id.tt_repost_ground_text)).setText("冒充客服骗钱");
        input.findViewById(R.id.confirm).performClick();

        // Once text is filled in, the confirm sends it and closes the input screen, and the typed
        // words are kept as the explanation.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return input.isFinishing();
            }
        });
        assertEquals("冒充客服骗钱", ChatData.of(server.getData()).reports.get(0).explanation);
    }

    /** The device's picture store, holding a new screenshot. */
    public static class MediaStoreWithAScreenshot extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query, whatever its URI, selection or sort order, returns one row with a
            // screenshots-folder path and the current time as date taken. So the picture looks
            // just made whenever it is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN});
            cursor.addRow(new Object[]{"/sdcard/Pictures/Screenshots/Screenshot_1.png", System.currentTimeMillis()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes change nothing: insert returns null, and delete and update report 0 rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Advances the main looper's clock by the given milliseconds and runs the posts that fall due
     * in that span.
     */
    private static void idleFor(long ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }
}
