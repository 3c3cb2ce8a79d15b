/*
 * Walks from the main screen's shortcut bar through the tools popup to the shortcut editor sheet,
 * then edits the bar and saves it. RecyclerView builds holders only for positions on screen, so
 * each target is scrolled into view and waited for before its icon is tapped. The final check
 * reads the bar that the stub server stored for the user.
 */
package com.nortalix.jvc.fragment;

import static com.nortalix.jvc.fragment.RecordScreens.openMain;
import static com.nortalix.jvc.fragment.RecordScreens.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.MyEnum;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.MainActivity;
import com.nortalix.server.MainHandlers;
import com.nortalix.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The shortcut bar's editor (MenuOperateFragment), opened from the main screen's tools: at most two shortcuts; Done saves them on the server. */
@RunWith(RobolectricTestRunner.class)
public class MenuOperateFragmentTest {

    @Test
    public void shortcutIsRemovedAndTheBarSaved() {
        State.Session s = signedIn("13800001171");
        MainActivity main = openMain();
        RecyclerView bar = main.findViewById(R.id.menu_bar).findViewById(R.id.rcv_functions);
        assertTrue(Host.waitUntil(() -> bar.getAdapter() != null && bar.getAdapter().getItemCount() == 4, 10000)); // record, memo, import, tools
        // Position 3 is the tools entry; scrolling to it first makes its view holder exist.
        bar.scrollToPosition(3);
        assertTrue(Host.waitUntil(() -> bar.findViewHolderForAdapterPosition(3) != null, 3000));
        assertTrue(bar.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_menu_icon).performClick());

        // The tools menu opens as a PopupWindow, read from Robolectric's record of the latest
        // popup.
        PopupWindow tools = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tools.isShowing());
        RecyclerView more = tools.getContentView().findViewById(R.id.rcv_functions);
        assertTrue(Host.waitUntil(() -> more.getAdapter() != null && more.getAdapter().getItemCount() > 0, 3000));
        // The custom entry is the last item, so with five items, for example, custom would be 4.
        int custom = more.getAdapter().getItemCount() - 1;
        more.scrollToPosition(custom);
        assertTrue(Host.waitUntil(() -> more.findViewHolderForAdapterPosition(custom) != null, 3000));
        assertTrue(more.findViewHolderForAdapterPosition(custom).itemView.findViewById(R.id.iv_menu_icon).performClick()); // the custom entry

        assertTrue(Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.rcv_shortcut) != null, 5000));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView shortcuts = sheet.findViewById(R.id.rcv_shortcut);
        RecyclerView others = sheet.findViewById(R.id.rcv_more);
        // Both lists must have laid out rows before their add and delete buttons can be tapped.
        assertTrue(Host.waitUntil(() -> shortcuts.getChildCount() == 3 && others.getChildCount() > 0, 3000));

        // three shortcuts: taking one more is refused
        assertTrue(others.getChildAt(0).findViewById(R.id.iv_add_or_del).performClick());
        assertEquals(main.getString(R.string.menu_limit), ShadowToast.getTextOfLatestToast());
        assertEquals(3, shortcuts.getAdapter().getItemCount());

        assertTrue(shortcuts.getChildAt(2).findViewById(R.id.iv_add_or_del).performClick()); // import leaves the bar
        // Waits out 300 ms before counting the shortcuts.
        Host.waitUntil(() -> false, 300);
        assertEquals(2, shortcuts.getAdapter().getItemCount());
        // Done saves the bar and closes the sheet.
        assertTrue(sheet.findViewById(R.id.tv_done).performClick());

        assertTrue(Host.waitUntil(() -> !sheet.isShowing(), 5000));
        // The stored bar keeps record and then memo, in that order, and import is gone.
        assertEquals(List.of(MyEnum.FUNCTION_MENU.FUNCTION_RECORD.type, MyEnum.FUNCTION_MENU.FUNCTION_MEMO.type),
                MainHandlers.functions(s.user).bar);
    }
}
