package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.MainAction;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The operation guide that a first sign-in opens: it starts the tour step by step, and skipping it opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OperateGuideActivityTest {

    @Test
    public void startsTheTourAndSkipsToTheMainScreen() {
        // As the sign-in screens open it on the first sign-in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ARouterUtils.getClass(MainAction.OPERATE_GUIDE))
                .putExtra("isLogin", true);
        OperateGuideActivity guide = Host.show(OperateGuideActivity.class, intent).get();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.iv_welcome).getVisibility());

        guide.findViewById(R.id.tv_enter).performClick();
        assertTrue(Host.visibleTexts(guide).contains(guide.getString(R.string.guide_drag_title)));
        assertEquals(View.GONE, guide.findViewById(R.id.iv_welcome).getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.rcv_learn_operate).getVisibility());

        guide.findViewById(R.id.tv_skip).performClick();
        SetScreens.started(MainActivity.class.getName());
        assertTrue(guide.isFinishing());
    }
}
