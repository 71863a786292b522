/*
 * Immutable pair of the folder and file name a finished download was saved under, delivered inside
 * UniOTAResult.
 */
package com.altemex.uniotaserver.client;

public class DownLoadTaskInfoResult {
    private final String saveFilePath;
    private final String saveFileName;

    public DownLoadTaskInfoResult(String saveFilePath, String saveFileName) {
        this.saveFilePath = saveFilePath;
        this.saveFileName = saveFileName;
    }

    public String getSaveFilePath() {
        return saveFilePath;
    }

    public String getSaveFileName() {
        return saveFileName;
    }
}
