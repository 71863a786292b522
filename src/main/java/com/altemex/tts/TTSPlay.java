/*
 * Holds at most one playback in static state guarded by the class lock. playTTS cancels the
 * previous playback, starts a play thread on a fresh queue, then opens the WebSocket on a
 * background executor. The endpoint's callbacks feed audio into the queue, and onFinish records
 * the total byte count there. Animation start and stop are always posted to the main looper.
 */
package com.altemex.tts;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;

import com.altemex.auth.Config;
import com.altemex.server.utils.EncryptSha256Util;
import com.altemex.server.utils.LogUtil;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.websocket.ContainerProvider;
import javax.websocket.Session;

/**
 * 语音合成播放：文字经 WebSocket 发给合成服务（TtsClientEndpoint），服务回的 PCM 音频
 * （16 kHz、16 位、单声道）放进队列，由 TtsPlayThread 写给 AndroidAudioTrack 播放，播放期间
 * 给定的帧动画一直在动。同一时间只播一段。
 * 合成服务的地址是设置 tts.host（系统属性，以 "?" 结尾，后接 appkey、time、sign，签名与实时转写相同）。
 */
public final class TTSPlay {

    private static final String TAG = "TTSPlay";
    private static final String DEFAULT_HOST = "ws://127.0.0.1:8091/v1/tts?";
    private static final int SAMPLE_RATE = 16000;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so connection attempts run one at a time in the order they were submitted.
     */
    private static final ExecutorService connector = Executors.newSingleThreadExecutor();

    /**
     * Guarded by the class lock; the connect task compares playThread with its own thread to learn
     * whether it was superseded.
     */
    private static TtsPlayThread playThread;
    private static Session session;

    private TTSPlay() {
    }

    public static synchronized boolean isPlay() {
        return playThread != null && playThread.hasLive();
    }

    /**
     * 停止正在播放的语音并断开合成连接；动画由播放线程结束时停下。
     */
    public static synchronized void cancel() {
        if (playThread != null) {
            playThread.stopPlayTts();
            playThread = null;
        }
        closeSession(session);
        session = null;
    }

    public static synchronized void playTTS(String text, AnimationDrawable animationDrawable) {
        cancel();
        final MyLinkedBlockingQueue<byte[]> queue = new MyLinkedBlockingQueue<>();
        // The callback passed here posts the animation stop to the main looper, so the stop runs
        // on the main thread whichever thread calls it.
        final TtsPlayThread thread = new TtsPlayThread(new AndroidAudioTrack(SAMPLE_RATE), queue,
                () -> mainHandler.post(() -> stopAnimation(animationDrawable)));
        mainHandler.post(animationDrawable::start);
        thread.startPlayTts();
        // If the thread is not live right after start, nothing connects and playThread stays null,
        // so isPlay() returns false.
        if (!thread.hasLive()) {
            LogUtil.e(TAG, "audio output not opened");
            mainHandler.post(() -> stopAnimation(animationDrawable));
            return;
        }
        playThread = thread;
        final ISynthesisEvent event = new ISynthesisEvent() {
            @Override
            public void onStart() {
                LogUtil.d(TAG, "synthesis start: " + text);
            }

            @Override
            public void onData(byte[] data) {
                queue.offer(data);
            }

            @Override
            public void onFinish(int count) {
                queue.setEndCount(count);
            }
        };
        connector.execute(() -> {
            try {
                Session s = ContainerProvider.getWebSocketContainer()
                        .connectToServer(new TtsClientEndpoint(event, text), URI.create(url()));
                // The connect happens outside the lock; taking the lock again here checks
                // atomically that this attempt is still current.
                synchronized (TTSPlay.class) {
                    if (playThread != thread) {
                        // 连接期间已取消或换了一段
                        closeSession(s);
                        return;
                    }
                    session = s;
                }
                s.getBasicRemote().sendText(text);
            } catch (Exception e) {
                LogUtil.e(TAG, "synthesis failed: " + e);
                // 没有音频可播：让播放线程结束
                if (queue.getEndCount() == -1) {
                    queue.setEndCount(0);
                }
            }
        });
    }

    private static String url() {
        String host = System.getProperty("tts.host", DEFAULT_HOST);
        // Whole seconds, e.g. 12345678 ms gives "12345".
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // The signature hashes the raw appKey, then the time, then appSecure, with no separator;
        // only appKey is URL-encoded in the query.
        return host + "appkey=" + URLEncoder.encode(Config.appKey, StandardCharsets.UTF_8)
                + "&time=" + time
                + "&sign=" + EncryptSha256Util.getSha256Str(Config.appKey + time + Config.appSecure);
    }

    private static void stopAnimation(AnimationDrawable animationDrawable) {
        animationDrawable.stop();
        // Frame 0 is selected again so the view rests on its first frame.
        animationDrawable.selectDrawable(0);
    }

    private static void closeSession(Session s) {
        if (s != null && s.isOpen()) {
            try {
                s.close();
            } catch (IOException e) {
                LogUtil.e(TAG, "close: " + e);
            }
        }
    }
}
