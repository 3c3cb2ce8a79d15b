package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The activation code screen (nothing in the app opens it, so the host does). It checks a code's form only, with
 * no server: a code that is not 16 characters long is refused, a 16-character one shows the result page.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationCodeActivityTest {

    @Test
    public void refusesACodeOfTheWrongLengthAndShowsTheResultForAWellFormedOne() {
        ActivationCodeActivity screen = Host.show(ActivationCodeActivity.class, new Intent()).get();
        EditText code = screen.findViewById(R.id.et_code);

        code.setText("ABCD-1234");
        SetScreens.tap(screen, R.id.tv_send);
        assertEquals("激活码错误，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cl_2).getVisibility());

        code.setText("ABCD1234EFGH5678");
        Host.waitUntil(() -> false, 1100); // the button ignores a second tap within a second
        SetScreens.tap(screen, R.id.tv_send);
        assertTrue(Host.waitUntil(() -> screen.findViewById(R.id.cl_2).getVisibility() == View.VISIBLE, 2000));
        assertEquals(View.GONE, screen.findViewById(R.id.cl_1).getVisibility());
        assertEquals(screen.getString(R.string.activation_code_success),
                ((TextView) screen.findViewById(R.id.tv_result1)).getText().toString());
    }
}
