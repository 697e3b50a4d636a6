/*
 * Compresses and decompresses byte arrays in the zlib format with the JDK Deflater and Inflater.
 * Both stream through a 4096-byte buffer into a growable output stream. Each call ends its codec
 * in a finally block, so the codec's native memory is released even when an exception is thrown.
 */
package com.telvivio.swapshop.library.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * zlib (RFC 1950) compression of packet bodies.
 */
public class ZlibHelper {

    public static byte[] compress(byte[] data) {
        Deflater deflater = new Deflater();
        try {
            deflater.setInput(data);
            deflater.finish();
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(data.length / 2, 64));
            byte[] buf = new byte[4096];
            while (!deflater.finished()) {
                int count = deflater.deflate(buf);
                out.write(buf, 0, count);
            }
            return out.toByteArray();
        } finally {
            deflater.end();
        }
    }

    /**
     * Throws IllegalArgumentException when the data is not a complete zlib stream.
     */
    public static byte[] decompress(byte[] data) {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
            byte[] buf = new byte[4096];
            while (!inflater.finished()) {
                int count = inflater.inflate(buf);
                // If no bytes come out, the stream is unfinished, and the inflater wants more
                // input or a preset dictionary, then the data ended early or needs a dictionary
                // that nothing supplies. Without this check the loop would spin forever.
                if (count == 0 && !inflater.finished() && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IllegalArgumentException("truncated zlib data");
                }
                out.write(buf, 0, count);
            }
            return out.toByteArray();
        } catch (DataFormatException e) {
            throw new IllegalArgumentException("bad zlib data: " + e.getMessage(), e);
        } finally {
            inflater.end();
        }
    }
}
