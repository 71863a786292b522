package com.altemex.uniotaserver;

import com.altemex.uniotaserver.client.DownLoadTaskInfo;
import com.altemex.uniotaserver.client.UniOTAManagerListener;
import com.altemex.uniotaserver.client.VersionInfo;

/** The update checker's calls: check a version, then download the package it names. */
public interface UniOTAManagerInterface {
    void setOption(int option, Object value);

    void setListener(UniOTAManagerListener listener);

    void checkVersion(VersionInfo versionInfo);

    void startDownloadTask(DownLoadTaskInfo downloadTaskInfo);

    void stopDownloadTask(DownLoadTaskInfo downloadTaskInfo);
}
