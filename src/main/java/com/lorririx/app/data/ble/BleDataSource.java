/*
 * Defines the operations a Bluetooth device backend offers. They cover connecting by scanned
 * device, saved device bean or string, and driving a recording through start, pause, continue and
 * stop. They also read serial number, version, battery and settings, list and delete device audio,
 * control firmware update and binding, and register callbacks for speech recognition text and
 * translations. Connection progress is exposed as the four int states declared at the top.
 */
package com.lorririx.app.data.ble;

import com.clj.fastble.data.BleDevice;
import com.lorririx.app.bean.DeviceBean;
import com.lorririx.app.bean.Dialogue;
import com.lorririx.app.bean.FileBean;
import com.lorririx.app.utils.ota.MyBluetoothOTAManager;
import com.altemex.server.bean.response.UserResult;

import java.util.ArrayList;
import java.util.List;

public interface BleDataSource {

    /**
     * These are interface constants, so they are implicitly public static final and shared by
     * every implementer; the states run from 0 to 3.
     */
    int BLE_UN_CONNECTED = 0;
    int BLE_CONNECTING = 1;
    int BLE_CONNECTED = 2;
    int BLE_NOTIFY = 3;

    void connect(BleDevice bleDevice);
    void connect(DeviceBean bleDevice);
    void connect(String dev);
    void startRecord(FileBean fileBean,String language);
    void continueRecord();
    void pauseRecord();
    void stopRecord();
    void getSetting();

    void setSetting(byte on, boolean bOn);

    void disconnect(Boolean user);

    FileBean getRecordFile();
    void setRecordFile(FileBean fileBean);
    void regDialogueAsrTextCallBack(DialogueAsrTextCallBack callBack);
    void unRegDialogueAsrTextCallBack();

    DeviceBean getDeviceBean();

    void regTranslateCallBack(AsrTranslateTextCallBack callBack);
    void unRegTranslateCallBack();

    void setCurrentUser(UserResult currentUser);

    /**
     * Returns FileBean entries for one page, given as a start offset and a count limit.
     */
    List<FileBean> requestAudioList(int offset ,int limit);

    void requestAudioFileTotal();

    void setUserStopFileInput(boolean userStopFileInput);

    boolean needMandatoryUpdate();

    boolean isInputAudio();

    boolean isOtaNotify();

    void releaseOta();

    boolean isConnect();
    void getSn();
    void getVersion();

    void startOtaNotifyByUser();

    void getBattery();

    void requestTranslateText();

    void changeAsrLanguage(String language);


    MyBluetoothOTAManager getOtaManager();
    boolean getUserDisconnect();

    void sendUnBindDevice();

    void sendBindDevice();

    void setUpgradeStatus(int upgradeStatus);

    int getUpgradeStatus();

    void getSize();

    boolean isBusy();

    int getFileTotal();

    /**
     * Deletes by a list of names, while delFile below takes a single FileBean.
     */
    void delAudio(ArrayList<String> nameList);

    void delFile(FileBean fileBean);

    boolean isUSBMode();

    void saveDialogue();

    List<Dialogue> loadDialogue(FileBean fileBean);

    boolean isRecording();
}
