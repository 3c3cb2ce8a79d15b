/*
 * Drives PCMUtil's recording thread against Robolectric's ShadowAudioRecord, then converts the
 * captured PCM with PcmToWavUtil. One test stops right after starting and checks that the thread
 * ends and the recorder drops its AudioRecord. The other feeds a fixed byte pattern as the
 * microphone, waits until all of it is read, then stops. It checks that the PCM file holds exactly
 * those bytes and that the WAV wraps them behind a 44-byte header with matching sizes.
 */
package com.czt.mp3recorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cymeno.denoise.wav.WavFileHeader;
import com.cymeno.denoise.wav.WavUtil;
import com.nortalix.host.Host;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/** Recording to PCM from the microphone, then PCM to WAV: two seconds of speech give a two-second WAV. */
@RunWith(RobolectricTestRunner.class)
public class PCMUtilTest {
    /**
     * Two seconds of 16 kHz mono 16-bit audio: 2 x 16000 x 2 = 64000 bytes.
     */
    private static final int SPOKEN = 2 * 32000;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // The source is set through a static method on the shadow, so it is cleared after each
        // test to keep it from feeding the next one.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void stopRightAfterStartEndsTheRecording() throws Exception {
        PCMUtil recorder = new PCMUtil();

        recorder.newThread(tmp.newFile("short.pcm").getPath());
        // The thread is kept before stopping, so the test can join it whatever stopRecord does to
        // the field.
        Thread recording = recorder.mThread;
        recorder.stopRecord();
        // Waits at most five seconds; the isAlive check then tells a finished thread from a
        // timed-out join.
        recording.join(5000);

        assertFalse(recording.isAlive());
        assertNull(recorder.mAudioRecord);
    }

    @Test
    public void recordedPcmBecomesAWavOfTheSameLength() throws Exception {
        byte[] voice = new byte[SPOKEN];
        // A varied pattern (i * 31 mod 251), so a lost, doubled or reordered byte shows up in the
        // comparison.
        for (int i = 0; i < voice.length; i++) voice[i] = (byte) (i * 31 % 251);
        AtomicInteger given = new AtomicInteger();
        // the microphone hears two seconds of speech, then nothing more; as on a phone, a read waits
        // for sound, so the recorder is stopped while its thread waits in a read
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int from = given.get();
                // Hands out at most what is left of SPOKEN; once everything is given, n is 0.
                int n = Math.min(size, SPOKEN - from);
                if (n == 0) {
                    try {
                        // Sleeps before returning 0 to imitate a read that waits for sound. An
                        // interrupt sets the flag again instead of being lost.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    return 0;
                }
                System.arraycopy(voice, from, data, offset, n);
                given.addAndGet(n);
                return n;
            }
        });
        File pcm = tmp.newFile("rec.pcm");
        File wav = new File(tmp.getRoot(), "rec.wav");
        PCMUtil recorder = new PCMUtil();

        recorder.newThread(pcm.getPath());
        // Stops only after every byte was read, so the whole recording has reached the thread.
        assertTrue(Host.waitUntil(() -> given.get() == SPOKEN, 10_000));
        Thread recording = recorder.mThread;
        recorder.stopRecord();
        recording.join(5000);
        // Compared after the join, so the recorder is done writing the file.
        assertArrayEquals(voice, Files.readAllBytes(pcm.toPath()));

        // A one-element array lets the anonymous callback store the result; the assertion below
        // expects the callback to run before convertPcmToWav returns.
        String[] events = new String[1];
        PcmToWavUtil.convertPcmToWav(pcm.getPath(), wav.getPath(), new PcmToWavUtil.IPcmConvertCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
                events[0] = "complete";
            }

            @Override
            public void onError(String msg) {
                events[0] = msg;
            }
        });

        assertEquals("complete", events[0]);
        // 44 header bytes plus 64000 data bytes. The chunk size below is 36 + data, which is the
        // header minus its first 8 bytes.
        assertEquals(44 + SPOKEN, wav.length());
        WavFileHeader h = WavUtil.readHeader(new DataInputStream(new FileInputStream(wav)));
        assertEquals(Arrays.asList("RIFF", 36 + SPOKEN, "WAVE", "fmt ", 1, 1, 16000, 32000, 2, 16, "data", SPOKEN),
                Arrays.asList(h.mChunkID, h.mChunkSize, h.mFormat, h.mSubChunk1ID, (int) h.mAudioFormat,
                        (int) h.mNumChannel, h.mSampleRate, h.mByteRate, (int) h.mBlockAlign,
                        (int) h.mBitsPerSample, h.mSubChunk2ID, h.mSubChunk2Size));
        // two seconds at 32000 bytes a second
        assertEquals(2, h.mSubChunk2Size / h.mByteRate);
        // The bytes after the header must be the recorded bytes unchanged.
        assertArrayEquals(voice, Arrays.copyOfRange(Files.readAllBytes(wav.toPath()), 44, 44 + SPOKEN));
    }
}
