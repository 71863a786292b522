// Stand-in for the JieLi OTA library (com.jieli.jl_bt_ota), written for this build.
// IUpgradeCallback: progress and outcome of a firmware upgrade started with startOTA.
package com.jieli.jl_bt_ota.interfaces;

import com.jieli.jl_bt_ota.model.base.BaseError;

public interface IUpgradeCallback {

    void onStartOTA();

    void onNeedReconnect(String addr, boolean isUseAdv);

    /** type 0: checking the firmware file, type 1: sending it; progress in percent (0 to 100). */
    void onProgress(int type, float progress);

    void onStopOTA();

    void onCancelOTA();

    void onError(BaseError error);
}
