/*
 * Makes random numbers and strings from one shared SecureRandom, and reads the SHA1 fingerprint of
 * the app's first signing certificate from the package manager.
 */
package com.nortalix.lib_base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.SecureRandom;

public class MiscUtil {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A random number of the given count of digits (no leading zero).
     */
    public static long getRandomInt(int digits) {
        long min = (long) Math.pow(10, digits - 1);
        // nextDouble is below 1, so the result runs from min up to ten times min minus one; for 3
        // digits min is 100 and the result lies in 100..999.
        return min + (long) (RANDOM.nextDouble() * (min * 9));
    }

    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is drawn on its own from the 62 letters and digits.
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * The SHA1 fingerprint of the app's signing certificate, as "AB:CD:..."; "" when unknown.
     */
    @SuppressLint("PackageManagerGetSignatures")
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // Upper-case hex pairs are joined by ':', so a 20-byte SHA1 digest gives 20 pairs;
                // any failure, such as a missing package or algorithm, returns "" through the
                // catch.
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
