/*
 * Plays mono 16-bit PCM through an Android AudioTrack in streaming mode on the music stream, at
 * the sample rate given to the constructor. openAudioOut builds the track only when none exists,
 * using the platform's minimum buffer size, and then starts playback. writeData streams bytes into
 * the track while it is playing, and closeAudioOut stops and releases it so that a later open
 * creates a new one. Open and close are synchronized on the instance, while writeData is not, so
 * the track reference is volatile.
 */
package com.altemex.tts;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.altemex.server.utils.LogUtil;

/**
 * Android平台音频播放的实现。
 * 
 */
public class AndroidAudioTrack implements IAudioTrack {
    private static final int STREAM_TYPE = AudioManager.STREAM_MUSIC;
    private static final int CHANNEL_OUT = AudioFormat.CHANNEL_OUT_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int MODE = AudioTrack.MODE_STREAM;
    /**
     * Null until openAudioOut creates a track, and set back to null by closeAudioOut.
     */
    private volatile AudioTrack audioTrack = null;
    private static final String TAG = "AndroidAudioTrack";
    private int sampleRate;

    /**
     * Static, so it is shared by every instance and holds the value from the last openAudioOut
     * that created a track.
     */
    private static int bufferSizeInBytes;

    public AndroidAudioTrack(int simpleRate) {
    	this.sampleRate = simpleRate;
	}

    @Override
    public synchronized int openAudioOut() {
        log("openAudioOut()");
        if (audioTrack == null) {
            // The minimum size for this rate, mono and 16-bit is passed unchanged as the track's
            // buffer size.
            bufferSizeInBytes = AudioTrack.getMinBufferSize(sampleRate, CHANNEL_OUT, ENCODING);
            log("min buffer size: " + bufferSizeInBytes);

            log("create android audio track.");
            audioTrack = new AudioTrack(STREAM_TYPE, sampleRate, CHANNEL_OUT, ENCODING,
                    bufferSizeInBytes, MODE);
        } else {
            // An existing track is reused, so the state check below still runs and play is called
            // again.
            logW("android audio track had already created!");
        }
        // 启动播放功能。return 0: 成功，其他: 失败。
        if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.play();
            return 0;
        } else {
            // The uninitialized track stays assigned, so closeAudioOut is still needed to release
            // it.
            return -1;
        }
    }

    @Override
    public int writeData(byte[] data, int dataSize) {
    	log("audioTrack  "+audioTrack);
    	if(audioTrack != null){
    		log("audioTrack getState "+audioTrack.getState());
    	}
        // Data is dropped but reported as fully written, so a caller's byte count still advances.
        // For example, after closeAudioOut, a 3200-byte write returns 3200 and plays nothing.
        if (audioTrack == null || audioTrack.getState() == AudioTrack.STATE_UNINITIALIZED || audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            log("writeData() return  audio track stop!");
            return dataSize;
        }
        if (audioTrack != null) {
            logV("writeData()");
            // Returns AudioTrack.write's result, which is the byte count written or a negative
            // error code, and blocks in stream mode until the data is queued.
            return audioTrack.write(data, 0, dataSize);
        }
        logW("a null audio track to write data?");
        
        return dataSize;
    }

    @Override
    public synchronized void closeAudioOut() {
        log("closeAudioOut()");
        // Only an initialized track is stopped; any track is released. Setting it to null lets the next
        // openAudioOut build a fresh one.
        if (audioTrack != null) {
            if (audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                audioTrack.stop();
            }
            audioTrack.release();

            audioTrack = null;
        }
    }

	@Override
	public int getSimpleRate() {
		return sampleRate;
	}

    private static void log(String msg) {
        LogUtil.d(TAG, msg);
    }

    private static void logV(String msg) {
        LogUtil.v(TAG, msg);
    }

    private static void logW(String msg) {
        LogUtil.e(TAG, msg);
    }
}
