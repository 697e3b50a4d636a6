/*
 * Fills an address book on the device, logs in, opens the contact-matching screen from the second
 * tab, and checks how each contact is shown against server accounts and what tapping its action
 * does. The contacts permission is either granted before the screen opens or granted in reply to
 * the screen's own request, which the test answers by calling onRequestPermissionsResult itself.
 * The screen is configured 1600dp tall, which leaves room for all three rows of the first test.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.fenlatec.sim.ContactsTestSupport;
import com.fenlatec.sim.PhoneContacts;
import com.fenlatec.sim.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import imserver.ImData;

/** The phone's contacts matched with accounts: add them, or invite them by SMS. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class PhoneContactTest extends ContactsTestSupport {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void emptyAddressBook() {
        // Starts every test with an empty address book; tests add entries afterwards.
        PhoneContacts.install();
    }

    private Activity openPhoneContacts() throws Exception {
        MainActivity main = logIn("13800000001");
        main.findViewById(R.id.tabbutton_secendPage).performClick();
        // The matching entry is looked up by its text inside the quick-index bar's parent view.
        tapText((View) main.findViewById(R.id.quickIndexBar).getParent(), "通讯录匹配");
        return open(waitForStarted(PhoneContactActivity.class)).get();
    }

    @Test
    public void contactsAreMatchedWithAccountsAndCanBeAddedOrInvited() throws Exception {
        // Numbers are stored with spaces or a +86 prefix; each row's expected text below shows
        // 13800000002 as already added, the account added next at 13900000001 as addable, and
        // 13700000000 with no account as invitable.
        PhoneContacts.add("李四", "138 0000 0002");
        PhoneContacts.add("赵六", "+86 139 0000 0001");
        PhoneContacts.add("小明", "13700000000");
        addUser(100001, "13900000001", "赵六");
        Activity contacts = openPhoneContacts();

        ShadowActivity.PermissionsRequest asked = shadowOf(contacts).getLastRequestedPermission();
        // 2005 is the request code the screen uses; the grant below is answered with the same
        // code.
        assertEquals(2005, asked.requestCode);
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        contacts.onRequestPermissionsResult(2005, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        waitForText(contacts, "李四\nSIM: 李四\n已添加", "小明\n13700000000\n邀请", "赵六\nSIM: 赵六\n添加");
        tapText(contacts, "邀请");
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13700000000", sms.getDataString());
        // The invite text carries the sender's id 200001.
        assertTrue(sms.getStringExtra("sms_body").contains("200001"));

        tapText(contacts, "添加");
        Intent add = waitForStarted(EditUserApplyInfoActivity.class);
        // The contacts screen opens the apply screen with from_type 4.
        assertEquals(4, add.getIntExtra("from_type", 0));
        Activity apply = open(add).get();
        tapText(apply, "完成");
        waitUntil(apply::isFinishing);
        synchronized (server.getData()) {
            ImData.Apply sent = server.getData().applies(1).get(0);
            assertEquals(100001, sent.targetId);
            // The apply reaches 100001 with the unedited text 我是张三.
            assertEquals("我是张三", sent.desc);
        }
    }

    @Test
    public void anEmptyAddressBookSaysSo() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);

        openPhoneContacts();

        // With no contacts the screen only shows a toast, so the test polls the latest toast text.
        waitUntil(() -> "您没有联系人".equals(ShadowToast.getTextOfLatestToast()));
    }
}
