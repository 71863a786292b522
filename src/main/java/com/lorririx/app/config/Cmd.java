/*
 * Builds the byte frames the app sends to the device. Each factory method fills a small payload
 * whose first byte is the packet type (control, audio, file transfer or ack) and whose second byte
 * is usually the command code. It then hands the payload to base. base wraps it with a header
 * byte, a sequence number from the shared static position counter, a checksum and a little-endian
 * length. The frame is returned in a CmdNameAndData together with the leading payload bytes.
 * checkTime resets the counter, so the frames built after it are numbered from zero.
 */
package com.lorririx.app.config;

import android.util.Log;

import com.lorririx.app.bean.FileBean;
import com.lorririx.app.utils.CRC16Util;
import com.clj.fastble.utils.HexUtil;
import com.altemex.server.utils.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;

import static com.lorririx.app.config.Constants.*;

public class Cmd {
    /**
     * Packet-type codes go in payload byte 0; DATA_TYPE_CONTROL to DATA_TYPE_ACK in Constants hold
     * the same four values.
     */
    public static final byte CONTROL = 0;//控制 蓝牙
    public static final byte AUDIO_DATA = 1;
    public static final byte FILE_TRANS = 2;//普通文件传输 蓝牙
    public static final byte ACK = 3;
    private static final int ONCE_READ_FILE_SIZE = 5;
    /**
     * Sequence counter shared by every frame base builds; each call reads it and then increments
     * it, and only checkTime sets it back to 0.
     */
    private static int position = 0;

    private static String byteToString(byte b) {
        Byte boxed = b;
        int value = boxed.intValue();
        return String.valueOf(value);
    }


    public static CmdNameAndData checkTime() {
        // Resetting here gives the time frame sequence 0 and the next frame sequence 1.
        position = 0;
        byte[] returnMsg = new byte[9];
        returnMsg[0] = 0;
        returnMsg[1] = CMD_SEND_TIME;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Year is stored low byte first in [2] and high byte in [3], the same little-endian order
        // base uses for the length.
        returnMsg[2] = (byte) (year % 256);
        returnMsg[3] = (byte) (year / 256);
        // Calendar.MONTH counts from 0, so 1 is added to send months as 1 to 12.
        returnMsg[4] = (byte) (calendar.get(Calendar.MONTH) + 1);
        returnMsg[5] = (byte) calendar.get(Calendar.DATE);
        returnMsg[6] = (byte) calendar.get(Calendar.HOUR_OF_DAY);
        returnMsg[7] = (byte) calendar.get(Calendar.MINUTE);
        returnMsg[8] = (byte) calendar.get(Calendar.SECOND);
        return new CmdNameAndData(base(returnMsg), returnMsg[0], returnMsg[1]);

    }


    //获取电池电量 CMD_SEND_BATTERY
    public static CmdNameAndData getBattery() {

        byte[] returnMsg = new byte[2];
        returnMsg[0] = CONTROL;
        returnMsg[1] = CMD_SEND_BATTERY;

        return new CmdNameAndData(base(returnMsg), returnMsg[0], returnMsg[1]);

    }

    //查询容量  CMD_SEND_STORAGE
    public static CmdNameAndData getSize() {


        byte[] returnMsg = new byte[2];
        returnMsg[0] = CONTROL;
        returnMsg[1] = CMD_SEND_STORAGE;

        return new CmdNameAndData(base(returnMsg), returnMsg[0], returnMsg[1]);
    }


    //获取设备状态 CMD_SEND_SETTING
    public static CmdNameAndData getSetting() {


        byte[] returnMsg = new byte[2];
        returnMsg[0] = CONTROL;
        returnMsg[1] = CMD_SEND_SETTING;

        return new CmdNameAndData(base(returnMsg), returnMsg[0], returnMsg[1]);
    }

