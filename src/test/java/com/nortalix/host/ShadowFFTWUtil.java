package com.nortalix.host;

import com.cymeno.denoise.fft.ComplexList;
import com.cymeno.denoise.fft.FFTWUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's Java body for the denoise library's JNI FFT (libdenoise does not load on the JVM): a real FFT
 * of a block of n samples into its n/2 + 1 bins, each {re, im}, and the inverse from the bins' real and
 * imaginary parts back to n samples, scaled by 1/n so that IFFT(FFT(x)) gives x again.
 */
@Implements(FFTWUtil.class)
public class ShadowFFTWUtil {

    /** The library is not loaded: the native methods have their bodies here. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static ComplexList FFT(double[] realList) {
        int n = realList.length;
        ComplexList out = new ComplexList();
        for (int k = 0; k <= n / 2; k++) {
            double re = 0;
            double im = 0;
            for (int t = 0; t < n; t++) {
                double a = -2 * Math.PI * ((long) k * t % n) / n;
                re += realList[t] * Math.cos(a);
                im += realList[t] * Math.sin(a);
            }
            out.setList(new double[]{re, im});
        }
        return out;
    }

    @Implementation
    protected static double[] IFFT(double[] xa, double[] xp) {
        int bins = xa.length;
        int n = 2 * (bins - 1);
        double[] out = new double[n];
        for (int t = 0; t < n; t++) {
            double sum = xa[0] + xa[bins - 1] * (t % 2 == 0 ? 1 : -1);
            for (int k = 1; k < bins - 1; k++) {
                double a = 2 * Math.PI * ((long) k * t % n) / n;
                sum += 2 * (xa[k] * Math.cos(a) - xp[k] * Math.sin(a));
            }
            out[t] = sum / n;
        }
        return out;
    }
}
