package com.nortalix.lib_base.util;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class RegexUtil {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** 6 to 16 letters and digits, with at least one of each. */
    private static final Pattern PWD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    private static final Pattern NUMBER = Pattern.compile("^[0-9]+$");
    /** Characters that file systems do not accept in a name. */
    private static final Pattern FILE_NAME = Pattern.compile("^[^\\\\/:*?\"<>|\\r\\n]+$");

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    public static boolean isPwd(String text) {
        return text != null && PWD.matcher(text).matches();
    }

    public static boolean isNumber(String text) {
        return text != null && NUMBER.matcher(text).matches();
    }

    /**
     * True for a name that can be used as a file name; "." and ".." are not.
     */
    public static boolean isFileName(String text) {
        return text != null && FILE_NAME.matcher(text).matches() && !text.trim().matches("\\.*");
    }
}
