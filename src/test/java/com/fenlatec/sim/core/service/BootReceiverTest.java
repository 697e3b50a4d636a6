/*
 * Sends the boot-completed broadcast to the application, runs the main looper so the receiver
 * handles it, logs one line, then reads the app's log file and checks that the line is in it.
 */
package com.fenlatec.sim.core.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenlatec.sim.util.FileUtil;
import com.telvivio.swapshop.library.log.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The boot receiver: once the device has started, the app's log goes into its log file. */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void afterBootTheAppsLogIsWrittenToItsLogFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Log.setContent(app, null);
        File logFile = new File(FileUtil.getLogFilePath(app));
        // A line from an earlier run cannot pass the check, and if nothing is written,
        // readAllBytes throws and the test fails.
        logFile.delete();

        try {
            app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
            // The receiver runs on the main looper, so it has handled the broadcast before the
            // line is logged.
            shadowOf(Looper.getMainLooper()).idle();
            Log.e("started after boot");

            String written = new String(Files.readAllBytes(logFile.toPath()), StandardCharsets.UTF_8);
            assertTrue(written, written.contains("started after boot"));
        } finally {
            Log.setContent(app, null);
        }
    }
}
