/*
 * Converts FUNCTION_MENU lists to and from comma-joined name strings and integer type lists; the
 * Android version decides between the stream and loop paths.
 */
package com.nortalix.common.util;

import android.os.Build;

import com.nortalix.common.model.MyEnum.FUNCTION_MENU;
import com.nortalix.lib_base.util.BaseStringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class MenuOperateUtil {

    public static String listToString(List<FUNCTION_MENU> menuList) {
        // Example: [A, B] gives "A,B" on either path, and an empty list gives "". The loop trims
        // the trailing comma only when something was added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return String.join(",", menuList.stream().map(item->item.toString()).toArray(String[]::new));
        }else {
            StringBuilder sb = new StringBuilder();
            for (FUNCTION_MENU menu : menuList) {
                sb.append(menu.name()).append(",");
            }
            String string = sb.toString();
            return string.isEmpty() ? string : string.substring(0, string.length() - 1);
        }

    }

    public static List<FUNCTION_MENU> typeListToMenuList(List<Integer> typeList) {
        List<FUNCTION_MENU>  menu_list = new ArrayList<>();
        for (Integer item : typeList) {
            // Types that getFunction maps to null are dropped, so the result can be shorter than
            // the input.
            FUNCTION_MENU function = FUNCTION_MENU.getFunction(item);
            if (function != null) {
                menu_list.add(function);
            }
        }
        return menu_list;
    }

    public static List<Integer> menuListToTypeList(List<FUNCTION_MENU> menu_list) {
        List<Integer>  typeList = new ArrayList<>();
        for (FUNCTION_MENU item : menu_list) {
            typeList.add(item.type);
        }
        return typeList;
    }

    public static List<FUNCTION_MENU> stringToList(String menuString, List<FUNCTION_MENU> defaultList) {
        // A null or empty string returns the caller's defaultList object itself, not a copy.
        if (BaseStringUtil.isStringEmpty(menuString)) {
            return defaultList;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Each piece must exactly match a constant name, with no trimming, because valueOf
                // throws IllegalArgumentException for any other text, such as " B" or an empty
                // piece.
                return Arrays.stream(menuString.split(","))
                        .map((e) -> Enum.valueOf(FUNCTION_MENU.class, e))
                        .collect(Collectors.toList());
            } else {
                String[] value = menuString.split(",");
                List<FUNCTION_MENU> result = new ArrayList<>(value.length);
                for (String name : value) {
                    result.add(FUNCTION_MENU.valueOf(name));
                }
                return result;
            }
        }
    }

    /**
     * Empty input gives a new, empty, mutable list.
     */
    public static List<FUNCTION_MENU> stringToList(String menuString) {
        return stringToList(menuString, new ArrayList<>());
    }
}
