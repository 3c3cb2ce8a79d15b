/*
 * Writes three small single-colour PNGs to the cache directory and wraps their paths in a
 * Transcribe. The viewer is then started on the middle picture with delete hidden. The test checks
 * that the indicator reads position plus one over the count, that it follows a page change, and
 * that a tap on a picture finishes the viewer.
 */
package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nortalix.common.model.Transcribe;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The photo viewer as the AI chat opens a picture: one page a picture, with its place shown, no delete; a tap closes it. */
@RunWith(RobolectricTestRunner.class)
public class MyPhotoBrowseActivityTest {

    @Test
    public void pagesThroughThePicturesAndClosesOnATap() throws Exception {
        List<Transcribe.TagImgBean> images = new ArrayList<>();
        // Red runs 0, 60 and 120, so the three files differ, and the first constructor argument
        // runs 1 to 3.
        for (int i = 0; i < 3; i++) images.add(new Transcribe.TagImgBean(i + 1, picture("p" + i, Color.rgb(60 * i, 90, 120)).getPath()));
        Transcribe transcribe = new Transcribe();
        transcribe.setImageList(images);
        // pos counts from zero, so 1 selects the second of three pictures and the indicator reads
        // "2/3".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPhotoBrowseActivity.class)
                .putExtra("showDelete", false).putExtra("transcribe", transcribe).putExtra("pos", 1);

        ActivityController<MyPhotoBrowseActivity> screen = Host.show(MyPhotoBrowseActivity.class, intent);
        MyPhotoBrowseActivity viewer = screen.get();
        TextView indicator = viewer.findViewById(R.id.indicator);
        assertEquals("2/3", indicator.getText().toString());
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(2);
        // The indicator may change only after the pager reports the new page, so the test waits;
        // the assert after it reports the actual text if the wait ran out.
        Host.waitUntil(() -> "3/3".equals(indicator.getText().toString()), 2000);
        assertEquals("3/3", indicator.getText().toString());

        // Every page's picture closes the viewer.
        pager.getChildAt(0).findViewById(R.id.photo_view).performClick();
        // finish() sets the finishing flag at once, so it is checked straight after the click,
        // with no wait.
        assertTrue(viewer.isFinishing());
        // the closed viewer goes, and with it the picture loads still running (their answers would redraw it)
        screen.pause().stop().destroy();
    }

    private static File picture(String name, int color) throws Exception {
        // A 40 by 30 bitmap filled with one colour. PNG is lossless, so the quality argument has
        // no effect on it.
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        // try-with-resources closes the file before its path is handed to the viewer.
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
