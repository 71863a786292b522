/*
 * Has a single abstract method, so a lambda can implement it.
 */
package com.altemex.tts;

/**
 * 播放结束（播完、停止或出错）时回调。
 */
public interface ITTSStatusListener {

    void onFinish();
}
