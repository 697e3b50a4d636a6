/*
 * Sends voice messages in a one-to-one chat by pressing and releasing the record button with
 * synthetic touch events. Because no real microphone is present, holdToTalk writes the fixed
 * SPEECH bytes into the file that the recorder singleton has prepared. It then waits for the
 * requested wall-clock time and releases. The first test checks the uploaded voice on the fake
 * server, its reported duration and the bubble label. The second checks that a missing permission,
 * or a release far above the press, sends no voice.
 */
package com.fenlatec.sim.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fenlatec.sim.R;
import com.fenlatec.sim.audio.AudioRecordManager;
import com.telvivio.aoelailiao.protobuf.MsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** Voice messages in a one-to-one chat: hold the button, speak, release. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMessageTest extends MediaChatTestSupport {

    /** What the microphone "hears": an AMR-NB header and silent frames. */
    static final byte[] SPEECH = amr(50);

    /**
     * Builds the header followed by frames of 13 zeroed bytes, each with only its first byte set;
     * amr(50) gives 6 + 50 × 13 = 656 bytes.
     */
    static byte[] amr(int frames) {
        byte[] header = "#!AMR\n".getBytes();
        byte[] out = new byte[header.length + frames * 13];
        System.arraycopy(header, 0, out, 0, header.length);
        for (int i = 0; i < frames; i++) {
            out[header.length + i * 13] = 0x04; // 4.75 kbit/s frame header
        }
        return out;
    }

    /**
     * Down time and event time are both now; x is fixed at 10 and only y varies, since the release
     * height decides whether the recording is sent or cancelled.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    /** Holds the record button for about the given milliseconds, the recorder writing SPEECH. */
    protected void holdToTalk(MessageActivity chat, long millis, float releaseY) throws Exception {
        View record = chat.findViewById(R.id.record_voice_btn);
        // The press is what prepares the recorder, so its file path exists only after ACTION_DOWN.
        touch(record, MotionEvent.ACTION_DOWN, 100);
        // the device's recorder writes the recording into the file it was given
        AudioRecordManager recorder = AudioRecordManager.getInstance(null);
        assertTrue(recorder.isPrepared());
        FileOutputStream out = new FileOutputStream(recorder.getCurrentFilePath());
        out.write(SPEECH);
        out.close();
        // The wait runs on the wall clock, so a 2500 ms hold really takes about 2.5 seconds.
        final long end = System.currentTimeMillis() + millis;
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() >= end;
            }
        });
        // Releasing at the press height of 100 sends; a smaller y means the finger slid up.
        touch(record, MotionEvent.ACTION_UP, releaseY);
    }

    @Test
    public void heldVoiceReachesTheFriendWithItsLengthAndTheRecordedBytes() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        seedText(200002, 200001, "说句话");
        MessageActivity chat = openChatFromConversations(logInAndOpenApp("13800000001"), "李四");

        chat.findViewById(R.id.voice_btn).performClick();
        holdToTalk(chat, 2500, 100);

        // waitForMessagesTo is asked for 3 messages to 200002, and the first one returned is read
        // as the voice.
        MsgInfo voice = waitForMessagesTo(200002, 3).get(0);
        String url = voice.msg_content.voice_msg.voice_url;
        assertTrue(url, url.startsWith("http://file.chatservice.example:8281/"));
        // A 2.5 second hold must report at least 2 seconds, and the chat bubble shows that number
        // followed by a double quote.
        assertTrue("voice_time " + voice.msg_content.voice_msg.voice_time, voice.msg_content.voice_msg.voice_time >= 2);
        // The file downloaded from the upload URL must equal SPEECH byte for byte.
        assertArrayEquals(SPEECH, download(url));
        waitForText(chat, voice.msg_content.voice_msg.voice_time + "\"");
    }

    @Test
    public void noVoiceIsSentWithoutTheMicrophoneOrAfterSlidingUp() throws Exception {
        seedText(200002, 200001, "说句话");
        MessageActivity chat = openChatFromConversations(logInAndOpenApp("13800000001"), "李四");
        chat.findViewById(R.id.voice_btn).performClick();
        View record = chat.findViewById(R.id.record_voice_btn);
        AudioRecordManager recorder = AudioRecordManager.getInstance(null);

        // without the permission the press asks for it and records nothing
        touch(record, MotionEvent.ACTION_DOWN, 100);
        // Without the permission, the press only requests RECORD_AUDIO and the recorder stays
        // unprepared.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(chat).getLastRequestedPermission().requestedPermissions);
        assertTrue(!recorder.isPrepared());
        touch(record, MotionEvent.ACTION_UP, 100);

        // released more than 50 px above the press: cancelled, its file deleted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Released at y 40, 60 px above the press at 100; afterwards the recorder's path is null
        // and no duration view shows.
        holdToTalk(chat, 1000, 100 - 60);
        assertNull(recorder.getCurrentFilePath());
        assertNull(shownWithId(chat.getWindow().getDecorView(), R.id.audio_duration));
        // No unacknowledged message to 200002 may carry content type 3.
        for (MsgInfo m : server.getData().unacked(200002)) {
            assertTrue(m.msg_content.msg_content_type != 3);
        }
    }
}
