package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.EditText;

import com.nortalix.host.Host;
import com.nortalix.jvc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The six-digit password entry (nothing in the app opens it, so the host does): it says so once all six digits are in. */
@RunWith(RobolectricTestRunner.class)
public class PwdEditActivityTest {

    @Test
    public void saysWhenAllSixDigitsAreIn() {
        PwdEditActivity screen = Host.show(PwdEditActivity.class, new Intent()).get();
        EditText pwd = screen.findViewById(R.id.et_pwd);
        pwd.setText("12345");
        Host.waitUntil(() -> true, 100);
        assertNotEquals("输入完成", ShadowToast.getTextOfLatestToast());
        pwd.setText("123456");
        Host.waitUntil(() -> true, 100);
        assertEquals("输入完成", ShadowToast.getTextOfLatestToast());
    }
}
