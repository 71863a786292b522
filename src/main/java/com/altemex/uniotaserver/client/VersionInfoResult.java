/*
 * Immutable answer of one version check, built once from all nine values; returnCode tells which
 * of the two cases the answer is.
 */
package com.altemex.uniotaserver.client;

/** The answer of a version check: returnCode 0 (no update) or 1 (an update, with its package). */
public class VersionInfoResult {
    private final int costTime;
    private final String message;
    private final int returnCode;
    private final String downloadUrl;
    /**
     * A long, matching DownLoadTaskInfo's fileSize, so the value passes over without a cast.
     */
    private final long fileSize;
    /**
     * A String here, while DeviceVersion keeps its version as an int.
     */
    private final String version;
    private final String md5;
    private final String releaseNote;
    private final String updateType;

    public VersionInfoResult(int costTime, String message, int returnCode, String downloadUrl, long fileSize,
                             String version, String md5, String releaseNote, String updateType) {
        this.costTime = costTime;
        this.message = message;
        this.returnCode = returnCode;
        // downloadUrl, fileSize and md5 supply three of the values a DownLoadTaskInfo takes; the
        // save path and file name come from the caller.
        this.downloadUrl = downloadUrl;
        this.fileSize = fileSize;
        this.version = version;
        this.md5 = md5;
        this.releaseNote = releaseNote;
        this.updateType = updateType;
    }

    public int getCostTime() {
        return costTime;
    }

    public String getMessage() {
        return message;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getVersion() {
        return version;
    }

    public String getMd5() {
        return md5;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getUpdateType() {
        return updateType;
    }
}
