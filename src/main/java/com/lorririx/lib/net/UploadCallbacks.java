/*
 * Callbacks for an upload: progress as a whole percentage, an error, and completion.
 */
package com.lorririx.lib.net;

public interface UploadCallbacks {
    public void onProgressUpdate(int percentage);

    void onError();

    void onFinish();
}
