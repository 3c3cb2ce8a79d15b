/*
 * Signs in a user with four uploaded records and opens the main screen. The search icon then leads
 * to the next started screen. The test types into the search field, switches to the cloud scope
 * and checks the titles the result list shows. `assertResults` polls `results` until the list
 * equals the expected titles in order. The empty field then brings back the kind shortcuts, and
 * the import shortcut lists the one imported record.
 */
package com.nortalix.jvc.activity;

import static com.nortalix.jvc.fragment.RecordScreens.openMain;
import static com.nortalix.jvc.fragment.RecordScreens.signedIn;
import static com.nortalix.jvc.fragment.RecordScreens.uploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.server.State;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The search screen, opened from the file tab: a title search over the cloud records, and the kind shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class SearchV2ActivityTest {

    static List<String> results(SearchV2Activity search) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = search.findViewById(R.id.audio_rv);
        // A hidden result list counts as no results.
        if (rv.getVisibility() != View.VISIBLE) return out;
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.item_name);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    static void assertResults(SearchV2Activity search, String... titles) {
        List<String> want = List.of(titles);
        // List equality is order-sensitive, so the expected titles must be given in the order the
        // list shows them. On a timeout, the message shows the latest list.
        assertTrue("found " + results(search), Host.waitUntil(() -> results(search).equals(want), 10000));
    }

    @Test
    public void findsRecordsByTitleAndByKind() {
        State.Session s = signedIn("13800001111");
        uploaded(s.user, "Budget review");
        uploaded(s.user, "Lunch plans");
        uploaded(s.user, "Team budget");
        // This record's `audioInfo` source is 3, which makes it the one the import shortcut lists.
        uploaded(s.user, "Imported lecture").getAsJsonObject("audioInfo").addProperty("source", 3);

        MainActivity main = openMain();
        SetScreens.tap(main, R.id.iv_search);
        SearchV2Activity search = SetScreens.next(SearchV2Activity.class).get();

        TextView field = search.findViewById(R.id.et_search1);
        field.setText("b");
        search.findViewById(R.id.rb_cloud).performClick();
        // The condition never holds, so this always waits the full 500 ms before the final text is
        // typed.
        Host.waitUntil(() -> false, 500);
        field.setText("budget");
        // the list shows the titles in lower case, the search text marked in them
        assertResults(search, "team budget", "budget review");

        // Clearing the text brings back the kind shortcuts, checked on the next line.
        field.setText("");
        assertEquals(View.VISIBLE, search.findViewById(R.id.cl_types).getVisibility());
        SetScreens.tap(search, R.id.tv_type_import);
        assertResults(search, "imported lecture");
        // The shortcut puts its own label into the search field.
        assertEquals(search.getString(R.string.search_type_import), field.getText().toString());
    }
}
