/*
 * Uploads a 700 KiB random file through CommonUploadManager for a signed-in user and waits up to
 * 30 seconds for the listener to report success or failure. The listener folds the outcome into
 * one space-separated string, which the test splits into position, path, length and URL. It then
 * checks that the decrypted storage key and its expiry were kept in preferences, that progress
 * percents never fall and end at 100, and that the bytes at the returned URL equal the uploaded
 * ones.
 */
package com.nortalix.common.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nortalix.common.SignIn;
import com.nortalix.common.http.oss.OnUploadListener;
import com.nortalix.common.http.oss.OssManager;
import com.nortalix.host.Host;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The cloud upload: CommonUploadManager fetches the server's encrypted storage token, SerAESUtil decrypts it, and
 * the served OSS SDK uploads the file in parts to the storage stand-in (pointed at loopback), reporting progress.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudUploadTest {

    @Test
    public void fileGoesUpWithTheDecryptedTokenReportingProgress() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SignIn.newUser("13800000201");
        byte[] audio = new byte[700 * 1024];
        // The fixed seed 7 makes the file content the same on every run.
        new Random(7).nextBytes(audio);
        File file = new File(context.getFilesDir(), "meeting.wav");
        Files.write(file.toPath(), audio);

        // Progress callbacks may arrive on other threads, so the list is copy-on-write.
        List<Integer> percents = new CopyOnWriteArrayList<>();
        // A one-element array lets the anonymous listener hand the outcome back to the test.
        Object[] done = new Object[1];
        // Position 4 comes back unchanged in onSuccess, while the user id and day string become
        // parts of the object path.
        CommonUploadManager.getInstance().startUpload(context, 4, file.getPath(), "1001", "20240501", new OnUploadListener() {
            // Only the overload carrying a percent is recorded; this one is left empty.
            @Override
            public void onProgress(int position, long uploadedSize, long totalSize) {
            }

            @Override
            public void onProgress(int position, long uploadedSize, long totalSize, int percent) {
                percents.add(percent);
            }

            @Override
            public void onSuccess(int position, String path, String uri, long length) {
                // The outcome is joined with spaces so the test can split it, and the file name
                // contains no spaces.
                done[0] = position + " " + path + " " + length + " " + uri;
            }

            @Override
            public void onFailure(int position) {
                done[0] = "failed " + position;
            }
        }, Constant.TYPE_AUDIO);

        assertTrue("no outcome", Host.waitUntil(() -> done[0] != null, 30_000));
        String[] result = ((String) done[0]).split(" ");
        assertEquals(List.of("4", file.getPath(), String.valueOf(audio.length)), List.of(result[0], result[1], result[2]));
        // The object key is the prefix, then audio/, the user id, the day string, 32 hex digits
        // and the file name.
        assertTrue(result[3], result[3].matches(OssManager.ALIYUN_OSS_PREFIX + "audio/1001/20240501/[0-9a-f]{32}meeting\\.wav"));
        // the decrypted token is kept for the next uploads
        assertTrue(((String) SPUtil.get("oss_access_key", "")).startsWith("STS."));
        // The stored expiry, parsed as UTC, must lie in the future.
        assertTrue(DateUtil.UTC2Timestamp((String) SPUtil.get("oss_exp_time", ""), DateUtil.YYYY_MM_DD_T_HH_MM_SS)
                > System.currentTimeMillis());
        assertFalse(percents.isEmpty());
        assertEquals(100, (int) percents.get(percents.size() - 1));
        // Each percent must be at least the one before it.
        for (int i = 1; i < percents.size(); i++) assertTrue(percents.toString(), percents.get(i) >= percents.get(i - 1));
        // Downloading from the returned URL proves the stored object holds exactly the uploaded
        // bytes.
        try (InputStream in = new URL(result[3]).openStream()) {
            assertArrayEquals(audio, in.readAllBytes());
        }
    }
}
