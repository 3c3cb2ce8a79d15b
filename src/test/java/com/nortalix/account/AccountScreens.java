package com.nortalix.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.account.activity.SetNewPwdActivity;
import com.nortalix.host.Host;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.server.StubServer;

/** The account screens as the app opens them: by their route, then each screen that the app starts next. */
public final class AccountScreens {
    private AccountScreens() {
    }

    /** Routes to the path from another screen and shows the screen the route starts. */
    public static <T extends Activity> T open(String path, Class<T> cls) {
        AppCompatActivity from = Host.show(AppCompatActivity.class, new Intent()).get();
        ARouterUtils.startWithActivity(from, path);
        return next(cls);
    }

    /** Shows the screen of that class that the app started (passing over other starts). */
    public static <T extends Activity> T next(Class<T> cls) {
        Intent[] found = new Intent[1];
        assertTrue(cls.getSimpleName() + " was not started", Host.waitUntil(() -> {
            for (Intent i = Host.nextStarted(); i != null; i = Host.nextStarted()) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, 10000));
        return Host.show(cls, found[0]).get();
    }

    /** Types into the code screen the code that the server sent to the account. */
    public static void enterSentCode(Activity verify, String account) {
        String code = StubServer.get().state.sentCodes.get(account);
        assertNotNull("no code was sent to " + account, code);
        ((EditText) verify.findViewById(R.id.et_code)).setText(code);
    }

    /** Types the code sent to the account, then the new password twice on the screen that follows, and taps Done. */
    public static SetNewPwdActivity setNewPassword(Activity verify, String account, String password) {
        enterSentCode(verify, account);
        SetNewPwdActivity setPwd = next(SetNewPwdActivity.class);
        ((EditText) setPwd.findViewById(R.id.et_pwd)).setText(password);
        ((EditText) setPwd.findViewById(R.id.et_pwd_confirm)).setText(password);
        setPwd.findViewById(R.id.tv_done).performClick();
        return setPwd;
    }
}
