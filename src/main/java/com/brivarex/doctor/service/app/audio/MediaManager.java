package com.brivarex.doctor.service.app.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

/**
 * Plays voice messages and records new ones; one player and one recorder for the whole app.
 */
public class MediaManager {

    public interface OnPlayListener {
        void onPlayComplete();

        void onPlayError();
    }

    private static MediaPlayer sMediaPlayer;
    private static MediaRecorder sMediaRecorder;
    private static String sRecordPath;

    /**
     * Plays a local path or URL, stopping whatever played before.
     */
    public static void playSound(Context context, String path, OnPlayListener listener) throws IOException {
        if (sMediaPlayer == null) {
            sMediaPlayer = new MediaPlayer();
        } else {
            sMediaPlayer.reset();
        }
        sMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        sMediaPlayer.setOnCompletionListener(mp -> listener.onPlayComplete());
        sMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            sMediaPlayer.reset();
            listener.onPlayError();
            return true;
        });
        sMediaPlayer.setOnPreparedListener(MediaPlayer::start);
        sMediaPlayer.setDataSource(context, Uri.parse(path));
        sMediaPlayer.prepareAsync();
    }

    /**
     * Stops playback; the player can be used again.
     */
    public static void reset() {
        if (sMediaPlayer != null) {
            sMediaPlayer.reset();
        }
    }

    public static void release() {
        if (sMediaPlayer != null) {
            sMediaPlayer.release();
            sMediaPlayer = null;
        }
    }

    /**
     * Starts recording to a new file in the cache directory; false if the recorder could not start.
     */
    public static boolean startRecord(Context context) {
        stopRecord();
        File file = new File(context.getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
        sMediaRecorder = new MediaRecorder();
        try {
            sMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            sMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            sMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            sMediaRecorder.setOutputFile(file.getAbsolutePath());
            sMediaRecorder.prepare();
            sMediaRecorder.start();
            sRecordPath = file.getAbsolutePath();
            return true;
        } catch (IOException | RuntimeException e) {
            Timber.e(e);
            sMediaRecorder.release();
            sMediaRecorder = null;
            file.delete();
            return false;
        }
    }

    /**
     * Ends the recording and returns its file path, or null if nothing was recorded.
     */
    public static String stopRecord() {
        if (sMediaRecorder == null) {
            return null;
        }
        String path = sRecordPath;
        try {
            sMediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop right after start leaves no valid file
            Timber.e(e);
            new File(path).delete();
            path = null;
        }
        sMediaRecorder.release();
        sMediaRecorder = null;
        sRecordPath = null;
        return path;
    }

    /**
     * Ends the recording and deletes its file.
     */
    public static void cancelRecord() {
        String path = stopRecord();
        if (path != null) {
            new File(path).delete();
        }
    }
}
