package com.fenlatec.sim.audio;

import android.media.MediaRecorder;

import com.telvivio.swapshop.library.log.Log;

import java.io.File;
import java.util.UUID;

/**
 * Records voice messages through the platform's MediaRecorder, one AMR file per recording in the
 * voice directory. prepareAudio starts a recording and reports wellPrepared; release ends it and
 * reports recordFinish; cancel ends it, deletes the file and reports nothing.
 */
public class AudioRecordManager {

    public interface AudioStageListener {
        void wellPrepared();

        void recordFinish();
    }

    private static AudioRecordManager instance;

    private MediaRecorder mediaRecorder;
    private String vocDir;
    private String currentFilePath;
    private volatile boolean isPrepared = false;
    private AudioStageListener listener;

    private AudioRecordManager(String dir) {
        vocDir = dir;
    }

    public static synchronized AudioRecordManager getInstance(String dir) {
        if (instance == null) {
            instance = new AudioRecordManager(dir);
        }
        return instance;
    }

    public void setVocDir(String dir) {
        vocDir = dir;
    }

    public void setOnAudioStageListener(AudioStageListener listener) {
        this.listener = listener;
    }

    /**
     * True from a successful prepareAudio until release or cancel.
     */
    public boolean isPrepared() {
        return isPrepared;
    }

    public void prepareAudio() {
        try {
            isPrepared = false;
            File dir = new File(vocDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, UUID.randomUUID().toString() + ".amr");
            currentFilePath = file.getAbsolutePath();

            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(currentFilePath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            isPrepared = true;
            if (listener != null) {
                listener.wellPrepared();
            }
        } catch (Exception e) {
            Log.e("AudioRecordManager#prepareAudio " + e.toString());
            stopRecorder();
        }
    }

    /**
     * The microphone level since the last call, on a scale of 1..maxLevel that follows decibels
     * (20·log10 of the amplitude, full scale about 90 dB): speech lands in the upper fifth.
     */
    public int getVoiceLevel(int maxLevel) {
        if (!isPrepared || mediaRecorder == null) {
            return 1;
        }
        try {
            int amplitude = mediaRecorder.getMaxAmplitude();
            if (amplitude <= 1) {
                return 1;
            }
            double db = 20 * Math.log10(amplitude);
            int level = (int) (maxLevel * db / (20 * Math.log10(32767)));
            return Math.max(1, Math.min(maxLevel, level));
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Ends the recording and keeps the file; the listener hears recordFinish.
     */
    public void release() {
        stopRecorder();
        if (listener != null) {
            listener.recordFinish();
        }
    }

    /**
     * Ends the recording and deletes its file.
     */
    public void cancel() {
        stopRecorder();
        if (currentFilePath != null) {
            new File(currentFilePath).delete();
            currentFilePath = null;
        }
    }

    public String getCurrentFilePath() {
        return currentFilePath;
    }

    private void stopRecorder() {
        isPrepared = false;
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stopped before any audio was captured
        }
        mediaRecorder.release();
        mediaRecorder = null;
    }
}
