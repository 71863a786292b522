/*
 * Implements an over-the-air update client that checks for a new version and downloads the update
 * package, each on its own background thread that reports to a single UniOTAManagerListener.
 * checkVersion stamps and signs a VersionInfo, then CheckVersionThread posts it and turns the JSON
 * reply into events, a result or an error. startDownloadTask starts DownLoadThread, which streams
 * the file over HTTP into a local file, resumes from the file's current length with a Range
 * header, and compares the file's MD5 with the expected one at the end. The volatile flags
 * onCheckVersion and ondownload are set before each thread starts and cleared by the thread, so a
 * second request while one runs is rejected with an error. Download progress (fileSize,
 * downFileSize, md5, the attempt counter) lives on the outer instance and is shared with the
 * thread, and several download paths call the listener without a null check, so setListener should
 * be called first.
 */
package com.altemex.ota;

import com.altemex.uniotaserver.UniOTAManagerInterface;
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

/**
 * Entry points run on the caller's thread and only start worker threads; all outcomes arrive later
 * through the listener.
 */
public class UniOTAManagerService implements UniOTAManagerInterface {
    private static final String TAG = "UniOTAManagerService";
    private UniOTAManagerListener mListener;
    /**
     * Static, so these hold the most recent thread started by any instance of the class.
     */
    private static CheckVersionThread mCheckVersionThread;
    private static DownLoadThread mDownLoadThread;
    /**
     * True from startDownloadTask until DownLoadThread.run finishes; also blocks a second start.
     */
    private volatile boolean ondownload = false;
    /**
     * True from checkVersion until CheckVersionThread has handled the reply.
     */
    private volatile boolean onCheckVersion = false;
    /**
     * fileSize is the expected total length (-1 or 0 means unknown); downFileSize counts the bytes
     * already in the local file and is the resume offset.
     */
    private long fileSize = -1, downFileSize = 0;
    /**
     * Passes of the download loop; one pass may be spent only on reading the content length.
     */
    private int mDownloadTimes = 0;
    private int mMaxDownloadTimes = 2;
    /**
     * Expected MD5 of the finished file, copied from the task info on each download pass.
     */
    private String md5 = "";

