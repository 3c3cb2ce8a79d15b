/*
 * Builds, writes, reads and patches the canonical 44-byte WAV header, with a default of 16 kHz
 * mono 16-bit PCM. The code supports this sequence: getDefaultHeader gives a header with zero
 * sizes, writeHeader or writeHeader2 puts it at the start of a file, and after the samples are
 * written, modifyHeaderSize fills in both size fields at their fixed offsets. readHeader expects
 * the format chunk to be followed directly by the data chunk, so it reads back what the writers
 * produce.
 */
package com.cymeno.denoise.wav;

import com.cymeno.denoise.util.LogUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WavUtil {
	
    /**
     * The fields total 4+4+4+4+4+2+2+4+4+2+2+4+4 = 44 bytes, which puts mChunkSize at offset 4 and
     * mSubChunk2Size at offset 40, the offsets modifyHeaderSize depends on. writeBytes keeps only
     * the low byte of each char, so ids must be four ASCII characters.
     */
    public static void writeHeader(DataOutputStream outputStream, WavFileHeader header) throws IOException {
        //Here we write the wav file header 
        outputStream.writeBytes(header.mChunkID);
        outputStream.write(intToByteArray(header.mChunkSize),0,4);
        outputStream.writeBytes(header.mFormat);
        outputStream.writeBytes(header.mSubChunk1ID);
        outputStream.write(intToByteArray(header.mSubChunk1Size),0,4);
        outputStream.write(shortToByteArray(header.mAudioFormat),0,2);
        outputStream.write(shortToByteArray(header.mNumChannel),0,2);
        outputStream.write(intToByteArray(header.mSampleRate),0,4);
        outputStream.write(intToByteArray(header.mByteRate),0,4);
        outputStream.write(shortToByteArray(header.mBlockAlign),0,2);
        outputStream.write(shortToByteArray(header.mBitsPerSample),0,2);
        outputStream.writeBytes(header.mSubChunk2ID);
        outputStream.write(intToByteArray(header.mSubChunk2Size),0,4);
    }

    /**
     * Writes the same 44-byte layout straight to a FileOutputStream. getBytes uses the platform
     * default charset, and writing 4 bytes throws IndexOutOfBoundsException if an id encodes to
     * fewer than 4 bytes.
     */
    public static void writeHeader2(FileOutputStream outputStream, WavFileHeader header) throws IOException {
        //Here we write the wav file header
        outputStream.write(header.mChunkID.getBytes(), 0,4);
        outputStream.write(intToByteArray(header.mChunkSize),0,4);

        outputStream.write(header.mFormat.getBytes(), 0,4);
        outputStream.write(header.mSubChunk1ID.getBytes(), 0,4);

        outputStream.write(intToByteArray(header.mSubChunk1Size),0,4);
        outputStream.write(shortToByteArray(header.mAudioFormat),0,2);
        outputStream.write(shortToByteArray(header.mNumChannel),0,2);
        outputStream.write(intToByteArray(header.mSampleRate),0,4);
        outputStream.write(intToByteArray(header.mByteRate),0,4);
        outputStream.write(shortToByteArray(header.mBlockAlign),0,2);
        outputStream.write(shortToByteArray(header.mBitsPerSample),0,2);

        outputStream.write(header.mSubChunk2ID.getBytes(),0,4);

        outputStream.write(intToByteArray(header.mSubChunk2Size),0,4);
    }

    /**
     * Reads the fields in exactly the order writeHeader writes them, with no chunk skipping, so
     * any chunk between "WAVE" and "fmt " or before "data" breaks the parse.
     */
    public static WavFileHeader readHeader(DataInputStream wavStream) throws IOException {
        WavFileHeader header = new WavFileHeader();
        byte[] intBuffer = new byte[4];
        byte[] shortBuffer = new byte[2];

        header.mChunkID =   "" + (char) wavStream.readByte() + (char) wavStream.readByte()
                + (char) wavStream.readByte() + (char) wavStream.readByte();
        LogUtil.d("Read file chunkID:" + header.mChunkID);
        wavStream.readFully(intBuffer);
        header.mChunkSize = byteArrayToInt(intBuffer);
        LogUtil.d("Read file chunkSize:" + header.mChunkSize);
        header.mFormat = "" + (char) wavStream.readByte() + (char) wavStream.readByte()
                + (char) wavStream.readByte() + (char) wavStream.readByte();
        LogUtil.d("Read file format:" + header.mFormat);
        header.mSubChunk1ID = "" + (char) wavStream.readByte() + (char) wavStream.readByte()
                + (char) wavStream.readByte() + (char) wavStream.readByte();
        LogUtil.d("Read fmt chunkID:" + header.mSubChunk1ID);
        wavStream.readFully(intBuffer);
        // The fmt size is only logged; exactly 16 bytes of format fields are read after it,
        // matching the default mSubChunk1Size of 16.
        header.mSubChunk1Size = byteArrayToInt(intBuffer);
        LogUtil.d("Read fmt chunkSize:" + header.mSubChunk1Size);
        wavStream.readFully(shortBuffer);
        header.mAudioFormat = byteArrayToShort(shortBuffer);
        LogUtil.d("Read audioFormat:" + header.mAudioFormat);
        wavStream.readFully(shortBuffer);
        header.mNumChannel = byteArrayToShort(shortBuffer);
        LogUtil.d("Read channel number:" + header.mNumChannel);
        wavStream.readFully(intBuffer);
        header.mSampleRate = byteArrayToInt(intBuffer);
        LogUtil.d("Read samplerate:" + header.mSampleRate);
        wavStream.readFully(intBuffer);
        header.mByteRate = byteArrayToInt(intBuffer);
        LogUtil.d("Read byterate:" + header.mByteRate);
        wavStream.readFully(shortBuffer);
        header.mBlockAlign = byteArrayToShort(shortBuffer);
        LogUtil.d("Read blockalign:" + header.mBlockAlign);
        wavStream.readFully(shortBuffer);
        header.mBitsPerSample = byteArrayToShort(shortBuffer);
        LogUtil.d("Read bitspersample:" + header.mBitsPerSample);
        // After the data chunk size is read, the stream sits at the first sample byte.
        header.mSubChunk2ID = "" + (char) wavStream.readByte() + (char) wavStream.readByte()
                + (char) wavStream.readByte() + (char) wavStream.readByte();
        LogUtil.d("Read data chunkID:" + header.mSubChunk2ID);
        wavStream.readFully(intBuffer);
        header.mSubChunk2Size = byteArrayToInt(intBuffer);
        LogUtil.d("Read data chunkSize:" + header.mSubChunk2Size);
        LogUtil.d("Read wav head success !");
        return header;
    }
    
    /*
     * Convert byte[] to short
     * */
    public static short byteArrayToShort(byte[] b) 
    {
        return  ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }

    /*
     * Convert byte[] to int
     * */
    public static int byteArrayToInt(byte[] b) 
    {
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }
    
    /*
     * Convert an integer to byte array
     * */
    public static byte[] intToByteArray(int number)
    {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(number).array();
    }
    
    /*
     * Convert a short integer to byte array
     * */
    public static byte[] shortToByteArray(short number)
    {
        return ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(number).array();
    }

    public static WavFileHeader getDefaultHeader() {
        WavFileHeader mWavFileHeader = new WavFileHeader();
        mWavFileHeader.mChunkID = "RIFF";
        // Zero placeholders; modifyHeaderSize writes the real RIFF and data sizes once the data
        // length is known.
        mWavFileHeader.mChunkSize = 0;
        mWavFileHeader.mFormat = "WAVE";
        mWavFileHeader.mSubChunk1ID = "fmt ";
        mWavFileHeader.mSubChunk1Size = 16;
        // 1 selects uncompressed PCM in the format field.
        mWavFileHeader.mAudioFormat = 1;
        mWavFileHeader.mNumChannel = 1;
        mWavFileHeader.mSampleRate = 16000;
        // Byte rate = sample rate × 2 bytes per sample × 1 channel = 32000, and block align = 1
        // channel × 2 bytes = 2; change both together with the sample rate, channel count or bit
        // depth.
        mWavFileHeader.mByteRate = 16000 * 2 * 1;
        mWavFileHeader.mBlockAlign = 2;
        mWavFileHeader.mBitsPerSample = 16;
        mWavFileHeader.mSubChunk2ID = "data";
        mWavFileHeader.mSubChunk2Size = 0;
        return mWavFileHeader;
    }

    /**
     * Patches the sizes in place at the offsets fixed by the 44-byte layout. For dataSize = 32000
     * (one second at the default rate), it writes 44 + 32000 - 8 = 32036 at offset 4 and 32000 at
     * offset 40. Values beyond Integer.MAX_VALUE wrap on the int cast.
     */
    public static void modifyHeaderSize(File wavFile, long dataSize) throws Exception {
        RandomAccessFile wavRaf = new RandomAccessFile(wavFile, "rw");
        wavRaf.seek(4);
        // The RIFF size counts everything after its own 8-byte id and size prefix, hence the
        // header length minus 8 plus the data length.
        wavRaf.write(intToByteArray((int)(44 + dataSize - 8)), 0, 4);

        wavRaf.seek(40);
        wavRaf.write(intToByteArray((int)dataSize), 0, 4);
        wavRaf.close();
    }

}
