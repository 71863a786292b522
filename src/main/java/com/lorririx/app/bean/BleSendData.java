/*
 * Holds one outgoing command: its payload bytes, a code byte, a numeric command and its name,
 * whether a reply is expected, a delay and a send counter. Only getters and setters are shown, so
 * callers decide how the delay, the reply flag and the counter are used.
 */
package com.lorririx.app.bean;

public class BleSendData {
    private byte[] datas;

    private byte code;
    private boolean isNeedReplay;
    /**
     * Defaults to 100 until setDelay is called; the unit is whatever the reader of getDelay
     * assumes.
     */
    private long delay = 100L;
    private int cmd;
    /**
     * Starts at 0; nothing in this class increments it, so callers must update it through
     * setSendCount.
     */
    private int sendCount = 0;
    private String cmdName;

    public String getCmdName() {
        return cmdName;
    }

    public void setCmdName(String cmdName) {
        this.cmdName = cmdName;
    }

    public byte[] getDatas() {
        return datas;
    }

    public void setDatas(byte[] datas) {
        this.datas = datas;
    }

    public byte getCode() {
        return code;
    }

    public void setCode(byte code) {
        this.code = code;
    }

    public boolean isNeedReplay() {
        return isNeedReplay;
    }

    public void setNeedReplay(boolean needReplay) {
        isNeedReplay = needReplay;
    }

    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }
}
