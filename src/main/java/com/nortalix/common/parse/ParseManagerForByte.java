package com.nortalix.common.parse;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Packs and unpacks the fields of the recorder's binary frames.
 */
public class ParseManagerForByte {

    private static final ParseManagerForByte ins = new ParseManagerForByte();

    public static ParseManagerForByte getInstance() {
        return ins;
    }

    private ParseManagerForByte() {
    }

    /**
     * The text as a fixed-length field: its UTF-8 bytes, cut or padded with zero bytes to length.
     */
    public byte[] getBytesFromStr(String text, int length) {
        return Arrays.copyOf(text.getBytes(StandardCharsets.UTF_8), length);
    }
}
