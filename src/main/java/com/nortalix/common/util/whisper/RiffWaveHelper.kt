package com.nortalix.common.util.whisper

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The 44-byte RIFF/WAVE header of a 16 kHz, mono, 16-bit PCM file whose whole length (header
 * included) is totalLength bytes.
 */
fun headerBytes(totalLength: Int): ByteArray {
    val sampleRate = 16000
    val channels = 1
    val bitsPerSample = 16
    return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
        put("RIFF".toByteArray())
        putInt(totalLength - 8)
        put("WAVE".toByteArray())
        put("fmt ".toByteArray())
        putInt(16)
        putShort(1.toShort())
        putShort(channels.toShort())
        putInt(sampleRate)
        putInt(sampleRate * channels * bitsPerSample / 8)
        putShort((channels * bitsPerSample / 8).toShort())
        putShort(bitsPerSample.toShort())
        put("data".toByteArray())
        putInt(totalLength - 44)
    }.array()
}
