package com.nortalix.common.util;

import static org.junit.Assert.assertEquals;

import com.nortalix.common.util.encrypt.SerAESUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SerAESUtil, the cipher of the strings the server encrypts (AES-128/ECB/PKCS5, key zero-padded, Base64). */
@RunWith(RobolectricTestRunner.class)
public class SerAESUtilTest {
    private static final String KEY = "YOUR_AES_KEY";

    /** Answers made elsewhere (openssl enc -aes-128-ecb) decrypt, and encrypting gives the same text back. */
    @Test
    public void roundTripsAndMatchesAStandardAes() {
        String token = "{\"accessKeyId\":\"STS.abc\",\"expiration\":\"2030-01-01T00:00:00\"}";
        String fromOpenssl = "ZE9ALGdpjzSxET3w88Zo/OPVijZDEckv1zM17dbsCI6pfLA0zn/yLts6i3FMZm19NTzeOkJ9pfE4Wtcx57n4eQ==";

        assertEquals(token, SerAESUtil.decrypt(fromOpenssl, KEY));
        assertEquals(fromOpenssl, SerAESUtil.encrypt(token, KEY));
        assertEquals("q9SjKoB+FJKe8Qon0w03XQ==", SerAESUtil.encrypt("会议记录 1", KEY));
        assertEquals("会议记录 1", SerAESUtil.decrypt(SerAESUtil.encrypt("会议记录 1", KEY), KEY));
    }

    /** Only the key's first 16 bytes count; what cannot be decrypted gives "". */
    @Test
    public void keyIsCutToSixteenBytesAndBadInputGivesEmpty() {
        assertEquals(SerAESUtil.encrypt("mac", "0123456789abcdef"), SerAESUtil.encrypt("mac", "0123456789abcdefEXTRA"));
        assertEquals("", SerAESUtil.decrypt("not base64 at all!", KEY));
        assertEquals("", SerAESUtil.decrypt("q9SjKoB+FJKe8Qon0w03", KEY));
        assertEquals("", SerAESUtil.decrypt(SerAESUtil.encrypt("会议记录 1", KEY), "another key"));
    }
}
