package com.cymeno.denoise;

public class Const {

    /**
     * 257 is 512 / 2 + 1, the number of distinct bins in a real FFT over one 512-sample block.
     */
    public static final int fft_out_size = 257;
    public static final int block_len = 512;
    /**
     * Each step takes 128 new samples, so two consecutive 512-sample windows share 384 samples.
     */
    public static final int block_shift = 128;
    public static final int BLOCK_SIZE = block_len / 2;
    public static final int FRAMESIZE = block_shift * 4; //512
    public static final int TOTALLENGTH = FRAMESIZE + block_shift; // 640
    public static final int SAMPLINGRATE = 16000;
    public static final String MODEL_1_PATH = "model_quant_1.tflite";
    public static final String MODEL_2_PATH = "model_quant_2.tflite";
    public static final float SAMPLE_SCALE = 32767f;
}
