/*
 * Shared constants: Bluetooth service and characteristic UUIDs, broadcast action strings, device
 * protocol command codes, and state codes for sync, recording, import, playback and websocket
 * closing. Command codes are unique only within one packet type. Cmd puts the type in payload byte
 * 0 and the code in byte 1, so values such as 0 or 10 appear under several names. The resource
 * arrays map a speaker index to a colour and a background.
 */
package com.lorririx.app.config;

import com.lorririx.app.R;

/**
 * 常量类
 */
public class Constants {

    public static final String UPDATE_STATUS_ACTION = "com.lorririx.app.action.UPDATE_STATUS_ACTION";

    public static final String FIXED = "fixed";//固定的item类型
    public static final String TYPE_XD01 = "xd01";
    public static final String TYPE_W3 = "w3";
    public static final String TYPE_I30 = "i30";
    public static final String VARIABLE = "variable";//可断可进度的item类型
    public static final String REQUEST_SERVICE_CREATE = "com.lorririx.app.action.REQUEST_SERVICE_CREATE";
    public static final String SERVICE_CREATE = "com.lorririx.app.action.SERVICE_CREATE";
    public static final String INIT_ACTION = "com.lorririx.app.action.INIT_ACTION";
    public static final String UPDATE_ACTION = "com.lorririx.app.action.UPDATE_ACTION";
    public static final String CTL_ACTION = "com.lorririx.app.action.CTL_ACTION";
    public static final String SCAN_FAIL_DESC = "scanFailDesc";
    /**
     * All four UUIDs are 16-bit values written in the Bluetooth base UUID form; ae20 is the
     * service, and ae21 and ae22 are its write and notify characteristics.
     */
    public static final String UUID_SERVICE = "0000ae20-0000-1000-8000-00805f9b34fb";
    public static final String UUID_WRITE = "0000ae21-0000-1000-8000-00805f9b34fb";//write
    public static final String UUID_NOTIFY = "0000ae22-0000-1000-8000-00805f9b34fb";//Notify ,indicate，还需要Descriptors
    public static final String UUID_READ = "0000ffe2-0000-1000-8000-00805f9b34fb";//read
    public static final String UUID_UPGRADE = "0000ffe3-0000-1000-8000-00805f9b34fb";//write，read
    public static final String DEFAULT_DEVICE_VERSION = "0"; //默认设备版本
    public static final String DB_NAME = "app.db";
    /**
     * Sync states run 0 to 2 in order: not synced, syncing, complete.
     */
    public static final int UN_SYNC = 0;
    public static final int SYNCING = 1;
    public static final int SYNC_COMPLETE = 2;
    public static final int DEFAULT_PAGE_START = 0;
    public static final String DEVICE_ALREADY_BIND_CODE = "9010003";
    public static final String FILTER_DEVICE_NAME = "filter_device_name";


    public static final int FILE_TYPE_TRANSCRIBE = 0;//转译
    public static final int FILE_TYPE_IMPORT = 1;//导入
    public static final int FILE_TYPE_TRANSLATE = 2;//翻译
    public static final int FILE_TYPE_DIALOGUE = 3;//对话


    /**
     * CMD_SEND_AUDIO_LIST, CMD_SEND_TIME and CMD_SEND_START_TRANSCRIBE are all 0. They are told
     * apart only by the packet-type byte Cmd writes before them.
     */
    public static final int CMD_SEND_AUDIO_LIST = 0;//获取录音列表
    public static final int CMD_SEND_STORAGE = 1;//查询容量


    /**
     * Reply codes reuse the send values, so CMD_REPLY_AUDIO_LIST and CMD_SEND_STORAGE are both 1.
     */
    public static final int CMD_REPLY_AUDIO_LIST = 1;//录音列表
    public static final int CMD_REPLY_STORAGE_SIZE = 2;//查询容量

    public static final int CMD_REPLY_PCM_DATA = 1;//pcm 数据

    //0x2
    public static final int CMD_SEND_IMPORT_AUDIO = 2;//导入音频
    public static final int CMD_REPLY_IMPORT_AUDIO = 3;//导入音频

