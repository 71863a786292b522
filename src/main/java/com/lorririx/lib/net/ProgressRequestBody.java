/*
 * Streams a file as an OkHttp request body while reporting upload progress on the main thread.
 * writeTo copies the file to the sink in chunks of mEachBufferSize bytes, which is 1024 unless the
 * four-argument constructor sets it. For each chunk it posts a ProgressUpdater that turns the byte
 * count into a percentage for the UploadCallbacks listener.
 */
package com.lorririx.lib.net;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {
    private File mFile;
    private String mPath;
    private String mMediaType;
    private UploadCallbacks mListener;
    private int mEachBufferSize = 1024;

    public ProgressRequestBody(final File file, String mediaType, UploadCallbacks listener) {
        this.mFile = file;
        this.mMediaType = mediaType;
        this.mListener = listener;
    }

    public ProgressRequestBody(final File file, String mediaType, int eachBufferSize, UploadCallbacks listener) {
        this.mFile = file;
        this.mMediaType = mediaType;
        this.mEachBufferSize = eachBufferSize;
        this.mListener = listener;
    }


    @Override
    public MediaType contentType() {
        return MediaType.parse(mMediaType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The total is read once before streaming and is the divisor for every percentage.
        long fileLength = mFile.length();
        byte[] buffer = new byte[mEachBufferSize];
        FileInputStream in = new FileInputStream(mFile);
        long uploaded = 0;
        try {
            int read;
            // The handler is bound to the main looper, so onProgressUpdate runs on the UI thread
            // whatever thread OkHttp writes on.
            Handler handler = new Handler(Looper.getMainLooper());
            while ((read = in.read(buffer)) != -1) {
                // update progress on UI thread
                handler.post(new ProgressUpdater(uploaded, fileLength));
                // The posted count is taken before this chunk is added, so a 4096-byte file with a
                // 1024-byte buffer posts 0, 25, 50 and 75.
                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
    }

    private class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            // The multiplication is done in long before dividing, so large files do not overflow.
            // An empty file posts nothing, which keeps a zero mTotal out of the division.
            mListener.onProgressUpdate((int) (100 * mUploaded / mTotal));
        }
    }

}
