package com.nortalix.memo.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.memo.R;
import com.nortalix.memo.fragment.MainMemoNewFragment;
import com.nortalix.server.MemoHandlers;
import com.nortalix.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** The memo editor, opened from the memo list: a changed text is saved on the server and the list shows it. */
@RunWith(RobolectricTestRunner.class)
public class MemoEditActivityTest {

    @Test
    public void savesTheEditedTextAndTheListShowsIt() {
        State.User user = SignIn.newUser("13900000621").user;
        String tomorrow = DateUtil.local2UTC(System.currentTimeMillis() + 24L * 60 * 60 * 1000,
                DateUtil.YYYY_MM_DD_T_HH_MM_SS);
        MemoHandlers.Memo memo = MemoHandlers.add(user, "Dentist at nine", 1, tomorrow, 0);
        // the user allowed notifications and exact alarms before (the reminder is kept)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);

        AppCompatActivity main = Host.show(AppCompatActivity.class, new Intent()).get();
        MainMemoNewFragment memos = MainMemoNewFragment.newInstance();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, memos).commitNow();
        RecyclerView open = memos.requireView().findViewById(R.id.recyclerView);
        assertTrue(Host.waitUntil(() -> open.getChildCount() == 1, 5000));
        open.getChildAt(0).findViewById(R.id.cl).performClick();
        MemoEditActivity edit = Host.show(MemoEditActivity.class, Host.nextStarted()).get();

        EditText text = edit.findViewById(R.id.dialog_et_content_expand);
        assertTrue(Host.waitUntil(() -> "Dentist at nine".equals(text.getText().toString()), 5000));
        text.setText("Dentist at nine, bring the insurance card");
        edit.findViewById(R.id.rl_btn).performClick();

        assertTrue(Host.waitUntil(edit::isFinishing, 5000));
        assertEquals("Dentist at nine, bring the insurance card", memo.aiContent);
        assertEquals(1, memo.isRemind);
        assertEquals(tomorrow, memo.remindTime);
        assertTrue(Host.waitUntil(() -> open.getChildCount() == 1 && "Dentist at nine, bring the insurance card".equals(
                ((android.widget.TextView) open.getChildAt(0).findViewById(R.id.item_name)).getText().toString()), 5000));
    }
}
