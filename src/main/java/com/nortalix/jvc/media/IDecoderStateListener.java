/*
 * Callbacks reporting a decoder's lifecycle: prepare, ready, running, each decoded frame, pause,
 * finish, destroy. Error reports also carry a message, and each callback passes the decoder
 * concerned.
 */
package com.nortalix.jvc.media;

public interface IDecoderStateListener {
    void decoderPrepare(BaseDecoder baseDecoder);
    void decoderReady(BaseDecoder baseDecoder);
    void decoderRunning(BaseDecoder baseDecoder);
    void decodeOneFrame(BaseDecoder baseDecoder);
    void decoderPause(BaseDecoder baseDecoder);
    void decoderFinish(BaseDecoder baseDecoder);
    void decoderDestroy(BaseDecoder baseDecoder);
    void decoderError(BaseDecoder decoder,String msg);
}
