/*
 * Checks the whole share path for a recording. It writes a 4096-byte wav file under the app's
 * audio directory and shares it. It then unwraps the chooser to reach the send intent and resolves
 * the URI's authority to the app's provider. Through the content resolver it reads back the name,
 * size, type and bytes.
 */
package com.nortalix.jvc.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.nortalix.host.Host;
import com.nortalix.lib_base.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** Sharing a recording: the share intent carries a content URI of the app's file provider, which opens the file. */
@RunWith(RobolectricTestRunner.class)
public class MyFileProviderTest {

    @Test
    public void sharedRecordingOpensThroughTheProvider() throws Exception {
        Activity activity = Host.show(Activity.class, new Intent()).get();
        // The file lives in the directory FileUtils gives for audio, the place the provider must
        // be set up to serve.
        File recording = new File(FileUtils.getAudioFilePath(activity), "meeting.wav");
        recording.getParentFile().mkdirs();
        byte[] content = new byte[4096];
        // Each byte is its index cast to byte, so the pattern repeats every 256 bytes and wraps
        // through negative values, which makes misordered reads detectable.
        for (int i = 0; i < content.length; i++) content[i] = (byte) i;
        Files.write(recording.toPath(), content);

        FileUtils.shareAudio(activity, recording.getPath());

        // shareAudio wraps the send intent in a chooser, so the send intent sits in the chooser's
        // EXTRA_INTENT.
        Intent chooser = Host.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("audio/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.nortalix.jvc.fileprovider", uri.getAuthority());
        // Resolving the authority through the package manager confirms that the manifest maps it
        // to MyFileProvider.
        ProviderInfo provider = activity.getPackageManager().resolveContentProvider(uri.getAuthority(), 0);
        assertEquals(MyFileProvider.class.getName(), provider.name);

        // A null projection asks for the provider's default columns, which include the display
        // name and size checked here.
        try (Cursor c = activity.getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            assertEquals("meeting.wav", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(4096, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
        assertEquals("audio/x-wav", activity.getContentResolver().getType(uri));
        // Not closed: closing the provider's ParcelFileDescriptor needs java.io opened to reflection
        // (--add-opens java.base/java.io=ALL-UNNAMED), which the test JVM does not have.
        InputStream in = activity.getContentResolver().openInputStream(uri);
        // The bytes read through the URI must equal what was written, which shows the URI maps
        // back to the same file.
        assertArrayEquals(content, in.readAllBytes());
    }
}
