package com.fenlatec.sim.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import com.fenlatec.sim.core.task.TaskCallback;
import com.telvivio.swapshop.library.log.Log;

/**
 * Plays one voice file at a time through the platform's MediaPlayer.
 * Output modes are the AudioManager modes: 0 (MODE_NORMAL) plays on the speaker, 2 (MODE_IN_CALL)
 * on the earpiece; getCurrentMode() reports the system's mode, so 1 (MODE_RINGTONE) means the phone
 * is ringing.
 * The TaskCallback of startPlayer hears startCallback once playback starts, callback when the file
 * has played to its end, and stopCallback when playback fails or stopPlayer(true) stops it.
 */
public class AudioPlayer {
    private static AudioPlayer instance;

    private AudioManager audioManager;
    private MediaPlayer mediaPlayer;
    private String playingPath;
    private TaskCallback callback;
    private Handler callbackHandler;

    private AudioPlayer(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized AudioPlayer getInstant(Context context) {
        if (instance == null) {
            instance = new AudioPlayer(context);
        }
        return instance;
    }

    /**
     * Stops whatever plays (without telling its callback) and plays path. The callbacks run on
     * handler's thread when a handler is given.
     */
    public synchronized void startPlayer(String path, TaskCallback callback, Handler handler) {
        stopPlayer(false);
        this.callback = callback;
        this.callbackHandler = handler;
        this.playingPath = path;
        if (play(path)) {
            notifyCallback(callback, 0, path);
        }
    }

    /**
     * Stops and releases the player. With notify, the callback of the stopped playback hears
     * stopCallback; either way it hears nothing more.
     */
    public synchronized void stopPlayer(boolean notify) {
        TaskCallback stopped = callback;
        String path = playingPath;
        boolean wasPlaying = mediaPlayer != null;
        releasePlayer();
        callback = null;
        playingPath = null;
        if (notify && wasPlaying) {
            notifyCallback(stopped, 2, path);
        }
    }

    /**
     * Stops playback and puts the output back to normal, for a screen that is closing.
     */
    public synchronized void stop() {
        stopPlayer(false);
        resetPlayMode();
    }

    public synchronized boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Plays the current file again from its start, so a change of output mode takes effect.
     */
    public synchronized void reStartPlaying() {
        if (mediaPlayer == null || playingPath == null) {
            return;
        }
        releasePlayer();
        play(playingPath);
    }

    public boolean isHeadset() {
        return audioManager.isWiredHeadsetOn() || audioManager.isBluetoothA2dpOn();
    }

    public int getCurrentMode() {
        return audioManager.getMode();
    }

    public void changeToEarpieceMode() {
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_IN_CALL);
    }

    public void changeToSpeakerMode() {
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * Back to the system's normal output once playback is over.
     */
    public void resetPlayMode() {
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * Earpiece mode plays on the voice-call stream, which the earpiece carries.
     */
    private boolean play(final String path) {
        try {
            final MediaPlayer player = new MediaPlayer();
            mediaPlayer = player;
            player.setAudioStreamType(getCurrentMode() == AudioManager.MODE_IN_CALL
                    ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
            player.setDataSource(path);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    onPlayEnd(player, 1);
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Log.e("AudioPlayer#play error " + what + "," + extra);
                    onPlayEnd(player, 2);
                    return true;
                }
            });
            player.prepare();
            player.start();
            return true;
        } catch (Exception e) {
            Log.e("AudioPlayer#play " + path + " " + e.toString());
            TaskCallback failed = callback;
            releasePlayer();
            callback = null;
            playingPath = null;
            notifyCallback(failed, 2, path);
            return false;
        }
    }

    /**
     * Ignored when the player has been replaced or stopped meanwhile.
     */
    private synchronized void onPlayEnd(MediaPlayer player, int which) {
        if (player != mediaPlayer) {
            return;
        }
        TaskCallback ended = callback;
        String path = playingPath;
        releasePlayer();
        callback = null;
        playingPath = null;
        notifyCallback(ended, which, path);
    }

    private void releasePlayer() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            // not started
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }

    /**
     * which: 0 start, 1 played to the end, 2 stopped or failed.
     */
    private void notifyCallback(final TaskCallback target, final int which, final String path) {
        if (target == null) {
            return;
        }
        Runnable call = new Runnable() {
            @Override
            public void run() {
                if (which == 0) {
                    target.startCallback(path);
                } else if (which == 1) {
                    target.callback(path);
                } else {
                    target.stopCallback(path);
                }
            }
        };
        if (callbackHandler != null) {
            callbackHandler.post(call);
        } else {
            call.run();
        }
    }
}
