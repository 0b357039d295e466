/*
 * Plays short sounds in three ways: the system default notification tone, a raw resource through a
 * one-shot MediaPlayer, or a raw resource through a SoundPool. A single lazily created instance
 * holds the only shared state, the last SoundPool. Each playSound call releases that pool before
 * building the next one.
 */
package com.brivarex.doctor.service.app.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;

import java.io.IOException;

public class SoundUtil {

    private static SoundUtil mInstance;

    /**
     * Holds only the pool from the most recent playSound call.
     */
    private SoundPool mSoundPool;

    private SoundUtil() {

    }

    /**
     * Lazily created. Every call builds its own player; only the latest SoundPool is kept so that
     * it can be released by the next call.
     */
    public static SoundUtil getInstance() {
        if (mInstance == null) {
            mInstance = new SoundUtil();
        }

        return mInstance;
    }

    /**
     * 播放系统默认通知音
     *
     * @param context
     */
    public void playSoundBySystem(Context context) {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(context, notification);
        r.play();
    }

    /**
     * 播放资源文件
     *
     * @param context
     * @param resId   raw资源id
     */
    public void playSoundByMedia(Context context, final int resId) {

        try {
            // A new player is built on every call, so overlapping calls play at the same time.
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            try {
                AssetFileDescriptor file = context.getResources().openRawResourceFd(
                        resId);
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The player keeps its own reference to the descriptor after setDataSource, so the
                // asset descriptor can be closed before prepare.
                file.close();
                mediaPlayer.setVolume(0.5f, 0.5f);
                // prepare blocks until the player is ready. On IOException the player is released
                // at once, because the completion listener would never run.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                mediaPlayer.release();
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Releases the player on completion, since each call builds its own player.
     */
    private static final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.release();
        }
    };


    /**
     * 使用SoundPool播放资源文件
     *
     * @param context
     * @param resId   raw资源id
     */
    public void playSound(Context context, final int resId) {
        SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
        // One stream at a time, tagged as the legacy system stream so the system volume setting
        // applies.
        soundPoolBuilder.setMaxStreams(1);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_SYSTEM);
        soundPoolBuilder.setAudioAttributes(attrBuilder.build());
        // The previous pool is released before the new one replaces the field, which also stops
        // any sound it is still playing.
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        SoundPool mSound = soundPoolBuilder.build();
        mSoundPool = mSound;
        mSound.load(context, resId, 1);
        // Playback waits until loading completes. It then plays at full volume on both channels,
        // with priority 0, no loop and normal rate.
        mSound.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            soundPool.play(1, 1, 1, 0, 0, 1);
        });
    }

}
