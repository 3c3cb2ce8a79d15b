package com.nortalix.lib_base.util;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import com.nortalix.lib_base.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * String checks and the number texts the screens show: prices, storage sizes, hours, masked phone
 * numbers. Storage amounts from the server are kilobytes.
 */
public class BaseStringUtil {
    /** Server language codes by the index of the language lists (0 Chinese, 1 English, 2 Japanese, 3 Traditional Chinese). */
    private static final String[] LANGUAGES = {"zh-Hans", "en", "ja", "zh-Hant"};
    private static final int MAX_USER_NAME = 10;

    /**
     * True for null, blank text and the text "null".
     */
    public static boolean isStringEmpty(String str) {
        return str == null || str.trim().isEmpty() || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isStringNotEmpty(String str) {
        return !isStringEmpty(str);
    }

    /**
     * Removes every space, tab and line break, e.g. from a phone number typed in groups.
     */
    public static String replaceBlank(String str) {
        return str == null ? "" : str.replaceAll("\\s", "");
    }

    /**
     * Removes line breaks and tabs, keeping spaces.
     */
    public static String replaceBlock(String str) {
        return str == null ? "" : str.replaceAll("[\\t\\r\\n]", "");
    }

    /**
     * Keeps the first 3 and last 4 digits: "13812345678" gives "138****5678". Shorter texts are
     * returned as they are.
     */
    public static String phoneNoShow(String phone) {
        if (phone == null || phone.length() < 8) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * For a TextWatcher on a phone field: regroups the digits as "138 1234 5678" and keeps the
     * cursor after the digit just typed.
     */
    public static void refreshPhone(EditText editText, CharSequence s, int start, int before, int count) {
        if (s == null) {
            return;
        }
        String digits = replaceBlank(s.toString());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        String text = sb.toString();
        if (text.equals(s.toString())) {
            return;
        }
        int typedDigits = replaceBlank(s.subSequence(0, Math.min(s.length(), start + count)).toString()).length();
        int cursor = typedDigits + (typedDigits > 7 ? 2 : typedDigits > 3 ? 1 : 0);
        editText.setText(text);
        editText.setSelection(Math.min(cursor, text.length()));
    }

    /**
     * A nickname for display: more than 10 characters are cut to 10 and "...".
     */
    public static String getUserName(String name) {
        if (name == null) {
            return "";
        }
        return name.length() > MAX_USER_NAME ? name.substring(0, MAX_USER_NAME) + "..." : name;
    }

    /**
     * The server language code for a language index; the first one for an unknown index.
     */
    public static String getLanguage(int index) {
        return index >= 0 && index < LANGUAGES.length ? LANGUAGES[index] : LANGUAGES[0];
    }

    public static void putTextIntoClip(Context context, String text) {
        copy(context, text);
        ToastUtil.showTextToast(context, R.string.copy_success);
    }

    public static void putTextIntoClipShowCenter(Context context, String text) {
        copy(context, text);
        ToastUtil.showNotic(context, R.string.copy_success);
    }

    private static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
    }

    /**
     * True for devices the app works with: audio devices (recorders, headsets) and BLE devices.
     */
    public static boolean isBTContains(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        BluetoothClass cls = device.getBluetoothClass();
        return device.getType() == BluetoothDevice.DEVICE_TYPE_LE
                || (cls != null && cls.getMajorDeviceClass() == BluetoothClass.Device.Major.AUDIO_VIDEO);
    }

    /**
     * Digits grouped by thousands: "1234567" gives "1,234,567". Texts that are no number are
     * returned as they are.
     */
    public static String addComma(String number) {
        return addComma(number, 0);
    }

    public static String addComma(String number, int decimals) {
        try {
            return addComma(new BigDecimal(number.trim()).doubleValue(), decimals);
        } catch (RuntimeException e) {
            return number == null ? "" : number;
        }
    }

    private static String addComma(double number, int decimals) {
        StringBuilder pattern = new StringBuilder("#,##0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('0');
            }
        }
        return new DecimalFormat(pattern.toString()).format(number);
    }

    /**
     * A price with at most two decimals and no trailing zeros: 19.90 gives "19.9", 20.00 "20".
     */
    public static String getWithoutZeroPrice(double price) {
        return stripZeros(new BigDecimal(String.valueOf(price)).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    /**
     * The same with the yuan sign: "¥19.9".
     */
    public static String getWithoutZeroPriceYuan(double price) {
        return "¥" + stripZeros(new BigDecimal(String.valueOf(price)).setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    /**
     * One decimal at most, without a trailing zero: 2.5 gives "2.5", 90.0 gives "90".
     */
    public static String getOnePointWithoutZero(double value) {
        return stripZeros(new BigDecimal(String.valueOf(value)).setScale(1, BigDecimal.ROUND_HALF_UP));
    }

    private static String stripZeros(BigDecimal value) {
        BigDecimal stripped = value.stripTrailingZeros();
        return stripped.scale() < 0 ? stripped.setScale(0).toPlainString() : stripped.toPlainString();
    }

    /**
     * Seconds as hours with one decimal at most and the unit: 5400 and "h" give "1.5h".
     */
    public static String getHourStr(long seconds, String unit) {
        return getOnePointWithoutZero(seconds / 3600f) + unit;
    }

    /**
     * Megabytes as "500MB", or "1.5GB" from 1024 on.
     */
    public static String MbFormat(long mb) {
        if (mb >= 1024) {
            return getOnePointWithoutZero(mb / 1024f) + "GB";
        }
        return mb + "MB";
    }

    /**
     * Bytes as megabytes with two decimals, e.g. "1.50MB".
     */
    public static String bToMb(long bytes) {
        return String.format(Locale.US, "%.2fMB", bytes / 1024f / 1024f);
    }

    public static String kbToMb(double kb) {
        return String.format(Locale.US, "%.2fMB", kb / 1024);
    }

    public static String kbToGb(long kb) {
        return String.format(Locale.US, "%.2fGB", kb / 1024f / 1024f);
    }

    /**
     * A storage amount sent as text (kilobytes, possibly with decimals); 0 for empty or bad text.
     */
    public static long usedStorage(String kb) {
        if (isStringEmpty(kb)) {
            return 0;
        }
        try {
            return new BigDecimal(kb.trim()).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long totalStorage(String kb) {
        return usedStorage(kb);
    }

    /**
     * Used storage as a whole percentage of the total, 0..100; 0 when there is no total.
     */
    public static int percentStorage(String used, String total) {
        long t = totalStorage(total);
        if (t <= 0) {
            return 0;
        }
        return (int) Math.min(100, Math.max(0, usedStorage(used) * 100 / t));
    }

    /**
     * 16-bit PCM samples as little-endian bytes.
     */
    public static byte[] shortArr2byteArr(short[] samples, int length) {
        byte[] bytes = new byte[length * 2];
        for (int i = 0; i < length; i++) {
            bytes[i * 2] = (byte) (samples[i] & 0xff);
            bytes[i * 2 + 1] = (byte) ((samples[i] >> 8) & 0xff);
        }
        return bytes;
    }
}
