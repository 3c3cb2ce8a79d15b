/*
 * Decides from a path's extension alone whether it names an audio file, checking it against a
 * fixed set of lower-case format names.
 */
package com.nortalix.lib_base.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class MediaFile {
    private static final Set<String> AUDIO_TYPES = new HashSet<>(Arrays.asList(
            "wav", "mp3", "m4a", "aac", "amr", "flac", "ogg", "opus", "wma", "pcm", "3gp"));

    /**
     * True when the file's extension is an audio format.
     */
    public static boolean isAudioFileType(String path) {
        // "Song.MP3" matches as "mp3"; a name without a dot gives "" and is false.
        return AUDIO_TYPES.contains(FileUtils.getFileExtension(path).toLowerCase(Locale.US));
    }
}
