/*
 * Builds request frames through the send manager and checks each payload's layout, checks that the
 * Wi-Fi manager builds the same list request byte for byte, and feeds reply frames into the byte
 * parser to check what DataHandle keeps. `payload` verifies a frame's header and checksum before
 * returning its payload. `reply` builds a frame the same way in reverse and is shared with the
 * screen tests. `field` reads a fixed-width, zero-padded string.
 */
package com.nortalix.jvc.device.parse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.parse.ParseManagerForByte;
import com.nortalix.common.parse.SendManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * The recorder's binary frames (0xAA, command, payload length, payload, checksum): the requests the device screens
 * send read back to what they ask, and the recorder's answers are kept for the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderFramesTest {

    @Test
    public void requestFramesReadBackToWhatTheyAsk() {
        SendManager send = SendManager.getInstance();

        ByteBuffer info = payload(send.cmdDeviceInfo((byte) 1, "1001"), SendManager.CMD_DEVICE_INFO);
        // The info payload is the user id as an int, the given byte and a zero int: nine bytes in
        // all.
        assertEquals(1001, info.getInt());
        assertEquals(1, info.get());
        assertEquals(0, info.getInt());
        assertEquals(0, info.remaining());

        ByteBuffer play = payload(send.cmdRecordPlay((byte) 1, "1001", "REC001.wav", new byte[]{0, 0, 1, 2}),
                SendManager.CMD_RECORD_PLAY);
        // Position 9 skips a nine-byte prefix, the same length as the whole info payload.
        play.position(9);
        assertEquals("REC001.wav", field(play, SendManager.FILE_NAME_LENGTH));
        // The four bytes 0, 0, 1, 2 read back big-endian as 0x0102, which is 258.
        assertEquals(0x0102, play.getInt());

        ByteBuffer delete = payload(send.cmdDelete((byte) 1, List.of("A.wav", "B.wav")), SendManager.CMD_RECORD_DELETE);
        delete.position(9);
        // A count byte comes before the names, each padded to FILE_NAME_LENGTH.
        assertEquals(2, delete.get());
        assertEquals("A.wav", field(delete, SendManager.FILE_NAME_LENGTH));
        assertEquals("B.wav", field(delete, SendManager.FILE_NAME_LENGTH));

        ByteBuffer wifi = payload(send.cmdWifi((byte) 1, "Home", "secret", 1001), SendManager.CMD_WIFI_CONFIG);
        assertEquals(1001, wifi.getInt());
        // The name field is 32 bytes wide and the password field 64.
        wifi.position(9);
        assertEquals("Home", field(wifi, 32));
        assertEquals("secret", field(wifi, 64));

        // a recorder on Wi-Fi gets the same frames through the websocket
        assertArrayEquals(send.cmdRecordList((byte) 1, "1001"), WifiSendManagerForByte.getInstance().cmdRecordList((byte) 1, "1001"));
    }

    @Test
    public void recorderAnswersAreKeptForTheScreens() {
        ByteBuffer list = ByteBuffer.allocate(1 + SendManager.FILE_NAME_LENGTH + 8);
        list.put((byte) 1).put(Arrays.copyOf("REC001.wav".getBytes(StandardCharsets.UTF_8), SendManager.FILE_NAME_LENGTH))
                .putInt(1_700_000_000).putInt(95);
        ParseManagerForByte.getInstance().parseBT(reply(SendManager.CMD_RECORD_LIST, list.array()));
        List<AudioInfo> records = DataHandle.getIns().getBtRecordList();
        assertEquals(1, records.size());
        assertEquals("REC001.wav", records.get(0).getTitle());
        // The second int of a list entry becomes the file time; the first is not checked here.
        assertEquals(95, records.get(0).getFiletime());

        ParseManagerForByte.getInstance().parseBT(reply(SendManager.CMD_RECORD_DELETE, new byte[]{1}));
        assertTrue(DataHandle.getIns().isRecordFileDeleteSuccess());
    }

    /** The payload of a frame, after checking its start byte, command, length and checksum. */
    static ByteBuffer payload(byte[] frame, byte cmd) {
        assertEquals(0xAA, frame[0] & 0xFF);
        assertEquals(cmd, frame[1]);
        // Bytes 2 and 3 hold the payload length big-endian; a 300-byte payload has 1 and 44 there,
        // since 300 = 256 + 44.
        int length = ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
        // A frame has five bytes besides the payload: the start byte, the command, two length
        // bytes and the checksum.
        assertEquals(frame.length - 5, length);
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) sum += frame[i] & 0xFF;
        // The checksum is the low eight bits of the unsigned sum of every byte before it.
        assertEquals((byte) sum, frame[frame.length - 1]);
        return ByteBuffer.wrap(Arrays.copyOfRange(frame, 4, 4 + length));
    }

    /** A frame as the recorder sends it. */
    public static byte[] reply(byte cmd, byte[] payload) {
        byte[] frame = new byte[payload.length + 5];
        frame[0] = (byte) 0xAA;
        frame[1] = cmd;
        frame[2] = (byte) (payload.length >> 8);
        frame[3] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 4, payload.length);
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) sum += frame[i] & 0xFF;
        frame[frame.length - 1] = (byte) sum;
        return frame;
    }

    private static String field(ByteBuffer p, int length) {
        byte[] b = new byte[length];
        p.get(b);
        // The loop below stops at the first zero byte or at the field's end, while the whole field
        // has already been consumed, so the buffer sits at the start of the next field.
        int end = 0;
        while (end < length && b[end] != 0) end++;
        return new String(b, 0, end, StandardCharsets.UTF_8);
    }
}
