package com.cymeno.denoise.fft;

/**
 * 描述：FFTW 快速傅里叶变换
 */
public class FFTWUtil {
    static {
        // Loading happens when the class initializes, before any native call is made.
        System.loadLibrary("denoise");
    }


    // fft 语音信号 -> 频率域
    public native static ComplexList FFT(double[] realList);

    // ifft 频率域 -> 语音信号
    public native static double[] IFFT(double[] xa, double[] xp);

}
