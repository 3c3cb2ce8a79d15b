package com.nortalix.jvc.media;

/**
 * The base of a decoder whose lifecycle IDecoderStateListener reports.
 */
public abstract class BaseDecoder {
}