    @Override
    public void setOption(int option, Object value) {
        // Only option 1000 is handled (the debug log switch); any other option is ignored
        // silently.
        switch (option) {
        // debug switch
        case 1000:
            try {
                // A value that is not a Boolean, null included, throws on the cast or unboxing and
                // is only logged.
                LogUtil.debug = (boolean) value;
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
    public void checkVersion(VersionInfo versioninfo) {

        // True only when a check is already running; the finally block then reports it, so that
        // case gets exactly one error.
        boolean startTaskFalg = false;
        try {
            if (!onCheckVersion) {
                // Seconds since the epoch; it is stored before buildOtaSignature runs, so it is
                // already on the object the signature is built from.
                String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                versioninfo.setTimeStamp(timeStamp);
                String buildOtaSignature = SignatureUtil.buildOtaSignature(versioninfo);
                versioninfo.setSignature(buildOtaSignature);

                mCheckVersionThread = null;
                mCheckVersionThread = new CheckVersionThread();
                mCheckVersionThread.setVersionInfo(versioninfo);
                // Set before start so a second call that arrives before run begins is already
                // rejected.
                onCheckVersion = true;
                mCheckVersionThread.start();
                startTaskFalg = false;

            } else {
                startTaskFalg = true;
            }
        } catch (Exception e) {
            // Reached when stamping or signing throws, for example with a null versioninfo; the
            // flag stays false so the finally block does not report twice.
            if (mListener != null) {
                mListener.onError(new UniOTAError(1101,
                        UniOTAErrorCode.errorCode2String(3001),
                        System.currentTimeMillis()));
            }
        } finally {
            if (mListener != null && startTaskFalg) {
                mListener.onError(new UniOTAError(1101,
                        UniOTAErrorCode.errorCode2String(3001),
                        System.currentTimeMillis()));
            }
        }
    }

    @Override
    public void startDownloadTask(DownLoadTaskInfo downloadTaskInfo) {
        boolean startTaskFalg = false;
        try {
            // Stored in the field the download thread reads on each pass.
            taskInfo = downloadTaskInfo;
            if (!ondownload) {
                mDownLoadThread = null;
                mDownLoadThread = new DownLoadThread();
                // Set here and not only in run, so back-to-back calls cannot start two threads.
                ondownload = true;
                mDownLoadThread.start();
                startTaskFalg = false;
            } else {
                startTaskFalg = true;
                LogUtil.E(TAG, "start error task is running---");
            }
        } catch (Exception e) {
            if (mListener != null) {
                mListener.onError(new UniOTAError(3001, UniOTAErrorCode
                        .errorCode2String(3001), System.currentTimeMillis()));
            }
        } finally {
            if (mListener != null && startTaskFalg) {
                mListener.onError(new UniOTAError(3001,
                        UniOTAErrorCode.errorCode2String(3001),
                        System.currentTimeMillis()));
            }
        }
    }

    @Override
    public void stopDownloadTask(DownLoadTaskInfo downloader) {
        boolean startTaskFalg = false;
        try {
            // Stopping needs both the running flag and a thread reference; otherwise error 3002 is
            // sent from the finally block.
            if (ondownload) {
                if (mDownLoadThread != null) {
                    // Only asks the thread to stop; ondownload stays true until its run method
                    // ends, so a new start is refused until then.
                    mDownLoadThread.stopDownLoad();
                    mDownLoadThread = null;
                    startTaskFalg = false;
                } else {
                    startTaskFalg = true;
                    LogUtil.E(TAG, "stop error task is already stoped---");
                }
            } else {
                startTaskFalg = true;
                LogUtil.E(TAG, "stop error task is already stoped---");
            }
        } catch (Exception e) {
            if (mListener != null) {
                mListener.onError(new UniOTAError(3002, UniOTAErrorCode
                        .errorCode2String(3002), System.currentTimeMillis()));
            }
        } finally {
            if (mListener != null && startTaskFalg) {
                mListener.onError(new UniOTAError(3002,
                        UniOTAErrorCode.errorCode2String(3002),
                        System.currentTimeMillis()));
            }
        }
    }

    /**
     * Performs one version check per thread instance; setVersionInfo must be called before start.
     */
    class CheckVersionThread extends Thread {
        private VersionInfo versionInfo;

        public void setVersionInfo(VersionInfo versionInfo) {
            this.versionInfo = versionInfo;
        }

        @Override
        public void run() {
            onCheckVersion = true;
            String httpResult = "";
            if (versionInfo != null) {
                try {
                    // A 5000 timeout is passed; a returned "-1" is taken as a failed request and
                    // reported as error 1100.
                    httpResult = HttpClientUtil.submitPostData(versionInfo.getVersionCheckUrl(),
                            getVersionInfoParams(), 5000);
                    if ("-1".equals(httpResult)) {
                        if (mListener != null) {
                            mListener.onError(new UniOTAError(1100, UniOTAErrorCode
                                    .errorCode2String(3000),
                                    System.currentTimeMillis()));
                        }
                    } else {
                        // Missing keys or wrong value types throw here and end up as error 1102 in
                        // the catch block.
                        JSONObject obj = new JSONObject(httpResult);
                        int costTime = (Integer) obj.get("costTime");
                        String message = (String) obj.get("message");
                        String returnCode = (String) obj.get("returnCode");
                        LogUtil.D(TAG, "returnCode = " + returnCode);
                        // "0000" means no update: the event is followed by a result whose download
                        // fields are empty or zero.
                        if ("0000".equals(returnCode)) {
                            if (mListener != null) {
                                mListener
                                        .onEvent(UniOTAEvent.Event.NOT_NEED_UPDATE, new UniOTAEvent(
                                                UniOTAEvent.Event.NOT_NEED_UPDATE, System.currentTimeMillis()));
                            }
                            UniOTAResult result = new UniOTAResult();
                            result.setVersionInfoResult(new VersionInfoResult(costTime, message,
                                    Integer.valueOf(returnCode), "", 0, "", "", "", ""));
                            mListener.onResult(result);
                        } else if ("0001".equals(returnCode)) {
                            if (mListener != null) {
                                mListener.onEvent(UniOTAEvent.Event.NEED_UPDATE,
                                        new UniOTAEvent(UniOTAEvent.Event.NEED_UPDATE, System.currentTimeMillis()));
                                JSONObject jsonResult = (JSONObject) obj.get("result");
                                String downloadUrl = jsonResult.getString("downloadUrl");
                                String fileSize = jsonResult.getString("fileSize");
                                String version = jsonResult.getString("version");
                                String md5 = jsonResult.getString("md5");
                                String releaseNote = jsonResult.getString("releaseNote");
                                String updateType = jsonResult.getString("updateType");
                                UniOTAResult result = new UniOTAResult();
                                result.setVersionInfoResult(new VersionInfoResult(costTime, message,
                                        Integer.valueOf(returnCode), downloadUrl, Long.valueOf(fileSize), version, md5,
                                        releaseNote, updateType));
                                mListener.onResult(result);
                            }
                        } else {
                            // Any other return code is passed on as the error code; a non-numeric
                            // code throws while parsing and becomes error 1102.
                            if (mListener != null) {
                                mListener.onError(new UniOTAError(Integer.valueOf(returnCode),
                                        UniOTAErrorCode.errorCode2String(Integer.valueOf(returnCode)),
                                        System.currentTimeMillis()));
                            }
                        }
                    }
                } catch (Exception e) {
                    if (mListener != null) {
                        mListener.onError(new UniOTAError(1102,
                                UniOTAErrorCode.errorCode2String(1102),
                                System.currentTimeMillis()));
                    }
                }
                // Runs after the catch as well, so the flag is cleared whether the check succeeded
                // or failed.
                onCheckVersion = false;
                LogUtil.D(TAG, "---CheckversionResult---" + httpResult);
            }
        }

        /**
         * Builds the POST form fields from the VersionInfo, including the timestamp and signature
         * set in checkVersion.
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

    // 下载文件线程
    class DownLoadThread extends Thread {

        private URL url;
        private HttpURLConnection urlConn;

        private InputStream inputStream;
        private RandomAccessFile localFile;
        // 执行下载过程标志
        private volatile boolean isdownloading = true;
        // 设置下载进度
        private int progress = -1;
        // 从连接获取的文件长度
        private long urlfilesize = 0;
        /**
         * Together these allow at most one content-length probe per thread.
         */
        private boolean needGetFileLength = false;
        private boolean alreadyGetFileLength = false;

        public DownLoadThread() {
            // Resets the shared attempt counter so each new thread gets the full number of passes.
            mDownloadTimes = 0;
        }

        @Override
        public void run() {
            int len = -1;
            LogUtil.D(TAG, "---DownLoader run begin ---");
            ondownload = true;
            // Example: with an unknown size, pass 1 probes the length and continues and pass 2
            // downloads; with a known size the first pass sets the counter to the limit, so the
            // loop ends after it.
            while (mDownloadTimes < mMaxDownloadTimes) {
                mDownloadTimes++;
                try {
                    if (taskInfo != null) {
                        url = new URL(taskInfo.getFileDownloadUrl());
                        urlConn = (HttpURLConnection) url.openConnection();
                        urlConn.setConnectTimeout(5 * 1000);
                        urlConn.setReadTimeout(10 * 1000);

                        // urlfilesize stays 0 until a probe succeeds, so until then the size given
                        // in the task info is used.
                        if (urlfilesize <= 0) {
                            fileSize = taskInfo.getFileSize();
                        }

                        // 重新获取文件长度，构成一次新的连接
                        if (fileSize <= 0) {
                            needGetFileLength = true;
                        }

                        // getContentLength returns -1 when the server sends no length; continue
                        // skips this pass's download, and the finally block still disconnects.
                        if (needGetFileLength && !alreadyGetFileLength) {
                            urlfilesize = urlConn.getContentLength();
                            if (urlfilesize > 0) {
                                fileSize = urlfilesize;
                            }
                            needGetFileLength = false;
                            alreadyGetFileLength = true;
                            continue;
                        } else {
                            // From here on every path ends the loop after this pass; only an
                            // exception thrown before this line, such as a malformed URL, leads to
                            // another attempt.
                            mDownloadTimes = mMaxDownloadTimes;
                        }

                        // 如果无法负获得下载的文件长度，则取消此次下载任务
                        if (fileSize <= 0) {
                            // Without a length the download is not attempted; continue ends the
                            // loop because the counter is already at the limit.
                            mListener.onError(new UniOTAError(3006,
                                    UniOTAErrorCode.errorCode2String(3006),
                                    System.currentTimeMillis()));
                            continue;
                        }

                        md5 = taskInfo.getMd5();
                        // 创建路径
                        mkdirs(taskInfo.getSaveFilePath() + "/" + taskInfo.getSavefileName());

                        File saveFile = new File(taskInfo.getSaveFilePath() + "/" + taskInfo.getSavefileName());

                        // "rwd" mode writes file content to the device synchronously with each
                        // write.
                        localFile = new RandomAccessFile(saveFile, "rwd");

                        // Bytes from an earlier interrupted run are kept, and their count becomes
                        // the resume offset.
                        downFileSize = localFile.length();

                        LogUtil.D(TAG, "downFileSize = " + downFileSize + ", fileSize = " + fileSize);

                        /**
                         * 如果已经下载的字节长度=服务器上下载的最新文件的总长度,则中断下载
                         */
                        if (downFileSize >= fileSize) {
                            if (!MD5Util.generateFileMD5(saveFile.getPath()).equals(md5)) {
                                localFile.setLength(0);
                                if (mListener != null) {
                                    mListener.onError(new UniOTAError(3005,
                                            UniOTAErrorCode.errorCode2String(3005),
                                            System.currentTimeMillis()));
                                }
                            } else if (mListener != null) {
                                mListener
                                        .onEvent(UniOTAEvent.Event.ALREADY_DOWNLOAD, new UniOTAEvent(
                                                UniOTAEvent.Event.ALREADY_DOWNLOAD, System.currentTimeMillis()));
                            }
                            continue;
                        }

                        if (downFileSize == 0) {
                            mListener.onEvent(UniOTAEvent.Event.START_DOWNLOAD,
                                    new UniOTAEvent(UniOTAEvent.Event.START_DOWNLOAD, System.currentTimeMillis()));
                        } else {
                            mListener.onEvent(UniOTAEvent.Event.RESUME_DOWNLOAD,
                                    new UniOTAEvent(UniOTAEvent.Event.RESUME_DOWNLOAD, System.currentTimeMillis()));
                        }

                        // The Range header must be set before getInputStream, because that call
                        // sends the request.
                        localFile.seek(downFileSize);
                        /*
                         * HTTP Header Range 格式：式中int num： 值为0代表这是的第一次 "Range":
                         * "bytes=0-",表示从0开始获取 "Range": "bytes=(num)-",表示从num开始获取
                         */
                        urlConn.setRequestProperty("Range", "bytes=" + downFileSize + "-");
                        LogUtil.D(TAG, "Range bytes = " + downFileSize);

                        inputStream = urlConn.getInputStream();
                        // A server that ignores Range answers with the whole file instead of 206.
                        // Example: 1000 bytes on disk and a full-body reply; without this reset
                        // the body would be written after byte 1000.
                        if (downFileSize > 0 && urlConn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                            downFileSize = 0;
                            localFile.setLength(0);
                            localFile.seek(0);
                        }
                        byte[] buff = new byte[4096];

                        len = inputStream.read(buff);
                        // Ends at end of stream or when stopDownLoad clears the flag; each
                        // 4096-byte chunk is followed by a progress event carrying the total and
                        // the bytes done.
                        while ((len != -1) && (isdownloading)) {
                            localFile.write(buff, 0, len);
                            // 已经下载的字节总数
                            downFileSize = downFileSize + len;
                            if (mListener != null) {
                                mListener.onEvent(UniOTAEvent.Event.DOWNLOAD_PROGRESS,
                                        new UniOTAEvent(UniOTAEvent.Event.DOWNLOAD_PROGRESS,
                                                System.currentTimeMillis(), fileSize, downFileSize));
                            }
                            len = inputStream.read(buff);
                        }

                        // Only a download that was not stopped is verified; on a stop the partial
                        // file is kept so the next start resumes from its length.
                        if (isdownloading) {
                            String mDownFileMd5 = MD5Util.generateFileMD5(
                                    taskInfo.getSaveFilePath() + "/" + taskInfo.getSavefileName());
                            LogUtil.D(TAG, "mMd5 = " + md5 + ", mDownFileMd5 = " + mDownFileMd5);
                            // The MD5 of the whole file is compared; on a mismatch the file is cut
                            // to zero, so the next attempt starts over.
                            if (mDownFileMd5.equals(md5)) {
                                UniOTAResult result = new UniOTAResult();
                                result.setTaskInfoResult(new DownLoadTaskInfoResult(taskInfo.getSaveFilePath(),
                                        taskInfo.getSavefileName()));
                                mListener.onResult(result);
                                mListener.onEvent(UniOTAEvent.Event.END_DOWNLOAD,
                                        new UniOTAEvent(UniOTAEvent.Event.END_DOWNLOAD, System.currentTimeMillis()));
                            } else {
                                localFile.setLength(0);
                                mListener.onError(new UniOTAError(3005,
                                        UniOTAErrorCode.errorCode2String(3005),
                                        System.currentTimeMillis()));
                            }
                        } else {
                            mListener.onEvent(UniOTAEvent.Event.PAUSE_DOWNLOAD,
                                    new UniOTAEvent(UniOTAEvent.Event.PAUSE_DOWNLOAD, System.currentTimeMillis()));
                        }
                    } else {
                        // Missing task info is reported as 3003 and ends the loop at once.
                        if (mListener != null) {
                            mListener.onError(new UniOTAError(3003,
                                    UniOTAErrorCode.errorCode2String(3003),
                                    System.currentTimeMillis()));
                        }
                        break;
                    }
                } catch (Exception e) {
                    if (mListener != null) {
                        // Any I/O or HTTP failure is reported as 3004; a retry happens only if it
                        // occurred before the counter was set to the limit.
                        mListener.onError(new UniOTAError(3004,
                                UniOTAErrorCode.errorCode2String(3004),
                                System.currentTimeMillis()));
                    }
                    e.printStackTrace();
                } finally {
                    // Each resource is closed in its own try so one failing close does not skip
                    // the others.
                    try {
                        if (urlConn != null) {
                            urlConn.disconnect();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (localFile != null) {
                            localFile.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Cleared only when the loop is over, which lets startDownloadTask accept a new task.
            ondownload = false;
            LogUtil.D(TAG, "---DownLoader run end ---");
        }

        /**
         * 停止下载
         */
        public void stopDownLoad() {
            LogUtil.D(TAG, "---stopDownLoad---");
            // The flag is volatile, so the download thread sees the change at its next loop check
            // and stops after the chunk it is writing.
            isdownloading = false;
        }

    }

    private DownLoadTaskInfo taskInfo;

    /**
     * Reports the ondownload flag, which stays true after a stop request until the thread has
     * finished.
     */
    public boolean isDownloadIng() {
        return ondownload;
    }

    /**
     * Creates the directories before the last '/' in the path; e.g. "a/b/c.zip" creates "a/b", and
     * a name with no '/' creates nothing.
     */
    private void mkdirs(String fullFileName) {
        if (fullFileName != null) {
            int dirSplitIdx = fullFileName.lastIndexOf('/');
            if (dirSplitIdx >= 0) {
                File filedir = new File(fullFileName.substring(0, dirSplitIdx));
                filedir.mkdirs();
            }
        }
    }
}
