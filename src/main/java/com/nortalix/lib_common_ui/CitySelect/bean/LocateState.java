/*
 * Distinct integer constants for the states of a location lookup.
 */
package com.nortalix.lib_common_ui.CitySelect.bean;

public class LocateState {

    /**
     * 定位状态标识码
     */

    public static final int LOCATING = 111;
    public static final int SUCCESS = 888;
    public static final int FAILED = 666;
    public static final int INIT = 999;

}
