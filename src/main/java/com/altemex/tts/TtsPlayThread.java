/*
 * Drains PCM chunks from a queue into an IAudioTrack on a background thread. startPlayTts starts
 * the thread only after the audio output opens successfully. run polls until the bytes written
 * reach the queue's end count or stopPlayTts clears the run flag. It then closes the audio output
 * and notifies the status listener.
 */
package com.altemex.tts;

import android.util.Log;

import com.altemex.server.utils.LogUtil;

import java.util.concurrent.TimeUnit;

public class TtsPlayThread extends Thread {

	private MyLinkedBlockingQueue<byte[]> dynamicByteBuffer;
	private IAudioTrack audioTrack;
	private static final String TAG = "TtsPlayThread";
	/**
	 * Volatile, so a stopPlayTts call from another thread is seen by the loop on its next pass.
	 */
	private volatile boolean isRun = false;
	private int size = 0;

	public boolean hasLive() {
		return isRun;
	}

	private final ITTSStatusListener ittsStatusListener;

	public TtsPlayThread(IAudioTrack audioTrack, MyLinkedBlockingQueue<byte[]> dynamicByteBuffer,ITTSStatusListener ittsStatusListener) {
		this.audioTrack = audioTrack;
		this.dynamicByteBuffer = dynamicByteBuffer;
		this.ittsStatusListener = ittsStatusListener;
		setPriority(Thread.NORM_PRIORITY);
	}

	@Override
	public void run() {
		log("thread start run...");
		try {
			super.run();
			size = 0;
			int end = 0;
			while (isRun) {
				// Read on every pass. -1 keeps the loop going. For example, with end 6400, two
				// 3200-byte chunks make size 6400 and the loop ends.
				end = dynamicByteBuffer.getEndCount();

				LogUtil.d(TAG,"  endCount "+end+"    size "+size);
				// The short timeout lets the loop recheck isRun and the end count when no data
				// arrives.
				byte[] tempByte = dynamicByteBuffer.poll(16,TimeUnit.MILLISECONDS);
				if (tempByte != null) {
					LogUtil.d(TAG,"  tts writeData");
					audioTrack.writeData(tempByte, tempByte.length);
					size = size + tempByte.length;
				}
				if (size >= end && end != -1) { // 接受完毕，判断标志
					LogUtil.d(TAG,"  tts writeData done!!!!");
					break;
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "cause error for audio track write data!", e);
		} finally {
			// Runs on normal end, on stop and on exception, so the track is released and the
			// listener notified each time run exits.
			audioTrack.closeAudioOut();
			isRun = false;
			dynamicByteBuffer = null;
			ittsStatusListener.onFinish();
		}

		log("thread stop!");
	}

	public void stopPlayTts() {
		log("stopPlayTts(): " + isRun);
		if (isRun) {
			isRun = false;
		}
	}

	public void startPlayTts() {
		log("startPlayTts()");
		if (audioTrack.openAudioOut() == 0) {
			log("startPlayTts openAudioOut success");
			log("send text to so.");
			isRun = true;
			this.start();
		}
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

	private static void logE(String msg) {
		LogUtil.e(TAG, msg);
	}

}