    public static final int CMD_REPLY_IMPORT_AUDIO_DATA = 4;//导入音频建立pcm 流请求

    public static final int CMD_REPLY_IMPORT_AUDIO_FINISH = 5;//导入音频完成（所有）

    //0x5
    public static final int CMD_SEND_SETTING = 5;//查询设备状态
    public static final int CMD_REPLY_SETTING = 6;

    /**
     * Cmd.checkTime sends this under type 0, which separates it from the other codes equal to 0.
     */
    public static final int CMD_SEND_TIME = 0;//同步时间


    public static final int CMD_SEND_FINISH_TRANSCRIBE = 2;//停止转译 或者 发送已上传完毕的音频
    public static final int CMD_SEND_PAUSE_OR_CONTINUE_TRANSCRIBE = 3;//暂停或者 继续转译 或者 开启一次音频上传
    public static final int CMD_REPLY_PAUSE_OR_CONTINUE_TRANSCRIBE = 4;//发送已转译音频结果   客户端回复

    public static final int CMD_SEND_START_TRANSCRIBE = 0;//开始转译
    public static final int CMD_SEND_SETTING_CLEAR_RECORD = 7;//清除录音
    public static final int CMD_SEND_SETTING_HIDE_RECORD = 8;//隐藏录音
    public static final int CMD_SEND_SETTING_PRIVACY = 9;//隐私保护

    public static final int CMD_SEND_BATTERY = 3;//获取电池电量
    public static final int CMD_REPLY_BATTERY_CAPACITY = 4;//返回电池电量

    //0x8
    public static final int CMD_SEND_DEL_AUDIO_LIST = 8;//删除录音
    public static final int CMD_SEND_DEL_ALL_AUDIO_LIST = 9;//删除所有录音

    /**
     * CMD_SEND_DEVICE_VERSION and CMD_SEND_PAUSE_OR_CONTINUE_IMPORT are both 10. Cmd sends the
     * first under type 0 and the second under type 2.
     */
    public static final int CMD_SEND_DEVICE_VERSION = 10;//获取设备版本
    public static final int CMD_REPLY_DEVICE_VERSION = 11;//获取更新后的设备版本

    public static final int CMD_SEND_PAUSE_OR_CONTINUE_IMPORT = 10;//暂停或者继续导入录音文件
    public static final int CMD_SEND_ALL_IMPORT_AUDIO_FINISH = 6;//所有录音文件导入完成
    public static final int CMD_SEND_ONLY_ONE_IMPORT_AUDIO_FINISH = 7;//录音文件导入完成

    /**
     * This has the same value, 11, as CMD_REPLY_DEVICE_VERSION.
     */
    public static final int CMD_REPLY_DEVICE_FINISH_IMPORT = 11;//设备端写文件完成

    public static final int CMD_SEND_MAC_APP_KEY = 12;//APP发起获取对应设备的mac和APP-KEY
    public static final int CMD_REPLAY_MAC_APP_KEY = 13;//返回对应设备的mac和APP-KEY

    public static final int CMD_REPLY_DEVICE_STATUS = 14;//设备绑定状态

    public static final int CMD_REPLY_DEVICE_UN_BIND = 15;//硬件用户在硬件端主动解绑时，通知APP

    public static final int CMD_SEND_BIND = 16;
    public static final int CMD_SEND_UN_BIND = 17;
    /**
     * Cmd.getAudioFileTotal and Cmd.fetchAudio write 30 and 32 as literals that match these
     * values.
     */
    public static final int CMD_SEND_QUERY_AUDIO_FILE_TOTAL = 30;
    public static final int CMD_REPLY_AUDIO_FILE_TOTAL = 31;

    public static final int CMD_SEND_FETCH_AUDIO = 32;
    public static final int CMD_REPLY_NEW_AUDIO_FILE_LIST = 33;
    public static final int CMD_REPLY_DEL_AUDIO_FINISH = 34;


    // 暂停时关闭webSocket
    public static final int CLOSE_WEBSOCKET_REASON_PAUSE = 0;

