/*
 * Immutable description of one download, as taken by startDownloadTask and stopDownloadTask; all
 * five values are fixed at construction and only read back.
 */
package com.altemex.uniotaserver.client;

/** A package to download: where from, its size and md5, and where to save it. */
public class DownLoadTaskInfo {
    private final String fileDownloadUrl;
    /**
     * A long, so sizes beyond Integer.MAX_VALUE bytes (about 2 GiB) fit.
     */
    private final long fileSize;
    private final String md5;
    private final String saveFilePath;
    private final String savefileName;

    /**
     * No argument is checked; a null URL or path is stored as given.
     */
    public DownLoadTaskInfo(String fileDownloadUrl, long fileSize, String md5, String saveFilePath,
                            String savefileName) {
        this.fileDownloadUrl = fileDownloadUrl;
        this.fileSize = fileSize;
        this.md5 = md5;
        this.saveFilePath = saveFilePath;
        this.savefileName = savefileName;
    }

    public String getFileDownloadUrl() {
        return fileDownloadUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getMd5() {
        return md5;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    public String getSavefileName() {
        return savefileName;
    }
}