    //设置设备  CMD_SEND_SETTING_CLEAR_RECORD CMD_SEND_SETTING_HIDE_RECORD  CMD_SEND_SETTING_PRIVACY
    public static CmdNameAndData setSetting(byte type, boolean open) {


        byte[] returnMsg = new byte[3];
        returnMsg[0] = CONTROL;
        // The caller's type becomes the command byte; the comment above lists the setting codes 7,
        // 8 and 9. Byte 2 carries open as 1 or 0.
        returnMsg[1] = type;
        returnMsg[2] = (byte) (open ? 1 : 0);

        return new CmdNameAndData(base(returnMsg), returnMsg[0], returnMsg[1], returnMsg[2]);

    }

    //获取设备版本  CMD_SEND_DEVICE_VERSION
    public static CmdNameAndData getVersion() {


        byte[] returnMsg = new byte[2];
        returnMsg[0] = CONTROL;
        returnMsg[1] = CMD_SEND_DEVICE_VERSION;

        return new CmdNameAndData(base(returnMsg), returnMsg[0], returnMsg[1]);
    }

    //获取绑定状态 CMD_SEND_BIND
    public static CmdNameAndData getBind() {


        byte[] returnMsg = new byte[2];
        returnMsg[0] = CONTROL;
        returnMsg[1] = CMD_SEND_BIND;

        return new CmdNameAndData(base(returnMsg), returnMsg[0], returnMsg[1]);
    }

    //发起解绑  CMD_SEND_UN_BIND
    public static CmdNameAndData getUnBind() {


        byte[] returnMsg = new byte[2];
        returnMsg[0] = CONTROL;
        returnMsg[1] = CMD_SEND_UN_BIND;

        return new CmdNameAndData(base(returnMsg), returnMsg[0], returnMsg[1]);
    }

    //获取SN  CMD_SEND_MAC_APP_KEY
    public static CmdNameAndData getSn() {

        byte[] returnMsg = new byte[2];
        returnMsg[0] = CONTROL;
        returnMsg[1] = CMD_SEND_MAC_APP_KEY;

        return new CmdNameAndData(base(returnMsg), returnMsg[0], returnMsg[1]);
    }

    //开始录音 CMD_SEND_START_TRANSCRIBE
    public static CmdNameAndData startRecord() {


        byte[] returnMsg = new byte[2];
        returnMsg[0] = AUDIO_DATA;
        returnMsg[1] = CMD_SEND_START_TRANSCRIBE;

        return new CmdNameAndData(base(returnMsg), returnMsg[0], returnMsg[1]);
    }

    //继续录音  CMD_SEND_PAUSE_OR_CONTINUE_TRANSCRIBE 继续
    public static CmdNameAndData continueRecord() {


        byte[] returnMsg = new byte[3];
        returnMsg[0] = AUDIO_DATA;
        returnMsg[1] = CMD_SEND_PAUSE_OR_CONTINUE_TRANSCRIBE;
        // Byte 2 is the pause flag under the shared command 3: this method sends 0 to continue,
        // and pauseRecord sends 1.
        returnMsg[2] = 0;

        return new CmdNameAndData(base(returnMsg), returnMsg[0], returnMsg[1], returnMsg[2]);
    }

    //暂停录音  CMD_SEND_PAUSE_OR_CONTINUE_TRANSCRIBE 暂停
    public static CmdNameAndData pauseRecord() {

        byte[] returnMsg = new byte[3];
        returnMsg[0] = AUDIO_DATA;
        returnMsg[1] = CMD_SEND_PAUSE_OR_CONTINUE_TRANSCRIBE;
        returnMsg[2] = 1;

        return new CmdNameAndData(base(returnMsg), returnMsg[0], returnMsg[1], returnMsg[2]);
    }

    //停止录音 CMD_SEND_FINISH_TRANSCRIBE
    public static CmdNameAndData stopRecord() {

        byte[] returnMsg = new byte[2];
        returnMsg[0] = AUDIO_DATA;
        returnMsg[1] = CMD_SEND_FINISH_TRANSCRIBE;

        return new CmdNameAndData(base(returnMsg), returnMsg[0], returnMsg[1]);
    }

