// Stands in for ByteRTC's StreamIndex (stream indexes).
package com.ss.bytertc.engine.data;

public enum StreamIndex {
    STREAM_INDEX_MAIN
}
