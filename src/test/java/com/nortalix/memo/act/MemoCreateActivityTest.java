package com.nortalix.memo.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.MemoAction;
import com.nortalix.memo.R;
import com.nortalix.server.MemoHandlers;
import com.nortalix.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.List;

/**
 * The voice memo screen, opened by its route: what the user says is written out as it is spoken (the recognizer
 * stand-in names each sentence by its length), and the memo is made on the server from it.
 */
@RunWith(RobolectricTestRunner.class)
public class MemoCreateActivityTest {
    private static final int SPEECH_SAMPLES = 24_000; // 1.5 s at 16 kHz
    private static final String SPOKEN = "[sentence 1: 1.5 s of speech]";
    private ActivityController<MemoCreateActivity> screen;

    @Before
    public void speakIntoTheMicrophone() {
        // the microphone hears 1.5 s of a voice-like tone, then silence
        Host.speakIntoMicrophone(SPEECH_SAMPLES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        // the screen's recorder stops when the screen goes
        screen.pause().stop().destroy();
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void savesTheSpokenMemoOnTheServer() {
        State.User user = SignIn.newUser("13900000611").user;
        MemoCreateActivity create = open();

        create.findViewById(R.id.tv_save).performClick();

        assertTrue(Host.waitUntil(create::isFinishing, 5000));
        List<MemoHandlers.Memo> memos = MemoHandlers.memos(user);
        assertEquals(1, memos.size());
        assertEquals(SPOKEN, memos.get(0).content);
        assertEquals(0, memos.get(0).isRemind);
        assertEquals(0, memos.get(0).status);
    }

    @Test
    public void stoppingOpensTheEditorWithTheAiTidiedText() {
        State.User user = SignIn.newUser("13900000612").user;
        MemoCreateActivity create = open();

        create.findViewById(R.id.image_stop).performClick();
        Intent next = Host.nextStarted();
        assertEquals(MemoEditActivity.class.getName(), next.getComponent().getClassName());
        MemoEditActivity edit = Host.show(MemoEditActivity.class, next).get();

        // the editor makes an AI memo on the server and shows the AI's text once it is ready
        TextView ai = edit.findViewById(R.id.dialog_et_content_expand);
        assertTrue(Host.waitUntil(() -> (SPOKEN + ".").equals(ai.getText().toString()), 10_000));
        assertEquals(SPOKEN, ((TextView) edit.findViewById(R.id.dialog_et_content)).getText().toString());
        MemoHandlers.Memo memo = MemoHandlers.memos(user).get(0);
        assertEquals("2", memo.aiStatus);

        edit.findViewById(R.id.rl_btn).performClick();
        assertTrue(Host.waitUntil(edit::isFinishing, 5000));
        assertEquals(1, MemoHandlers.memos(user).size());
        assertEquals(SPOKEN + ".", memo.aiContent);
    }

    /** Opens the screen by its route and waits for the spoken sentence to be written out. */
    private MemoCreateActivity open() {
        AppCompatActivity main = Host.show(AppCompatActivity.class, new Intent()).get();
        ARouterUtils.startWithActivity(main, MemoAction.MEMO_CREATE);
        screen = Host.show(MemoCreateActivity.class, Host.nextStarted());
        MemoCreateActivity create = screen.get();
        TextView content = create.findViewById(R.id.tv_content);
        assertTrue(Host.waitUntil(() -> SPOKEN.equals(content.getText().toString()), 10_000));
        return create;
    }
}
