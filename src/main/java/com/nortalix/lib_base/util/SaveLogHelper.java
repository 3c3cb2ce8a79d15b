package com.nortalix.lib_base.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps a day's log file (log_yyyyMMdd.txt) in the folder given to init. Lines are buffered and
 * written once the buffer grows past 4 KB, when a caller asks for it (writeLog with flush), when
 * the file name is read for upload, and on destroy. Nothing is kept before init.
 */
public class SaveLogHelper {
    private static final int FLUSH_SIZE = 4096;
    private static final SaveLogHelper INS = new SaveLogHelper();

    private File dir;
    private final StringBuilder buffer = new StringBuilder();

    private SaveLogHelper() {
    }

    public static SaveLogHelper getIns() {
        return INS;
    }

    public synchronized void init(String dirPath) {
        dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * The name of today's file inside the init folder; pending lines are written first.
     */
    public synchronized String getFileName() {
        flush();
        return "log_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".txt";
    }

    public void writeLog(String type, String msg) {
        writeLog(type, msg, false);
    }

    public synchronized void writeLog(String type, String msg, boolean flushNow) {
        if (dir == null) {
            return;
        }
        buffer.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()))
                .append(' ').append(type).append(msg).append('\n');
        if (flushNow || buffer.length() > FLUSH_SIZE) {
            flush();
        }
    }

    public synchronized void destroy() {
        flush();
        dir = null;
    }

    private void flush() {
        if (dir == null || buffer.length() == 0) {
            return;
        }
        String name = "log_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".txt";
        try (FileWriter writer = new FileWriter(new File(dir, name), true)) {
            writer.write(buffer.toString());
            buffer.setLength(0);
        } catch (IOException e) {
            android.util.Log.e("SaveLogHelper", "write failed: " + e);
        }
    }
}
