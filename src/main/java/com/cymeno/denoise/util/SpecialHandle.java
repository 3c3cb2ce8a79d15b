/*
 * Converts fixed 640-sample frames between 16-bit PCM shorts and floats scaled by 32767. Inputs
 * shorter than 640 throw ArrayIndexOutOfBoundsException.
 */
package com.cymeno.denoise.util;

public class SpecialHandle {

    public static float[] getFloatsByShorts(short[] shortBuffer){
        float[] floatBuffer = new float[640];
        int index = 0;
        for (int i=0;i<640;i++){
            // Dividing by 32767 maps 32767 to 1.0 and -32768 to slightly below -1.0.
            floatBuffer[i] = shortBuffer[index]/32767.0f;
            index++;
        }
        return floatBuffer;
    }

    public static short[] getShortsByFloats(float[] floatBuffer){
        short[] shortBuffer = new short[640];
        int index = 0;
        for (int i=0;i<640;i++){
            // The value is clamped to the short range before the cast, so 1.5f (49150.5 after
            // scaling) becomes 32767 instead of wrapping.
            shortBuffer[index] = (short)Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, floatBuffer[index] * 32767.0f));
            index++;
        }
        return shortBuffer;
    }

}
