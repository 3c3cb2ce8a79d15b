package com.cymeno.denoise.denoise;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cymeno.denoise.Const;
import com.cymeno.denoise.wav.WavFileHeader;
import com.cymeno.denoise.wav.WavUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The denoise library: a 16 kHz WAV goes block by block through the FFT and the model into a new WAV. */
@RunWith(RobolectricTestRunner.class)
public class TfDenoiseUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A mono 16 kHz 16-bit WAV of the given samples, written with the library's own header. */
    public static File wav(File file, short[] samples) throws Exception {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            WavUtil.writeHeader(out, WavUtil.getDefaultHeader());
            for (short s : samples) {
                out.write(s & 0xff);
                out.write((s >> 8) & 0xff);
            }
        }
        WavUtil.modifyHeaderSize(file, samples.length * 2L);
        return file;
    }

    static short[] samples(File wav) throws IOException {
        byte[] b = Files.readAllBytes(wav.toPath());
        short[] s = new short[(b.length - 44) / 2];
        for (int i = 0; i < s.length; i++) s[i] = (short) ((b[44 + 2 * i] & 0xff) | (b[45 + 2 * i] << 8));
        return s;
    }

    private List<String> denoise(File src, File dest) {
        return denoise(src, dest, null);
    }

    /** As denoise, and runs whileRunning at the job's first progress. */
    private List<String> denoise(File src, File dest, Runnable whileRunning) {
        List<String> events = new ArrayList<>();
        TfDenoiseUtil.getInstance().run(context, src, dest.getAbsolutePath(), new TfDenoiseUtil.IDenoiseListener() {
            @Override
            public void onPrepare() {
                events.add("prepare");
            }

            @Override
            public void onProgress(long progress, long total) {
                events.add(progress + "/" + total);
                if (progress == 0 && whileRunning != null) whileRunning.run();
            }

            @Override
            public void onError(String msg) {
                events.add("error " + msg);
            }

            @Override
            public void onComplete() {
                events.add("complete");
            }
        });
        return events;
    }

    @Test
    public void oneSecondWavIsDenoisedIntoAWavOfTheSameLengthAndFormat() throws Exception {
        short[] in = new short[Const.SAMPLINGRATE];
        for (int i = 0; i < in.length; i++) {
            in[i] = (short) (3000 * Math.sin(2 * Math.PI * 440 * i / Const.SAMPLINGRATE) + (i * 7919 % 601) - 300);
        }
        File src = wav(new File(context.getFilesDir(), "noisy.wav"), in);
        File dest = new File(context.getFilesDir(), "clean.wav");

        List<String> events = denoise(src, dest);

        assertEquals("prepare", events.get(0));
        assertEquals("complete", events.get(events.size() - 1));
        // one progress a block of 128 samples: 16000 / 128 = 125
        assertEquals(125, events.size() - 2);
        assertEquals("0/32000", events.get(1));
        assertEquals("31744/32000", events.get(125));
        assertEquals(src.length(), dest.length());
        WavFileHeader b = WavUtil.readHeader(new DataInputStream(new FileInputStream(dest)));
        assertEquals(Arrays.asList("RIFF", 32036, "WAVE", "fmt ", 1, 1, 16000, 32000, 2, 16, "data", 32000),
                Arrays.asList(b.mChunkID, b.mChunkSize, b.mFormat, b.mSubChunk1ID, (int) b.mAudioFormat,
                        (int) b.mNumChannel, b.mSampleRate, b.mByteRate, (int) b.mBlockAlign,
                        (int) b.mBitsPerSample, b.mSubChunk2ID, b.mSubChunk2Size));
        int loud = 0;
        for (short s : samples(dest)) if (s != 0) loud++;
        assertNotEquals(0, loud);
    }

    /**
     * The framing: each step takes 128 new samples into a 512-sample window and overlap-adds the
     * window's output, so an impulse comes out block_len - block_shift = 384 samples later, summed
     * from the 4 windows that held it. The model stand-in passes its inputs through, so the mask is
     * the magnitude itself and each window gives the impulse squared: 4 x 0.25^2 = 0.25 of full scale.
     */
    @Test
    public void impulseComesOutOneWindowLaterSummedOverFourShifts() throws Exception {
        short[] expected = new short[4 * Const.block_shift];
        expected[Const.block_len - Const.block_shift] = 8192;
        assertArrayEquals(expected, denoiseImpulse("impulse", (short) 8192));
    }

    /** A click louder than half of full scale comes out squared past full scale, and is clipped there. */
    @Test
    public void loudClickIsClippedAtFullScale() throws Exception {
        assertEquals(Short.MAX_VALUE, denoiseImpulse("click", (short) 24576)[Const.block_len - Const.block_shift]);
    }

    /** Denoises four shifts of silence that start with one sample at the given level, and returns the output. */
    private short[] denoiseImpulse(String name, short level) throws Exception {
        short[] in = new short[4 * Const.block_shift];
        in[0] = level;
        File src = wav(new File(context.getFilesDir(), name + ".wav"), in);
        File dest = new File(context.getFilesDir(), name + "_out.wav");

        assertEquals("complete", denoise(src, dest).get(4 + 1));
        return samples(dest);
    }

    @Test
    public void secondJobWhileOneRunsIsRefusedAndTheFirstCompletes() throws Exception {
        File src = wav(new File(context.getFilesDir(), "first.wav"), new short[4 * Const.block_shift]);
        File dest = new File(context.getFilesDir(), "first_out.wav");
        File src2 = wav(new File(context.getFilesDir(), "second.wav"), new short[Const.block_shift]);
        File dest2 = new File(context.getFilesDir(), "second_out.wav");
        List<String> second = new ArrayList<>();

        // the second job is asked for while the first one runs
        List<String> events = denoise(src, dest, () -> second.addAll(denoise(src2, dest2)));

        assertEquals(Arrays.asList("error Noise reduction is already running"), second);
        assertEquals(4 + 2, events.size());
        assertEquals(Arrays.asList("prepare", "complete"), Arrays.asList(events.get(0), events.get(4 + 1)));
        assertEquals(src.length(), dest.length());
        assertTrue(!dest2.exists());
    }

    @Test
    public void wavNotAt16kHzIsRefusedAndNoOutputIsLeft() throws Exception {
        File src = new File(context.getFilesDir(), "cd.wav");
        WavFileHeader header = WavUtil.getDefaultHeader();
        header.mSampleRate = 44100;
        header.mByteRate = 88200;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(src))) {
            WavUtil.writeHeader(out, header);
            out.write(new byte[1024]);
        }
        File dest = new File(context.getFilesDir(), "cd_out.wav");

        List<String> events = denoise(src, dest);

        assertEquals(Arrays.asList("prepare", "error Only 16 kHz 16-bit mono WAV audio is supported"), events);
        assertTrue(!dest.exists());
        // the job is over: the next one runs
        assertEquals("complete", denoise(wav(src, new short[128]), dest).get(2));
    }
}