    /**
     * 表示录音停止
     */
    public static final int CLOSE_WEBSOCKET_REASON_STOP = 1;
    /**
     * 表示初始化连接超时
     */
    public static final int CLOSE_WEBSOCKET_REASON_INIT = 2;

    /**
     * 表示远端空闲超时关闭
     */
    public static final int CLOSE_WEBSOCKET_REMOTE_IDLE_TIMEOUT = 3;


    /**
     * 文件录音的几种状态值
     */
    public static final int FILE_RECORDING = 1;
    /**
     * Recording states are idle 0, recording 1 and paused 2.
     */
    public static final int FILE_RECORD_PAUSE = 2;
    public static final int FILE_RECORD_IDLE = 0;

    /**
     * 固件导入类型
     */

    public static final int FILE_INPUT_TYPE_IDLE = 0;//空闲状态
    /**
     * Import states are distinct codes from 0 to 6; a new state needs an unused value.
     */
    public static final int FILE_INPUT_TYPE_IMPORTING = 1; //正在导入
    public static final int FILE_INPUT_TYPE_WAIT = 2;//再次连接后 准备继续导入
    public static final int FILE_INPUT_TYPE_PAUSE_WAIT = 3;//用户主动暂停（等待继续）
    public static final int FILE_INPUT_TYPE_IMPORTING_WAIT = 4;//意外断开之后，准备从 导入状态 中的等待状态恢复
    public static final int FILE_INPUT_TYPE_TRANS = 5;//固件正在转译阶段
    public static final int FILE_INPUT_TYPE_USER_STOP = 6; //用户主动停止

    /**
     * 4000 ms is four seconds.
     */
    public static final int IMPORT_FILE_MS_SIZE = 4000;//导入的最小文件长度 ,单位毫秒

    public static final int UNI_PKG_SIZE = 4300;//音频数据包切割分包

    public static final int USB_SOURCE_TYPE = 1;

    public static final int BLUETOOTH_SOURCE_TYPE = 0;

    public static final int LOCAL_SOURCE_TYPE = 2;

    /**
     * 32 * 1024 is 32768, typed long.
     */
    public static final long IGNORE_INPUT_MIN_SIZE = 32 * 1024;//小于这个大小的音频不导入

    /**
     * 通知栏按钮点击事件对应的ACTION
     */
    public final static String NOTIFICATION_ACTION_PLAY = "NOTIFICATION_ACTION_PLAY";
    public final static String NOTIFICATION_ACTION_PAUSE = "NOTIFICATION_ACTION_PAUSE";

    /**
     * Playback states use 17 to 19.
     */
    public final static int PLAY_UN_INIT = 17;
    public final static int PLAY_START = 18;
    public final static int PLAY_STOP = 19;

    /**
     * 数据包类型
     */
    public static final int DATA_TYPE_CONTROL = 0;//控制
    /**
     * The DATA_TYPE_ values equal the CONTROL, AUDIO_DATA, FILE_TRANS and ACK bytes in Cmd.
     */
    public static final int DATA_TYPE_PCM = 1;
    public static final int DATA_TYPE_FILE = 2;//文件传输
    public static final int DATA_TYPE_ACK = 3;
    /**
     * This is the only non-final field here: a shared mutable byte array that stays null until
     * some code assigns it.
     */
    public static byte[] arr = null;

    /**
     * Six colour resources. SPEAK_BG holds six backgrounds in the same order, so one index from 0
     * to 5 picks a matching pair; a higher index throws.
     */
    public static final int[] SPEAK_COLOR = {R.color.speak_man1, R.color.speak_man2, R.color.speak_man3, R.color.speak_man4, R.color.speak_man5, R.color.speak_man6};

    public static final int[] SPEAK_BG = {R.drawable.shape_speed_man1, R.drawable.shape_speed_man2, R.drawable.shape_speed_man3, R.drawable.shape_speed_man4, R.drawable.shape_speed_man5, R.drawable.shape_speed_man6};

    /**
     * 5 * 1024 is 5120.
     */
    public static final int BAIDU_PKG_SIZE = 5 * 1024;
}
