package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.nortalix.host.Host;
import com.nortalix.jvc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The picture test screen (nothing in the app opens it, so the host does): its first button asks the gallery for a picture. */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    @Test
    public void asksTheGalleryForAPicture() {
        PhotoActivity screen = Host.show(PhotoActivity.class, new Intent()).get();
        screen.findViewById(R.id.btn1).performClick();
        Intent pick = Host.nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
    }
}
