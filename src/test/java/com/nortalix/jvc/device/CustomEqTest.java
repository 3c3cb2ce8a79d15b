package com.nortalix.jvc.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.nortalix.jvc.fragment.CustomEqFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A custom EQ is kept as its band levels joined by dashes; a band that is no number reads back as level 10. */
@RunWith(RobolectricTestRunner.class)
public class CustomEqTest {

    @Test
    public void customEqIsStoredAsTextAndReadBack() {
        CustomEqFragment eq = CustomEqFragment.getInstance();
        String stored = eq.convertEQArrayToStringS(eq.EQ_CUSTOM_2);
        assertEquals("4-3-1-0-0-0-1-3-4-3", stored);
        assertArrayEquals(eq.EQ_CUSTOM_2, eq.convertEQStringToIntArray(stored));
        assertArrayEquals(new int[]{4, 10, 1}, eq.convertEQStringToIntArray("4-x-1"));
    }
}
