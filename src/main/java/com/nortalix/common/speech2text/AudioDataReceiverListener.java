/*
 * Base class for receivers handed raw audio byte chunks via onDataWrite.
 */
package com.nortalix.common.speech2text;

public abstract class AudioDataReceiverListener {

    public abstract void onDataWrite(byte[] data);
}
