/*
 * Runs settings flows after login against the test server: the update offer shown once the main
 * screen has checked for a new release, poke sound and vibration switches stored on the server,
 * the version on the about screen, and the log upload started from the about icon. Each test logs
 * in as 13800000001 and waits on broadcast events, toasts or dialogs. It then compares the UI with
 * the server's data and UserCache.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fenlatec.sim.AccountTestSupport;
import com.fenlatec.sim.R;
import com.fenlatec.sim.cache.UserCache;
import com.fenlatec.sim.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The update check on start, the poke alert switches and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountTestSupport {

    @Test
    public void theMainScreenAsksForUpdatesAndOffersANewerRelease() throws Exception {
        // The server publishes release 2 with its download url and notes before login, so the
        // check after login finds it.
        server.getData().setRelease(2, "http://file.chatservice.example:8281/sim-2.apk", "修复了已知问题");
        MainActivity main = logIn("13800000001", "123456");

        // The check's result comes back as a broadcast, and result_code 0 means it succeeded.
        Intent checked = waitForEvent("com.fenlatec.sim..check.update");

        assertEquals(0, checked.getIntExtra("result_code", -1));
        assertEquals(2, (int) UserCache.getInstance().getUpdateInfo().new_version);
        // The offer dialog can appear after the broadcast, so the test polls until it is showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("修复了已知问题", ((TextView) offer.findViewById(R.id.tt_alert_content)).getText().toString());
        // Confirming the offer starts a VIEW intent on the release's download url.
        offer.findViewById(R.id.tt_alert_confirm).performClick();
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://file.chatservice.example:8281/sim-2.apk", download.getDataString());
    }

    @Test
    public void pokeSoundAndVibrationSwitchesAreSavedOnTheServer() throws Exception {
        MainActivity main = logIn("13800000001", "123456");
        SettingActivity settings = openMyRow(main, R.id.setting, SettingActivity.class);
        SystemSwitchActivity switches = tap(settings, R.id.setting_system_switch, SystemSwitchActivity.class);
        waitForEvent("com.fenlatec.sim.get_system_switch");

        // The first tap on poke sound sets switch 1 to 1 on the server and in UserCache, and a
        // toast confirms it.
        switches.findViewById(R.id.poke_sound).findViewById(R.id.switch_status).performClick();
        waitForEvent("com.fenlatec.sim.set_system_switch");
        waitForToast("设置成功");
        assertEquals(1, (int) server.getData().user(200001).systemSwitches.get(1));
        assertEquals(1, UserCache.getInstance().getSystemSwitchStatus(1));

        // Poke vibration writes switch 2. Tapping sound again returns switch 1 to 0, so each tap
        // toggles only its own switch.
        switches.findViewById(R.id.poke_vibrator).findViewById(R.id.switch_status).performClick();
        waitForEvent("com.fenlatec.sim.set_system_switch");
        assertEquals(1, (int) server.getData().user(200001).systemSwitches.get(2));
        switches.findViewById(R.id.poke_sound).findViewById(R.id.switch_status).performClick();
        waitForEvent("com.fenlatec.sim.set_system_switch");
        assertEquals(0, (int) server.getData().user(200001).systemSwitches.get(1));
    }

    @Test
    public void aboutShowsTheAppName() throws Exception {
        MainActivity main = logIn("13800000001", "123456");
        SettingActivity settings = openMyRow(main, R.id.setting, SettingActivity.class);
        AboutActivity about = tap(settings, R.id.setting_about, AboutActivity.class);

        // The about screen shows the app name followed directly by "v1.0.1".
        waitForText(about, "关于", about.getString(R.string.app_name) + "v1.0.1");
    }

    /**
     * After boot the app's log goes to its log file; six quick taps zip it and upload it to the
     * storage with a token from the log service (the HTTPS token stand-in).
     */
    @Test
    public void quickTapsOnTheAboutIconUploadTheLogFile() throws Exception {
        // The boot broadcast goes first, so the app writes its log to the log file before login.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        MainActivity main = logIn("13800000001", "123456");
        SettingActivity settings = openMyRow(main, R.id.setting, SettingActivity.class);
        AboutActivity about = tap(settings, R.id.setting_about, AboutActivity.class);

        // the first tap starts the count, five quick ones after it start the upload
        for (int i = 0; i < 6; i++) {
            about.findViewById(R.id.tt_about_icon).performClick();
        }

        // The "uploading" toast shows straight after the sixth tap, before the upload ends.
        assertEquals("上传log文件中", ShadowToast.getTextOfLatestToast());
        waitForToast("上传成功");
        // Exactly one "-log.zip" file is expected in the cache path. The server must hold a file
        // under the same name with identical bytes.
        File[] zips = new File(FileUtil.getCachePath(about)).listFiles((dir, name) -> name.endsWith("-log.zip"));
        assertEquals(1, zips.length);
        assertArrayEquals(Files.readAllBytes(zips[0].toPath()), server.getData().file(zips[0].getName()).bytes);
    }
}
