/*
 * Keeps a process-wide, in-memory map from memo id to calendar event id in a static HashMap, so it
 * starts empty again whenever the process restarts.
 */
package com.nortalix.memo.util;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MemoCalendarIdManager {
    // 存储 memoId -> calendarEventId 的映射
    private static Map<Long, Long> memoToCalendarIds = new HashMap<>();
    
    /**
     * 添加映射
     */
    public static void addMemoCalendarId(long memoId, long calendarId) {
        memoToCalendarIds.put(memoId, calendarId);
    }
    
    /**
     * 移除映射
     */
    public static void removeMemoCalendarId(long memoId) {
        memoToCalendarIds.remove(memoId);
    }
    
    /**
     * 获取指定memoId对应的calendarEventId
     */
    public static long getCalendarId(long memoId) {
        // Returns -1 when the memo has no mapping.
        return memoToCalendarIds.getOrDefault(memoId, -1L);
    }
    
    /**
     * 获取所有映射的memoId
     */
    public static Set<Long> getAllMemoIds() {
        // Returns the map's live key view, so removing from it removes mappings and later
        // additions show up in it.
        return memoToCalendarIds.keySet();
    }
    
    /**
     * 获取所有映射的calendarEventId
     */
    public static Set<Long> getAllCalendarIds() {
        // Values are copied into a new set, so equal event ids collapse into one entry.
        return new HashSet<>(memoToCalendarIds.values());
    }
    
    /**
     * 检查是否包含指定的memoId
     */
    public static boolean containsMemoId(long memoId) {
        return memoToCalendarIds.containsKey(memoId);
    }
}
