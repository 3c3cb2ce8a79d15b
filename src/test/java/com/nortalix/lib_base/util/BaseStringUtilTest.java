/*
 * Pins down BaseStringUtil's text helpers with fixed inputs and outputs. It covers empty checks
 * and blank stripping, phone masking, and live 3-4-4 regrouping inside an EditText. It also covers
 * the number formats the screens show: prices, thousands separators, storage sizes, percentages,
 * hours and shortened user names.
 */
package com.nortalix.lib_base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseStringUtilTest {

    /** Empty means null, blank or the text "null" (as servers send it). */
    @Test
    public void emptyChecks() {
        assertTrue(BaseStringUtil.isStringEmpty(null));
        assertTrue(BaseStringUtil.isStringEmpty(" \t"));
        assertTrue(BaseStringUtil.isStringEmpty("null"));
        // "0" is real content; only null, whitespace or the literal text "null" count as empty.
        assertFalse(BaseStringUtil.isStringEmpty("0"));
        assertEquals("13812345678", BaseStringUtil.replaceBlank(" 138 1234\n5678 "));
    }

    /** Phone numbers: masked for display, and regrouped 3-4-4 while typed. */
    @Test
    public void phoneNumbers() {
        assertEquals("138****5678", BaseStringUtil.phoneNoShow("13812345678"));
        // A number too short to mask comes back unchanged.
        assertEquals("1234", BaseStringUtil.phoneNoShow("1234"));

        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText("13812345678");
        BaseStringUtil.refreshPhone(field, field.getText(), 10, 0, 1);
        // After regrouping, the cursor is expected at 13, the end of the 13-character spaced text.
        assertEquals("138 1234 5678", field.getText().toString());
        assertEquals(13, field.getSelectionStart());
    }

    /** Prices, storage and names as the screens show them. */
    @Test
    public void numberTexts() {
        assertEquals("19.9", BaseStringUtil.getWithoutZeroPrice(19.90));
        assertEquals("¥20", BaseStringUtil.getWithoutZeroPriceYuan(20.00));
        assertEquals("1,234,567", BaseStringUtil.addComma("1234567"));
        assertEquals("abc", BaseStringUtil.addComma("abc"));
        assertEquals("500MB", BaseStringUtil.MbFormat(500));
        // 1536 MB divided by 1024 gives 1.5 GB; 500 stays below 1024, so it stays in MB.
        assertEquals("1.5GB", BaseStringUtil.MbFormat(1536));
        // 1,572,864 bytes divided by 1,048,576 gives 1.5 MB, shown with two decimals.
        assertEquals("1.50MB", BaseStringUtil.bToMb(1_572_864));
        // 256.5 / 1024 is 25.05%, and only the whole part, 25, is returned; an empty total gives
        // 0.
        assertEquals(25, BaseStringUtil.percentStorage("256.5", "1024"));
        assertEquals(0, BaseStringUtil.percentStorage("256", ""));
        // 5400 s divided by 3600 gives 1.5 hours, followed by the unit text that was passed in.
        assertEquals("1.5h", BaseStringUtil.getHourStr(5400, "h"));
        // Names longer than ten characters keep their first ten, followed by "...".
        assertEquals("0123456789...", BaseStringUtil.getUserName("0123456789A"));
    }
}
