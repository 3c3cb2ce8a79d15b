/*
 * Checks that a header written with WavUtil's defaults and then patched by modifyHeaderSize holds
 * the expected bytes and reads back as the same fields. The file is written header first, then one
 * second of 16 kHz mono 16-bit silence, and is patched in place afterwards.
 */
package com.cymeno.denoise.wav;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

/** The 44-byte WAV header: written with sizes 0, patched once the data length is known, read back. */
@RunWith(RobolectricTestRunner.class)
public class WavUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void defaultHeaderIsPatchedToTheDataLengthAndReadBack() throws Exception {
        File file = tmp.newFile("one_second.wav");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            WavUtil.writeHeader(out, WavUtil.getDefaultHeader());
            // One second of audio: 16000 samples a second times 2 bytes each gives 32000.
            out.write(new byte[32000]);
        }

        // Called after the try block has closed the stream, so all 32044 bytes are written before
        // the sizes are rewritten.
        WavUtil.modifyHeaderSize(file, 32000);

        byte[] head = Arrays.copyOf(Files.readAllBytes(file.toPath()), 44);
        ByteBuffer expected = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        // Little-endian, as in WAV. The RIFF size counts all bytes after its own 8: 44 - 8 + 32000
        // = 32036. Byte rate is 16000 x 2 = 32000, and block align is 1 channel x 2 bytes = 2.
        expected.put("RIFF".getBytes()).putInt(32036).put("WAVE".getBytes()).put("fmt ".getBytes())
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(32000);
        assertArrayEquals(expected.array(), head);
        // Patching rewrites bytes in place and adds none: 44 header bytes plus 32000 data bytes.
        assertEquals(32044, file.length());

        WavFileHeader h = WavUtil.readHeader(new DataInputStream(new FileInputStream(file)));
        // Same fields in file order, including the fmt size 16. Short fields are widened to int so
        // they equal the Integer literals; a Short would never equal an Integer.
        assertEquals(Arrays.asList("RIFF", 32036, "WAVE", "fmt ", 16, 1, 1, 16000, 32000, 2, 16, "data", 32000),
                Arrays.asList(h.mChunkID, h.mChunkSize, h.mFormat, h.mSubChunk1ID, h.mSubChunk1Size,
                        (int) h.mAudioFormat, (int) h.mNumChannel, h.mSampleRate, h.mByteRate,
                        (int) h.mBlockAlign, (int) h.mBitsPerSample, h.mSubChunk2ID, h.mSubChunk2Size));
    }
}
