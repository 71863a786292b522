package com.altemex.tts;

/**
 * 语音合成的事件：连接打开、收到一段 PCM 音频、连接关闭（count 为收到的音频总字节数）。
 */
public interface ISynthesisEvent {

    void onStart();

    void onData(byte[] data);

    void onFinish(int count);
}
