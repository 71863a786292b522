/*
 * Runs over-the-air update work on background threads: checkVersion stamps a VersionInfo with a
 * seconds timestamp and a signature, then posts it from a CheckVersionThread, while
 * startDownloadTask fetches a file over HTTP into a local file from a DownLoadThread, resuming
 * from the file's current length and checking its MD5. All results, events and errors go to the
 * one listener given to setListener, so it should be set before any work starts. The flags
 * onCheckVersion and ondownload are shared between callers and the threads, and a second check or
 * download is rejected while the matching flag is set. A download thread makes at most
 * mMaxDownloadTimes passes, and when the task carries no size the first pass only reads the
 * content length.
 */
package com.altemex.uniotaserver;

import com.altemex.uniotaserver.client.DownLoadTaskInfo;
import com.altemex.uniotaserver.client.DownLoadTaskInfoResult;
import com.altemex.uniotaserver.client.UniOTAError;
import com.altemex.uniotaserver.client.UniOTAErrorCode;
import com.altemex.uniotaserver.client.UniOTAEvent;
import com.altemex.uniotaserver.client.UniOTAManagerListener;
import com.altemex.uniotaserver.client.UniOTAResult;
import com.altemex.uniotaserver.client.VersionInfo;
import com.altemex.uniotaserver.client.VersionInfoResult;
import com.altemex.uniotaserver.utils.HttpClientUtil;
import com.altemex.uniotaserver.utils.LogUtil;
import com.altemex.uniotaserver.utils.MD5Util;
import com.altemex.uniotaserver.utils.SignatureUtil;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UniOTAManagerService implements UniOTAManagerInterface {

    private static final String TAG = "UniOTAManagerService";
    private UniOTAManagerListener mListener;
    /**
     * Static, so every instance of the service shares one reference; it is replaced on each
     * accepted start and cleared by stopDownloadTask.
     */
    private static DownLoadThread mDownLoadThread;
    /**
     * Set by startDownloadTask before the thread starts and again in run; cleared only when run
     * returns.
     */
    private boolean ondownload = false;
    /**
     * Set before the check thread starts so a call arriving before run begins is still rejected;
     * run clears it when it finishes.
     */
    private boolean onCheckVersion = false;
    private DownLoadTaskInfo taskInfo;
    /**
     * fileSize is the expected total in bytes, taken from the task or from the content length;
     * downFileSize counts the bytes present locally, starting from the file's length.
     */
    private long fileSize = -1, downFileSize = 0;
    private int mDownloadTimes = 0;
    /**
     * Two passes allow one pass to probe the content length and one to download.
     */
    private int mMaxDownloadTimes = 2;
    private static CheckVersionThread mCheckVersionThread;
    /**
     * Expected digest copied from the task on the download pass and compared with the MD5 of the
     * saved file.
     */
    private String md5 = "";

    @Override
    public void setOption(int key, Object value) {
        // Only key 1000 is handled, and it switches LogUtil.debug; a null or non-Boolean value
        // fails the cast and is only logged, and other keys are ignored.
        switch (key) {
            case 1000:
                try {
                    boolean debug = (boolean) value;
                    LogUtil.debug = debug;
                } catch (Exception e) {
                    LogUtil.E(TAG, "set debug switch error!");
                }

                break;
        }
    }

    @Override
    public void setListener(UniOTAManagerListener listener) {
        this.mListener = listener;
    }

    @Override
    public void checkVersion(VersionInfo versionInfo) {
        // set when a check is already running; reported as an error in finally
        boolean busy = false;
        try {
            if (onCheckVersion) {
                busy = true;
            } else {
                // Milliseconds are cut to whole seconds, e.g. 1234567 becomes "1234".
                long timeStamp = System.currentTimeMillis() / 1000;
                versionInfo.setTimeStamp(""+timeStamp);
                // The timestamp is stored first, so the VersionInfo handed to buildOtaSignature
                // already carries the current value.
                versionInfo.setSignature(SignatureUtil.buildOtaSignature(versionInfo));
                mCheckVersionThread = null;
                mCheckVersionThread = new CheckVersionThread();
                mCheckVersionThread.setVersionInfo(versionInfo);
                onCheckVersion = true;
                mCheckVersionThread.start();
            }

        } catch (Exception e) {
            // A null versionInfo or a signing failure lands here as error 1101; busy is still
            // false, so the finally block adds no second report.
            if (mListener != null) {
                mListener.onError(new UniOTAError(1101, UniOTAErrorCode.errorCode2String(3001), System.currentTimeMillis()));
            }
            return;
        } finally {
            // busy is true only for a rejected call, so each call reports at most one error.
            if (mListener != null && busy) {
                mListener.onError(new UniOTAError(1101, UniOTAErrorCode.errorCode2String(3001), System.currentTimeMillis()));
            }
        }
    }

    @Override
    public void startDownloadTask(DownLoadTaskInfo downLoadTaskInfo) {
        // set when a download is already running; reported as an error in finally
        boolean busy = false;
        try {
            // The task is assigned before the busy check, so a rejected call still replaces the
            // task the running thread reads on its later steps.
            taskInfo = downLoadTaskInfo;
            if (!ondownload) {
                mDownLoadThread = null;
                mDownLoadThread = new DownLoadThread();
                // Set before start so a second call made before run begins is rejected.
                ondownload = true;
                mDownLoadThread.start();
            } else {
                busy = true;
                LogUtil.E(TAG, "start error task is running---");
            }

        } catch (Exception e) {
            if (mListener != null) {
                mListener.onError(new UniOTAError(3001, UniOTAErrorCode.errorCode2String(3001), System.currentTimeMillis()));
            }
            return;
        } finally {
            if (mListener != null && busy) {
                mListener.onError(new UniOTAError(3001, UniOTAErrorCode.errorCode2String(3001), System.currentTimeMillis()));
            }

        }
    }

    ;

    @Override
    public void stopDownloadTask(DownLoadTaskInfo downLoadTaskInfo) {
        // set when no download is running; reported as an error in finally
        boolean notRunning = false;
        try {
            if (ondownload && mDownLoadThread != null) {
                // This only clears the thread's flag; the thread stops after its current read
                // returns, reports a pause and clears ondownload when it ends.
                mDownLoadThread.stopDownLoad();
                // The reference is dropped at once, so a second stop reports 3002 even though
                // ondownload stays true, and a new start is rejected, until the old thread
                // finishes.
                mDownLoadThread = null;
            } else {
                notRunning = true;
                LogUtil.E(TAG, "stop error task is already stoped---");
            }

        } catch (Exception e) {
            if (mListener != null) {
                mListener.onError(new UniOTAError(3002, UniOTAErrorCode.errorCode2String(3002), System.currentTimeMillis()));
            }
            return;
        } finally {
            if (mListener != null && notRunning) {
                mListener.onError(new UniOTAError(3002, UniOTAErrorCode.errorCode2String(3002), System.currentTimeMillis()));
            }
        }
    }

    ;

    /**
     * Creates the parent directories by cutting the path at its last '/', e.g. "/data/ota/app.bin"
     * gives "/data/ota"; a path without '/' does nothing, and a failed mkdirs only shows up when
     * the file is opened.
     */
    private void mkdirs(String outFilePath) {
        if (outFilePath == null) {
            return;
        }
        int pos = outFilePath.lastIndexOf('/');
        if (pos >= 0) {
            File file = new File(outFilePath.substring(0, pos));
            file.mkdirs();
        }
    }

    class DownLoadThread extends Thread {
        private URL url;
        private HttpURLConnection urlConn;
        private RandomAccessFile localFile;
        private InputStream inputStream;
        private int progress = -1;
        /**
         * Content length read on the probe pass; a positive value keeps the task's size from being
         * reloaded over it.
         */
        private long urlfilesize = 0;
        private boolean needGetFileLength = false;
        private boolean alreadyGetFileLength = false;
        /**
         * volatile so the flag cleared by stopDownLoad on the caller's thread is seen by the read
         * loop.
         */
        private volatile boolean isdownloading = true;

        public DownLoadThread() {
            // Resets the shared pass counter so each new thread gets its full number of passes.
            mDownloadTimes = 0;
        }

        @Override
        public void run() {
            LogUtil.D(TAG, "---DownLoader run begin ---");
            ondownload = true;
            // With a known size, pass one downloads and forces the counter to the limit; with size
            // 0, pass one reads e.g. Content-Length 5000 into fileSize and pass two downloads. An
            // exception before the counter is forced leaves room for a retry pass.
            while (mDownloadTimes < mMaxDownloadTimes) {
                mDownloadTimes++;
                try {
                    if (taskInfo == null) {
                        if (mListener != null) {
                            mListener.onError(new UniOTAError(3003, UniOTAErrorCode.errorCode2String(3003), System.currentTimeMillis()));
                        }
                        ondownload = false;
                        return;
                    }
                    url = new URL(taskInfo.getFileDownloadUrl());
                    urlConn = (HttpURLConnection) url.openConnection();
                    urlConn.setConnectTimeout(5 * 1000);
                    urlConn.setReadTimeout(10 * 1000);
                    if (urlfilesize <= 0)
                        fileSize = taskInfo.getFileSize();
                    if (fileSize <= 0)
                        needGetFileLength = true;
                    // first pass only reads the content length, the next pass downloads
                    if (needGetFileLength && alreadyGetFileLength == false) {
                        // getContentLength gives -1 when the length is unknown; fileSize then
                        // stays non-positive and the next pass reports 3006.
                        urlfilesize = urlConn.getContentLength();
                        if (urlfilesize > 0)
                            fileSize = urlfilesize;
                        needGetFileLength = false;
                        alreadyGetFileLength = true;
                    } else {
                        // Forcing the counter to the limit makes this the last pass whatever its
                        // outcome, including exceptions.
                        mDownloadTimes = mMaxDownloadTimes;
                        if (fileSize <= 0) {
                            mListener.onError(new UniOTAError(3006, UniOTAErrorCode.errorCode2String(3006), System.currentTimeMillis()));
                            break;
                        }
                        md5 = taskInfo.getMd5();
                        mkdirs(taskInfo.getSaveFilePath() + "/" + taskInfo.getSavefileName());
                        File f = new File(taskInfo.getSaveFilePath() + "/" + taskInfo.getSavefileName());

                        // Mode "rwd" writes content synchronously, so the length read when
                        // resuming later matches the bytes written before a stop.
                        localFile = new RandomAccessFile(f, "rwd");
                        downFileSize = localFile.length();
                        LogUtil.D(TAG, "downFileSize = " + downFileSize + ", fileSize = " + fileSize);
                        // Fewer local bytes than expected means download or resume; otherwise the
                        // existing file is only verified.
                        if (downFileSize < fileSize) {
                            if (downFileSize == 0)
                                mListener.onEvent(UniOTAEvent.Event.START_DOWNLOAD, new UniOTAEvent(UniOTAEvent.Event.START_DOWNLOAD, System.currentTimeMillis()));
                            else
                                mListener.onEvent(UniOTAEvent.Event.RESUME_DOWNLOAD, new UniOTAEvent(UniOTAEvent.Event.RESUME_DOWNLOAD, System.currentTimeMillis()));

                            localFile.seek(downFileSize);
                            // The Range header must be set before getInputStream connects; with
                            // 3000 local bytes it reads "bytes=3000-".
                            urlConn.setRequestProperty("Range", "bytes=" + downFileSize + "-");
                            LogUtil.D(TAG, "Range bytes = " + downFileSize);
                            inputStream = urlConn.getInputStream();
                            // If the server ignores the range and answers with something other
                            // than 206, the body starts at byte 0, so the local file is truncated
                            // and rewritten from the start.
                            if (downFileSize > 0 && urlConn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                                downFileSize = 0;
                                localFile.setLength(0);
                                localFile.seek(0);
                            }
                            byte[] buff = new byte[1024 * 4];
                            int readSize = 0;

                            // The read runs before the flag is checked, so after a stop the chunk
                            // just read is dropped rather than written.
                            while ((readSize = inputStream.read(buff)) != -1 && isdownloading) {
                                localFile.write(buff, 0, readSize);
                                downFileSize += readSize;
                                if (mListener != null) {
                                    mListener.onEvent(UniOTAEvent.Event.DOWNLOAD_PROGRESS, new UniOTAEvent(UniOTAEvent.Event.DOWNLOAD_PROGRESS, System.currentTimeMillis(), fileSize, downFileSize));
                                }
                            }

                            // The flag is still set only when the stream ended by itself; the
                            // whole file is then hashed, and a mismatch reports 3005 but leaves
                            // the file as written.
                            if (isdownloading) {

                                String mDownFileMd5 = MD5Util.generateFileMD5(taskInfo.getSaveFilePath() + "/" + taskInfo.getSavefileName());
                                LogUtil.D(TAG, "mMd5 = " + md5 + ", mDownFileMd5 = " + mDownFileMd5);
                                if (mDownFileMd5.equals(md5)) {
                                    UniOTAResult result = new UniOTAResult();
                                    result.setTaskInfoResult(new DownLoadTaskInfoResult(taskInfo.getSaveFilePath(), taskInfo.getSavefileName()));
                                    mListener.onResult(result);
                                    mListener.onEvent(UniOTAEvent.Event.END_DOWNLOAD, new UniOTAEvent(UniOTAEvent.Event.END_DOWNLOAD, System.currentTimeMillis()));
                                } else {

                                    mListener.onError(new UniOTAError(3005, UniOTAErrorCode.errorCode2String(3005), System.currentTimeMillis()));
                                }
                            } else {
                                // The partial file is kept, so the next startDownloadTask resumes
                                // it through a Range request.
                                mListener.onEvent(UniOTAEvent.Event.PAUSE_DOWNLOAD, new UniOTAEvent(UniOTAEvent.Event.PAUSE_DOWNLOAD, System.currentTimeMillis()));
                            }
                        } else {
                            // The file already holds at least fileSize bytes; a digest mismatch
                            // truncates it to zero so the next start downloads it afresh, while a
                            // match reports ALREADY_DOWNLOAD.
                            String mDownFileMd5 = MD5Util.generateFileMD5(taskInfo.getSaveFilePath() + "/" + taskInfo.getSavefileName());
                            if (!mDownFileMd5.equals(md5)) {
                                localFile.setLength(0);
                                if (mListener != null) {
                                    mListener.onError(new UniOTAError(3005, UniOTAErrorCode.errorCode2String(3005), System.currentTimeMillis()));
                                }
                            } else if (mListener != null) {
                                mListener.onEvent(UniOTAEvent.Event.ALREADY_DOWNLOAD, new UniOTAEvent(UniOTAEvent.Event.ALREADY_DOWNLOAD, System.currentTimeMillis()));
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure on a pass is reported as 3004; the loop continues only if the
                    // counter is still below the limit, as after a failed probe pass.
                    if (mListener != null) {
                        mListener.onError(new UniOTAError(3004, UniOTAErrorCode.errorCode2String(3004), System.currentTimeMillis()));
                    }
                    e.printStackTrace();
                } finally {
                    // Each resource is closed in its own try so one failing close does not skip
                    // the others.
                    try {
                        if (null != urlConn) {
                            urlConn.disconnect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (null != inputStream) {
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (null != localFile) {
                            localFile.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            // Cleared only after all passes end, so startDownloadTask stays rejected until the
            // thread is fully done.
            ondownload = false;
            LogUtil.D(TAG, "---DownLoader run end ---");
        }


        /**
         * May be called from any thread; it does not interrupt a blocked read, which ends when
         * data arrives or the 10 second read timeout throws.
         */
        public void stopDownLoad() {
            LogUtil.D(TAG, "---stopDownLoad---");
            isdownloading = false;
        }
    }

    /**
     * Performs one version check for the VersionInfo set before start and reports the outcome to
     * the listener.
     */
    class CheckVersionThread extends Thread {
        private VersionInfo versionInfo;

        public void setVersionInfo(VersionInfo versionInfo) {
            this.versionInfo = versionInfo;
        }

        @Override
        public void run() {
            String jsonstr = "";
            onCheckVersion = true;
            if (versionInfo == null) {
                return;
            }
            try {
                Map<String, String> params = getVersionInfoParams();
                jsonstr = HttpClientUtil.submitPostData(versionInfo.getVersionCheckUrl(), params,
                        5000);
                // The string "-1" from submitPostData marks a failed request and is reported as
                // error 1100.
                if (jsonstr.equals("-1") && mListener != null) {
                    mListener.onError(new UniOTAError(1100, UniOTAErrorCode.errorCode2String(3000), System.currentTimeMillis()));
                } else {
                    // costTime must be an Integer and message and returnCode must be strings; a
                    // missing key or other type throws and ends as error 1102.
                    JSONObject requestResult = new JSONObject(jsonstr);
                    int returnCodeByInt = (Integer) requestResult.get("costTime");
                    String returnMsg = (String) requestResult.get("message");
                    String returnCode = (String) requestResult.get("returnCode");
                    LogUtil.D(TAG, "returnCode = " + returnCode);
                    // "0000" sends NOT_NEED_UPDATE and then a result whose download fields are
                    // empty and whose size is 0.
                    if (returnCode.equals("0000")) {//当前版本已是最新版本，无需升级

                        if (mListener != null) {
                            mListener.onEvent(UniOTAEvent.Event.NOT_NEED_UPDATE, new UniOTAEvent(UniOTAEvent.Event.NOT_NEED_UPDATE, System.currentTimeMillis()));
                        }
                        UniOTAResult result = new UniOTAResult();
                        result.setVersionInfoResult(new VersionInfoResult(returnCodeByInt, returnMsg, Integer.valueOf(returnCode), "", 0L, "", "", "", ""));
                        mListener.onResult(result);
                    } else if (returnCode.equals("0001")) {//需要升级最新版本
                        if (mListener != null) {
                            mListener.onEvent(UniOTAEvent.Event.NEED_UPDATE, new UniOTAEvent(UniOTAEvent.Event.NEED_UPDATE, System.currentTimeMillis()));
                            JSONObject post = (JSONObject) requestResult.get("result");
                            String downloadUrl = post.getString("downloadUrl");
                            String fileSize = post.getString("fileSize");
                            String version = post.getString("version");
                            String md5 = post.getString("md5");
                            String releaseNote = post.getString("releaseNote");
                            String updateType = post.getString("updateType");
                            UniOTAResult result = new UniOTAResult();
                            result.setVersionInfoResult(new VersionInfoResult(returnCodeByInt, returnMsg, Integer.valueOf(returnCode), downloadUrl, Long.valueOf(fileSize), version, md5, releaseNote, updateType));
                            mListener.onResult(result);
                        }
                    } else {
                        if (mListener != null) {
                            // Any other returnCode is parsed as the error code itself, e.g. "2001"
                            // becomes 2001; a non-numeric code ends in the catch as 1102.
                            int errorCode = Integer.valueOf(returnCode);
                            mListener.onError(new UniOTAError(errorCode, UniOTAErrorCode.errorCode2String(errorCode), System.currentTimeMillis()));
                        }
                    }
                }
            } catch (Exception e) {
                if (mListener != null) {
                    mListener.onError(new UniOTAError(1102, UniOTAErrorCode.errorCode2String(1102), System.currentTimeMillis()));
                }
            }
            // Reached after every path through the try, including caught exceptions, so a later
            // checkVersion is accepted again.
            onCheckVersion = false;
            LogUtil.D(TAG, "---CheckversionResult---" + jsonstr);
        }

        /**
         * Builds the form fields of the POST from the VersionInfo, sending the signature alongside
         * the values, including the timestamp stored by checkVersion.
         */
        private Map<String, String> getVersionInfoParams() {
            Map<String, String> params = new HashMap<String, String>();
            params.put("appKey", versionInfo.getAppkey());
            params.put("osType", versionInfo.getOSType());
            params.put("version", versionInfo.getVersionInfo());
            params.put("timestamp", versionInfo.getTimeStamp());
            params.put("udid", versionInfo.getUdid());
            params.put("channelCode", versionInfo.getChannelCode());
            params.put("pkgName", versionInfo.getPkgName());
            params.put("hardwareType", versionInfo.getHardwareType());
            params.put("gps", versionInfo.getGps());
            params.put("signature", versionInfo.getSignature());
            return params;
        }
    }
}
