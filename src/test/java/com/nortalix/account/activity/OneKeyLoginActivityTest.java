package com.nortalix.account.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.nortalix.account.AccountScreens;
import com.nortalix.account.R;
import com.nortalix.host.Host;
import com.nortalix.lib_base.router.action.AccountAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * One-key login: number auth reports that it is not available here (no SIM), so no one-tap page shows and the user
 * goes on by phone code, after agreeing to the terms.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginActivityTest {

    @Test
    public void numberAuthUnavailableFallsBackToCodeLogin() {
        OneKeyLoginActivity oneKey = AccountScreens.open(AccountAction.ONE_KEY_LOGIN, OneKeyLoginActivity.class);
        oneKey.sdkInit("secret");
        assertTrue(Host.waitUntil(() -> ShadowLog.getLogs().stream()
                .anyMatch(l -> l.msg.startsWith("checkEnvAvailable") && l.msg.contains("600008")), 5000));
        assertFalse(oneKey.isFinishing());

        oneKey.findViewById(R.id.ll_by_phone).performClick();
        // the terms are not ticked yet: the app asks first
        ShadowDialog.getLatestDialog().findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        assertTrue(((CheckBox) oneKey.findViewById(R.id.cb_agreement)).isChecked());
        AccountScreens.next(LoginByCodeActivity.class);
    }
}
