package com.nortalix.jvc.test.denoise;

/**
 * File names taken from audio urls and local paths.
 */
public class UrlUtil {

    /**
     * The last path segment without query or fragment: "https://h/a/b.mp3?x=1" gives "b.mp3", and
     * "/sdcard/a.wav" gives "a.wav".
     *
     * @throws Exception when the url ends without a file name
     */
    public static String getFileNameFromUrl(String url) throws Exception {
        String path = url;
        int end = path.indexOf('?');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        end = path.indexOf('#');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            throw new Exception("no file name in url: " + url);
        }
        return name;
    }
}
