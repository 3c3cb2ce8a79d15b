package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The invitation page (its old home screen is out of the build, so the host opens it): the user's code and
 * totals; the totals open the rewards and the invitations, each a list of rows.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    @Test
    public void showsTheCodeAndOpensRewardsAndInvitations() {
        InviteActivity invite = Host.show(InviteActivity.class, new Intent()).get();
        assertTrue(Host.visibleTexts(invite).contains("我的邀请码：888888"));
        assertEquals("88.88", ((android.widget.TextView) invite.findViewById(R.id.tv2_center)).getText().toString());

        SetScreens.tap(invite, R.id.cl1_center);
        InviteRewardActivity rewards = SetScreens.next(InviteRewardActivity.class).get();
        RecyclerView rewardRows = rewards.findViewById(R.id.recyclerview);
        assertTrue(Host.waitUntil(() -> rewardRows.getChildCount() > 0, 3000));

        SetScreens.tap(invite, R.id.cl2_center);
        InviteListActivity invitations = SetScreens.next(InviteListActivity.class).get();
        RecyclerView rows = invitations.findViewById(R.id.recyclerview);
        assertTrue(Host.waitUntil(() -> rows.getChildCount() > 0, 3000));
    }
}
