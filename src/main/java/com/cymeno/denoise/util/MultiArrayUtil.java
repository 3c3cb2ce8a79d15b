/*
 * Reshapes float vectors for a model interface between flat arrays of 512 or 257 values and nested
 * shapes [1][1][512], [1][1][257] and [1][2][128][2]. The flattening methods read the nested
 * input. The building methods check the input length first; on a mismatch they log an error
 * through LogUtil and return null, so callers must handle null.
 */
package com.cymeno.denoise.util;

import java.lang.reflect.Array;

public class MultiArrayUtil {
    /**
     * 此方法将3维数组降维为1维数组
     */
    public static float[] convert_1_1_512_to_512(float[][][] arr){
        // Returns the inner row object itself rather than a copy, so writes to the result show up
        // in arr. Only arr[0][0] is read.
        return arr[0][0];
    }

    /**
     * 将1维长度为512的数组变为3维数组
     */
    public static float[][][] convert_512_to_1_1_512(float[] target){
        int targetLength = target.length;
        if(targetLength!=512){
            LogUtil.e("convert_512_to_1_1_512 参数长度错误, targetLength="+targetLength+" != 512");
            return null;
        }
        int index = 0;
        float[] oneArray = new float[target.length];
        // Both preallocated inner rows are placeholders that the loop overwrites, so the result
        // wraps the fresh copy oneArray and never aliases target.
        float[][] twoArray = (float[][]) Array.newInstance(float.class, 1, 1);
        float[][][] threeArray = (float[][][]) Array.newInstance(float.class, 1, 1, target.length);
        for (int i = 0; i < target.length; i++) {
            oneArray[index] = target[i];
            index++;
            // This is true only on the last iteration, since the length check above fixes the
            // count at 512.
            if(index ==512){
                twoArray[0] = oneArray;
                threeArray[0] = twoArray;
            }
        }
        return threeArray;
    }

    /**
     * 此方法将3维数组降维为1维数组
     */
    public static float[] convert_1_1_257_to_257(float[][][] arr){
        // Like the 512 version, this returns arr[0][0] itself with no copy.
        return arr[0][0];
    }

    /**
     * 此方法将4维数组降维为1维数组
     */
    public static float[] convert_1_2_128_2_to_512(float[][][][] arr){
        // Copies in row-major order with the last index changing fastest. For example,
        // arr[0][1][0][1] lands at index 1*256 + 0*2 + 1 = 257. Total input beyond 512 elements
        // throws ArrayIndexOutOfBoundsException, and fewer elements leave trailing zeros.
        float[][][] twoArray = arr[0];
        float[] oneArray = new float[512];
        int index = 0;
        for(int i = 0; i < twoArray.length; i++){
            float[][] tempTwoArray = twoArray[i];
            for(int j = 0; j < tempTwoArray.length ; j++){
                float[] tempOneArray = tempTwoArray[j];
                for(int k = 0; k < tempOneArray.length ; k++){
                    oneArray[index] = tempOneArray[k];
                    index++;
                }
            }
        }
        return oneArray;
    }

    /**
     * 将1维长度为257的数组变为3维数组
     */
    public static float[][][] convert_257_to_1_1_257(float[] target){
        int targetLength = target.length;
        if(targetLength!=257){
            LogUtil.e("convert_1_to_1_1_257 参数长度错误, targetLength="+targetLength+" != 257");
            return null;
        }
        int index = 0;
        float[] oneArray = new float[target.length];
        float[][] twoArray = (float[][]) Array.newInstance(float.class, 1, 1);
        float[][][] threeArray = (float[][][]) Array.newInstance(float.class, 1, 1, target.length);
        for (int i = 0; i < target.length; i++) {
            oneArray[index] = target[i];
            index++;
            // This fires only once, on the last of the 257 elements, and puts the copied row into
            // the result.
            if(index ==257){
                twoArray[0] = oneArray;
                threeArray[0] = twoArray;
            }
        }
        return threeArray;
    }

    /**
     * 将1维长度为512的数组变为4维数组,1*2*128*2
     */
    public static float[][][][] convert_512_to_1_2_128_2(float[] target){
        int targetLength = target.length;
        // 2 * 128 * 2 = 512, the same element count as the flat 512 form.
        int dimLength = 2 * 128 * 2;
        if (targetLength != dimLength) {
            LogUtil.e("convert_1_to_1_2_128_2 参数长度错误, targetLength=" + targetLength + " != " + dimLength);
            return null;
        }
        int i0=0;
        int i1=0;
        int i2=0;
        float[] oneArray = new float[2];
        float[][] twoArray = new float[128][];
        // The [2][128][1] rows are placeholders; each block is replaced by a full twoArray before
        // it is used.
        float[][][] threeArray = (float[][][]) Array.newInstance(float.class, 2, 128,1);
        float[][][][] fourArray = (float[][][][]) Array.newInstance(float.class, 1, 2, 128,2);
        // i0, i1 and i2 count positions in the pair, the row and the block. Element target[i] ends
        // up at fourArray[0][i/256][(i/2)%128][i%2]; for example, i = 257 goes to [0][1][0][1].
        for (int i =0;i<dimLength;i++) {
            oneArray[i0] = target[i];
            i0++;
            if(i0 == 2){
                twoArray[i1] = oneArray;
                // A new pair array is made for each row so that rows do not share storage.
                oneArray = new float[2];
                i1++;
                if(i1 == 128){
                    threeArray[i2] = twoArray;
                    twoArray = new float[128][];
                    i2++;
                    if(i2 == 2){
                        fourArray[0] = threeArray;
                        // Runs after the 512th element, when both blocks have been attached to
                        // fourArray, and resets every counter.
                        threeArray =  (float[][][]) Array.newInstance(float.class, 2, 128,1);
                        i0=0;i1=0;i2=0;
                    }else {
                        i0=0;i1=0;
                    }
                }else {
                    i0=0;
                }
            }
        }
        return fourArray;
    }

}
