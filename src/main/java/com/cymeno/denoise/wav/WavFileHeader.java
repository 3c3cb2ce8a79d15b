package com.cymeno.denoise.wav;

/**
 * The fields of a RIFF/WAVE header, in file order. WavUtil and WavIOSUtil read and write them.
 */
public class WavFileHeader {
    public String mChunkID;
    public int mChunkSize;
    public String mFormat;

    public String mSubChunk1ID;
    public int mSubChunk1Size;
    public short mAudioFormat;
    public short mNumChannel;
    public int mSampleRate;
    public int mByteRate;
    public short mBlockAlign;
    public short mBitsPerSample;

    public String mSubChunk2ID;
    public int mSubChunk2Size;
}
