/*
 * Encrypts bytes with XXTEA. The data is packed into little-endian 32-bit words plus a trailing
 * word that holds its byte count. The key is padded or cut to 16 bytes and packed into four words.
 * The data words are then mixed in place over several rounds, and every word, the length word
 * included, is unpacked back to bytes. The output is the input rounded up to whole words plus four
 * bytes, so 5 bytes give 12.
 */
package com.telvivio.swapshop.library.utils;

/**
 * XXTEA (corrected block TEA) cipher. Bytes map to 32-bit words little-endian; the plain length is
 * stored in an extra last word so any length can be encrypted. The key is 16 bytes (shorter keys
 * are zero-padded, longer ones cut).
 */
public class XXTEA {

    private static final int DELTA = 0x9E3779B9;

    public static byte[] encrypt(byte[] data, byte[] key) {
        // Null or empty input is returned as is.
        if (data == null || data.length == 0) {
            return data;
        }
        return toByteArray(encrypt(toIntArray(data, true), toIntArray(fixKey(key), false)));
    }

    private static int mx(int sum, int y, int z, int p, int e, int[] k) {
        return (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
    }

    private static int[] encrypt(int[] v, int[] k) {
        int n = v.length - 1;
        if (n < 1) {
            return v;
        }
        // Fewer words get more rounds: 3 words give n = 2 and 6 + 52 / 3 = 23 rounds.
        int rounds = 6 + 52 / (n + 1);
        int sum = 0;
        int z = v[n];
        int y;
        int e;
        int p;
        while (rounds-- > 0) {
            sum += DELTA;
            e = (sum >>> 2) & 3;
            for (p = 0; p < n; p++) {
                y = v[p + 1];
                z = v[p] += mx(sum, y, z, p, e, k);
            }
            y = v[0];
            // After the inner loop p equals n, so the last word's key index is taken with p = n.
            z = v[n] += mx(sum, y, z, p, e, k);
        }
        return v;
    }

    private static byte[] fixKey(byte[] key) {
        byte[] fixed = new byte[16];
        if (key != null) {
            System.arraycopy(key, 0, fixed, 0, Math.min(key.length, 16));
        }
        return fixed;
    }

    private static int[] toIntArray(byte[] data, boolean includeLength) {
        int n = (data.length + 3) >>> 2;
        int[] result = new int[includeLength ? n + 1 : n];
        for (int i = 0; i < data.length; i++) {
            result[i >>> 2] |= (data[i] & 0xff) << ((i & 3) << 3);
        }
        if (includeLength) {
            result[n] = data.length;
        }
        return result;
    }

    private static byte[] toByteArray(int[] data) {
        byte[] result = new byte[data.length << 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (data[i >>> 2] >>> ((i & 3) << 3));
        }
        return result;
    }
}
