package com.nortalix.lib_base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's folders and file helpers. Every folder lies under the app's external files folder
 * (the internal one when there is no external storage), and folder paths end with "/". A
 * recording "x.wav" may have left and right channel companions "x_L.wav" and "x_F.wav", and keeps
 * its transcript lines in "x_transcribe.txt" and its labels in "x_label.txt" in the same folder.
 */
public class FileUtils {

    public static String getAppPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + "/";
    }

    public static String getAppPath(Context context, String folder) {
        String path = getAppPath(context) + folder;
        if (!path.endsWith("/")) {
            path += "/";
        }
        return path.replace("//", "/");
    }

    public static String getAudioFilePath(Context context) {
        return getAppPath(context, "audio");
    }

    public static String getAudioOtherFilePath(Context context) {
        return getAppPath(context, "audioOther");
    }

    public static String getMemoFilePath(Context context) {
        return getAppPath(context, "memo");
    }

    public static String getLogFilePath(Context context) {
        return getAppPath(context, "log");
    }

    /**
     * Moves recordings that older versions kept in the internal files folder ("audio") into the
     * current recording folder. Files already there are left as they are.
     */
    public static void moveOldData(Context context) {
        File oldDir = new File(context.getFilesDir(), "audio");
        File[] files = oldDir.listFiles();
        if (files == null) {
            return;
        }
        File newDir = new File(getAudioFilePath(context));
        newDir.mkdirs();
        for (File file : files) {
            File target = new File(newDir, file.getName());
            if (file.isFile() && !target.exists() && !file.renameTo(target) && copyFile(file.getPath(), newDir.getPath())) {
                file.delete();
            }
        }
    }

    public static String getFilePathL(String path) {
        return getFolderName(path) + "/" + getFileNameWithoutExtension(path) + "_L.wav";
    }

    public static String getFilePathF(String path) {
        return getFolderName(path) + "/" + getFileNameWithoutExtension(path) + "_F.wav";
    }

    public static String getTranscribeFilePath(String audioPath) {
        return getFolderName(audioPath) + "/" + getFileNameWithoutExtension(audioPath) + "_transcribe.txt";
    }

    public static String getLabelFilePath(String audioPath) {
        return getFolderName(audioPath) + "/" + getFileNameWithoutExtension(audioPath) + "_label.txt";
    }

    public static boolean isFileExist(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /**
     * The files directly inside a folder, sorted by name; none for a missing folder.
     */
    public static List<File> getFilesByPath(String path) {
        List<File> list = new ArrayList<>();
        File[] files = path == null ? null : new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    list.add(file);
                }
            }
            list.sort((a, b) -> a.getName().compareTo(b.getName()));
        }
        return list;
    }

    /**
     * Size in bytes; 0 for a missing file.
     */
    public static long getFileSize(String path) {
        return path == null ? 0 : new File(path).length();
    }

    /**
     * Size in whole kilobytes (1024 bytes), rounded down.
     */
    public static long getFileSizeKb(String path) {
        return getFileSize(path) / 1024;
    }

    /**
     * Duration in milliseconds. A WAV file is measured from its header; other formats are asked of
     * the media framework. 0 when it cannot be read.
     */
    public static long getAudioFileVoiceTime(String path) {
        if (!isFileExist(path)) {
            return 0;
        }
        try (RandomAccessFile raf = new RandomAccessFile(path, "r")) {
            byte[] header = new byte[44];
            if (raf.read(header) == 44 && new String(header, 0, 4, "US-ASCII").equals("RIFF")
                    && new String(header, 8, 4, "US-ASCII").equals("WAVE")) {
                int byteRate = (header[28] & 0xff) | (header[29] & 0xff) << 8 | (header[30] & 0xff) << 16 | (header[31] & 0xff) << 24;
                return byteRate <= 0 ? 0 : (raf.length() - 44) * 1000 / byteRate;
            }
        } catch (IOException e) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The name with its extension, from a path or a bare name.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    public static String getFileNameWithoutExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * The extension without the dot, e.g. "wav"; empty when there is none.
     */
    public static String getFileExtension(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /**
     * The extension with its dot, e.g. ".wav"; empty when there is none.
     */
    public static String getFileExtensionName(String path) {
        String extension = getFileExtension(path);
        return extension.isEmpty() ? "" : "." + extension;
    }

    /**
     * The folder holding the file, without a trailing "/".
     */
    public static String getFolderName(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    /**
     * The last-modified time in local yyyy-MM-dd HH:mm:ss.
     */
    public static String getModifiedTime_2(File file) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(file.lastModified()));
    }

    /**
     * Deletes a file, or a folder with everything in it. True when nothing is left.
     */
    public static boolean deleteFile(String path) {
        return path != null && deleteFile(new File(path));
    }

    public static boolean deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete() || !file.exists();
    }

    /**
     * Deletes a local recording with its channel companions, transcript and label files.
     */
    public static void localFileDelete(String path) {
        deleteFile(path);
        deleteFile(getFilePathL(path));
        deleteFile(getFilePathF(path));
        deleteFile(getTranscribeFilePath(path));
        deleteFile(getLabelFilePath(path));
    }

    /**
     * Copies a file into a folder, keeping its name. False when the source is missing or the copy
     * fails.
     */
    public static boolean copyFile(String srcPath, String destDir) {
        File src = new File(srcPath);
        if (!src.isFile()) {
            return false;
        }
        File dir = new File(destDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(new File(dir, src.getName()))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            LogUtil.e("FileUtils", "copy failed: " + e);
            return false;
        }
    }

    public static void writeFile(String path, String content, boolean append) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(content);
        }
    }

    /**
     * The file's non-empty lines.
     */
    public static List<String> readFileToList(String path) throws IOException {
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }

    public static void shareFile(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, getUri(activity, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareAudio(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, getUri(activity, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareAudio(Activity activity, List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(getUri(activity, path));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("audio/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * A content uri through the app's file provider ("<package>.fileprovider") where it is
     * declared, else a file uri.
     */
    private static Uri getUri(Context context, String path) {
        File file = new File(path);
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }
}
