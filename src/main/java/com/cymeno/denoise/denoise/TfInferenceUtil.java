package com.cymeno.denoise.denoise;

import static com.cymeno.denoise.Const.SAMPLE_SCALE;
import static com.cymeno.denoise.Const.block_len;
import static com.cymeno.denoise.Const.block_shift;
import static com.cymeno.denoise.Const.fft_out_size;

import android.content.Context;

import com.cymeno.denoise.fft.ComplexList;
import com.cymeno.denoise.fft.FFTWUtil;
import com.cymeno.denoise.util.MultiArrayUtil;
import com.cymeno.denoise.util.Short2ByteUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateful per-stream denoiser. It keeps a 512-sample input window, an overlap-add output buffer
 * and both models' recurrent states between calls, so blocks must arrive in order and one instance
 * serves one stream.
 */
public class TfInferenceUtil {

    private TfManager mTfManager;
    private float[][][][] reuse_model1_input_1 = null;
    private float[][][][] reuse_model2_input_1 = null;
    private double[] old_in_buffer = null;
    private float[] old_out_buffer = null;

    public void init(Context context) {

        if (mTfManager == null) {
            mTfManager = new TfManager();
            mTfManager.init(context);
        }
    }

    public void destroy() {
        reuse_model1_input_1 = null;
        reuse_model2_input_1 = null;
        old_in_buffer = null;
        old_out_buffer = null;

        if (mTfManager != null) mTfManager.destroy();
        mTfManager = null;
    }

    /**
     * Uses only the first 128 samples of inAudio, so it needs at least that many. Each call emits
     * 128 samples, each passed to the listener as its own 2-byte buffer.
     */
    public void execute(short[] inAudio, final IDenoiseListener listener) throws Exception {
        float[] in_buffer = new float[block_shift];
        for (int i = 0; i < block_shift; i++) {
            // Scales 16-bit samples to about [-1, 1]; for example, 16384 becomes about 0.5.
            in_buffer[i] = inAudio[i] / SAMPLE_SCALE;
        }
        if (old_in_buffer == null) {
            old_in_buffer = new double[block_len];
        }
        // Moves the window left by 128 and puts the new samples at 384..511. The first call starts
        // from zeros.
        double[] temp = new double[block_len];
        for (int i = 0; i < block_len - block_shift; i++) {
            temp[i] = old_in_buffer[i + block_shift];
        }

        for (int i = 0; i < block_shift; i++) {
            temp[i + block_len - block_shift] = in_buffer[i];
        }
        old_in_buffer = temp;

        ComplexList stft_dat = FFTWUtil.FFT(old_in_buffer);

        float[] mag = new float[fft_out_size];
        float[] angle = new float[fft_out_size];
        // Only bins 0..256 are read, the non-redundant half of the 512-point spectrum.
        for (int i = 0; i < fft_out_size; i++) {
            double[] d = stft_dat.getList().get(i);
            mag[i] = (float) Math.sqrt(d[0] * d[0] + d[1] * d[1]);
            angle[i] = (float) Math.atan2(d[1], d[0]);
        }

        float[][][] in_mag = MultiArrayUtil.convert_257_to_1_1_257(mag);

        // Model states start at zero and are replaced by each run's second output, which carries
        // memory from block to block.
        if (reuse_model1_input_1 == null) {
            reuse_model1_input_1 = MultiArrayUtil.convert_512_to_1_2_128_2(new float[512]);
        }

        float[][][] model1_output_0 = new float[1][1][fft_out_size];
        float[][][][] model1_output_1 = new float[1][2][block_shift][2];
        Map<Integer, Object> model1_outputs = new HashMap<>();
        model1_outputs.put(0, model1_output_0);
        model1_outputs.put(1, model1_output_1);
        mTfManager.getInterpreter_1().runForMultipleInputsOutputs(new Object[]{in_mag, reuse_model1_input_1}, model1_outputs);
        reuse_model1_input_1 = (float[][][][]) model1_outputs.get(1);
        float[] out_mask = MultiArrayUtil.convert_1_1_257_to_257((float[][][]) model1_outputs.get(0));
        double[] estimated_magr = new double[fft_out_size];
        double[] estimated_magi = new double[fft_out_size];
        for (int i = 0; i < fft_out_size; i++) {
            // The mask scales the magnitude only; the noisy phase is kept.
            estimated_magr[i] = mag[i] * out_mask[i] * Math.cos(angle[i]);
            estimated_magi[i] = mag[i] * out_mask[i] * Math.sin(angle[i]);
        }

        double[] estimated_block = FFTWUtil.IFFT(estimated_magr, estimated_magi);
        float[] estimated_block32 = new float[block_len];
        for (int i = 0; i < block_len; i++) {
            estimated_block32[i] = (float) estimated_block[i];
        }
        float[][][] estimated_block32r3 = MultiArrayUtil.convert_512_to_1_1_512(estimated_block32);

        if (reuse_model2_input_1 == null) {
            reuse_model2_input_1 = MultiArrayUtil.convert_512_to_1_2_128_2(new float[512]);
        }
        float[][][] model2_output_0 = new float[1][1][block_len];
        float[][][][] model2_output_1 = new float[1][2][block_shift][2];
        Map<Integer, Object> model2_outputs = new HashMap<>();
        model2_outputs.put(0, model2_output_0);
        model2_outputs.put(1, model2_output_1);
        mTfManager.getInterpreter_2().runForMultipleInputsOutputs(new Object[]{estimated_block32r3, reuse_model2_input_1}, model2_outputs);
        reuse_model2_input_1 = (float[][][][]) model2_outputs.get(1);
        float[] out_block = MultiArrayUtil.convert_1_1_512_to_512((float[][][]) model2_outputs.get(0));


        if (old_out_buffer == null) {
            old_out_buffer = new float[block_len];
        }
        // overlap-add: shift the output buffer and add the new block
        for (int i = 0; i < block_len - block_shift; i++) {
            old_out_buffer[i] = old_out_buffer[i + block_shift];
        }
        for (int i = 0; i < block_shift; i++) {
            // The last 128 slots hold no earlier block, so they start at zero before the new block
            // is added.
            old_out_buffer[i + block_len - block_shift] = 0;
        }
        for (int i = 0; i < block_len; i++) {
            old_out_buffer[i] += out_block[i];
        }

        short[] res = new short[block_shift];
        for (int i = 0; i < block_shift; i++) {
            // Converts back to 16-bit; 1.0 gives 32767. Values beyond the 16-bit range are clipped.
            res[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, old_out_buffer[i] * SAMPLE_SCALE));
            byte[] byteBuffer = Short2ByteUtil.shortToByte(res[i]);
            listener.onOutput(byteBuffer);
        }
    }

    public interface IDenoiseListener {

        void onOutput(byte[] byteBuffer);
    }
}
