/*
 * Measures an audio file's length in milliseconds by preparing it in a throwaway MediaPlayer and
 * reading its duration. It returns 0 for a null or empty path, or when loading fails.
 */
package com.lorririx.app.utils;

import android.media.MediaPlayer;

import com.lorririx.lib.utils.LogUtil;

public class AudioUtil {
    private static final String TAG = "AudioUtil";

    public static long getAudioFileVoiceTime(String filePath) {
        if (filePath == null || filePath.isEmpty()) {
            return 0;
        }
        long back = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            LogUtil.d(TAG, "getAudioFileVoiceTime filePath filePath " + filePath);
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            back = mediaPlayer.getDuration();
        } catch (Exception e) {
            LogUtil.d(TAG, "getAudioFileVoiceTime 29 ioException " + e);
            e.printStackTrace();
        }
        // The player is stopped, reset and released after both the success and the exception path.
        mediaPlayer.stop();
        mediaPlayer.reset();
        mediaPlayer.release();
        return back;
    }

}
