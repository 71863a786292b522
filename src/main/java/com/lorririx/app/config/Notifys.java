/*
 * Integer message codes, written in hex, that label notifications about device connection, audio
 * listing and import, recording replies, transcription, firmware update, file sync and AI
 * summaries. Each is a public static final int, so the value is inlined wherever it is read. All
 * values in this class are distinct. A new code must not reuse one, or a receiver comparing codes
 * could not tell the two apart.
 */
package com.lorririx.app.config;

/**
 * Holds only constants; it has no instance state and no methods.
 */
public class Notifys {
    public static final int CONNECT_STATU = 0x01;
    public static final int DYNAMIC_DATA = 0x0b;
    public static final int GET_AUDIO_LIST = 0x0c;
    public static final int INPUT_AUDIO_START = 0x0d;
    public static final int INPUT_AUDIO_OVER = 0x0e;
    public static final int GET_SN = 0x0f;
    public static final int GET_VERSION = 0x10;
    public static final int GET_SETTING = 0x11;
    public static final int INPUT_AUDIO_ALL_OVER = 0x12;
    public static final int INPUT_PAUSE = 0x13;
    public static final int INPUT_STOP = 0x14;

    /**
     * MANDATORY_UPDATE (0x15) and MANDATORY_UPGRADE (0x1a) are different codes, so a handler must
     * check for the one it means.
     */
    public static final int MANDATORY_UPDATE = 0x15;
    public static final int MANDATORY_UPGRADE = 0x1a;
    public static final int FIRST_DEVICE_CONNECT = 0x1b;
    public static final int DEVICE_NEW_RECORD = 0x19;
    public static final int DEVICE_UNBIND = 0x1d;
    public static final int TRANSCRIBE = 0x1e;
    public static final int ON_CONNECTION_UPDATED = 0x1f;
    public static final int TRANSCRIBE_ERROR = 0x20;
    public static final int CRC_ERROR = 0x21;
    public static final int TRANSCRIBE_OVER = 0x22;
    public static final int TRANS_FILE_CODE_FAIL = 0x23;
    public static final int TRANS_FILE_CODE_SUCCESS = 0x24;
    public static final int GET_BATTERY = 0x25;

    // websocket
    public static final int NETWORK_ERROR = 0x26;
    public static final int WEBSOCKET_ERROR = 0x27;

    public static final int INPUT_AUDIO_UPDATE = 0x28;
    public static final int INPUT_AUDIO_IMPORTING = 0x29;

    public static final int SEND_BIND_DEVICE_REPLAY_SUCCESS = 0x2a;
    public static final int SEND_UN_BIND_DEVICE_REPLAY_SUCCESS = 0x2b;

    public static final int IMPORT_CHANGE_START = 0x2c;
    public static final int IMPORT_CHANGE_END = 0x2d;

    /**
     * These are declared out of numeric order: this group runs from 0x36 down to 0x31, then 0x37
     * to 0x39. The next free value therefore cannot be read from the position of the last line.
     */
    public static final int START_RECORD_REPLAY_SUCCESS = 0x36;
    public static final int WEB_TRANS_TIMEOUT = 0x35;
    public static final int ADD_DIALOGUE = 0x34;
    public static final int STOP_RECORD_REPLAY_SUCCESS = 0x33;
    public static final int PAUSE_RECORD_REPLAY_SUCCESS = 0x32;
    public static final int CHECK_TIME_REPLAY_SUCCESS = 0x31;
    public static final int CONTINUE_RECORD_REPLAY_SUCCESS = 0x37;
    public static final int IMPORT_PROGRESS = 0x38;
    public static final int RECORD_NO_DATA = 0x39;

    /**
     * 0x30 and 0x2f sit here, after 0x39, although numerically they fall between 0x2d and 0x31.
     */
    public static final int DIALOGUE_ITEM_TRANSLATE_END = 0x30;
    public static final int DEVICE_RECORD_ERROR = 0x2f;

    public static final int SHOW_VIP = 0x40;
    public static final int DEVICE_OTA_NOTIFY_SUCCESS = 0x41;
    public static final int DEVICE_OTA_NOTIFY_FAIL = 0x42;
    public static final int GET_AUDIO_TOTAL = 0x43;

    public static final int DEL_AUDIO_SUCCESS = 0x44;

    public static final int ON_LOGIN = 0x45;
    public static final int OTG_ON_ATTACHED = 0x46;
    public static final int HOME_READY = 0x47;
    /**
     * The start and end pair is 0x48 and 0x4a, while 0x49 belongs to ERR_UPLOADING on the line
     * after END.
     */
    public static final int SYNC_OR_UPLOAD_FILE_START = 0x48;
    public static final int SYNC_OR_UPLOAD_FILE_END = 0x4a;
    public static final int ERR_UPLOADING = 0x49;
    public static final int ERR_FILE_CONTENT_EMPTY = 0x4b;
    public static final int ERR_SYNCHRONIZING = 0x4c;
    public static final int ERR_TASK_REACH_MAX = 0x4d;
    public static final int ERR_DOWNLOAD_FAIL = 0x4e;
    public static final int ERR_UPLOAD_FAIL = 0x4f;

    public static final int AI_SUMMARIZE_SUCCESS = 0x50;

    public static final int AI_SUMMARIZE_FAIL = 0x51;
    public static final int DEL_FILE = 0x52;


}
