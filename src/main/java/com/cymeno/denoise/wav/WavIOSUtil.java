/*
 * Reads and writes WAV headers through WavFileHeader, with all numeric fields in little-endian
 * order. readHeader expects one extra chunk between "WAVE" and "fmt " and another between the
 * format fields and the data chunk. It logs each extra chunk's id and size and skips its body
 * without storing it. writeHeader emits only the fields held in WavFileHeader, with no extra
 * chunks between them.
 */
package com.cymeno.denoise.wav;

import com.cymeno.denoise.util.LogUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WavIOSUtil {
	
    /**
     * writeBytes writes only the low byte of each char, so every id string must be exactly four
     * ASCII characters to keep later fields aligned.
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

    public static WavFileHeader readHeader(DataInputStream wavStream) throws IOException {
        WavFileHeader header = new WavFileHeader();
        byte[] intBuffer = new byte[4];
        byte[] shortBuffer = new byte[2];

        // Each four-character id is built from single bytes cast to char, with no validation of
        // the value read.
        header.mChunkID =   "" + (char) wavStream.readByte() + (char) wavStream.readByte()
                + (char) wavStream.readByte() + (char) wavStream.readByte();
        LogUtil.d("Read file chunkID:" + header.mChunkID);
        wavStream.readFully(intBuffer);
        header.mChunkSize = byteArrayToInt(intBuffer);
        LogUtil.d("Read file chunkSize:" + header.mChunkSize);
        header.mFormat = "" + (char) wavStream.readByte() + (char) wavStream.readByte()
                + (char) wavStream.readByte() + (char) wavStream.readByte();
        LogUtil.d("Read file format:" + header.mFormat);
        // Requires a chunk at this point. If "fmt " followed "WAVE" directly, it would be taken as
        // this chunk and skipped, and every later field would be misread.
        String junkStr = "" + (char) wavStream.readByte() + (char) wavStream.readByte()
                + (char) wavStream.readByte() + (char) wavStream.readByte();
        LogUtil.i("junkStr: " + junkStr);
        wavStream.readFully(intBuffer); // get length of junk
        int junkSize = byteArrayToInt(intBuffer);
        LogUtil.i("junkSize: " + junkSize);
        skipChunk(wavStream, junkSize); // read junk

        header.mSubChunk1ID = "" + (char) wavStream.readByte() + (char) wavStream.readByte()
                + (char) wavStream.readByte() + (char) wavStream.readByte();
        LogUtil.d("Read fmt chunkID:" + header.mSubChunk1ID);
        wavStream.readFully(intBuffer);
        // The fmt size is only logged; exactly 16 bytes of format fields are read after it, so any
        // extra fmt bytes are not skipped.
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

        // A second intermediate chunk is required before the data chunk; its id and size are
        // logged and its body is skipped.
        String FLLR = "" + (char) wavStream.readByte() + (char) wavStream.readByte()
                + (char) wavStream.readByte() + (char) wavStream.readByte();
        LogUtil.i("Read FLLR :" + FLLR);
        wavStream.readFully(intBuffer);
        int FLLRSize = byteArrayToInt(intBuffer);
        LogUtil.i("Read FLLRSize: " + FLLRSize);
        skipChunk(wavStream, FLLRSize); // read FLLR

        // After this, the stream is positioned at the first sample byte, ready for the caller to
        // read audio data.
        header.mSubChunk2ID = "" + (char) wavStream.readByte() + (char) wavStream.readByte()
                + (char) wavStream.readByte() + (char) wavStream.readByte();
        LogUtil.d("Read data chunkID:" + header.mSubChunk2ID);
        wavStream.readFully(intBuffer);
        header.mSubChunk2Size = byteArrayToInt(intBuffer);
        LogUtil.d("Read data chunkSize:" + header.mSubChunk2Size);
        LogUtil.d("Read wav head success !");
        return header;
    }
    
    /**
     * Sizes are unsigned on disk but read as signed ints, so a size field of FF FF FF FF becomes
     * -1 and is rejected here rather than passed to skipBytes.
     */
    private static void skipChunk(DataInputStream wavStream, int size) throws IOException {
        if (size < 0) {
            throw new IOException("Invalid chunk size: " + size);
        }
        wavStream.skipBytes(size);
    }

    /*
     * Convert byte[] to short
     * */
    public static short byteArrayToShort(byte[] b) 
    {
        // Little-endian: the bytes {0x10, 0x00} give 16. The array must hold at least 2 bytes or
        // getShort throws BufferUnderflowException.
        return  ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }

    /*
     * Convert byte[] to int
     * */
    public static int byteArrayToInt(byte[] b) 
    {
        // Little-endian: the bytes {0x80, 0x3E, 0x00, 0x00} give 0x3E80 = 16000.
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }
    
    /*
     * Convert an integer to byte array
     * */
    public static byte[] intToByteArray(int number)
    {
        // Produces the 4-byte little-endian form that byteArrayToInt reverses, so 16000 becomes
        // {0x80, 0x3E, 0x00, 0x00}.
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(number).array();
    }
    
    /*
     * Convert a short integer to byte array
     * */
    public static byte[] shortToByteArray(short number)
    {
        // Produces the 2-byte little-endian form that byteArrayToShort reverses, so 1 becomes
        // {0x01, 0x00}.
        return ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(number).array();
    }

}
