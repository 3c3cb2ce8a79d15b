/*
 * Source of audio or video samples for a decoder. It reads sample data into a buffer and reports
 * the current frame time. It seeks and returns the actual frame time. It also exposes the track
 * index and media format, sets a start position for syncing, and stops reading.
 */
package com.nortalix.jvc.media;

import android.media.MediaFormat;

import java.nio.ByteBuffer;

public interface IExtractor {
    //读取音视频数据
    int readBuffer(ByteBuffer byteBuffer);
    //获取当前帧时间
    long getCurrentTimestamp();
    //seek到指定位置，并返回实际帧的时间
    long seek(long pos);
    //停止读取数据
    void stop();
    //获取音视频格式参数
    MediaFormat getFormat();
    //获取音视频轨道
    int getTrack();

    /**
     * 设置开始位置，音频同步视频时，视频同步音频的起始位置
     */
    void setStartPos(long startPos);
}
