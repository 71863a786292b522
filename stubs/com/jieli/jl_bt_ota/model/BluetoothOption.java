// Stand-in for the JieLi OTA library (com.jieli.jl_bt_ota), written for this build.
// BluetoothOption: settings of a BluetoothOTAManager; holds the firmware file path startOTA reads.
package com.jieli.jl_bt_ota.model;

public class BluetoothOption {

    private volatile String firmwareFilePath;

    public String getFirmwareFilePath() {
        return firmwareFilePath;
    }

    public BluetoothOption setFirmwareFilePath(String firmwareFilePath) {
        this.firmwareFilePath = firmwareFilePath;
        return this;
    }
}
