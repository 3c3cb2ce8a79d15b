// Stands in for ByteRTC's RemoteStreamKey (which remote stream an event is about).
package com.ss.bytertc.engine.data;

public class RemoteStreamKey {
}
