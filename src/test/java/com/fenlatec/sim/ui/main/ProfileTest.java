package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.fenlatec.sim.AccountTestSupport;
import com.fenlatec.sim.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 个人信息: the user's own nickname (J10) and avatar (J11). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountTestSupport {

    private PersonInfoActivity openProfile() throws Exception {
        MainActivity main = logIn("13800000001", "123456");
        PersonInfoActivity profile = openMyRow(main, R.id.user_info, PersonInfoActivity.class);
        waitForText(profile, "张三", "13800000001", "10001");
        return profile;
    }

    /** Taps the nickname row, types into its dialog and confirms; returns the dialog. */
    private Dialog enterNickname(PersonInfoActivity profile, String nickname) {
        profile.findViewById(R.id.user_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tt_dialog_input)).setText(nickname);
        dialog.findViewById(R.id.tt_dialog_input_confirm).performClick();
        return dialog;
    }

    @Test
    public void nicknameIsChangedOnTheServerAndShownOnTheProfile() throws Exception {
        PersonInfoActivity profile = openProfile();

        enterNickname(profile, "张三丰");

        waitForText(profile, "张三丰");
        assertEquals("张三丰", server.getData().user(10001).nickname);
    }

    @Test
    public void anEmptyNicknameKeepsTheDialogOpenAndSendsNothing() throws Exception {
        PersonInfoActivity profile = openProfile();

        Dialog dialog = enterNickname(profile, "   ");

        assertTrue(dialog.isShowing());
        assertEquals("张三", server.getData().user(10001).nickname);
    }
}
