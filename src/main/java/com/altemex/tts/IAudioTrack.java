package com.altemex.tts;

/**
 * 平台音频自定义接口。
 * 
 */
public interface IAudioTrack {

    /**
     * 打开音频输出通道。
     * 
     * @return 0: 接口调用成功，其他: 接口调用失败。
     */
    int openAudioOut();

    /**
     * 写音频PCM数据。
     * 
     * @param pcmdata 音频数据
     * @param size 数据长度
     * @return 返回已写入数据长度
     */
    int writeData(byte[] pcmdata, int size);

    /**
     * 关闭音频输出通道。关闭并释放 audio track.
     */
    void closeAudioOut();
    
    /**
     * Returns the sample rate the output was created with.
     */
    int getSimpleRate();
}