    //获取录音列表  CMD_SEND_AUDIO_LIST
    public static CmdNameAndData getAudioList() {

        byte[] returnMsg = new byte[2];
        // These literals equal FILE_TRANS (2) and CMD_SEND_AUDIO_LIST (0), so this request goes
        // out as a file-transfer packet, not a control packet.
        returnMsg[0] = 2;
        returnMsg[1] = 0;

        return new CmdNameAndData(base(returnMsg), returnMsg[0], returnMsg[1]);
    }

    /**
     * description ： 发起上传请求
     */
    public static CmdNameAndData startFileInput(FileBean fileBean) {

        long inputSize = fileBean.getInputSize();
        Object[] arr = new Object[]{
                " startFileInput", "input file size " +
                inputSize
        };
        LogUtil.d(arr);

        // The 26 bytes are laid out as type, command, four size bytes, then a 20-byte name field
        // that is zero-padded when the name is shorter.
        byte[] massage = new byte[26];
        massage[0] = 2;
        massage[1] = 2;
        //将long转成4位byte[],long一共8位，这里只要后面4位
        massage[2] = (byte) (inputSize & 0xff);
        // The size is split little-endian by division. For example, 70000 gives bytes 112, 17, 1
        // and 0. Sizes of 2^32 or more keep only their low 32 bits.
        massage[3] = (byte) ((inputSize / 256) & 0xff);
        massage[4] = (byte) ((inputSize / 65536) & 0xff);
        massage[5] = (byte) ((inputSize / 16777216) & 0xff);
        // getBytes uses the platform default charset. A name longer than 20 bytes makes the
        // arraycopy below throw ArrayIndexOutOfBoundsException.
        byte[] nameBytes = fileBean.getName().getBytes();
        System.arraycopy(nameBytes, 0, massage, 6, nameBytes.length);

        return new CmdNameAndData(base(massage), massage[0], massage[1]);

    }


    /**
     * description ： 停止导入
     */
    public static CmdNameAndData stopFileInput() {
        // Command 7 equals CMD_SEND_ONLY_ONE_IMPORT_AUDIO_FINISH. Byte 2 stays 0 but still counts
        // in the frame length.
        byte[] massage = new byte[3];
        massage[0] = 2;
        massage[1] = 7;


        return new CmdNameAndData(base(massage), massage[0], massage[1]);
    }


    /**
     * description ：发送 暂停/继续导入指令
     */
    public static CmdNameAndData pauseFileInput(boolean pause) {
        byte[] massage = new byte[3];
        massage[0] = 2;
        // Command 10 is CMD_SEND_PAUSE_OR_CONTINUE_IMPORT; byte 2 is 1 to pause and 0 to continue.
        massage[1] = 10;
        massage[2] = (byte) (pause ? 1 : 0);

        return new CmdNameAndData(base(massage), massage[0], massage[1], massage[2]);
    }


    /**
     * description ： 批量删除音频文件
     */
    public static CmdNameAndData delAudio(ArrayList<String> audioNameList) {
        int number = audioNameList.size();
        // The message is six header bytes plus a fixed 20-byte slot per name. Three names give 66
        // bytes, with names at offsets 6, 26 and 46. An empty list gives a 6-byte message with
        // count 0.
        byte[] massage = new byte[20 * number + 6];
        massage[0] = 2;
        massage[1] = 8;
        //将int转成4位byte[]

        massage[2] = (byte) (number & 0xff);
        // The count is written little-endian, in the same way as the file size in startFileInput.
        massage[3] = (byte) ((number / 256) & 0xff);
        massage[4] = (byte) ((number / 65536) & 0xff);
        massage[5] = (byte) ((number / 16777216) & 0xff);

        for (int i = 0; i < audioNameList.size(); i++) {
            byte[] nameBytes = audioNameList.get(i).getBytes();
            // A name shorter than 20 bytes leaves the rest of its slot as zeros. A longer name
            // runs into the next slot, or throws if it is the last name.
            System.arraycopy(nameBytes, 0, massage, i * 20 + 6, nameBytes.length);
        }

        return new CmdNameAndData(base(massage), massage[0], massage[1]);
    }

