/*
 * Tests the contact search screens. contactsPage switches MainActivity to its second tab and
 * returns the parent of the quick index bar as the page's root. type fills the search field, whose
 * id both search screens share. Local search filters the friend list by pinyin initials. The
 * server search takes a typed number, or one returned by the phone's contact picker, whose result
 * is fed back by hand through Robolectric.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.fenlatec.sim.ContactsTestSupport;
import com.fenlatec.sim.PhoneContacts;
import com.fenlatec.sim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Search my friends on the device, find a user by account id or phone on the server (typed, or
 * picked from the phone's contacts).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class FriendSearchTest extends ContactsTestSupport {

    private View contactsPage(MainActivity main) {
        main.findViewById(R.id.tabbutton_secendPage).performClick();
        return (View) main.findViewById(R.id.quickIndexBar).getParent();
    }

    private static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_friend_content)).setText(text);
    }

    @Test
    public void searchBoxFiltersTheFriendsByPinyinInitials() throws Exception {
        View page = contactsPage(logIn("13800000001"));
        waitForText(page, "李四", "王五");
        tapText(page, "搜索相关联系人");
        final Activity search = open(waitForStarted(SearchContactActivity.class)).get();
        waitForText(search, "李四", "王五");

        // "ww" matches the initials of 王五's pinyin but not those of 李四, so only one friend
        // remains.
        type(search, "ww");

        waitForText(search, "王五");
        assertFalse(screenText(search).contains("李四"));
        tapText(search, "王五");
        Intent profile = waitForStarted(UserInfoActivity.class);
        // Tapping a result opens the profile by uid, so the extra identifies which friend was
        // picked.
        assertEquals(200003, profile.getIntExtra("uid", 0));
    }

    @Test
    public void searchByPhoneFindsAUserWhoIsNotAFriend() throws Exception {
        addUser(100001, "13900000001", "赵六");
        View page = contactsPage(logIn("13800000001"));
        tapText(page, "添加好友");
        Activity addFriend = open(waitForStarted(AddFriendActivity.class)).get();
        addFriend.findViewById(R.id.search_friend).performClick();
        Activity search = open(waitForStarted(SearchFriendActivity.class)).get();

        type(search, "13900000001");
        // Typing shows a 搜索： row that echoes the query; the search runs when that row is clicked.
        waitForText(search, "搜索：", "13900000001");
        search.findViewById(R.id.search_content_layout).performClick();

        waitForText(search, "赵六");
        // The add_friend control is visible because 100001 is not yet a friend.
        assertEquals(View.VISIBLE, search.findViewById(R.id.add_friend).getVisibility());
        tapText(search, "赵六");
        Intent profile = waitForStarted(UserInfoActivity.class);
        assertEquals(100001, profile.getIntExtra("uid", 0));
    }

    @Test
    public void aNumberPickedFromThePhonesContactsIsSearchedFor() throws Exception {
        addUser(100001, "13900000001", "赵六");
        // PhoneContacts installs the contact the picker will return, and READ_CONTACTS is granted
        // before the app opens.
        PhoneContacts.install();
        Uri picked = PhoneContacts.add("赵六", "13900000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        View page = contactsPage(logIn("13800000001"));
        tapText(page, "添加好友");
        Activity addFriend = open(waitForStarted(AddFriendActivity.class)).get();

        addFriend.findViewById(R.id.search_from_contract).performClick();
        // The app starts a pick intent for a result; Robolectric does not run a picker, so the
        // test hands back the picked contact's Uri itself.
        ShadowActivity.IntentForResult picker = shadowOf(addFriend).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
        shadowOf(addFriend).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // From the picked contact, the app opens the server search already filled with the
        // contact's number.
        Activity search = open(waitForStarted(SearchFriendActivity.class)).get();
        waitForText(search, "搜索：", "13900000001");
        search.findViewById(R.id.search_content_layout).performClick();
        waitForText(search, "赵六");
    }

    @Test
    public void searchWithoutTextAsksForItAndAnUnknownAccountFindsNothing() throws Exception {
        logIn("13800000001");
        Activity search = open(new Intent(RuntimeEnvironment.getApplication(), SearchFriendActivity.class)).get();
        final View row = search.findViewById(R.id.search_content_layout);

        // An empty query gets its toast right away, with no waiting.
        row.performClick();
        assertEquals("请输入好友的SIM号或者手机号", ShadowToast.getTextOfLatestToast());

        type(search, "19999999999");
        row.performClick();
        // An unregistered number yields the empty-result message rather than a profile.
        waitForText(search, "没有找到相关结果");
    }
}
