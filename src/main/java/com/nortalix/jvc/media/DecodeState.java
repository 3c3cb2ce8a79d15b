/*
 * States a media decoder can be in, from start through decoding, pause, seeking, finish and stop.
 */
package com.nortalix.jvc.media;

public enum DecodeState {
    START,
    DECODING,
    PAUSE,
    SEEKING,
    FINISH,
    STOP,
}