    /**
     * description ： 删除所有文件
     */
    public static CmdNameAndData delAllAudio() {

        byte[] massage = new byte[2];
        massage[0] = 2;
        massage[1] = 9;


        return new CmdNameAndData(base(massage), massage[0], massage[1]);
    }


    /**
     * description ： 回应收到的数据包
     */
    public static CmdNameAndData ack(int okMassagePosition) {
        byte[] massage = new byte[2];
        // Only the low 8 bits of the acknowledged position fit, so 300 is sent as 44.
        massage[0] = 3;
        massage[1] = (byte) (okMassagePosition & 0xff);

        // Only the type byte is passed here, while the other builders also pass the command byte.
        return new CmdNameAndData(base(massage), massage[0]);

    }


    /**
     * description ： 查询 记录总数
     */
    public static CmdNameAndData getAudioFileTotal() {
        byte[] massage = new byte[2];
        massage[0] = 2;
        massage[1] = 30;
        // Logs the 2-byte payload before framing, so the sequence, checksum and length do not
        // appear in this log line.
        Log.d("TAG", "str " + HexUtil.encodeHexStr(massage));
        return new CmdNameAndData(base(massage), massage[0], massage[1]);
    }

    /**
     * Builds a paged fetch request with command 32 (CMD_SEND_FETCH_AUDIO); pageStart and
     * onceComputeNum each go out as four little-endian bytes.
     */
    public static CmdNameAndData fetchAudio(int pageStart, int onceComputeNum) {
        byte[] massage = new byte[10];
        massage[0] = 2;
        massage[1] = 32;
        massage[2] = (byte) (pageStart & 0xff);
        // Division binds tighter than &, so this is (pageStart / 256) & 0xff.
        massage[3] = (byte) (pageStart / 256 & 0xff);
        massage[4] = (byte) (pageStart / 65536 & 0xff);
        massage[5] = (byte) (pageStart / 16777216 & 0xff);

        massage[6] = (byte) (onceComputeNum & 0xff);
        massage[7] = (byte) (onceComputeNum / 256 & 0xff);
        massage[8] = (byte) (onceComputeNum / 65536 & 0xff);
        massage[9] = (byte) (onceComputeNum / 16777216 & 0xff);

        return new CmdNameAndData(base(massage), massage[0], massage[1]);
    }


    /**
     * Frame layout is [0] header 90, [1] sequence, [2..3] checksum low then high, [4..5] payload
     * length low then high, [6..] payload. The output is always 6 bytes longer than the input.
     */
    public static byte[] base(byte[] originalMsg) {

        byte[] returnMsg = new byte[originalMsg.length + 6];

        returnMsg[0] = 90;//帧头
        // The modulo wraps the sequence byte every 256 frames, going from 255 back to 0.
        returnMsg[1] = (byte) (position++ % 256);
        // A payload of 300 bytes gives [4] = 44 and [5] = 1. Lengths above 65535 do not fit in
        // these two bytes.
        returnMsg[5] = (byte) (originalMsg.length / 256);
        returnMsg[4] = (byte) (originalMsg.length & 0xff);

        // The checksum input is the two length bytes followed by the payload; the header and
        // sequence bytes are not covered.
        byte[] lenHead = new byte[originalMsg.length + 2];

        lenHead[0] = returnMsg[4];
        lenHead[1] = returnMsg[5];

        System.arraycopy(originalMsg, 0, lenHead, 2, originalMsg.length);

        int crc = CRC16Util.CRC16_XMODEM(lenHead);

        // The checksum is stored low byte at [2] and high byte at [3], the same order as the
        // length.
        returnMsg[3] = (byte) (crc / 256);
        returnMsg[2] = (byte) (crc & 0xff);
        //不包含头字节的数据
        System.arraycopy(originalMsg, 0, returnMsg, 6, originalMsg.length);
        return returnMsg;


    }


}
