/*
 * Converts Chinese text to pinyin with pinyin4j, as whole syllables, one initial per char, or the
 * first char's initial, and upper-cases a leading ASCII letter or digit. The three pinyin methods
 * share one static buffer; each clears it first and returns a new String from it.
 */
package com.nortalix.lib_common_ui.CitySelect.util;

import android.text.TextUtils;

import com.nortalix.lib_base.util.BaseAppUtils;

import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class PinyinUtils {

    public static StringBuffer sb = new StringBuffer();

    /**
     * 获取首字符，字母或数字时转为大写
     *
     * @param pinyin
     * @return
     */
    public static String getFirstLetter(final String pinyin) {
        // Null or empty input gives ""; otherwise only the first char is examined, e.g. "beijing"
        // gives "B" and "北京" gives "北".
        if (TextUtils.isEmpty(pinyin)) return "";
        String c = pinyin.substring(0, 1);
        Pattern p = Pattern.compile("^[A-Za-z0-9]+$");
        if (p.matcher(c).matches()) {
            return c.toUpperCase();
        } else {
            return c;
        }
    }

    /**
     * 提取每个汉字的首字母
     *
     * @param chines
     * @return
     */
    public static String getPinYinHeadChar(String chines) {
        sb.setLength(0);
        char[] cs = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < cs.length; i++) {
            // Chars up to 128 are copied unchanged; others add the first reading's first letter,
            // e.g. "北京a" gives "bja". A char with no reading gets a null array, indexing it
            // throws, and the char is reported and dropped.
            if (cs[i] > 128) {
                try {
                    sb.append(PinyinHelper.toHanyuPinyinStringArray(cs[i], defaultFormat)[0].charAt(0));
                } catch (Exception e) {
                    BaseAppUtils.sentryMessage(e);
                }
            } else {
                sb.append(cs[i]);
            }
        }
        return sb.toString();
    }

    /**
     * 获取拼音首字母
     *
     * @param str
     * @return
     */
    public static String getPinYinFirstLetter(String str) {
        sb.setLength(0);
        // An empty string throws here; a char with no reading is returned as itself.
        char word = str.charAt(0);
        String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(word);
        if (pinyinArray != null) {
            sb.append(pinyinArray[0].charAt(0));
        } else {
            sb.append(word);
        }
        return sb.toString();
    }

    /**
     * 获取每个汉字的拼音
     *
     * @param chines
     * @return
     */
    public static String getPinYin(String chines) {
        sb.setLength(0);
        char[] cs = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < cs.length; i++) {
            if (cs[i] > 128) {
                try {
                    // Adds the whole first reading, lowercase and without tone, e.g. "北京" gives
                    // "beijing"; failures drop the char as above.
                    sb.append(PinyinHelper.toHanyuPinyinStringArray(cs[i], defaultFormat)[0]);
                } catch (Exception e) {
                    BaseAppUtils.sentryMessage(e);
                }
            } else {
                sb.append(cs[i]);
            }
        }
        return sb.toString();
    }
}
