/*
 * Carries a result code and message, defaulting to 0 and an empty string.
 */
package com.nortalix.lib_common_ui.CitySelect.bean;

public class BaseBean {
    public int code=0;
    public String msg="";
}
