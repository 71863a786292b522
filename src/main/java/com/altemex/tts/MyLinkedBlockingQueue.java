/*
 * Adds one volatile count to a blocking queue, so the end mark written by one thread is seen by
 * another without locking.
 */
package com.altemex.tts;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 合成音频的队列，另记音频的总字节数：合成结束之前为 -1。
 */
public class MyLinkedBlockingQueue<E> extends LinkedBlockingQueue<E> {

    private volatile int endCount = -1;

    public int getEndCount() {
        return endCount;
    }

    public void setEndCount(int endCount) {
        this.endCount = endCount;
    }
}
