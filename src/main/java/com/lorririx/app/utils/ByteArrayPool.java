/*
 * Shares one pool of equally sized byte arrays. Callers take a buffer with getBuf and hand it back
 * with returnBuf, and the pool keeps up to 1280 returned arrays for reuse.
 */
package com.lorririx.app.utils;

import java.util.ArrayList;
import java.util.List;

public class ByteArrayPool {
    private List<byte[]> bufferPool;
    private int bufferSize;
    private static volatile ByteArrayPool byteArrayPool;
    private static final int MAX_SIZE = 1280;

    private ByteArrayPool(int bufferSize) {
        this.bufferSize = bufferSize;
        this.bufferPool = new ArrayList<byte[]>(64);
    }

    public int getBufferSize() {
        return bufferSize;
    }

    /**
     * Asking for a different size replaces the single shared instance, so buffers of the old size
     * are rejected by the new instance's returnBuf.
     */
    public static ByteArrayPool getInstance(int bufferSize) {
        if (byteArrayPool != null && byteArrayPool.getBufferSize() == bufferSize) {
            return byteArrayPool;
        }
        synchronized (ByteArrayPool.class) {
            if (byteArrayPool != null && byteArrayPool.getBufferSize() == bufferSize) {
                return byteArrayPool;
            }
            return byteArrayPool = new ByteArrayPool(bufferSize);
        }
    }

    /**
     * Reuses the oldest pooled array, which keeps its previous contents, or else allocates a fresh
     * zero-filled one.
     */
    public synchronized byte[] getBuf() {
        if (bufferPool.size() > 0) {
            return bufferPool.remove(0);
        }
        return new byte[bufferSize];
    }

    public synchronized void returnBuf(byte[] buf) {
        if (buf == null || buf.length != bufferSize) {
            return;
        }
        if (bufferPool.size() < MAX_SIZE) {
            bufferPool.add(buf);
        }
    }
}
