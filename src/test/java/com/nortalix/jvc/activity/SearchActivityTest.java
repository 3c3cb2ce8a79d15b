/*
 * Tests the search screen by giving a signed-in user uploaded records and typing a query into the
 * field. The `section` helper then reads the titles that one result section's list has laid out,
 * and each test polls until every section shows what it should. The first test sets up four
 * records so that each match comes from a different field. The second test reads the info line of
 * the single place match.
 */
package com.nortalix.jvc.activity;

import static com.nortalix.jvc.fragment.RecordScreens.signedIn;
import static com.nortalix.jvc.fragment.RecordScreens.uploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The older search screen (nothing in the app opens it; the host does): one text is looked up by title, participant and place, each in its own section. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Returns the lower-cased `item_name` texts of the rows the list currently holds as children,
     * skipping rows without that view.
     */
    static List<String> section(SearchActivity search, int sectionId, int listId) {
        List<String> out = new ArrayList<>();
        // A hidden section gives the same empty list as a visible section with no rows.
        if (search.findViewById(sectionId).getVisibility() != View.VISIBLE) return out;
        RecyclerView rv = search.findViewById(listId);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.item_name);
            // Lower-casing makes the comparison independent of the case the list shows.
            if (t != null) out.add(t.getText().toString().toLowerCase());
        }
        return out;
    }

    @Test
    public void textIsFoundByTitleParticipantAndPlace() {
        State.Session s = signedIn("13800001181");
        // "Harbor" is in this title only; the next two records match only through participant and
        // site, and the last matches nothing.
        uploaded(s.user, "Harbor survey");
        uploaded(s.user, "Team lunch").addProperty("participant", "Anna, Harbor office");
        uploaded(s.user, "Site visit").addProperty("site", "Old harbor");
        uploaded(s.user, "Nothing related");

        SearchActivity search = Host.show(SearchActivity.class, new Intent()).get();
        ((TextView) search.findViewById(R.id.et_search1)).setText("harbor");

        // All three sections are checked in one poll, since their results may arrive at different
        // times, and each must hold exactly its one record.
        assertTrue(Host.waitUntil(() -> section(search, R.id.cl_audioname, R.id.recyclerview_audio_name).equals(List.of("harbor survey"))
                && section(search, R.id.cl_audiopeople, R.id.recyclerview_audio_people).equals(List.of("team lunch"))
                && section(search, R.id.cl_audioaddress, R.id.recyclerview_audio_address).equals(List.of("site visit")), 10000));
        // No record has a theme containing the text, so the theme section stays hidden.
        assertEquals(View.GONE, search.findViewById(R.id.cl_audiotheme).getVisibility());
    }

    /** A label that ends in a space keeps it ("Place: " before the place). */
    @Test
    public void aPlaceIsShownAfterItsLabel() {
        State.Session s = signedIn("13800001182");
        uploaded(s.user, "Site visit").addProperty("site", "Old harbor");

        SearchActivity search = Host.show(SearchActivity.class, new Intent()).get();
        ((TextView) search.findViewById(R.id.et_search1)).setText("harbor");
        RecyclerView rv = search.findViewById(R.id.recyclerview_audio_address);
        // Waits for the one place match before reading its info line.
        assertTrue(Host.waitUntil(() -> rv.getChildCount() == 1, 10000));
        assertTrue(((TextView) rv.getChildAt(0).findViewById(R.id.item_info_tv)).getText().toString().startsWith("Place: "));
    }
}
