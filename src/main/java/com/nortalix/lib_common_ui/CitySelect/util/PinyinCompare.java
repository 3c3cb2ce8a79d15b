/*
 * Sorts ASCII letters so each uppercase letter comes just before its lowercase form. It maps the
 * letters to float keys, sorts the keys and maps them back. Lookups use the static map, filled
 * once when the class loads.
 */
package com.nortalix.lib_common_ui.CitySelect.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 字母排序工具
 *
 */

public class PinyinCompare {

    static Map<Character, Float> map = new HashMap<>();
    static Map<Character, Float> map1 = new HashMap<>();

    //大写在前
    static {
        for (Character c = 'A'; c < '['; c++) {
            map.put(c, (float) c.hashCode());

        }

        for (Character c = 'a'; c < '{'; c++) {
            map.put(c, (float) c.hashCode() - 32 - (float) 0.5);

        }

        // Map.put replaces earlier entries, so the last two loops set the keys: 'A' is 65.0 and
        // 'a' is 97 - 32 + 0.5 = 65.5, between 'A' and 'B' (66.0).
        for (Character c = 'A'; c < '['; c++) {
            map.put(c, (float) c.hashCode());

        }

        for (Character c = 'a'; c < '{'; c++) {
            map.put(c, (float) c.hashCode() - 32 + (float) 0.5);

        }
    }

    /**
     * List按字典排序
     *
     * @param ar
     * @return
     */
    public List addList(char[] ar) {
        List list = new ArrayList();// 创建ArrayList对象
        for (int i = 0; i < ar.length; i++) {
            list.add(map.get(ar[i]));
        }
        List list1 = new ArrayList();
        // Only A–Z and a–z have keys; any other char adds null and the sort throws
        // NullPointerException.
        Collections.sort(list);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str = it.next().toString();
            // Whole keys are uppercase letters cast back; half keys undo the shift. Example:
            // ['b','A','a'] gives 66.5, 65.0, 65.5, which are sorted and returned as A, a, b.
            if (str.endsWith(".0")) {
                Float f = Float.parseFloat(str);
                list1.add((char) (int) (float) f);
            } else {
                Float f = Float.parseFloat(str);
                list1.add((char) (int) (f - 0.5 + 32));
            }
        }
        return list1;
    }

    /**
     * 根据传入的值转换成字典顺序
     *
     * @param ar
     * @return
     */
    public List addList1(char[] ar) {
        List list = new ArrayList();// 创建ArrayList对象
        for (int i = 0; i < ar.length; i++) {
            list.add(map.get(ar[i]));
        }
        List list1 = new ArrayList();
        // Same round trip without the sort, so the letters come back in input order.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String str = it.next().toString();
            if (str.endsWith(".0")) {
                Float f = Float.parseFloat(str);
                list1.add((char) (int) (float) f);
            } else {
                Float f = Float.parseFloat(str);
                list1.add((char) (int) (f - 0.5 + 32));
            }
        }
        return list1;
    }

}
